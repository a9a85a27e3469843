package com.garmin.health;

/**
 * This enum is used to communicate the status of the various music events.
 */
public enum MusicSyncEvent {
    /**
     * The watch needs headphones connected
     */
    CONNECT_HEADPHONES((short) 0),

    /**
     * Headphone connection was successful
     */
    HEADPHONE_CONNECTION_SUCCESS((short) 1),

    /**
     * The watch needs music
     */
    REQUIRE_MUSIC((short) 2),

    /**
     * The watch needs a third party service sign in
     */
    THIRD_PARTY_SIGN_IN((short) 3),

    /**
     * The watch needs a third party service playlist to be synced to it
     */
    SYNC_PLAY_LIST_REQUIRED((short) 4),

    /**
     * The watch needs Wifi
     */
    WIFI_REQUIRED((short) 5),

    /**
     * The watch need to be plugged in.
     */
    PLUGGED_IN_REQUIRED((short) 6),

    /**
     * The music has been synced completely to the watch
     */
    MUSIC_SYNC_COMPLETE((short) 7),

    /**
     * An invalid music event has occurred.
     */
    INVALID((short) 255);

    /**
     * The wire code is separate from the ordinal, as shown by INVALID being 255 rather than 8.
     */
    protected short code;

    private MusicSyncEvent(short code) {
        this.code = code;
    }

    /**
     * The Short is unboxed for the comparison, so a null code throws NullPointerException. A code
     * that matches no constant returns INVALID.
     */
    public static MusicSyncEvent fromValue(Short code) {
        for(MusicSyncEvent value : MusicSyncEvent.values()) {
            if (code == value.code) {
                return value;
            }
        }
        return INVALID;
    }

    public short getValue() {
        return code;
    }

    public static String toName(MusicSyncEvent me) {
        return me.name();
    }
}
