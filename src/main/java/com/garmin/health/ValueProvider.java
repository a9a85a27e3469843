package com.garmin.health;

/**
 * Supplies a value of type T on each call to get.
 */
public interface ValueProvider<T>  {
    T get();
}
