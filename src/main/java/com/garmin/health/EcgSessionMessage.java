package com.garmin.health;

/**
 * EcgSessionMessage FIT message.
 *
 * This class provides methods to read and write the fields of an ecg_session message.
 */
public class EcgSessionMessage extends Message2 {
	
	/**
	 * Message version.
	 * Field type: {@link BaseType.UINT16 132}
	 */
	public static final int VERSION = 0;
	/**
	 * Heart rhythm classification.
	 * Field type: {@link BaseType.ECG_CLASSIFICATION 0}
	 */
	public static final int CLASSIFICATION = 1;
	/**
	 * Raw sample rate.
	 * Field type: {@link BaseType.FLOAT32 136}
	 */
	public static final int RAW_SAMPLE_RATE = 2;
	/**
	 * Filtered sample rate.
	 * Field type: {@link BaseType.FLOAT32 136}
	 */
	public static final int FILTERED_SAMPLE_RATE = 3;
	/**
	 * ECG session start time.
	 * Field type: {@link BaseType.DATE_TIME 134}
	 */
	public static final int START_TIME = 4;
	/**
	 * ECG session local start time.
	 * Field type: {@link BaseType.LOCAL_DATE_TIME 134}
	 */
	public static final int START_TIME_LOCAL = 5;
	/**
	 * Device mounting side.
	 * Field type: {@link BaseType.SIDE 0}
	 */
	public static final int MOUNTING_SIDE = 6;
	/**
	 * Average heart rate.
	 * Field type: {@link BaseType.FLOAT32 136}
	 */
	public static final int AVG_HR = 7;
	/**
	 * ECG symptoms.
	 * Field type: {@link BaseType.ECG_SYMPTOMS 140}
	 */
	public static final int SYMPTOMS = 8;
	/**
	 * ECG session Unique Device Identifier.
	 * Field type: {@link BaseType.STRING 7}
	 */
	public static final int UDI = 10;
	/**
	 * Session duration, in seconds.
	 * Field type: {@link BaseType.UINT16 132}
	 */
	public static final int DURATION = 11;
	/**
	 * RMSSD heart rate variability, in milliseconds.
	 * Field type: {@link BaseType.UINT8 2}
	 */
	public static final int RMSSD_HRV = 12;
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
	 * Message number 336 must match the one passed to MessageTypes.getDefinition in the
	 * no-argument constructor.
	 */
	protected static final Message2 definition = new Message2("ecg_session", 336);
	static {
        {
            BaseType valueType = BaseType.UINT16;
            // Unlike every other field here, version has scale 100. This means the stored integer
            // and the Float value differ by that factor, for example 1.5 against 150.
            definition.addField(new FieldDefinition("version", 0, 132, 
                100d, 0d, "", false, valueType));
        }
        {
            BaseType valueType = BaseType.ECG_CLASSIFICATION;
            definition.addField(new FieldDefinition("classification", 1, 0, 
                1d, 0d, "", false, valueType));
        }
        {
            BaseType valueType = BaseType.FLOAT32;
            // The sample rates and avg_hr all use code 136 with FLOAT32 and are read through dcvt
            // instead of an integer converter.
            definition.addField(new FieldDefinition("raw_sample_rate", 2, 136, 
                1d, 0d, "", false, valueType));
        }
        {
            BaseType valueType = BaseType.FLOAT32;
            definition.addField(new FieldDefinition("filtered_sample_rate", 3, 136, 
                1d, 0d, "", false, valueType));
        }
        {
            BaseType valueType = BaseType.DATE_TIME;
            // start_time and start_time_local share code 134 but differ in declared type. Only
            // start_time is turned back into a GarminTime2 by its getter.
            definition.addField(new FieldDefinition("start_time", 4, 134, 
                1d, 0d, "", false, valueType));
        }
        {
            BaseType valueType = BaseType.LOCAL_DATE_TIME;
            definition.addField(new FieldDefinition("start_time_local", 5, 134, 
                1d, 0d, "", false, valueType));
        }
        {
            BaseType valueType = BaseType.SIDE;
            definition.addField(new FieldDefinition("mounting_side", 6, 0, 
                1d, 0d, "", false, valueType));
        }
        {
            BaseType valueType = BaseType.FLOAT32;
            definition.addField(new FieldDefinition("avg_hr", 7, 136, 
                1d, 0d, "", false, valueType));
        }
        {
            BaseType valueType = BaseType.ECG_SYMPTOMS;
            // symptoms uses code 140 with type ECG_SYMPTOMS and is exposed as a raw Long.
            definition.addField(new FieldDefinition("symptoms", 8, 140, 
                1d, 0d, "", false, valueType));
        }
        {
            BaseType valueType = BaseType.STRING;
            definition.addField(new FieldDefinition("udi", 10, 7, 
                1d, 0d, "", false, valueType));
        }
        {
            BaseType valueType = BaseType.UINT16;
            // duration carries unit "s" and rmssd_hrv carries "ms". No other field in this message
            // declares a unit.
            definition.addField(new FieldDefinition("duration", 11, 132, 
                1d, 0d, "s", false, valueType));
        }
        {
            BaseType valueType = BaseType.UINT8;
            definition.addField(new FieldDefinition("rmssd_hrv", 12, 2, 
                1d, 0d, "ms", false, valueType));
        }
        {
            BaseType valueType = BaseType.CHECKSUM;
            definition.addField(new FieldDefinition("checksum", 252, 2, 
                1d, 0d, "", false, valueType));
        }
        {
            BaseType valueType = BaseType.BYTE;
            definition.addField(new FieldDefinition("pad", 251, 13, 
                1d, 0d, "", false, valueType));
        }
	}
	
