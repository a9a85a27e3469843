/*
 * Describes one unit of sync work in one of two shapes. The first constructor makes a message item
 * whose id is the decimal text of the message id and which has no file type. The second makes a
 * device-file item with a size and file types but no message fields. Identity and kind are final,
 * while the file's location and size stay mutable so a transfer can fill them in later through
 * setFile or setDownloadedFile. The kind checks all look at messageType, so a file item, whose
 * messageType is null, is none of software update, app, course or workout.
 */
package com.garmin.health;

/**
 * One item of a sync task's work list: a device message downloaded to the device, or a device
 * file uploaded to the server. The task keys it by its id; the transfer fills in where the file
 * was stored.
 */
public class FileItem {
    /**
     * Sub type of an item that names none (the message constructor gives every item it).
     */
    public static final byte DEFAULT_SUB_TYPE = 0;

    public final String itemId;
    public final long deviceMessageId;
    public final SyncDataType messageType;
    public final String messageUrl;
    public final String messageName;
    public final byte fileDataType;
    public final byte fileDataSubType;
    /** Kept in the work list when the queue is pruned. */
    public final boolean pinned;
    /** The last file of its kind on the device; its upload is marked as such. */
    public final boolean lastFile;
    /**
     * Zero for a message item until setFile or setDownloadedFile records it.
     */
    public long fileSize;
    public String fileName;
    public String filePath;
    public String deviceFilePath;
    /**
     * False from construction, so a size counts as known until markUnknownSize is called; toString
     * appends "(unknown)" while it is set.
     */
    private boolean unknownSize;

    /**
     * A device message queued for download to the device.
     */
    public FileItem(long deviceMessageId, SyncDataType messageType, boolean pinned, String messageUrl,
                    String messageName) {
        // Example: message id 42 gives item id "42".
        this.itemId = Long.toString(deviceMessageId);
        this.deviceMessageId = deviceMessageId;
        this.messageType = messageType;
        this.pinned = pinned;
        this.messageUrl = messageUrl;
        this.messageName = messageName;
        this.fileDataType = 0;
        this.fileDataSubType = DEFAULT_SUB_TYPE;
        this.lastFile = false;
    }

    /**
     * A device file listed for upload.
     */
    public FileItem(String itemId, long fileSize, byte fileDataType, byte fileDataSubType, boolean pinned,
                    boolean lastFile) {
        this.itemId = itemId;
        this.deviceMessageId = 0;
        this.messageType = null;
        this.messageUrl = null;
        this.messageName = null;
        this.fileSize = fileSize;
        this.fileDataType = fileDataType;
        this.fileDataSubType = fileDataSubType;
        this.pinned = pinned;
        this.lastFile = lastFile;
    }

    public void markKnownSize() {
        unknownSize = false;
    }

    public void markUnknownSize() {
        unknownSize = true;
    }

    public boolean hasUnknownSize() {
        return unknownSize;
    }

    /**
     * Whether the item was asked for by itself (a file the device announced), not found by a
     * listing.
     */
    public boolean isFileSpecific() {
        // Returns the same flag as pinned, so an item made pinned is also reported as
        // file-specific, and the reverse.
        return pinned;
    }

    public boolean isSoftwareUpdate() {
        return messageType == SyncDataType.SOFTWARE_UPDATE;
    }

    public boolean isConnectIqItem() {
        return messageType == SyncDataType.INSTALL_APP;
    }

    public boolean isCourse() {
        return messageType == SyncDataType.COURSES;
    }

    public boolean isWorkout() {
        return messageType == SyncDataType.WORKOUTS;
    }

    /**
     * Records where a downloaded message was stored and where it goes on the device.
     */
    public void setDownloadedFile(String fileDir, String fileName, long fileSize, String deviceFilePath) {
        // setFile plus the device path; setFile alone leaves deviceFilePath as it was.
        setFile(fileDir, fileName, fileSize);
        this.deviceFilePath = deviceFilePath;
    }

    /**
     * Records where a file read from the device was stored.
     */
    public void setFile(String fileDir, String fileName, long fileSize) {
        // filePath receives the directory and fileName the name, kept apart; nothing here joins
        // them.
        this.filePath = fileDir;
        this.fileName = fileName;
        this.fileSize = fileSize;
    }

    @Override
    public String toString() {
        return "FileItem{itemId=" + itemId
                + ", messageType=" + messageType
                + ", fileDataType=" + fileDataType
                + ", fileDataSubType=" + fileDataSubType
                + ", fileSize=" + fileSize + (unknownSize ? " (unknown)" : "")
                + ", filePath=" + filePath
                + ", fileName=" + fileName
                + ", deviceFilePath=" + deviceFilePath
                + ", pinned=" + pinned
                + ", lastFile=" + lastFile + "}";
    }
}
