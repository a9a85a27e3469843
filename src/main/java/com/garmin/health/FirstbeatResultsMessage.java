package com.garmin.health;

/** Firstbeat results message (message number 140). */
public class FirstbeatResultsMessage extends Message2 {

    /**
     * Field numbers 18 to 67 are declared here, ahead of the documented 0 to 17; each value must
     * match the number passed to addField in the static block and to its accessor, or reads and
     * writes go to another field.
     */
    public static final int BODY_STATUS_INDEX = 18;
    public static final int MAX_BODY_STATUS = 19;
    public static final int ANAEROBIC_TRAINING_EFFECT = 20;
    public static final int RESPIRATORY_RATE = 21;
    public static final int AEROBIC_TRAINING_EFFECT_DESC_INDEX = 22;
    public static final int ANAEROBIC_TRAINING_EFFECT_DESC_INDEX = 23;
    public static final int MEAN_MAD = 24;
    public static final int STRESS_BALANCE = 25;
    public static final int TRAINING_LOAD_SESSION = 26;
    public static final int MAXIMAL_MET_HEAT = 27;
    public static final int MAXIMAL_MET_HEAT_ALTI = 28;
    public static final int MAXIMAL_MET_UNCORRECTED = 29;
    public static final int AVG_TEMPERATURE = 30;
    public static final int AVG_HUMIDITY = 31;
    public static final int AVG_ALTITUDE = 32;
    public static final int CORRECTIONS_FLAG = 33;
    public static final int CALIBRATED_DATA = 34;
    public static final int TOTAL_ELAPSED_TIME = 35;
    public static final int TOTAL_DISTANCE = 36;
    public static final int TRAINING_LOAD_PEAK_SUM = 37;
    public static final int TRAINING_LOAD_PEAK_ANAEROBIC = 38;
    public static final int TRAINING_LOAD_PEAK_SUM_SESSION = 39;
    public static final int TRAINING_LOAD_PEAK_ANAEROBIC_SESSION = 40;
    public static final int WORKOUT_LABEL = 41;
    public static final int HEAT_DOSE = 42;
    public static final int RECOVERY_TIME_PHYSICAL_ACTIVITY = 43;
    public static final int RECOVERY_TIME_SLEEP = 44;
    public static final int RECOVERY_TIME_STRESS_AND_RECOVERY = 45;
    public static final int RECOVERY_TIME_PHRASE = 46;
    public static final int TRAINING_PAUSED = 47;
    public static final int END_TIMESTAMP_LOCAL = 48;
    public static final int LOAD_BASED_STAMINA_POTENTIAL = 49;
    public static final int DISTANCE_BASED_STAMINA_POTENTIAL = 50;
    public static final int HR_SOURCE = 51;
    public static final int SPEED_SOURCE = 52;
    public static final int MAXIMAL_HR_ESTIMATE = 53;
    public static final int MAXIMAL_HR_ESTIMATE_RELIABILITY = 54;
    public static final int MAXIMAL_MET_CONFIDENCE_INTERVAL = 55;
    public static final int FBA_SPORT_MODE = 56;
    public static final int ASCENT_LOW_INTENSITY_MINUTES = 57;
    public static final int ASCENT_HIGH_INTENSITY_MINUTES = 58;
    public static final int MULTISPORT_SESSION = 59;
    public static final int TOTAL_ASCENT = 60;
    public static final int TOTAL_DESCENT = 61;
    public static final int AVERAGE_POWER = 62;
    public static final int AVERAGE_HEART_RATE = 63;
    public static final int USER_WEIGHT = 64;
    public static final int UNWEIGHTED_ANAEROBIC_HEART_RATE = 65;
    public static final int UNWEIGHTED_ANAEROBIC_POWER = 66;
    public static final int UNWEIGHTED_ANAEROBIC_SPEED = 67;
    /**
     * Timestamp uses field number 253, outside the 0 to 67 run, so it cannot collide with the
     * Firstbeat result fields.
     */
    public static final int TIMESTAMP = 253;

    /** Corrected HR */
    public static final int CORRECTED_HR = 0;
    /** Maximal HR */
    public static final int MAXIMAL_HR = 1;
    /** EPOC */
    public static final int EPOC = 2;
    /** Training Load Peak */
    public static final int TRAINING_LOAD_PEAK = 3;
    /** Training Effect */
    public static final int TRAINING_EFFECT = 4;
    /** Energy expenditure */
    public static final int ENERGY_EXPENDITURE = 5;
    /** Cumulative energy expenditure */
    public static final int CUMULATIVE_ENERGY_EXPENDITURE = 6;
    /** Maximal MET */
    public static final int MAXIMAL_MET = 7;
    /** Maximal MET minutes */
    public static final int MAXIMAL_MET_MINUTES = 8;
    /** Resource recovery duration (in minutes) */
    public static final int RESOURCE_RECOVERY = 9;
    /** Version */
    public static final int VERSION = 10;
    /** Sport (basic) defined in {@link Sport} class */
    public static final int SPORT = 11;
    /** Sport (sub) defined in {@link SubSport2} class */
    public static final int SUB_SPORT = 12;
    /** Minimal HR */
    public static final int MINIMAL_HR = 13;
    /** Anaerobic Threshold - heart rate (bpm). */
    public static final int ANAEROBIC_THRESHOLD_BPM = 14;
    /** Anaerobic Threshold - power (watts). */
    public static final int ANAEROBIC_THRESHOLD_WATTS = 15;
    /** Anaerobic Threshold - speed (km/h). */
    public static final int ANAEROBIC_THRESHOLD_KMH = 16;
    /**
     * Daily performance is stored as SINT8 with scale 1, so the accessor returns a signed Byte and
     * negative values are kept as they are.
     */
    public static final int DAILY_PERFORMANCE = 17;
    /** Checksum */
    public static final int CHECKSUM = 252;
    /** Padding */
    public static final int PAD = 251;

    /**
     * Definition of message 140 that the static block fills in; each FieldDefinition carries name,
     * field number, a type code, scale, offset, units, a flag and a base type.
     */
    protected static final Message2 RESULTS_MESG = new Message2("firstbeat_results", 140);

