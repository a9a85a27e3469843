package com.garmin.health.usb

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.garmin.health.UsbEventListener

/** An abstract activity to be inherited by activities that need USB connection handling. */
abstract class AbstractUsbConnectionActivity : AppCompatActivity() {
  private val connectionHandler = UsbDeviceConnectionHandler()

  /** Delegate the USB connection is handled by */
  var usbHandlerDelegate: UsbEventListener? = null
    set(value) {
      connectionHandler.listener = value
      field = value
    }

  /** The launching intent (a USB attach) is handled as the activity is created. */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    connectionHandler.dispatchIntent(intent, this)
  }

  override fun onDestroy() {
    super.onDestroy()
    connectionHandler.closeAll()
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // A null intent is ignored rather than dispatched.
    intent?.let { connectionHandler.dispatchIntent(it, this) }
  }

  override fun onPause() {
    super.onPause()
    // Detach events are only received while resumed; registration is paired with onResume.
    connectionHandler.unregisterDetachReceiver(this)
  }

  override fun onResume() {
    super.onResume()
    connectionHandler.registerDetachReceiver(this)
  }
}
