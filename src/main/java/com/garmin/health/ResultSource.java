/*
 * Generic contract whose setListener takes an ObservableTask parameterised by T or a subtype.
 */
package com.garmin.health;

public interface ResultSource<T> {
    void setListener(ObservableTask<? extends T> listeners);
}
