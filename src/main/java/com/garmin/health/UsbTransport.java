/*
 * Declares the operations a USB connection must offer: reading strings, listing data types, files
 * and updates, opening file streams, installing updates, starting and cancelling transfers and
 * requests, and reporting progress, errors, readiness and resets. Nearly every call carries a
 * millisecond timestamp, and most also take a millisecond timeout.
 */
package com.garmin.health;

import com.garmin.health.usb.UsbError;
import com.garmin.health.usb.UsbFileInfo;
import com.garmin.health.util.DataType;
import com.garmin.health.util.UpdateFile;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** USB Transport interface
 */
public interface UsbTransport {

    String readString(int version, int stringId, long timestamp_ms, int timeout_ms);

    List<DataType> listDataTypes(long timestamp_ms, int timeout_ms);

    List<UsbFileInfo> listFiles(DataType subtype, long timestamp_ms, int timeout_ms);

    InputStream openStream(int version, int fileId, long timestamp_ms, int timeout_ms);

    /**
     * The two install calls take the same arguments, except that one reads from an InputStream and
     * the other from a path; both take the expected size and may throw IOException.
     */
    boolean installUpdate(UpdateFile update, int fileId, long timestamp_ms, InputStream inputStream,
                          long streamSize, int timeout_ms) throws IOException;

    boolean installUpdateFromPath(UpdateFile update, int fileId, long timestamp_ms, String path,
                                  long streamSize, int timeout_ms) throws IOException;

    List<UpdateFile> listUpdates(long timestamp_ms, int timeout_ms);

    boolean requestTransfer(int requestId, boolean isUpload, long timestamp_ms, int timeout_ms);

    boolean cancelRequest(ConnectionListener4 request);

    void cancelTransfer(long timestamp_ms);

    boolean submitRequest(ConnectionListener4 request);

    void reportProgress(long requestDate_ms, Integer progress);

    void reportError(long requestDate_ms, Throwable x, UsbError error);

    void setReady(long timestamp_ms, boolean ready);

    void reset(long timestamp_ms);
}
