/*
 * Holds an upload outcome: a success flag, numeric code, response body and message.
 */
package org.lornevex.tech.sigma_android.upload.uploaders

class UploadResult (
    val wasSuccessful: Boolean,
    val code: Int,
    val body: String,
    val message: String
)
