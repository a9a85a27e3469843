/*
 * Holds device setup options: which settings types to download, whether to keep the connection on
 * success or remove the device on failure, which system events mark setup complete, and whether a
 * local settings file is used. The init block throws IllegalArgumentException for any completion
 * event outside SUPPORTED_SETUP_COMPLETE_EVENTS, and the companion supplies ready-made presets.
 */
package com.garmin.health

data class SetupOptions(
    val settingsDownloadTypes: Collection<String> = DEFAULT_SETTINGS_DOWNLOAD_TYPES,
    val persistConnectionOnSuccess: Boolean = true,
    val setupCompleteEvents: List<SystemEvent> = SUPPORTED_SETUP_COMPLETE_EVENTS,
    val removeDeviceOnFailure: Boolean = true,
    val useLocalSettingsFile: Boolean = false
) {
    init {
        for (systemEvent in setupCompleteEvents) {
            require(systemEvent in SUPPORTED_SETUP_COMPLETE_EVENTS) {
                "Only SUPPORTED_SETUP_COMPLETE_EVENTS are allowed, app responsible for other SystemEvents post setup"
            }
        }
    }

    companion object {

        val DEFAULT_SETTINGS_DOWNLOAD_TYPES = setOf(
            SetupOptions.FIT_TYPE_2_KEY,
            SetupOptions.FIT_TYPE_41_KEY
        )

        val SUPPORTED_SETUP_COMPLETE_EVENTS = listOf(
            SystemEvent.PAIR_COMPLETE,
            SystemEvent.HANDSHAKE_COMPLETE,
            SystemEvent.SETUP_WIZARD_COMPLETE,
            SystemEvent.TUTORIAL_COMPLETE
        )

        /**
         * The presets are declared after the lists they default to and validate against, so those
         * lists are initialised before these constructors run.
         */
        val DEFAULT = SetupOptions(settingsDownloadTypes = DEFAULT_SETTINGS_DOWNLOAD_TYPES)

        val PAIR_AND_HANDSHAKE = SetupOptions(
            setupCompleteEvents = listOf(SystemEvent.PAIR_COMPLETE, SystemEvent.HANDSHAKE_COMPLETE)
        )

        val REMOVE_ON_FAILURE = SetupOptions(persistConnectionOnSuccess = false)

        const val FIT_TYPE_2_KEY = "FIT_TYPE_2"
        const val FIT_TYPE_41_KEY = "FIT_TYPE_41"

    }
}
