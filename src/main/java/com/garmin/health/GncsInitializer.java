/*
 * Sets up notification support for the SDK in two steps. First it optionally starts the GNCS
 * listener service, when the init arguments ask for it and the device qualifies. Then it registers
 * a feature module with the SDK delegate, which supplies GNCS handlers for each device the
 * registry knows by name. Both static methods share only the Context passed in.
 */
package com.garmin.health;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.garmin.android.gncs.GNCSListenerService;
import com.garmin.android.gncs.GNCSListenerServiceConfig;
import com.garmin.health.internal.InitArgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GncsInitializer {


    /**
     * registerGncs runs before the provider is added. The provider is registered even when the
     * notification service is off, so handlers can still be built per device.
     */
    public static void initialize(final Context context, InitArgs initArgs, HealthSdkDelegate deviceInterfaceProxy, final DeviceRegistry3 registry) {
        registerGncs(context, initArgs);
        deviceInterfaceProxy.addHandlerProvider(new FeatureModule() {
            @Override
            public List<ExtensionMessageParser> loadSummaries(DeviceInfo device) {
                return Collections.emptyList();
            }

            @Override
            public List<SensorRegistry> loadDetails(DeviceInfo device) {
                // The lookup is by device name. An unknown name logs and yields no handlers,
                // rather than building handlers for a device the registry has no profile for.
                if (registry.getDeviceByName(device.getName()) == null) {
                    Log.d("GncsInitializer", "Error, Profile Null, Can't Add Handlers");
                    return Collections.emptyList();
                }
                // The factory's result is copied into a new ArrayList owned by the caller.
                return new ArrayList<>(GncsHandlerFactory.createHandlers(device, context));
            }
        });
    }

    private static void registerGncs(final Context context, InitArgs initArgs) {
        // Returns at once when the init arguments do not use the notification service, so nothing
        // GNCS-related is started.
        if (!initArgs.isUsingNotificationService()) {
            return;
        }
        // The service starts on SDK levels above 29 on any device, and on older levels only when
        // the device is not low-RAM. Example: SDK 29 on a low-RAM phone skips it, while SDK 30 on
        // the same phone starts it.
        if (Build.VERSION.SDK_INT > 29
                || !((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).isLowRamDevice()) {
            // App callback that always reports itself as running and ignores stop requests.
            Stoppable stoppable = new Stoppable() {
                @Override
                public boolean isRunning() {return true;}
                @Override
                public void stop() {}
            };
            GNCSListenerServiceConfig.GNCSListenerServiceConfigBuilder gncsBuilder = new GNCSListenerServiceConfig.GNCSListenerServiceConfigBuilder();
            gncsBuilder.setAppContext(context)
                    .setAppCallback(stoppable)
                    .setSmartNotificationsSupported(true)
                    .setMusicControlsSupported(true);
            GNCSListenerService.initialize(gncsBuilder);
            // After the service is initialized, the host app's own package is marked enabled in
            // the GNCS settings.
            GncsSettings.getInstance().updatePackage(new PackageEnablement(context.getPackageName(), true));
        }
    }
}
