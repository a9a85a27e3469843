/*
 * Internal exception that carries only a message, which it passes to Exception.
 */
package com.garmin.health

internal class ActionCountException(message: String): Exception(message)
