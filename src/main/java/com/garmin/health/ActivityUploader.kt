/*
 * Turns analytic event requests into a protobuf body and posts it through a Retrofit API built
 * once in init. The OkHttp client carries an interceptor given the client name, version and guid,
 * so every postRequest call goes through it.
 */
package com.garmin.health

import android.util.Base64
import okhttp3.OkHttpClient
import com.google.protobuf.ByteString
import retrofit2.Retrofit
import retrofit2.converter.protobuf.ProtoConverterFactory

class ActivityUploader(
  baseUrl: String,
  clientName: String,
  clientVersion: String,
  clientGuid: String,
) {
  private val api: AnalyticsApi

  init {
    val client = OkHttpClient.Builder()
      .addInterceptor(ClientHeadersInterceptor(clientName, clientVersion, clientGuid))
      .build()
    api = Retrofit.Builder()
      .baseUrl(baseUrl)
      .client(client)
      .addConverterFactory(ProtoConverterFactory.create())
      .build()
      .create(AnalyticsApi::class.java)
  }

  fun postRequest(request: GenericAnalyticEventRequest): Int {
    val eventBuilder = AnalyticEventsProto.EventRequest.newBuilder()
    request.events.forEach {
      // Each payload string is Base64-decoded into raw bytes, and the timestamp is wrapped in a
      // value scale of 4.
      val event = AnalyticEventsProto.Event.newBuilder()
        .setType(it.eventType)
        .setTimestamp(
          ValueScaleProto.ValueScale.newBuilder()
            .setScaleValue(4)
            .setValue(it.timestamp)
            .build()
        )
        .setPayload(
          ByteString.copyFrom(
            Base64.decode(
              it.payload,
              Base64.DEFAULT
            )
          )
        )
        .build()
      eventBuilder.addEvent(event)
    }
    val body = eventBuilder.build()
    // execute() runs the call synchronously on the caller's thread, and only the HTTP status code
    // is returned.
    return api.reportAnalyticEvents(body).execute().code()
  }
}
