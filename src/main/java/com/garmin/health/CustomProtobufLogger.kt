package com.garmin.health

import com.garmin.proto.generated.GDISmartProto
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.protobuf.ExtensionRegistryLite

/**
 * Simple decorator which helps with IoC to allow logging out of protobuf changes
 */
open class CustomProtobufLogger(
    val customLogger: SessionObserver,
    coroutineContext: CoroutineContext = Dispatchers.Default
): GfdiCustomLogger(customLogger, coroutineContext), SessionObserver {

    /**
     * Callbacks run on this scope so a slow or failing wrapped logger never blocks or throws into
     * the caller; the name tags these coroutines in debugging output.
     */
    private val scope = CoroutineScope(coroutineContext + CoroutineName("GfdiCustomProtobufLogger"))

    /**
     * Each callback is forwarded on its own coroutine, so the order of delivery to the wrapped
     * logger is not guaranteed across calls.
     */
    override fun onRegistryUpdated(extensionRegistry: ExtensionRegistryLite) {
        scope.launch {
            // Catching Throwable keeps a failure in the wrapped logger from reaching the scope,
            // which has no exception handler of its own.
            try {
                customLogger.onRegistryUpdated(extensionRegistry)
            } catch (e: Throwable) {
                // Errors from the wrapped logger are ignored
            }
        }
    }

    /**
     * Same forwarding as the registry callback: fire and forget, errors dropped.
     */
    override fun onSmartAdded(id: Int, smart: GDISmartProto.Smart) {
        scope.launch {
            try {
                customLogger.onSmartAdded(id, smart)
            } catch (e: Throwable) {
                // Errors from the wrapped logger are ignored
            }
        }
    }

    override fun onSmartUpdated(id: Int, smart: GDISmartProto.Smart) {
        scope.launch {
            try {
                customLogger.onSmartUpdated(id, smart)
            } catch (e: Throwable) {
                // Errors from the wrapped logger are ignored
            }
        }
    }

    override fun onSmartRemoved(id: Int, smart: GDISmartProto.Smart) {
        scope.launch {
            try {
                customLogger.onSmartRemoved(id, smart)
            } catch (e: Throwable) {
                // Errors from the wrapped logger are ignored
            }
        }
    }

    override fun onSmartSynced(id: Int, smart: GDISmartProto.Smart) {
        scope.launch {
            try {
                customLogger.onSmartSynced(id, smart)
            } catch (e: Throwable) {
                // Errors from the wrapped logger are ignored
            }
        }
    }

    override fun onSmartError(id: Int, smart: GDISmartProto.Smart) {
        scope.launch {
            try {
                customLogger.onSmartError(id, smart)
            } catch (e: Throwable) {
                // Errors from the wrapped logger are ignored
            }
        }
    }
}
