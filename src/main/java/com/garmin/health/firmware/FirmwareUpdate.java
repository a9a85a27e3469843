/*
 * Builds a parcelable firmware download record from a software update item, the target's version
 * info and an address, and carries it between processes. The constructor copies the deliverable's
 * URL, MD5 and size, picks a device file name, and keeps a Gson JSON copy of the whole update
 * item. The local path starts null and is the only field changed after construction, through
 * setLocalFile. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them, so a new field must go into both at the same position.
 */
package com.garmin.health.firmware;

import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.health.CoreDevice;
import com.garmin.health.SoftwareUpdateItem;
import com.garmin.health.VersionInfo2;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.net.URI;

public class FirmwareUpdate implements FirmwareDownload {

    @SerializedName("address")
    private final String address;

    @SerializedName("remote_url")
    private final URI remoteUrl;

    @SerializedName("version")
    private final String version;

    @SerializedName("device_path")
    private final String devicePath;

    @SerializedName("device_file_name")
    private final String deviceFileName;

    @SerializedName("type")
    private final String type;

    @SerializedName("file_size")
    private final long fileSize;

    @SerializedName("part_number")
    private final String partNumber;

    @SerializedName("full_json")
    private final String fullJson;

    @SerializedName("local_path")
    private String localPath;

    @SerializedName("md5_checksum")
    private final String md5Checksum;


    /**
     * Takes the address from the device and hands off to the address-based constructor.
     */
    public FirmwareUpdate(CoreDevice device, SoftwareUpdateItem firmwareUpdate, VersionInfo2 info) {
        this(device.address(), firmwareUpdate, info);
    }

    /**
     * The update item must carry both a deliverable and an installation, since both are
     * dereferenced directly, and the deliverable URL must parse as a URI or URI.create throws
     * IllegalArgumentException.
     */
    public FirmwareUpdate(String parcelAddress, SoftwareUpdateItem firmwareUpdate, VersionInfo2 info) {
        this.address = parcelAddress;
        this.remoteUrl = URI.create(firmwareUpdate.getDeliverable().getUrl());
        this.version = firmwareUpdate.getVersion();
        this.type = firmwareUpdate.getDataType();
        this.md5Checksum = firmwareUpdate.getDeliverable().getMd5();

        // Prefer the installation target's file name, fall back to the device application's file name
        String deviceTargetFileName = firmwareUpdate.getInstallation().getFileName();

        String deviceApplicationFileName = info.getFileName();

        // An empty name counts as missing, so an installation file name of "" with a version info
        // name of "fw.bin" ends up as "fw.bin"; if both are null or empty the name stays null and
        // getFullDevicePath returns null.
        if (deviceTargetFileName != null && !deviceTargetFileName.isEmpty()) {
            this.deviceFileName = deviceTargetFileName;
        } else if (deviceApplicationFileName != null && !deviceApplicationFileName.isEmpty()) {
            this.deviceFileName = deviceApplicationFileName;
        } else {
            this.deviceFileName = null;
        }

        this.devicePath = info.getPath();

        this.fileSize = firmwareUpdate.getDeliverable().getFileSize();
        this.partNumber = firmwareUpdate.getPartNumber();
        // Serializes the whole update item with a fresh Gson instance, so fields this class does
        // not copy out are still kept.
        this.fullJson = new Gson().toJson(firmwareUpdate);
    }

    /**
     * Joins directory and file name with a single backslash, e.g. "dir" and "fw.bin" give
     * "dir\fw.bin"; returns null when either part is missing.
     */
    public String getFullDevicePath() {
        if (this.devicePath != null && this.deviceFileName != null) {
            return this.devicePath + "\\" + this.deviceFileName;
        }

        return null;
    }

    @Override
    public String address() {
        return this.address;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public String getFullJson() {
        return this.fullJson;
    }

    public String getLocalPath() {
        return this.localPath;
    }

    public String getPartNumber() {
        return this.partNumber;
    }

    @Override
    public String md5() {
        return this.md5Checksum;
    }

    @Override
    public URI remoteUrl() {
        return this.remoteUrl;
    }

    /**
     * The path set here is also written to the parcel, so it survives a round trip between
     * processes.
     */
    @Override
    public void setLocalFile(String localFilePath) {
        this.localPath = localFilePath;
    }

    @Override
    public String type() {
        return this.type;
    }

    @Override
    public String version() {
        return this.version;
    }

    // --- PARCELABLE

    public FirmwareUpdate(Parcel in) {
        address = in.readString();
        // The URL travels as its string form and is rebuilt here with URI.create.
        remoteUrl = URI.create(in.readString());
        version = in.readString();
        devicePath = in.readString();
        deviceFileName = in.readString();
        type = in.readString();
        fileSize = in.readLong();
        partNumber = in.readString();
        fullJson = in.readString();
        localPath = in.readString();
        md5Checksum = in.readString();
    }

    public static final Creator<FirmwareUpdate> CREATOR = new Creator<FirmwareUpdate>() {
        @Override
        public FirmwareUpdate createFromParcel(Parcel in) {
            return new FirmwareUpdate(in);
        }

        @Override
        public FirmwareUpdate[] newArray(int size) {
            return new FirmwareUpdate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(remoteUrl.toString());
        dest.writeString(version);
        dest.writeString(devicePath);
        dest.writeString(deviceFileName);
        dest.writeString(type);
        dest.writeLong(fileSize);
        dest.writeString(partNumber);
        dest.writeString(fullJson);
        dest.writeString(localPath);
        dest.writeString(md5Checksum);
    }
}
