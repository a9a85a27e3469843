/*
 * Bundles a message type, a version defaulting to 420 and a raw payload, with equality and hashing
 * based on the payload's bytes.
 */
package com.garmin.health

data class Command(
    val commandType: WatchMessageType,
    val version: Short = 420,
    val payload: ByteArray,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Command) return false

        if (commandType != other.commandType) return false
        if (version != other.version) return false
        // ByteArray equals compares references, so contentEquals is needed for two commands with
        // identical bytes to be equal.
        if (!payload.contentEquals(other.payload)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = commandType.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + payload.contentHashCode()
        return result
    }
}
