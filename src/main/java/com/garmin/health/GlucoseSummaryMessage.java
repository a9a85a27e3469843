/*
 * Typed view over glucose summary message 65, whose field layout is built once in a static
 * template; its accessors read and write fields by number through the Message2 base. The duration
 * field is special: four subfields share its field number, and the raw value of period picks which
 * one applies, so duration setters and getters choose among them by subfield index. Period is
 * stored as its short code and mapped back through SummaryPeriod.fromCode.
 */
package com.garmin.health;

public class GlucoseSummaryMessage extends Message2 {
	/**
	 * Each constant is a field number and must equal the second argument of the matching
	 * FieldDefinition in the static block.
	 */
	public static final int TIMESTAMP = 253;
	public static final int PERIOD = 0;
	public static final int DURATION = 1;
	public static final int CONCENTRATION = 2;
	public static final int CARB_INTAKE = 3;
	public static final int CALORIE_EXPENDITURE = 4;
	public static final int MEDICATION_RAPID = 5;
	public static final int MEDICATION_SHORT = 6;
	public static final int MEDICATION_INTERMED = 7;
	public static final int MEDICATION_LONG = 8;
	public static final int MEDICATION_MIX = 9;
	/**
	 * Checksum and pad use 252 and 251, outside the 0–9 range of the data fields.
	 */
	public static final int CHECKSUM = 252;
	public static final int PAD = 251;
	/**
	 * Shared template named "glucose_summary" with message number 65, the same number the default
	 * constructor passes to MessageRegistry.createMessage.
	 */
	protected static final Message2 GLUCOSE_SUMMARY_MESG = new Message2("glucose_summary", 65);

