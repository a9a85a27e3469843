/*
 * Starts SDK initialization from the collected InitializationArgs, passing only their context and
 * license to GarminHealth.initialize and returning its future to the receiver's chain.
 */
package com.garmin.health.component;

import com.garmin.health.GarminHealth;
import com.garmin.health.GarminHealthInitializationException;
import com.google.common.util.concurrent.ListenableFuture;

final class SdkInitializer {

    public static ListenableFuture<Boolean> initializeSdk(
        HealthSdkLifecycleReceiver.InitializationArgs args)
        throws GarminHealthInitializationException {
        return GarminHealth.initialize(args.context, args.license);
    }

}
