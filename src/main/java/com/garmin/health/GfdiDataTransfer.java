package com.garmin.health;

import java.util.function.Consumer;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Sends queued payloads one at a time in chunks, continuing each chunk from the CRC and offset the
 * previous chunk ended with.
 */
public class GfdiDataTransfer {
    public interface TransferDelegate {
        void sendMessage(int aMessageType, byte[] payload, Consumer<byte[]> callback);
        byte[] getBuffer();
    }
    private static final int UNUSED_CRC_SEED = -1;
    public static final long BACKLOG_TIMEOUT_MS = 20000; // 20 seconds

    private final ConcurrentLinkedQueue<QueuedPacket> queue = new ConcurrentLinkedQueue<>();
    private final MessageChannel messenger;
    private final String tag;
    // Sends the transfer messages and supplies the buffer for each chunk.
    public final TransferDelegate delegate;
    
    public GfdiDataTransfer(String aTag, MessageChannel aMessenger, TransferDelegate delegate) {
        messenger = aMessenger;
        this.delegate = delegate;
        tag = aTag;
    }

    /**
     * Each queued payload keeps the listener it was given.
     */
    private void enqueue(byte[] anAncsPayload, Consumer<TransferFailure> aListener) {
        Log.info(tag + "addToTransferQueue");
        
        QueuedPacket packet = new QueuedPacket();
        packet.data = anAncsPayload;
        packet.listener = aListener;
        packet.crc = 0;
        packet.nextOffset = 0;
        packet.queuedAtMillis = System.currentTimeMillis();
        queue.add(packet);
    }

    private void sendNextPacket() {
        // Start the head of the queue from the beginning.
        sendChunk(0, 0);
    }

    /**
     * Pushes a new ANCS payload on the transfer queue and triggers transfer if there are no 
     * in-process transfers. Drops old (>20s in queue) items from the queue first.
     * 
     * @param anAncsPayload The ANCS payload.
     * @param aListener A listener notified with the outcome of a transfer (null on success).
     */
    public void send(byte[] anAncsPayload, Consumer<TransferFailure> aListener) {
        // clear out stale queue items
        QueuedPacket top = queue.peek();
        boolean isBacklog = false;
        // Only stale items at the head are dropped; a stale item behind a fresh one stays queued.
        while (top != null && System.currentTimeMillis() - top.queuedAtMillis > BACKLOG_TIMEOUT_MS) {
            queue.poll();
            top = queue.peek();
            isBacklog = true;
        }
        if (isBacklog) Log.info(tag + "transferQueue had backlog that was purged");

        boolean queueWasEmpty = queue.isEmpty();
        enqueue(anAncsPayload, aListener);

        // A purged head may have been mid-transfer, so sending restarts on the new head instead of
        // waiting for a reply that may never come.
        if (queueWasEmpty) {
            Log.info(tag + "Starting to transfer queue because of first message on queue.");
            sendNextPacket();
        } else if (isBacklog) {
            Log.info(tag + "Starting to transfer queue due to backlog");
            sendNextPacket();
        }
    }

    private void sendChunk(int aCrcSeed, int anOffset) {
        QueuedPacket top = queue.peek();
        if (top == null) {
            return;
        }
        
        // A payload size of zero or less means no chunk could be built, and the whole queue is
        // abandoned.
        GncsDataSource source = new GncsDataSource(messenger.getStatus());
        byte[] buffer = delegate.getBuffer();
        int payloadSize = source.loadPayload(top.data, anOffset, aCrcSeed, buffer, messenger.getStatus());
        if (payloadSize <= 0) {
            failTransfer(TransferFailure.GNCS_DATA_SOURCE_CREATE_FAILED);
        } else {
            // The seed and offset used are kept so a resend can rebuild exactly this chunk, while
            // the CRC and next offset seed the following chunk.
            top.offset = anOffset;
            top.crcSeed = aCrcSeed;
            top.nextOffset = anOffset + payloadSize;
            top.crc = source.getCrc();
            
            delegate.sendMessage(5035, source.toByteArray(), (response)-> {
                // A null response or one that cannot be parsed counts as a failed transfer and
                // flushes the queue.
                if (response != null) {
                    try {
                        handleResponse(new DataSourceResponse(response));
                    } catch (Exception e) {
                        Log.log(tag + "Failed to parse message", e);
                        failTransfer(TransferFailure.DATA_TRANSFER_FAILED);
                    }
                } else {
                    failTransfer(TransferFailure.DATA_TRANSFER_FAILED);
                }
            });
        }
    }

    /**
     * Removes every item from the queue.
     */
    private void flushQueue() {
        if (queue.size() > 0) {
            try {
                queue.clear();
            } catch (NoSuchElementException ignored) { }
            Log.info(tag + "Transfer queue has been flushed.");
        }
    }

