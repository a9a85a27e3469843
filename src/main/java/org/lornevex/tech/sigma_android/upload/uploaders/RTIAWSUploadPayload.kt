/*
 * Nests the upload data under one serialized data field, reassignable through var.
 */
package org.lornevex.tech.sigma_android.upload.uploaders

import kotlinx.serialization.Serializable

@Serializable
data class RTIAWSUploadPayload(
    var data: RTIAWSUploadData
)