    /**
     * Create a new, blank message.
     */
	public EcgSessionMessage() {
		// The blank message is built from the registered definition for 336, so it must stay in
		// step with the static definition above.
		super(MessageRegistry.createMessage(336));
	}
	
    /**
     * Create a new message from an existing message instance.
     *
     * @param message The message instance.
     */
	public EcgSessionMessage(Message2 message) {
		super(message);
	}

	/**
     * Heart rhythm classification.
     *
     * @param classification {@link EcgRhythmStatus}
     */
	public void setClassification(EcgRhythmStatus classification) {
		// classification must not be null; its value is narrowed to short before it is stored.
		setFieldValue(CLASSIFICATION, 0, (short) classification.value, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * Message version.
     *
     * @param version the message version
     */
	public void setVersion(Float version) {
		// The value passes straight through; the scale of 100 registered for version sits with the
		// field definition.
		setFieldValue(VERSION, 0, version, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * Filtered sample rate.
     *
     * @param filteredSampleRate the filtered sample rate
     */
	public void setFilteredSampleRate(Float filteredSampleRate) {
		setFieldValue(FILTERED_SAMPLE_RATE, 0, filteredSampleRate, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * Raw sample rate.
     *
     * @param rawSampleRate the raw sample rate
     */
	public void setRawSampleRate(Float rawSampleRate) {
		setFieldValue(RAW_SAMPLE_RATE, 0, rawSampleRate, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * Average heart rate.
     *
     * @return the average heart rate or null
     */
	public Float getAvgHr() {
		return getFieldFloatValue(AVG_HR, 0, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * ECG session Unique Device Identifier.
     *
     * @param udi the device identifier
     */
	public void setUdi(String udi) {
		setFieldValue(UDI, 0, udi, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * Heart rhythm classification.
     *
     * @return {@link EcgRhythmStatus} or null
     */
	public EcgRhythmStatus getClassification() {
		// The raw code is read first so that an absent field gives null and not an
		// EcgRhythmStatus.
		Short retVal = getFieldShortValue(CLASSIFICATION, 0, FieldDefinition.MAIN_FIELD);
		if (retVal == null) {
			return null;
		}
		return EcgRhythmStatus.fromValue(retVal);
	}
	
	/**
     * Session duration.
     *
     * @return number in seconds or null
     */
	public Integer getDuration() {
		return getFieldIntegerValue(DURATION, 0, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * Filtered sample rate.
     *
     * @return the filtered sample rate or null
     */
	public Float getFilteredSampleRate() {
		return getFieldFloatValue(FILTERED_SAMPLE_RATE, 0, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * Device mounting side.
     *
     * @return {@link Side} or null
     */
	public Side getMountingSide() {
		// Reading null first keeps Side.fromCode from being called on an absent field.
		Short retVal = getFieldShortValue(MOUNTING_SIDE, 0, FieldDefinition.MAIN_FIELD);
		if (retVal == null) {
			return null;
		}
		return Side.fromCode(retVal);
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
     * Raw sample rate.
     *
     * @return the raw sample rate or null
     */
	public Float getRawSampleRate() {
		return getFieldFloatValue(RAW_SAMPLE_RATE, 0, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * RMSSD heart rate variability.
     *
     * @return number in milliseconds or null
     */
	public Short getRmssdHrv() {
		return getFieldShortValue(RMSSD_HRV, 0, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * ECG session start time.
     *
     * @return the start time
     */
	public GarminTime2 getStartTime() {
		// The stored seconds are wrapped into a GarminTime2, which is the reverse of setStartTime.
		return timestampToDateTime(getFieldLongValue(START_TIME, 0, FieldDefinition.MAIN_FIELD));
	}
	
	/**
     * ECG session local start time.
     *
     * @return the local start time or null
     */
	public Long getStartTimeLocal() {
		return getFieldLongValue(START_TIME_LOCAL, 0, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * ECG symptoms.
     *
     * @return the symptoms or null
     */
	public Long getSymptoms() {
		return getFieldLongValue(SYMPTOMS, 0, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * ECG session Unique Device Identifier.
     *
     * @return the device identifier or null
     */
	public String getUdi() {
		return getFieldStringValue(UDI, 0, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * Message version.
     *
     * @return the message version or null
     */
	public Float getVersion() {
		return getFieldFloatValue(VERSION, 0, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * Device mounting side.
     *
     * @param mountingSide {@link Side}
     */
	public void setMountingSide(Side mountingSide) {
		// mountingSide must not be null because its code is read before the field is set.
		setFieldValue(MOUNTING_SIDE, 0, mountingSide.code, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * ECG session start time.
     *
     * @param startTime the start time
     */
	public void setStartTime(GarminTime2 startTime) {
		// Only the seconds count is stored; startTime must not be null.
		setFieldValue(START_TIME, 0, startTime.getSeconds(), FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * ECG symptoms.
     *
     * @param symptoms the symptoms
     */
	public void setSymptoms(Long symptoms) {
		setFieldValue(SYMPTOMS, 0, symptoms, FieldDefinition.MAIN_FIELD);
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
     * Average heart rate.
     *
     * @param avgHr the average heart rate
     */
	public void setAvgHr(Float avgHr) {
		setFieldValue(AVG_HR, 0, avgHr, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * ECG session local start time.
     *
     * @param startTimeLocal the local start time
     */
	public void setStartTimeLocal(Long startTimeLocal) {
		setFieldValue(START_TIME_LOCAL, 0, startTimeLocal, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * RMSSD heart rate variability.
     *
     * @param rmssdHrv number in milliseconds
     */
	public void setRmssdHrv(Short rmssdHrv) {
		setFieldValue(RMSSD_HRV, 0, rmssdHrv, FieldDefinition.MAIN_FIELD);
	}
	
	/**
     * Session duration.
     *
     * @param duration number in seconds
     */
	public void setDuration(Integer duration) {
		setFieldValue(DURATION, 0, duration, FieldDefinition.MAIN_FIELD);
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
     * Padding
     *
     * @param pad the padding byte
     */
	public void setPad(Byte pad) {
		setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
	}
	
}
