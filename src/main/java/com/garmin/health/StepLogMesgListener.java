/*
 * Has a single abstract method, so a lambda can serve as the StepLogMesg callback.
 */
package com.garmin.health;

/**
 * Callback for each decoded StepLogMesg.
 */
public interface StepLogMesgListener {
    void processMessage(StepLogMesg mesg);
}
