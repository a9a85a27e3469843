package com.garmin.health

/**
 * Data class representing information about an attempted setup step
 *
 * @property step The name of the step that was attempted.
 * @property attempts The number of times this step was tried.
 */
data class SetupAttemptMetadata(val step: String, var attempts: Int = 1)
