package com.garmin.health;

import android.content.Context;

/**
 * App lifecycle callbacks. Only onInit has a default, which does nothing.
 */
public interface AppLifecycleHook {
   default void onInit(Context applicationContext) {
   }

   void onStart(Context appContext);

   void onStop(Context appContext);

   void onDestroy(Context appContext);
}
