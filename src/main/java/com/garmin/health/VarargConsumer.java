/*
 * Generic callback that takes any number of values of type T in a single call.
 */
package com.garmin.health;

public interface VarargConsumer<T> {
    void accept(T... values);
}
