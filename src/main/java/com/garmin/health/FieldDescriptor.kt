/*
 * Interface pairing a field's number and optional name with a function that turns device info into
 * a match result.
 */
package com.garmin.health

/**
 * Describes a numbered, named field and the converter that matches it against device info.
 */
interface FieldDescriptor {
    val number: Long

    val name: String?

    val converter: (BluetoothDeviceInfo) -> MatchResult
}
