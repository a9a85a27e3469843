/*
 * Turns each SpO2 message into one row per reading, spacing the readings in time from the message
 * timestamp in steps of the message interval. Each accepted reading becomes a raw content-values
 * row keyed by MAC address. Unless only raw data is wanted, it also becomes a typed log object
 * handed to the data processor. The object, row and processor hooks come from BaseLogProcessor.
 */
package com.garmin.health;

import android.content.ContentValues;

import com.garmin.health.customlog.LoggedSpo2Data;

import org.slf4j.Logger;

/**
 * Contains saving logic for SpO2 data.
 *
 */
public class Spo2MessageHandler extends BaseLogProcessor<LoggedSpo2Data> implements Spo2Listener {

    private static final Logger logger = LoggerProvider.getLogger("jl0");
    private final String macAddress;
    /**
     * Integer.decode reads the hex literal, giving 240.
     */
    private final int invalidPulseValue = Integer.decode("0xF0");

    /**
     * When true, typed log objects are not built; raw rows are still written.
     */
    private final boolean onlyRawData;

    public Spo2MessageHandler(final String mMacAddress, final boolean onlyProduceRawData) {
        macAddress = mMacAddress;
        onlyRawData = onlyProduceRawData;
    }

    @Override
    public String getLabel() {
        return macAddress;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public LoggedSpo2Data createObject() {
        return new LoggedSpo2Data();
    }

    @Override
    public void processMessage(final Spo2Mesg mesg) {

        // The message is counted before it is checked, so a message without a timestamp is still
        // counted, with a null time.
        countMesg(mesg, mesg.getTimestamp() == null ? null : GarminTimeKt.toEpochSeconds(mesg.getTimestamp()));

        final GarminTime2 timestamp = mesg.getTimestamp();
        final int intervalSeconds = mesg.getInterval();

        // A message without a timestamp, or with the invalid interval, produces no rows.
        if (timestamp != null && intervalSeconds != Constants.INVALID_SPO2_INTERVAL.floatValue()) {
            long unixTimestamp = GarminTimeKt.toEpochSeconds(timestamp);
            // Example: timestamp T, interval 30 and readings 95, null, 97, 240, 98 give rows at T
            // and T+60. The null reading advances time by 30, and 240 stops the loop, so 98 is
            // never read.
            for (int i = 0; i < mesg.getNumPulseOx(); i++) {
                Short pulseOx = mesg.getPulseOx(i);
                if (pulseOx == null) {
                    // An invalid reading is left out and keeps its place
                    unixTimestamp += intervalSeconds;
                    continue;
                }
                if (pulseOx == (short) invalidPulseValue) {
                    break; // 0xF0 ends the readings
                }
                if (!onlyRawData) {
                    LoggedSpo2Data data = objectRetriever.invoke();
                    DataUploader.DataUploaderCompanion.addSpo2Log(data, macAddress, unixTimestamp, pulseOx);
                    dataProcessor.invoke(data);
                }
                ContentValues contentValues = contentValuesRetriever.invoke();
                contentValues.put("mac_address", macAddress);
                contentValues.put("unix_timestamp", unixTimestamp);
                // Stored as an Integer in the pulse_ox column.
                contentValues.put("pulse_ox", Integer.valueOf(pulseOx));
                rawDataProcessor.invoke(contentValues);

                unixTimestamp += intervalSeconds;
            }
        }
    }
}
