package com.garmin.health;

import com.garmin.health.BaseType;

/**
 * Wrapper for the music_player_settings message (number 242).
 */
public class MusicPlayerSettingsMessage extends Message2 {
    public static final int MUSIC_SOURCE = 0;
    public static final int MUSIC_SOURCE_DATA = 1;
    public static final int CHANNEL_TYPE = 2;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;

    /**
     * Shared schema template, built once in the static block.
     */
    protected static final Message2 MESSAGE = new Message2("music_player_settings", 242);
    static {
        // These field ids must match the public constants, which the read and write calls use.
        MESSAGE.addField(new FieldDefinition("music_source", MUSIC_SOURCE, 0, 1, 0, "", false, BaseType.MUSIC_SOURCE));
        MESSAGE.addField(new FieldDefinition("music_source_data", MUSIC_SOURCE_DATA, 2, 1, 0, "", false, BaseType.UINT8));
        MESSAGE.addField(new FieldDefinition("channel_type", CHANNEL_TYPE, 0, 1, 0, "", false, BaseType.MUSIC_CHANNELS));
        MESSAGE.addField(new FieldDefinition("checksum", CHECKSUM, 2, 1, 0, "", false, BaseType.CHECKSUM));
        MESSAGE.addField(new FieldDefinition("pad", PAD, 13, 1, 0, "", false, BaseType.BYTE));
    }

    public MusicPlayerSettingsMessage() {
        super(MessageRegistry.createMessage(242));
    }

    /**
     * Wrap an existing message.
     *
     * @param message Valid Message2 object
     */
    public MusicPlayerSettingsMessage(final Message2 message) {
        super(message);
    }

    /**
     * Set the music source
     *
     * @param value Music Source Type to set the current
     *              source of audio to.
     * @see MusicSourceType
     */
    public void setMusicSource(final MusicSourceType value) {
        // A null value throws here.
        setFieldValue(MUSIC_SOURCE, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public MusicSourceType getMusicSource() {
        final Short val = getFieldShortValue(MUSIC_SOURCE, 0, FieldDefinition.MAIN_FIELD);
        return val == null ? null : MusicSourceType.fromValue(val);
    }

    /**
     * Set the music source specific data
     *
     * @param index index of the data entry
     * @param data  data value
     * @see MusicSourceType
     */
    public void setMusicSourceData(final int index, final Short data) {
        // music_source_data is an array; the index picks the element, and what it means depends on
        // the music source.
        setFieldValue(MUSIC_SOURCE_DATA, index, data, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set the number of audio channels supported by the source
     *
     * @param value The channel type supported by the source.
     */
    public void setChannelType(final AudioChannelMode value) {
        // A null value throws here.
        setFieldValue(CHANNEL_TYPE, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public AudioChannelMode getChannelType() {
        final Short val = getFieldShortValue(CHANNEL_TYPE, 0, FieldDefinition.MAIN_FIELD);
        return val == null ? null : AudioChannelMode.fromValue(val);
    }

    public void setChecksum(final Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public int getMusicSourceDataCount() {
        // Number of stored music_source_data elements, a valid bound for getMusicSourceData(int).
        return getNumFieldValues(MUSIC_SOURCE_DATA, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(final Byte value) {
        setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Short getMusicSourceData(final int index) {
        return getFieldShortValue(MUSIC_SOURCE_DATA, index, FieldDefinition.MAIN_FIELD);
    }

    public Short[] getMusicSourceData() {
        return getFieldShortValues(MUSIC_SOURCE_DATA, FieldDefinition.MAIN_FIELD);
    }
}
