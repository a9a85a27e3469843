/*
 * Composable button content that shows and logs the title of the survey held in a reference.
 */
package org.lornevex.tech.sigma_android.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref
import org.lornevex.tech.sigma_android.persistence.models.Survey
import timber.log.Timber

internal class TakeSurveyButtonContent(private val survey: Ref.ObjectRef<Survey>) :
    @Composable (RowScope) -> Unit {
    @Composable
    override operator fun invoke(rowScope: RowScope) {
        // Read at each invocation, so the current survey shows; a null element throws.
        Timber.d("Take ${survey.element!!.surveyTitle}")
        Text(text = survey.element!!.surveyTitle)
    }
}
