/*
 * Maps short codes 0 to 9 onto the listed categories, with 0xFF as INVALID; fromCode returns the
 * constant whose code matches and INVALID otherwise, so an unknown code such as 10 yields INVALID.
 */
package com.garmin.health;

public enum MusicCategory {
    NOW_PLAYING((short) 0),
    PLAY_ALL_SONGS((short) 1),
    PLAYLISTS((short) 2),
    ARTISTS((short) 3),
    ALBUMS((short) 4),
    SONGS((short) 5),
    GENRES((short) 6),
    PODCAST((short) 7),
    AUDIOBOOKS((short) 8),
    SOURCE_PLAYLISTS((short) 9),

    /** Invalid */
    INVALID((short) 0xFF);

    protected short code;

    private MusicCategory(short code) {
        this.code = code;
    }

    /**
     * A null code throws when unboxed.
     */
    public static MusicCategory fromCode(Short code) {
        for (MusicCategory v : values()) {
            if (code.shortValue() == v.code) {
                return v;
            }
        }

        return INVALID;
    }
    
    public short getCode() {
        return code;
    }

    public static String nameOf(MusicCategory t) {
        return t.name();
    }
}
