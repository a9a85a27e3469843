/*
 * Sends the user's device settings by up to two paths at once: a raw message 5026 for devices that
 * aren't bondable, and the FIT settings through the DeviceStatusHandler for bondable or live-track
 * devices. configure must run first to set the logger, channel and device info, and onMessage must
 * supply the handler before sendDeviceSettings is called. Both requests run as sibling coroutines
 * and are awaited together, and any failure is logged and rethrown as a SessionException.
 */
package com.garmin.health

import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SetDeviceSettingsManager : ConfigAwareHandler {
    companion object {
        // Setting ids written into the settings message 5026
        const val AUTO_UPLOAD_KEY = 6
        const val WEATHER_CONDITIONS_KEY = 7
        const val WEATHER_ALERTS_KEY = 8
    }

    /**
     * configure sets logger, messenger and deviceInfo, and onMessage sets fitHandler; reading any
     * of them before then throws UninitializedPropertyAccessException.
     */
    private lateinit var logger: Logger
    private lateinit var messenger: MessageChannel
    private lateinit var fitHandler: DeviceStatusHandler
    private lateinit var deviceInfo: DeviceConnectionInfo

    override fun disconnect(connectionId: String) {}

    override fun onMessage(fitHandler: DeviceStatusHandler) {
        this.fitHandler = fitHandler
    }

    /**
     * Throws IllegalStateException unless the device info is a DeviceConnectionInfo;
     * sendDeviceSettings needs deviceInfo set, and fitHandler set via onMessage, first.
     */
    override fun configure(deviceInfo: DeviceInfo, messenger: MessageChannel) {
        logger = LoggerFactory.getLogger(GfdiTag.buildTag("SetDeviceSettingsManager", this, deviceInfo.name))
        this.messenger = messenger

        if (deviceInfo is DeviceConnectionInfo) {
            this.deviceInfo = deviceInfo
        } else {
            error("Expected GfdiDeviceInfo")
        }
    }

    override fun getActiveIds(): Set<Int> = emptySet()

    @Throws(SessionException::class)
    suspend fun sendDeviceSettings(
        autoUpload: Boolean,
        weatherConditions: Boolean,
        weatherAlerts: Boolean,
        liveTrackEnabled: Boolean,
        liveTrackAutoStartEnabled: Boolean
    ): Unit = supervisorScope {
        // Only non-bondable devices get the payload built below; bondable ones get an already
        // completed deferred, so the later await returns at once.
        val messageMDRegisterXTest = if (!deviceInfo.isBondable) {
            // Devices that don't use FIT for their config get the settings via message 5026
            val requestBytes = ByteArrayOutputStream()
            // The layout is a leading 3, then for each setting its key, 1, and 0 or 1; e.g.
            // autoUpload on, conditions off and alerts on gives 3,6,1,1,7,1,0,8,1,1. The
            // live-track flags are not part of this message.
            requestBytes.writeUByte(3)
            requestBytes.writeUByte(AUTO_UPLOAD_KEY)
            requestBytes.writeUByte(1)
            requestBytes.writeUByte(if (autoUpload) 1 else 0)

            requestBytes.writeUByte(WEATHER_CONDITIONS_KEY)
            requestBytes.writeUByte(1)
            requestBytes.writeUByte(if (weatherConditions) 1 else 0)

            requestBytes.writeUByte(WEATHER_ALERTS_KEY)
            requestBytes.writeUByte(1)
            requestBytes.writeUByte(if (weatherAlerts) 1 else 0)
            logger.debug(
                "Send settings via 5026: " +
                        "autoUpload=$autoUpload, weatherConditions=$weatherConditions, weatherAlerts=$weatherAlerts"
            )

            val byteArray = requestBytes.toByteArray()
            async {
                messenger.exchange(5026, byteArray)
            }
        } else CompletableDeferred(byteArrayOf())

        // A null profile list counts as empty, and any one of profiles 22 to 25 marks live-track
        // support.
        val supportsLiveTrack = deviceInfo.supportedProfiles.orEmpty().run {
            contains(22) || contains(23) || contains(24) || contains(25)
        }
        // The FIT settings are only sent to devices that use FIT for their config or support live track
        val messageGetBikeBrakesStatus = if (deviceInfo.isBondable || supportsLiveTrack) {
            logger.debug(
                """
                Send settings via 5011/5012
                deviceUsesFitForConfig=${deviceInfo.isBondable}
                supportsLiveTrack=$supportsLiveTrack
                autoUpload=$autoUpload
                liveTrackEnabled=$liveTrackEnabled
                liveTrackAutoStartEnabled=$liveTrackAutoStartEnabled
                weatherCondition=$weatherConditions
                weatherAlerts=$weatherAlerts
            """.trimIndent()
            )

            // The two live-track flags reach the device only by this path; the handler takes
            // weatherAlerts before weatherConditions.
            async {
                fitHandler.sendDeviceSettings(
                    autoUpload,
                    liveTrackEnabled,
                    liveTrackAutoStartEnabled,
                    weatherAlerts,
                    weatherConditions,
                )
            }
        } else CompletableDeferred(Unit)

        // Under supervisorScope a failed request does not by itself cancel its sibling; its
        // exception is rethrown by await, caught here and wrapped.
        try {
            messageMDRegisterXTest.await()
            messageGetBikeBrakesStatus.await()
        } catch (e: Exception) {
            val message = "Failed to send device settings"
            logger.error(message, e)
            throw SessionException(message, e)
        }
    }
}
