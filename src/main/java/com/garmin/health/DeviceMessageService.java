/*
 * Declares the Retrofit HTTP calls for fetching and acknowledging device messages, downloading
 * files, uploading multipart files, posting arbitrary bodies, polling upload status and checking
 * for software updates. Each method only builds a Call, which the caller must execute or enqueue.
 * Paths starting with a slash are resolved against Retrofit's base URL, while @Url methods take a
 * full address from the caller. Most calls carry the library version in the LibraryVersion header;
 * uploadFile and postRequest instead take a whole header map. DefaultImpls offers static
 * forwarders that pass null for the version when a mask bit marks that argument as omitted.
 */
package com.garmin.health;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Device service endpoints.
 */
public interface DeviceMessageService {
    String LIBRARY_VERSION_HEADER = "LibraryVersion";
    Singleton SINGLETON = Singleton.INSTANCE;

    /**
     * encoded = false lets Retrofit URL-encode the device id value; a null libVersion makes
     * Retrofit leave the header out.
     */
    @GET("/device-service/devicemessage/messages")
    Call<ResponseBody> getDeviceMessages(@Query(value = "device_id", encoded = false) final long deviceId,
                                         @Header(value = "LibraryVersion") final String libVersion);

    /**
     * Acknowledge a device message.
     *
     * @param messageId ID of the message to be acknowledged.
     * @param status    Status of the message to be acknowledged.
     * @param libVersion Library version.
     * @return Server response.
     */
    @PUT("/device-service/devicemessage/message/{message_id}")
    Call<ResponseBody> ackDeviceMessage(@Path(value = "message_id", encoded = true) long messageId,
                                        @Query(value = "status", encoded = false) String status,
                                        @Header(value = "LibraryVersion") String libVersion);


    /**
     * Fetches a binary file from a full url.
     *
     * @param fileUrl The full url of the file.
     * @return The requested binary file as a ResponseBody.
     */
    @GET
    @Headers("Accept: */*")
    Call<ResponseBody> getBinaryFile(@Url final String fileUrl, @Header(value = "LibraryVersion") final String libVersion);

    /**
     * The multipart part and the header map are supplied on each call, and the target URL is taken
     * whole from url.
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadFile(@Url String url, @Part MultipartBody.Part fitFile, @HeaderMap Map<String, String> headers);

    @POST
    Call<ResponseBody> postRequest(@Url final String url, @Body final RequestBody body, @HeaderMap Map<String, String> headers);

    /**
     * Sends a software update check request with manifest details.
     *
     * @param manifest       The software manifest.
     * @param useDeltaFormat Specifies whether delta format is allowed
     * @param libVersion Library version.
     * @return Server response for software update.
     */
    @POST("/device-service/softwareupdate/check")
    Call<ResponseBody> checkSoftwareUpdate(@Body final RequestBody manifest,
                                           @Query(value = "delta", encoded = false) final String useDeltaFormat,
                                           @Query(value = "bypassPhasedRollout", encoded = false) final String bypassPhasedRollout,
                                           @Header(value = "LibraryVersion") final String libVersion);

    /**
     * The status URL comes from the caller in full, so no base path applies.
     */
    @GET
    Call<ResponseBody> getUploadStatus(
            @Url String url,
            @Header(value = "LibraryVersion") final String libVersion
    );

    /**
     * Fetches a fit device message from a full url.
     *
     * @param fileUrl The full url of the file.
     * @return The requested file as a ResponseBody.
     */
    @GET
    @Headers("Accept: */*")
    Call<ResponseBody> getFitDeviceMessage(@Url final String fileUrl, @Header(value = "LibraryVersion") final String libVersion);

    /**
     * Holds a copy of the header constant behind a private constructor and exposes one shared
     * INSTANCE, which the interface also publishes as SINGLETON.
     */
    final class Singleton {
        public static final String LIBRARY_VERSION_HEADER = DeviceMessageService.LIBRARY_VERSION_HEADER;
        static final Singleton INSTANCE = new Singleton();

        private Singleton() {}
    }

    /**
     * Each forwarder tests the bit of the version argument in $mask, value 2 for a second argument
     * and 4 for a third; a set bit passes null so the header is dropped, and any non-null $handler
     * is rejected.
     */
    final class DefaultImpls {
        public static Call getDeviceMessages(
                DeviceMessageService $this,
                final long deviceId,
                final String libVersion,
                final int $mask,
                final Object $handler
        ) {
            if ($handler != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDeviceMessages");
            // Example: $mask 2 calls getDeviceMessages(deviceId, null); $mask 0 passes libVersion
            // unchanged.
            return $this.getDeviceMessages(deviceId, ($mask & 2) != 0 ? null : libVersion);
        }

        public static Call getFitDeviceMessage(
                DeviceMessageService $this,
                final String fileUrl,
                final String libVersion,
                final int $mask,
                final Object $handler
        ) {
            if ($handler != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFitDeviceMessage");
            return $this.getFitDeviceMessage(fileUrl, ($mask & 2) != 0 ? null : libVersion);
        }

        public static Call getUploadStatus(
                DeviceMessageService $this,
                final String url,
                final String libVersion,
                final int $mask,
                final Object $handler
        ) {
            if ($handler != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUploadStatus");
            return $this.getUploadStatus(url, ($mask & 2) != 0 ? null : libVersion);
        }

        public static Call ackDeviceMessage(
                DeviceMessageService $this,
                final long messageId,
                final String status,
                final String libVersion,
                final int $mask,
                final Object $handler
        ) {
            if ($handler != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ackDeviceMessage");
            // Here libVersion is the third argument, so the bit tested is 4, and $mask 4 sends the
            // acknowledgement without the header.
            return $this.ackDeviceMessage(messageId, status, ($mask & 4) != 0 ? null : libVersion);
        }

        public static Call getBinaryFile(
                DeviceMessageService $this,
                final String fileUrl,
                final String libVersion,
                final int $mask,
                final Object $handler
        ) {
            if ($handler != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBinaryFile");
            return $this.getBinaryFile(fileUrl, ($mask & 2) != 0 ? null : libVersion);
        }
    }
}
