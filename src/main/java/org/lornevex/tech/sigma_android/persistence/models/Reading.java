package org.lornevex.tech.sigma_android.persistence.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Readings have no foreign keys, so they remain after their sensor or participant is deleted; both
 * lookup columns are indexed.
 */
@Entity(
        indices = {@Index(value = {"sensorId"}),
                @Index(value = {"participantId"}) })
public class Reading {
    // Assigned by SQLite on insert when left at 0.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "readingId")
    public long readingId;

    @ColumnInfo(name = "sensorId")
    public String sensorId;

    @ColumnInfo(name = "participantId")
    public String participantId;

    @ColumnInfo(name = "time")
    public Long time;

    @ColumnInfo(name = "value")
    public String value;

    @ColumnInfo(name = "type")
    public String type;

    public Reading(String sensorId, String participantId, Long time, String value, String type) {
        this.sensorId = sensorId;
        this.participantId = participantId;
        this.time = time;
        this.value = value;
        this.type = type;
    }
}
