/*
 * Logs Smart messages seen on a connection at debug level, each under its own label, gated by
 * loggingEnabled and an optional allow-list of fields. Raw, status, error and reset callbacks do
 * nothing. Until onRegistryUpdated receives a full ExtensionRegistry, every message passes the
 * filter. After that, a message is logged only if allowedFields is empty or one of its set fields
 * matches an entry. Reflection targets are resolved lazily once and fall back to empty maps when
 * they cannot be found.
 */
package com.garmin.health

import com.garmin.proto.generated.GDISmartProto.Smart
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.SortedMap
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.google.protobuf.Descriptors.FieldDescriptor
import com.google.protobuf.ExtensionRegistry
import com.google.protobuf.ExtensionRegistryLite

/** A listener to be attached to communication and will log responses and requests */
public open class ProtobufConnectionLogger(
    public val connectionId: String,
) : SmartMessageListener {
    public companion object {
        /**
         * Tries the field "immutableExtensionsByName" first and then "extensionsByName"; if
         * neither exists, it is null and readExtensionsByName returns an empty map.
         */
        private val extensionsByNameField: Field? by lazy {
            try {
                ExtensionRegistry::class.java.getDeclaredField("immutableExtensionsByName").apply { isAccessible = true }
            } catch (immutable: Throwable) {
                try {
                    ExtensionRegistry::class.java.getDeclaredField("extensionsByName").apply { isAccessible = true }
                } catch (mutable: Throwable) {
                    null
                }
            }
        }

        /**
         * When getAllFields cannot be found, readAllFields returns an empty map, so once filtering
         * is active with a non-empty allowedFields, no message is logged.
         */
        private val allFieldsMethod: Method? by lazy {
            try {
                Smart::class.java.getMethod("getAllFields")
            } catch (throwable: Throwable) {
                null
            }
        }

        /**
         * Returns the extensions map from the given registry using reflection.
         */
        @Suppress("UNCHECKED_CAST")
        private fun readExtensionsByName(registry: ExtensionRegistry) =
            (extensionsByNameField?.get(registry) as? Map<String, ExtensionRegistry.c>)
                ?: emptyMap()

        /**
         * Returns all set fields from the given smart using reflection.
         */
        @Suppress("UNCHECKED_CAST")
        private fun readAllFields(smart: Smart) =
            (allFieldsMethod?.invoke(smart) as? Map<FieldDescriptor, Any>) ?: emptyMap()
    }

    /**
     * Starts true and is set to false only by onRegistryUpdated; nothing sets it back, so
     * filtering stays on for the life of this listener.
     */
    private var allowAllFields: Boolean = true

    public var loggingEnabled: Boolean = false
    public val allowedFields: MutableSet<String> = mutableSetOf()
    /**
     * Sorted so the registered-extensions log lists numbers in ascending order; entries accumulate
     * across registry updates, and a repeated number overwrites its earlier name.
     */
    protected val extensionsByNumber: SortedMap<Int, String> = sortedMapOf()

    /**
     * Lazy, so the tag built from this instance and connectionId is created on first use rather
     * than during construction.
     */
    protected val logger: Logger by lazy {
        LoggerFactory.getLogger(LogTags.buildTag("ProtobufLogger", this, connectionId))
    }

    override fun onStatusMessage(
        id: Int?,
        index: Int,
        status: MessageType,
        payload: ByteArray,
    ) = Unit

    /**
     * Each Smart callback checks isLoggable before building the log string, so the message is only
     * turned into text when it will be logged.
     */
    public open override fun onSmartSynced(
        index: Int,
        smart: Smart,
    ) {
        if (isLoggable(smart)) logger.debug("onReceiveResponse:\n$smart")
    }

    override fun onError(error: String) = Unit

    public open override fun onSmartRemoved(
        index: Int,
        smart: Smart,
    ) {
        if (isLoggable(smart)) logger.debug("onSendRequest:\n$smart")
    }

    override fun onStatusResponse(
        id: Int?,
        index: Int,
        status: MessageType,
        payload: ByteArray,
    ) = Unit

    override fun onReset() = Unit

    override fun onRawMessage(
        id: Int?,
        index: Int,
        payload: ByteArray,
    ) = Unit

    public open override fun onSmartError(
        index: Int,
        smart: Smart,
    ) {
        if (isLoggable(smart)) logger.debug("onSendNotification:\n$smart")
    }

    override fun onRawResponse(
        id: Int?,
        index: Int,
        payload: ByteArray,
    ) = Unit

    public open override fun onSmartUpdated(
        index: Int,
        smart: Smart,
    ) {
        if (isLoggable(smart)) logger.debug("onProtobufRequest:\n$smart")
    }

    /**
     * Checks in order: disabled logging always wins, then the unfiltered state, then field
     * matching; for example, with logging enabled, filtering on and allowedFields = {"x"}, a
     * message is logged only if d() of one of its set field descriptors returns "x".
     */
    protected fun isLoggable(smart: Smart): Boolean {
        if (!loggingEnabled) return false
        if (allowAllFields || allowedFields.isEmpty()) return true
        return readAllFields(smart)
            .keys
            .any { allowedFields.contains(it.d()) }
    }

    override fun onRegistryUpdated(extensionRegistry: ExtensionRegistryLite) {
        // A lite registry that is not a full ExtensionRegistry is ignored, leaving the filtering
        // state unchanged.
        if (extensionRegistry !is ExtensionRegistry) return
        // Filtering is switched on even if reflection finds no extensions.
        allowAllFields = false
        val extensions = readExtensionsByName(extensionRegistry)
        extensions.values.forEach { extensionsByNumber[it.a.number] = it.a.d() }
        val extensionTags = extensionsByNumber.entries.joinToString("\n") { "${it.key}: ${it.value}" }
        logger.debug("Registered extensions:\n$extensionTags")
    }

    public open override fun onSmartAdded(
        index: Int,
        smart: Smart,
    ) {
        if (isLoggable(smart)) logger.debug("onProtobufRespond:\n$smart")
    }
}
