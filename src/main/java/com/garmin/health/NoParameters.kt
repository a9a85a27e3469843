/*
 * Payload type with no fields; its only property can only be null.
 */
package com.garmin.health

data class NoParameters(val none: Nothing? = null) : BinaryPayload()
