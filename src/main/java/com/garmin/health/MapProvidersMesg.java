/*
 * Typed view of message 399, map_imagery_raster_providers, over Message2. It carries a message
 * index, a provider id, a timestamp, a checksum and a pad byte. The accessors use literal field
 * numbers, not the *_FIELD constants.
 */
package com.garmin.health;

public class MapProvidersMesg extends Message2 {
    public static final int MESSAGE_INDEX_FIELD = 254;
    public static final int PROVIDER_ID_FIELD = 0;
    public static final int TIMESTAMP_FIELD = 253;
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;
    /**
     * These definitions are the layout MessageRegistry is expected to use for number 399.
     */
    protected static final Message2 MAP_PROVIDERS_PROFILE = new Message2("map_imagery_raster_providers", 399);

    static {
        MAP_PROVIDERS_PROFILE.addField(new FieldDefinition("message_index", 254, 132, 1.0D, 0.0D, "", false, BaseType.MESSAGE_INDEX));
        MAP_PROVIDERS_PROFILE.addField(new FieldDefinition("provider_id", 0, 134, 1.0D, 0.0D, "", false, BaseType.UINT32));
        MAP_PROVIDERS_PROFILE.addField(new FieldDefinition("timestamp", 253, 134, 1.0D, 0.0D, "s", false, BaseType.DATE_TIME));
        MAP_PROVIDERS_PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
        MAP_PROVIDERS_PROFILE.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
    }

    public MapProvidersMesg() {
        super(MessageRegistry.createMessage(399));
    }

    public void setMessageIndex(Integer messageIndex) {
        // The literal field numbers in the accessors equal the *_FIELD constants, so a change to
        // one must be made to both.
        setFieldValue(254, 0, messageIndex, FieldDefinition.MAIN_FIELD);
    }

    public void setProviderId(Long providerId) {
        setFieldValue(0, 0, providerId, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(252, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getMessageIndex() {
        return getFieldIntegerValue(254, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(251, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getProviderId() {
        return getFieldLongValue(0, 0, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getTimestamp() {
        // The timestamp is held as a long count of seconds (units "s") and converted to
        // GarminTime2 by timestampToDateTime. No setter exists for this field.
        return timestampToDateTime(getFieldLongValue(253, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Wraps an already decoded Message2 instead of a new registry message.
     */
    public MapProvidersMesg(Message2 source) {
        super(source);
    }

    public void setPad(Byte pad) {
        setFieldValue(251, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(252, 0, checksum, FieldDefinition.MAIN_FIELD);
    }
}
