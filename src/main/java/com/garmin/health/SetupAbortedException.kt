package com.garmin.health

/**
 * The user aborted the device setup at the step named in [metadata].
 */
class SetupAbortedException(
    metadata: SetupAttemptMetadata,
    msg: String
) : MetadataException3(metadata, msg)