    static {
        // In these definitions the third argument goes with the base type: 0 for enum and bool, 1
        // for SINT8, 2 for UINT8, 131 for SINT16, 132 for UINT16, 133 for SINT32, 134 for UINT32
        // and date-time, 13 for byte. Keep both in step when a field changes.
        RESULTS_MESG.addField(new FieldDefinition("timestamp", TIMESTAMP, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        RESULTS_MESG.addField(new FieldDefinition("corrected_hr", CORRECTED_HR, 2, 1.0, 0.0, "bpm", false, BaseType.UINT8));
        RESULTS_MESG.addField(new FieldDefinition("maximal_hr", MAXIMAL_HR, 2, 1.0, 0.0, "bpm", false, BaseType.UINT8));
        // A scale of 65536 reads the stored SINT32 as fixed point with 16 fraction bits; a raw
        // value of 98304 gives 98304 / 65536 = 1.5.
        RESULTS_MESG.addField(new FieldDefinition("epoc", EPOC, 133, 65536.0, 0.0, "", false, BaseType.SINT32));
        RESULTS_MESG.addField(new FieldDefinition("training_load_peak", TRAINING_LOAD_PEAK, 133, 65536.0, 0.0, "", false, BaseType.SINT32));
        // Scale 10 keeps one decimal place in a UINT8; a raw 35 gives 3.5, and the largest is 255
        // / 10 = 25.5.
        RESULTS_MESG.addField(new FieldDefinition("training_effect", TRAINING_EFFECT, 2, 10.0, 0.0, "", false, BaseType.UINT8));
        RESULTS_MESG.addField(new FieldDefinition("energy_expenditure", ENERGY_EXPENDITURE, 133, 65536.0, 0.0, "kcal/min", false, BaseType.SINT32));
        RESULTS_MESG.addField(new FieldDefinition("cumulative_energy_expenditure", CUMULATIVE_ENERGY_EXPENDITURE, 133, 65536.0, 0.0, "kcal", false, BaseType.SINT32));
        RESULTS_MESG.addField(new FieldDefinition("maximal_met", MAXIMAL_MET, 133, 65536.0, 0.0, "", false, BaseType.SINT32));
        RESULTS_MESG.addField(new FieldDefinition("maximal_met_minutes", MAXIMAL_MET_MINUTES, 1, 1.0, 0.0, "minutes", false, BaseType.SINT8));
        RESULTS_MESG.addField(new FieldDefinition("resource_recovery", RESOURCE_RECOVERY, 132, 1.0, 0.0, "minutes", false, BaseType.UINT16));
        // Scale 100 stores the version in hundredths; a raw 250 reads as 2.5.
        RESULTS_MESG.addField(new FieldDefinition("version", VERSION, 132, 100.0, 0.0, "", false, BaseType.UINT16));
        RESULTS_MESG.addField(new FieldDefinition("sport", SPORT, 0, 1.0, 0.0, "", false, BaseType.SPORT));
        RESULTS_MESG.addField(new FieldDefinition("sub_sport", SUB_SPORT, 0, 1.0, 0.0, "", false, BaseType.SUB_SPORT));
        RESULTS_MESG.addField(new FieldDefinition("minimal_hr", MINIMAL_HR, 2, 1.0, 0.0, "bpm", false, BaseType.UINT8));
        RESULTS_MESG.addField(new FieldDefinition("anaerobic_threshold_bpm", ANAEROBIC_THRESHOLD_BPM, 132, 1.0, 0.0, "bpm", false, BaseType.UINT16));
        RESULTS_MESG.addField(new FieldDefinition("anaerobic_threshold_watts", ANAEROBIC_THRESHOLD_WATTS, 132, 1.0, 0.0, "watts", false, BaseType.UINT16));
        // Scale 10 gives tenths of km/h; a raw 125 is 12.5 km/h, and the UINT16 top is 6553.5.
        RESULTS_MESG.addField(new FieldDefinition("anaerobic_threshold_kmh", ANAEROBIC_THRESHOLD_KMH, 132, 10.0, 0.0, "km/h", false, BaseType.UINT16));
        RESULTS_MESG.addField(new FieldDefinition("daily_performance", DAILY_PERFORMANCE, 1, 1.0, 0.0, "", false, BaseType.SINT8));
        RESULTS_MESG.addField(new FieldDefinition("body_status_index", BODY_STATUS_INDEX, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        RESULTS_MESG.addField(new FieldDefinition("max_body_status", MAX_BODY_STATUS, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        RESULTS_MESG.addField(new FieldDefinition("anaerobic_training_effect", ANAEROBIC_TRAINING_EFFECT, 2, 10.0, 0.0, "", false, BaseType.UINT8));
        RESULTS_MESG.addField(new FieldDefinition("respiratory_rate", RESPIRATORY_RATE, 133, 65536.0, 0.0, "", false, BaseType.SINT32));
        RESULTS_MESG.addField(new FieldDefinition("aerobic_training_effect_desc_index", AEROBIC_TRAINING_EFFECT_DESC_INDEX, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        RESULTS_MESG.addField(new FieldDefinition("anaerobic_training_effect_desc_index", ANAEROBIC_TRAINING_EFFECT_DESC_INDEX, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        RESULTS_MESG.addField(new FieldDefinition("mean_mad", MEAN_MAD, 133, 65536.0, 0.0, "", false, BaseType.SINT32));
        RESULTS_MESG.addField(new FieldDefinition("stress_balance", STRESS_BALANCE, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        RESULTS_MESG.addField(new FieldDefinition("training_load_session", TRAINING_LOAD_SESSION, 133, 65536.0, 0.0, "", false, BaseType.SINT32));
        RESULTS_MESG.addField(new FieldDefinition("maximal_met_heat", MAXIMAL_MET_HEAT, 133, 65536.0, 0.0, "", false, BaseType.SINT32));
        RESULTS_MESG.addField(new FieldDefinition("maximal_met_heat_alti", MAXIMAL_MET_HEAT_ALTI, 133, 65536.0, 0.0, "", false, BaseType.SINT32));
        RESULTS_MESG.addField(new FieldDefinition("maximal_met_uncorrected", MAXIMAL_MET_UNCORRECTED, 133, 65536.0, 0.0, "", false, BaseType.SINT32));
        RESULTS_MESG.addField(new FieldDefinition("avg_temperature", AVG_TEMPERATURE, 1, 1.0, 0.0, "C", false, BaseType.SINT8));
        RESULTS_MESG.addField(new FieldDefinition("avg_humidity", AVG_HUMIDITY, 1, 1.0, 0.0, "", false, BaseType.SINT8));
        RESULTS_MESG.addField(new FieldDefinition("avg_altitude", AVG_ALTITUDE, 133, 65536.0, 0.0, "m", false, BaseType.SINT32));
        RESULTS_MESG.addField(new FieldDefinition("corrections_flag", CORRECTIONS_FLAG, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        RESULTS_MESG.addField(new FieldDefinition("calibrated_data", CALIBRATED_DATA, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        // Scale 1000 keeps milliseconds in the UINT32; a raw 90500 reads as 90.5 s.
        RESULTS_MESG.addField(new FieldDefinition("total_elapsed_time", TOTAL_ELAPSED_TIME, 134, 1000.0, 0.0, "s", false, BaseType.UINT32));
        // Scale 100 keeps centimetres; a raw 1234567 reads as 12345.67 m.
        RESULTS_MESG.addField(new FieldDefinition("total_distance", TOTAL_DISTANCE, 134, 100.0, 0.0, "m", false, BaseType.UINT32));
        RESULTS_MESG.addField(new FieldDefinition("training_load_peak_sum", TRAINING_LOAD_PEAK_SUM, 133, 65536.0, 0.0, "", false, BaseType.SINT32));
        RESULTS_MESG.addField(new FieldDefinition("training_load_peak_anaerobic", TRAINING_LOAD_PEAK_ANAEROBIC, 133, 65536.0, 0.0, "", false, BaseType.SINT32));
        RESULTS_MESG.addField(new FieldDefinition("training_load_peak_sum_session", TRAINING_LOAD_PEAK_SUM_SESSION, 133, 65536.0, 0.0, "", false, BaseType.SINT32));
        RESULTS_MESG.addField(new FieldDefinition("training_load_peak_anaerobic_session", TRAINING_LOAD_PEAK_ANAEROBIC_SESSION, 133, 65536.0, 0.0, "", false, BaseType.SINT32));
        RESULTS_MESG.addField(new FieldDefinition("workout_label", WORKOUT_LABEL, 0, 1.0, 0.0, "", false, BaseType.TRAINING_EFFECT_LABEL));
        RESULTS_MESG.addField(new FieldDefinition("heat_dose", HEAT_DOSE, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        RESULTS_MESG.addField(new FieldDefinition("recovery_time_physical_activity", RECOVERY_TIME_PHYSICAL_ACTIVITY, 131, 1.0, 0.0, "", false, BaseType.SINT16));
        RESULTS_MESG.addField(new FieldDefinition("recovery_time_sleep", RECOVERY_TIME_SLEEP, 131, 1.0, 0.0, "", false, BaseType.SINT16));
        RESULTS_MESG.addField(new FieldDefinition("recovery_time_stress_and_recovery", RECOVERY_TIME_STRESS_AND_RECOVERY, 131, 1.0, 0.0, "", false, BaseType.SINT16));
        RESULTS_MESG.addField(new FieldDefinition("recovery_time_phrase", RECOVERY_TIME_PHRASE, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        RESULTS_MESG.addField(new FieldDefinition("training_paused", TRAINING_PAUSED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        RESULTS_MESG.addField(new FieldDefinition("end_timestamp_local", END_TIMESTAMP_LOCAL, 134, 1.0, 0.0, "", false, BaseType.LOCAL_DATE_TIME));
        RESULTS_MESG.addField(new FieldDefinition("load_based_stamina_potential", LOAD_BASED_STAMINA_POTENTIAL, 2, 1.0, 0.0, "%", false, BaseType.UINT8));
        RESULTS_MESG.addField(new FieldDefinition("distance_based_stamina_potential", DISTANCE_BASED_STAMINA_POTENTIAL, 2, 1.0, 0.0, "%", false, BaseType.UINT8));
        RESULTS_MESG.addField(new FieldDefinition("hr_source", HR_SOURCE, 0, 1.0, 0.0, "", false, BaseType.MAX_MET_HEART_RATE_SOURCE));
        RESULTS_MESG.addField(new FieldDefinition("speed_source", SPEED_SOURCE, 0, 1.0, 0.0, "", false, BaseType.MAX_MET_SPEED_SOURCE));
        RESULTS_MESG.addField(new FieldDefinition("maximal_hr_estimate", MAXIMAL_HR_ESTIMATE, 2, 1.0, 0.0, "bpm", false, BaseType.UINT8));
        RESULTS_MESG.addField(new FieldDefinition("maximal_hr_estimate_reliability", MAXIMAL_HR_ESTIMATE_RELIABILITY, 133, 65536.0, 0.0, "%", false, BaseType.SINT32));
        // Scale 1000 on a UINT16 caps the readable interval at 65.535.
        RESULTS_MESG.addField(new FieldDefinition("maximal_met_confidence_interval", MAXIMAL_MET_CONFIDENCE_INTERVAL, 132, 1000.0, 0.0, "", false, BaseType.UINT16));
        RESULTS_MESG.addField(new FieldDefinition("fba_sport_mode", FBA_SPORT_MODE, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        RESULTS_MESG.addField(new FieldDefinition("ascent_low_intensity_minutes", ASCENT_LOW_INTENSITY_MINUTES, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        RESULTS_MESG.addField(new FieldDefinition("ascent_high_intensity_minutes", ASCENT_HIGH_INTENSITY_MINUTES, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        RESULTS_MESG.addField(new FieldDefinition("multisport_session", MULTISPORT_SESSION, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        RESULTS_MESG.addField(new FieldDefinition("total_ascent", TOTAL_ASCENT, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        RESULTS_MESG.addField(new FieldDefinition("total_descent", TOTAL_DESCENT, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        RESULTS_MESG.addField(new FieldDefinition("average_power", AVERAGE_POWER, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        RESULTS_MESG.addField(new FieldDefinition("average_heart_rate", AVERAGE_HEART_RATE, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        RESULTS_MESG.addField(new FieldDefinition("user_weight", USER_WEIGHT, 2, 1.0, 0.0, "kg", false, BaseType.UINT8));
        RESULTS_MESG.addField(new FieldDefinition("unweighted_anaerobic_heart_rate", UNWEIGHTED_ANAEROBIC_HEART_RATE, 2, 1.0, 0.0, "bpm", false, BaseType.UINT8));
        RESULTS_MESG.addField(new FieldDefinition("unweighted_anaerobic_power", UNWEIGHTED_ANAEROBIC_POWER, 132, 1.0, 0.0, "W", false, BaseType.UINT16));
        // Unlike anaerobic_threshold_kmh, this speed has scale 1 and the factor of ten lives only
        // in the units text, so a raw 125 comes back as 125, not 12.5.
        RESULTS_MESG.addField(new FieldDefinition("unweighted_anaerobic_speed", UNWEIGHTED_ANAEROBIC_SPEED, 132, 1.0, 0.0, "km/h * 10", false, BaseType.UINT16));
        RESULTS_MESG.addField(new FieldDefinition("checksum", CHECKSUM, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        // Pad uses type code 13 with base type BYTE, the only field here that does.
        RESULTS_MESG.addField(new FieldDefinition("pad", PAD, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Takes the message definition from MessageRegistry under number 140, not RESULTS_MESG
     * directly, so this depends on 140 being registered there.
     */
    public FirstbeatResultsMessage() {
        super(MessageRegistry.createMessage(140));
    }

    /**
     * Wraps an existing message, for example one already decoded, instead of looking up 140 in
     * MessageRegistry.
     */
    public FirstbeatResultsMessage(Message2 msg) {
        super(msg);
    }

    /**
     * Get Corrected HR field
     *
     * @return corrected_hr
     */
    public Short getCorrectedHr() {
        // Every accessor in this class passes 0 and MAIN_FIELD after the field number, always the same
        // pair, so accessors differ only in field number and Java type.
        return getFieldShortValue(CORRECTED_HR, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Corrected HR field
     *
     * @param value corrected_hr
     */
    public void setCorrectedHr(Short value) {
        setFieldValue(CORRECTED_HR, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Maximal HR field
     *
     * @return maximal_hr
     */
    public Short getMaximalHr() {
        return getFieldShortValue(MAXIMAL_HR, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Maximal HR field
     *
     * @param value maximal_hr
     */
    public void setMaximalHr(Short value) {
        setFieldValue(MAXIMAL_HR, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get EPOC field
     *
     * <p>original_unit = ; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @return epoc
     */
    public Float getEpoc() {
        // Float getters are used for every field with a scale other than 1, so the fixed-point
        // fields come back already divided by their scale.
        return getFieldFloatValue(EPOC, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set EPOC field
     *
     * <p>original_unit = ; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @param value epoc
     */
    public void setEpoc(Float value) {
        setFieldValue(EPOC, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Training Load Peak field
     *
     * <p>original_unit = ; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @return training_load_peak
     */
    public Float getTrainingLoadPeak() {
        return getFieldFloatValue(TRAINING_LOAD_PEAK, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Training Load Peak field
     *
     * <p>original_unit = ; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @param value training_load_peak
     */
    public void setTrainingLoadPeak(Float value) {
        setFieldValue(TRAINING_LOAD_PEAK, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Training Effect field
     *
     * @return training_effect
     */
    public Float getTrainingEffect() {
        return getFieldFloatValue(TRAINING_EFFECT, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Training Effect field
     *
     * @param value training_effect
     */
    public void setTrainingEffect(Float value) {
        setFieldValue(TRAINING_EFFECT, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Energy expenditure field
     *
     * <p>Units: kcal / min
     *
     * <p>original_unit = kcal/min; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @return energy_expenditure [kcal/min]
     */
    public Float getEnergyExpenditure() {
        return getFieldFloatValue(ENERGY_EXPENDITURE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Energy expenditure field
     *
     * <p>Units: kcal / min
     *
     * <p>original_unit = kcal/min; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @param value energy_expenditure [kcal/min]
     */
    public void setEnergyExpenditure(Float value) {
        setFieldValue(ENERGY_EXPENDITURE, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Cumulative energy expenditure field
     *
     * <p>original_unit = kcal; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @return cumulative_energy_expenditure [kcal]
     */
    public Float getCumulativeEnergyExpenditure() {
        return getFieldFloatValue(CUMULATIVE_ENERGY_EXPENDITURE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Cumulative energy expenditure field
     *
     * <p>original_unit = kcal; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @param value cumulative_energy_expenditure [kcal]
     */
    public void setCumulativeEnergyExpenditure(Float value) {
        setFieldValue(CUMULATIVE_ENERGY_EXPENDITURE, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Maximal MET field
     *
     * @return maximal_met
     */
    public Float getMaximalMet() {
        return getFieldFloatValue(MAXIMAL_MET, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Maximal MET field
     *
     * @param value maximal_met
     */
    public void setMaximalMet(Float value) {
        setFieldValue(MAXIMAL_MET, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Maximal MET minutes field
     *
     * @return maximal_met_minutes [minutes]
     */
    public Byte getMaximalMetMinutes() {
        // Maximal MET minutes is SINT8, so Byte keeps its sign; the range is -128 to 127.
        return getFieldByteValue(MAXIMAL_MET_MINUTES, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Maximal MET minutes field
     *
     * @param value maximal_met_minutes [minutes]
     */
    public void setMaximalMetMinutes(Byte value) {
        setFieldValue(MAXIMAL_MET_MINUTES, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Resource recovery duration (in minutes) field
     *
     * @return resource_recovery [minutes]
     */
    public Integer getResourceRecovery() {
        return getFieldIntegerValue(RESOURCE_RECOVERY, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Resource recovery duration (in minutes) field
     *
     * @param value resource_recovery [minutes]
     */
    public void setResourceRecovery(Integer value) {
        setFieldValue(RESOURCE_RECOVERY, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Version field
     *
     * @return version
     */
    public Float getVersion() {
        return getFieldFloatValue(VERSION, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Version field
     *
     * @param value version
     */
    public void setVersion(Float value) {
        setFieldValue(VERSION, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Sport (basic) defined in {@link Sport} class field
     *
     * @return sport
     */
    public Sport getSport() {
        // Enum fields are read as a Short code first; an absent field gives null here and is never
        // passed on to fromValue.
        Short value = getFieldShortValue(SPORT, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return Sport.fromValue(value);
    }

    /**
     * Set Sport (basic) defined in {@link Sport} class field
     *
     * @param value sport
     */
    public void setSport(Sport value) {
        // Unlike the getter, the setter reads value.value with no null check, so a null Sport
        // throws NullPointerException.
        setFieldValue(SPORT, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Sport (sub) defined in {@link SubSport2} class field
     *
     * @return sub_sport
     */
    public SubSport2 getSubSport() {
        Short value = getFieldShortValue(SUB_SPORT, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return SubSport2.fromValue(value);
    }

    /**
     * Set Sport (sub) defined in {@link SubSport2} class field
     *
     * @param value sub_sport
     */
    public void setSubSport(SubSport2 value) {
        setFieldValue(SUB_SPORT, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Minimal HR field
     *
     * @return minimal_hr
     */
    public Short getMinimalHr() {
        return getFieldShortValue(MINIMAL_HR, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Minimal HR field
     *
     * @param value minimal_hr
     */
    public void setMinimalHr(Short value) {
        setFieldValue(MINIMAL_HR, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Anaerobic Threshold - heart rate (bpm). field
     *
     * @return anaerobic_threshold_bpm [bpm]
     */
    public Integer getAnaerobicThresholdBpm() {
        return getFieldIntegerValue(ANAEROBIC_THRESHOLD_BPM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Anaerobic Threshold - heart rate (bpm). field
     *
     * @param value anaerobic_threshold_bpm [bpm]
     */
    public void setAnaerobicThresholdBpm(Integer value) {
        setFieldValue(ANAEROBIC_THRESHOLD_BPM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Anaerobic Threshold - power (watts). field
     *
     * @return anaerobic_threshold_watts [watts]
     */
    public Integer getAnaerobicThresholdWatts() {
        return getFieldIntegerValue(ANAEROBIC_THRESHOLD_WATTS, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Anaerobic Threshold - power (watts). field
     *
     * @param value anaerobic_threshold_watts [watts]
     */
    public void setAnaerobicThresholdWatts(Integer value) {
        setFieldValue(ANAEROBIC_THRESHOLD_WATTS, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Anaerobic Threshold - speed (km/h). field
     *
     * @return anaerobic_threshold_kmh [km/h]
     */
    public Float getAnaerobicThresholdKmh() {
        return getFieldFloatValue(ANAEROBIC_THRESHOLD_KMH, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Anaerobic Threshold - speed (km/h). field
     *
     * @param value anaerobic_threshold_kmh [km/h]
     */
    public void setAnaerobicThresholdKmh(Float value) {
        setFieldValue(ANAEROBIC_THRESHOLD_KMH, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Daily Performance field
     *
     * @return daily_performance
     */
    public Byte getDailyPerformance() {
        return getFieldByteValue(DAILY_PERFORMANCE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Daily Performance field
     *
     * @param value daily_performance
     */
    public void setDailyPerformance(Byte value) {
        setFieldValue(DAILY_PERFORMANCE, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Body Status Index field
     *
     * @return body_status_index
     */
    public Short getBodyStatusIndex() {
        return getFieldShortValue(BODY_STATUS_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Body Status Index field
     *
     * @param value body_status_index
     */
    public void setBodyStatusIndex(Short value) {
        setFieldValue(BODY_STATUS_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Max Body Status field
     *
     * @return max_body_status
     */
    public Short getMaxBodyStatus() {
        return getFieldShortValue(MAX_BODY_STATUS, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Max Body Status field
     *
     * @param value max_body_status
     */
    public void setMaxBodyStatus(Short value) {
        setFieldValue(MAX_BODY_STATUS, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Anaerobic Training Effect field
     *
     * @return anaerobic_training_effect
     */
    public Float getAnaerobicTrainingEffect() {
        return getFieldFloatValue(ANAEROBIC_TRAINING_EFFECT, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Anaerobic Training Effect field
     *
     * @param value anaerobic_training_effect
     */
    public void setAnaerobicTrainingEffect(Float value) {
        setFieldValue(ANAEROBIC_TRAINING_EFFECT, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Respiratory Rate field
     *
     * <p>original_unit = ; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @return respiratory_rate
     */
    public Float getRespiratoryRate() {
        return getFieldFloatValue(RESPIRATORY_RATE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Respiratory Rate field
     *
     * <p>original_unit = ; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @param value respiratory_rate
     */
    public void setRespiratoryRate(Float value) {
        setFieldValue(RESPIRATORY_RATE, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Aerobic Training Effect Desc Index field
     *
     * @return aerobic_training_effect_desc_index
     */
    public Short getAerobicTrainingEffectDescIndex() {
        return getFieldShortValue(AEROBIC_TRAINING_EFFECT_DESC_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Aerobic Training Effect Desc Index field
     *
     * @param value aerobic_training_effect_desc_index
     */
    public void setAerobicTrainingEffectDescIndex(Short value) {
        setFieldValue(AEROBIC_TRAINING_EFFECT_DESC_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Anaerobic Training Effect Desc Index field
     *
     * @return anaerobic_training_effect_desc_index
     */
    public Short getAnaerobicTrainingEffectDescIndexValue() {
        // This getter ends in "Value", unlike its setter setAnaerobicTrainingEffectDescIndex;
        // callers must use the name as it stands.
        return getFieldShortValue(ANAEROBIC_TRAINING_EFFECT_DESC_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Anaerobic Training Effect Desc Index field
     *
     * @param value anaerobic_training_effect_desc_index
     */
    public void setAnaerobicTrainingEffectDescIndex(Short value) {
        setFieldValue(ANAEROBIC_TRAINING_EFFECT_DESC_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Mean MAD field
     *
     * <p>original_unit = ; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @return mean_mad
     */
    public Float getMeanMad() {
        return getFieldFloatValue(MEAN_MAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Mean MAD field
     *
     * <p>original_unit = ; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @param value mean_mad
     */
    public void setMeanMad(Float value) {
        setFieldValue(MEAN_MAD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Stress Balance field
     *
     * @return stress_balance
     */
    public Short getStressBalance() {
        return getFieldShortValue(STRESS_BALANCE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Stress Balance field
     *
     * @param value stress_balance
     */
    public void setStressBalance(Short value) {
        setFieldValue(STRESS_BALANCE, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Training Load Session field
     *
     * <p>original_unit = ; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @return training_load_session
     */
    public Float getTrainingLoadSession() {
        return getFieldFloatValue(TRAINING_LOAD_SESSION, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Training Load Session field
     *
     * <p>original_unit = ; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @param value training_load_session
     */
    public void setTrainingLoadSession(Float value) {
        setFieldValue(TRAINING_LOAD_SESSION, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Maximal MET Heat field
     *
     * <p>original_unit = ; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @return maximal_met_heat
     */
    public Float getMaximalMetHeat() {
        return getFieldFloatValue(MAXIMAL_MET_HEAT, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Maximal MET Heat field
     *
     * <p>original_unit = ; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @param value maximal_met_heat
     */
    public void setMaximalMetHeat(Float value) {
        setFieldValue(MAXIMAL_MET_HEAT, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Maximal MET Heat Alti field
     *
     * <p>original_unit = ; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @return maximal_met_heat_alti
     */
    public Float getMaximalMetHeatAlti() {
        return getFieldFloatValue(MAXIMAL_MET_HEAT_ALTI, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Maximal MET Heat Alti field
     *
     * <p>original_unit = ; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @param value maximal_met_heat_alti
     */
    public void setMaximalMetHeatAlti(Float value) {
        setFieldValue(MAXIMAL_MET_HEAT_ALTI, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Maximal MET Uncorrected field
     *
     * <p>original_unit = ; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @return maximal_met_uncorrected
     */
    public Float getMaximalMetUncorrected() {
        return getFieldFloatValue(MAXIMAL_MET_UNCORRECTED, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Maximal MET Uncorrected field
     *
     * <p>original_unit = ; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @param value maximal_met_uncorrected
     */
    public void setMaximalMetUncorrected(Float value) {
        setFieldValue(MAXIMAL_MET_UNCORRECTED, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Avg Temperature field
     *
     * @return avg_temperature [C]
     */
    public Byte getAvgTemperature() {
        return getFieldByteValue(AVG_TEMPERATURE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Avg Temperature field
     *
     * @param value avg_temperature [C]
     */
    public void setAvgTemperature(Byte value) {
        setFieldValue(AVG_TEMPERATURE, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Avg Humidity field
     *
     * @return avg_humidity
     */
    public Byte getAvgHumidity() {
        return getFieldByteValue(AVG_HUMIDITY, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Avg Humidity field
     *
     * @param value avg_humidity
     */
    public void setAvgHumidity(Byte value) {
        setFieldValue(AVG_HUMIDITY, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Avg Altitude field
     *
     * <p>original_unit = m; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @return avg_altitude [m]
     */
    public Float getAvgAltitude() {
        return getFieldFloatValue(AVG_ALTITUDE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Avg Altitude field
     *
     * <p>original_unit = m; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @param value avg_altitude [m]
     */
    public void setAvgAltitude(Float value) {
        setFieldValue(AVG_ALTITUDE, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Corrections Flag field
     *
     * @return corrections_flag
     */
    public Short getCorrectionsFlag() {
        return getFieldShortValue(CORRECTIONS_FLAG, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Corrections Flag field
     *
     * @param value corrections_flag
     */
    public void setCorrectionsFlag(Short value) {
        setFieldValue(CORRECTIONS_FLAG, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Calibrated Data field
     *
     * @return calibrated_data
     */
    public ToggleState getCalibratedData() {
        // Field 34 is a BOOL on the wire but is returned through ToggleState, the same as fields
        // 47 and 59.
        Short value = getFieldShortValue(CALIBRATED_DATA, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Set Calibrated Data field
     *
     * @param value calibrated_data
     */
    public void setCalibratedData(ToggleState value) {
        // A null ToggleState throws NullPointerException when value.value is read.
        setFieldValue(CALIBRATED_DATA, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Total Elapsed Time field
     *
     * @return total_elapsed_time [s]
     */
    public Float getTotalElapsedTime() {
        return getFieldFloatValue(TOTAL_ELAPSED_TIME, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Total Elapsed Time field
     *
     * @param value total_elapsed_time [s]
     */
    public void setTotalElapsedTime(Float value) {
        setFieldValue(TOTAL_ELAPSED_TIME, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Total Distance field
     *
     * @return total_distance [m]
     */
    public Float getTotalDistance() {
        return getFieldFloatValue(TOTAL_DISTANCE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Total Distance field
     *
     * @param value total_distance [m]
     */
    public void setTotalDistance(Float value) {
        setFieldValue(TOTAL_DISTANCE, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Training Load Peak Sum field
     *
     * <p>original_unit = ; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @return training_load_peak_sum
     */
    public Float getTrainingLoadPeakSum() {
        return getFieldFloatValue(TRAINING_LOAD_PEAK_SUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Training Load Peak Sum field
     *
     * <p>original_unit = ; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @param value training_load_peak_sum
     */
    public void setTrainingLoadPeakSum(Float value) {
        setFieldValue(TRAINING_LOAD_PEAK_SUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Training Load Peak Anaerobic field
     *
     * <p>original_unit = ; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @return training_load_peak_anaerobic
     */
    public Float getTrainingLoadPeakAnaerobic() {
        return getFieldFloatValue(TRAINING_LOAD_PEAK_ANAEROBIC, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Training Load Peak Anaerobic field
     *
     * <p>original_unit = ; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @param value training_load_peak_anaerobic
     */
    public void setTrainingLoadPeakAnaerobic(Float value) {
        setFieldValue(TRAINING_LOAD_PEAK_ANAEROBIC, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Training Load Peak Sum Session field
     *
     * <p>original_unit = ; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @return training_load_peak_sum_session
     */
    public Float getTrainingLoadPeakSumSession() {
        return getFieldFloatValue(TRAINING_LOAD_PEAK_SUM_SESSION, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Training Load Peak Sum Session field
     *
     * <p>original_unit = ; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @param value training_load_peak_sum_session
     */
    public void setTrainingLoadPeakSumSession(Float value) {
        setFieldValue(TRAINING_LOAD_PEAK_SUM_SESSION, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Training Load Peak Anaerobic Session field
     *
     * <p>original_unit = ; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @return training_load_peak_anaerobic_session
     */
    public Float getTrainingLoadPeakAnaerobicSession() {
        return getFieldFloatValue(TRAINING_LOAD_PEAK_ANAEROBIC_SESSION, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Training Load Peak Anaerobic Session field
     *
     * <p>original_unit = ; original_scale = 65536.000000; original_offset = 0.000000;
     *
     * @param value training_load_peak_anaerobic_session
     */
    public void setTrainingLoadPeakAnaerobicSession(Float value) {
        setFieldValue(TRAINING_LOAD_PEAK_ANAEROBIC_SESSION, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Workout Label field
     *
     * @return workout_label
     */
    public TrainingEffect getWorkoutLabel() {
        Short value = getFieldShortValue(WORKOUT_LABEL, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return TrainingEffect.fromValue(value);
    }

    /**
     * Set Workout Label field
     *
     * @param value workout_label
     */
    public void setWorkoutLabel(TrainingEffect value) {
        // A null TrainingEffect throws NullPointerException, the same as the other enum setters.
        setFieldValue(WORKOUT_LABEL, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Heat Dose field
     *
     * @return heat_dose
     */
    public Short getHeatDose() {
        return getFieldShortValue(HEAT_DOSE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Heat Dose field
     *
     * @param value heat_dose
     */
    public void setHeatDose(Short value) {
        setFieldValue(HEAT_DOSE, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Recovery Time Physical Activity field
     *
     * @return recovery_time_physical_activity
     */
    public Short getRecoveryTimePhysicalActivity() {
        // The three recovery-time fields are SINT16 with scale 1 and no units, returned as a
        // signed Short.
        return getFieldShortValue(RECOVERY_TIME_PHYSICAL_ACTIVITY, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Recovery Time Physical Activity field
     *
     * @param value recovery_time_physical_activity
     */
    public void setRecoveryTimePhysicalActivity(Short value) {
        setFieldValue(RECOVERY_TIME_PHYSICAL_ACTIVITY, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Recovery Time Sleep field
     *
     * @return recovery_time_sleep
     */
    public Short getRecoveryTimeSleep() {
        return getFieldShortValue(RECOVERY_TIME_SLEEP, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Recovery Time Sleep field
     *
     * @param value recovery_time_sleep
     */
    public void setRecoveryTimeSleep(Short value) {
        setFieldValue(RECOVERY_TIME_SLEEP, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Recovery Time Stress And Recovery field
     *
     * @return recovery_time_stress_and_recovery
     */
    public Short getRecoveryTimeStressAndRecovery() {
        return getFieldShortValue(RECOVERY_TIME_STRESS_AND_RECOVERY, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Recovery Time Stress And Recovery field
     *
     * @param value recovery_time_stress_and_recovery
     */
    public void setRecoveryTimeStressAndRecovery(Short value) {
        setFieldValue(RECOVERY_TIME_STRESS_AND_RECOVERY, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Recovery Time Phrase field
     *
     * @return recovery_time_phrase
     */
    public Short getRecoveryTimePhrase() {
        return getFieldShortValue(RECOVERY_TIME_PHRASE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Recovery Time Phrase field
     *
     * @param value recovery_time_phrase
     */
    public void setRecoveryTimePhrase(Short value) {
        setFieldValue(RECOVERY_TIME_PHRASE, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Training Paused field
     *
     * @return training_paused
     */
    public ToggleState getTrainingPaused() {
        Short value = getFieldShortValue(TRAINING_PAUSED, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Set Training Paused field
     *
     * @param value training_paused
     */
    public void setTrainingPaused(ToggleState value) {
        setFieldValue(TRAINING_PAUSED, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get End Timestamp Local field
     *
     * @return end_timestamp_local
     */
    public Long getEndTimestampLocal() {
        // End timestamp local is a LOCAL_DATE_TIME returned as a raw Long; unlike getTimestamp it
        // is not wrapped in GarminTime2.
        return getFieldLongValue(END_TIMESTAMP_LOCAL, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set End Timestamp Local field
     *
     * @param value end_timestamp_local
     */
    public void setEndTimestampLocal(Long value) {
        setFieldValue(END_TIMESTAMP_LOCAL, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Load Based Stamina Potential field
     *
     * @return load_based_stamina_potential [%]
     */
    public Short getLoadBasedStaminaPotential() {
        return getFieldShortValue(LOAD_BASED_STAMINA_POTENTIAL, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Load Based Stamina Potential field
     *
     * @param value load_based_stamina_potential [%]
     */
    public void setLoadBasedStaminaPotential(Short value) {
        setFieldValue(LOAD_BASED_STAMINA_POTENTIAL, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Distance Based Stamina Potential field
     *
     * @return distance_based_stamina_potential [%]
     */
    public Short getDistanceBasedStaminaPotential() {
        return getFieldShortValue(DISTANCE_BASED_STAMINA_POTENTIAL, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Distance Based Stamina Potential field
     *
     * @param value distance_based_stamina_potential [%]
     */
    public void setDistanceBasedStaminaPotential(Short value) {
        setFieldValue(DISTANCE_BASED_STAMINA_POTENTIAL, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get HR Source field
     *
     * @return hr_source
     */
    public HeartRateSource getHrSource() {
        Short value = getFieldShortValue(HR_SOURCE, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return HeartRateSource.fromValue(value);
    }

    /**
     * Set HR Source field
     *
     * @param value hr_source
     */
    public void setHrSource(HeartRateSource value) {
        // HR source is stored as MAX_MET_HEART_RATE_SOURCE and read back through HeartRateSource;
        // keep the two in step.
        setFieldValue(HR_SOURCE, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Speed Source field
     *
     * @return speed_source
     */
    public SensorSource getSpeedSource() {
        Short value = getFieldShortValue(SPEED_SOURCE, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return SensorSource.fromValue(value);
    }

    /**
     * Set Speed Source field
     *
     * @param value speed_source
     */
    public void setSpeedSource(SensorSource value) {
        setFieldValue(SPEED_SOURCE, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Maximal HR Estimate field
     *
     * @return maximal_hr_estimate
     */
    public Short getMaximalHrEstimate() {
        return getFieldShortValue(MAXIMAL_HR_ESTIMATE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Maximal HR Estimate field
     *
     * @param value maximal_hr_estimate
     */
    public void setMaximalHrEstimate(Short value) {
        setFieldValue(MAXIMAL_HR_ESTIMATE, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Maximal HR Estimate Reliability field
     *
     * @return maximal_hr_estimate_reliability [%]
     */
    public Float getMaximalHrEstimateReliability() {
        // Reliability is a SINT32 with scale 65536, so a percentage such as 98304 raw reads as
        // 1.5.
        return getFieldFloatValue(MAXIMAL_HR_ESTIMATE_RELIABILITY, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Maximal HR Estimate Reliability field
     *
     * @param value maximal_hr_estimate_reliability [%]
     */
    public void setMaximalHrEstimateReliability(Float value) {
        setFieldValue(MAXIMAL_HR_ESTIMATE_RELIABILITY, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Maximal MET Confidence Interval field
     *
     * @return maximal_met_confidence_interval
     */
    public Float getMaximalMetConfidenceInterval() {
        return getFieldFloatValue(MAXIMAL_MET_CONFIDENCE_INTERVAL, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Maximal MET Confidence Interval field
     *
     * @param value maximal_met_confidence_interval
     */
    public void setMaximalMetConfidenceInterval(Float value) {
        setFieldValue(MAXIMAL_MET_CONFIDENCE_INTERVAL, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get FBA Sport Mode field
     *
     * @return fba_sport_mode
     */
    public Short getFbaSportMode() {
        return getFieldShortValue(FBA_SPORT_MODE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set FBA Sport Mode field
     *
     * @param value fba_sport_mode
     */
    public void setFbaSportMode(Short value) {
        setFieldValue(FBA_SPORT_MODE, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Ascent Low Intensity Minutes field
     *
     * @return ascent_low_intensity_minutes
     */
    public Integer getAscentLowIntensityMinutes() {
        return getFieldIntegerValue(ASCENT_LOW_INTENSITY_MINUTES, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Ascent Low Intensity Minutes field
     *
     * @param value ascent_low_intensity_minutes
     */
    public void setAscentLowIntensityMinutes(Integer value) {
        setFieldValue(ASCENT_LOW_INTENSITY_MINUTES, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Ascent High Intensity Minutes field
     *
     * @return ascent_high_intensity_minutes
     */
    public Integer getAscentHighIntensityMinutes() {
        return getFieldIntegerValue(ASCENT_HIGH_INTENSITY_MINUTES, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Ascent High Intensity Minutes field
     *
     * @param value ascent_high_intensity_minutes
     */
    public void setAscentHighIntensityMinutes(Integer value) {
        setFieldValue(ASCENT_HIGH_INTENSITY_MINUTES, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Multisport Session field
     *
     * @return multisport_session
     */
    public ToggleState getMultisportSession() {
        Short value = getFieldShortValue(MULTISPORT_SESSION, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ToggleState.fromValue(value);
    }

    /**
     * Set Multisport Session field
     *
     * @param value multisport_session
     */
    public void setMultisportSession(ToggleState value) {
        setFieldValue(MULTISPORT_SESSION, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Total Ascent field
     *
     * <p>original_unit = ; original_scale = 1.000000; original_offset = 0.000000;
     *
     * @return total_ascent
     */
    public Integer getTotalAscent() {
        return getFieldIntegerValue(TOTAL_ASCENT, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Total Ascent field
     *
     * <p>original_unit = ; original_scale = 1.000000; original_offset = 0.000000;
     *
     * @param value total_ascent
     */
    public void setTotalAscent(Integer value) {
        setFieldValue(TOTAL_ASCENT, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Total Descent field
     *
     * <p>original_unit = ; original_scale = 1.000000; original_offset = 0.000000;
     *
     * @return total_descent
     */
    public Integer getTotalDescent() {
        return getFieldIntegerValue(TOTAL_DESCENT, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Total Descent field
     *
     * <p>original_unit = ; original_scale = 1.000000; original_offset = 0.000000;
     *
     * @param value total_descent
     */
    public void setTotalDescent(Integer value) {
        setFieldValue(TOTAL_DESCENT, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Average Power field
     *
     * <p>original_unit = ; original_scale = 1.000000; original_offset = 0.000000;
     *
     * @return average_power
     */
    public Integer getAveragePower() {
        return getFieldIntegerValue(AVERAGE_POWER, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Average Power field
     *
     * <p>original_unit = ; original_scale = 1.000000; original_offset = 0.000000;
     *
     * @param value average_power
     */
    public void setAveragePower(Integer value) {
        setFieldValue(AVERAGE_POWER, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Average Heart Rate field
     *
     * @return average_heart_rate
     */
    public Short getAverageHeartRate() {
        return getFieldShortValue(AVERAGE_HEART_RATE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Average Heart Rate field
     *
     * @param value average_heart_rate
     */
    public void setAverageHeartRate(Short value) {
        setFieldValue(AVERAGE_HEART_RATE, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get User Weight field
     *
     * @return user_weight
     */
    public Short getUserWeight() {
        return getFieldShortValue(USER_WEIGHT, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set User Weight field
     *
     * @param value user_weight
     */
    public void setUserWeight(Short value) {
        setFieldValue(USER_WEIGHT, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Unweighted Anaerobic Heart Rate field
     *
     * @return unweighted_anaerobic_heart_rate
     */
    public Short getUnweightedAnaerobicHeartRate() {
        return getFieldShortValue(UNWEIGHTED_ANAEROBIC_HEART_RATE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Unweighted Anaerobic Heart Rate field
     *
     * @param value unweighted_anaerobic_heart_rate
     */
    public void setUnweightedAnaerobicHeartRate(Short value) {
        setFieldValue(UNWEIGHTED_ANAEROBIC_HEART_RATE, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Unweighted Anaerobic Power field
     *
     * <p>original_unit = W; original_scale = 1.000000; original_offset = 0.000000;
     *
     * @return unweighted_anaerobic_power [W]
     */
    public Integer getUnweightedAnaerobicPower() {
        return getFieldIntegerValue(UNWEIGHTED_ANAEROBIC_POWER, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Unweighted Anaerobic Power field
     *
     * <p>original_unit = W; original_scale = 1.000000; original_offset = 0.000000;
     *
     * @param value unweighted_anaerobic_power [W]
     */
    public void setUnweightedAnaerobicPower(Integer value) {
        setFieldValue(UNWEIGHTED_ANAEROBIC_POWER, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Unweighted Anaerobic Speed field
     *
     * <p>original_unit = km/h * 10; original_scale = 1.000000; original_offset = 0.000000;
     *
     * @return unweighted_anaerobic_speed [km/h * 10]
     */
    public Integer getUnweightedAnaerobicSpeed() {
        // The raw value is returned unscaled; divide by 10 to get km/h.
        return getFieldIntegerValue(UNWEIGHTED_ANAEROBIC_SPEED, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Unweighted Anaerobic Speed field
     *
     * <p>original_unit = km/h * 10; original_scale = 1.000000; original_offset = 0.000000;
     *
     * @param value unweighted_anaerobic_speed [km/h * 10]
     */
    public void setUnweightedAnaerobicSpeed(Integer value) {
        setFieldValue(UNWEIGHTED_ANAEROBIC_SPEED, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Checksum field
     *
     * @return checksum
     */
    public Short getChecksum() {
        // Checksum field 252 is read like any other UINT8 field; nothing here computes or checks
        // it.
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Checksum field
     *
     * @param value checksum
     */
    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Pad field
     *
     * @return pad
     */
    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set Pad field
     *
     * @param value pad
     */
    public void setPad(Byte value) {
        setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get Timestamp field
     *
     * @return timestamp
     */
    public GarminTime2 getTimestamp() {
        // The stored seconds value is wrapped in GarminTime2 through toGarminTime.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Set Timestamp field
     *
     * @param value timestamp
     */
    public void setTimestamp(GarminTime2 value) {
        // A null GarminTime2 throws NullPointerException when getTimestamp is called on it.
        setFieldValue(TIMESTAMP, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }
}
