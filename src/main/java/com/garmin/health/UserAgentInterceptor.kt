package com.garmin.health

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that injects a standard user agent and a Garmin custom user agent into requests.
 *
 * @param context the Android context
 * @param appLabel A custom label with information about the app, used for the X-Garmin-User-Agent header.
 * @param appVersion A version string, used for the X-Garmin-User-Agent header.
 */
public class UserAgentInterceptor(
  context: Context,
  appLabel: String? = null,
  appVersion: String? = null,
) : GarminHostInterceptor() {

  /**
   * Built once on first use and reused for every request; PUBLICATION mode lets racing threads
   * each compute it, but only one result is kept.
   */
  private val garminUserAgentHeader: String by lazy(LazyThreadSafetyMode.PUBLICATION) {
    buildUserAgent(context, appLabel, appVersion)
  }

  private val userAgentHeader: String by lazy(LazyThreadSafetyMode.PUBLICATION) {
    getAppVersionTag(context)
  }

  /**
   * Uses header() rather than addHeader(), so any existing User-Agent values are replaced, not
   * duplicated.
   */
  override fun handleGarminRequest(chain: Interceptor.Chain): Response = with(chain.request()) {
    newBuilder()
      .header("User-Agent", userAgentHeader)
      .header("X-Garmin-User-Agent", garminUserAgentHeader)
      .build()
      .let(chain::proceed)
  }
}
