/*
 * Five upload types, each paired with the lowercase string held in value.
 */
package org.lornevex.tech.sigma_android.upload.uploaders

enum class UploadType(val value: String) {
    TWOSIX("twosix"),
    DTECT("dtect"),
    RTIAWS("rtiaws"),
    DEVTEST("devtest"),
    MITAWS("mitaws")
}
