package stubs.watch

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import com.garmin.health.ByteChunkCallback
import com.garmin.health.ChannelOptions
import com.garmin.health.Dispatcher
import com.garmin.health.MessageListener19
import com.garmin.health.MessageReader
import com.garmin.health.MessageType2
import com.garmin.health.MessageWriter
import com.garmin.health.ProtobufHandler
import com.garmin.health.ReaderError
import com.garmin.health.RequestHeader
import com.garmin.health.SmartMessageHandler
import com.garmin.health.writeString
import com.garmin.health.writeUInt16Le
import com.garmin.health.writeUInt32Le
import com.garmin.proto.core.GDICoreUtil
import com.garmin.proto.generated.GDIDeviceStatus.DeviceStatusService
import com.garmin.proto.generated.GDIDeviceStatus.RemoteDeviceBatteryStatusResponse
import com.garmin.proto.generated.GDIDeviceStatusExtension
import com.garmin.proto.generated.GDISmartProto.Smart
import com.google.protobuf.ExtensionRegistry
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import java.util.IdentityHashMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothManager

/**
 * A stand-in for the wearable: a device, not rebuilt. It does what the phone side's code (the SDK
 * in src/main/java/com/garmin) asks of a watch and no more, written from that code: what the SDK
 * sends a watch and what it waits for. It plays the watch over Robolectric's Bluetooth: it
 * advertises to the phone's LE scans (the results a callback scan gets, and the PendingIntent a
 * PendingIntent scan gave, which Robolectric's scanner never sends), accepts the GATT connection,
 * offers the GFDI service with its notify and write characteristics, and speaks GFDI with the
 * SDK's own Dispatcher, MessageReader and MessageWriter (COBS frames) and ProtobufHandler (5043).
 *
 * What it answers is a registry by GFDI message type ([handle]) and a list of protobuf answerers
 * ([answerProtobuf]); a type nobody answers gets UNKNOWN_OR_NOT_SUPPORTED from the Dispatcher, as
 * the phone's code expects. It keeps what the phone sent ([received]), can send the phone a
 * message ([send], [sendProtobuf]) and can go out of range ([goOutOfRange]). Further GATT services
 * (WatchRealTime's) join it through [services] and [notify].
 */
