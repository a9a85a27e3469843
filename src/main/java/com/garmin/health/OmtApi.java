package com.garmin.health;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Device software endpoint of the OMT service: posts a device's XML and answers with the
 * updates available for it.
 */
public interface OmtApi {

    /**
     * Posts the device XML (in the body) to the base URL, the device-software path.
     */
    @POST("./")
    Call<ResponseBody> postDeviceSoftware(@Header(value = "Accept") String accept,
                                          @Header(value = "Client-Name") String clientName,
                                          @Header(value = "Client-Version") String clientVersion,
                                          @Header(value = "Platform") String platform,
                                          @Header(value = "Platform-Version") String platformVersion,
                                          @Header(value = "Platform-Build") String platformBuild,
                                          @Body RequestBody body);
}
