package com.garmin.health;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * An AsyncAction is an action that is taken in a non-blocking asynchronous manner.
 */
public interface AsyncAction {

    /**
     * @return boolean value as to whether or not the action is ready to be executed
     */
    Object isReady(Continuation<? super Boolean> continuation);

    /**
     * Executes the action.
     */
    Object execute(Continuation<? super Unit> continuation);
}
