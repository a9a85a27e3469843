package com.garmin.health;

import java.io.IOException;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Transfers file data in chunks.
 */
public interface FileTransfer {

    int getChunkCount();
    MessageChannel getFileInfo();
    FileData getTransferState();
    int getSliceSize(int sliceOffset);
    Object sendFileChunk(
        int fileIdx,
        int chunkOffset,
        boolean forceDeliveryConfirmation,
        Function2<? super Integer, ? super Integer, Unit> chunkProgressHandler,
        Continuation<? super Triple<Integer, Integer, Boolean>> continuation)
        throws IOException, FileTransferException2, RequestException;

    /**
     * Static helpers for default arguments in the shape Kotlin generates for interface methods.
     */
    public final static class DefaultImpls {
        public static Object sendFileChunk(FileTransfer fileTransfer, int i, int i2, boolean z, Function2 function2, Continuation continuation, int i3, Object obj) throws IOException, FileTransferException2, RequestException {
            // A non-null final argument means a super call with defaults was attempted, which this
            // form cannot support.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendFileChunk");
            } else if ((i3 & 8) == 0) {
                return fileTransfer.sendFileChunk(i, i2, z, function2, continuation);
            } else {
                return fileTransfer.sendFileChunk(i, i2, z, null, continuation);
            }
        }
    }
}
