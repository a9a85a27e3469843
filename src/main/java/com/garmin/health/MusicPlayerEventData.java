/*
 * Typed wrapper over message 244 for music player events: a timestamp, a player state decoded to
 * PlaybackCommand, and a song time in seconds, plus checksum and pad. Getters for absent fields
 * return null. Setters for the timestamp and the state read from their argument, so a null
 * argument throws NullPointerException.
 */
package com.garmin.health;

public class MusicPlayerEventData extends Message2 {
    public static final int TIMESTAMP_INDEX = 0;
    public static final int MUSIC_PLAYER_STATE_INDEX = 1;
    public static final int SONG_TIME_INDEX = 2;
    public static final int CHECKSUM_INDEX = 252;
    public static final int PAD_INDEX = 251;

    /**
     * Filled once by the static block; the checksum and pad entries use the literal numbers 252
     * and 251, which equal CHECKSUM_INDEX and PAD_INDEX.
     */
    protected static final Message2 DEFINITION = new Message2("music_player_event", 244);

    static {
        DEFINITION.addField(new FieldDefinition("timestamp", TIMESTAMP_INDEX, 134, 1.0, 0.0, "", false,
                BaseType.DATE_TIME));
        DEFINITION.addField(new FieldDefinition("music_player_state", MUSIC_PLAYER_STATE_INDEX, 0, 1.0, 0.0,
                "s", false, BaseType.MUSIC_PLAYER_EVENT));
        DEFINITION.addField(new FieldDefinition("song_time", SONG_TIME_INDEX, 132, 1.0, 0.0, "s",
                false, BaseType.UINT16));
        DEFINITION.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false,
                BaseType.CHECKSUM));
        DEFINITION.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false,
                BaseType.BYTE));
    }

    /**
     * Creates an empty message from the registry for number 244, matching DEFINITION.
     */
    public MusicPlayerEventData() {
        super(MessageRegistry.createMessage(244));
    }

    public MusicPlayerEventData(Message2 internal) {
        super(internal);
    }

    public GarminTime2 getTimestamp() {
        // The timestamp is stored as a long and converted to GarminTime2 through timestampToDateTime.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP_INDEX, 0, FieldDefinition.MAIN_FIELD));
    }

    public void setTimestamp(GarminTime2 value) {
        // Stores the seconds from value.getSeconds() in the timestamp field that getTimestamp
        // reads back.
        setFieldValue(TIMESTAMP_INDEX, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public PlaybackCommand getMusicPlayerState() {
        // Returns null when the field is unset; otherwise the stored code goes through
        // PlaybackCommand.fromCode.
        Short value = getFieldShortValue(MUSIC_PLAYER_STATE_INDEX, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return PlaybackCommand.fromCode(value);
    }

    public void setMusicPlayerState(PlaybackCommand value) {
        // Writes the enum's code field, not its ordinal.
        setFieldValue(MUSIC_PLAYER_STATE_INDEX, 0, value.code, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The unit is seconds, per the "s" units string given for song_time in DEFINITION.
     */
    public Integer getSongTime() {
        return getFieldIntegerValue(SONG_TIME_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setSongTime(Integer value) {
        setFieldValue(SONG_TIME_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
        setFieldValue(PAD_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
    }
}
