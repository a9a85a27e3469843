package com.garmin.health;

import kotlin.jvm.functions.Function1;

/**
 * Describes a numbered, named field and the converter that matches it against device info.
 */
public interface FieldDescriptor {
   long getNumber();

   String getName();

   Function1<BluetoothDeviceInfo, MatchResult> getConverter();
}
