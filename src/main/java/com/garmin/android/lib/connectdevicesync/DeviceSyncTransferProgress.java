/*
 * Carries transfer progress for a sync, meaning upload and download byte and file counts, an
 * overall progress fraction, a software-update flag and the progress visibility, across process
 * boundaries as a Parcelable. The value and label from DeviceRecord2 are written first. The field
 * order in writeToParcel() and the order of reads in CREATOR must match exactly. Visibility is
 * stored as the enum's name string and is turned back into the enum when it is read.
 */
package com.garmin.android.lib.connectdevicesync;

import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.health.DeviceRecord2;

/**
 * Status, quantity and progress value of current transferring data.
 */
public final class DeviceSyncTransferProgress extends DeviceRecord2 implements Parcelable {
    /**
     * Kept as a name string so it can be parceled. The three isX checks compare strings, so an
     * unknown name makes all of them false, while getProgressVisibility() maps an unknown name to
     * ALWAYS_SHOW_PROGRESS.
     */
    private String progressVisibilityName = SyncConstants.ProgressVisibility.ALWAYS_SHOW_PROGRESS.name();

    /**
     * Each upload and download figure starts at -1 until it is set, so -1 means "not reported" and
     * not zero bytes or zero files.
     */
    private long uploadCumulativeFileSize = -1;
    private long uploadTotalFileSize = -1;
    private int uploadCumulativeFileCount = -1;
    private int uploadTotalFileCount = -1;

    private long downloadCumulativeFileSize = -1;
    private long downloadTotalFileSize = -1;
    private int downloadCumulativeFileCount = -1;
    private int downloadTotalFileCount = -1;

    private boolean processingSoftwareUpdate = false;
    /**
     * Starts at 0 and is stored and parceled as given, without any range check.
     */
    private float totalProgressByFileSize = 0;

    private String getProgressVisibilityName() {
        return progressVisibilityName;
    }

    @Deprecated
    public void setDownloadCumulativeFileCount(int downloadCumulativeFileCount) { this.downloadCumulativeFileCount = downloadCumulativeFileCount; }
    @Deprecated
    public void setDownloadCumulativeFileSize(long downloadCumulativeFileSize) { this.downloadCumulativeFileSize = downloadCumulativeFileSize; }
    @Deprecated
    public void setUploadCumulativeFileCount(int uploadCumulativeFileCount) { this.uploadCumulativeFileCount = uploadCumulativeFileCount; }
    @Deprecated
    public void setUploadCumulativeFileSize(long uploadCumulativeFileSize) { this.uploadCumulativeFileSize = uploadCumulativeFileSize; }
    @Deprecated
    public void setUploadTotalFileSize(long uploadTotalFileSize) { this.uploadTotalFileSize = uploadTotalFileSize; }

    public boolean isAlwaysShowProgress() { return SyncConstants.ProgressVisibility.ALWAYS_SHOW_PROGRESS.name().equals(getProgressVisibilityName()); }
    @Deprecated
    public int getDownloadCumulativeFileCount() { return downloadCumulativeFileCount; }
    @Deprecated
    public long getDownloadCumulativeFileSize() { return downloadCumulativeFileSize; }
    @Deprecated
    public int getDownloadTotalFileCount() { return downloadTotalFileCount; }
    @Deprecated
    public long getDownloadTotalFileSize() { return downloadTotalFileSize; }
    /**
     * Parses the stored name and uses ALWAYS_SHOW_PROGRESS as the fallback, so the result is never
     * null even after reading an odd string from a parcel.
     */
    public SyncConstants.ProgressVisibility getProgressVisibility() { return SyncConstants.ProgressVisibility.parseOrDefault(getProgressVisibilityName(), SyncConstants.ProgressVisibility.ALWAYS_SHOW_PROGRESS); }
    public float getTotalProgressByFileSize() { return totalProgressByFileSize; }
    @Deprecated
    public int getUploadCumulativeFileCount() { return uploadCumulativeFileCount; }
    @Deprecated
    public long getUploadCumulativeFileSize() { return uploadCumulativeFileSize; }
    @Deprecated
    public int getUploadTotalFileCount() { return uploadTotalFileCount; }
    @Deprecated
    public long getUploadTotalFileSize() { return uploadTotalFileSize; }
    public boolean isInvisible() { return SyncConstants.ProgressVisibility.INVISIBLE.name().equals(getProgressVisibilityName()); }
    public boolean isProcessingSoftwareUpdate() {
        return processingSoftwareUpdate;
    }
    public boolean isShowProgressOnlyWhenFilesFound() { return SyncConstants.ProgressVisibility.SHOW_PROGRESS_ONLY_WHEN_FILES_FOUND.name().equals(getProgressVisibilityName()); }