    private void handleResponse(DataSourceResponse msg) {
        Log.info(tag + "processDataResponseMessage: Processing " + msg.toString());
        
        QueuedPacket top = queue.peek();
        if (top != null) {
            DataSourceResponse.ResponseCode responseCode = DataSourceResponse.ResponseCode.fromValue(msg.getCode());
            switch (responseCode) {
                case TRANSFER_SUCCESSFUL: {
                    // receiver wants more data
                    if (top.data.length > top.nextOffset) {
                        Log.info(tag + "TRANSFER_SUCCESSFUL. Sending next data packet...");
                        sendChunk(top.crc, top.nextOffset);
                    } else {
                        // receiver is complete
                        Log.info(tag + "Transfer was successful!");
                        // A null failure reports success and moves on to the next payload.
                        failTransfer(null);
                    }
                    break;
                }
                case RESEND_LAST_DATA_PACKET: {
                    Log.warn(tag + "RESEND_LAST_DATA_PACKET. Resending last data packet...");
                    sendChunk(top.crcSeed, top.offset);
                    break;
                }
                case ERROR_CRC_MISMATCH: {
                    Log.warn(tag + "ERROR_CRC_MISMATCH. Resending last data packet...");
                    sendChunk(top.crcSeed, top.offset);
                    break;
                }
                case ERROR_DATA_OFFSET_MISMATCH: {
                    // When offset and nextOffset are equal, the response is ignored and the
                    // transfer waits.
                    if (top.offset != top.nextOffset) {
                        Log.warn(tag + "ERROR_DATA_OFFSET_MISMATCH. Resending last data packet...");
                        sendChunk(top.crc, top.nextOffset);
                    }
                    // otherwise ignored
                    break;
                }
                case ABORT_REQUEST: {
                    Log.info(tag + "ABORT_REQUEST. Transfer ABORTED!");
                    failTransfer(TransferFailure.REMOTE_DEVICE_ABORT_TRANSFER);
                    break;
                }
                default: {
                }
            }
        }
    }

    /**
     * Shut down all transfer activity.
     */
    public void reset() {
        flushQueue();
    }

    /**
     * Ends the top transfer in the queue and reports the result to the listener. On a failure
     * the queue is flushed; otherwise the next transfer in the queue is sent.
     * @param aFailure The enumerated failure, or null if the transfer succeeded.
     */
    private void failTransfer(TransferFailure aFailure) {
        // The listener is told before the item is removed, so it still sees the finished item at
        // the head of the queue.
        QueuedPacket finished = queue.peek();
        if (finished != null) {
            if (finished.listener != null) {
                finished.listener.accept(aFailure);
            }
            
            // Once we have reported the result, remove it from the queue.
            queue.poll();
        }
        
        // Post Queue shift behavior.
        if (aFailure == TransferFailure.DATA_TRANSFER_FAILED) {
            Log.info(tag + "Unable to send data to the remote device! Flush the transfer queue: " + queue.toString());
            flushQueue();
        } else if (aFailure == TransferFailure.REMOTE_DEVICE_ABORT_TRANSFER) {
            Log.info(tag + "Remote device has requested the entire transfer to be aborted! Flush the transfer queue: " + queue.toString());
            flushQueue();
        } else if (aFailure == TransferFailure.REMOTE_DEVICE_UNKNOWN_OR_NOT_SUPPORTED_OPERATION) {
            Log.info(tag + "Remote device does not support this GFDI message! Flush the transfer queue: " + queue.toString());
            flushQueue();
        } else if (aFailure == TransferFailure.GNCS_DATA_SOURCE_CREATE_FAILED) {
            Log.info(tag + "Unable to create GFDI message! Flush the transfer queue: " + queue.toString());
            flushQueue();
        } else {
            // Only success, or a failure type not listed above, continues with the next queued
            // payload.
            if (queue.peek() != null) {
                sendNextPacket();
            }
        }
    }

    /**
     * Every field except data, crc and nextOffset starts at -1 until the first chunk is sent.
     */
    private static final class QueuedPacket {

        // The queued data for transfer.
        public byte[] data = null;

        // The listener notified with the outcome of this payload's transfer
        public Consumer<TransferFailure> listener = null;

        // The expected CRC after this transfer has been successful
        public int crc = UNUSED_CRC_SEED;
            
        // The next offset once this transfer has been successful
        public int nextOffset = UNUSED_CRC_SEED;

        // The CRC seed used to send the current chunk
        public int crcSeed = UNUSED_CRC_SEED;

        // The offset used to send the current chunk
        public int offset = UNUSED_CRC_SEED;

        // epoch-time this data was placed on the queue
        public long queuedAtMillis = 0L;
    }
    

    public enum TransferFailure {
        DATA_TRANSFER_FAILED,
        REMOTE_DEVICE_ABORT_TRANSFER,
        REMOTE_DEVICE_UNKNOWN_OR_NOT_SUPPORTED_OPERATION,
        GNCS_DATA_SOURCE_CREATE_FAILED
    }


}
