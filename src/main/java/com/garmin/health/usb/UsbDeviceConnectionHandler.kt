/*
 * Tracks Garmin USB devices from attach and detach broadcasts, opens storage-mode devices as file
 * devices keyed by Android device id, and serves file and transfer calls against them while
 * passing connection events to registered listeners on a shared thread pool. An attach either goes
 * to the packet transport (Garmin mode) or is resolved off-thread into devicesById; a detach
 * removes it and, unless the id was blocked, creates a reconnect future for the unit. Futures
 * handed to the listener decide the next step: a true query future leads to usbTransferReady, and
 * a true reconnect future records the unit so its next attach is reported as a reconnect rather
 * than a discovery. attachingIds, checked under its own lock by both paths, lets a detach that
 * arrives while a device is still opening make the attach thread close and drop it.
 */
package com.garmin.health.usb

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import ch.qos.logback.classic.Logger
import com.garmin.health.GarminUsbFileDevice
import com.garmin.health.GarminMtpDevice
import com.garmin.health.LogManager
import com.garmin.health.MassStorageDevice
import com.garmin.health.ConnectionListener4
import com.garmin.health.UsbEventListener
import com.garmin.health.UsbPacketTransport
import com.garmin.health.UsbTransport
import com.garmin.health.util.DataType
import com.garmin.health.util.UpdateFile
import com.google.common.util.concurrent.ListeningExecutorService
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.SettableFuture
import java.io.IOException
import java.io.InputStream
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors

