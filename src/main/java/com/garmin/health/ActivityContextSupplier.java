/*
 * Callback set through setActivityContextSupplier; only Activity results are used.
 */
package com.garmin.health;

import android.content.Context;

public abstract class ActivityContextSupplier {

  public abstract Context retrieveActivityContext();
}
