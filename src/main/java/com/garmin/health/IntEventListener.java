package com.garmin.health;

/**
 * An event listener for integer events
 */
public interface IntEventListener {

    /**
     * Called with the progress of the event.
     *
     * @param progress the progress value
     */
    void onProgress(int progress);

    /**
     * Called after this event has been completed.
     *
     * @param errorCode  the event result
     */
    void onComplete(int errorCode);
}
