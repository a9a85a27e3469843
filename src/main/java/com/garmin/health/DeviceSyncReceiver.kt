/*
 * Fans out batch-transfer events to lists of SyncCallback kept per device key. Construction
 * registers the receiver with the CoreTransferHelper singleton, which then drives onProgress and
 * onStatusChange. Device connection events arrive through the connection listener interface.
 * addListener fills the map, and each event finds its list by device address or by the transfer's
 * pair.nameOf(). Each callback call runs in its own coroutine on Dispatchers.IO.
 */
package com.garmin.health

import com.garmin.health.bluetooth.FailureCode
import com.garmin.health.sync.SyncException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Forwards sync progress and status events to the [SyncCallback]s registered per device address.
 */
internal class DeviceSyncReceiver : ProgressListener12, DeviceConnectionStateListener {

  private val syncListeners = mutableMapOf<String, MutableList<SyncCallback>>()
  /**
   * Dispatchers.IO is multithreaded, so callbacks launched separately can run at the same time and
   * in no set order.
   */
  private val scope = CoroutineScope(CoroutineName("DeviceSyncReceiver") + Dispatchers.IO)

  init {
    // Events can arrive as soon as construction ends, even before any addListener call; a key with
    // no list makes the lookups do nothing.
    CoreTransferHelper.getInstance().addListener(this)
  }

  override fun onDeviceDisconnected(device: Device) {
    scope.launch {
      // A disconnect reaches every callback for that address as onSuccess, while connect and
      // connection-failure events are ignored.
      syncListeners[device.address()]?.forEach {
        it.onSuccess()
      }
    }
  }

  override fun onDeviceConnected(device: Device) {
  }

  private fun notifyError(transfer: BatchTransfer) {
    transfer.toPair().let { pair ->
      val e = transfer.failure?.let {
        SyncException("Error occurred during wellness sync...", it)
      } ?: SyncException("Unknown error occurred during wellness sync...")
      syncListeners[pair.nameOf()]?.forEach {
        scope.launch {
          it.onError(e)
        }
      }
    }
  }

  override fun onDeviceConnectionFailed(device: Device, failure: FailureCode) {
  }

  private fun notifyStart(transfer: BatchTransfer) {
    transfer.toPair().let { pair ->
      syncListeners[pair.nameOf()]?.forEach {
        scope.launch {
          it.onStart()
        }
      }
    }
  }

  private fun notifyCancel(transfer: BatchTransfer) {
    transfer.toPair().let { pair ->
      syncListeners[pair.nameOf()]?.forEach {
        scope.launch {
          it.onCancel()
        }
      }
    }
  }

  override fun onProgress(progress: BatchProgress) {
    progress.toPair().let { pair ->
      progress.percent.let { p ->
        syncListeners[pair.nameOf()]?.forEach {
          scope.launch {
            it.onProgress(p)
          }
        }
      }
    }
  }

  /**
   * The outer let drops the Job so the override returns Unit; each notify call then launches its
   * own coroutine per callback.
   */
  override fun onStatusChange(status: BatchTransfer) = scope.launch {
    when (status.event) {
      TransferStatus.STARTED -> notifyStart(status)
      TransferStatus.SUCCESS -> notifyCancel(status)
      // Each callback gets an onStart launch and an onCancel launch, but as separate coroutines
      // they may run in either order.
      TransferStatus.NO_ITEMS, TransferStatus.REJECTED -> {
        log.warn("SyncTesting: NO_ITEMS or REJECTED status...")
        notifyStart(status)
        notifyCancel(status)
      }
      TransferStatus.FAILURE, TransferStatus.INTERRUPTED -> notifyError(status)
      else -> {
      }
    }.let { }
  }.let { }

  fun addListener(deviceAddress: String, listener: SyncCallback) = log.debug("Adding listener on sync callbacks: ${listener::class.java.simpleName}").also {
    // An empty list is created only when the address has none, so later calls append to it; adding
    // the same listener twice registers it twice.
    syncListeners[deviceAddress] ?: mutableListOf<SyncCallback>().let { syncListeners[deviceAddress] = it }
    syncListeners[deviceAddress]?.add(listener) ?: error("Listeners were null!!!")
  }

  companion object {
    private val log = GarminLogger.forClass(DeviceSyncReceiver::class.java)
  }
}
