/*
 * Holds one stored FIT file payload as a LoggedFile, with its device, time span, local-date range
 * and status flags. Each constructor ends in the eleven-parameter constructor at the bottom,
 * either directly or through the Throwable constructor, and only that one assigns the immutable
 * fields. Every other path stamps creationNanos from System.nanoTime(). The flag fields stay
 * mutable through the setters afterward.
 */
package com.garmin.health.database.dtos

import com.garmin.health.LoggedFile

class FitFileRecord : LoggedFile {

    private val deviceId: Long

    override val startTimestamp: Long

    override val endTimestamp: Long

    private val localDateBegin: Int

    private val localDateEnd: Int

    /**
     * This is read from System.nanoTime(), so it compares only with other nanoTime readings from
     * the same running process, not with wall-clock time.
     */
    private val creationNanos: Long

    private val message: String?

    override val content: ByteArray?

    private var compressed: Int = 0

    /**
     * Of the constructors, only the FitFile-and-message one sets this, to the negated file uid, so
     * 42 becomes -42; the others leave it at 0.
     */
    override var uid: Long = 0


    /**
     * No constructor sets this: it starts at 0 and changes only through setErrorCount.
     */
    private var errorCount: Int = 0

    private var loggingFlag: Int = 0


    constructor(
        content: ByteArray?,
        deviceId: Long,
        startTimestamp: Long,
        endTimestamp: Long,
        localDateBegin: Int,
        localDateEnd: Int,
        e: Throwable?,
        encryptedFlag: Int
    ) : this(
        content,
        deviceId,
        startTimestamp,
        endTimestamp,
        localDateBegin,
        localDateEnd,
        System.nanoTime(),
        e?.message,
        encryptedFlag,
        0,
        0
    )


    /**
     * Stamps the record with the current time: at 1_700_000_000_500 ms, start is 1_700_000_000 s
     * and end is one second later. The booleans map to 1 or 0, and encryptedFlag is 0.
     */
    constructor(
        content: ByteArray?,
        deviceId: Long,
        message: String?,
        loggingFlag: Boolean,
        compressed: Boolean
    ) : this(
        content,
        deviceId,
        System.currentTimeMillis() / 1000L,
        System.currentTimeMillis() / 1000L + 1L,
        FitFile.toLocalDateInt(System.currentTimeMillis() / 1000L),
        FitFile.toLocalDateInt(System.currentTimeMillis() / 1000L),
        System.nanoTime(),
        message,
        0,
        if (loggingFlag) 1 else 0,
        if (compressed) 1 else 0
    )

    /**
     * The also block runs encrypted() on the file before its content is read. The delegated
     * constructor sets both flags to 0, so the body copies them from the file afterward.
     */
    constructor(fitFile: FitFile, e: Throwable?) : this(fitFile.also { it.encrypted() }.content,
        fitFile.deviceId,
        fitFile.startTimestamp,
        fitFile.endTimestamp,
        fitFile.localDateBegin,
        fitFile.localDateEnd,
        e,
        fitFile.isEncrypted) {
        loggingFlag = fitFile.isLoggingFile
        compressed = fitFile.isCompressed
    }

    /**
     * Passes fitFile.isCompressed in the compressed slot, so compressed follows the file's
     * compression flag here.
     */
    constructor(fitFile: FitFile, message: String?) : this(
        fitFile.also { it.encrypted() }.content, fitFile.deviceId,
        fitFile.startTimestamp, fitFile.endTimestamp, fitFile.localDateBegin,
        fitFile.localDateEnd, System.nanoTime(), message,
        fitFile.isEncrypted, fitFile.isLoggingFile, fitFile.isCompressed
    ) {
        uid = fitFile.uid * -1
    }

    fun setCompressed(compressed: Int) {
        this.compressed = compressed
    }

    fun setErrorCount(errorCount: Int) {
        this.errorCount = errorCount
    }

    fun setLoggingFlag(loggingFlag: Int) {
        this.loggingFlag = loggingFlag
    }


    /**
     * Only the exact value 1 counts, so 2 or -1 give false.
     */
    override fun checkIsLoggingFile(): Boolean {
        return loggingFlag == 1
    }

    /**
     * Any nonzero value, not just 1, counts as compressed.
     */
    fun isUncompressed(): Boolean {
        return compressed == 0
    }

    /**
     * A negative count gives false, the same as 0.
     */
    fun hasErrors(): Boolean {
        return errorCount > 0
    }

    fun getDeviceId(): Long {
        return deviceId
    }

    fun getMessage(): String? {
        return message
    }

    fun getCreationNanos(): Long {
        return creationNanos
    }

    fun getLocalDateBegin(): Int {
        return localDateBegin
    }

    fun getLocalDateEnd(): Int {
        return localDateEnd
    }

    fun getCompressed(): Int {
        return compressed
    }

    fun getErrorCount(): Int {
        return errorCount
    }

    fun getLoggingFlag(): Int {
        return loggingFlag
    }

    // encryptedFlag is accepted but not stored
    constructor(
        content: ByteArray?,
        deviceId: Long,
        startTimestamp: Long,
        endTimestamp: Long,
        localDateBegin: Int,
        localDateEnd: Int,
        creationNanos: Long,
        message: String?,
        encryptedFlag: Int,
        loggingFlag: Int,
        compressed: Int
    ) {
        this.content = content
        this.deviceId = deviceId
        this.startTimestamp = startTimestamp
        this.endTimestamp = endTimestamp
        this.localDateBegin = localDateBegin
        this.localDateEnd = localDateEnd
        this.creationNanos = creationNanos
        this.message = message
        this.loggingFlag = loggingFlag
        this.compressed = compressed
    }

    companion object {

        const val STEP_COUNT_ERROR_MESSAGE = "STEP_COUNT_ERROR"

        const val LOGGING_FILE_TS_ERROR_MESSAGE = "LOGGING_FILE_TS_ERROR"
    }
}
