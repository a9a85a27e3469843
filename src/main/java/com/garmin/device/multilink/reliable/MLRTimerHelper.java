/*
 * Schedules one-shot tasks on a java.util.Timer. When a task fires, it hands its long value to the
 * native mlrExecuteTimer.
 */
package com.garmin.device.multilink.reliable;

import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MLRTimerHelper {

    private static final Logger LOGGER = LoggerFactory.getLogger("MLRTimerHelper");

    private static void detailedLog(String message) {
        if (MLRInitializer.isDebug()) LOGGER.trace(message);
    }

    /**
     * Returns the scheduled task so the caller can cancel it. It returns null when scheduling
     * fails, for example on a cancelled timer.
     */
    public static TimerTask startTimer(Timer timer, final long timerData, long timeout) {
        try {
            TimerTask newTask = new TimerTask() {
                @Override
                public void run() {
                    mlrExecuteTimer(timerData);
                }
            };
            timer.schedule(newTask, timeout);
            return newTask;
        } catch (Exception e) {
            LOGGER.error("startTimer: failed", e);
            return null;
        }
    }

    public native static void mlrExecuteTimer(long timerDataStructPointer);
}