internal open class UsbDeviceConnectionHandler(var listener: UsbEventListener? = null) : UsbTransport,
  ConnectionListener4 {

  /**
   * Copy-on-write set, so each fan-out loop iterates a snapshot even if listeners are added or
   * removed concurrently.
   */
  private val connectionListeners: CopyOnWriteArraySet<ConnectionListener4> = CopyOnWriteArraySet()
  /**
   * Holds a device only between a finished attach and its detach; every lookup by deviceId goes
   * through here and yields null or an empty result for unknown ids.
   */
  private val devicesById: ConcurrentMap<Int, GarminUsbFileDevice> = ConcurrentHashMap()
  /**
   * Query future per device id, removed on detach and failed with a cancellation if still open.
   */
  private val pendingQueries: ConcurrentMap<Int, SettableFuture<Boolean>> = ConcurrentHashMap()
  /**
   * Unit id to the device id it had at detach, written only when the reconnect future completes
   * true and consumed by the next attach of that unit.
   */
  private val reconnectDeviceIds: ConcurrentMap<Long, Int> = ConcurrentHashMap()
  private val pendingReconnects: ConcurrentMap<Long, SettableFuture<Boolean>> = ConcurrentHashMap()
  /**
   * Filled from usbId() after setReady(true) or reportError; handleDetach tests the Android device
   * id against it to skip requesting a reconnect.
   */
  private val blockedUsbIds: CopyOnWriteArraySet<Int> = CopyOnWriteArraySet()
  /**
   * Ids whose open is still running; removal by handleDetach is the signal for the attach thread
   * to discard the device.
   */
  private val attachingIds: CopyOnWriteArraySet<Int> = CopyOnWriteArraySet()


  @Synchronized
  override fun onRegistered(map: ConnectionStateMap): Boolean {
    return false
  }

  @Synchronized
  override fun onUnregister(): Boolean {
    // Listeners are notified asynchronously, so true is returned before any of them has run.
    connectionListeners.forEach { l -> runOnExecutor { l.onUnregister() } }
    return true
  }

  fun closeAll() {
    onUnregister()
    // Devices are closed but left in devicesById, so later lookups still find them.
    devicesById.values.forEach { device -> device.close() }
  }

  override fun listUpdates(unitId: Long, deviceId: Int): List<UpdateFile> {
    return devicesById[deviceId]?.getUpdateFiles() ?: emptyList()
  }

  /**
   * A missing device or another vendor id ends here; actions other than attach and detach are
   * ignored.
   */
  private fun handleUsbIntent(intent: Intent, context: Context) {
    val device = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
    if (device == null || device.vendorId != GARMIN_VENDOR_ID) {
      logger.debug("Found non-Garmin USB Device, Assert only Garmin devices should be registered.")
      return
    }

    if (UsbManager.ACTION_USB_DEVICE_ATTACHED == intent.action) {
      handleNewDevice(device, context)
    } else if (UsbManager.ACTION_USB_DEVICE_DETACHED == intent.action) {
      handleDetach(device)
    }
  }

  private fun handleNewDevice(device: UsbDevice, context: Context) {
    // Protocol 255 marks a device in Garmin mode; anything else is treated as storage
    if (device.deviceProtocol == 255) {
      handleGarminModeDevice(device, context)
    } else {
      logger.debug("Found Garmin USB Storage Device.")
      val deviceId = device.deviceId
      // Added before the open starts so that a detach arriving during resolveDevice can be
      // detected at the remove below.
      attachingIds.add(deviceId)
      runOnExecutor {
        val (error, garminDevice) = resolveDevice(device, context)
        if (garminDevice == null) {
          attachingIds.remove(deviceId)
          listener?.invalidDevice(error, deviceId)
        } else {
          // Same lock as handleDetach, so the remove-check and the insert into devicesById cannot
          // interleave with a detach's removals.
          synchronized(attachingIds) {
          if (!attachingIds.remove(deviceId)) {
            garminDevice.close()
            return@runOnExecutor
          }
          devicesById[deviceId] = garminDevice
          // A reconnect request still pending for this unit is cancelled by the reconnection
          val unitId = garminDevice.garminUnitId()
          pendingReconnects.remove(unitId)?.let { future ->
            if (!future.isDone) {
              future.setException(CancellationException("Reconnection request cancelled by premature reconnection."))
              runOnExecutor { listener?.deviceReconnectQueryCancelled(garminDevice) }
            }
          }
          // With a transfer already in progress no query is started and the listener receives a
          // null future.
          val queryFuture: SettableFuture<Boolean>? =
            if (listener?.isUsbTransferInProgress(UsbDeviceInfo(garminDevice)) == true) {
              null
            } else {
              queryDevice(deviceId, garminDevice)
            }
          // Example: unit 42 detached as device 1003, its reconnect future completed true and
          // stored 42 to 1003; reattaching as 1007 calls reconnect(42, 1003, 1007) and
          // deviceReconnected, otherwise deviceDiscovered.
          reconnectDeviceIds.remove(unitId)?.let { prevDeviceId ->
            reconnect(unitId, prevDeviceId, deviceId)
            listener?.deviceReconnected(deviceId, garminDevice, queryFuture)
          } ?: listener?.deviceDiscovered(deviceId, garminDevice, queryFuture)
          }
        }
      }
    }
  }

  /**
   * A separate executor thread blocks on the future: true triggers usbTransferReady, false does
   * nothing, a cancellation is ignored and any other failure reaches transferInitFailed as a
   * GarminUsbException, taken from the throwable or its cause, else wrapped with UsbError.OTHER.
   */
  private fun queryDevice(deviceId: Int, device: GarminUsbFileDevice): SettableFuture<Boolean> {
    val waitLatch = newDeviceFuture(deviceId)
    pendingQueries[deviceId] = waitLatch
    runOnExecutor {
      try {
        if (waitLatch.get() == true) {
          listener?.usbTransferReady(this@UsbDeviceConnectionHandler, UsbDeviceInfo(device))
        }
      } catch (throwable: Throwable) {
        // get() wraps a setException cause in an ExecutionException, so the cause is checked to
        // recognise the cancellation set by handleDetach.
        val ignore = (throwable.cause ?: throwable) is CancellationException
        if (! ignore) {
          listener?.transferInitFailed(
            device,
            if (throwable is GarminUsbException) {
              throwable
            } else {
              throwable.cause
                ?.takeIf { it is GarminUsbException }
                ?.let { it as GarminUsbException }
                ?: GarminUsbException(
                  throwable,
                  UsbError.OTHER
                )
            }
          )
        }
      }
    }
    return waitLatch
  }

  private fun handleDetach(device: UsbDevice) {
    val deviceId = device.deviceId
    runOnExecutor {
      // Clearing attachingIds makes an in-flight attach close its device; devicesById yields null
      // when the attach never finished, which skips the disconnect handling.
      synchronized(attachingIds) {
        attachingIds.remove(deviceId)
        devicesById.remove(deviceId)
      }?.let { unit ->
        val unitId = unit.garminUnitId()
        var waitLatch: SettableFuture<Boolean>? = null
        // Blocked ids get no reconnect future, so deviceDisconnected receives null.
        if (! blockedUsbIds.contains(deviceId)) {
          waitLatch = requestReconnect(deviceId, unitId)
        }
        onDisconnect(unitId, deviceId)
        runOnExecutor { listener?.deviceDisconnected(unit, waitLatch) }
      }
      pendingQueries.remove(deviceId)?.let { future ->
        if (!future.isDone) {
          future.setException(
            CancellationException(
              "Cancelling query due to premature disconnection..."
            )
          )
          runOnExecutor {
            listener?.deviceTransferQueryCancelled(deviceId)
          }
        }
      }
    }
  }

  /**
   * The waiting thread records unitId to deviceId on true; on false it clears both maps and fans
   * out onNoReconnect. A cancellation, set when the unit reattaches early, is ignored; other
   * failures also lead to onNoReconnect.
   */
  private fun requestReconnect(deviceId: Int, unitId: Long): SettableFuture<Boolean> {
    val waitLatch = newUnitFuture(unitId)
    pendingReconnects[unitId] = waitLatch
    runOnExecutor {
      try {
        if (waitLatch.get()) {
          synchronized(reconnectDeviceIds) {
            reconnectDeviceIds.put(unitId, deviceId)
          }
        } else {
          reconnectDeviceIds.remove(unitId)
          pendingReconnects.remove(unitId)
          onNoReconnect(unitId, deviceId)
        }
      } catch (t: Throwable) {
        val ignore = (t.cause ?: t) is CancellationException
        if (! ignore) {
          onNoReconnect(unitId, deviceId)
        }
      }
    }
    return waitLatch
  }

  /**
   * Without a UsbManager nothing happens; only failures from opening the packet transport are
   * caught here, since the executor job runs outside this try.
   */
  private fun handleGarminModeDevice(device: UsbDevice, context: Context) {
    logger.debug("Found Garmin Mode USB Device.")
    getUsbManager(context)?.let { manager ->
      try {
        val gupsUnit = UsbPacketTransport.open(manager, device)
        runOnExecutor {
          if (gupsUnit.isReady()) {
            // The listener receives a function that runs transact on the transport; a true result
            // makes the device get a reset.
            if (listener?.garminModeReady {
                gupsUnit.transact(it)
              } == true) {
              gupsUnit.sendReset()
            }
          }
          gupsUnit.isConnected()
        }
      } catch (t: Throwable) {
        logger.debug("Error handling Garmin Mode Device", t)
      }
    }
  }

  override fun cancelTransfer(unitId: Long) {
    findDeviceByUnitId(unitId)?.let { device ->
      runOnExecutor {
        listener?.transferStarted(device)
      }
    }
  }

  override fun readString(bytec: Int, timeout: Int, unitId: Long, deviceId: Int): String? {
    return devicesById[deviceId]?.readString(bytec, timeout)
  }

    /**
     * With ready true the device is blocked and closed so its coming detach requests no reconnect;
     * transferComplete is reported either way.
     */
    override fun setReady(unitId: Long, ready: Boolean) {
      findDeviceByUnitId(unitId)?.let { device ->
        runOnExecutor {
          if (ready) {
            blockedUsbIds.add(device.usbId())
            device.close()
          }
          listener?.transferComplete(device)
        }
      }
    }

  override fun listDataTypes(unitId: Long, deviceId: Int): List<DataType> {
    return devicesById[deviceId]?.getDataTypes() ?: emptyList()
  }

  override fun cancelRequest(connectionListener: ConnectionListener4): Boolean {
      return connectionListeners.remove(connectionListener)
  }

  /**
   * Blocks and closes the device before reporting the failure, so no reconnect is requested when
   * it detaches.
   */
  override fun reportError(unitId: Long, cause: Throwable?, error: UsbError?) {
    findDeviceByUnitId(unitId)?.let { device ->
      runOnExecutor {
        blockedUsbIds.add(device.usbId())
        device.close()
        listener?.transferFailed(device, GarminUsbException(cause, error!!))
      }
    }
  }

  override fun reportProgress(unitId: Long, percentage: Int?) {
    findDeviceByUnitId(unitId)?.let { device ->
      runOnExecutor {
        listener?.transferProgress(device, percentage)
      }
    }
  }

  override fun listFiles(type: DataType, unitId: Long, deviceId: Int): List<UsbFileInfo>? {
    return devicesById[deviceId]?.getFiles(type)
  }

  /**
   * False when the device id is unknown; unitId and number are not used in the lookup.
   */
  @Throws(IOException::class)
  override fun installUpdate(file: UpdateFile, bytec: Int, timeout: Long, stream: InputStream, number: Long, deviceId: Int): Boolean =
      devicesById[deviceId]?.writeFile(file, bytec, timeout, stream) ?: false

  override fun installUpdateFromPath(
      file: UpdateFile,
      bytec: Int,
      timeout: Long,
      absolutePath: String,
      number: Long,
      deviceId: Int
  ): Boolean {
    return devicesById[deviceId]?.writeFile(file, bytec, timeout, absolutePath) ?: false
  }

  /**
   * Unlike the other unit-level reports, the listener is called on the calling thread.
   */
  override fun reset(unitId: Long) {
   findDeviceByUnitId(unitId)?.let { device ->
     listener?.invalidTransfer(
       device
     )
   }
  }

  override fun openStream(bytec: Int, timeout: Int, unitId: Long, deviceId: Int): InputStream? {
    return devicesById[deviceId]?.openStream(bytec, timeout)
  }

  @Synchronized
  override fun onNoReconnect(unitId: Long, deviceId: Int): Boolean {
    // Shares the lock used by buildStateMap and the reconnect waiter so the snapshot never sees a
    // half-updated entry.
    synchronized(reconnectDeviceIds) {
      reconnectDeviceIds.remove(unitId)
    }
    connectionListeners.forEach { l -> runOnExecutor { l.onNoReconnect(unitId, deviceId) } }
    return true
  }

  /**
   * Only bytec and stream reach the device; timeout is not passed on.
   */
  override fun requestTransfer(bytec: Int, stream: Boolean, timeout: Long, deviceId: Int): Boolean {
    return devicesById[deviceId]?.setFlag(bytec, stream) ?: false
  }

    /**
     * onRegistered runs synchronously with a fresh state map even when the listener was already
     * present and add returned false.
     */
    override fun submitRequest(connectionListener: ConnectionListener4): Boolean {
      return connectionListeners.add(connectionListener)
          .also { connectionListener.onRegistered(buildStateMap()) }
    }

  @Synchronized
  override fun onDisconnect(unitId: Long, deviceId: Int): Boolean {
    connectionListeners.forEach { l -> runOnExecutor { l.onDisconnect(unitId, deviceId) } }
    return true
  }

  @Synchronized
    override fun reconnect(unitId: Long, prevDeviceId: Int, deviceId: Int): Boolean {
      connectionListeners.forEach { l -> runOnExecutor { l.reconnect(unitId, prevDeviceId, deviceId) } }
    return true
  }

  // Units awaiting reconnection are reported as disconnected, attached devices as connected
  private fun buildStateMap(): ConnectionStateMap {
    // Value pairs are device id and connected flag; attached devices are written second, so a unit
    // in both maps ends up connected, e.g. unit 42 waiting as 1003 but attached as 1007 maps to
    // (1007, true).
    val map: HashMap<Long, Pair<Int, Boolean>> = hashMapOf()
    synchronized(reconnectDeviceIds) {
      for (unitId: Long in reconnectDeviceIds.keys) {
        reconnectDeviceIds[unitId]?.let { id: Int ->
          map[unitId] = Pair(id, false)
        }
      }
      for (deviceId: Int in devicesById.keys) {
        devicesById[deviceId]?.let { device ->
          map[device.garminUnitId()] = Pair(deviceId, true)
        }
      }
    }
    return ConnectionStateMap(map)
  }

  /**
   * Only the class of the first interface decides which opener is used.
   */
  open fun resolveDevice(
    device: UsbDevice,
    context: Context
  ): Pair<String?, GarminUsbFileDevice?> {
    val usbInterface: UsbInterface = device.getInterface(0)
    when (usbInterface.interfaceClass) {
      UsbConstants.USB_CLASS_VENDOR_SPEC -> return GarminMtpDevice.open(device, context)
      UsbConstants.USB_CLASS_MASS_STORAGE -> return MassStorageDevice.open(device, context)
      else -> return Pair("Unrecognized Device Configuration", null)
    }

  }

  /**
   * Linear scan of attached devices; the first match wins if two share a unit id.
   */
  private fun findDeviceByUnitId(unitId: Long): GarminUsbFileDevice? {
    return devicesById.values.firstOrNull { it.garminUnitId() == unitId }
  }

  /**
   * Registers for detaches only; attaches reach handleUsbIntent through dispatchIntent or
   * onUsbIntent.
   */
  fun registerDetachReceiver(context: Context) {
    context.registerReceiver(detachReceiver, detachFilter)
  }

  fun unregisterDetachReceiver(context: Context) {
    context.unregisterReceiver(detachReceiver)
  }
  /**
   * Every asynchronous step, including listener fan-out and future waiters, goes through this
   * overridable method.
   */
  open fun runOnExecutor(job: () -> Unit) {
    executor.execute(job)
  }

  val detachReceiver: BroadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      if (UsbManager.ACTION_USB_DEVICE_DETACHED == intent.action) {
        handleUsbIntent(intent, context)
      }
    }
  }

  fun dispatchIntent(intent: Intent, context: Context) {
    handleUsbIntent(intent, context)
  }

  fun onUsbIntent(intent: Intent, context: Context) {
    handleUsbIntent(intent, context)
  }


  open fun getUsbManager(context: Context): UsbManager? {
    return context.getSystemService(UsbManager::class.java)
  }

  /**
   * Overridable factory for the reconnect future handed to the listener on detach.
   */
  open fun newUnitFuture(unitId: Long): SettableFuture<Boolean> {
    return SettableFuture.create()
  }

  open fun newDeviceFuture(deviceId: Int): SettableFuture<Boolean> {
    return SettableFuture.create()
  }

  companion object {
    /**
     * Shared by all instances; the cached pool grows as needed, and each waiter blocked on a
     * future holds a thread until it completes.
     */
    private val executor: ListeningExecutorService = MoreExecutors.listeningDecorator(
      Executors.newCachedThreadPool()
    )
    private val detachFilter = IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED)
    private val logger: Logger = LogManager.getLogger("AbstractUsbConnectionActivity")
    // USB vendor id of Garmin devices
    private const val GARMIN_VENDOR_ID = 2334
  }

}
