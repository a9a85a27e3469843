package com.garmin.android.lib.networking.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import com.garmin.health.MeteredStatus;

public final class ConnectivityKt {
   public static final ConnectivityManager getConnectivityManager(Context $this$connectivityManager) {
      return resolveConnectivityManager($this$connectivityManager);
   }

   private static final ConnectivityManager resolveConnectivityManager(Context $this$connectivityManager) {
      Object systemService = $this$connectivityManager.getSystemService("connectivity");
      // Returns null instead of throwing when the service is absent or of another type, so callers
      // must handle null.
      return systemService instanceof ConnectivityManager ? (ConnectivityManager)systemService : null;
   }

   public static final ConnectivityState getConnectivityState(ConnectivityManager $this$connectivityState, Network network) {
      return resolveConnectivityState($this$connectivityState, network);
   }

   private static final ConnectivityState resolveConnectivityState(ConnectivityManager $this$connectivityState, Network network) {
      NetworkInfo activeNetworkInfo = $this$connectivityState.getActiveNetworkInfo();
      ConnectivityState state;
      // A network that is still connecting counts as connected; only a missing or fully down
      // active network yields Disconnected.
      if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
         // A null argument falls back to the active network, so callers may pass null to ask about
         // the current default.
         if (network == null) {
            network = $this$connectivityState.getActiveNetwork();
         }

         MeteredStatus meteredStatus = resolveMeteredState(network != null ? $this$connectivityState.getNetworkCapabilities(network) : null);
         state = new ConnectivityState.Connected(meteredStatus);
      } else {
         state = ConnectivityState.Disconnected.INSTANCE;
      }

      return state;
   }

   public static final MeteredStatus getMeteredState(NetworkCapabilities $this$meteredState) {
      return resolveMeteredState($this$meteredState);
   }

   private static final ConnectivityState getConnectivityState(Context $this$connectivityState, Network network) {
      ConnectivityManager manager = resolveConnectivityManager($this$connectivityState);
      ConnectivityState state;
      // With no manager, the state is reported as Disconnected rather than failing.
      if (manager != null) {
         state = resolveConnectivityState(manager, network);
         if (state != null) {
            return state;
         }
      }

      state = ConnectivityState.Disconnected.INSTANCE;
      return state;
   }

   // 11 = NET_CAPABILITY_NOT_METERED, 25 = NET_CAPABILITY_TEMPORARILY_NOT_METERED
   private static final MeteredStatus resolveMeteredState(NetworkCapabilities $this$meteredState) {
      // Checks run in order, so a network with both capabilities reports NOT_METERED, and a
      // network with neither reports METERED. Null capabilities, when no network could be found,
      // give UNKNOWN rather than a guess.
      return $this$meteredState == null ? MeteredStatus.UNKNOWN
            : $this$meteredState.hasCapability(11) ? MeteredStatus.NOT_METERED
            : $this$meteredState.hasCapability(25) ? MeteredStatus.TEMPORARILY_NOT_METERED : MeteredStatus.METERED;
   }
}
