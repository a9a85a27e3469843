/*
 * Turns an OmtAnalyticEvent into an event whose payload is its UTF-8 text gzip-compressed and then
 * Base64-encoded; the SerializedName annotations fix the JSON keys Gson uses, while type and
 * timestamp are copied unchanged.
 */
package com.garmin.health

import android.util.Base64
import com.google.gson.annotations.SerializedName
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPOutputStream

data class GenericAnalyticEvent(
    @SerializedName("EventType")
    var eventType: String,

    @SerializedName("ZippedPayload")
    var payload: String,

    @SerializedName("TimeStamp")
    var timestamp: Long
) {
    companion object {
        @Throws(IOException::class)
        fun compressEvent(event: OmtAnalyticEvent): GenericAnalyticEvent {
            // bos.toByteArray runs after the gzip stream is closed, so the output includes the
            // gzip trailer.
            val compressed = ByteArrayOutputStream().use { bos ->
                GZIPOutputStream(bos).use { gzip -> gzip.write(event.payload.toByteArray(Charsets.UTF_8)); gzip.flush() }
                bos.toByteArray()
            }
            // Base64.DEFAULT adds line breaks to the encoded text.
            val encoded = Base64.encodeToString(compressed, Base64.DEFAULT)
            return GenericAnalyticEvent(
                event.eventType,
                encoded,
                event.timestamp
            )
        }
    }
}
