/*
 * Builds the UploadManager for a context and uploader string; for any string, empty or not, it
 * returns a DefaultUploadManager given both arguments.
 */
package org.lornevex.tech.sigma_android.upload.managers

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

class UploadManagerFactory {
    companion object {
        @RequiresApi(Build.VERSION_CODES.O)
        fun getUploadManager(context: Context, uploaders:String): UploadManager {
            if (uploaders=="") {
                return DefaultUploadManager(context, uploaders)
            }
            return DefaultUploadManager(context, uploaders)
        }
    }
}
