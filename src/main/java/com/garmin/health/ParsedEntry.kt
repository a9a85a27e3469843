package com.garmin.health

/**
 * A directory record read from raw bytes: its type byte and its trimmed ASCII name.
 */
internal data class ParsedEntry(val type: Byte, val name: String)
