/*
 * Single-method callback that receives a CompletionPayload when an operation completes.
 */
package com.garmin.health;

public interface CompletionCallback4 {
    public void onComplete(CompletionPayload onCompleteData);
}
