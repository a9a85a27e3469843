/*
 * Extends ProfileCallback2 with a support check for a DeviceProfile and a call that takes a
 * message and a Kotlin action.
 */
package com.garmin.health;

import com.garmin.device.datatypes.DeviceProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ProfileHandler extends ProfileCallback2 {
   boolean isSupported(DeviceProfile profile);

   void promptAndRun(String message, Function0<Unit> action);
}
