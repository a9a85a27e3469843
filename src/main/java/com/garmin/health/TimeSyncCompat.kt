package com.garmin.health

import com.garmin.health.StateListener.SyncListener2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * TimeSyncCompat - class for setting current time on a device
 *
 * @param deviceInfo information about this device (required)
 */
class TimeSyncCompat internal constructor(deviceInfo: DeviceInfo, private val settings: CurrentTimeManager?) {
    /**
     * The tag is built with the device name in the position used for a MAC.
     */
    private val logger: Logger = LoggerFactory.getLogger(ObjectTags.buildTagWithMac("GDI#", "SetDeviceSettingsCompat", this, deviceInfo.name))

    /**
     * Start setting the current time.  This is equivalent to syncing the current time.
     *
     * @param listener notified about the result of the sync, may be null.
     */
    fun setCurrentTime(
        listener: SyncListener2?,
    ) {
        logger.debug("setCurrentTime")
        // Runs on GlobalScope, so this call returns at once and the work is not cancelled with any
        // caller scope.
        GlobalScope.launch {
            try {
                // With null settings nothing is sent and the listener is never called.
                settings?.run {
                    sendTimeSync()
                    listener?.onEnd()
                }
            } catch (e: ConnectionException) {
                logger.warn("Sync time failed", e)
                // On a ConnectionException the listener receives onBegin rather than onEnd;
                // other exception types propagate from the coroutine.
                listener?.onBegin()
            }
        }
    }
}
