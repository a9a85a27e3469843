package com.garmin.health;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public interface FileTransfer4 {

    void addListener(DataSink dataSink);

    /**
     * onProgress gets two Long values per report; it may be null, as writeFile shows.
     */
    Object writeFileWithProgress(ByteStream dataSource, Function2<? super Long, ? super Long, Unit> onProgress, Continuation<? super Unit> continuation);

    /**
     * Writes the data of the given source.
     *
     * @param dataSource - the {@link ByteStream} containing the file data
     * @param continuation - the continuation of the suspending call
     * @return {@link Unit} when done, or the suspension marker while the call is suspended
     */
    Object writeFile(ByteStream dataSource, Continuation<? super Unit> continuation);

    /**
     * Flushes pending data.
     *
     * @param continuation - the continuation of the suspending call
     * @return {@link Unit} when done, or the suspension marker while the call is suspended
     */
    Object flush(Continuation<? super Unit> continuation);

    /**
     * Writes the given bytes.
     *
     * @param bytes - the file bytes
     * @param continuation - the continuation of the suspending call
     * @return {@link Unit} when done, or the suspension marker while the call is suspended
     */
    Object writeBytes(byte[] bytes, Continuation<? super Unit> continuation);

    /**
     * Returns information about the file being transferred.
     */
    FileInfo getInfo();

    /**
     * Default implementations of {@link FileTransfer4} calls.
     */
    final class FileTransferHelper {
        /**
         * Delegates to writeFileWithProgress without a progress callback.
         */
        public static Object writeFile(FileTransfer4 instance, ByteStream dataSource, Continuation<? super Unit> completion) {
            Object result = instance.writeFileWithProgress(dataSource, null, completion);
            // The suspension marker must be passed through unchanged so the coroutine resumes
            // later; any other result is collapsed to Unit.
            return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
        }

        public static Object writeBytes(FileTransfer4 instance, byte[] bytes, Continuation<? super Unit> completion) {
            // Wraps the bytes in a ByteArraySource so byte writes share the writeFile path, and so
            // writeFileWithProgress as well.
            Object result = instance.writeFile(new ByteArraySource(bytes), completion);
            return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
        }
    }
}
