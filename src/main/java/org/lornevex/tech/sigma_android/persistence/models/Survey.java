/*
 * Room entity for a survey, keyed by its non-null surveyURL; SurveyInfo rows reference that URL
 * and are deleted along with the survey.
 */
package org.lornevex.tech.sigma_android.persistence.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity
public class Survey {
    @PrimaryKey
    @NotNull
    @ColumnInfo(name = "surveyURL")
    public String surveyURL;

    @ColumnInfo(name = "surveyTitle")
    public String surveyTitle;

    @ColumnInfo(name = "whenAvailable")
    public String whenAvailable;

    public Survey(String surveyURL, String surveyTitle, String whenAvailable) {
        this.surveyURL = surveyURL;
        this.surveyTitle = surveyTitle;
        this.whenAvailable = whenAvailable;
    }
}
