/*
 * Gives typed access to message number 364 on top of the generic Message2 field store. A static
 * block fills one shared definition with each field's name, field number, units and base type. One
 * constructor fetches a fresh 364 message from MessageRegistry and the other takes an existing
 * Message2. Every getter and setter addresses value index 0 of the main field through inherited
 * helpers, keyed by the *_KEY constants. Enum-backed getters return null for an absent field and
 * otherwise map the raw short through an enum, and their setters store the enum's value field.
 */
package com.garmin.health;

/**
 * TSB sonar message event.
 */
public class TsbSonarMessageEvent extends Message2 {
    
    /**
     * Built once, when the class initialises, under the name tsb_sonar_message_event and number
     * 364, the same number the no-argument constructor requests from MessageRegistry.
     */
    protected static final Message2 MESSAGE_DEFINITION = new Message2("tsb_sonar_message_event", 364);
    
    
    static {
        // Each field number given here matches a *_KEY constant further down, for example 253 for
        // timestamp and 18 for tsb_battery, and the accessors reach the fields only through those
        // constants.
        MESSAGE_DEFINITION.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        // sonar_packet_id has its own base type, and its getter maps the raw short through
        // RelayMessageType.fromCode.
        MESSAGE_DEFINITION.addField(new FieldDefinition("sonar_packet_id", 0, 0, 1.0, 0.0, "", false, BaseType.SONAR_PACKET_ID));
        MESSAGE_DEFINITION.addField(new FieldDefinition("ant_id", 1, 140, 1.0, 0.0, "", false, BaseType.ANT_CHANNEL_ID));
        MESSAGE_DEFINITION.addField(new FieldDefinition("slot_num", 2, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        // rssi is declared UINT32, which is why getRssi and setRssi use Long, since the range up
        // to 4294967295 does not fit in an Integer.
        MESSAGE_DEFINITION.addField(new FieldDefinition("rssi", 3, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        MESSAGE_DEFINITION.addField(new FieldDefinition("total_distance", 4, 132, 1.0, 0.0, "m", false, BaseType.UINT16));
        MESSAGE_DEFINITION.addField(new FieldDefinition("pressure", 5, 132, 1.0, 0.0, "psi", false, BaseType.UINT16));
        MESSAGE_DEFINITION.addField(new FieldDefinition("depth", 6, 132, 1.0, 0.0, "m", false, BaseType.UINT16));
        MESSAGE_DEFINITION.addField(new FieldDefinition("battery", 7, 2, 1.0, 0.0, "%", false, BaseType.UINT8));
        MESSAGE_DEFINITION.addField(new FieldDefinition("dest_id", 8, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        MESSAGE_DEFINITION.addField(new FieldDefinition("message_id", 9, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        MESSAGE_DEFINITION.addField(new FieldDefinition("message_data", 10, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        // The four latitude and longitude fields are SINT32 in semicircles and map directly onto
        // signed Integer accessors.
        MESSAGE_DEFINITION.addField(new FieldDefinition("diver_latitude", 11, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32));
        MESSAGE_DEFINITION.addField(new FieldDefinition("diver_longitude", 12, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32));
        MESSAGE_DEFINITION.addField(new FieldDefinition("tsb_latitude", 13, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32));
        MESSAGE_DEFINITION.addField(new FieldDefinition("tsb_longitude", 14, 133, 1.0, 0.0, "semicircles", false, BaseType.SINT32));
        MESSAGE_DEFINITION.addField(new FieldDefinition("diver_heading_angle", 15, 132, 1.0, 0.0, "degrees", false, BaseType.UINT16));
        MESSAGE_DEFINITION.addField(new FieldDefinition("tsb_heading_angle", 16, 132, 1.0, 0.0, "degrees", false, BaseType.UINT16));
        MESSAGE_DEFINITION.addField(new FieldDefinition("horizontal_distance", 17, 132, 1.0, 0.0, "m", false, BaseType.UINT16));
        MESSAGE_DEFINITION.addField(new FieldDefinition("tsb_battery", 18, 132, 1.0, 0.0, "%", false, BaseType.UINT16));
        MESSAGE_DEFINITION.addField(new FieldDefinition("retransmit_count", 19, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        MESSAGE_DEFINITION.addField(new FieldDefinition("message_text", 20, 7, 1.0, 0.0, "", false, BaseType.STRING));
        MESSAGE_DEFINITION.addField(new FieldDefinition("diver_location_accuracy", 21, 132, 1.0, 0.0, "degrees", false, BaseType.UINT16));
        // message_type, message_source and ack_type use dedicated base types, and their getters
        // map to CannedMessageType, DeviceAppType and SessionTriggerType in that order.
        MESSAGE_DEFINITION.addField(new FieldDefinition("message_type", 22, 0, 1.0, 0.0, "", false, BaseType.SONAR_MESSAGE_TYPE));
        MESSAGE_DEFINITION.addField(new FieldDefinition("message_source", 23, 0, 1.0, 0.0, "", false, BaseType.SONAR_MESSAGE_SOURCE));
        MESSAGE_DEFINITION.addField(new FieldDefinition("info_id", 24, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        MESSAGE_DEFINITION.addField(new FieldDefinition("info_resp", 25, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        MESSAGE_DEFINITION.addField(new FieldDefinition("diver_destination", 26, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        MESSAGE_DEFINITION.addField(new FieldDefinition("formatted_message_data", 27, 7, 1.0, 0.0, "", false, BaseType.STRING));
        // broadcast and sent_to_topside are declared BOOL but are exposed through ToggleState, not
        // through boolean.
        MESSAGE_DEFINITION.addField(new FieldDefinition("broadcast", 28, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        MESSAGE_DEFINITION.addField(new FieldDefinition("ack_type", 29, 0, 1.0, 0.0, "", false, BaseType.SONAR_ACK_TYPE));
        MESSAGE_DEFINITION.addField(new FieldDefinition("sent_to_topside", 30, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        // checksum and pad use field numbers 252 and 251, which lie outside the 0 to 30 run used
        // by the other fields.
        MESSAGE_DEFINITION.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        MESSAGE_DEFINITION.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }


    /**
     * Create a {@link TsbSonarMessageEvent} instance from the registered definition of message 364.
     */
    public TsbSonarMessageEvent() {
        // Requests a new message for number 364 from MessageRegistry and passes it to the
        // Message2(Message2) constructor.
        super(MessageRegistry.createMessage(364));
    }


    /**
     * Create a {@link TsbSonarMessageEvent} instance from an existing message.
     *
     * @param other The other message.
     */
    public TsbSonarMessageEvent(Message2 other) {
        // Passes the given message to the Message2 constructor, so the typed accessors below work
        // on whatever fields it holds under the numbers of this class.
        super(other);
    }


	/**
	 * message_data is declared UINT8, and a Short holds the full range of 0 to 255.
	 */
	public Short getMessageData(){
    	return getFieldShortValue(MESSAGE_DATA_KEY, 0, FieldDefinition.MAIN_FIELD);
	}

	public Short getMessageId(){
    	return getFieldShortValue(MESSAGE_ID_KEY, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * The null check returns null for an absent field instead of handing null to fromValue. A
	 * present short, such as 3, goes to DeviceAppType.fromValue.
	 */
	public DeviceAppType getMessageSource(){
    	Short value = getFieldShortValue(MESSAGE_SOURCE_KEY, 0, FieldDefinition.MAIN_FIELD);
    	if(value == null) {
    		return null;
    	}
    	return DeviceAppType.fromValue(value);
	}

	/**
	 * message_text is declared with BaseType.STRING and is read back as a Java String.
	 */
	public String getMessageText(){
    	return getFieldStringValue(MESSAGE_TEXT_KEY, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Same pattern as getMessageSource: an absent value gives null, and a present one is mapped by
	 * CannedMessageType.fromValue.
	 */
	public CannedMessageType getMessageType(){
    	Short value = getFieldShortValue(MESSAGE_TYPE_KEY, 0, FieldDefinition.MAIN_FIELD);
    	if(value == null) {
    		return null;
    	}
    	return CannedMessageType.fromValue(value);
	}

	/**
	 * pad uses field number 251 and BaseType.BYTE, so it is exposed as a boxed Byte.
	 */
	public Byte getPad(){
    	return getFieldByteValue(PAD_KEY, 0, FieldDefinition.MAIN_FIELD);
	}

	 /**
	  * UINT16 fields come back as Integer, which is wide enough for 0 to 65535 where a signed
	  * Short stops at 32767.
	  */
	 public Integer getPressure(){
    	return getFieldIntegerValue(PRESSURE_KEY, 0, FieldDefinition.MAIN_FIELD);
	}

	public Short getRetransmitCount(){
    	return getFieldShortValue(RETRANSMIT_COUNT_KEY, 0, FieldDefinition.MAIN_FIELD);
	}

	public Long getRssi(){
    	return getFieldLongValue(RSSI_KEY, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * The BOOL field is read as a short and turned into a ToggleState by ToggleState.fromValue.
	 */
	public ToggleState getSentToTopside(){
    	Short value = getFieldShortValue(SENT_TO_TOPSIDE_KEY, 0, FieldDefinition.MAIN_FIELD);
    	if(value == null) {
    		return null;
    	}
    	return ToggleState.fromValue(value);
	}

	public Short getSlotNum(){
    	return getFieldShortValue(SLOT_NUM_KEY, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * This getter is the only one that maps through fromCode instead of fromValue, while
	 * setSonarPacketId writes RelayMessageType.value.
	 */
	public RelayMessageType getSonarPacketId(){
    	Short value = getFieldShortValue(SONAR_PACKET_ID_KEY, 0, FieldDefinition.MAIN_FIELD);
    	if(value == null) {
    		return null;
    	}
    	return RelayMessageType.fromCode(value);
	}

	public Integer getTotalDistance(){
    	return getFieldIntegerValue(TOTAL_DISTANCE_KEY, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Battery of the TSB unit, in percent.
	 */
	public Integer getTsbBattery(){
    	return getFieldIntegerValue(TSB_BATTERY_KEY, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Heading angle of the TSB unit, in degrees.
	 */
	public Integer getTsbHeadingAngle(){
    	return getFieldIntegerValue(TSB_HEADING_ANGLE_KEY, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Latitude of the TSB unit, in semicircles.
	 */
	public Integer getTsbLatitude(){
    	// SINT32 maps directly onto a signed Integer, so negative semicircle values keep their
    	// sign.
    	return getFieldIntegerValue(TSB_LATITUDE_KEY, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Longitude of the TSB unit, in semicircles.
	 */
	public Integer getTsbLongitude(){
    	return getFieldIntegerValue(TSB_LONGITUDE_KEY, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Stores only the seconds from GarminTime2. A null timestamp throws NullPointerException at
	 * getSeconds before anything is written.
	 */
	public void setTimestamp(GarminTime2 timestamp) {
		setFieldValue(TIMESTAMP_KEY, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
	}

	/**
	 * ant_id is declared ANT_CHANNEL_ID with field number 1 and is stored as the given Long.
	 */
	public void setAntId(Long antId) {
		setFieldValue(ANT_ID_KEY, 0, antId, FieldDefinition.MAIN_FIELD);
	}

	public void setDiverHeadingAngle(Integer diverHeadingAngle) {
		setFieldValue(DIVER_HEADING_ANGLE_KEY, 0, diverHeadingAngle, FieldDefinition.MAIN_FIELD);
	}

	public void setRssi(Long rssi) {
		setFieldValue(RSSI_KEY, 0, rssi, FieldDefinition.MAIN_FIELD);
	}

	public void setDiverLocationAccuracy(Integer diverLocationAccuracy) {
		setFieldValue(DIVER_LOCATION_ACCURACY_KEY, 0, diverLocationAccuracy, FieldDefinition.MAIN_FIELD);
	}

	public void setMessageData(Short messageData) {
		setFieldValue(MESSAGE_DATA_KEY, 0, messageData, FieldDefinition.MAIN_FIELD);
	}

	public void setMessageId(Short messageId) {
		setFieldValue(MESSAGE_ID_KEY, 0, messageId, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Reads the stored seconds as a Long and turns them back into a GarminTime2 through the
	 * inherited timestampToDateTime.
	 */
	public GarminTime2 getTimestamp() {
		return timestampToDateTime(getFieldLongValue(TIMESTAMP_KEY, 0, FieldDefinition.MAIN_FIELD));
	}

	public void setPressure(Integer pressure) {
		setFieldValue(PRESSURE_KEY, 0, pressure, FieldDefinition.MAIN_FIELD);
	}

	public void setSlotNum(Short slotNum) {
		setFieldValue(SLOT_NUM_KEY, 0, slotNum, FieldDefinition.MAIN_FIELD);
	}

	public void setTsbBattery(Integer tsbBattery) {
		setFieldValue(TSB_BATTERY_KEY, 0, tsbBattery, FieldDefinition.MAIN_FIELD);
	}

	public void setTsbHeadingAngle(Integer tsbHeadingAngle) {
		setFieldValue(TSB_HEADING_ANGLE_KEY, 0, tsbHeadingAngle, FieldDefinition.MAIN_FIELD);
	}

	public Long getAntId() {
		return getFieldLongValue(ANT_ID_KEY, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Battery level, in percent.
	 */
	public Short getBattery(){
    	// battery is declared UINT8 with units of %, unlike tsb_battery, which is UINT16 and read
    	// as Integer.
    	return getFieldShortValue(BATTERY_KEY, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * broadcast is mapped the same way as sent_to_topside: null when absent, otherwise
	 * ToggleState.fromValue of the raw short.
	 */
	public ToggleState getBroadcast(){
    	Short value = getFieldShortValue(BROADCAST_KEY, 0, FieldDefinition.MAIN_FIELD);
    	if(value == null) {
    		return null;
    	}
    	return ToggleState.fromValue(value);
	}

	/**
	 * Checksum of the message.
	 */
	public Short getChecksum(){
    	// checksum has field number 252 and is declared UINT8-sized through a Short accessor with
    	// base type CHECKSUM.
    	return getFieldShortValue(CHECKSUM_KEY, 0, FieldDefinition.MAIN_FIELD);
	}

	public Integer getDepth(){
    	return getFieldIntegerValue(DEPTH_KEY, 0, FieldDefinition.MAIN_FIELD);
	}

	public Integer getDestId(){
    	return getFieldIntegerValue(DEST_ID_KEY, 0, FieldDefinition.MAIN_FIELD);
	}

	public Short getDiverDestination(){
    	return getFieldShortValue(DIVER_DESTINATION_KEY, 0, FieldDefinition.MAIN_FIELD);
	}

	public Integer getDiverHeadingAngle(){
    	return getFieldIntegerValue(DIVER_HEADING_ANGLE_KEY, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * The diver position pairs with getDiverLongitude, and both use SINT32 semicircles like the
	 * TSB position fields.
	 */
	public Integer getDiverLatitude(){
    	return getFieldIntegerValue(DIVER_LATITUDE_KEY, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Accuracy in degrees
	 */
	public Integer getDiverLocationAccuracy(){
    	return getFieldIntegerValue(DIVER_LOCATION_ACCURACY_KEY, 0, FieldDefinition.MAIN_FIELD);
	}

	public Integer getDiverLongitude(){
    	return getFieldIntegerValue(DIVER_LONGITUDE_KEY, 0, FieldDefinition.MAIN_FIELD);
	}

	public String getFormattedMessageData(){
    	return getFieldStringValue(FORMATTED_MESSAGE_DATA_KEY, 0, FieldDefinition.MAIN_FIELD);
	}

    /**
	 * Horizontal distance, in metres.
	 */
    public Integer getHorizontalDistance(){
    	return getFieldIntegerValue(HORIZONTAL_DISTANCE_KEY, 0, FieldDefinition.MAIN_FIELD);
	}

	public Short getInfoId(){
    	return getFieldShortValue(INFO_ID_KEY, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * info_resp is declared UINT32, so it is read as Long to keep values above 2147483647
	 * positive.
	 */
	public Long getInfoResp(){
    	return getFieldLongValue(INFO_RESP_KEY, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Writes the enum's value field. A null argument throws NullPointerException on that field
	 * access before setFieldValue runs.
	 */
	public void setSonarPacketId(RelayMessageType sonarPacketId) {
		setFieldValue(SONAR_PACKET_ID_KEY, 0, sonarPacketId.value, FieldDefinition.MAIN_FIELD);
	}

	public void setBattery(Short battery) {
		setFieldValue(BATTERY_KEY, 0, battery, FieldDefinition.MAIN_FIELD);
	}

	public void setInfoResp(Long infoResp) {
		setFieldValue(INFO_RESP_KEY, 0, infoResp, FieldDefinition.MAIN_FIELD);
	}

	public void setDiverLatitude(Integer diverLatitude) {
		setFieldValue(DIVER_LATITUDE_KEY, 0, diverLatitude, FieldDefinition.MAIN_FIELD);
	}

	public void setInfoId(Short infoId) {
		setFieldValue(INFO_ID_KEY, 0, infoId, FieldDefinition.MAIN_FIELD);
	}

	public void setDiverLongitude(Integer diverLongitude) {
		setFieldValue(DIVER_LONGITUDE_KEY, 0, diverLongitude, FieldDefinition.MAIN_FIELD);
	}

	public void setHorizontalDistance(Integer horizontalDistance) {
		setFieldValue(HORIZONTAL_DISTANCE_KEY, 0, horizontalDistance, FieldDefinition.MAIN_FIELD);
	}

	public void setRetransmitCount(Short retransmitCount) {
		setFieldValue(RETRANSMIT_COUNT_KEY, 0, retransmitCount, FieldDefinition.MAIN_FIELD);
	}

	public void setTotalDistance(Integer totalDistance) {
		setFieldValue(TOTAL_DISTANCE_KEY, 0, totalDistance, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * ack_type values are mapped through SessionTriggerType.fromValue, and setAckType writes
	 * SessionTriggerType.value back, so both directions use that enum.
	 */
	public SessionTriggerType getAckType(){
    	Short value = getFieldShortValue(ACK_TYPE_KEY, 0, FieldDefinition.MAIN_FIELD);
    	if(value == null) {
    		return null;
    	}
    	return SessionTriggerType.fromValue(value);
	}

	public void setTsbLatitude(Integer tsbLatitude) {
		setFieldValue(TSB_LATITUDE_KEY, 0, tsbLatitude, FieldDefinition.MAIN_FIELD);
	}

	public void setTsbLongitude(Integer tsbLongitude) {
		setFieldValue(TSB_LONGITUDE_KEY, 0, tsbLongitude, FieldDefinition.MAIN_FIELD);
	}

	public void setDepth(Integer depth) {
		setFieldValue(DEPTH_KEY, 0, depth, FieldDefinition.MAIN_FIELD);
	}

	public void setDestId(Integer destId) {
		setFieldValue(DEST_ID_KEY, 0, destId, FieldDefinition.MAIN_FIELD);
	}

	public void setChecksum(Short checksum) {
		setFieldValue(CHECKSUM_KEY, 0, checksum, FieldDefinition.MAIN_FIELD);
	}

	public void setDiverDestination(Short diverDestination) {
		setFieldValue(DIVER_DESTINATION_KEY, 0, diverDestination, FieldDefinition.MAIN_FIELD);
	}

	public void setFormattedMessageData(String formattedMessageData) {
		setFieldValue(FORMATTED_MESSAGE_DATA_KEY, 0, formattedMessageData, FieldDefinition.MAIN_FIELD);
	}

	public void setMessageText(String messageText) {
		setFieldValue(MESSAGE_TEXT_KEY, 0, messageText, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * As with the other enum setters, the enum's value field is stored, and a null messageType
	 * throws NullPointerException.
	 */
	public void setMessageType(CannedMessageType messageType) {
		setFieldValue(MESSAGE_TYPE_KEY, 0, messageType.value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Stores ToggleState.value into the BOOL field that getSentToTopside reads back through
	 * ToggleState.fromValue.
	 */
	public void setSentToTopside(ToggleState sentToTopside) {
		setFieldValue(SENT_TO_TOPSIDE_KEY, 0, sentToTopside.value, FieldDefinition.MAIN_FIELD);
	}

	public void setMessageSource(DeviceAppType messageSource) {
		setFieldValue(MESSAGE_SOURCE_KEY, 0, messageSource.value, FieldDefinition.MAIN_FIELD);
	}

	public void setBroadcast(ToggleState broadcast) {
		setFieldValue(BROADCAST_KEY, 0, broadcast.value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * The counterpart of getAckType. A null ackType throws NullPointerException when its value
	 * field is read.
	 */
	public void setAckType(SessionTriggerType ackType) {
		setFieldValue(ACK_TYPE_KEY, 0, ackType.value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Stores the given Byte into field 251, which is declared with BaseType.BYTE.
	 */
	public void setPad(Byte pad) {
		setFieldValue(PAD_KEY, 0, pad, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Each key must equal the field number given to the matching FieldDefinition in the static
	 * block, or its accessor reads and writes a different field.
	 */
	public static final int TSB_BATTERY_KEY = 18;
	
	public static final int RETRANSMIT_COUNT_KEY = 19;
	
	public static final int MESSAGE_TEXT_KEY = 20;
	
	public static final int DIVER_LOCATION_ACCURACY_KEY = 21;
	
	public static final int MESSAGE_TYPE_KEY = 22;
	
	public static final int MESSAGE_SOURCE_KEY = 23;
	
	public static final int INFO_ID_KEY = 24;
	
	public static final int INFO_RESP_KEY = 25;
	
	public static final int DIVER_DESTINATION_KEY = 26;
	
	public static final int FORMATTED_MESSAGE_DATA_KEY = 27;
	
	public static final int BROADCAST_KEY = 28;
	
	public static final int ACK_TYPE_KEY = 29;
	
	public static final int SENT_TO_TOPSIDE_KEY = 30;
	
	/**
	 * 252, 251 and 253 are the three numbers outside the 0 to 30 run, for checksum, pad and
	 * timestamp.
	 */
	public static final int CHECKSUM_KEY = 252;
	
	public static final int PAD_KEY = 251;
	
	public static final int TIMESTAMP_KEY = 253;
	
	/**
	 * Key 0 is sonar_packet_id, the first field in the numbered run, which continues without gaps
	 * to 30.
	 */
	public static final int SONAR_PACKET_ID_KEY = 0;
	
	public static final int ANT_ID_KEY = 1;
	
	public static final int SLOT_NUM_KEY = 2;
	
	public static final int RSSI_KEY = 3;
	
	public static final int TOTAL_DISTANCE_KEY = 4;
	
	public static final int PRESSURE_KEY = 5;
	
	public static final int DEPTH_KEY = 6;
	
	public static final int BATTERY_KEY = 7;
	
	public static final int DEST_ID_KEY = 8;
	
	public static final int MESSAGE_ID_KEY = 9;
	
	public static final int MESSAGE_DATA_KEY = 10;
	
	/**
	 * Keys 11 to 14 are the four SINT32 position fields: diver latitude, diver longitude, TSB
	 * latitude and TSB longitude.
	 */
	public static final int DIVER_LATITUDE_KEY = 11;
	
	public static final int DIVER_LONGITUDE_KEY = 12;
	
	public static final int TSB_LATITUDE_KEY = 13;
	
	public static final int TSB_LONGITUDE_KEY = 14;
	
	public static final int DIVER_HEADING_ANGLE_KEY = 15;
	
	public static final int TSB_HEADING_ANGLE_KEY = 16;
	
	/**
	 * Key 17 is horizontal_distance, a UINT16 in metres read through getHorizontalDistance as
	 * Integer.
	 */
	public static final int HORIZONTAL_DISTANCE_KEY = 17;
}
