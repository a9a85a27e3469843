/*
 * Serves the sync layer's device operations through one lazily created instance per process. Each
 * call looks up the per-address helper again from DeviceManager2, using the context stored by
 * setContext, so nothing per device is cached here, and setContext should run before the first
 * call. Results reach callers either as return values or through the callback passed in; listFiles
 * adapts RemoteFile entries into parallel arrays for its callback.
 */
package com.garmin.android.lib.connectdevicesync;

import android.content.Context;
import android.text.TextUtils;

import com.garmin.android.gfdi.filetransfer.RemoteFile;
import com.garmin.device.datatypes.DeviceProfile;
import com.garmin.health.DeviceSyncHandler2;
import com.garmin.health.FileUploader;
import com.garmin.health.DeviceManager2;
import com.garmin.health.LogManager;
import com.garmin.health.Milestone;
import com.garmin.health.RemoteGdiServiceDeadException;
import com.garmin.health.RemoteFileTransfer;
import com.garmin.health.SegmentRecorder;
import com.garmin.health.StateListener;
import com.garmin.health.SyncDataType;
import com.garmin.health.SyncException2;

import java.io.File;
import java.util.List;

import org.slf4j.Logger;

/**
 * Routes DeviceSyncHandler2 calls to per-device objects that DeviceManager2 looks up by address. On an
 * empty address, queries log and return a default, while actions log and throw SyncException2.
 */
public class GdiProxyProvider implements DeviceSyncHandler2 {
    private static final String TAG = "SYNC#GdiProxy";
    /**
     * Sub types that saveFile uploads uncompressed; only the software update type is listed.
     */
    protected static final int[] FILE_SUBTYPES = {SyncDataType.SOFTWARE_UPDATE.getNumber()};
    protected static final Logger LOG = LogManager.getLogger(TAG);
    /**
     * Guards creation of instance so that two threads cannot each build a provider.
     */
    private static final Object LOCK = new Object();
    private static GdiProxyProvider instance = null;
    /**
     * Stays null until setContext is called, and every DeviceManager2 lookup below passes this value.
     */
    protected Context appContext = null;

    /**
     * Lazy creation under LOCK, so every caller gets the same object and shares its appContext.
     */
    public static GdiProxyProvider getInstance() {
        GdiProxyProvider gdiProxyProvider;
        synchronized (LOCK) {
            if (instance == null) {
                instance = new GdiProxyProvider();
            }
            gdiProxyProvider = instance;
        }
        return gdiProxyProvider;
    }

    /**
     * Returns true whether or not setContext has run.
     */
    @Override
    public boolean isActive() {
        return true;
    }

    private void logInvalidAddress(String operation) {
        LOG.trace(operation + ": Unable to execute operation. Invalid mac address");
    }

    /**
     * Has three outcomes: -1 for an empty address, 0 when no FileUploader is registered for the
     * address, and otherwise the uploader's own mask.
     */
    @Override
    public long getDownloadBitMask(String address) {
        if (!TextUtils.isEmpty(address)) {
            FileUploader fileUploader = DeviceManager2.getInstance(this.appContext).get(address, FileUploader.class);
            if (fileUploader == null) {
                return 0;
            }
            return fileUploader.getDownloadBitMask();
        }
        logInvalidAddress("getDownloadBitMask");
        return -1;
    }

    @Override
    public boolean isSyncing(String address) {
        // True only when the address is non-empty and DeviceManager2 holds a profile for it.
        if (TextUtils.isEmpty(address) || DeviceManager2.getInstance(this.appContext).getDeviceProfile(address) == null) {
            return false;
        }
        return true;
    }

    @Override
    public void synchronizeTime(String address, StateListener.SyncListener2 syncCallback) throws SyncException2, RemoteGdiServiceDeadException {
        // An empty address throws, but a known address without a StateListener returns quietly and
        // the callback is never called.
        if (TextUtils.isEmpty(address)) {
            logInvalidAddress("synchronizeTime");
            throw new SyncException2();
        }
        StateListener stateListener = DeviceManager2.getInstance(this.appContext).get(address, StateListener.class);
        if (stateListener != null) {
            stateListener.synchronizeTime(syncCallback);
        }
    }

    @Override
    public DeviceProfile getProfile(String address) {
        if (!TextUtils.isEmpty(address)) {
            return DeviceManager2.getInstance(this.appContext).getDeviceProfile(address);
        }
        // Logs under the name findRemoteDeviceProfile, not getProfile.
        logInvalidAddress("findRemoteDeviceProfile");
        return null;
    }

    @Override
    public String resolveGarminDeviceFileType(String address, byte subType) {
        // Stays null on both failure paths: an empty address, and no RemoteFileTransfer for the
        // address.
        String retval = null;
        if (!TextUtils.isEmpty(address)) {
            RemoteFileTransfer fileReceiver = DeviceManager2.getInstance(this.appContext).get(address, RemoteFileTransfer.class);
            if (fileReceiver != null) {
                return fileReceiver.resolveGarminDeviceFileType(subType);
            }
        } else {
            logInvalidAddress("resolveGarminDeviceFileType");
        }
        return retval;
    }

