/*
 * Describes message number 339, registered as race_predictions_run, which holds a timestamp, a
 * local timestamp and predicted times for four race distances. Its static block adds eight fields
 * to a shared template. Every accessor passes the Message2 base a field number from the public
 * constants, index 0 and MAIN_FIELD. The four race times are UINT16 values in seconds that go in
 * and out as Integers. Only timestamp goes through GarminTime2, while local_timestamp is read and
 * written as raw Long seconds.
 */
package com.garmin.health;

public class RacePredictionsRunMesg extends Message2
{
	
    public static final int TIMESTAMP = 253;
    public static final int LOCAL_TIMESTAMP = 0;
    public static final int RACE_TIME_5K = 1;
    public static final int RACE_TIME_10K = 2;
    public static final int RACE_TIME_HALF = 3;
    public static final int RACE_TIME_MARATHON = 4;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;

    /**
     * The name and number 339 match the number the no-argument constructor passes to
     * MessageRegistry.
     */
    protected static final Message2 RACE_PREDICTIONS_RUN_MESG = new Message2("race_predictions_run", 339);

    static {
        RACE_PREDICTIONS_RUN_MESG.addField(new FieldDefinition("timestamp", 253, 134, 1.0D, 0.0D, "s", false, BaseType.DATE_TIME));
        // The local timestamp uses its own base type. Its setter takes raw seconds as a Long
        // instead of a GarminTime2.
        RACE_PREDICTIONS_RUN_MESG.addField(new FieldDefinition("local_timestamp", 0, 134, 1.0D, 0.0D, "s", false, BaseType.LOCAL_DATE_TIME));
        // The race times use scale 1.0, offset 0 and unit s, so a stored 1500 reads back as 1500,
        // that is 25 minutes.
        RACE_PREDICTIONS_RUN_MESG.addField(new FieldDefinition("race_time_5k", 1, 132, 1.0D, 0.0D, "s", false, BaseType.UINT16));
        RACE_PREDICTIONS_RUN_MESG.addField(new FieldDefinition("race_time_10k", 2, 132, 1.0D, 0.0D, "s", false, BaseType.UINT16));
        RACE_PREDICTIONS_RUN_MESG.addField(new FieldDefinition("race_time_half", 3, 132, 1.0D, 0.0D, "s", false, BaseType.UINT16));
        RACE_PREDICTIONS_RUN_MESG.addField(new FieldDefinition("race_time_marathon", 4, 132, 1.0D, 0.0D, "s", false, BaseType.UINT16));
        // checksum and pad take the numbers 252 and 251, apart from the data fields numbered 0 to
        // 4 and 253.
        RACE_PREDICTIONS_RUN_MESG.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
        RACE_PREDICTIONS_RUN_MESG.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
    }

    /**
     * Creates a new message of type 339 through the registry.
     */
    public RacePredictionsRunMesg() {
        super(MessageRegistry.createMessage(339));
    }

    /**
     * Wraps a Message2 the caller already holds so the typed accessors can read it.
     */
    public RacePredictionsRunMesg(Message2 mesg) {
        super(mesg);
    }

    /**
     * The timestamp is stored as the GarminTime2's seconds. A null argument fails in getSeconds().
     */
    public void setTimestamp(GarminTime2 timestamp) {
        setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * The field is a UINT16, so a prediction fits only between 0 and 65535 seconds, which is just
     * over 18 hours.
     */
    public void setRaceTime10k(Integer raceTime10k) {
        setFieldValue(RACE_TIME_10K, 0, raceTime10k, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The raw value is stored without conversion. It is not run through GarminTime2 like the
     * timestamp.
     */
    public void setLocalTimestamp(Long localTimestamp) {
        setFieldValue(LOCAL_TIMESTAMP, 0, localTimestamp, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The 5k time is stored as given, under the same UINT16 limit as the other race times.
     */
    public void setRaceTime5k(Integer raceTime5k) {
        setFieldValue(RACE_TIME_5K, 0, raceTime5k, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Converts the stored seconds back with timestampToDateTime, the reverse of what setTimestamp
     * stores.
     */
    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns the raw Long written by setLocalTimestamp, with no GarminTime2 conversion.
     */
    public Long getLocalTimestamp() {
        return getFieldLongValue(LOCAL_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns null or the stored seconds as an Integer, exactly as the base getter returns them.
     */
    public Integer getRaceTime10k() {
        return getFieldIntegerValue(RACE_TIME_10K, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getRaceTime5k() {
        return getFieldIntegerValue(RACE_TIME_5K, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getRaceTimeHalf() {
        return getFieldIntegerValue(RACE_TIME_HALF, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getRaceTimeMarathon() {
        return getFieldIntegerValue(RACE_TIME_MARATHON, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The half-marathon setter follows the same pattern as setRaceTime5k and setRaceTime10k.
     */
    public void setRaceTimeHalf(Integer raceTimeHalf) {
        setFieldValue(RACE_TIME_HALF, 0, raceTimeHalf, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The marathon time has the same UINT16 limit of 65535 seconds.
     */
    public void setRaceTimeMarathon(Integer raceTimeMarathon) {
        setFieldValue(RACE_TIME_MARATHON, 0, raceTimeMarathon, FieldDefinition.MAIN_FIELD);
    }
}
