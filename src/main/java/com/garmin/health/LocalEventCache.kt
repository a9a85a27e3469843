/*
 * Stores analytics events as JSON files in a private app directory and reads them back later.
 * enqueue checks size limits on the caller's thread. It then moves to an IO coroutine, where it
 * compresses the event to a GenericAnalyticEvent, serializes it with Gson and writes it atomically
 * to a new file named by a random UUID. The optional listener then receives that file.
 * loadCachedEvents reads files back within a byte budget and deletes files that are too old or
 * fail to parse, while deleteCachedEvents removes the files of the given events.
 */
package com.garmin.health

import android.content.Context
import androidx.core.util.AtomicFile
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

internal class LocalEventCache(
    private val config: OmtAnalyticConfiguration,
    private val delegate: AnalyticsEnvironment,
) {
    /**
     * Work launched here runs on the IO dispatcher, so enqueue returns before the file is written.
     */
    private val scope = CoroutineScope(CoroutineName("LocalCache") + Dispatchers.IO)

    private val gson by lazy(LazyThreadSafetyMode.NONE) {
        Gson()
    }

    companion object {
        private val logger by lazy { LoggerFactory.getLogger("OMT#LocalCache") }

        private const val analyticsDirName = "OMT_ANALYTICS_DIR"

        private const val maxEventTypeLength = 450
        /**
         * 4 × 1024 × 1024 = 4,194,304 bytes of UTF-8 payload.
         */
        private const val maxPayloadBytes = 1024 * 1024 * 4
        /**
         * 14 × 24 × 60 × 60 × 1000 = 1,209,600,000 ms, compared against each file's last-modified
         * time.
         */
        private const val maxAgeMillis = 14 * 24 * 60 * 60 * 1000L

        fun loadCachedEvents(
            appContext: Context,
            maxBytes: Int,
        ): List<CachedEvent> {
            val analyticsDir = appContext.getDir(analyticsDirName, Context.MODE_PRIVATE)
            val cachedFiles = analyticsDir.listFiles()

            if (cachedFiles.isNullOrEmpty()) {
                return emptyList()
            }
            val events = mutableListOf<CachedEvent>()
            val gson = Gson()
            var bytesUsed = 0

            for (file in cachedFiles) {
                // The budget check runs before the age check, so any file that would push the
                // total past maxBytes ends the loop, even an expired one or one followed by
                // smaller files. File order is whatever listFiles returns.
                if (bytesUsed + file.length() > maxBytes) {
                    break
                }
                val now = System.currentTimeMillis()
                if (now - file.lastModified() > maxAgeMillis) {
                    file.delete()
                } else {
                    val data = file.readBytes()
                    bytesUsed += data.size
                    val cached = parseEvent(data, gson)
                    if (cached != null) {
                        events.add(CachedEvent(file, cached))
                    } else {
                        // An unparsable file is removed so the next load does not read it again.
                        file.deleteRecursively()
                    }
                }
            }
            return events
        }

        private fun parseEvent(
            data: ByteArray,
            gson: Gson,
        ): GenericAnalyticEvent? {
            return try {
                // Any parse failure becomes null here instead of propagating, which lets the
                // caller delete the file and continue.
                gson.fromJson(String(data), GenericAnalyticEvent::class.java)
            } catch (e: Exception) {
                logger.error("Failed to parse", e)
                null
            }
        }

        fun deleteCachedEvents(events: List<CachedEvent>) {
            for (event in events) {
                if (!event.file.delete()) {
                    logger.error("Failed to delete <${event.file.name}>")
                }
            }
        }
    }

    data class CachedEvent(val file: File, val event: GenericAnalyticEvent)

    fun interface EventCacheListener {
        fun onEventCached(event: CachedEvent)
    }

    fun enqueue(
        event: OmtAnalyticEvent,
        listener: EventCacheListener?,
    ) {
        // Checked synchronously, so when the configuration asks for it, the
        // IllegalArgumentException from reportProblem reaches the caller instead of being logged
        // inside the coroutine.
        if (!isWithinLimits(event)) {
            return
        }

        scope.launch {
            try {
                val genericEvent = GenericAnalyticEvent.compressEvent(event)
                val json = gson.toJson(genericEvent)
                val file = writeToFile(json)

                file?.let {
                    // The listener runs on the IO coroutine, and only after a successful write.
                    listener?.onEventCached(CachedEvent(it, genericEvent))
                }
            } catch (e: Exception) {
                logger.error("enqueueEvent", e)
            }
        }
    }

    private fun isWithinLimits(event: OmtAnalyticEvent): Boolean {
        if (event.eventType.length > maxEventTypeLength) {
            reportProblem("Event type too long: ${event.eventType.length}")
            return false
        }

        // No UTF-16 char needs more than 4 UTF-8 bytes, so length * 4 is an upper bound. Only
        // payloads over 1,048,576 chars pay for a real encoding. For example, 1,500,000 ASCII
        // chars give 6,000,000 > 4,194,304, then encode to 1,500,000 bytes and pass.
        if (event.payload.length * 4 > maxPayloadBytes) {
            val length = event.payload.toByteArray().size

            if (length > maxPayloadBytes) {
                reportProblem("Event payload too long: $length")
                return false
            }
        }
        return true
    }

    private fun reportProblem(message: String) {
        if (config.throwsExceptionWhenValidationFails) {
            throw IllegalArgumentException(message)
        } else {
            logger.warn(message)
        }
    }

    // Writes the serialized event atomically into a new, uniquely named file of the analytics directory
    private fun writeToFile(serialized: String): File? {
        val file: File
        val atomicFile: AtomicFile
        try {
            val analyticsDir = delegate.context.getDir(analyticsDirName, Context.MODE_PRIVATE)
            analyticsDir.mkdirs()
            file = File(analyticsDir, UUID.randomUUID().toString())
            atomicFile = AtomicFile(file)
        } catch (e: Exception) {
            logger.error("Failed to save serialized event", e)
            return null
        }

        var stream: FileOutputStream? = null
        try {
            // finishWrite commits the bytes. On an exception, failWrite discards the partial write
            // and null is returned, so no listener is called.
            stream = atomicFile.startWrite()
            stream.write(serialized.toByteArray())
            atomicFile.finishWrite(stream)
        } catch (e: Exception) {
            logger.error("Failed to save serialized event", e)
            atomicFile.failWrite(stream)
            return null
        }
        return file
    }
}
