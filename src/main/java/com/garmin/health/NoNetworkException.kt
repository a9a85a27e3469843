package com.garmin.health

import java.io.IOException

/**
 * Thrown by [ConnectivityRetryInterceptor] when the platform reports no usable network, so the
 * call fails before it is sent.
 */
class NoNetworkException : IOException("No network connection")