    @Override
    public void listFiles(String address, byte[] fileSubTypesFilter, final SyncDataCallback callback) throws SyncException2, RemoteGdiServiceDeadException {
        if (TextUtils.isEmpty(address)) {
            logInvalidAddress("list");
            throw new SyncException2();
        }
        RemoteFileTransfer fileReceiver = DeviceManager2.getInstance(this.appContext).get(address, RemoteFileTransfer.class);
        // Unlike extractFile and archiveFile, a missing receiver here is reported as
        // RemoteGdiServiceDeadException.
        if (fileReceiver == null) {
            throw new RemoteGdiServiceDeadException();
        }
        fileReceiver.listPendingUploadFiles(fileSubTypesFilter, new RemoteFileTransfer.ListCallback() {
            @Override
            public void onList(List<RemoteFile> result) {
                // Four parallel arrays of the same length; entry i in each array describes
                // result.get(i).
                String[] fileName = new String[result.size()];
                long[] fileId = new long[result.size()];
                byte[] fileDataType = new byte[result.size()];
                byte[] fileDataSubType = new byte[result.size()];
                for (int i = 0; i < fileName.length; i++) {
                    RemoteFile file = result.get(i);
                    // The name slot carries the file index as a decimal string and the id slot
                    // carries the file size, so callers must read them that way.
                    fileName[i] = Integer.toString(file.getIndex());
                    fileId[i] = file.getSize();
                    fileDataType[i] = file.getDataType();
                    fileDataSubType[i] = file.getIdentifierFirstByte();
                }
                callback.onPendingUploadFilesListed(fileName, fileId, fileDataType, fileDataSubType);
            }

            @Override
            public void onError(String result) {
                callback.onError(result);
            }
        });
    }

    @Override
    public void extractFile(String address, String filePath, String destinationPath, RemoteFileTransfer.FileCallback callback) throws SyncException2, RemoteGdiServiceDeadException {
        if (TextUtils.isEmpty(address)) {
            logInvalidAddress("extract");
            throw new SyncException2();
        }
        RemoteFileTransfer fileReceiver = DeviceManager2.getInstance(this.appContext).get(address, RemoteFileTransfer.class);
        // With no receiver the call returns without error, and callback is never invoked.
        if (fileReceiver != null) {
            fileReceiver.extractFile(filePath, new File(destinationPath), callback);
        }
    }

    @Override
    public void archiveFile(String address, String filePath, RemoteFileTransfer.TextCallback callback) throws SyncException2, RemoteGdiServiceDeadException {
        if (TextUtils.isEmpty(address)) {
            logInvalidAddress("archive");
            throw new SyncException2();
        }
        RemoteFileTransfer fileReceiver = DeviceManager2.getInstance(this.appContext).get(address, RemoteFileTransfer.class);
        if (fileReceiver != null) {
            fileReceiver.archiveFile(filePath, callback);
        }
    }

    @Override
    public void saveFile(String address, String itemId, String fileDir, String fileName, byte fileDataType, byte fileDataSubType, String absoluteFilePathInRemoteDevice, FileUploader.UploadCallback callback) throws SyncException2, RemoteGdiServiceDeadException {
        if (TextUtils.isEmpty(address)) {
            logInvalidAddress("save");
            throw new SyncException2();
        }
        FileUploader fileUploader = DeviceManager2.getInstance(this.appContext).get(address, FileUploader.class);
        // A missing uploader throws here instead of returning silently.
        if (fileUploader == null) {
            throw new RemoteGdiServiceDeadException();
        }
        File file = new File(fileDir, fileName);
        // False when the sub type is one of FILE_SUBTYPES
        boolean compressed = true;
        int[] iArr = FILE_SUBTYPES;
        int length = iArr.length;
        int i = 0;
        // Linear scan of FILE_SUBTYPES, with the byte sub type widened to int before each
        // comparison. Example: a sub type equal to SOFTWARE_UPDATE's number sets compressed to
        // false, and any other value keeps it true.
        while (true) {
            if (i >= length) {
                break;
            } else if (iArr[i] == fileDataSubType) {
                compressed = false;
                break;
            } else {
                i++;
            }
        }
        // file is built from fileDir and fileName and is passed on without any existence check
        // here.
        fileUploader.upload(itemId, file, fileDataType, fileDataSubType, absoluteFilePathInRemoteDevice, 0, compressed, callback);
    }

    @Override
    public void finishSync(String address, Milestone state) {
        // A null milestone does nothing, not even logging; an empty address logs under
        // sendSyncState and sends nothing.
        if (state != null) {
            if (!TextUtils.isEmpty(address)) {
                SegmentRecorder uploader = DeviceManager2.getInstance(this.appContext).get(address, SegmentRecorder.class);
                // A known address with no SegmentRecorder is skipped silently.
                if (uploader != null) {
                    uploader.notifyMilestone(state);
                }
                return;
            }
            logInvalidAddress("sendSyncState");
        }
    }

    @Override
    public void reset(String address) {
        // Reset is reported as a failed finish, so it shares finishSync's handling of empty
        // addresses and missing recorders.
        finishSync(address, Milestone.FINISHED_WITH_FAILURE);
    }

    /**
     * Stored as given; any lookup made before this call passes null to DeviceManager2.getInstance.
     */
    public void setContext(Context appContext) {
        this.appContext = appContext;
    }
}
