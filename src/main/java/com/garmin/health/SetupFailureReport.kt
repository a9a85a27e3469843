/*
 * Turns a failed device setup into a report of error group, error type domain and message.
 * fromSetupException first checks the exception's own type and its direct cause. Otherwise it maps
 * metadataValue to a group name paired with a domain, and any unlisted value falls back to
 * otherFatal. The message joins the metadata value, the exception's message and an optional note.
 * For example, metadataValue SERVER_REGISTRATION with message "timeout" gives "Failure =
 * [SERVER_REGISTRATION-timeout] - Extra Info = [none]".
 */
package com.garmin.health

/**
 * The class and its properties are open, so subclasses may override any of the four values.
 */
open class SetupFailureReport(
    open val errorGroupName: String,
    open val errorType: String,
    open val errorMessage: String,
    open val errorStackTrace: String,
) {
    companion object {
        /**
         * The error type domains; each report carries exactly one of these in errorType.
         */
        const val deviceConnectingDomain = "com.garmin.deviceConnectingDomain"
        const val deviceRegisteringDomain = "com.garmin.deviceRegisteringDomain"
        const val deviceSyncingDomain = "com.garmin.deviceSyncingDomain"
        const val devicePairingOtherDomain = "com.garmin.devicePairingOtherDomain"

        /**
         * Group names that fromSetupException can put in errorGroupName.
         */
        const val connectingFailure = "connectingfailure"
        const val disconnectedDevice = "disconnecteddevice"
        const val network = "network"
        const val syncFailure = "syncfailure"
        const val pairAborted = "pairaborted"
        const val deviceRegistrationFailure = "deviceregistrationfailure"
        const val deviceXmlDownloadFailure = "devicexmldownloadfailure"
        const val otherFatal = "otherfatal"
        /**
         * These three group names are private, so outside code sees them only in reports built by
         * fromSetupException.
         */
        private const val authenticatingFailure = "authenticatingfailure"
        private const val saveToApp = "saveToApp"
        private const val completionSystemEvent = "completionSystemEvent"

        /**
         * Disconnect, abort, and no-network checks run before the metadata lookup, so they take
         * priority over any metadataValue. Only the direct cause is checked for
         * NetworkException, not deeper causes.
         */
        fun fromSetupException(setupException: MetadataException3): SetupFailureReport {
            // If both the exception message and the cause's message are null, Kotlin string
            // concatenation inserts the text "null", as in "DEVICE_XML_READ-null".
            val exceptionMetaData =
                setupException.metadataValue + "-" + (setupException.message ?: setupException.cause?.message)

            // Each branch below assigns all three vals exactly once, which Kotlin's
            // definite-assignment check enforces for any branch added later.
            val extraInfo: String?
            val errorGroupName: String
            val errorType: String

            // A DeviceDisconnectedException whose cause is a NetworkException is still reported as
            // disconnectedDevice, because this check comes first.
            if (setupException is DeviceDisconnectedException) {
                errorGroupName = disconnectedDevice
                errorType = deviceConnectingDomain
                extraInfo = "Device disconnected during setup"
            } else if (setupException is SetupAbortedException) {
                errorGroupName = pairAborted
                errorType = devicePairingOtherDomain
                extraInfo = "User aborted the setup"
            } else if (setupException.cause is NetworkException) {
                errorGroupName = network
                errorType = devicePairingOtherDomain
                extraInfo = "No internet connection"
            } else {
                // The match is exact and case-sensitive: "server_registration" or a null value
                // lands in the otherFatal branch.
                when (setupException.metadataValue) {
                    "CONNECTIVITY_AUTHENTICATION" -> {
                        errorGroupName = authenticatingFailure
                        errorType = deviceConnectingDomain
                        extraInfo = null
                    }

                    "CONNECTIVITY_GFDI" -> {
                        errorGroupName = connectingFailure
                        errorType = deviceConnectingDomain
                        extraInfo = null
                    }

                    "DEVICE_XML_READ" -> {
                        errorGroupName = deviceXmlDownloadFailure
                        errorType = devicePairingOtherDomain
                        extraInfo = null
                    }

                    "SERVER_REGISTRATION" -> {
                        errorGroupName = deviceRegistrationFailure
                        errorType = deviceRegisteringDomain
                        extraInfo = null
                    }

                    "SETTINGS_TRANSFER" -> {
                        errorGroupName = syncFailure
                        errorType = deviceSyncingDomain
                        extraInfo = "Settings sync failed at the end of the setup"
                    }

                    "SAVE_TO_APP" -> {
                        errorGroupName = saveToApp
                        errorType = devicePairingOtherDomain
                        extraInfo = null
                    }

                    "COMPLETION_EVENTS" -> {
                        errorGroupName = completionSystemEvent
                        errorType = devicePairingOtherDomain
                        extraInfo = null
                    }

                    else -> {
                        errorGroupName = otherFatal
                        errorType = devicePairingOtherDomain
                        extraInfo = null
                    }
                }
            }

            // errorStackTrace is always empty, and extraInfo shows as "none" when a branch left it
            // null.
            return SetupFailureReport(
                errorGroupName = errorGroupName,
                errorType = errorType,
                errorMessage = "Failure = [$exceptionMetaData] - Extra Info = [${extraInfo
                    ?: "none"}]",
                errorStackTrace = "",
            )
        }
    }
}
