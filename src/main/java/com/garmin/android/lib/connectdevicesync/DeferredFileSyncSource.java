/*
 * Serves a fixed set of local files through the sync callbacks, so an upload can run over files
 * already on disk instead of ones read from a device. setFileData turns a directory and file names
 * into File objects and stores the type and subtype arrays beside them. listFiles, extractFile and
 * archiveFile then answer from that stored state. extractFile and archiveFile report every stored
 * file on each call, whatever file name is asked for. File type resolution is passed straight to
 * the sync handler.
 */
package com.garmin.android.lib.connectdevicesync;

import com.garmin.device.datatypes.DeviceProfile;
import com.garmin.health.DeviceSyncHandler2;
import com.garmin.health.LogManager;
import com.garmin.health.LogTags;
import com.garmin.health.RemoteFileTransfer;

import java.io.File;

import org.slf4j.Logger;

/**
 * Sync source that serves a fixed set of local files.
 */
public class DeferredFileSyncSource implements SyncCallbacks {
    private static final String TAG = "DeferredFileSyncSource";

    private final DeviceProfile deviceProfile;
    private File[] files = null;
    private byte[] fileDataTypes = null;
    private byte[] fileDataSubTypes = null;
    private final DeviceSyncHandler2 gdiProxy;
    private final Logger logger;

    /**
     * @param aDeviceProfile the profile of the device to sync with
     * @param gdiProxy gdi proxy object
     */
    DeferredFileSyncSource(DeviceProfile aDeviceProfile, DeviceSyncHandler2 gdiProxy) {
        deviceProfile = aDeviceProfile;
        this.gdiProxy = gdiProxy;

        // Runs after deviceProfile is assigned, because buildLogTag reads the profile's MAC
        // address and unit id.
        logger = LogManager.getLogger(buildLogTag());
    }

    private String buildLogTag() {
        return LogTags.buildFullTag("SYNC#", TAG, deviceProfile.getMacAddress(), deviceProfile.getUnitId());
    }

    void setFileData(String directoryPath, String[] fileNames, byte[] fileDataTypes, byte[] fileDataSubTypes) throws Exception {
        // If any of the three arrays is null, nothing is replaced and the files set by an earlier
        // call stay in use. The type arrays are stored as given; their lengths are not checked
        // against fileNames.
        if (fileNames != null && fileDataTypes != null && fileDataSubTypes != null) {
            // An empty name array stores a null file list, which listFiles then reports as empty
            // name and size arrays.
            File[] fileList = (fileNames.length > 0 ? new File[fileNames.length] : null);

            if (fileList != null) {
                for (int i = 0; i < fileNames.length; i++) {
                    // java.io.File treats a null directoryPath as no parent, so the bare file name
                    // is used.
                    fileList[i] = new File(directoryPath, fileNames[i]);
                }
            }

            setFiles(fileList);
            setFileDataTypes(fileDataTypes);
            setFileDataSubTypes(fileDataSubTypes);
        }
    }

    public void setFileDataTypes(byte[] fileTypes) {
        this.fileDataTypes = fileTypes;
    }

    public byte[] getFileDataTypes() {
        return fileDataTypes;
    }

    public File[] getFiles() {
        return files;
    }

    public byte[] getFileDataSubTypes() {
        return fileDataSubTypes;
    }

    @Override
    public String resolveGarminDeviceFileType(String remoteAddress, byte anFitFileSubType) {
        // Resolution is left to the handler; this source holds no mapping of its own.
        return gdiProxy.resolveGarminDeviceFileType(remoteAddress, anFitFileSubType);
    }

    @Override
    public void listFiles(String remoteAddress, byte[] anFitFileSubTypeFilter, SyncDataCallback listener) {
        // These start as empty arrays so the listener never gets null names or sizes, even when no
        // files are set. The type arrays that go with them can still be null.
        String[] fileNames = new String[0];
        long[] fileSizes = new long[0];

        if (getFiles() != null && getFiles().length > 0) {
            fileNames = new String[getFiles().length];
            fileSizes = new long[getFiles().length];
            for (int i = 0; i < getFiles().length; i++) {
                fileNames[i] = getFiles()[i].getName();
                // File.length() gives 0 for a file that does not exist, so a missing file is
                // listed with size 0 rather than failing.
                fileSizes[i] = getFiles()[i].length();
            }
        }

        listener.onPendingUploadFilesListed(fileNames, fileSizes, getFileDataTypes(), getFileDataSubTypes());
    }

    @Override
    public void extractFile(String remoteAddress, String fileName, String directoryPath, RemoteFileTransfer.FileCallback listener) {
        // The requested fileName is ignored. With three stored files, each call makes three
        // onComplete calls, one per file, with the File itself as the extracted result.
        if (getFiles() != null && getFiles().length > 0) {
            for(File aFile : getFiles()) {
                listener.onComplete(aFile.getName(), aFile);
            }
        }
    }

    @Override
    public void archiveFile(String remoteAddress, String fileName, RemoteFileTransfer.TextCallback listener) {
        // As in extractFile, each stored file is reported archived on every call, whatever
        // fileName is given.
        if (getFiles() != null && getFiles().length > 0) {
            for(File aFile : getFiles()) {
                listener.onSuccess(aFile.getName());
            }
        }
    }

    public void setFiles(File[] files) {
        this.files = files;
    }

    public void setFileDataSubTypes(byte[] fileSubTypes) {
        this.fileDataSubTypes = fileSubTypes;
    }
}
