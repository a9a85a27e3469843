package com.garmin.health.usb

import com.google.common.base.Throwables

/** The exception type thrown for USB operations. */
class GarminUsbException : Exception {
  val reason: UsbError

  constructor(message: String?, reason: UsbError) : super(message) {
    this.reason = reason
  }

  constructor(t: Throwable?, reason: UsbError) : super(t) {
    this.reason = reason
  }

  override fun toString(): String {
    // Local copy so the null check and the use see the same value.
    val cause = cause
    val stackTrace: String =
        java.lang.String.format("\tcause=%s}", if (cause == null) "null" else Throwables.getStackTraceAsString(cause))
    // The opening brace here is closed by the one in the cause segment above.
    return "GarminUsbException{reason=$reason$stackTrace"
  }

  companion object {
    /**
     * Find instance of GarminUsbException in a Throwable object, or null if none exists.
     *
     * @param e The Throwable object that may be a GarminUsbException or contain one as the cause.
     * @return A GarminUsbException if GarminUsbException is object or cause, null if none exist.
     */
    @JvmStatic
    fun findUsbException(e: Throwable): GarminUsbException? {
      return findInCauseChain(e)
    }

    @JvmStatic
    fun findInCauseChain(t: Throwable): GarminUsbException? {
      var t: Throwable? = t
      while (t != null) {
        if (t is GarminUsbException) {
          return t
        }
        t = t.cause
      }
      return null
    }
  }
}
