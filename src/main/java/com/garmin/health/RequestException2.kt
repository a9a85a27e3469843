/*
 * Exception carrying a request's URL, HTTP status code and message.
 */
package com.garmin.health

class RequestException2(
  val url: String,
  val statusCode: Int,
  override val message: String
) : Exception(message) {
  val errorMessage: String get() = message
}
