/*
 * Subscribes to notifications on selected characteristics of one BLE service when a device is
 * matched. matches intersects the expected characteristics with those the device reports. If any
 * overlap, it launches a coroutine on the IO scope that calls subscribeAll, which subscribes each
 * characteristic in order via subscribeWithRetry and pauses after each one. Any exception from
 * that coroutine goes to handleException. matches returns shouldSubscribe at once without waiting
 * for the subscriptions, and release cancels the scope, stopping any that are still pending.
 */
package com.garmin.health

import android.content.Context
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import java.util.UUID

open class GenericBleSubscriber(
    val service: UUID,
    val expectedCharacteristics: List<UUID>,
    val context: Context,
    val gatt: GattConnection
) : BleDriver {

    /**
     * SupervisorJob keeps one failed subscription coroutine from cancelling the scope, so later
     * matches calls can still launch new ones.
     */
    protected val scope = CoroutineScope(
        Dispatchers.IO + SupervisorJob() + CoroutineName("GenericBleSubscriber")
    )

    protected open fun shouldSubscribe(): Boolean = true

    protected open suspend fun subscribeAll(characteristics: List<UUID>) {
        for (uuid in characteristics) {
            subscribeWithRetry(uuid, MAX_ATTEMPTS, markAsEvent = true)
            delay(RETRY_DELAY_MS)
        }
    }

    protected open suspend fun handleException(ex: Exception) {
        // Subscription failures are ignored by default; subclasses may override
    }

    override fun matches(
        serviceUuid: UUID?,
        characteristicUuids: Array<UUID>?
    ): Boolean {
        // With no expected characteristics, or none reported, nothing is subscribed, yet
        // shouldSubscribe still decides the result.
        if (expectedCharacteristics.isNotEmpty() && !characteristicUuids.isNullOrEmpty()) {
            val interestingCharacteristics = expectedCharacteristics.filter {
                characteristicUuids.contains(it)
            }

            if (interestingCharacteristics.isNotEmpty()) {
                scope.launch {
                    supervisorScope {
                        try {
                            subscribeAll(interestingCharacteristics)
                        } catch (ex: Exception) {
                            handleException(ex)
                        }
                    }
                }
            }
        }

        return shouldSubscribe()
    }

    override fun release() {
        scope.cancel()
    }

    suspend fun subscribeWithRetry(characteristicUuid: UUID, maxAttempts: Int, markAsEvent: Boolean) {
        var attempts = maxAttempts
        // Post-decrement gives exactly maxAttempts tries: with 3, the count reads 2, 1, 0 after
        // each check, and a failure at 0 is rethrown. A maxAttempts of zero or less subscribes
        // nothing, and retries run back to back with no delay.
        while (attempts-- > 0) {
            val subscribe = gatt.enableNotifications(service, characteristicUuid, markAsEvent)
            try {
                subscribe!!.await()
                break
            } catch (ex: GattException) {
                // A status of Int.MIN_VALUE is rethrown at once, without using the remaining
                // attempts.
                if (attempts == 0 || ex.status == Int.MIN_VALUE) {
                    throw ex
                }
            }
        }
    }

    open class SubscriberFactory(
        val service: UUID,
        val characteristics: List<UUID>
    ) : BleDriver.Factory {

        override fun create(
            context: Context,
            configuration: ClientConfiguration,
            gatt: GattConnection
        ): GenericBleSubscriber {
            return GenericBleSubscriber(service, characteristics, context, gatt)
        }
    }

    companion object Registrar {
        const val MAX_ATTEMPTS = 3
        const val RETRY_DELAY_MS = 200L

        @JvmOverloads
        fun register(
            service: UUID,
            characteristics: List<UUID> = listOf(),
            creatorFunc: (UUID, List<UUID>) -> SubscriberFactory =
                { serviceUuid, charUuids -> SubscriberFactory(serviceUuid, charUuids) }
        ) {
            // creatorFunc lets callers register a SubscriberFactory subclass in place of the
            // default one.
            SensorFactoryRegistry.registerFactory(service, creatorFunc(service, characteristics))
        }
    }
}
