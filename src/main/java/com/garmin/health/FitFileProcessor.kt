package com.garmin.health

import java.io.ByteArrayInputStream
import org.slf4j.Logger

abstract class FitFileProcessor<PR : Tagged?>(
    /** The address of device from which we processed files.  */
    protected val deviceIdentifier: String
) {
    /** The optional progress listener.  */
    protected var progressListener: ((Int) -> Unit)? = null

    /** Class logger.  */
    protected val logger: Logger = LoggerProvider.getLogger(FitFileProcessor::class.java.simpleName)

    /**
     * Get the list of attached processors.
     * @return list of attached processors
     */
    /** List of sync result processors.  */
    protected var processors: MutableList<BufferedDataWriter<*, *>> = mutableListOf<BufferedDataWriter<*, *>>()

    /**
     * Attach a processor to be used when files are processed.
     * @param processor processor to attach
     */
    fun addProcessor(processor: BufferedDataWriter<*, *>) {
        logger.debug("setProcessor(SyncProcessor.class = " + processor.javaClass.simpleName + ")")
        processors.add(processor)
    }

    /**
     * Do the actual work with FIT file parsing.
     * @param processingFile the file to parse
     * @return an instance of [Throwable] if an exception occurred, `null` otherwise
     */
    protected fun processFile(processingFile: FileContent): Throwable? {
        // The buffer is kept so a size-header failure can be detected and the same dispatcher
        // re-read with the size check turned off.
        val buffer = Decoder()
        val dispatcher = FitDispatcher(buffer)
        logger.debug(
            "Processing file for address=" + deviceIdentifier + " with startTimestamp=" + processingFile.startTimestamp + "... "
                    + "isCompressed=" + processingFile.isCompressed
        )
        // Complete files are decompressed first; a null content or null decompression result skips
        // all parsing and returns null.
        val data = if (processingFile.isCompressed) {
            (processingFile.content)?.let { content ->
                content.decompressPayload()
            }
        } else {
            processingFile.content
        }
        if (data != null) {
            // Processors are bound before validation, so a file that fails validation still leaves
            // them bound to this dispatcher.
            processors.forEach { processor ->
                bindProcessor(dispatcher, processor)
            }
            try {
                val validator = Decoder()
                if (!validator.isFitFile(ByteArrayInputStream(data))) {
                    throw DataIoException("File is not valid FIT file at parsing time.")
                }
                // The extra integrity check runs only for content used as-is, not for decompressed
                // payloads.
                if (!processingFile.isCompressed) {
                    val decoderValidator = Decoder()
                    if (!decoderValidator.checkIntegrity(ByteArrayInputStream(data))) {
                        throw DataIoException("FIT file is corrupted per FIT decoder.")
                    }
                }
                dispatcher.read(ByteArrayInputStream(data))
            } catch (parseError: DataIoException) {
                // When the header size is invalid the parse is retried once; a retry that throws
                // returns that error, and a retry that succeeds goes on to finish() below.
                if (buffer.isFileSizeInvalid()) {
                    logger.warn("Invalid FIT file size in header. Trying again.")
                    buffer.ignoreFileSize()
                    try {
                        dispatcher.read(ByteArrayInputStream(data))
                    } catch (e: Exception) {
                        return e
                    }
                } else {
                    logger.error("Fit file failed to parse", parseError)
                    return parseError
                }
            } catch (e: Throwable) {
                return e
            }

            // Collects each processor's earliest and latest timestamps, skipping nulls, so minimum
            // and maximum span all processors; with no timestamps both log as null.
            val allTimestamps = mutableListOf<Long>()
            for (processor in processors) {
                val earliest = processor.earliestTimestamp
                val latest = processor.latestTimestamp
                val timestamps = mutableListOf<Long>()
                if (earliest != null) {
                    timestamps.add(earliest.toLong())
                }
                if (latest != null) {
                    timestamps.add(latest.toLong())
                }
                allTimestamps.addAll(timestamps)
            }

            val sorted = allTimestamps.sorted()
            val minTimestamp = sorted.firstOrNull() ?: null
            val maxTimestamp = sorted.lastOrNull() ?: null
            LoggerProvider.logSink?.invoke("HSA Proc Done! address=$deviceIdentifier, fitFile=${processingFile.startTimestamp}, maxTimestamp=$maxTimestamp, minTimestamp=$minTimestamp")

            // finish() runs only after a successful parse or retry; every error path above returns
            // before this.
            processors.forEach { processor ->
                processor.finish()
            }
        }

        return null
    }

    /**
     * Bind the processor to the fit dispatcher.
     * @param dispatcher dispatcher to bind processor to
     * @param processor processor to bind to dispatcher
     */
    protected abstract fun bindProcessor(
        dispatcher: FitDispatcher,
        processor: BufferedDataWriter<*, *>
    )

    abstract fun finish()

    /**
     * Create a new processor instance of type [PR].
     *
     * @param callback callback passed to the created processor
     * @param onProgress progress listener
     */
    abstract fun createProcessor(callback: ResultCallback6, onProgress: (Int) -> Unit): PR
}
