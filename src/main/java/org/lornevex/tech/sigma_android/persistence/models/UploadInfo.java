/*
 * Room entity holding one upload record per participant: participantId is the only primary key
 * column, so a participant has at most one row, whichever uploader or sensor it names. Both
 * participantId and uploaderName reference parent rows with cascade delete, so deleting either the
 * Participant or the Uploader removes the row.
 */
package org.lornevex.tech.sigma_android.persistence.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity(foreignKeys = {@ForeignKey(entity = Participant.class,
                parentColumns = "participantId",
                childColumns = "participantId",
                onDelete = ForeignKey.CASCADE),
        @ForeignKey(entity = Uploader.class,
                parentColumns = "uploaderName",
                childColumns = "uploaderName",
                onDelete = ForeignKey.CASCADE),
        },
        indices = {@Index(value = {"participantId"}),
                @Index(value = {"uploaderName"}) })
public class UploadInfo {
    @PrimaryKey
    @NotNull
    @ColumnInfo(name = "participantId")
    public String participantId;

    // May be null, which needs no Uploader row; any other value must match an existing
    // uploaderName.
    @ColumnInfo(name = "uploaderName")
    public String uploaderName;

    // Not a foreign key, so nothing ties this value to a Sensor row.
    @ColumnInfo(name = "sensorId")
    public String sensorId;

    // Primitive long, so unlike timeLastUploaded it can never be null.
    @ColumnInfo(name = "readingIdLastUploaded")
    public long readingIdLastUploaded;

    @ColumnInfo(name = "timeLastUploaded")
    public Long timeLastUploaded;

    @ColumnInfo(name = "apiKey")
    public String apiKey;

    public UploadInfo(String participantId, String uploaderName, String sensorId, long readingIdLastUploaded, Long timeLastUploaded, String apiKey) {
        this.participantId = participantId;
        this.uploaderName = uploaderName;
        this.sensorId = sensorId;
        this.readingIdLastUploaded = readingIdLastUploaded;
        this.timeLastUploaded = timeLastUploaded;
        this.apiKey = apiKey;
    }
}
