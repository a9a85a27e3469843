/*
 * Holds a device message filled from JSON by parseJson, plus a sort order for such messages.
 * parseJson reads each key only when it is present and non-null, so fields it skips stay null; the
 * has* methods report that, and the id getters return -1 for it. A nested metadata object is
 * parsed into a SoftwareFileInfo, and the meta* properties are read-only views onto its fields
 * that give null when there is no metadata. compareTo puts messages whose metadata has a priority
 * first, lowest priority value first, and then orders by message id.
 */
package com.garmin.health

import org.json.JSONException
import org.json.JSONObject

class DeviceMessage : Comparable<DeviceMessage> {
    private var messageId: Long? = null
    private var messageType: SyncDataType? = null
    private var messageStatus: MessageStatus? = null
    private var deviceId: Long? = null
    private var deviceName: String? = null
    private var applicationKey: String? = null
    private var firmwareVersion: String? = null
    private var deviceXmlDataType: Any? = null
    private var metaData: SoftwareFileInfo? = null

    fun hasDeviceId(): Boolean {
        return deviceId != null
    }

    /**
     * Returns -1 when parseJson saw no device id, so check hasDeviceId when -1 could be a real
     * value.
     */
    fun getDeviceId(): Long {
        return deviceId ?: -1
    }

    /**
     * True when metaDeviceDescription, which is the metadata's productName, is non-empty.
     */
    fun hasMetaApplicationVersion(): Boolean {
        return !metaDeviceDescription.isNullOrEmpty()
    }

    fun hasMetaPayload(): Boolean {
        return metaData != null && metaData!!.fileType != null
    }

    fun hasMetaTrackList(): Boolean {
        return metaData != null && metaData!!.deliveryRestrictions != null
    }

    fun hasMetaDeviceName(): Boolean {
        return !metaDeviceName.isNullOrEmpty()
    }

    fun hasMetaModel(): Boolean {
        return !metaModel.isNullOrEmpty()
    }

    fun hasFirmwareOrDeviceVersion(): Boolean {
        return !firmwareOrDeviceVersion.isNullOrEmpty()
    }

    fun hasDeviceXmlDataType(): Boolean {
        return deviceXmlDataType != null
    }

    fun hasMessageId(): Boolean {
        return messageId != null
    }

    fun hasMessageStatus(): Boolean {
        return messageStatus != null
    }

    /**
     * Delegates to the metadata's hasFileSize and gives false when there is no metadata at all.
     */
    fun hasMetaFlag(): Boolean {
        return (metaData?.hasFileSize() ?: false)
    }

    val metaApplicationKey: String?
        get() = metaData?.version

    val metaTrackList: List<String>?
        get() = metaData?.deliveryRestrictions

    val metaModel: String?
        get() = metaData?.messageUrl

    val metaMessageName: String?
        get() = metaData?.messageName

    val metaFirmware: String?
        get() = metaData?.instructions

    val metaProduct: String?
        get() = metaData?.partNumber

    val metaFirmwareVersion: String?
        get() = metaData?.serverPath

    val metaDeviceDescription: String?
        get() = metaData?.productName

    val metaPayload: String?
        get() = metaData?.fileType

    val metaSerialNumber: String?
        get() = metaData?.fileName

    val metaFirmwareTag: String?
        get() = metaData?.filenameOnDevice

    fun getMessageType(): SyncDataType? {
        return messageType
    }

    /**
     * Reads the same filenameOnDevice field as metaFirmwareTag, so both always return the same
     * value.
     */
    val metaTransport: String?
        get() = metaData?.filenameOnDevice

    val metaDeviceName: String?
        get() = metaData?.path

    fun getDeviceName(): String? {
        return deviceName
    }

    val metaDeviceType: String?
        get() = metaData?.type

    /**
     * The field is typed Any, but parseJson only ever stores a String in it, so toString returns
     * that string.
     */
    fun getDeviceXmlDataType(): String? {
        return if (deviceXmlDataType != null) deviceXmlDataType.toString() else null
    }

    fun getMessageStatus(): MessageStatus? {
        return messageStatus
    }

    fun getMessageId(): Long {
        return messageId ?: -1
    }

    fun hasMetaProduct(): Boolean {
        return !metaProduct.isNullOrEmpty()
    }

    /**
     * Uses the metadata's serverPath when it is non-empty and otherwise falls back to its type.
     * For example, serverPath "" with type "x" gives "x", and no metadata gives null.
     */
    val firmwareOrDeviceVersion: String?
        get() {
            val fw = metaFirmwareVersion
            if (!fw.isNullOrEmpty()) {
                return fw
            }
            return metaDeviceType
        }

    fun getFirmwareVersion(): String? {
        return firmwareVersion
    }

    /**
     * Gives -1 when there is no metadata object.
     */
    val metaFileSize: Long
        get() = metaData?.fileSize ?: -1L

