/*
 * Listens for broadcasts saying that the Garmin Health service binding or its process has died. It
 * logs the event and asks the GarminManager singleton to initialize again with the receiving
 * context. INTENT_FILTER lists the two handled actions for registration.
 */
package org.lornevex.tech.sigma_android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.garmin.health.GarminHealthInitializationException;

import java.util.Arrays;

import org.lornevex.tech.sigma_android.sensors.managers.GarminManager;

import timber.log.Timber;

public class GarminHealthServiceReceiver extends BroadcastReceiver {

    /**
     * Filter to pass when registering this receiver; it matches exactly the two actions handled in
     * onReceive.
     */
    public static final IntentFilter INTENT_FILTER;

    static {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garmin.health.ACTION_SERVICE_BINDING_DIED");
        filter.addAction("com.garmin.health.ACTION_SERVICE_PROCESS_DIED");
        INTENT_FILTER = new IntentFilter(filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Guards the switch, because switching on a null String throws NullPointerException.
        if (null != intent.getAction()) {
            switch (intent.getAction()) {
                case "com.garmin.health.ACTION_SERVICE_BINDING_DIED":
                    Timber.e("Garmin Health service binding died unexpectedly.");
                    try {
                        GarminManager.INSTANCE.initialize(context);
                    } catch (GarminHealthInitializationException e) {
                        Timber.e("Error initializing SDK %s", e.getMessage());
                    }
                    break;
                case "com.garmin.health.ACTION_SERVICE_PROCESS_DIED":
                    Timber.e("Garmin Health service process died unexpectedly.");
                    try {
                        GarminManager.INSTANCE.initialize(context);
                    } catch (Exception e) {
                        Timber.e("Error restarting Garmin Service: %s",  e.getMessage());
                        Timber.e(Arrays.toString(e.getStackTrace()));
                    }
                    break;
            }
        }
    }
}
