/*
 * Two ways to track uploads, by time or by id, each with a lowercase string.
 */
package org.lornevex.tech.sigma_android.upload.uploaders

enum class TrackUploadBy(val value: String) {
    TIME("time"),
    ID("id")
}
