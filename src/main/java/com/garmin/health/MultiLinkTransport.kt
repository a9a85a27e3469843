/*
 * Moves bytes between the app and a device over a registered transport pipe, in one direction per
 * call. The companion takes a free handle for the device address, registers a pipe under it and
 * checks that the pipe is reliable. It then runs either openPipe, which feeds incoming bytes into
 * a DataSink2 until the device ends the transfer, or writeData, which streams a ByteStream out.
 * Both first send a configure request and wait for the first incoming message, which the callback
 * routes to configureResponse; every later message is treated as transfer data.
 */
package com.garmin.health

import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.guava.await
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Transfers data through a Multi-Link transport pipe service of a device.
 */
class MultiLinkTransport(
    private val transportArgs: TransportArgs,
    private val logger: Logger,
    private val progressListener: ((Long, Long) -> Unit)?,
    private val timeoutMs: Long = DEFAULT_TIMEOUT_MS
) {

    private var service: FileTransfer4? = null
    private var writePipe: DataSink2? = null
    /**
     * Guarded by lock together with writePipe, so the callback never sees one without the other.
     */
    private var pendingRead: TimedDeferred<Unit>? = null
    /**
     * Single-use: the first incoming message completes it, so each instance can configure only one
     * transfer, which is why the companion builds a new instance per call.
     */
    private val configureResponse = CompletableDeferred<ByteArray>()
    private val awaitingConfigure = AtomicBoolean(true)
    /**
     * An empty array used only as a monitor for writePipe and pendingRead.
     */
    private val lock = ByteArray(0)

    /**
     * DataSink that receives data from the Ble Device
     */
    val callback: DataSink = object : DataSink {
        override fun writeBytes(transferType: Int, data: ByteArray) {
            // compareAndSet lets exactly one message, the first one, act as the configure reply,
            // even if callbacks race. For example, a first message of [0, 0, 0] completes the
            // deferred, while [1, ...] fails it.
            if (awaitingConfigure.compareAndSet(true, false)) {
                if (data[0].toInt() == 0) {
                    configureResponse.complete(data)
                } else {
                    logger.trace("Invalid configure response: ${HexDump.formatBytes(data)}")
                    configureResponse.completeExceptionally(WrappedException("Invalid configure response"))
                }
            } else {
                // Once the read has completed or failed, late data is dropped rather than written
                // to a closed sink.
                pendingRead?.let { pending ->
                    if (!pending.isPending) {
                        return
                    }
                }
                // The write, the touch and the size read all happen under one lock, so the
                // reported total matches the bytes actually written.
                val totalBytesReceived = synchronized(lock) {
                    try {
                        // The returns inside run and catch leave writeBytes entirely, because
                        // synchronized and run are inline, so no progress update is sent for that
                        // message.
                        writePipe?.write(data) ?: run {
                            logger.warn("Received data on write pipe")
                            return
                        }
                    } catch (e: Exception) {
                        logger.error("Close pipe after failed dataSink.write", e)
                        closePipe(e)
                        return
                    }

                    pendingRead?.touch()
                    writePipe!!.size
                }

                // Update the progress without blocking
                GlobalScope.launch {
                    try {
                        progressListener?.invoke(totalBytesReceived, transportArgs.expectedSizeCopy)
                    } catch (e: Exception) {
                        logger.warn("Exception notifying progress", e)
                    }
                }
            }
        }

        override fun writeCount(transferType: Int) {
            // The device reports that the transfer has ended; this completes the pending read
            // normally so openPipe returns.
            closePipe(null)
        }

        private fun closePipe(e: Exception?) {
            // This has no effect if configure already succeeded, but it releases a sendConfigure
            // that is still waiting when the pipe closes early.
            configureResponse.completeExceptionally(e ?: WrappedException("Multi-Link service closed"))
            synchronized(lock) {
                e?.let { pendingRead?.fail(it) } ?: pendingRead?.complete(Unit)
            }
        }
    }

    suspend fun openPipe(
        service: FileTransfer4,
        writePipe: DataSink2,
        clock: Clock = Clock.HOLDER.getDefault(),
        readTimeoutMs: Long = DEFAULT_TIMEOUT_MS
    ) {
        // The listener is added before configure is sent, so the configure reply cannot arrive
        // unobserved.
        service.addListener(callback)
        val pendingRead = TimedDeferred<Unit>(readTimeoutMs, clock)
        synchronized(lock) {
            this.writePipe = writePipe
            this.pendingRead = pendingRead
        }

        try {
            // Handle 0: data is read from the device
            sendConfigure(service, 0)

            // The wait ends when writeCount closes the pipe, or it fails when a sink write throws
            // or the TimedDeferred times out.
            pendingRead.awaitWithTimeout()
        } catch (timeout: TimeoutException) {
            throw WrappedException("Device failed to send data", timeout)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Exception) {
            throw wrapError(t, "Read failed")
        } finally {
            // NonCancellable lets the flush run even when the caller's coroutine was cancelled.
            withContext(NonCancellable) {
                try {
                    service.flush()
                } catch (t: Exception) {
                    logger.warn("Failed to close service after read failure.")
                }
            }
        }
    }

    suspend fun writeData(service: FileTransfer4, source: ByteStream) {
        service.addListener(callback)
        coroutineScope {
            // The failure is kept rather than thrown at once, so the flush below runs before it
            // propagates; cancellation and non-Exception throwables pass through unwrapped.
            val failure = try {
                // Handle 1: data is sent to the device
                sendConfigure(service, 1)

                // This stops before any file bytes are sent if cancellation arrived while
                // configuring.
                ensureActive()
                service.writeFileWithProgress(source, progressListener)

                null
            } catch (e: CancellationException) {
                e
            } catch (e: Exception) {
                wrapError(e, "Failed to write to Multi-Link service")
            } catch (t: Throwable) {
                t
            }

            withContext(NonCancellable) {
                try {
                    service.flush()
                } catch (t: Exception) {
                    logger.warn("Failed to close service after write.")
                }
            }

            failure?.let {
                throw it
            }
        }
    }

    /**
     * Sends the configuration command to the Ble device through the supplied [service]. If
     * this command completes successfully, the service is now ready for data transfer operations.
     *
     * @param service The transport pipe to use for communication.
     * @param handle Whether the transfer should be sent to or read from the Ble Device.
     * @throws [WrappedException] if the request is malformed or the response is an error.
     */
    private suspend fun sendConfigure(
        service: FileTransfer4,
        handle: Int
    ) {
        // The request is built as a command byte of 0, the direction handle, then the transfer
        // uid; the capacity of 10 fits two single bytes plus a 64-bit value.
        this.service = service
        val request = ByteArrayOutputStream(10)
        request.writeUByte(0)
        request.writeUByte(handle)
        request.writeUInt64Le(transportArgs.uidCopy)

        val response = try {
            // Each of the two steps has its own timeoutMs, so with the default the whole exchange
            // can take up to 60 seconds.
            withTimeout(timeoutMs) {
                service.writeBytes(request.toByteArray())
            }
            withTimeout(timeoutMs) {
                configureResponse.await()
            }
        } catch (timeout: TimeoutCancellationException) {
            throw WrappedException("Device failed to respond to configure command", timeout)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw wrapError(e, "Failed to send configure command")
        }

        // Byte 1 holds the general status and byte 2 the configure status,
        // where a status of 0 means success
        if (response.size < 2) {
            throw WrappedException("Configuration failed: missing general status")
        }

        // Masking with 0xFF reads the byte as unsigned, so a raw byte of -1 is reported as status
        // 255.
        when (val generalStatus = response[1].toInt().and(0xFF)) {
            0 -> {
                // Proceed
            }

            1 -> {
                throw WrappedException("Configuration failed: unknown command")
            }

            2 -> {
                throw WrappedException("Configuration failed: invalid command data")
            }

            else -> {
                throw WrappedException("Configuration failed: unknown general status [$generalStatus]")
            }
        }

        if (response.size < 3) {
            throw WrappedException("Configuration failed: missing configure status")
        }

        // A response of [0, 0, 3] passes the general check and fails here with "unexpected
        // transfer size".
        when (val configureStatus = response[2].toInt().and(0xFF)) {
            0 -> {
                // Proceed
            }

            1 -> {
                throw WrappedException("Configuration failed: unknown transfer handle")
            }

            2 -> {
                throw WrappedException("Configuration failed: unexpected transfer direction")
            }

            3 -> {
                throw WrappedException("Configuration failed: unexpected transfer size")
            }

            else -> {
                throw WrappedException("Configuration failed: unknown configure status [$configureStatus]")
            }
        }
    }

    private fun wrapError(
        e: Exception,
        message: String
    ): WrappedException {
        // Errors that are already WrappedException pass through unchanged, so nested calls do not
        // wrap one error twice.
        return when (e) {
            is WrappedException -> e
            else -> WrappedException(message, e)
        }
    }

    companion object PipeRegistry {

        /**
         * Transfer handles that may be registered with a device's Multi-Link service.
         */
        private val RESERVED_HANDLES = setOf(
            0x2018,
            0x4018,
            0x6018,
            0x8018,
            0xA018,
            0xC018,
            0xE018
        )
        /**
         * The handles still free for each device, keyed by MAC address.
         */
        private val idPoolsByAddress: MutableMap<String, MutableList<Int>> = mutableMapOf()

        /**
         * Each address gets its own copy of all seven handles on first use. Handles are taken from
         * the front, so the first call returns 0x2018 and the next 0x4018; an eighth concurrent
         * call gets null.
         */
        private fun allocateId(macAddress: String): Int? {
            synchronized(idPoolsByAddress) {
                return idPoolsByAddress.getOrPut(macAddress) {
                    RESERVED_HANDLES.toMutableList()
                }.removeFirstOrNull()
            }
        }

        private fun releaseId(macAddress: String, handle: Int) {
            synchronized(idPoolsByAddress) {
                // A released handle goes to the end of its pool, so it is reused only after the
                // handles still queued ahead of it.
                idPoolsByAddress[macAddress]?.add(handle)
            }
        }

        /**
         * Registers the transport pipe service under [handle] and ensures that it is reliable.
         */
        private suspend fun awaitService(
            communicator: MultiLinkCommunicator,
            handle: Int,
            logger: Logger
        ): FileTransfer4 {
            val transportPipe = try {
                communicator.register(handle, true).await()
            } catch (t: Exception) {
                throw WrappedException("Opening MultiLink Transport Pipe service failed", t)
            }

            // The pipe is flushed before the error is thrown; the caller still releases the handle
            // in its finally block.
            if (!transportPipe.info.isReliable()) {
                transportPipe.flush()
                logger.debug("Device returned an unreliable transport pipe")
                throw WrappedException("MultiLink Transport Pipe is not reliable")
            }

            return transportPipe
        }

        /**
         * Reads data from the device into [writer].
         */
        suspend fun startPipeWithWriter(
            communicator: MultiLinkCommunicator,
            transportArgs: TransportArgs,
            writer: DataSink2,
            progressListener: ((Long, Long) -> Unit)? = null
        ) {
            val logger = LoggerFactory.getLogger(
                "FT#MLRTransportPipe[${communicator.macAddress}]"
            )
            // The handle is allocated outside try, so when no handle is free nothing is released;
            // every later exit, including cancellation, returns the handle.
            val handle = allocateId(communicator.macAddress)
                ?: throw WrappedException("All MultiLink service instances in use")
            try {
                val rtpsTransportPipe = MultiLinkTransport(transportArgs, logger, progressListener)
                val service = awaitService(communicator, handle, logger)
                rtpsTransportPipe.openPipe(service, writer)
            } finally {
                releaseId(communicator.macAddress, handle)
            }
        }

        /**
         * Sends the data of [source] to the device.
         */
        suspend fun startPipeWithSink(
            communicator: MultiLinkCommunicator,
            transportArgs: TransportArgs,
            source: ByteStream,
            progressListener: ((Long, Long) -> Unit)?
        ) {
            val logger = LoggerFactory.getLogger(
                "FT#MLRTransportPipe[${communicator.macAddress}]"
            )
            // This mirrors startPipeWithWriter: the handle is held only for the duration of this
            // one write and returned even if registration or the transfer fails.
            val handle = allocateId(communicator.macAddress)
                ?: throw WrappedException("All MultiLink service instances in use")
            try {
                val rtpsTransportPipe = MultiLinkTransport(transportArgs, logger, progressListener)
                val service = awaitService(communicator, handle, logger)
                rtpsTransportPipe.writeData(service, source)
            } finally {
                releaseId(communicator.macAddress, handle)
            }
        }

        private const val ID_POOL_SIZE = 24
        private const val CONFIGURE_TIMEOUT_MS = 30_000L
        private const val DEFAULT_TIMEOUT_MS = 30_000L
        private const val UNSET = 0x0000
        private const val ONE = 0x0001
    }
}
