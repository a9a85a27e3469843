/*
 * Exception that carries only a message, with no cause.
 */
package com.garmin.health

class MessageException(
    msg: String,
) : Exception(msg)
