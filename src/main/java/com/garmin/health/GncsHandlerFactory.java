package com.garmin.health;

import android.content.Context;

import com.garmin.android.gncs.GNCSListenerService;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Creates the GNCS handlers for a device.
 */
public final class GncsHandlerFactory {

    private static final String LOG_PREFIX = "GncsGdiHelper: ";
    private static final byte[] LOCK = new byte[0];
    private static DeviceDetailsListener sharedListener;

    /**
     * Creates handler(s) for handling notifications.
     *
     * @return Collection of handlers, which may be empty but will not be null.
     */
    public static Collection<SensorRegistry> createHandlers(DeviceInfo device, Context context) {
        // Checked first, so unsupported devices never register the shared listener.
        if (!GNCSListenerService.isDeviceSupported(context)) {
            Log.warn(LOG_PREFIX + "handler(s) not created, GNCS cannot be initialized due to system limit");
            return new ArrayList<>(0);
        }

        boolean hasSmartNotifications = SmartNotificationsConfig.isInitialized();
        boolean hasMusicControls = MusicConfig.isInitialized();

        String logMessage = "smartNotifications[" + hasSmartNotifications + "], musicControls["
                + hasMusicControls + "]";

        // Neither feature initialized means nothing to handle, so an empty list is returned
        // instead of null.
        if (!hasSmartNotifications && !hasMusicControls) {
            Log.warn(LOG_PREFIX + logMessage);
            return new ArrayList<>(0);
        }

        // One slot per handler type
        ArrayList<SensorRegistry> list = new ArrayList<>(2);
        // The application context is held by the handlers and the GdiClient, so an Activity
        // context would be kept alive past its lifecycle.
        context = context.getApplicationContext();

        // Set up a shared listener if not already set
        if (hasSmartNotifications) {
            // One DeviceDetailsListener is shared by every device; the lock keeps concurrent calls
            // from registering it twice. It is never removed here.
            synchronized (LOCK) {
                if (sharedListener == null) {
                    sharedListener = new DeviceDetailsListener();
                    DeviceManager2.getInstance(context).getDeviceManager().addCallback(sharedListener);
                }
            }
            SmartNotificationHandler n = new SmartNotificationHandler(device, context);
            list.add(n);
        }

        if (hasMusicControls) {
            SensorRegistry n = new MusicControlHandler(device);
            list.add(n);
        }

        Log.info(LOG_PREFIX + logMessage);
        return list;
    }
}
