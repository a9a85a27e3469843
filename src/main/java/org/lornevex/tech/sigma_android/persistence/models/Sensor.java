/*
 * Room entity for a sensor, keyed by sensorId and tied to a Participant through participantId;
 * deleting that participant deletes its sensors by cascade. studyId and participantId are both
 * indexed, and the index on the foreign key column lets the cascade find child rows without
 * scanning the whole table.
 */
package org.lornevex.tech.sigma_android.persistence.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity(foreignKeys = @ForeignKey(entity = Participant.class,
        parentColumns = "participantId",
        childColumns = "participantId",
        onDelete = ForeignKey.CASCADE),
        indices = {@Index(value = {"studyId"}),
                @Index(value = {"participantId"}) })
public class Sensor {
    @PrimaryKey
    @NotNull
    @ColumnInfo(name = "sensorId")
    public String sensorId;

    @ColumnInfo(name = "studyId")
    public String studyId;

    // The foreign key allows null here, leaving the sensor unattached; any non-null value must
    // match an existing Participant row.
    @ColumnInfo(name = "participantId")
    public String participantId;

    @ColumnInfo(name = "make")
    public String make;

    @ColumnInfo(name = "model")
    public String model;

    @ColumnInfo(name = "uuid")
    public String uuid;

    @ColumnInfo(name = "firmwareVersion")
    public String firmwareVersion;

    // battery and syncCount are primitive ints, so they always hold a number and their columns
    // cannot be null.
    @ColumnInfo(name = "battery")
    public int battery;

    @ColumnInfo(name = "deviceId")
    public String deviceId;

    // The default applies only when an insert omits the column; a null Boolean passed to the
    // constructor is written as null, not 0.
    @ColumnInfo(name = "isSetup", defaultValue = "0")
    public Boolean isSetup;

    // Boxed Long, so null can mean the sensor has no recorded sync time.
    @ColumnInfo(name = "timeLastSynced")
    public Long timeLastSynced;

    @ColumnInfo(name = "syncCount")
    public int syncCount;

    @ColumnInfo(name = "status")
    public String status;

    public Sensor(String sensorId, String studyId, String participantId, String make, String model, String uuid, String firmwareVersion, int battery, String deviceId, Boolean isSetup, Long timeLastSynced, int syncCount, String status) {
        this.sensorId = sensorId;
        this.studyId = studyId;
        this.participantId = participantId;
        this.make = make;
        this.model = model;
        this.uuid = uuid;
        this.firmwareVersion = firmwareVersion;
        this.battery = battery;
        this.deviceId = deviceId;
        this.isSetup = isSetup;
        this.timeLastSynced = timeLastSynced;
        this.syncCount = syncCount;
        this.status = status;
    }
}
