package com.garmin.health;

import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface PendingOperation {
    void cancel();

    Long getDeadline();

    int getPriority();

    UUID getUuid();

    /**
     * Kotlin suspend function seen from Java: takes a Continuation and may return a suspension
     * marker instead of a result.
     */
    Object await(Continuation<? super Unit> continuation) throws RequestException3;

    /**
     * The listener takes two Long values and returns Unit.
     */
    void setCompletionListener(Function2<? super Long, ? super Long, Unit> listener);

    Object setPriorityAsync(int priority, Continuation<? super Unit> continuation) throws RequestException3;

    Object start(Continuation<? super Unit> continuation);
}
