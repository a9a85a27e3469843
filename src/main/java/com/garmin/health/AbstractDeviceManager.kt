package com.garmin.health

import android.database.Cursor
import com.garmin.health.customlog.DataOrdering
import com.garmin.health.customlog.LoggedDataStreams
import com.garmin.health.customlog.LoggingResult
import com.garmin.health.customlog.LoggingType
import com.garmin.health.sync.SyncListener
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import java.time.OffsetDateTime
import java.util.function.Consumer

/**
 * Adapts the public Kotlin function type to the callback shape the delegate expects, and passes
 * the type and count through unchanged.
 */
private fun invokeCountCompletion(
    completion: (loggingType: LoggingType, count: Int?) -> Unit,
    loggingType: LoggingType,
    count: Int?,
) {
    completion(loggingType, count)
}

/**
 * Forwards the LoggingResult unchanged to the caller's completion.
 */
private fun invokeCompletion(
    completion: (LoggingResult) -> Unit,
    it: LoggingResult,
) {
    completion(it)
}

/**
 * Forwards the raw response bytes unchanged to the caller's resp.
 */
private fun invokeCommandResponse(
    completion: (ByteArray) -> Unit,
    it: ByteArray,
) {
    completion(it)
}

/**
 * Base class to manage device pairing, listeners and retrieval of logged data.
 *
 * Use [DeviceManager.pair] to pair a device, then [getLoggingData] or [getLoggingDataStreams]
 * to retrieve recorded data for the desired date range.
 */
