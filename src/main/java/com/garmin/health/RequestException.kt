package com.garmin.health

@Suppress("DEPRECATION")
/**
 * Exception thrown when a request fails.
 */
class RequestException(val status: MessageType2, val payload: ByteArray) :
    Exception("Request failed. Status = ${status.name}")
