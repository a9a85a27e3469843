/*
 * Turns step-log messages for one device into per-interval step counts by taking the difference
 * between each cumulative step total and the previous reading. The interval field chooses the
 * path. A start-flag message sets the starting total and timestamp. A step message emits one
 * delta, and a 60-second message emits one delta for each entry in its list of totals. Every delta
 * goes to rawDataProcessor, and also to dataProcessor unless onlyProduceRawData is set. Messages
 * must arrive in time order, because each one is measured against the state the previous one left.
 */
package com.garmin.health;

import android.content.ContentValues;

import com.garmin.health.customlog.LoggedStepData;

import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;

public class StepLogProcessor extends BaseLogProcessor<LoggedStepData> implements StepLogMesgListener {

    private static final Logger LOG = LoggerProvider.getLogger("ml0");

    private final String macAddress;
    private final boolean onlyProduceRawData;


    private final long UNSET_STEPS = Long.decode("0xFFFFFFF0");
    private final int START_FLAG_VALUE = Integer.decode("0xFFF0") - 1;
    private final int STEP_MESG_VALUE = Integer.decode("0xFFF0") - 2;
    /**
     * These hold the last cumulative total and its epoch-second timestamp; they start as
     * UNSET_STEPS and -1 until a start-flag message or a processed entry replaces them.
     */
    private AtomicLong lastSteps = new AtomicLong(UNSET_STEPS);
    private AtomicLong lastTimestamp = new AtomicLong(-1);

    public StepLogProcessor(String macAddress, boolean onlyProduceRawData) {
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
    public LoggedStepData createObject() {
        return new LoggedStepData();
    }

    @Override
    public void processMessage(StepLogMesg mesg) {
        countMesg(mesg, GarminTimeKt.toEpochSeconds(mesg.getTimestamp()));

        if (mesg.getInterval() == START_FLAG_VALUE) {
            long ts = GarminTimeKt.toEpochSeconds(mesg.getTimestamp());
            LOG.debug("Start flag set, file starting at {} with {} steps", ts, mesg.getSteps(0));
            this.lastSteps.set(mesg.getSteps(0));
            this.lastTimestamp.set(ts);
        } else if (mesg.getInterval() == STEP_MESG_VALUE) {
            // For example, a last total of 1000 at t=600 and this message's 1040 at t=630 give 40
            // steps over 30 seconds, recorded at t=600, the start of the span.
            int steps = (int) (mesg.getSteps(0) - this.lastSteps.get());
            int seconds = (int) (GarminTimeKt.toEpochSeconds(mesg.getTimestamp()) - this.lastTimestamp.get());
            long meanTs = this.lastTimestamp.get();
            // State moves forward before validation, so a rejected message still becomes the
            // baseline for the next one.
            this.lastSteps.set(mesg.getSteps(0));
            this.lastTimestamp.set(GarminTimeKt.toEpochSeconds(mesg.getTimestamp()));
            // Negative step or time deltas, or spans over 60 seconds, are logged and dropped, and
            // nothing is emitted for them.
            if (steps < 0 || seconds < 0 || seconds > 60) {
                LOG.debug(String.format("Some problem occurred in processing logging steps: [steps=%d, interval=%d, timestamp=%d]", steps, seconds, meanTs));
                return;
            }
            if (!onlyProduceRawData) {
                LoggedStepData stepsData = objectRetriever.invoke();
                DataUploader.DataUploaderCompanion.addStepLog(stepsData, macAddress, meanTs, steps, mesg.getSteps(0), seconds);
                dataProcessor.invoke(stepsData);
            }

            ContentValues stepsRawData = contentValuesRetriever.invoke();
            stepsRawData.put("mac_address", macAddress);
            stepsRawData.put("unix_timestamp", meanTs);
            stepsRawData.put("step_count", (long) steps);
            stepsRawData.put("total_steps", mesg.getSteps(0));
            stepsRawData.put("duration_sec", seconds);
            rawDataProcessor.invoke(stepsRawData);
        } else if (mesg.getInterval() == 60) {
            mesg.getTimestamp();
            for (int i = 0; i < mesg.getNumValues(); i++) {
                if (mesg.getSteps(i) == null) {
                    // An invalid entry is skipped: a gap in the list
                    continue;
                }
                // getSteps returns a boxed value here, so == unboxes it and compares by value.
                if (mesg.getSteps(i) == UNSET_STEPS) {
                    // An unset entry ends the list
                    return;
                }
                long meanTs = this.lastTimestamp.get();
                // Each entry's time is the message timestamp plus i times 60, so entry 2 of a
                // message at t=1200 is at t=1320.
                long curTs = GarminTimeKt.toEpochSeconds(mesg.getTimestamp()) + i * mesg.getInterval();

                try {
                    int stepsTaken = (int) (mesg.getSteps(i) - this.lastSteps.get());
                    long duration = curTs - meanTs;

                    // Throwing sends the entry to the catch below, which logs it, while the
                    // finally still moves the baseline to this entry.
                    if (stepsTaken < 0 || duration < 0 || duration > 60) {
                        throw new RuntimeException(String.format("Some problem occurred in processing logging steps: [steps=%d, interval=%d, timestamp=%d]", stepsTaken, duration, lastTimestamp.get()));

                    }
                    // From the second entry on, the gap must be exactly the reported interval; the
                    // first entry may span less, measured from the last reading of the previous
                    // message.
                    if (i > 0 && duration != mesg.getInterval()) {
                        throw new RuntimeException(
                                String.format(
                                        "Processing interval should match reported value. [intervalDuration=%d, processingInterval=%d",
                                        duration,
                                        mesg.getInterval()
                                )
                        );
                    }

                    if (!onlyProduceRawData) {
                        LoggedStepData stepsData = objectRetriever.invoke();
                        DataUploader.DataUploaderCompanion.addStepLog(
                                stepsData,
                                macAddress,
                                meanTs,
                                stepsTaken,
                                mesg.getSteps(i),
                                (int) duration
                        );
                        dataProcessor.invoke(stepsData);
                    }

                    ContentValues stepsRawData = contentValuesRetriever.invoke();
                    stepsRawData.put("mac_address", macAddress);
                    stepsRawData.put("unix_timestamp", meanTs);
                    stepsRawData.put("step_count", (long) stepsTaken);
                    stepsRawData.put("total_steps", mesg.getSteps(i));
                    stepsRawData.put("duration_sec", (int) duration);
                    rawDataProcessor.invoke(stepsRawData);
                } catch (Throwable t) {
                    LOG.debug(String.format("Step Log Failure: [%s]", t.getMessage()));
                } finally {
                    // Runs for emitted, rejected and failed entries alike, so each entry becomes
                    // the baseline for the next even when its own delta was thrown away.
                    this.lastSteps.set(mesg.getSteps(i));
                    this.lastTimestamp.set(curTs);
                }
            }
        } else {
            // Any other interval is logged, and the message is otherwise ignored, leaving the
            // saved state unchanged.
            LOG.debug(String.format("Logging step processing interval is invalid: [value=%d]", mesg.getInterval()));
        }
    }
}
