/*
 * An exception that collapses one level of wrapping: its cause is reduced before it reaches the
 * Exception constructor.
 */
package com.garmin.health

class WrappedException internal constructor(message: String, cause: Throwable? = null) : Exception(message, unwrapCause(message, cause)) {

    companion object {
        // Avoids nesting a WrappedException that already carries the same message
        private fun unwrapCause(message: String, cause: Throwable?): Throwable? = cause?.let { t ->
            if (t is WrappedException) {
                // For example, wrapping WrappedException("x", io) with the message "x" gives io as
                // the cause, while the message "y" keeps the wrapper.
                if (t.message == message) {
                    t.cause
                } else {
                    cause
                }
            } else {
                cause
            }
        }
    }
}
