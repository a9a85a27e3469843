/*
 * Upload stages declared as start, auth, upload, complete, each with a lowercase string.
 */
package org.lornevex.tech.sigma_android.upload.uploaders

enum class UploadStep(val value: String) {
    START("start"),
    AUTH("auth"),
    UPLOAD("upload"),
    COMPLETE("complete")
}
