/*
 * Turns each incoming BBI message into per-beat records. It rebuilds an absolute millisecond
 * timestamp for every beat from the message time, its offset and the per-beat deltas. It drops
 * null or zero beats and beats not later than the previous message's end time. For each kept beat
 * it emits a raw ContentValues row, plus a LoggedBBIData object unless raw-only mode is set. The
 * only state kept between calls is the running timestamp reached at the end of the previous
 * message.
 */
package com.garmin.health;

import android.content.ContentValues;

import com.garmin.health.customlog.LoggedBBIData;

import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;

public class BbiLogger extends BaseLogProcessor<LoggedBBIData> implements BbiMessageListener {

    private static final Logger LOG = LoggerProvider.getLogger("wk0");
    private final int INVALID_BBI = Integer.decode("0x00");   // 0x00 is an invalid bbi value
    private final String macAddress;
    private final boolean onlyProduceRawData;
    /**
     * Running timestamp of the beat being processed; it is set afresh from each message before
     * use, so its initial Long.MIN_VALUE is never compared.
     */
    private final AtomicLong currentTimestampMs = new AtomicLong(Long.MIN_VALUE);
    /**
     * End timestamp of the previous message; starting at -1 lets any non-negative first timestamp
     * pass the check below.
     */
    private long lastLoggedTimestampMs = -1L;

    public BbiLogger(final String macAddress, final boolean onlyProduceRawData) {
        this.macAddress = macAddress;
        this.onlyProduceRawData = onlyProduceRawData;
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
    public LoggedBBIData createObject() {
        return new LoggedBBIData();
    }

    @Override
    public void onEvent(final BbiMessage mesg) {
        countMesg(mesg, GarminTimeKt.toEpochSeconds(mesg.getTimestamp()));
        ContentValues rawCv;
        // Example: a message time of 1,000,000 ms with an offset of 250 gives 1,000,250 for the
        // first beat.
        long timestamp = GarminTimeKt.toEpochMillis(mesg.getTimestamp()) + mesg.getTimeOffset().intValue();
        currentTimestampMs.set(timestamp);

        for (int i = 0; i < mesg.getBbiCount(); i++) {
            if (i > 0) {
                // Delta 0 is never read; with deltas of 800 and 810 at indexes 1 and 2, the beats
                // land at 1,001,050 and 1,001,860.
                currentTimestampMs.addAndGet(mesg.getTimeDeltas()[i].intValue());
            }
            // Zero and invalid entries are skipped after adding their time delta, so the next
            // valid beat's timestamp still includes the skipped interval.
            if (mesg.getBbi(i) == null || mesg.getBbi(i).intValue() == INVALID_BBI) {
                continue;
            }

            // Ensure this timestamp is later than the last one
            if (currentTimestampMs.get() > lastLoggedTimestampMs) {
                // Raw-only mode skips the LoggedBBIData path, but the raw row below is still
                // written.
                if (!onlyProduceRawData) {
                    final LoggedBBIData bbiLog = objectRetriever.invoke();
                    DataUploader.DataUploaderCompanion.addBbiLog(bbiLog, macAddress, currentTimestampMs.get(), mesg.getBbi(i).intValue());
                    dataProcessor.invoke(bbiLog);
                }

                // Raw data row
                rawCv = contentValuesRetriever.invoke();
                rawCv.put("mac_address", macAddress);
                rawCv.put("unix_timestamp_ms", Long.valueOf(currentTimestampMs.get()));
                rawCv.put("bbi", mesg.getBbi(i));
                rawDataProcessor.invoke(rawCv);
            }
        }
        // Taken after the loop, so it holds the last beat's time even when that beat was skipped
        // as invalid or too early; it can also move backwards if a message ends earlier than the
        // previous one.
        lastLoggedTimestampMs = currentTimestampMs.get();
    }

}