abstract class AbstractDeviceManager internal constructor(
    open val deviceDelegate: DeviceManager5,
    open val dataDelegate: CustomLogUploader,
) : BaseDeviceFacade(deviceDelegate, dataDelegate) {

    /** Add a device connection state listener. Returns true if succeeded. */
    open fun addConnectionStateListener(listener: DeviceConnectionStateListener): Boolean = deviceDelegate.addConnectionStateListener(listener)

    /** Remove a device connection state listener. Returns true if succeeded. */
    open fun removeConnectionStateListener(listener: DeviceConnectionStateListener): Boolean = deviceDelegate.removeConnectionStateListener(listener)

    /** Add a paired state listener. Returns true if succeeded. */
    open fun addPairedStateListener(listener: DevicePairedStateListener): Boolean = deviceDelegate.addPairedStateListener(listener)

    /** Remove a paired state listener. Returns true if succeeded. */
    open fun removePairedStateListener(listener: DevicePairedStateListener): Boolean = deviceDelegate.removePairedStateListener(listener)

    /** Add a sync listener. Returns true if succeeded. */
    open fun addSyncListener(listener: SyncListener): Boolean = deviceDelegate.addSyncListener(listener)

    /** Remove a sync listener. Returns true if succeeded. */
    open fun removeSyncListener(listener: SyncListener): Boolean = deviceDelegate.removeSyncListener(listener)

    /**
     * Deletes logged data of the device within the given time range.
     *
     * @returns true if the internal implementation succeeds at executing the command
     */
    open fun deleteData(macAddress: String, from: OffsetDateTime, to: OffsetDateTime): Boolean = dataDelegate.deleteData(
            macAddress, from.toEpochSecond(), to.toEpochSecond()
    )

    /** Unpairs a device. */
    open fun forget(macAddress: String): ListenableFuture<Boolean> = deviceDelegate.isConnected(macAddress)

    /** Returns the paired device with the specified mac address. */
    open fun getDevice(macAddress: String): Device = deviceDelegate.getDeviceByAddress(macAddress)

    /**
     * Retrieve all logged data of any type within the date range.
     *
     * The [LoggingResult] is passed to [completion].
     */
    open fun getLoggingData(
        macAddress: String,
        from: OffsetDateTime,
        to: OffsetDateTime,
        completion: (LoggingResult) -> Unit,
    ): ListenableFuture<Void> {
        // The range goes down as epoch seconds, so any sub-second part of from and to is dropped.
        return dataDelegate.getLoggingData(
                macAddress, from.toEpochSecond(), to.toEpochSecond()
        ) { invokeCompletion(completion, it) }
    }

    /**
     * Retrieve a [Cursor] of logged data within the date range for each of the specified types.
     *
     * The [completion] callback is called once a cursor has been received for every requested type,
     * at which point the returned future completes as well.
     */
    open fun getLoggingDataStreams(
        macAddress: String,
        types: Set<LoggingType>,
        from: OffsetDateTime,
        to: OffsetDateTime,
        ordering: DataOrdering = DataOrdering.OLDEST_FIRST,
        completion: (LoggedDataStreams) -> Unit,
    ): ListenableFuture<Void> {
        // Cursors gathered so far, keyed by type. One map is shared by every per-type callback, so
        // all writes go through collectLoggingStreams under its lock.
        val results = HashMap<LoggingType, Cursor?>()
        // Completed only by collectLoggingStreams. An empty types set starts no request and leaves
        // this future incomplete, and completion is never called.
        val result = SettableFuture.create<Void>()
        // One request is issued per type. The callbacks may arrive in any order and on any thread,
        // so nothing here assumes ordering.
        for (type in types) {
            // The lambda captures this loop's type, so each cursor is stored under the type it was
            // requested for.
            getLoggedDataStream(macAddress, type, from, to, ordering) {
                collectLoggingStreams(results, type, types, completion, result, it)
            }
        }
        return result
    }

    /**
     * Retrieve the number of logged records within the date range for each of the specified types.
     *
     * [completion] is called once per type with that type's count.
     */
    open fun getLoggingDataCounts(
        macAddress: String,
        types: Set<LoggingType>,
        from: OffsetDateTime,
        to: OffsetDateTime,
        completion: (loggingType: LoggingType, count: Int?) -> Unit,
    ) {
        // These locals are never read or completed. Counts go straight to completion per type, and
        // this method returns nothing to await.
        val results = HashMap<LoggingType, Int?>()
        val result = SettableFuture.create<Void>()
        for (type in types) {
            // Completion runs once per type as each count arrives, with no aggregation and no
            // ordering across types. A null count is passed through unchanged.
            getLoggedDataCount(macAddress, type, from, to) { invokeCountCompletion(completion, type, it) }
        }
    }

    /** Returns set of currently paired devices. */
    open fun getPairedDevices(): Set<Device?> = deviceDelegate.getDevices()

    /**
     * Checks whether or not a record of logging data exists in local cache.
     *
     * This check does not take a time range into account; use the overload with
     * from and to parameters for that.
     *
     * @param macAddress mac address of the device being checked
     * @param callback completion block that returns boolean true if data found, false otherwise.
     */
    open fun hasLoggingData(macAddress: String, callback: Consumer<Boolean?>) {
        // No time range is passed. The delegate decides on any cached record for this address.
        dataDelegate.hasLoggingData(macAddress, callback)
    }

    /**
     * Checks whether or not a record of logging data exists in local cache for the specified time range.
     *
     * @param macAddress mac address of the device being checked
     * @param from start time of range to check
     * @param to end time of range to check
     * @param callback completion block that returns boolean true if data found, false otherwise.
     */
    open fun hasLoggingData(
        macAddress: String,
        from: OffsetDateTime,
        to: OffsetDateTime,
        callback: Consumer<Boolean?>,
    ) {
        // Both bounds are converted to epoch seconds. Offsets are applied, so equal instants in
        // different zones give the same value.
        dataDelegate.hasLoggingData(macAddress, from.toEpochSecond(), to.toEpochSecond(), callback)
    }

    /** Register a listener for any device encountered during scanning. */
    open fun registerGarminDeviceScanner(scanner: GarminDeviceScanner): Boolean = deviceDelegate.addScanner(scanner)

    /** Un-register an encountered device listener, returns true if successfully removed. */
    open fun unregisterGarminDeviceScanner(scanner: GarminDeviceScanner): Boolean = deviceDelegate.removeScanner(scanner)

    /** Send a raw command to the device; the response is passed to [resp]. */
    open fun cmd(cmd: ByteArray, resp: (ByteArray) -> Unit) {
        // The command bytes go as given, with no framing or validation at this layer.
        deviceDelegate.sendMessage(cmd) { invokeCommandResponse(resp, it) }
    }

}

private fun collectLoggingStreams(
    results: HashMap<LoggingType, Cursor?>,
    loggingType: LoggingType,
    types: Set<LoggingType>,
    completion: (LoggedDataStreams) -> Unit,
    result: SettableFuture<Void>,
    cursor: Cursor?,
) {
    // Locking the shared map serializes concurrent callbacks. Without it, two cursors arriving at
    // once could corrupt the HashMap or both miss the final containsAll check.
    synchronized(results) {
        results[loggingType] = cursor
        // Completion waits until every requested type has its answer, a cursor or null for a type
        // with no data in the range (its stream is then null). With types {A, B}, the first
        // callback stores A and returns, and the second stores B and fires completion. A type
        // whose callback never arrives leaves both completion and the future pending.
        if (results.keys.containsAll(types)) {
            // The factory receives the live map while the lock is held, so no further insert can
            // interleave with building the streams.
            val streams = LoggedDataStreams(results)
            completion(streams)
            // The future is set only after completion has returned, so a caller waiting on the
            // future sees the callback's effects first.
            result.set(null)
        }
    }
}