class StandInWatch(
    val name: String = "fenix 7",
    val address: String = "C4:37:0F:42:00:01",
    val productNumber: Int = 3906,
    val unitId: Long = 3_390_600_001L,
    /** The firmware version in hundredths (19.10). */
    val softwareVersion: Int = 1910,
) {
    /** The battery level it reports, in percent. */
    @Volatile var batteryLevel = 80

    /**
     * The feature bits its 5050 configuration message sets: bit 0, host-initiated sync requests
     * (SupportedCapability's first ordinal), which the phone wants for its battery requests.
     */
    val configuration: MutableSet<Int> = Collections.synchronizedSet(mutableSetOf(0))

    /** The protobuf extensions it reads in the phone's 5043 requests. */
    val extensions: ExtensionRegistry = ExtensionRegistry.newInstance().also {
        GDICoreUtil.registerExtensions(it)
        GDIDeviceStatusExtension.registerAllExtensions(it)
    }

    /** A message from the phone: a request (status null) or the phone's answer to the watch's. */
    class Message(val type: Int, val payload: ByteArray, val status: MessageType2?)

    /** What the phone sent it, in order. */
    val received: MutableList<Message> = CopyOnWriteArrayList()

    /** An answer to one of the phone's requests. */
    class Answer(val status: MessageType2, val payload: ByteArray = ByteArray(0))

    /** Answers the phone's requests of one GFDI type; null answers nothing. */
    fun interface Handler {
        fun answer(payload: ByteArray): Answer?
    }

    /** A further GATT service it offers beside GFDI, and what it does when the phone writes one of its descriptors. */
    class Service(val service: BluetoothGattService, val onDescriptorWrite: (BluetoothGattDescriptor) -> Unit)

    /** Its further GATT services (e.g. WatchRealTime's), offered from its next connection on. */
    val services: MutableList<Service> = CopyOnWriteArrayList()

    private val handlers = mutableMapOf<Int, Handler>()
    private val protobufAnswers = CopyOnWriteArrayList<(Smart) -> Smart?>()

    @Volatile var inRange = true
        private set

    /** The phone's GATT connection to the watch, if any, and the GFDI session over it. */
    @Volatile private var air: Air? = null
    private val link get() = air?.link
    private var app: Application? = null
    private var advertiser: ScheduledExecutorService? = null
    private val served: MutableSet<Any> = Collections.newSetFromMap(IdentityHashMap())
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val main = android.os.Handler(Looper.getMainLooper())

    init {
        // The phone's own configuration, which ends the handshake.
        handle(5050) { Answer(MessageType2.ACK) }
        // The phone's battery request: the level, in percent.
        answerProtobuf { smart ->
            smart.getExtension(GDIDeviceStatusExtension.deviceStatusService).takeIf { it.hasRemoteDeviceBatteryStatusRequest() }?.let {
                Smart.newBuilder().setExtension(GDIDeviceStatusExtension.deviceStatusService, DeviceStatusService.newBuilder()
                    .setRemoteDeviceBatteryStatusResponse(RemoteDeviceBatteryStatusResponse.newBuilder()
                        .setStatus(RemoteDeviceBatteryStatusResponse.ResponseStatus.OK).setCurrentBatteryLevel(batteryLevel))
                    .build()).build()
            }
        }
    }

    /** Its side of the phone's system events, settings and current time, which every connection uses. */
    val settings = WatchSettings(this)

    /** Registers (or replaces) the handler of one GFDI request type. */
    fun handle(type: Int, handler: Handler) {
        synchronized(handlers) { handlers[type] = handler }
        link?.dispatcher?.setHandler(type, callback(handler))
    }

    /** Adds an answerer of the phone's protobuf requests; the first that answers (non-null) wins. */
    fun answerProtobuf(answer: (Smart) -> Smart?) {
        protobufAnswers.add(answer)
    }

    /** Sends the phone a request and returns the payload of its ACK. */
    suspend fun send(type: Int, payload: ByteArray): ByteArray =
        checkNotNull(link) { "not connected" }.dispatcher.exchange(type, payload)

    /** Sends the phone a protobuf request and returns its answer. */
    suspend fun sendProtobuf(smart: Smart): Smart =
        checkNotNull(link) { "not connected" }.protobuf.sendRequest(smart)

    val isConnected get() = link != null

    /** Notifies the phone of a new value of one of its characteristics; false when not connected. */
    fun notify(characteristic: BluetoothGattCharacteristic, value: ByteArray): Boolean =
        link?.notify(characteristic, value) != null

    /**
     * Puts the watch beside the phone: its address is known to the adapter under its name, the
     * phone's GATT connections to it come here, it accepts the bond the phone asks for, and it
     * advertises to the phone's scans. A link it still had drops (the phone's app restarted).
     */
    fun install(): StandInWatch {
        drop()
        app = RuntimeEnvironment.getApplication()
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        shadowOf(device).setName(name)
        shadowOf(device).setCreatedBond(true)
        shadowOf(device).setGattConnectionInterceptor { gatt -> accept(gatt) }
        advertiser?.shutdownNow()
        advertiser = Executors.newSingleThreadScheduledExecutor { Thread(it, "StandInWatch").apply { isDaemon = true } }
            .apply { scheduleWithFixedDelay({ main.post { advertise() } }, 0, 100, TimeUnit.MILLISECONDS) }
        return this
    }

    /**
     * Takes the watch away: it stops advertising and drops its link (quietly when the phone it was
     * beside belongs to an earlier test).
     */
    fun remove() {
        advertiser?.shutdownNow()
        advertiser = null
        drop()
    }

    private fun drop() = if (RuntimeEnvironment.getApplication() === app) air?.drop() else air?.end()

    /** The watch leaves the phone's range: no more advertisements, and the link drops. */
    fun goOutOfRange() {
        inRange = false
        air?.drop()
    }

    fun comeIntoRange() {
        inRange = true
    }

    /** flags, complete local name, manufacturer 0x0087 data: the product number (big-endian) */
    private fun scanRecord(): ScanRecord {
        val nameBytes = name.toByteArray()
        return ScanRecord.parseFromBytes(byteArrayOf(2, 0x01, 0x06, (nameBytes.size + 1).toByte(), 0x09) + nameBytes +
            byteArrayOf(5, 0xFF.toByte(), 0x87.toByte(), 0x00, (productNumber shr 8).toByte(), productNumber.toByte()))
    }

    /** One advertisement, heard by each of the phone's scans that has not heard the watch yet. */
    private fun advertise() {
        if (RuntimeEnvironment.getApplication() !== app) {
            // a later test's application: this watch belonged to an earlier one
            advertiser?.shutdownNow()
            return
        }
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (!inRange || !adapter.isEnabled) return
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        val result = ScanResult(adapter.getRemoteDevice(address), scanRecord(), -55, SystemClock.elapsedRealtimeNanos())
        served.retainAll(scanner.activeScans.toSet())
        for (scan in scanner.activeScans) {
            if (scan in served || (scan.scanFilters().isNotEmpty() && scan.scanFilters().none { it.matches(result) })) continue
            served.add(scan)
            scan.scanCallback()?.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result)
            scan.pendingIntent()?.send(app, 0, Intent()
                .putExtra(BluetoothLeScanner.EXTRA_CALLBACK_TYPE, ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .putParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, arrayListOf(result)))
        }
    }

    /** The phone's connectGatt: out of range nothing answers (the phone's connect times out). */
    private fun accept(gatt: BluetoothGatt) {
        if (!inRange) return
        air?.end()
        val gattShadow = shadowOf(gatt)
        val service = BluetoothGattService(GFDI_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val notify = BluetoothGattCharacteristic(GFDI_READ, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        notify.addDescriptor(BluetoothGattDescriptor(CLIENT_CONFIGURATION, BluetoothGattDescriptor.PERMISSION_WRITE))
        service.addCharacteristic(notify)
        service.addCharacteristic(BluetoothGattCharacteristic(GFDI_WRITE,
            BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, 0))
        gattShadow.addDiscoverableService(service)
        gattShadow.allowCharacteristicNotification(notify)
        services.forEach { gattShadow.addDiscoverableService(it.service) }
        air = Air(gatt, gattShadow.gattCallback, notify).also { gattShadow.setGattCallback(it) }
        main.post { gattShadow.notifyConnection(address) }
    }

    /**
     * One GATT connection, the watch's side of the air: it hears what the phone's GATT client does
     * (wrapping the phone's callback, which it still calls) and notifies the phone on the read
     * characteristic. While it is connected the phone's Bluetooth lists the watch as a connected
     * GATT device.
     */
    private inner class Air(
        val gatt: BluetoothGatt,
        val phone: BluetoothGattCallback,
        val notify: BluetoothGattCharacteristic,
    ) : BluetoothGattCallback() {
        /** The GFDI session, from the phone turning notifications on. */
        @Volatile var link: Link? = null

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                shadowOf(app!!.getSystemService(BluetoothManager::class.java))
                    .addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, gatt.device)
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                end()
            }
            phone.onConnectionStateChange(gatt, status, newState)
        }

        /** The connection ends on the watch's side; the phone is not told. */
        fun end() {
            link?.close()
            link = null
            if (air === this) {
                air = null
                // the watch is the one device the phone's Bluetooth lists
                ShadowBluetoothManager.reset()
            }
        }

        /** The connection drops as out of range: the phone hears a supervision timeout (status 8). */
        fun drop() = onConnectionStateChange(gatt, 8, BluetoothProfile.STATE_DISCONNECTED)

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = phone.onServicesDiscovered(gatt, status)

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = phone.onMtuChanged(gatt, mtu, status)

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) =
            phone.onCharacteristicRead(gatt, characteristic, status)

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            if (characteristic.uuid == GFDI_WRITE) link?.input?.queue?.offer(characteristic.value.clone())
            phone.onCharacteristicWrite(gatt, characteristic, status)
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            // The phone turned on the read characteristic's notifications: the watch starts GFDI.
            if (descriptor.characteristic === notify && descriptor.value.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                link?.close()
                link = Link(this).also { it.open() }
            }
            services.filter { it.service === descriptor.characteristic.service }.forEach { it.onDescriptorWrite(descriptor) }
            phone.onDescriptorWrite(gatt, descriptor, status)
        }
    }

    /** The bytes the phone wrote, in order, as a stream (empty array: the link ended). */
    private class AirInput : InputStream() {
        val queue = LinkedBlockingQueue<ByteArray>()
        private var current = ByteArray(0)
        private var position = 0

        override fun read(): Int {
            val one = ByteArray(1)
            return if (read(one, 0, 1) < 0) -1 else one[0].toInt() and 0xFF
        }

        override fun read(b: ByteArray, off: Int, len: Int): Int {
            if (position == current.size) {
                current = try { queue.take() } catch (e: InterruptedException) { ByteArray(0) }
                position = 0
                if (current.isEmpty()) {
                    queue.offer(current)
                    return -1
                }
            }
            val n = minOf(len, current.size - position)
            System.arraycopy(current, position, b, off, n)
            position += n
            return n
        }

        override fun close() {
            queue.offer(ByteArray(0))
        }
    }

    /** One GFDI session over one GATT connection. */
    private inner class Link(val air: Air) {
        val input = AirInput()
        /** the radio: notifications reach the phone in order, from one long-lived thread */
        private val radio: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "StandInWatch radio").apply { isDaemon = true } }
        private val output = object : OutputStream() {
            override fun write(b: Int) = write(byteArrayOf(b.toByte()), 0, 1)

            override fun write(b: ByteArray, off: Int, len: Int) {
                // 20 bytes a notification: the phone asks for no larger MTU on Android 14 and later
                for (start in off until off + len step 20) {
                    val chunk = b.copyOfRange(start, minOf(start + 20, off + len))
                    notify(air.notify, chunk)
                }
            }
        }

        fun notify(characteristic: BluetoothGattCharacteristic, value: ByteArray) = radio.execute {
            characteristic.value = value
            air.phone.onCharacteristicChanged(air.gatt, characteristic)
        }
        val dispatcher = Dispatcher(RecordingReader(input), MessageWriter(output), "watch", ChannelOptions(0, 10_000))
        val protobuf = ProtobufHandler("watch", dispatcher, extensions)

        fun open() {
            synchronized(handlers) { handlers.forEach { (type, handler) -> dispatcher.setHandler(type, callback(handler)) } }
            protobuf.setListener(SmartMessageHandler { smart, sender ->
                val reply = protobufAnswers.firstNotNullOfOrNull { it(smart) } ?: return@SmartMessageHandler false
                scope.launch { sender.sendSmartMessage(reply) }
                true
            })
            dispatcher.open()
            // The handshake: its device information, then its configuration.
            scope.launch {
                try {
                    dispatcher.exchange(5024, deviceInformation())
                    dispatcher.exchange(5050, configurationMessage())
                } catch (e: Exception) {
                    // the link ended during the handshake
                }
            }
        }

        fun close() {
            protobuf.close()
            dispatcher.shutdown()
            input.close()
            radio.shutdown()
        }
    }

    /** A MessageReader that records what the phone sent before the Dispatcher gets it. */
    private inner class RecordingReader(input: InputStream) : MessageReader(input) {
        override fun open(delegate: MessageListener19) = super.open(object : MessageListener19 {
            override fun onMessage(header: RequestHeader, type: Int, status: MessageType2, payload: ByteArray) {
                received.add(Message(type, payload, status))
                delegate.onMessage(header, type, status, payload)
            }

            override fun onMessage(header: RequestHeader, type: Int, payload: ByteArray) {
                received.add(Message(type, payload, null))
                delegate.onMessage(header, type, payload)
            }

            override fun onEvent(readerError: ReaderError) = delegate.onEvent(readerError)

            override fun onComplete() = delegate.onComplete()
        })
    }

    private fun callback(handler: Handler) = ByteChunkCallback { _, payload, sink ->
        val answer = handler.answer(payload) ?: return@ByteChunkCallback
        scope.launch { sink.write(answer.status, answer.payload) }
    }

    /** 5024: protocol version, product number, unit id, software version, max packet size, names */
    private fun deviceInformation() = ByteArrayOutputStream().apply {
        writeUInt16Le(150)
        writeUInt16Le(productNumber)
        writeUInt32Le(unitId)
        writeUInt16Le(softwareVersion)
        writeUInt16Le(4096)
        writeString(name)
        writeString(name)
        writeString("")
    }.toByteArray()

    /** 5050: the length of the bit field, then the bit field (bit n in byte n / 8) */
    private fun configurationMessage(): ByteArray {
        val bits = synchronized(configuration) { configuration.toList() }
        val fields = ByteArray((bits.maxOrNull() ?: 0) / 8 + 1)
        bits.forEach { fields[it / 8] = (fields[it / 8].toInt() or (1 shl (it % 8))).toByte() }
        return byteArrayOf(fields.size.toByte()) + fields
    }

    companion object {
        /** the GFDI service the phone's SDK registers (SdkInitializer2), its read and write characteristics */
        val GFDI_SERVICE: UUID = UUID.fromString("6A4E2401-667B-11E3-949A-0800200C9A66")
        val GFDI_READ: UUID = UUID.fromString("6A4ECD28-667B-11E3-949A-0800200C9A66")
        val GFDI_WRITE: UUID = UUID.fromString("6A4E4C80-667B-11E3-949A-0800200C9A66")
        val CLIENT_CONFIGURATION: UUID = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB")
    }
}
