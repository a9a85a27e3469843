package com.garmin.health

import java.util.UUID

/**
 * The device changed the flags of one of its files (for example archived it): the flags set and
 * the flags cleared.
 */
data class ArchiveEvent(
    val fileId: UUID,
    val addedTags: Set<UUID>,
    val removedTags: Set<UUID>,
)
