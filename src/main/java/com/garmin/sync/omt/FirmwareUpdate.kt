/*
 * Describes one firmware update, built from a server JSON object and optionally completed by a
 * FirmwareInfo, and passed between Android components as a Parcelable. The JSON constructor takes
 * the download URL and size from the nested deliverable object and the install location and order
 * from the installation object, derives a name-based UUID, and keeps the whole JSON as text.
 * writeToParcel and the Parcel constructor must handle the fields in the same order. Equality and
 * hashing cover every parsed field but not the stored JSON text.
 */
package com.garmin.sync.omt

import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.FirmwareInfo
import org.json.JSONException
import org.json.JSONObject
import java.net.URI
import java.util.UUID

open class FirmwareUpdate : Parcelable {
    val remoteUrl: URI
    val version: String
    val dataType: String
    val fileSize: Long
    val partNumber: String
    val uuid: UUID
    val order: Int
    val deliveryRestrictions: List<String>
    /**
     * Full text of the JSON object the update was built from; the Parcel constructor restores it
     * without reparsing the other fields from it.
     */
    val json: String
    /**
     * Either of these may be null, in which case filePath is null too.
     */
    private val devicePath: String?
    private val fileName: String?

    val filePath: String?
        @JvmName("getFilePath")
        get() {
            // Joins devicePath and fileName, adding a slash only when neither side has one. For
            // example, "/GARMIN" and "fw.bin" give "/GARMIN/fw.bin", while "/GARMIN/" and "fw.bin"
            // are joined directly.
            if (devicePath == null || fileName == null) return null
            val path = StringBuilder(devicePath)
            if (!devicePath.endsWith("/") && !fileName.startsWith("/")) {
                path.append("/")
            }
            path.append(fileName)
            return path.toString()
        }

    override fun describeContents(): Int = 0

    /**
     * The write order is a contract with the Parcel constructor, which reads the same eleven
     * values in the same sequence. Reordering or adding a field here without the same change there
     * shifts every later value. devicePath and fileName may be written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid.toString())
        dest.writeString(remoteUrl.toString())
        dest.writeString(version)
        dest.writeString(devicePath)
        dest.writeString(fileName)
        dest.writeString(dataType)
        dest.writeLong(fileSize)
        dest.writeString(partNumber)
        dest.writeInt(order)
        dest.writeString(json)
        dest.writeStringList(deliveryRestrictions)
    }

    @Suppress("unused")
    companion object {
        /**
         * Optional [JSONObject] key for the MD5 hash
         */
        const val KEY_MD5                     = "md5"

        /**
         * Optional [JSONObject] key for the file size in bytes
         */
        const val KEY_SIZE_IN_BYTES           = "sizeInBytes"

        /**
         * Required [JSONObject] key for the nested installation information of the firmware update
         */
        const val KEY_INSTALLATION            = "installation"

        /**
         * Optional [JSONObject] key for the install location on the device
         */
        const val KEY_PATH                    = "path"

        /**
         * Optional [JSONObject] key for the install file name of the file on the device
         */
        const val KEY_FILE_NAME               = "fileName"

        /**
         * Optional [JSONObject] key for the update order
         */
        const val KEY_ORDER                   = "order"

        /**
         * Optional [JSONObject] key for the part number of the firmware update
         */
        const val KEY_PART_NUMBER             = "partNumber"

        /**
         * Optional [JSONObject] key for the version string of the firmware update
         */
        const val KEY_VERSION                 = "version"

        /**
         * Optional [JSONObject] key for the data type string of the firmware update
         */
        const val KEY_DATA_TYPE               = "dataType"

        /**
         * Optional [JSONObject] key for the array of restriction strings of this update
         */
        const val KEY_DELIVERY_RESTRICTIONS   = "deliveryRestrictions"

        /**
         * Required [JSONObject] key for the nested deliverable information of the firmware update, which
         * holds the file size in bytes
         */
        const val KEY_DELIVERABLE             = "deliverable"

        /**
         * Required [JSONObject] key for the download URL string of the firmware update
         */
        const val KEY_DOWNLOAD_URL            = "downloadUrl"


        @JvmField val CREATOR = object : Parcelable.Creator<FirmwareUpdate> {
            override fun createFromParcel(parcel: Parcel): FirmwareUpdate = FirmwareUpdate(parcel)
            override fun newArray(size: Int): Array<FirmwareUpdate?> = arrayOfNulls(size)
        }

