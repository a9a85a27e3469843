package com.garmin.health;

import android.content.Context;

/**
 * App lifecycle callbacks. Only onLowMemory has a default, which does nothing.
 */
public interface AppLifecycleHook {
   default void onLowMemory(Context applicationContext) {
   }

   void onStart(Context appContext);

   void onStop(Context appContext);

   void onDestroy(Context appContext);
}
