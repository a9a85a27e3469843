/*
 * Base for commands that hand values of type T to onValue and report start and end times; every
 * other hook is a no-op until a subclass overrides it.
 */
package com.garmin.health;

import java.util.TimeZone;
import java.util.function.Consumer;

public abstract class AsyncCommand<T> {
    public void execute(FitDispatcher fitDispatcher) {
    }

    public void executeWithCallback(FitDispatcher fitDispatcher, Consumer<Void> consumer) {
        // Never calls the consumer; this default only runs execute.
        execute(fitDispatcher);
    }

    public abstract Long getEndTime();

    public abstract Long getStartTime();

    public abstract void onValue(T value);

    public void setDelay(long delay) {
    }

    public void setTimeZone(TimeZone timeZone) {
    }

    public void start() {
    }
}