        // Intentionally empty
        internal fun noOp() = Unit
    }

    /**
     * Throws IllegalArgumentException when deliverable or installation is absent, and
     * JSONException when deliverable has no downloadUrl. URI.create throws
     * IllegalArgumentException for a malformed URL.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject, defn: FirmwareInfo?) {
        val deliverable = json.optJSONObject(KEY_DELIVERABLE)
            ?: throw IllegalArgumentException("$KEY_DELIVERABLE not found")
        val installation = json.optJSONObject(KEY_INSTALLATION)
                ?: throw IllegalArgumentException("$KEY_INSTALLATION not found")
        remoteUrl = URI.create(deliverable.getString(KEY_DOWNLOAD_URL))
        version = json.optString(KEY_VERSION, "")
        dataType = json.optString(KEY_DATA_TYPE, "")
        // A missing fileName key gives a zero-length result here, which the fileName rule below
        // treats as absent.
        val fileNameTmp = installation.optString(KEY_FILE_NAME)
        // A FirmwareInfo path, when one is given, wins over the JSON path. The JSON value is used
        // only if its key exists; otherwise devicePath stays null.
        devicePath = defn?.path ?: if (installation.has(KEY_PATH)) installation.optString(KEY_PATH) else null
        // The precedence is the reverse of devicePath. A non-empty JSON fileName wins, then a
        // non-empty FirmwareInfo fileName, and otherwise the value is null.
        @Suppress("ReplaceIsEmptyWithIfEmpty")
        fileName = (if (fileNameTmp.length > 0) fileNameTmp else defn?.fileName?.ifEmpty { null })
        // A missing size defaults to 0, and so does a missing installation order below.
        fileSize = deliverable.optLong(KEY_SIZE_IN_BYTES, 0.toLong())
        partNumber = json.optString(KEY_PART_NUMBER, "")
        order = installation.optInt(KEY_ORDER)
        // The UUID is name-based, so the same seed always yields the same id. The seed is the MD5
        // string when present; otherwise it is partNumber, dataType and version joined with no
        // separator, so "010-1", "fw" and "2.10" give the seed "010-1fw2.10".
        val uuidSeed = if (deliverable.has(KEY_MD5))
            deliverable.getString(KEY_MD5)
        else
            "$partNumber$dataType$version"
        uuid = UUID.nameUUIDFromBytes(uuidSeed.toByteArray())
        // Copies the restrictions array into a list element by element; an absent array gives an
        // empty list.
        val restrictions = json.optJSONArray(KEY_DELIVERY_RESTRICTIONS)
        deliveryRestrictions = if (restrictions != null) {
            val list = mutableListOf<String>()
            for (i in 0 until restrictions.length()) {
                list.add(restrictions.getString(i))
            }
            list
        } else emptyList()

        this.json = json.toString()
    }

    /**
     * Reads the fields in writeToParcel's order. The !! calls throw if a non-null field arrives as
     * null, and a null restrictions list becomes empty.
     */
    constructor(parcel: Parcel) {
        uuid = UUID.fromString(parcel.readString())
        remoteUrl = URI.create(parcel.readString()!!)
        version = parcel.readString()!!
        devicePath = parcel.readString()
        fileName = parcel.readString()
        dataType = parcel.readString()!!
        fileSize = parcel.readLong()
        partNumber = parcel.readString()!!
        order = parcel.readInt()
        json = parcel.readString()!!
        deliveryRestrictions = parcel.createStringArrayList() ?: emptyList()
    }

    /**
     * Compares the same fields that hashCode combines, so equal instances hash alike. Because the
     * json text is ignored, updates parsed from differently formatted JSON can still be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FirmwareUpdate

        if (devicePath != other.devicePath) return false
        if (fileName != other.fileName) return false
        if (remoteUrl != other.remoteUrl) return false
        if (version != other.version) return false
        if (dataType != other.dataType) return false
        if (fileSize != other.fileSize) return false
        if (partNumber != other.partNumber) return false
        if (uuid != other.uuid) return false
        if (order != other.order) return false
        if (deliveryRestrictions != other.deliveryRestrictions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = devicePath?.hashCode() ?: 0
        result = 31 * result + (fileName?.hashCode() ?: 0)
        result = 31 * result + remoteUrl.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + dataType.hashCode()
        result = 31 * result + fileSize.hashCode()
        result = 31 * result + partNumber.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + order
        result = 31 * result + deliveryRestrictions.hashCode()
        return result
    }

    /**
     * The devicePath label shows filePath, which is the joined path or null.
     */
    override fun toString(): String = """
        |class FirmwareUpdate {
        |    id: $uuid
        |    partNumber: $partNumber
        |    version: $version
        |    dataType: $dataType
        |    devicePath: $filePath
        |    remoteUrl: $remoteUrl
        |    fileSize: $fileSize
        |    order: $order
        |    restrictions: [${deliveryRestrictions.joinToString()}]
        |}
    """.trimMargin()
}
