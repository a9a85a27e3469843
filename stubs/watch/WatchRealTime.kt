package stubs.watch

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import com.garmin.device.realtime.RealTimeDataType
import com.garmin.device.realtime.util.RealTimeUuidDefinition
import java.util.concurrent.ConcurrentHashMap

/**
 * The stand-in watch's real-time service, a plain stand-in written from the phone's
 * RealTimeSubscriber and RealTimeUuidDefinition: the service 6A4E2500-… with a notify
 * characteristic (and its client configuration descriptor) for each type it measures. The phone
 * turns a type on and off by writing that descriptor; the watch sends a type's values only while
 * it is on.
 */
class WatchRealTime(private val watch: StandInWatch, types: Set<RealTimeDataType>) {
    /** The types the phone has turned on. */
    val enabled: MutableSet<RealTimeDataType> = ConcurrentHashMap.newKeySet()

    private val characteristics = types.associateWith { type ->
        BluetoothGattCharacteristic(RealTimeUuidDefinition.REAL_TIME_DATA_TYPE_TO_UUID.getValue(type),
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0).apply {
            addDescriptor(BluetoothGattDescriptor(StandInWatch.CLIENT_CONFIGURATION, BluetoothGattDescriptor.PERMISSION_WRITE))
        }
    }

    init {
        val service = BluetoothGattService(RealTimeUuidDefinition.REAL_TIME_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        characteristics.values.forEach { service.addCharacteristic(it) }
        watch.services += StandInWatch.Service(service) { descriptor ->
            val type = characteristics.entries.first { it.value === descriptor.characteristic }.key
            if (descriptor.value.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) enabled += type else enabled -= type
        }
    }

    /** Sends the phone a value of one type, if the phone has it on; returns whether it went. */
    fun send(type: RealTimeDataType, value: ByteArray): Boolean =
        type in enabled && watch.notify(characteristics.getValue(type), value)
}
