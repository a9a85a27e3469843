package com.garmin.health

/**
 * Broadcasts updates to multiple listeners.
 */
public open class ListenerBroadcaster(private val listeners: Collection<ResponseListener10>) : ResponseListener10 {

    /** Create a ListenerBroadcaster with a single listener. */
    internal constructor(listener: ResponseListener10?) : this(listener?.let(::listOf).orEmpty())

    /**
     * Each listener gets its own try block, so one throwing listener cannot stop later ones from
     * receiving the event.
     */
    override fun onFileTransferProgress(progress: ProgressUpdate) = listeners.forEach { listener ->
        try {
            listener.onFileTransferProgress(progress)
        } catch (_: Exception) {  // Throw away errors due to individual clients so others are not impacted.
        }
    }

    /**
     * Same isolation as onFileTransferProgress: a failing listener is skipped and the rest still get the details.
     */
    override fun onFileTransferStatusChange(details: FileTransfer2) = listeners.forEach { listener ->
        try {
            listener.onFileTransferStatusChange(details)
        } catch (_: Exception) {  // Throw away errors due to individual clients so others are not impacted.
        }
    }
}
