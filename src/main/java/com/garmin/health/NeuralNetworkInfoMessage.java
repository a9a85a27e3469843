package com.garmin.health;

/**
 * NeuralNetworkInfoMessage FIT message.
 *
 * This class provides methods to read and write the fields of a neural_network_info message.
 */
public class NeuralNetworkInfoMessage extends Message2 {
	
	/**
	 * Timestamp, in seconds.
	 * Field type: {@link BaseType.DATE_TIME 134}
	 */
	public static final int TIMESTAMP = 253;
	/**
	 * Neural network version.
	 * Field type: {@link BaseType.UINT8 2}
	 */
	public static final int NETWORK_VERSION = 0;
	/**
	 * Implicit message duration, in seconds.
	 * Field type: {@link BaseType.UINT16 132}
	 */
	public static final int IMPLICIT_MESSAGE_DURATION = 1;
	/**
	 * Local timestamp, in seconds.
	 * Field type: {@link BaseType.LOCAL_DATE_TIME 134}
	 */
	public static final int LOCAL_TIMESTAMP = 2;
	/**
	 * Sleep source.
	 * Field type: {@link BaseType.SLEEP_SOURCE 0}
	 */
	public static final int SLEEP_SOURCE = 3;
	/**
	 * ETE version string.
	 * Field type: {@link BaseType.STRING 7}
	 */
	public static final int ETE_VERSION = 4;
	/**
	 * Checksum.
	 * Field type: {@link BaseType.CHECKSUM 2}
	 */
	public static final int CHECKSUM = 252;
	/**
	 * Padding
	 * Field type: {@link BaseType.BYTE 13}
	 */
	public static final int PAD = 251;
	
	/**
	 * Message number 273 must match the one passed to MessageTypes.getDefinition in the
	 * no-argument constructor.
	 */
	protected static final Message2 DEFINITION = new Message2("neural_network_info", 273);
	static {
        DEFINITION.addField(new FieldDefinition("timestamp", 253, 134, 
            1d, 0d, "s", false, BaseType.DATE_TIME));
        DEFINITION.addField(new FieldDefinition("network_version", 0, 2, 
            1d, 0d, "", false, BaseType.UINT8));
        DEFINITION.addField(new FieldDefinition("implicit_message_duration", 1, 132, 
            1d, 0d, "s", false, BaseType.UINT16));
        // local_timestamp uses base-type code 134 like timestamp, but its declared type is
        // LOCAL_DATE_TIME, so the getter hands back raw seconds instead of a GarminTime2.
        DEFINITION.addField(new FieldDefinition("local_timestamp", 2, 134, 
            1d, 0d, "s", false, BaseType.LOCAL_DATE_TIME));
        DEFINITION.addField(new FieldDefinition("sleep_source", 3, 0, 
            1d, 0d, "", false, BaseType.SLEEP_SOURCE));
        DEFINITION.addField(new FieldDefinition("ete_version", 4, 7, 
            1d, 0d, "", false, BaseType.STRING));
        DEFINITION.addField(new FieldDefinition("checksum", 252, 2, 
            1d, 0d, "", false, BaseType.CHECKSUM));
        DEFINITION.addField(new FieldDefinition("pad", 251, 13, 
            1d, 0d, "", false, BaseType.BYTE));
	}
	
    /**
     * Create a new, blank message.
     */
	public NeuralNetworkInfoMessage() {
		// The blank message is built from the registered definition for 273, not from DEFINITION
		// directly, so both must describe the same message.
		super(MessageRegistry.createMessage(273));
	}
	
    /**
     * Create a new message from an existing message instance.
     *
     * @param message The message instance.
     */
	public NeuralNetworkInfoMessage(Message2 message) {
		// Wraps an already-decoded message so its fields can be read through the typed accessors
		// below.
		super(message);
	}

	/**
     * Timestamp.
     *
     * @param timestamp the timestamp
     */
	public void setTimestamp(GarminTime2 timestamp) {
		// Only the seconds count from GarminTime2 is stored; timestamp must not be null because it is
		// dereferenced here.
		setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * Local timestamp.
     *
     * @param localTimestamp number in seconds
     */
	public void setLocalTimestamp(Long localTimestamp) {
		setFieldValue(LOCAL_TIMESTAMP, 0, localTimestamp, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * Neural network version.
     *
     * @param networkVersion the network version
     */
	public void setNetworkVersion(Short networkVersion) {
		setFieldValue(NETWORK_VERSION, 0, networkVersion, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * Timestamp.
     *
     * @return the timestamp
     */
	public GarminTime2 getTimestamp() {
		// The getter wraps the stored seconds back into a GarminTime2, which is the reverse of
		// setTimestamp.
		return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
	}
	
	/**
     * Checksum.
     *
     * @return the checksum or null
     */
	public Short getChecksum() {
		return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * ETE version string.
     *
     * @return the ETE version or null
     */
	public String getEteVersion() {
		return getFieldStringValue(ETE_VERSION, 0, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * Implicit message duration.
     *
     * @return number in seconds or null
     */
	public Integer getImplicitMessageDuration() {
		return getFieldIntegerValue(IMPLICIT_MESSAGE_DURATION, 0, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * Local timestamp.
     *
     * @return number in seconds or null
     */
	public Long getLocalTimestamp() {
		// Raw seconds are returned without wrapping, unlike getTimestamp.
		return getFieldLongValue(LOCAL_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * Neural network version.
     *
     * @return the network version or null
     */
	public Short getNetworkVersion() {
		return getFieldShortValue(NETWORK_VERSION, 0, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * Padding
     *
     * @return the padding byte or null
     */
	public Byte getPad() {
		return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * Sleep source.
     *
     * @return {@link ProcessingSource} or null
     */
	public ProcessingSource getSleepSource() {
		// The raw code is read first so that an absent field gives null instead of a
		// ProcessingSource.
		Short retVal = getFieldShortValue(SLEEP_SOURCE, 0, FieldDefinition.MAIN_FIELD);
		if (retVal == null) {
			return null;
		}
		// Codes are converted through ProcessingSource.fromCode, which is the reverse of the code
		// written by setSleepSource.
		return ProcessingSource.fromCode(retVal);
	}
	
	/**
     * Checksum.
     *
     * @param checksum the checksum
     */
	public void setChecksum(Short checksum) {
		setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * ETE version string.
     *
     * @param eteVersion the ETE version
     */
	public void setEteVersion(String eteVersion) {
		setFieldValue(ETE_VERSION, 0, eteVersion, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * Implicit message duration.
     *
     * @param implicitMessageDuration number in seconds
     */
	public void setImplicitMessageDuration(Integer implicitMessageDuration) {
		setFieldValue(IMPLICIT_MESSAGE_DURATION, 0, implicitMessageDuration, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * Sleep source.
     *
     * @param sleepSource {@link ProcessingSource}
     */
	public void setSleepSource(ProcessingSource sleepSource) {
		// sleepSource must not be null because its code is read before the field is set.
		setFieldValue(SLEEP_SOURCE, 0, sleepSource.code, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * Padding
     *
     * @param pad the padding byte
     */
	public void setPad(Byte pad) {
		setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
	}
	
}
