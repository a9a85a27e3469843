/*
 * Room entity for the Participant table, keyed by a non-null participantId; deleting a row
 * cascades to the Sensor, SurveyInfo and UploadInfo rows whose participantId references it.
 */
package org.lornevex.tech.sigma_android.persistence.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity
public class Participant {
    @PrimaryKey
    @NotNull
    @ColumnInfo(name = "participantId")
    public String participantId;

    @ColumnInfo(name = "studyId")
    public String studyId;

    @ColumnInfo(name = "sensorIds")
    public String sensorIds; // sensorIds that were added to this account

    public Participant(String participantId, String studyId, String sensorIds) {
        this.participantId = participantId;
        this.studyId = studyId;
        this.sensorIds = sensorIds;
    }
}
