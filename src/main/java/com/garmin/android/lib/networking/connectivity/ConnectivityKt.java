/*
 * Turns the device's Android connectivity status into a ConnectivityState. Active network info
 * decides between Connected and the shared Disconnected instance. For a connected network, its
 * capabilities are mapped to a MeteredStatus that Connected carries. The public methods delegate
 * to private helpers.
 */
package com.garmin.android.lib.networking.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import com.garmin.health.MeteredStatus;

public final class ConnectivityKt {
   public static final ConnectivityManager getConnectivityManager(Context context) {
      return resolveConnectivityManager(context);
   }

   private static final ConnectivityManager resolveConnectivityManager(Context context) {
      Object systemService = context.getSystemService("connectivity");
      // The instanceof test yields null both when the service is missing and when it has another
      // type, so callers must handle a null manager.
      return systemService instanceof ConnectivityManager ? (ConnectivityManager)systemService : null;
   }

   public static final ConnectivityState getConnectivityState(ConnectivityManager connectivityManager, Network network) {
      return resolveConnectivityState(connectivityManager, network);
   }

   private static final ConnectivityState resolveConnectivityState(ConnectivityManager connectivityManager, Network network) {
      NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
      ConnectivityState state;
      // A network that is still connecting counts as connected, so no null info or a fully idle
      // network is needed for Disconnected.
      if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
         if (network == null) {
            // With no network given, the metered check falls back to the active network, which may
            // itself be null.
            network = connectivityManager.getActiveNetwork();
         }

         // No network means no capabilities, which resolves to UNKNOWN rather than METERED.
         MeteredStatus meteredStatus = resolveMeteredState(network != null ? connectivityManager.getNetworkCapabilities(network) : null);
         state = new ConnectivityState.Connected(meteredStatus);
      } else {
         state = ConnectivityState.Disconnected.INSTANCE;
      }

      return state;
   }

   public static final MeteredStatus getMeteredState(NetworkCapabilities capabilities) {
      return resolveMeteredState(capabilities);
   }

   private static final ConnectivityState getConnectivityState(Context context, Network network) {
      ConnectivityManager manager = resolveConnectivityManager(context);
      ConnectivityState state;
      // Without a connectivity manager the state defaults to Disconnected.
      if (manager != null) {
         state = resolveConnectivityState(manager, network);
         if (state != null) {
            return state;
         }
      }

      state = ConnectivityState.Disconnected.INSTANCE;
      return state;
   }

   private static final MeteredStatus resolveMeteredState(NetworkCapabilities capabilities) {
      // The checks run in order, so a network with neither not-metered capability falls through to
      // METERED.
      return capabilities == null ? MeteredStatus.UNKNOWN
            : capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) ? MeteredStatus.NOT_METERED
            : capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_TEMPORARILY_NOT_METERED) ? MeteredStatus.TEMPORARILY_NOT_METERED : MeteredStatus.METERED;
   }
}
