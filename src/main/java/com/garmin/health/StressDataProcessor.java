/*
 * Expands each stress message into per-sample records. Starting at the message timestamp, it walks
 * the stress array and advances the time by the sample interval per slot, stopping at the end
 * marker or the array's end. Each non-null sample becomes a raw row and, unless onlyRawData is
 * set, also a LoggedStressData record. Messages without a timestamp or with an invalid interval
 * are counted but yield no samples.
 */
package com.garmin.health;

import android.content.ContentValues;

import com.garmin.health.customlog.LoggedStressData;

import org.slf4j.Logger;

/**
 * Turns stress messages into LoggedStressData records and raw database rows.
 */
public class StressDataProcessor extends BaseLogProcessor<LoggedStressData> implements DetailLevelListener {
    private static final Logger LOG = LoggerProvider.getLogger("ol0");
    private final byte END_MARKER = Byte.decode("-#10");

    private final String macAddress;
    private final boolean onlyRawData;

    public StressDataProcessor(String macAddress, boolean onlyRawData) {
        this.macAddress = macAddress;
        this.onlyRawData = onlyRawData;
    }

    @Override
    public String getLabel() {
        return macAddress;
    }

    @Override
    public Logger getLogger() {
        return LOG;
    }

    @Override
    public LoggedStressData createObject() {
        return new LoggedStressData();
    }

    @Override
    public void onUpdate(StressMesg mesg) {
        // Every message is counted, with its time in epoch seconds or null, before any validity
        // check.
        countMesg(mesg, mesg.getTimestamp() == null ? null : Long.valueOf(GarminTimeKt.toEpochSeconds(mesg.getTimestamp())));

        GarminTime2 startTime = mesg.getTimestamp();
        int sampleRateSeconds = mesg.getSampleInterval();
        // The int interval is compared to the float form of the invalid-number constant.
        if( (startTime != null) && (sampleRateSeconds != Constants.INVALID_NUMBER.floatValue())) {
            long startTimeSeconds = GarminTimeKt.toEpochSeconds(startTime);
            Byte stressScore;

            int i = 0;
            // Samples are one interval apart; the end marker stops the run.
            while( (i < mesg.getStressCount()) && (((stressScore = mesg.getStress(i)) == null) || (stressScore.byteValue() != END_MARKER))) {
                // An invalid sample keeps its place: nothing is written, and the time moves on.
                if (stressScore == null) {
                    startTimeSeconds += sampleRateSeconds;
                    ++i;
                    continue;
                }

                if (!onlyRawData) {
                    LoggedStressData stressData = objectRetriever.invoke();
                    DataUploader.DataUploaderCompanion
                            .addStressLog(stressData, macAddress, startTimeSeconds,
                                    stressScore.byteValue());
                    dataProcessor.invoke(stressData);
                }

                ContentValues contentValues = contentValuesRetriever.invoke();
                contentValues.put("mac_address", macAddress);
                contentValues.put("unix_timestamp", Long.valueOf(startTimeSeconds));
                contentValues.put("stress_score", stressScore);
                // The raw row is sent whatever onlyRawData holds.
                rawDataProcessor.invoke(contentValues);

                // With a start of 1,000 s and an interval of 60 s, samples land at 1,000, 1,060,
                // 1,120 and so on, with null slots included.
                startTimeSeconds += sampleRateSeconds;
                ++i;
            }
        }
    }

}
