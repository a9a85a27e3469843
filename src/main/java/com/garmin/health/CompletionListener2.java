package com.garmin.health;

/**
 * Listener for command completion result
 */
public interface CompletionListener2 {


    /**
     * Callback function that receives the completion status
     * @param status Result object
     */
    void onCompletion(UiCommentMessage status);
}
