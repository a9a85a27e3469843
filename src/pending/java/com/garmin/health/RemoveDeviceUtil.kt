/*
 * Removes a paired device by name and optional id. It sends a request through the manager's
 * callbacks, reports the connection as lost, removes the device from the device delegate and then
 * waits on the app delegate. The work runs in a private IO scope. The suspending caller waits on a
 * deferred that returns the result or the failure.
 */
package com.garmin.health

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

object RemoveDeviceUtil {
    private const val LOG_TAG = "RemoveDeviceUtil"
    private val logger by lazy { LoggerFactory.getLogger(DeviceSetupManager.buildTag(LOG_TAG)) }

    /**
     * SupervisorJob keeps one failed removal from cancelling the scope, so later removals can
     * still launch in it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineName(LOG_TAG))
    private val helper by lazy { JobMutex() }

    suspend fun removeDevice(deviceName: String, deviceId: Long?) {
        // Calling this before the shared manager is initialized throws IllegalStateException and
        // removes nothing.
        if (DeviceSetupManager.instance.isInitialized) {
            removeDeviceWith(DeviceSetupManager.instance, deviceName, deviceId)
        } else {
            throw IllegalStateException("SetupHelper not initialized")
        }
    }

    suspend fun removeDeviceWith(manager: DeviceSetupManager, deviceName: String, deviceId: Long?) {
        helper.withLock {
            CompletableDeferred<Unit>().also { deferred ->
                scope.launch(Dispatchers.IO) {
                    try {
                        logger.info("removeDevice ${deviceId}, ${deviceName}")
                        manager.callbacks?.let { callbacks ->
                            callbacks.sendRequest(deviceName, deviceId)
                            logger.debug("device ${deviceId}, ${deviceName} unregistered")
                        }
                        manager.deviceDelegate.connection?.onConnectionLost(deviceName)
                        manager.deviceDelegate.remove(deviceName)
                        manager.appDelegate.waitForConnection(deviceName, deviceId)
                        logger.info("removeDevice complete ${deviceId}, ${deviceName}")
                        deferred.complete(Unit)
                    } catch (e: Throwable) {
                        logger.error("removeDevice ${deviceId}, ${deviceName} failed: ${e.message}", e)
                        deferred.completeExceptionally(e)
                    }
                }
                // Suspends inside withLock until the launched job finishes; an exception from the
                // job is rethrown here to the caller.
                deferred.await()
            }
        }
    }
}
