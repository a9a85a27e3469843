/*
 * Receives a list of TestEntity items through accept, the Java shape of a Kotlin suspend function.
 */
package com.garmin.health;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ItemListSink {
    Object accept(final List<TestEntity> testDataMap, final Continuation<? super Unit> continuation);
}
