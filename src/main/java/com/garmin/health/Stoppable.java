package com.garmin.health;

/**
 * Something that can be stopped and queried for whether it is running.
 */
public interface Stoppable
{
    /**
     * Stops the execution.
     */
    public void stop();

    /**
     * Returns true if currently running, false otherwise.
     *
     * @return true if currently running, false otherwise.
     */
    public boolean isRunning();
}
