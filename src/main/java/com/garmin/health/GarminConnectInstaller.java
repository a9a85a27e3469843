/*
 * Turns the presence of one app package into start and stop calls on registered Startable
 * listeners. startWatching registers a receiver for package added and removed broadcasts and then
 * reports the current state. stopWatching unregisters the receiver and reports the state again. In
 * between, the receiver reports each add or remove of that package. The listener list, lock and
 * receiver are static, so all callers share one watcher.
 */
package com.garmin.health;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class GarminConnectInstaller {
   /**
    * addListener and addStateListener both add here, and the copy-on-write list lets listeners be
    * added while a notification walks it.
    */
   private static final List<Startable> listeners = new CopyOnWriteArrayList<>();
   private static final byte[] lock = new byte[0];
   private static GarminConnectInstaller.PackageChangeReceiver receiver;

   static void addListener(Startable listener) {
      listeners.add(listener);
   }

   static void startWatching(Context context) {
      IntentFilter filter = new IntentFilter();
      filter.addAction("android.intent.action.PACKAGE_ADDED");
      filter.addAction("android.intent.action.PACKAGE_REMOVED");
      filter.addDataScheme("package");
      receiver = new GarminConnectInstaller.PackageChangeReceiver();
      // Broadcasts are delivered on the calling thread's Looper, so startWatching must run on a
      // thread that has one.
      context.registerReceiver(receiver, filter, null, new Handler(Looper.myLooper()));
      Log.d("GarminConnectWatcher", "Started listening for GCM state");
      boolean isGcmInstalled = isInstalled(context);
      notifyListeners(isGcmInstalled);
   }

   static void stopWatching(Context context) {
      // This must follow startWatching, because Android throws IllegalArgumentException when
      // unregistering a receiver that is not registered.
      context.unregisterReceiver(receiver);
      Log.d("GarminConnectWatcher", "Stopped listening for GCM state");
      boolean isGcmInstalled = isInstalled(context);
      notifyListeners(isGcmInstalled);
   }

   static boolean isInstalled(Context context) {
      boolean isGcmInstalled = false;

      try {
         PackageInfo pkg = context.getPackageManager().getPackageInfo("com.garmin.android.apps.connectmobile", 0);
         if (pkg != null) {
            isGcmInstalled = true;
         }

         Log.d("GarminConnectWatcher", String.format("Garmin Connect Mobile is%s installed.", isGcmInstalled ? "" : " not"));
      } catch (PackageManager.NameNotFoundException e) {
         Log.d("GarminConnectWatcher", "Garmin Connect Mobile is not installed.");
      }

      return isGcmInstalled;
   }

   private static void notifyListeners(boolean isGcmInstalled) {
      // Holding the lock keeps start and stop rounds from the watch methods and from the receiver
      // from interleaving.
      synchronized(lock) {
         for(Startable listener : listeners) {
            if (isGcmInstalled) {
               listener.start();
            } else {
               listener.stop();
            }
         }

      }
   }

   static void addStateListener(Startable listener) {
      listeners.add(listener);
   }

   private static class PackageChangeReceiver extends BroadcastReceiver {
      @Override
      public void onReceive(Context context, Intent intent) {
         String pkg = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
         // Any action other than PACKAGE_ADDED counts as a removal, and broadcasts for other
         // packages are ignored. An app update arrives as a removal followed by an addition, so
         // listeners see stop and then start.
         boolean isGcmInstalled = intent.getAction().equals("android.intent.action.PACKAGE_ADDED");
         if (Objects.equals(pkg, "com.garmin.android.apps.connectmobile")) {
            GarminConnectInstaller.notifyListeners(isGcmInstalled);
         }

      }
   }
}
