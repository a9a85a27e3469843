package com.garmin.health

import com.garmin.health.customlog.AccelerometerConfiguration
import com.garmin.health.customlog.ActigraphyConfiguration
import com.garmin.health.customlog.LoggingConfiguration
import com.garmin.health.customlog.LoggingError
import com.garmin.health.customlog.LoggingType
import com.garmin.health.customlog.ZeroCrossingConfiguration
import com.garmin.health.settings.ConnectIqItem
import com.garmin.health.settings.SupportStatus
import com.garmin.health.sync.SyncCompletion
import com.google.common.util.concurrent.ListenableFuture

/**
 * Read-only view of a paired device, plus asynchronous configuration calls. Support-status methods
 * report whether a feature is available, and the matching operations return futures or call
 * completion blocks carrying GarminHealthResult.
 */
interface CoreDevice : MarkerInterface {
    /**
     * The model of this device.
     */
    fun model(): DeviceModel

    /**
     * Friendly name of this [Device].
     */
    fun friendlyName(): String

    /**
     * The constant unique ID of this [Device].
     */
    fun unitId(): Long

    /**
     * BLE address of this [Device].
     */
    fun address(): String

    /**
     * Firmware version of this [Device].
     */
    fun firmwareVersion(): Int

    /**
     * Id of the image of this [Device].
     */
    fun image(): Int

    /**
     * The [SetupState] of this [Device].
     */
    fun setupState(): SetupState

    /** The current [ConnectionState] of this [Device] */
    fun connectionState(): ConnectionState

    /**
     * Determines if data logging is supported on this device.
     */
    fun dataLoggingSupportStatus(): SupportStatus

    /**
     * Determines if logging configuration is supported.
     */
    fun loggingConfigurationSupportStatus(): SupportStatus

    /**
     * Determines if battery retrieval is supported.
     */
    fun batteryPercentageSupportStatus(): SupportStatus

    /**
     * Determines if posting of notifications is supported.
     */
    fun notificationSupportStatus(): SupportStatus

    /** Determines if Connect IQ app launch is supported. */
    fun connectIqLaunchSupportStatus(): SupportStatus

    /**
     * Returns the current battery percentage.
     */
    fun batteryPercentage(): ListenableFuture<Int>

    /** Retrieve the list of launchable Connect IQ apps. */
    fun getLaunchableConnectIqApps(): ListenableFuture<List<ConnectIqItem>>

    /**
     * Launch the specified Connect IQ item.
     *
     * See all possible items at [getLaunchableConnectIqApps].
     *
     * @param connectIqItem the CIQ app to launch.
     */
    fun launchConnectIqApp(connectIqItem: ConnectIqItem): ListenableFuture<Boolean>

    /**
     * Triggers a synchronization with the device.
     */
    fun requestSync(): SyncCompletion

    /**
     * Return the actigraphy configurations currently active on the device.
     *
     * @param completion the block to execute on completion of this call
     */
    fun getActigraphyConfigurations(
        completion: (GarminHealthResult<out List<ActigraphyConfiguration>, out LoggingError>) -> Unit,
    ): ListenableFuture<Void>

    /**
     * Set actigraphy configurations.
     *
     * @param actigraphy1 Actigraphy config instance pertaining to output 1
     * @param actigraphy2 Actigraphy config instance pertaining to output 2
     * @param actigraphy3 Actigraphy config instance pertaining to output 3
     * @param completion the block to execute on completion of this call
     */
    fun setActigraphyConfigurations(
        actigraphy1: ActigraphyConfiguration,
        actigraphy2: ActigraphyConfiguration,
        actigraphy3: ActigraphyConfiguration,
        completion: (GarminHealthResult<out List<ActigraphyConfiguration>, out LoggingError>) -> Unit,
    ): ListenableFuture<Void>

    /**
     * Return the supported logging types for the [Device].
     */
    fun supportedLoggingTypes(): Set<LoggingType>

    /**
     * Update the accelerometer configuration used for logging.
     *
     * @param allowSleep whether the sleep settings are used
     * @param completion the block to execute on completion of this call
     */
    fun setAccelerometerConfiguration(
        allowSleep: Boolean,
        completion: (GarminHealthResult<AccelerometerConfiguration, out LoggingError>) -> Unit,
    ): ListenableFuture<Void>

    /**
     * Get the accelerometer configuration currently used by this device.
     *
     * @param completion the block to execute on completion of this call
     */
    fun getAccelerometerConfiguration(
        completion: (GarminHealthResult<AccelerometerConfiguration, out LoggingError>) -> Unit,
    ): ListenableFuture<Void>

    /**
     * Configure the zero crossing data logging settings.
     *
     * @param enabled enabled state for zero crossing
     * @param deadband the new deadband to use
     * @param completion the block to execute on completion of this call
     */
    fun setZeroCrossingConfiguration(
        enabled: Boolean,
        deadband: Short?,
        completion: (GarminHealthResult<ZeroCrossingConfiguration, out LoggingError>) -> Unit,
    ): ListenableFuture<Void>

    /**
     * Fetch the zero crossing configuration currently used by this device.
     *
     * @param completion the block to execute on completion of this call
     */
    fun getZeroCrossingConfiguration(
        completion: (GarminHealthResult<ZeroCrossingConfiguration, out LoggingError>) -> Unit,
    ): ListenableFuture<Void>

    /**
     * Set the logging state of the specified logging type.
     *
     * @param loggingType the type of logging to configure
     * @param enabled if true, data of this type will be logged, otherwise, logging is disabled
     * @param completion the block to execute on completion of this call
     */
    fun setLogging(
        loggingType: LoggingType,
        enabled: Boolean,
        completion: (GarminHealthResult<LoggingConfiguration, out LoggingError>) -> Unit,
    ): ListenableFuture<Void>

    /**
     * Set the logging state and interval of the specified logging type.
     *
     * @param loggingType the type of logging to configure
     * @param enabled if true, data of this type will be logged, otherwise, logging is disabled
     * @param interval the interval to log data at
     * @param completion the block to execute on completion of this call
     */
    fun setLoggingWithInterval(
        loggingType: LoggingType,
        enabled: Boolean,
        interval: Int,
        completion: (GarminHealthResult<LoggingConfiguration, out LoggingError>) -> Unit,
    ): ListenableFuture<Void>

    /**
     * Return the logging status of the specified logging type.
     *
     * @param loggingType the type of logging to query
     * @param completion the block to execute on completion of this call
     */
    fun getLoggingStatus(
        loggingType: LoggingType,
        completion: (GarminHealthResult<LoggingConfiguration, out LoggingError>) -> Unit,
    ): ListenableFuture<Void>
}
