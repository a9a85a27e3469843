/*
 * Callback through which the host answers a device's HSA file transfer request of a given type and
 * receives transfer status as a file index.
 */
package com.garmin.health;

import com.garmin.proto.generated.GDIHSAData;

public interface HsaFileTransferCallback {
    GDIHSAData.HSAFileXferNotification requestFileTransfer(CoreDevice device, GDIHSAData.HSAFileXferRequest.RequestType fileType) throws Exception;

    void onTransferStatus(CoreDevice device, int fileIndex);

}
