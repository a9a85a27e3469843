package com.garmin.health

import android.util.Base64
import okhttp3.OkHttpClient
import com.google.protobuf.ByteString
import retrofit2.Retrofit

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
      .build()
      .create(AnalyticsApi::class.java)
  }

  fun postRequest(request: GenericAnalyticEventRequest): Int {
    val eventBuilder = AnalyticEventsProto.EventRequest.newBuilder()
    request.eventList.forEach {
      val event = AnalyticEventsProto.Event.newBuilder()
        .setType(it.type)
        .setTimestamp(
          ValueScaleProto.ValueScale.newBuilder()
            .setScaleValue(4)
            .setValue(it.timestampValue)
            .build()
        )
        .setPayload(
          ByteString.copyFrom(
            Base64.decode(
              it.payloadData,
              Base64.DEFAULT
            )
          )
        )
        .build()
      eventBuilder.addEvent(event)
    }
    val body = eventBuilder.build()
    // Runs the call synchronously on the calling thread and returns the HTTP status code without
    // reading the body.
    return api.reportAnalyticEvents(body).execute().code()
  }
}
