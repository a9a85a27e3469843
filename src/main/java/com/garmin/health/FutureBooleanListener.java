package com.garmin.health;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Gives the result as a future, so the answer may arrive after the call returns.
 */
public interface FutureBooleanListener {


    /*
    * Receives the future result of the operation.
    */
    void onResult(ListenableFuture<Boolean> isSupported);

}
