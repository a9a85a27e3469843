package com.garmin.health;

import com.garmin.proto.generated.GDICore;

import java.util.Collection;
import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Methods taking a Continuation are Kotlin suspend functions seen from Java; they return the
 * result or a suspension marker.
 */
public interface DeviceConnection3 extends ExtensionMessageParser {

    GDICore.FeatureCapabilitiesResponse getFeatureCapabilities();

    Object listFiles(final FilterOptions filter, Continuation<? super ListResult> continuation) throws RequestException3;

    PendingOperation createFileStream(
            final UUID fileId,
            String extension,
            int tag,
            final ByteStream stream,
            boolean recursive) throws RequestException3;

    PendingOperation openFileStream(
            final UUID fileId,
            String extension,
            int tag,
            final ByteStream stream,
            boolean recursive) throws RequestException3;

    PendingOperation createFileSession(
            final UUID fileId,
            int tag,
            long offset,
            long limit,
            final DataSink2 sink,
            boolean recursive) throws RequestException3;

    Object updateFileIndex(final UUID fileId, Integer newIndex, Continuation<? super Unit> continuation);

    Object deleteFile(final UUID fileId, Continuation<? super Unit> continuation) throws RequestException3;

    Object archiveFile(final UUID fileId, Continuation<? super Unit> continuation) throws RequestException3;

    Object deleteFiles(final UUID deviceId, final Collection<UUID> fileIds, Continuation<? super Unit> continuation) throws RequestException3;

    Object archiveFiles(final UUID deviceId, final Collection<UUID> fileIds, Continuation<? super Unit> continuation) throws RequestException3;

    final class DefaultImpls {
        // Bridge for the default filter argument of listFiles
        public static Object listFiles(DeviceConnection3 deviceConnection, FilterOptions filter, Continuation continuation,
                int mask, Object o) throws RequestException3 {
            // A non-null marker means a super call, which this bridge cannot forward.
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: listFiles");
            }
            // Bit 0 of mask set means the caller omitted filter, so null is passed in its place.
            return deviceConnection.listFiles((mask & 1) != 0 ? null : filter, continuation);
        }
    }
}
