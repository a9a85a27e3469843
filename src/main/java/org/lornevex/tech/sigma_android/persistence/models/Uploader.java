/*
 * Room entity for an upload target, keyed by the non-null uploaderName. UploadInfo references that
 * name with cascade delete, so removing an Uploader also removes the UploadInfo rows that name it.
 * The DAO binds the nine fields as columns in constructor order and rebuilds objects through the
 * same constructor.
 */
package org.lornevex.tech.sigma_android.persistence.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity
public class Uploader {
    @PrimaryKey
    @NotNull
    @ColumnInfo(name = "uploaderName")
    public String uploaderName;

    @ColumnInfo(name = "baseURL")
    public String baseURL;

    @ColumnInfo(name = "dataEndpoint")
    public String dataEndpoint;

    @ColumnInfo(name = "registerEndpoint")
    public String registerEndpoint;

    @ColumnInfo(name = "key")
    public String key;

    /**
     * Primitive int, never null, so the DAO binds it without a null check.
     */
    @ColumnInfo(name = "readingsPerUpload")
    public int readingsPerUpload;

    /**
     * Stored as the integer 1 or 0 and read back as true for any non-zero value.
     */
    @ColumnInfo(name = "isQRNeeded")
    public boolean isQRNeeded;

    @ColumnInfo(name = "readingTypesToUpload")
    public String readingTypesToUpload;

    @ColumnInfo(name = "trackBy")
    public String trackBy;

    public Uploader(String uploaderName, String baseURL, String dataEndpoint, String registerEndpoint, String key, int readingsPerUpload, boolean isQRNeeded, String readingTypesToUpload, String trackBy) {
        this.uploaderName = uploaderName;
        this.baseURL = baseURL;
        this.dataEndpoint = dataEndpoint;
        this.registerEndpoint = registerEndpoint;
        this.key = key;
        this.readingsPerUpload = readingsPerUpload;
        this.isQRNeeded = isQRNeeded;
        this.readingTypesToUpload = readingTypesToUpload;
        this.trackBy = trackBy;
    }
}