    @Throws(JSONException::class)
    fun parseJson(json: JSONObject) {
        // isNull is also true for a missing key, so absent keys leave the current value as it is,
        // and a second call only overlays fields. getLong throws JSONException if the value cannot
        // be read as a number.
        if (!json.isNull(KEY_MESSAGE_ID)) messageId = json.getLong(KEY_MESSAGE_ID)
        if (!json.isNull(KEY_MESSAGE_TYPE)) {
            val typeName = json.getString(KEY_MESSAGE_TYPE)
            // An empty type name becomes UNKNOWN_TYPE without a lookup, and any other name is
            // resolved by fromWireName.
            messageType = if (typeName.isNullOrEmpty()) SyncDataType.UNKNOWN_TYPE else SyncDataType.fromWireName(typeName)
        }
        if (!json.isNull(KEY_MESSAGE_STATUS)) {
            val statusValue = json.getString(KEY_MESSAGE_STATUS)
            // Both an empty string and an unrecognised one end up as UNKNOWN_STATUS, the first
            // here and the second inside fromValue.
            messageStatus = if (statusValue.isNullOrEmpty()) MessageStatus.UNKNOWN_STATUS else MessageStatus.fromValue(statusValue)
        }
        if (!json.isNull(KEY_DEVICE_ID)) {
            deviceId = json.getLong(KEY_DEVICE_ID)
        }
        if (!json.isNull(KEY_DEVICE_NAME)) deviceName = json.getString(KEY_DEVICE_NAME)
        if (!json.isNull(KEY_APPLICATION_KEY)) applicationKey = json.getString(KEY_APPLICATION_KEY)
        if (!json.isNull(KEY_FIRMWARE_VERSION)) firmwareVersion = json.getString(KEY_FIRMWARE_VERSION)
        if (!json.isNull(KEY_DEVICE_XML_DATA_TYPE)) deviceXmlDataType = json.getString(KEY_DEVICE_XML_DATA_TYPE)
        if (!json.isNull(KEY_META_DATA)) {
            // Each parse replaces any earlier metadata with a fresh object, and getJSONObject
            // throws if the value is not a JSON object.
            metaData = SoftwareFileInfo()
            val metaDataJson = json.getJSONObject(KEY_META_DATA)
            metaData!!.fromJson(metaDataJson)
        }
    }

    override fun compareTo(other: DeviceMessage): Int {
        // Example: A with priority 2 and id 9 against B with priority 5 and id 1 gives -1, because
        // 2 < 5 decides before the ids are looked at.
        if (metaData?.hasPriority() == true) {
            return if (other.metaData?.hasPriority() == true) {
                if (metaData!!.priority == other.metaData!!.priority) {
                    // On equal priorities the lower message id comes first. Both messages need an
                    // id here, or the !! throws.
                    if (messageId!! < other.messageId!!) -1 else 1
                } else {
                    if (metaData!!.priority < other.metaData!!.priority) -1 else 1
                }
            } else {
                -1
            }
        }
        // Only the other message has a priority, so this one sorts after it.
        if (other.metaData?.hasPriority() == true) {
            return 1
        }
        // Neither message has a priority, so ids alone decide. Equal ids return 1, so two messages
        // never compare as equal.
        if (messageId!! < other.messageId!!) {
            return -1
        }
        return 1
    }

    /**
     * number is a numeric code, and value is the string form that fromValue matches against.
     */
    enum class MessageStatus(val number: Int, private val value: String) {
        NEW(0, "new"),
        DISCARDED(1, "discarded"),
        RECEIVED_SYNC(2, "received_sync"),
        DISCARDED_SYNC(3, "discarded_sync"),
        ERROR_SYNC(4, "error_sync"),
        UNKNOWN_STATUS(5, "unknown_status");

        companion object {
            /**
             * Maps each status's string value to its constant and is filled once, in the init
             * block that follows.
             */
            private val lookupByName: MutableMap<String, MessageStatus> = LinkedHashMap()

            init {
                val values = values()
                for (status in values) {
                    lookupByName[status.value] = status
                }
            }

            /**
             * For example, "received_sync" gives RECEIVED_SYNC, and an unknown string such as
             * "foo" gives UNKNOWN_STATUS.
             */
            fun fromValue(value: String): MessageStatus =
                lookupByName[value] ?: UNKNOWN_STATUS
        }
    }

    companion object {
        private const val KEY_MESSAGE_ID = "messageId"
        private const val KEY_MESSAGE_TYPE = "messageType"
        private const val KEY_MESSAGE_STATUS = "messageStatus"
        private const val KEY_DEVICE_ID = "deviceId"
        private const val KEY_DEVICE_NAME = "deviceName"
        private const val KEY_APPLICATION_KEY = "applicationKey"
        private const val KEY_FIRMWARE_VERSION = "firmwareVersion"
        private const val KEY_DEVICE_XML_DATA_TYPE = "deviceXmlDataType"
        private const val KEY_META_DATA = "metaData"
        const val TRANSPORT_BLE = "BLE"
        const val TRANSPORT_BTC = "BTC"
    }
}
