package org.lornevex.tech.sigma_android.persistence.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

/**
 * Composite key of participant and survey, but each column also has its own unique index, so a
 * participant can have only one survey row and a survey only one participant.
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
        indices = {@Index(value = {"surveyURL"}, unique = true),
                @Index(value = {"participantId"}, unique = true) })
public class SurveyInfo {
    // Part of the primary key and must not be null.
    @NonNull
    @ColumnInfo(name = "participantId")
    public String participantId;

    @NonNull
    @ColumnInfo(name = "surveyURL")
    public String surveyUrl;

    @ColumnInfo(name = "timeLastCompleted")
    public Long timeLastCompleted;

    @ColumnInfo(name = "takenToday")
    public Boolean takenToday;

    public SurveyInfo(@NonNull String participantId, @NonNull String surveyUrl, Long timeLastCompleted, Boolean takenToday) {
        this.participantId = participantId;
        this.surveyUrl = surveyUrl;
        this.timeLastCompleted = timeLastCompleted;
        this.takenToday = takenToday;
    }
}
