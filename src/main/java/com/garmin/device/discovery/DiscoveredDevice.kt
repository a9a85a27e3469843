/*
 * Represents a Bluetooth device found during discovery, with its advertised name, addresses,
 * product number and optional service-data values. It can be built from a BLE scan result, from
 * another BluetoothDeviceInfo plus a BluetoothDevice, from a JSON string, or from a Parcel. toJson
 * and fromJsonWithFactory share the private key constants in the companion object. writeToParcel
 * and ParcelCreator must write and read the fields in the same order. The companion also supplies
 * a comparator that orders devices by signal strength.
 */
package com.garmin.device.discovery

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import android.os.Parcel
import android.os.Parcelable
import com.garmin.device.discovery.scan.GarminGenericServiceData
import com.garmin.health.BluetoothDeviceInfo
import com.garmin.health.getBtcMacAddress
import com.garmin.health.DiscoveryCriteria
import com.garmin.health.getManufacturerId
import com.garmin.health.getServiceDeviceId
import kotlin.comparisons.compareValues
import org.json.JSONException
import org.json.JSONObject

/**
 * Equality and hashCode come from every constructor property, so two scans of one device with
 * different rssi values are not equal.
 */
data class DiscoveredDevice @JvmOverloads constructor(
    override val friendlyName: String,
    override val macAddress: String,
    override val productNumber: String,
    val device: BluetoothDevice,
    val serviceDataOptions: Int? = null,    // present in service data generics object, null if unspecified. used for determining pair mode eligibility
    val passkey: String? = null,    // present in service data generics object, null if unspecified
    val antId: Long? = null,        // present in service data generics object, null if unspecified
    override val unitId: Long? = null,
    val modelType: String? = null,
    override val rssi: Int? = null,
    var btcMacAddress: String? = null,
    var discoveryTime: Long? = null // wall-clock millis at discovery
) :  Parcelable, BluetoothDeviceInfo {

    /**
     * Copies another device's info onto a newly obtained BluetoothDevice. Service data options,
     * passkey, ANT id and discovery time stay null when the source is some other
     * BluetoothDeviceInfo. rssi is always cleared, and a null product number becomes an empty
     * string.
     */
    constructor(existingDevice: BluetoothDeviceInfo, btDevice: BluetoothDevice) : this(
        friendlyName = existingDevice.friendlyName,
        macAddress = existingDevice.macAddress,
        productNumber = existingDevice.productNumber ?: "",
        device = btDevice,
        serviceDataOptions = (existingDevice as? DiscoveredDevice)?.serviceDataOptions,
        passkey = (existingDevice as? DiscoveredDevice)?.passkey,
        antId = (existingDevice as? DiscoveredDevice)?.antId,
        unitId = existingDevice.unitId,
        modelType = existingDevice.getModelTypeName(),
        rssi = null,
        btcMacAddress = existingDevice.getBtcMacAddress(),
        discoveryTime = (existingDevice as? DiscoveredDevice)?.discoveryTime
    ) {
        // The check runs after the primary constructor, so a mismatched pair fails with
        // IllegalArgumentException instead of producing a device whose macAddress and
        // bluetoothDevice disagree.
        if(existingDevice.macAddress != btDevice.address)
            throw IllegalArgumentException("Mac address mismatch between DiscoveredDevice and BluetoothDevice");
    }

    override val bluetoothDevice: BluetoothDevice
        get() = device

    override fun getModelTypeName(): String? {
        return modelType;
    }

    /**
     * Checks the service data pair field for whether the device is restricted to certain pair modes.
     */
    @Deprecated("Pair mode not a reliable restriction and can behave poorly when re-pairing device", replaceWith = ReplaceWith("readyToPair"))
    fun isPairModeRestricted() : Boolean {
        // Example: options 5 (binary 101) has bit 0 set and returns true, options 4 (binary 100)
        // returns false, and null returns false.
        if (serviceDataOptions != null) {
            if (serviceDataOptions and 1 == 1) {
                return true
            }
        }
        return false
    }

    /**
     * True when the lowest service data option bit is set or no service data options were advertised.
     */
    fun isReadyToPair() : Boolean {
        // Gives false only when options are present and bit 0 is clear. For example, 4 gives
        // false, while 5 or absent options give true.
        return isPairModeRestricted() || serviceDataOptions == null
    }

    /**
     * Serializes to a JSON string that fromJsonWithFactory can read. Null optional fields are left
     * out rather than written as JSON null, and the reader's has() checks turn them back into
     * null.
     */
    fun toJson(): String {
        val args = JSONObject()
        args.put(friendlyNameKey, friendlyName)
        args.put(macAddressKey, macAddress)
        args.put(productNumberKey, productNumber)
        // The BluetoothDevice is reduced to its address inside a nested object, and the reader
        // rebuilds it from that address through a factory.
        args.put(deviceKey, JSONObject().put(mAddressKey,  bluetoothDevice.address))
        if (serviceDataOptions != null) args.put(serviceDataOptionsKey, serviceDataOptions)
        if (passkey != null)            args.put(passkeyKey,            passkey)
        if (antId != null)              args.put(antIdKey,              antId)
        if (unitId != null)             args.put(unitIdKey,             unitId)
        if (modelType != null)          args.put(modelTypeKey,          modelType)
        if (rssi != null)               args.put(rssiKey,               rssi)
        if (btcMacAddress != null)      args.put(btcAddressKey,         btcMacAddress)
        return args.toString()
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0;
    }

    /**
     * Every field is written in a fixed order that ParcelCreator.createFromParcel reads back one
     * for one. Adding, removing or reordering a field here needs the same change there, or later
     * fields are read from the wrong position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(friendlyName);
        out.writeString(macAddress);
        out.writeString(productNumber);
        out.writeParcelable(device, flags);

        // Nullable primitives are preceded by a 0/1 presence flag because Parcel has no null int
        // or long. Strings need no flag because writeString accepts null.
        if (serviceDataOptions == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(serviceDataOptions);
        }
        out.writeString(passkey);

        if (antId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(antId)
        }
        if (unitId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(unitId)
        }
        out.writeString(modelType);

        if (rssi == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(rssi)
        }
        out.writeString(btcMacAddress)

        if(discoveryTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(discoveryTime!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<DiscoveredDevice> = ParcelCreator()

        /**
         * Delegates with no mapper, so the resulting model type is always null.
         */
        fun fromScanResult(result: ScanResult?, criteria: DiscoveryCriteria): DiscoveredDevice? {
            return fromScanResult(result, null)
        }

        /**
         * Returns null when the result or its scan record is missing, when no manufacturer id or
         * generic service data can be read, when a given mapper returns null, or when neither the
         * scan record nor the device gives a name.
         */
        fun fromScanResult(result: ScanResult?, mapFn: ((String) -> String?)? = null): DiscoveredDevice? {
            val scanRecord = result?.scanRecord ?: return null
            val mfgId = scanRecord.getManufacturerId() ?: return null
            val svcData = GarminGenericServiceData.fromScanRecord(scanRecord) ?: return null
            // a mapper returning null rejects the device; a failing mapper only leaves the model type unset
            val modelType = if(mapFn == null) null else (try { mapFn.invoke(mfgId.toString()) ?: return null } catch(e:Exception) {null})
            val unitId = scanRecord.getServiceDeviceId()
            // The name advertised in the scan record wins over the name cached on the
            // BluetoothDevice.
            val name = scanRecord.deviceName ?: result.device.name ?: return null
            // The product number is the manufacturer id as text, and the discovery time is stamped
            // with the current wall-clock millis.
            return DiscoveredDevice(
                name,
                result.device.address,
                mfgId.toString(),
                result.device,
                svcData.serviceDataOptions,
                svcData.passkey,
                svcData.antId,
                unitId,
                modelType,
                result.rssi,
                discoveryTime = System.currentTimeMillis()
            )
        }

        /**
         * Rebuilds the BluetoothDevice from the stored address through the default adapter's
         * getRemoteDevice.
         */
        fun fromJson(json: String) : DiscoveredDevice? {
            return fromJsonWithFactory(json) {btMacAddress: String -> BluetoothAdapter.getDefaultAdapter().getRemoteDevice(btMacAddress) }
        }

        /**
         * Required keys are friendlyName, macAddress, productNumber and device.mAddress. A missing
         * required key or malformed JSON throws JSONException, which becomes a null result.
         * Exceptions from btDeviceFactory are not caught here. Optional keys are read only when
         * present and are otherwise null.
         */
        fun fromJsonWithFactory(json: String, btDeviceFactory: (String) -> BluetoothDevice) : DiscoveredDevice? {
            try {
                val args = JSONObject(json)
                return DiscoveredDevice(
                    friendlyName =      args.getString(friendlyNameKey),
                    macAddress =        args.getString(macAddressKey),
                    productNumber =     args.getString(productNumberKey),
                    device =            btDeviceFactory(args.getJSONObject(deviceKey).getString(mAddressKey)),
                    serviceDataOptions =if (args.has(serviceDataOptionsKey)) args.getInt(serviceDataOptionsKey) else null,
                    passkey =           if (args.has(passkeyKey)) args.getString(passkeyKey) else null,
                    antId =             if (args.has(antIdKey)) args.getLong(antIdKey) else null,
                    unitId =            if (args.has(unitIdKey)) args.getLong(unitIdKey) else null,
                    modelType =         if (args.has(modelTypeKey)) args.getString(modelTypeKey) else null,
                    rssi =              if (args.has(rssiKey)) args.getInt(rssiKey) else null,
                    btcMacAddress =     if (args.has(btcAddressKey)) args.getString(btcAddressKey) else null,
                    discoveryTime =     if (args.has(discoveryMillisKey)) args.getLong(discoveryMillisKey) else null
                )
            } catch (e: JSONException) {
                return null
            }
        }

        /**
         * Orders devices strongest signal first, with unknown rssi ahead of all known values.
         * Example: -40 and -70 give compareValues(-70, -40), a negative result, so -40 sorts
         * before -70. Null versus -40 gives -1, so the null entry comes first, and two nulls or
         * two equal values compare as 0.
         */
        val rssiComparator: Comparator<BluetoothDeviceInfo> = Comparator<BluetoothDeviceInfo> { first: BluetoothDeviceInfo, second: BluetoothDeviceInfo ->
            if(first.rssi == second.rssi)
                    0
                else if(first.rssi==null)
                    -1
                else if(second.rssi==null)
                    1
                else
                    compareValues(second.rssi, first.rssi)
        }
        /**
         * These key names define the JSON format, so renaming one makes previously stored JSON
         * lose that field when read.
         */
        private const val serviceDataOptionsKey = "serviceDataOptions"
        private const val passkeyKey = "passkey"
        private const val antIdKey = "antId"
        private const val unitIdKey = "unitId"
        private const val modelTypeKey = "modelType"
        private const val rssiKey = "rssi"
        private const val btcAddressKey = "btcAddress"
        private const val discoveryMillisKey = "discoveryMillis"
        private const val friendlyNameKey = "friendlyName"
        private const val macAddressKey = "macAddress"
        private const val productNumberKey = "productNumber"
        private const val deviceKey = "device"
        private const val mAddressKey = "mAddress"
    }

    class ParcelCreator : Parcelable.Creator<DiscoveredDevice> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them. The !! on the first three
         * strings and on the device throws NullPointerException if the parcel holds null there.
         * writeToParcel never writes null for those non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): DiscoveredDevice {
            // Each flagged field reads its presence int first and then reads the value only when
            // the flag is nonzero, mirroring the 0/1 flags written by writeToParcel.
            return DiscoveredDevice(
                friendlyName = parcel.readString()!!,
                macAddress = parcel.readString()!!,
                productNumber = parcel.readString()!!,
                device = parcel.readParcelable<BluetoothDevice>(DiscoveredDevice::class.java.classLoader)!!,
                serviceDataOptions = if (parcel.readInt() == 0) { null } else { parcel.readInt() },
                passkey = parcel.readString(),
                antId = if (parcel.readInt() == 0) { null } else { parcel.readLong() },
                unitId = if (parcel.readInt() == 0) null else parcel.readLong(),
                modelType = parcel.readString(),
                rssi = if (parcel.readInt() == 0) { null } else { parcel.readInt() },
                btcMacAddress = parcel.readString(),
                discoveryTime = if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        /**
         * Returns an array of nulls that the Parcel machinery fills when reading typed arrays.
         */
        override fun newArray(size: Int): Array<DiscoveredDevice?> {
            return arrayOfNulls(size);
        }
    }


}
