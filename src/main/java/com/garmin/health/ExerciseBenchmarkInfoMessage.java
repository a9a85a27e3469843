/*
 * Typed view over message 344, which carries a benchmark id and a one-rep-max value plus checksum
 * and pad fields. The static profile records each field's number, type, scale and units. An
 * instance wraps either a fresh message from MessageRegistry or an existing Message2. The
 * accessors read and write fields by the number constants below.
 */
package com.garmin.health;

public class ExerciseBenchmarkInfoMessage extends Message2 {

    /********************* FIELDS *************************/
    public static final int EXERCISE_BENCHMARK_ID_FIELD = 0;
    /**
     * Field number constants must stay equal to the numbers in the profile definitions below.
     */
    public static final int ONE_REP_MAX_FIELD = 1;
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;

    /********************** PROFILE ******************************/
    protected static final Message2 EXERCISE_BENCHMARK_INFO_PROFILE = new Message2("exercise_benchmark_info", 344);

    static {
        EXERCISE_BENCHMARK_INFO_PROFILE.addField( new FieldDefinition("exercise_benchmark_id", 0, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        // one_rep_max is declared UINT16 with scale 100.0 and units kg, while its accessors use
        // Float, so callers work with Float kilograms.
        EXERCISE_BENCHMARK_INFO_PROFILE.addField( new FieldDefinition("one_rep_max", 1, 132, 100.0, 0.0, "kg", false, BaseType.UINT16));
        EXERCISE_BENCHMARK_INFO_PROFILE.addField( new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        EXERCISE_BENCHMARK_INFO_PROFILE.addField( new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /********************** CONSTRUCTORS ******************************/
    public ExerciseBenchmarkInfoMessage() {
        // The number 344 must stay in step with the number given to
        // EXERCISE_BENCHMARK_INFO_PROFILE.
        super(MessageRegistry.createMessage(344));
    }

    public ExerciseBenchmarkInfoMessage(Message2 m) {
        super(m);
    }

    /********************** WRITE ACCESSORS ******************************/
    public void setExerciseBenchmarkId(Integer exerciseBenchmarkId) {
        setFieldValue(EXERCISE_BENCHMARK_ID_FIELD, 0, exerciseBenchmarkId, FieldDefinition.MAIN_FIELD);
    }

    public void setOneRepMax(Float oneRepMax) {
        setFieldValue(ONE_REP_MAX_FIELD, 0, oneRepMax, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    /********************** READ ACCESSORS ******************************/
    public Integer getExerciseBenchmarkId() {
        // The id is exposed as Integer, which holds the full UINT16 range that Short could not.
        return getFieldIntegerValue(EXERCISE_BENCHMARK_ID_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getOneRepMax() {
        return getFieldFloatValue(ONE_REP_MAX_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
}
