package com.garmin.health;

import android.content.Context;

import java.util.function.Consumer;

/**
 * Class representing a task scheduler, used to start a task at a requested delay.
 */
public interface TaskScheduler {

    /**
     * Start the task with the given params.
     * @param context the current context
     * @param source The source of the request.
     * @param mcsId The identifier.
     * @param timeout The time to complete in milliseconds.
     * @param onFail Callback receiving a boolean result.
     * @param taskScheduler The task scheduler responsible for this job.
     * @return the started task
     */
    ScheduledTask start(Context context, RequestSource source, String mcsId, long timeout, Consumer<Boolean> onFail, TaskScheduler taskScheduler);

    /**
     * Schedule a task
     * @param mcsId The identifier.
     * @param timeout The time to complete in milliseconds.
     */
    void schedule(String mcsId, long timeout);

    /**
     * Cancel a scheduled task
     * @param mcsId The identifier.
     */
    void cancel(String mcsId);

    /**
     * Whether or not the operation with mcsId is currently running.
     * @param mcsId The identifier.
     */
    boolean isRunning(String mcsId);
}
