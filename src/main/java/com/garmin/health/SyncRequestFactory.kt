/*
 * Builds AsyncProcessor handlers for sync, all of which accept bytes only when matchesHeader
 * passes. CloudSyncHandler, which createLicenseHandler returns, builds a LogFileProcessor over the
 * persister's storage and hands it a RequestContext and a progress callback.
 * createResponseHandler's handler returns a FileProcessor for the app id and files directory,
 * paired with an empty list.
 */
package com.garmin.health

import com.garmin.health.internal.InitArgs

/**
 * Provides the handlers needed for Sync
 */
class SyncRequestFactory(
    private val persistence: WellnessDataPersister,
    private val initArgs: InitArgs
) {
    /**
     * Declared inner so each instance reads the enclosing factory's persistence, initArgs and
     * checkContent.
     */
    inner class CloudSyncHandler : AsyncProcessor<SessionCallback>() {

        override fun validate(bytes: ByteArray): Boolean {
            return if (bytes != null) checkContent(bytes) else false
        }

        override suspend fun process(mac: String, timeout: Long, onStillAlive: (() -> Unit)?): SessionCallback {
            // The license check asks whether any logging feature is licensed when the feature is
            // null, and otherwise checks only that feature.
            val processor = LogFileProcessor(
                deviceIdentifier = mac,
                persistence = persistence.storage(),
                keepFiles = true,
                onStart = onStillAlive,
                licenseCheck = { feature ->
                    if (feature == null) initArgs.featureSet.hasLoggingFeatures()
                    else initArgs.featureSet.hasLoggingFeature(feature)
                }
            )
            val context = RequestContext(timeout, persistence)
            // Listeners are found by the timeout value used as a key, so only those registered
            // under it are told; if none are registered, nothing is called.
            val onProgress: (Int) -> Unit = { progress ->
                progressListeners[timeout]?.forEach { listener -> listener(progress) }
            }
            return processor.createProcessor(context, onProgress)
        }
    }

    fun createResponseHandler(): AsyncProcessor<WeightScaleSyncData> {
        return object : AsyncProcessor<WeightScaleSyncData>() {
            override fun validate(bytes: ByteArray): Boolean {
                return if (bytes != null) checkContent(bytes) else false
            }

            override suspend fun process(mac: String, timeout: Long, onStillAlive: (() -> Unit)?): WeightScaleSyncData {
                return WeightScaleSyncData(FileProcessor(initArgs.appId, initArgs.filesDir), emptyList())
            }
        }
    }

    fun createLicenseHandler(): AsyncProcessor<SessionCallback> {
        return CloudSyncHandler()
    }

    private fun checkContent(bytes: ByteArray): Boolean {
        return bytes.matchesHeader()
    }

    companion object {
        val LOG = GarminLogger.forClass(SyncRequestFactory::class.java)
    }
}
