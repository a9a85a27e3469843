package com.garmin.health

/**
 * Maps a job's [LatencyClass] to the [Priority] used for user-initiated syncs.
 */
internal fun LatencyClass.toUserPriority() =
    when (this) {
        LatencyClass.IMMEDIATE -> Priority.IMMEDIATE_MESSAGE
        // DURING_ACTIVITY and SOON share the highest user priority.
        LatencyClass.DURING_ACTIVITY, LatencyClass.SOON -> Priority.USER_INITIATED_HIGHEST
        LatencyClass.STANDARD -> Priority.USER_INITIATED_GENERAL
    }

/**
 * Maps a job's [LatencyClass] to the [Priority] used for automatic background syncs.
 */
internal fun LatencyClass.toAutomaticPriority() =
    when (this) {
        // IMMEDIATE maps to the same priority in both mappings, so clamping always yields
        // IMMEDIATE_MESSAGE.
        LatencyClass.IMMEDIATE -> Priority.IMMEDIATE_MESSAGE
        // DURING_ACTIVITY maps to a user priority even for automatic syncs.
        LatencyClass.DURING_ACTIVITY -> Priority.USER_INITIATED_GENERAL
        LatencyClass.SOON -> Priority.AUTOMATIC_PREFERRED
        LatencyClass.STANDARD -> Priority.AUTOMATIC_ALLOWED
    }

/**
 * Clamps [requested] between the automatic and the user priority of this latency class. Falls back
 * to the automatic priority when [requested] is null or ranks below it.
 */
internal fun LatencyClass.clampPriority(requested: Priority?): Priority {
    val maxPriority = toAutomaticPriority()
    // A requested priority ranking below the automatic one, or none at all, falls back to the
    // automatic priority.
    return if (requested != null && requested.rank >= maxPriority.rank) {
        val userPriority = toUserPriority()
        when {
            // Caps the result at the user priority, so for STANDARD a request above
            // USER_INITIATED_GENERAL comes back as USER_INITIATED_GENERAL.
            requested.rank > userPriority.rank -> userPriority
            else -> requested
        }
    } else {
        maxPriority
    }
}
