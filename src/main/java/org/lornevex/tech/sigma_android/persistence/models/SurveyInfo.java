/*
 * Room entity that records, for each participant and survey, when the survey was last completed
 * plus a takenToday flag. Both key columns are foreign keys with cascade delete, so removing
 * either the Survey or the Participant removes the matching rows. An insert needs both parent rows
 * to exist first.
 */
package org.lornevex.tech.sigma_android.persistence.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

/**
 * Composite key of participant and survey, so a participant has one row for each survey. Each
 * column also has its own index, which is not unique.
 */
@Entity(primaryKeys = {"participantId", "surveyURL"},
        foreignKeys =
        {@ForeignKey(entity = Survey.class,
                parentColumns = "surveyURL",
                childColumns = "surveyURL",
                onDelete = ForeignKey.CASCADE),
                @ForeignKey(entity = Participant.class,
                        parentColumns = "participantId",
                        childColumns = "participantId",
                        onDelete = ForeignKey.CASCADE),
        },
        indices = {@Index(value = {"surveyURL"}),
                @Index(value = {"participantId"}) })
public class SurveyInfo {
    @NonNull
    @ColumnInfo(name = "participantId")
    public String participantId;

    // The Java field is surveyUrl, but the column is surveyURL, which is the name that the key,
    // the foreign key and the index all refer to.
    @NonNull
    @ColumnInfo(name = "surveyURL")
    public String surveyUrl;

    @ColumnInfo(name = "timeLastCompleted")
    public Long timeLastCompleted;

    // Boxed Boolean, so besides true and false the column can also hold null.
    @ColumnInfo(name = "takenToday")
    public Boolean takenToday;

    public SurveyInfo(@NonNull String participantId, @NonNull String surveyUrl, Long timeLastCompleted, Boolean takenToday) {
        this.participantId = participantId;
        this.surveyUrl = surveyUrl;
        this.timeLastCompleted = timeLastCompleted;
        this.takenToday = takenToday;
    }
}
