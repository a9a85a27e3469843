/*
 * Turns each decoded respiration rate message into stored records. Every message is counted first;
 * only those with both a timestamp and a rate go on. For those, a LoggedRespirationData is built
 * and handed to the data processor unless only raw data is wanted, and a raw ContentValues row is
 * always handed to the raw processor. The retrievers and processors used in onMesg are inherited
 * from BaseLogProcessor.
 */
package com.garmin.health;

import android.content.ContentValues;

import com.garmin.health.customlog.LoggedRespirationData;

import org.slf4j.Logger;

/**
 * Contains saving logic for respiration data: one row per respiration rate message, with the
 * device's status codes (253-255) kept in the raw value.
 */
public class RespirationDataListener extends BaseLogProcessor<LoggedRespirationData> implements RespirationRateMessageListener {

    /**
     * One logger shared by all instances, taken from RespirationListener's companion.
     */
    private static final Logger logger = RespirationListener.Companion.getRespirationLogger();
    private final String macAddress;
    /**
     * When true, only the raw ContentValues row is produced and no LoggedRespirationData object.
     */
    private final boolean onlyRawData;

    public RespirationDataListener(final String mMacAddress, final boolean onlyProduceRawData) {
        macAddress = mMacAddress;
        onlyRawData = onlyProduceRawData;
    }

    /**
     * The MAC address passed to the constructor labels this processor's output.
     */
    @Override
    public String getLabel() {
        return macAddress;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public LoggedRespirationData createObject() {
        return new LoggedRespirationData();
    }

    @Override
    public void onMesg(final RespirationRateMessage mesg) {
        final GarminTime2 timestamp = mesg.getTimestamp();
        final Float respirationRate = mesg.getRespirationRate();
        // Every message is counted, including one without a timestamp, which is then passed as a
        // null time.
        countMesg(mesg, timestamp == null ? null : GarminTimeKt.toEpochSeconds(timestamp));

        // Messages without a timestamp or a rate yield no reading.
        if (timestamp != null && respirationRate != null) {
            // Converted the same way as for the count, so the counted time and the stored time
            // agree.
            long unixTimestamp = GarminTimeKt.toEpochSeconds(timestamp);
            if (!onlyRawData) {
                // A fresh object from the base class retriever, filled by addRespirationLog before
                // processing.
                LoggedRespirationData data = objectRetriever.invoke();
                DataUploader.DataUploaderCompanion.addRespirationLog(data, macAddress, unixTimestamp, respirationRate);
                dataProcessor.invoke(data);
            }
            // The raw row is built whatever onlyRawData says; its three keys name the stored
            // columns.
            ContentValues contentValues = contentValuesRetriever.invoke();
            contentValues.put("mac_address", macAddress);
            contentValues.put("unix_timestamp", unixTimestamp);
            contentValues.put("respiration_value", respirationRate);
            rawDataProcessor.invoke(contentValues);
        }
    }
}
