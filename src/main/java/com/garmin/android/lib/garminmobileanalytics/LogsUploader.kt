/*
 * Builds a Retrofit call that POSTs a LogsInfo body to a logs path under the caller's base URL,
 * keyed by a reference code. upload derives a client from one shared OkHttpClient, installs a TLS
 * 1.2 socket factory when Tls12Helper requires it, and adds HeaderInterceptor. The interceptor
 * stamps client name, app version, platform and device identity headers on every request made
 * through that client. The call is returned without being run, so the caller decides whether to
 * execute it or enqueue it.
 */
package com.garmin.android.lib.garminmobileanalytics

import android.content.Context
import android.content.pm.PackageManager
import com.garmin.android.lib.garminmobileanalytics.dto.ClientInfo
import com.garmin.android.lib.garminmobileanalytics.dto.LogsInfo
import com.garmin.health.OmtAnalytics2
import com.garmin.health.PlatformDetector
import com.garmin.health.Tls12Helper
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/*
 * Uploads analytics files to the OMT servers.
 */
class LogsUploader {
    /*
     * Determines the path to upload files to.
     */
    private interface LogsApi {
        /**
         * The reference code is inserted into the path, and the body is serialized to JSON by the
         * Gson converter set up in upload.
         */
        @POST("Rce/ProtobufApi/analytics/logs/{referenceCode}")
        fun uploadLogs(@Path("referenceCode") referenceCode: String, @Body logsInfo: LogsInfo): Call<ResponseBody>
    }

    /**
     * Adds identifying headers to each outgoing request; clientInfo may be null here, and
     * PlatformDetector supplies the platform values in that case.
     */
    private class HeaderInterceptor internal constructor(
            val context: Context,
            val clientName: String,
            val clientInfo: ClientInfo? = null
    ) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request().newBuilder()

            request.header("Garmin-Client-Name", clientName)

            // Omit the sub versions in the index (ex: -beta1 in 1.0.1-beta1)
            var appVersion = "UNKNOWN"

            // A missing package leaves appVersion as UNKNOWN instead of failing the request.
            try {
                val pm = context.packageManager
                // versionName can be null on some packages; appVersion then stays "UNKNOWN".
                appVersion = pm.getPackageInfo(context.packageName, 0).versionName ?: appVersion
            } catch (ignored: PackageManager.NameNotFoundException) {
            }

            // Cuts at the first hyphen only when it is past the first character: 1.0.1-beta1 is
            // sent as 1.0.1, while a version starting with a hyphen or containing none is sent
            // unchanged.
            if (appVersion.indexOf("-") > 0) {
                appVersion = appVersion.substring(0, appVersion.indexOf("-"))
                request.header("Garmin-Client-Version", appVersion)
            } else {
                request.header("Garmin-Client-Version", appVersion)
            }

            // With clientInfo, the platform comes from the caller's operating system info and a
            // GUID header is added; without it, no GUID header is sent.
            if (clientInfo != null) {
                request.header("Garmin-Client-Platform", clientInfo.operatingSystemInfo.name)
                request.header("Garmin-Client-Platform-Version", clientInfo.operatingSystemInfo.version)
                request.header("Garmin-Client-Guid", clientInfo.androidDeviceGuid)
            } else {
                request.header("Garmin-Client-Platform", PlatformDetector.osName)
                request.header("Garmin-Client-Platform-Version", PlatformDetector.osVersion)
            }

            return chain.proceed(request.build())
        }

    }

    companion object {

        /**
         * Shared base client; newBuilder in upload derives per-call clients that reuse its
         * connection pool and dispatcher.
         */
        private val httpClient = OkHttpClient()

        /**
         * Applies the TLS socket factory to the builder when it is required.
         */
        private fun applyTls(builder: OkHttpClient.Builder): OkHttpClient.Builder {
            OmtAnalytics2.LOG.debug("Checking if TLS configuration is necessary...")
            // If building the socket factory throws, the error is only logged and the builder is
            // returned without the custom factory, so the upload still proceeds with default TLS
            // settings.
            if (Tls12Helper.isRequired()) {
                try {
                    OmtAnalytics2.LOG.debug("Configuring TLS for builder $builder")
                    builder.sslSocketFactory(Tls12Helper.createSocketFactory(), Tls12Helper.trustManager)
                } catch (e: Exception) {
                    OmtAnalytics2.LOG.debug("Error configuring TLS for builder: $builder")
                }
            } else {
                OmtAnalytics2.LOG.debug("TLS configuration is unnecessary for builder: $builder")
            }
            return builder
        }

        /**
         * Creates the call that uploads logs to the servers.
         *
         * @param logsInfo The logs.
         * @param clientName The name inserted into the header.
         * @param clientInfo The information about the host.
         */
        @JvmStatic
        fun upload(
                baseUrl: String,
                referenceCode: String,
                logsInfo: LogsInfo,
                clientName: String,
                clientInfo: ClientInfo,
                context: Context
        ): Call<ResponseBody> {

            // A new client and Retrofit instance are built on every upload, so each call carries
            // its own interceptor with its own clientName and clientInfo.
            val upgradedCli = applyTls(httpClient.newBuilder()).addInterceptor(HeaderInterceptor(context, clientName, clientInfo)).build()

            val retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(upgradedCli)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()

            val api = retrofit.create(LogsApi::class.java)
            // The call is not executed here; ProductSupportLogsWorker runs it synchronously with
            // execute.
            return api.uploadLogs(referenceCode, logsInfo)
        }
    }

}
