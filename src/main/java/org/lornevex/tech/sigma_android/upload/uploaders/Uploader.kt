/*
 * Base for uploaders that get a Context and emit UploaderState values as a Flow; subclasses must
 * override upload.
 */
package org.lornevex.tech.sigma_android.upload.uploaders

import android.content.Context

import kotlinx.coroutines.flow.Flow

abstract class Uploader(private val context: Context) {

    @Throws(Exception::class)
    open fun upload(participantId: String): Flow<UploaderState> {
        throw Exception("Subclass must implement")
    }
}
