package com.garmin.health;

/**
 * Video Gaming Game Info Message Type.
 */

public class VideoGamingGameInfoMessage extends Message2 {

    /**
     * The field number for the VideoGamingGameInfoMessage timestamp field.
     */
    public static final int TIMESTAMP_FIELD = 253;

    /**
     * The field number for the VideoGamingGameInfoMessage gameType field.
     */
    public static final int GAME_TYPE_FIELD = 0;
    /**
     * The field number for the VideoGamingGameInfoMessage gameName field.
     */
    public static final int GAME_NAME_FIELD = 1;
    /**
     * The field number for the VideoGamingGameInfoMessage checksum field.
     */
    public static final int CHECKSUM_FIELD = 252;
    /**
     * The field number for the VideoGamingGameInfoMessage pad field.
     */
    public static final int PAD_FIELD = 251;

    /**
     * Definition of the VideoGamingGameInfoMessage.
     */
    protected static final Message2 DEFINITION = new Message2("video_gaming_game_info", 396);

    static {
        // 134 is uint32; the value is seconds in the FIT epoch, converted through
        // timestampToDateTime.
        DEFINITION.addField(new FieldDefinition("timestamp", TIMESTAMP_FIELD, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        // Base type 0 is enum and is stored as a Short holding the enum's value.
        DEFINITION.addField(new FieldDefinition("game_type", GAME_TYPE_FIELD, 0, 1.0, 0.0, "", false, BaseType.VIDEO_GAMING_GAME_TYPE));
        DEFINITION.addField(new FieldDefinition("game_name", GAME_NAME_FIELD, 7, 1.0, 0.0, "", false, BaseType.STRING));
        DEFINITION.addField(new FieldDefinition("checksum", CHECKSUM_FIELD, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        DEFINITION.addField(new FieldDefinition("pad", PAD_FIELD, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }


    public VideoGamingGameInfoMessage() {
        // Registry lookup for global message number 396, matching DEFINITION.
        super(MessageRegistry.createMessage(396));
    }


    /**
     * Set timestamp field.
     *
     * @param timestamp the timestamp field.
     */
    public void setTimestamp(final GarminTime2 timestamp) {
        // Stores seconds since the FIT epoch; a null timestamp throws NullPointerException.
        setFieldValue(TIMESTAMP_FIELD, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }


    /**
     * Set checksum field.
     *
     * @param checksum the checksum field.
     */
    public void setChecksum(final Short checksum) {
        setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
    }


    /**
     * Get timestamp field.
     *
     * @return the value for timestamp field.
     */
    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }


    /**
     * Get checksum field.
     *
     * @return the value for checksum field.
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }


    /**
     * Get gameName field.
     *
     * @return the value for gameName field.
     */
    public String getGameName() {
        return getFieldStringValue(GAME_NAME_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }


    /**
     * Get gameType field.
     *
     * @return the value for gameType field.
     */
    public VideoGamingGameType getGameType() {
        final Short gameType = getFieldShortValue(GAME_TYPE_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (gameType == null) {
            return null;
        } else {
            // A stored value with no matching enum constant is handled by getByValue.
            return VideoGamingGameType.getByValue(gameType);
        }
    }


    /**
     * Get pad field.
     *
     * @return the value for pad field.
     */
    public Byte getPad() {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Instantiates a new message from an existing instance.
     *
     * @param m the message instance from which to copy
     */
    public VideoGamingGameInfoMessage(final Message2 m) {
        super(m);
    }


    /**
     * Set gameType field.
     *
     * @param gameType the gameType field.
     */
    public void setGameType(final VideoGamingGameType gameType) {
        // A null gameType throws NullPointerException; to clear the field, go through
        // setFieldValue instead.
        setFieldValue(GAME_TYPE_FIELD, 0, Short.valueOf(gameType.value), FieldDefinition.MAIN_FIELD);
    }


    /**
     * Set gameName field.
     *
     * @param gameName the gameName field.
     */
    public void setGameName(final String gameName) {
        setFieldValue(GAME_NAME_FIELD, 0, gameName, FieldDefinition.MAIN_FIELD);
    }


    /**
     * Set pad field.
     *
     * @param pad the pad field.
     */
    public void setPad(final Byte pad) {
        setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

}
