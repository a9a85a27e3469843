/*
 * Reports one file's ID with the flag IDs that were set on it and those removed; removals default
 * to empty.
 */
package com.garmin.health

import java.util.UUID

public data class FlagsUpdateEvent(
    val fileId: UUID,
    val updatedFlags: Set<UUID>,
    val removedFlags: Set<UUID> = setOf(),
) {
    override fun toString(): String{
        return "FlagsUpdateEvent(fileId=$fileId, updatedFlags=$updatedFlags, removedFlags=$removedFlags)"
    }
}
