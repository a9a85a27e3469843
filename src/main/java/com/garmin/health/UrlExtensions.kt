package com.garmin.health

import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Executes a GET request to the specified URL with optional headers, connect timeout, and read timeout.
 *
 * @receiver The URL to send the request to.
 * @param headers Optional headers to include in the request.
 * @param connectTimeout The connect timeout in milliseconds. Default is 30000 milliseconds (30 seconds).
 * @param readTimeout The read timeout in milliseconds. Default is 60000 milliseconds (60 seconds).
 * @return An [HttpResponse2] containing the result of the request.
 */
fun URL.get(
  headers: Map<String, List<String>> = mapOf(),
  connectTimeout: Int = 30000,
  readTimeout: Int = 60000,
) = this.sendRequest(
  connectTimeout = connectTimeout,
  readTimeout = readTimeout,
  method = "GET",
  headers = headers,
  body = null,
)

/**
 * Executes a cancellable GET request to the specified URL with optional headers, connect timeout, and read timeout.
 *
 * @receiver The URL to send the request to.
 * @param headers Optional headers to include in the request.
 * @param connectTimeout The connect timeout in milliseconds. Default is 30000 milliseconds (30 seconds).
 * @param readTimeout The read timeout in milliseconds. Default is 60000 milliseconds (60 seconds).
 * @return An [HttpResponse2] containing the result of the request.
 */
suspend fun URL.cancellableGet(
  headers: Map<String, List<String>> = mapOf(),
  connectTimeout: Int = 30000,
  readTimeout: Int = 60000,
) = suspendCancellableCoroutine<HttpResponse2> { continuation ->
  var connection: HttpURLConnection? = null

  // Disconnecting from another thread aborts the blocking read so the cancelled call can end
  // early.
  continuation.invokeOnCancellation {
    try {
      connection?.disconnect()
    } catch (e: Exception) {
      Log.e("networking-core", "URL.cancellableGet", e)
    }
  }

  // The request runs synchronously inside the suspend block; any exception, including the
  // timeouts, is delivered as a failed Result.
  continuation.resumeWith(runCatching {
    // The connection is stored before the request starts so the cancellation handler can reach it.
    withConnection { connection = it ; it.executeRequest(
      connectTimeout = connectTimeout,
      readTimeout = readTimeout,
      method = "GET",
      headers = headers,
      body = null,
    ) }
  })
}

/**
 * Executes a DELETE request to the specified URL with optional headers, connect timeout, and read timeout.
 *
 * @receiver The URL to send the request to.
 * @param headers Optional headers to include in the request.
 * @param connectTimeout The connect timeout in milliseconds. Default is 30000 milliseconds (30 seconds).
 * @param readTimeout The read timeout in milliseconds. Default is 60000 milliseconds (60 seconds).
 * @return An [HttpResponse2] containing the result of the request.
 */
fun URL.delete(
  headers: Map<String, List<String>> = mapOf(),
  connectTimeout: Int = 30000,
  readTimeout: Int = 60000,
) = this.sendRequest(
  connectTimeout = connectTimeout,
  readTimeout = readTimeout,
  method = "DELETE",
  headers = headers,
  body = null,
)

/**
 * Executes a POST request to the specified URL with optional headers, body, connect timeout, and read timeout.
 *
 * @receiver The URL to send the request to.
 * @param headers Optional headers to include in the request.
 * @param body Optional body of the request.
 * @param connectTimeout The connect timeout in milliseconds. Default is 30000 milliseconds (30 seconds).
 * @param readTimeout The read timeout in milliseconds. Default is 60000 milliseconds (60 seconds).
 * @return An [HttpResponse2] containing the result of the request.
 */
fun URL.post(
  headers: Map<String, List<String>> = mapOf(),
  body: ByteArray? = null,
  connectTimeout: Int = 30000,
  readTimeout: Int = 60000,
) = this.sendRequest(
  connectTimeout = connectTimeout,
  readTimeout = readTimeout,
  method = "POST",
  headers = headers,
  body = body,
)

/**
 * Executes a PUT request to the specified URL with optional headers, body, connect timeout, and read timeout.
 *
 * @receiver The URL to send the request to.
 * @param headers Optional headers to include in the request.
 * @param body Optional body of the request.
 * @param connectTimeout The connect timeout in milliseconds. Default is 30000 milliseconds (30 seconds).
 * @param readTimeout The read timeout in milliseconds. Default is 60000 milliseconds (60 seconds).
 * @return An [HttpResponse2] containing the result of the request.
 */
fun URL.put(
  headers: Map<String, List<String>> = mapOf(),
  body: ByteArray? = null,
  connectTimeout: Int = 30000,
  readTimeout: Int = 60000,
) = this.sendRequest(
  connectTimeout = connectTimeout,
  readTimeout = readTimeout,
  method = "PUT",
  headers = headers,
  body = body,
)

/**
 * Sets timeouts, caching and method before any header or body is written, since the connection
 * rejects them once it is connected.
 */
private fun HttpURLConnection.executeRequest(
  connectTimeout: Int,
  readTimeout: Int,
  method: String,
  headers: Map<String, List<String>>,
  body: ByteArray?
): HttpResponse2 {
  this.connectTimeout = connectTimeout
  this.readTimeout = readTimeout
  this.useCaches = false
  this.requestMethod = method

  headers.forEach { (key, values) ->
    values.forEach { value -> this.addRequestProperty(key, value) }
  }

  var responseBody: ByteArray? = null

  // An empty body is treated like no body: doOutput stays false and no Content-Length is sent.
  if (body?.isEmpty() == true) {
    // do nothing
  } else if (body != null) {
    this.doOutput = true
    // Content-Length is the byte count, for example 5 for a five-byte body.
    this.setRequestProperty("Content-Length", "${body.size}")

    // Writing the body opens the connection; the stream is closed before the response code is
    // read.
    this.outputStream.use { it.write(body) }
  }

  // Reading responseCode sends the request and blocks until the status line arrives or readTimeout
  // expires.
  val responseCode = responseCode

  when {
    // Statuses 200 to 399 are read from inputStream; anything else comes from errorStream, which
    // may be null, leaving the body null.
    responseCode in 200..399 -> {
      responseBody = inputStream.use { it.readBytes() }
    }
    else -> {
      responseBody = errorStream?.use { it.readBytes() }
    }
  }

  return HttpResponse2(responseCode, headerFields, responseBody)
}

private fun URL.sendRequest(
  connectTimeout: Int,
  readTimeout: Int,
  method: String,
  headers: Map<String, List<String>>,
  body: ByteArray?
) = withConnection { it.executeRequest(connectTimeout, readTimeout, method, headers, body) }

/**
 * Opens a connection, runs the block and always disconnects afterwards, even when the block
 * throws.
 */
private inline fun <R> URL.withConnection(block: (HttpURLConnection) -> R) : R {
  var connection: URLConnection? = null

  return try {
    connection = openConnection()

    // A non-HTTP URL such as file: fails here; finally then skips disconnect because the type
    // check fails again.
    if (connection !is HttpURLConnection) {
      throw IllegalStateException("Expecting an HttpURLConnection")
    }

    block(connection)
  } finally {
    if (connection is HttpURLConnection) {
      try {
        // Errors from disconnect are swallowed so they never replace the block's result or
        // exception.
        connection.disconnect()
      } catch (t: Throwable) {
        // failures while disconnecting are ignored
      }
    }
  }
}
