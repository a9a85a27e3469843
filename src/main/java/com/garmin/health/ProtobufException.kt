/*
 * Exception whose message and cause are both optional and default to null.
 */
package com.garmin.health

class ProtobufException(message: String? = null, cause: Throwable? = null)
    : Exception(message, cause)
