/*
 * Fetches a string as a suspending call through a Continuation; reset is separate.
 */
package com.garmin.health;

import kotlin.coroutines.Continuation;

public interface StringFetcher
{
    Object fetchString(Continuation<? super String> $completion);
    void reset();
}