    public void setProcessingSoftwareUpdate(boolean processingSoftwareUpdate) {
        this.processingSoftwareUpdate = processingSoftwareUpdate;
    }
    @Deprecated
    public void setDownloadTotalFileCount(int downloadTotalFileCount) { this.downloadTotalFileCount = downloadTotalFileCount; }
    @Deprecated
    public void setDownloadTotalFileSize(long downloadTotalFileSize) { this.downloadTotalFileSize = downloadTotalFileSize; }
    @Deprecated
    public void setUploadTotalFileCount(int uploadTotalFileCount) { this.uploadTotalFileCount = uploadTotalFileCount; }

    /**
     * This setter is private, but the nested CREATOR can still call it to restore the name as
     * read.
     */
    private void setProgressVisibilityName(String progressVisibilityEnumName) { this.progressVisibilityName = progressVisibilityEnumName; }
    public void setTotalProgressByFileSize(float totalProgressByFileSize) { this.totalProgressByFileSize = totalProgressByFileSize; }
    /**
     * Null is stored as ALWAYS_SHOW_PROGRESS, so values set through this method are always valid
     * enum names.
     */
    public void setProgressVisibility(SyncConstants.ProgressVisibility progressVisibility) {
        if (progressVisibility == null) { progressVisibility = SyncConstants.ProgressVisibility.ALWAYS_SHOW_PROGRESS; }
        setProgressVisibilityName(progressVisibility.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is value, label, four upload fields, four download fields, the update flag,
     * the progress fraction and the visibility name. CREATOR reads them back in the same order.
     * Adding a field means changing both methods at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getValue());
        dest.writeString(getLabel());

        dest.writeLong(getUploadCumulativeFileSize());
        dest.writeLong(getUploadTotalFileSize());
        dest.writeInt(getUploadCumulativeFileCount());
        dest.writeInt(getUploadTotalFileCount());

        dest.writeLong(getDownloadCumulativeFileSize());
        dest.writeLong(getDownloadTotalFileSize());
        dest.writeInt(getDownloadCumulativeFileCount());
        dest.writeInt(getDownloadTotalFileCount());

        // The boolean is written as byte 1 or 0, and CREATOR treats only 1 as true.
        dest.writeByte((byte) (isProcessingSoftwareUpdate() ? 1 : 0));
        dest.writeFloat(getTotalProgressByFileSize());

        dest.writeString(getProgressVisibilityName());
    }

    @SuppressWarnings("unused")
    public static final Creator<DeviceSyncTransferProgress> CREATOR = new Creator<DeviceSyncTransferProgress>() {
        @Override
        public DeviceSyncTransferProgress createFromParcel(Parcel in) {
            // Creates an empty instance, then fills it by reading the parcel in the same order
            // that writeToParcel() wrote it.
            DeviceSyncTransferProgress state = new DeviceSyncTransferProgress();
            state.setValue(in.readLong());
            state.setLabel(in.readString());

            state.setUploadCumulativeFileSize(in.readLong());
            state.setUploadTotalFileSize(in.readLong());
            state.setUploadCumulativeFileCount(in.readInt());
            state.setUploadTotalFileCount(in.readInt());

            state.setDownloadCumulativeFileSize(in.readLong());
            state.setDownloadTotalFileSize(in.readLong());
            state.setDownloadCumulativeFileCount(in.readInt());
            state.setDownloadTotalFileCount(in.readInt());

            state.setProcessingSoftwareUpdate(in.readByte() == 1);
            state.setTotalProgressByFileSize(in.readFloat());

            // Restores the raw string without the null replacement done in
            // setProgressVisibility(), so whatever name was written is kept as it is.
            state.setProgressVisibilityName(in.readString());
            return state;
        }

        @Override
        public DeviceSyncTransferProgress[] newArray(int size) {
            return new DeviceSyncTransferProgress[size];
        }
    };
}
