/*
 * Reads sync tuning values by key from an optional SettingsReader. The numeric getters return null
 * when there is no reader or the key's string is null or empty, and otherwise read the same key
 * again with getLong. The data type getters split a comma-separated list and fall back to
 * ConnectUploadAgent defaults when there is no reader or no value.
 */
package com.garmin.health

open class SyncSettings(
    protected val reader: SettingsReader? = null,
) {
    fun getDeviceListCallInterval() =
        reader?.let {
            // The string check only tests whether a value is present; the number itself comes from
            // getLong on the same key.
            if (it.getString(DEVICE_LIST_INTERVAL_KEY).isNullOrEmpty()) {
                null
            } else {
                it.getLong(DEVICE_LIST_INTERVAL_KEY)
            }
        }

    fun getServerQueueCallInterval() =
        reader?.let {
            if (it.getString(SERVER_QUEUE_INTERVAL_KEY).isNullOrEmpty()) {
                null
            } else {
                it.getLong(SERVER_QUEUE_INTERVAL_KEY)
            }
        }

    fun getRetryInterval() =
        reader?.let {
            if (it.getString(RETRY_INTERVAL_KEY).isNullOrEmpty()) {
                null
            } else {
                it.getLong(RETRY_INTERVAL_KEY)
            }
        }

    open fun getTrueUpDataTypes(): Set<String> {
        val value = reader?.getString(TRUE_UP_TYPES_KEY)
        return if (value.isNullOrEmpty()) {
            ConnectUploadAgent.specialDataTypes
        } else {
            // Entries are trimmed and duplicates collapse, e.g. "a, b,a" gives {"a", "b"}.
            value.split(",").map { it.trim() }.toSet()
        }
    }

    open fun getWellnessDataTypes(): Set<String> {
        val value = reader?.getString(WELLNESS_TYPES_KEY)
        return if (value.isNullOrEmpty()) {
            ConnectUploadAgent.DEFERRED_DATA_TYPES
        } else {
            value.split(",").map { it.trim() }.toSet()
        }
    }

    fun getMaxTransferAttempts(): Int? =
        reader?.let {
            if (it.getString(MAX_ATTEMPTS_KEY).isNullOrEmpty()) {
                null
            } else {
                // toInt keeps the low 32 bits of the Long, so a value beyond the Int range does
                // not come back unchanged.
                it.getLong(MAX_ATTEMPTS_KEY).toInt()
            }
        }

    interface SettingsReader {
        fun getString(key: String): String?

        fun getLong(key: String): Long

        fun getBoolean(key: String): Boolean
    }

    companion object {
        private const val DEVICE_LIST_INTERVAL_KEY = "sync_device_list_call_interval"
        private const val SERVER_QUEUE_INTERVAL_KEY = "sync_server_queue_call_interval"
        private const val TRUE_UP_TYPES_KEY = "sync_true_up_data_types"
        private const val WELLNESS_TYPES_KEY = "sync_wellness_data_types"
        private const val RETRY_INTERVAL_KEY = "sync_transfer_retry_interval"
        private const val MAX_ATTEMPTS_KEY = "sync_transfer_max_number_of_attempts"
    }
}
