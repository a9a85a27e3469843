/*
 * Retrofit interface that posts a protobuf-encoded batch of analytic events to the application
 * service and returns the raw response body.
 */
package com.garmin.health;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

interface AnalyticsApi {

    @Headers({"Content-Type: application/x-protobuf"})
    @POST("Rce/ProtobufApi/ApplicationService/ReportGenericAnalyticEvents")
    Call<ResponseBody> reportAnalyticEvents(@Body AnalyticEventsProto.EventRequest reportMobileReq);

}
