/*
 * Wraps either a Retrofit response or a failure as an HttpResponse. create() turns a rejected
 * response into an error-only wrapper; otherwise it reads the body right away as the data. The
 * error-only constructor leaves response null, so the status code comes from the exception and
 * header lookups return null.
 */
package com.garmin.health

import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

internal class HttpResponseWrapper : HttpResponse {
    private val response: Response<ResponseBody>?
    private val data: Any?
    private val error: Throwable?

    constructor(
        response: Response<ResponseBody>,
        data: Any?,
        error: Throwable? = null
    ) {
        this.response = response
        this.data = data
        this.error = error
    }

    constructor(exception: Throwable) {
        response = null
        data = null
        error = exception
    }

    /**
     * A Throwable that is not an Exception, such as an Error, is wrapped in a new Exception, so
     * callers get either an Exception or null.
     */
    override fun getException(): Exception? = when (error) {
        null -> null
        is Exception -> error
        else -> Exception(error)
    }

    override fun getData(): Any? = data

    override fun isCancelled() = exception is NetworkException

    /**
     * True for a response the server answered with a 2xx code.
     */
    override fun isFromCache() = response?.isSuccessful ?: false

    /**
     * With no response, the code is read from the HttpException or UrlSource;
     * otherwise from the response; -1 when neither gives one.
     */
    override fun getStatusCode() =
            if (response == null && exception is HttpException) {
                (exception as HttpException).code()
            } else if (response == null && exception is UrlSource) {
                (exception as UrlSource).code ?: -1
            } else response?.code() ?: -1
    override fun getHeader(name: String?): String? = name?.let { headerName ->
        response?.headers()?.get(headerName)
    }

    companion object {
        fun create(
            response: Response<ResponseBody>,
            allowedCodes: IntArray? = null
        ): HttpResponseWrapper {
            // With allowedCodes null, any non-2xx code fails; with intArrayOf(404), a 404 passes
            // and its body becomes the data.
            if (!response.isSuccessful && (allowedCodes == null || response.code() !in allowedCodes)) {
                return HttpResponseWrapper(HttpException(response))
            }
            // The body is read in full here; a missing body gives null data, and a missing content
            // type takes the string branch.
            return when (response.body()?.contentType()?.subtype) {
                "octet-stream" -> HttpResponseWrapper(response, response.body()?.bytes())
                else -> HttpResponseWrapper(response, response.body()?.string())
            }
        }
    }
}
