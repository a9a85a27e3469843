/*
 * Room entity for a study, keyed by the non-null studyPIN rather than studyId, so two rows may
 * carry the same studyId. Its settings are plain columns: booleans and ints that cannot be null,
 * boxed Longs that can, and free-text columns for reading types, uploaders and the two status
 * values.
 */
package org.lornevex.tech.sigma_android.persistence.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity
public class Study {
    @PrimaryKey
    @NotNull
    @ColumnInfo(name = "studyPIN")
    public String studyPIN;

    @ColumnInfo(name = "studyId")
    public String studyId;

    @ColumnInfo(name = "isMultiSensor")
    public boolean isMultiSensor;

    /**
     * Boxed Long, so it can be null; the default of 0 is used only when an insert leaves the
     * column out.
     */
    @ColumnInfo(name = "syncStartOffsetInDays", defaultValue = "0")
    public Long syncStartOffsetInDays;

    @ColumnInfo(name = "participantIdPattern")
    public String participantIdPattern;

    @ColumnInfo(name = "readingTypesToRecord")
    public String readingTypesToRecord;

    @ColumnInfo(name = "collectGPS")
    public boolean collectGPS;

    /**
     * gpsPrecision and syncIntervalForeground are primitive ints and cannot be null, whereas
     * syncIntervalBackground is a boxed Long that can.
     */
    @ColumnInfo(name = "gpsPrecision")
    public int gpsPrecision;

    @ColumnInfo(name = "syncIntervalForeground")
    public int syncIntervalForeground;

    @ColumnInfo(name = "syncIntervalBackground")
    public Long syncIntervalBackground;

    @ColumnInfo(name = "uploaders")
    public String uploaders;

    /**
     * The default is the upper-case text STOPPED and applies only to inserts that omit the column;
     * a null passed to the constructor is stored as null.
     */
    @ColumnInfo(name = "syncStatus", defaultValue = "STOPPED") /* running or stopped */
    public String syncStatus;

    @ColumnInfo(name = "uploadStatus", defaultValue = "STOPPED") /* running or stopped */
    public String uploadStatus;

    public Study(String studyPIN, String studyId, boolean isMultiSensor, Long syncStartOffsetInDays, String participantIdPattern, String readingTypesToRecord, boolean collectGPS, int gpsPrecision, int syncIntervalForeground, Long syncIntervalBackground, String uploaders, String syncStatus, String uploadStatus) {
        this.studyPIN = studyPIN;
        this.studyId = studyId;
        this.isMultiSensor = isMultiSensor;
        this.syncStartOffsetInDays = syncStartOffsetInDays;
        this.participantIdPattern = participantIdPattern;
        this.readingTypesToRecord = readingTypesToRecord;
        this.collectGPS = collectGPS;
        this.gpsPrecision = gpsPrecision;
        this.syncIntervalForeground = syncIntervalForeground;
        this.syncIntervalBackground = syncIntervalBackground;
        this.uploaders = uploaders;
        this.syncStatus = syncStatus;
        this.uploadStatus = uploadStatus;
    }
}
