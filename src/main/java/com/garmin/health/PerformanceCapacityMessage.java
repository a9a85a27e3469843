/*
 * Gives typed access to a performance capacity record, message number 356, stored in the inherited
 * Message2 and found by field number. Getters read value index 0 of each field's main definition
 * and setters write that slot. PROFILE, filled once by the static block, lists all eight fields
 * with their names, units and base types.
 */
package com.garmin.health;

/**
 * Performance capacity results
 * 
 */
public class PerformanceCapacityMessage extends com.garmin.health.Message2 {


	/**
	 * Each constant must equal the number given for that name in the static block, since accessors
	 * find fields only by number.
	 */
	public static final int TIMESTAMP_FIELD = 253;

	public static final int RUNNING_ANAEROBIC_WORK_CAPACITY_FIELD = 0;

	public static final int CYCLING_ANAEROBIC_WORK_CAPACITY_FIELD = 1;

	public static final int RUNNING_MAXIMAL_TOLERABLE_DISTANCE_FIELD = 2;

	public static final int CYCLING_MAXIMAL_TOLERABLE_DISTANCE_FIELD = 3;

	public static final int CYCLING_ANAEROBIC_THRESHOLD_POWER_FIELD = 4;

	public static final int CHECKSUM_FIELD = 252;

	public static final int PAD_FIELD = 251;

	/**
	 * The number 356 must agree with the one the no-argument constructor passes to
	 * MessageRegistry.createMessage.
	 */
	protected static final com.garmin.health.Message2 PROFILE = new com.garmin.health.Message2("performance_capacity_results", 356);


	static {

		PROFILE.addField(new com.garmin.health.FieldDefinition("timestamp", 253, 134, 1d, 0d, "", false, BaseType.DATE_TIME));
		PROFILE.addField(new com.garmin.health.FieldDefinition("running_anaerobic_work_capacity", 0, 2, 1d, 0d, "kcal", false, BaseType.UINT8));
		PROFILE.addField(new com.garmin.health.FieldDefinition("cycling_anaerobic_work_capacity", 1, 2, 1d, 0d, "kcal", false, BaseType.UINT8));
		// Both distance fields are UINT32 with 100 as the fourth argument, where the other fields
		// have 1. Their accessors use Float instead of Long.
		PROFILE.addField(new com.garmin.health.FieldDefinition("running_maximal_tolerable_distance", 2, 134, 100d, 0d, "m", false, BaseType.UINT32));
		PROFILE.addField(new com.garmin.health.FieldDefinition("cycling_maximal_tolerable_distance", 3, 134, 100d, 0d, "m", false, BaseType.UINT32));
		PROFILE.addField(new com.garmin.health.FieldDefinition("cycling_anaerobic_threshold_power", 4, 132, 1d, 0d, "watts", false, BaseType.UINT16));
		PROFILE.addField(new com.garmin.health.FieldDefinition("checksum", 252, 2, 1d, 0d, "", false, BaseType.CHECKSUM));
		PROFILE.addField(new com.garmin.health.FieldDefinition("pad", 251, 13, 1d, 0d, "", false, BaseType.BYTE));
	}
	public PerformanceCapacityMessage() {
		// A fresh message comes from MessageRegistry by number; the other constructor wraps one
		// that already exists.
		super(MessageRegistry.createMessage(356));
	}

	public PerformanceCapacityMessage(com.garmin.health.Message2 msg) {
		super(msg);
	}


	public GarminTime2 getTimestamp() {
		// The stored number is seconds, and timestampToDateTime turns it into a GarminTime2.
		return timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
	}
	/**
	 * The timestamp must be non-null, because getSeconds() is called on it.
	 */
	public void setTimestamp(GarminTime2 timestamp) {
		setFieldValue(TIMESTAMP_FIELD, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
	}	

	/**
	 * UINT8 values reach 255, more than Byte's 127, so both work capacity fields are read as
	 * Short.
	 */
	public Short getRunningAnaerobicWorkCapacity() {
		return getFieldShortValue(RUNNING_ANAEROBIC_WORK_CAPACITY_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}
	public void setRunningAnaerobicWorkCapacity(java.lang.Short value) {
		setFieldValue(RUNNING_ANAEROBIC_WORK_CAPACITY_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public Short getCyclingAnaerobicWorkCapacity() {
		return getFieldShortValue(CYCLING_ANAEROBIC_WORK_CAPACITY_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}
	public void setCyclingAnaerobicWorkCapacity(java.lang.Short value) {
		setFieldValue(CYCLING_ANAEROBIC_WORK_CAPACITY_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}

	
	public Float getRunningMaximalTolerableDistance() {
		return getFieldFloatValue(RUNNING_MAXIMAL_TOLERABLE_DISTANCE_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}

	public void setRunningMaximalTolerableDistance(Float value){setFieldValue(RUNNING_MAXIMAL_TOLERABLE_DISTANCE_FIELD,0, value, FieldDefinition.MAIN_FIELD);}

	public Float getCyclingMaximalTolerableDistance() {
		return getFieldFloatValue(CYCLING_MAXIMAL_TOLERABLE_DISTANCE_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}
	public void setCyclingMaximalTolerableDistance(Float value) {
		setFieldValue(CYCLING_MAXIMAL_TOLERABLE_DISTANCE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}


	/**
	 * The power field is UINT16, up to 65535, which exceeds Short's range, so it is returned as
	 * Integer.
	 */
	public Integer getCyclingAnaerobicThresholdPower() {
		return getFieldIntegerValue(CYCLING_ANAEROBIC_THRESHOLD_POWER_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}
	public void setCyclingAnaerobicThresholdPower(Integer value) {
		setFieldValue(CYCLING_ANAEROBIC_THRESHOLD_POWER_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}


	/**
	 * Checksum and pad are plain accessors; nothing here computes or checks them.
	 */
	public Short getChecksum() {
		return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}
	public void setChecksum(java.lang.Short value) {
		setFieldValue(CHECKSUM_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}


	public Byte getPad() {
		return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}
	public void setPad(java.lang.Byte value) {
		setFieldValue(PAD_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}
}