	static {
		GLUCOSE_SUMMARY_MESG.addField(new FieldDefinition("timestamp", 253, 134, 1.0D, 0.0D, "s",
                false, BaseType.DATE_TIME));
		// Keep timestamp and period ahead of duration: the subfield code below reaches duration by
		// list position 2, so adding a field earlier in the list would attach the subfields to the
		// wrong field.
		GLUCOSE_SUMMARY_MESG.addField(new FieldDefinition("period", 0, 0, 1.0D, 0.0D, "",
                false, BaseType.GLUCOSE_PERIOD));
		GLUCOSE_SUMMARY_MESG.addField(new FieldDefinition("duration", 1, 132, 1.0D, 0.0D, "",
                false, BaseType.UINT16));
		// The third field added is "duration"; its subfields are selected by the value of "period" (field 0)
		GLUCOSE_SUMMARY_MESG.fields.get(2).subFields.add(new ItemBase("hourly_duration", 132, 1.0D, 0.0D,
                "hours"));
		// addCondition(0, 0L) ties hourly_duration to field number 0 (period) holding raw value 0;
		// the next three calls do the same with 1, 2 and 3, so a period value of 2 makes duration
		// read as weekly_duration.
		GLUCOSE_SUMMARY_MESG.fields.get(2).subFields.get(0).addCondition(0, 0L);
		GLUCOSE_SUMMARY_MESG.fields.get(2).subFields.add(new ItemBase("daily_duration", 132, 1.0D, 0.0D, "days"));
		GLUCOSE_SUMMARY_MESG.fields.get(2).subFields.get(1).addCondition(0, 1L);
		GLUCOSE_SUMMARY_MESG.fields.get(2).subFields.add(new ItemBase("weekly_duration", 132, 1.0D, 0.0D, "weeks"));
		GLUCOSE_SUMMARY_MESG.fields.get(2).subFields.get(2).addCondition(0, 2L);
		GLUCOSE_SUMMARY_MESG.fields.get(2).subFields.add(new ItemBase("monthly_duration", 132, 1.0D, 0.0D,
                "months"));
		GLUCOSE_SUMMARY_MESG.fields.get(2).subFields.get(3).addCondition(0, 3L);
		GLUCOSE_SUMMARY_MESG.addField(new FieldDefinition("concentration", 2, 132, 1.0D, 0.0D, "mg/dL",
                false, BaseType.UINT16));
		GLUCOSE_SUMMARY_MESG.addField(new FieldDefinition("carb_intake", 3, 132, 1.0D, 0.0D, "calories",
                false, BaseType.UINT16));
		GLUCOSE_SUMMARY_MESG.addField(new FieldDefinition("calorie_expenditure", 4, 132, 1.0D, 0.0D,
                "calories", false, BaseType.UINT16));
		GLUCOSE_SUMMARY_MESG.addField(new FieldDefinition("medication_rapid", 5, 132, 1.0D, 0.0D, "units",
                false, BaseType.UINT16));
		GLUCOSE_SUMMARY_MESG.addField(new FieldDefinition("medication_short", 6, 132, 1.0D, 0.0D, "units",
                false, BaseType.UINT16));
		GLUCOSE_SUMMARY_MESG.addField(new FieldDefinition("medication_intermed", 7, 132, 1.0D, 0.0D, "units",
                false, BaseType.UINT16));
		GLUCOSE_SUMMARY_MESG.addField(new FieldDefinition("medication_long", 8, 132, 1.0D, 0.0D, "units",
                false, BaseType.UINT16));
		GLUCOSE_SUMMARY_MESG.addField(new FieldDefinition("medication_mix", 9, 132, 1.0D, 0.0D, "units",
                false, BaseType.UINT16));
		GLUCOSE_SUMMARY_MESG.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "",
                false, BaseType.CHECKSUM));
		GLUCOSE_SUMMARY_MESG.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "",
                false, BaseType.BYTE));
	}

	public GlucoseSummaryMessage() {
        // Asks the registry for message number 65, the same number the static template carries.
        super(MessageRegistry.createMessage(65));
    }

	/**
	 * Stores the time as value.getSeconds(), so value must not be null; getTimestamp reverses this
	 * through timestampToDateTime.
	 */
	public void setTimestamp(GarminTime2 value) { setFieldValue(TIMESTAMP, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD); }
	public void setCarbIntake(Integer value) { setFieldValue(CARB_INTAKE, 0, value, FieldDefinition.MAIN_FIELD); }
	public void setConcentration(Integer value) { setFieldValue(CONCENTRATION, 0, value, FieldDefinition.MAIN_FIELD); }
	/**
	 * Last argument selects a subfield by its index: 0 hourly, 1 daily, 2 weekly, 3 monthly, while
	 * MAIN_FIELD means the main field. The hourly, daily, weekly and monthly accessors all write field
	 * 1 and differ only in this index.
	 */
	public void setHourlyDuration(Integer value) { setFieldValue(DURATION, 0, value, 0); }
	/**
	 * Writes the main duration value rather than any period-selected subfield.
	 */
	public void setDuration(Integer value) { setFieldValue(DURATION, 0, value, FieldDefinition.MAIN_FIELD); }
	public void setDailyDuration(Integer value) { setFieldValue(DURATION, 0, value, 1); }
	public void setMedicationIntermed(Integer value) { setFieldValue(MEDICATION_INTERMED, 0, value, FieldDefinition.MAIN_FIELD); }
	/**
	 * Reads the stored seconds as a long and converts them back with timestampToDateTime.
	 */
	public GarminTime2 getTimestamp() { return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD)); }
	public void setMedicationLong(Integer value) { setFieldValue(MEDICATION_LONG, 0, value, FieldDefinition.MAIN_FIELD); }
	public void setMedicationMix(Integer value) { setFieldValue(MEDICATION_MIX, 0, value, FieldDefinition.MAIN_FIELD); }
	public void setMedicationRapid(Integer value) { setFieldValue(MEDICATION_RAPID, 0, value, FieldDefinition.MAIN_FIELD); }
	public Integer getCalorieExpenditure() { return getFieldIntegerValue(CALORIE_EXPENDITURE, 0, FieldDefinition.MAIN_FIELD); }
	/**
	 * Index 2 here is the weekly subfield, since weekly was added third; see the index
	 * mapping above setHourlyDuration.
	 */
	public void setWeeklyDuration(Integer value) { setFieldValue(DURATION, 0, value, 2); }
	/**
	 * Index 3 selects monthly_duration, the fourth subfield added, which the template ties to
	 * period value 3.
	 */
	public void setMonthlyDuration(Integer value) { setFieldValue(DURATION, 0, value, 3); }
	public Integer getConcentration() { return getFieldIntegerValue(CONCENTRATION, 0, FieldDefinition.MAIN_FIELD); }
	/**
	 * Getters mirror the setters: each duration getter passes the same subfield index as its
	 * setter, and getDuration reads the main field.
	 */
	public Integer getHourlyDuration() { return getFieldIntegerValue(DURATION, 0, 0); }
	public Integer getDuration() { return getFieldIntegerValue(DURATION, 0, FieldDefinition.MAIN_FIELD); }
	public Integer getDailyDuration() { return getFieldIntegerValue(DURATION, 0, 1); }
	public Integer getMedicationIntermed() { return getFieldIntegerValue(MEDICATION_INTERMED, 0, FieldDefinition.MAIN_FIELD); }
	public Integer getMedicationLong() { return getFieldIntegerValue(MEDICATION_LONG, 0, FieldDefinition.MAIN_FIELD); }
	public Integer getMedicationMix() { return getFieldIntegerValue(MEDICATION_MIX, 0, FieldDefinition.MAIN_FIELD); }
	public Integer getMedicationRapid() { return getFieldIntegerValue(MEDICATION_RAPID, 0, FieldDefinition.MAIN_FIELD); }
	public Integer getMedicationShort() { return getFieldIntegerValue(MEDICATION_SHORT, 0, FieldDefinition.MAIN_FIELD); }
	public Integer getWeeklyDuration() { return getFieldIntegerValue(DURATION, 0, 2); }
	public Byte getPad() { return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD); }
	/**
	 * A null raw value comes back as null; any other short goes through SummaryPeriod.fromCode.
	 */
	public SummaryPeriod getPeriod() { Short _temp = getFieldShortValue(PERIOD, 0, FieldDefinition.MAIN_FIELD); if(_temp == null) return null; return SummaryPeriod.fromCode(_temp); }
	public Integer getMonthlyDuration() { return getFieldIntegerValue(DURATION, 0, 3); }

	/**
	 * Builds the typed view from an existing Message2 through the base constructor, without the
	 * registry.
	 */
	public GlucoseSummaryMessage(Message2 source) {
        super(source);
    }

	/**
	 * Writes the enum's code field, so value must not be null; getPeriod maps the code back.
	 */
	public void setPeriod(SummaryPeriod value) { setFieldValue(PERIOD, 0, value.code, FieldDefinition.MAIN_FIELD); }
	public void setChecksum(Short value) { setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD); }
	public void setMedicationShort(Integer value) { setFieldValue(MEDICATION_SHORT, 0, value, FieldDefinition.MAIN_FIELD); }
	public Integer getCarbIntake() { return getFieldIntegerValue(CARB_INTAKE, 0, FieldDefinition.MAIN_FIELD); }
	public Short getChecksum() { return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD); }
	public void setCalorieExpenditure(Integer value) { setFieldValue(CALORIE_EXPENDITURE, 0, value, FieldDefinition.MAIN_FIELD); }
	public void setPad(Byte value) { setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD); }


}
