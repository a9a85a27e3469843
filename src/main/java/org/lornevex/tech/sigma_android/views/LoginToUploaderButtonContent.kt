/*
 * Serves as a button's row content: a composable that labels the button with the uploader named in
 * the upload info.
 */
package org.lornevex.tech.sigma_android.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import org.lornevex.tech.sigma_android.persistence.models.UploadInfo
import timber.log.Timber

internal class LoginToUploaderButtonContent(private val info: UploadInfo) :
    @Composable (RowScope) -> Unit {
    @Composable
    override operator fun invoke(rowScope: RowScope) {
        Text(text = "Login to ${info.uploaderName}")
        // Logs again on each recomposition, not once per button.
        Timber.d("Login to ${info.uploaderName}")
    }
}
