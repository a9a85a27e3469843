package com.garmin.health;

/**
 * GNSS device configuration
 */
 public class GnssConfigMessage extends Message2 {
    /**
     * Corresponds to the timestamp field
     */
    public static final int TIMESTAMP_FIELD = 253;
    /**
     * Corresponds to the baud_rate field
     */
    public static final int BAUD_RATE_FIELD = 0;
    /**
     * Corresponds to the fix_rate field
     */
    public static final int FIX_RATE_FIELD = 1;
    /**
     * Corresponds to the nav_mode field
     */
    public static final int NAV_MODE_FIELD = 2;
    /**
     * Corresponds to the hotfix_mode_bf field
     */
    public static final int HOTFIX_MODE_BF_FIELD = 3;
    /**
     * Corresponds to the packet_config_bf field
     */
    public static final int PACKET_CONFIG_BF_FIELD = 4;
    /**
     * Corresponds to the misc_config_bf field
     */
    public static final int MISC_CONFIG_BF_FIELD = 5;
    /**
     * Corresponds to the pps_enable field
     */
    public static final int PPS_ENABLE_FIELD = 6;
    /**
     * Corresponds to the checksum field
     */
    public static final int CHECKSUM_FIELD = 252;
    /**
     * Corresponds to the pad field
     */
    public static final int PAD_FIELD = 251;

    /**
    * The {@link Message2} definition, including its {@link FieldDefinition}s.
    */
    protected static final Message2 MESSAGE_DEFINITION = new Message2("gnss_config", 327);

    static {
        // baud_rate, fix_rate and nav_mode carry the unit "enum" but are exposed as raw Short
        // codes with no mapping.
        MESSAGE_DEFINITION.addField(new FieldDefinition("timestamp", TIMESTAMP_FIELD, 134, 1.0, 0.0, "s" , false, BaseType.DATE_TIME));
        MESSAGE_DEFINITION.addField(new FieldDefinition("baud_rate", BAUD_RATE_FIELD, 2, 1.0, 0.0, "enum" , false, BaseType.UINT8));
        MESSAGE_DEFINITION.addField(new FieldDefinition("fix_rate", FIX_RATE_FIELD, 2, 1.0, 0.0, "enum" , false, BaseType.UINT8));
        MESSAGE_DEFINITION.addField(new FieldDefinition("nav_mode", NAV_MODE_FIELD, 2, 1.0, 0.0, "enum" , false, BaseType.UINT8));
        // The three _bf fields are UINT32 bit fields, held as Long because Integer cannot hold
        // values above 2147483647.
        MESSAGE_DEFINITION.addField(new FieldDefinition("hotfix_mode_bf", HOTFIX_MODE_BF_FIELD, 134, 1.0, 0.0, "bf" , false, BaseType.UINT32));
        MESSAGE_DEFINITION.addField(new FieldDefinition("packet_config_bf", PACKET_CONFIG_BF_FIELD, 134, 1.0, 0.0, "bf" , false, BaseType.UINT32));
        MESSAGE_DEFINITION.addField(new FieldDefinition("misc_config_bf", MISC_CONFIG_BF_FIELD, 134, 1.0, 0.0, "bf" , false, BaseType.UINT32));
        // pps_enable is a BOOL on the wire and is exposed below through ToggleState.
        MESSAGE_DEFINITION.addField(new FieldDefinition("pps_enable", PPS_ENABLE_FIELD, 0, 1.0, 0.0, "bool" , false, BaseType.BOOL));
        MESSAGE_DEFINITION.addField(new FieldDefinition("checksum", CHECKSUM_FIELD, 2, 1.0, 0.0, "" , false, BaseType.CHECKSUM));
        MESSAGE_DEFINITION.addField(new FieldDefinition("pad", PAD_FIELD, 13, 1.0, 0.0, "" , false, BaseType.BYTE));
    }

    /**
     * Initialize a new, undefined (empty) GnssConfigMessage.
     */
    public GnssConfigMessage() {
        // Builds on the registry entry for message number 327, matching MESSAGE_DEFINITION.
        super(MessageRegistry.createMessage(327));
    }

    /**
    * Creates a GnssConfigMessage backed by the given message.
    */
    public GnssConfigMessage(final Message2 internalMessage) {
        super(internalMessage);
    }

    /**
     * Retrieves the timestamp field
     * @return The timestamp field, suitable for comparison with {@link GarminTime2}
     * values.
     */
    public GarminTime2 getTimestamp() {
        // The raw seconds are converted to GarminTime2.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }
    /**
     * Sets the timestamp field.
     *
     * @param timestamp
     * </br><i>(Concrete class: {@link GarminTime2} | Format: [s] | Units: [s])</i>
     */
    public void setTimestamp(GarminTime2 timestamp) {
        // A null timestamp throws NullPointerException.
        setFieldValue(TIMESTAMP_FIELD, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }
    /**
     * Retrieves the baud_rate field
     * @return The baud_rate field
     */
    public Short getBaudRate() {
        return getFieldShortValue(BAUD_RATE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Sets the baud_rate field.
     *
     * @param baudRate
     */
    public void setBaudRate(Short baudRate) {
        setFieldValue(BAUD_RATE_FIELD, 0, baudRate, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Retrieves the fix_rate field
     * @return The fix_rate field
     */
    public Short getFixRate() {
        return getFieldShortValue(FIX_RATE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Sets the fix_rate field.
     *
     * @param fixRate
     */
    public void setFixRate(Short fixRate) {
        setFieldValue(FIX_RATE_FIELD, 0, fixRate, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Retrieves the nav_mode field
     * @return The nav_mode field
     */
    public Short getNavMode() {
        return getFieldShortValue(NAV_MODE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Sets the nav_mode field.
     *
     * @param navMode
     */
    public void setNavMode(Short navMode) {
        setFieldValue(NAV_MODE_FIELD, 0, navMode, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Retrieves the hotfix_mode_bf field
     * @return The hotfix_mode_bf field
     */
    public Long getHotfixModeBf() {
        // Returns the whole bit field; callers test individual bits themselves.
        return getFieldLongValue(HOTFIX_MODE_BF_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Sets the hotfix_mode_bf field.
     *
     * @param hotfixModeBf
     */
    public void setHotfixModeBf(Long hotfixModeBf) {
        setFieldValue(HOTFIX_MODE_BF_FIELD, 0, hotfixModeBf, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Retrieves the packet_config_bf field
     * @return The packet_config_bf field
     */
    public Long getPacketConfigBf() {
        return getFieldLongValue(PACKET_CONFIG_BF_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Sets the packet_config_bf field.
     *
     * @param packetConfigBf
     */
    public void setPacketConfigBf(Long packetConfigBf) {
        setFieldValue(PACKET_CONFIG_BF_FIELD, 0, packetConfigBf, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Retrieves the misc_config_bf field
     * @return The misc_config_bf field
     */
    public Long getMiscConfigBf() {
        return getFieldLongValue(MISC_CONFIG_BF_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Sets the misc_config_bf field.
     *
     * @param miscConfigBf
     */
    public void setMiscConfigBf(Long miscConfigBf) {
        setFieldValue(MISC_CONFIG_BF_FIELD, 0, miscConfigBf, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Retrieves the pps_enable field
     * @return The pps_enable field
     */
    public ToggleState getPpsEnable() {
        // An absent pps_enable returns null; a present value is mapped by ToggleState.fromValue.
        Short value = getFieldShortValue(PPS_ENABLE_FIELD, 0, FieldDefinition.MAIN_FIELD);

        if (value == null) {
          return null;
        }
        return ToggleState.fromValue(value);
    }
    /**
     * Sets the pps_enable field.
     *
     * @param ppsEnable
     */
    public void setPpsEnable(ToggleState ppsEnable) {
        // A null ppsEnable throws NullPointerException.
        setFieldValue(PPS_ENABLE_FIELD, 0, Short.valueOf(ppsEnable.getValue()), FieldDefinition.MAIN_FIELD);
    }
    /**
     * Retrieves the checksum field
     * @return The checksum field
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Sets the checksum field.
     *
     * @param checksum
     */
    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Retrieves the pad field
     * @return The pad field
     */
    public Byte getPad() {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Sets the pad field.
     *
     * @param pad
     */
    public void setPad(Byte pad) {
        setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
    }
 }
