package com.garmin.health

/**
 * Parts of an HTTP exchange that [LoggingInterceptor] writes to its log; [HTTP_EVENTS] turns on
 * the client's event listener in [HttpClientBuilder].
 */
enum class LogField {
    REQUEST,
    REQUEST_BODY,
    RESPONSE,
    RESPONSE_BODY,
    HTTP_EVENTS,
}
