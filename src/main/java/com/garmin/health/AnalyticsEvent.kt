/*
 * Collects an analytics event's parameters in a mutable map, which subclasses fill through the
 * protected put and with methods, then turns them into an AnalyticEvent. build requires unit info
 * to be present and adds client, background and network entries taken from the given
 * AnalyticsEnvironment. It then wraps the event name together with that same map. buildFromHub
 * does this with OmtAnalytics.delegate and yields null when that delegate is null.
 */
package com.garmin.health

import android.content.Context
import android.net.ConnectivityManager
import com.garmin.android.lib.garminmobileanalytics.dto.ClientInfo
import com.garmin.android.lib.garminmobileanalytics.dto.ErrorInfo
import com.garmin.android.lib.garminmobileanalytics.dto.NetworkInfo
import com.garmin.android.lib.garminmobileanalytics.dto.UnitInfo

/**
 * Base analytics event holding its named parameters.
 */
open class AnalyticsEvent(
    protected val eventName: String,
) {
  /**
   * Keyed by the companion constants; a later put with the same key replaces the earlier value, so
   * calling build twice simply overwrites its own entries.
   */
  private val parameters = HashMap<String, Any>()

  fun buildFromHub() = OmtAnalytics.delegate?.let { delegate -> build(delegate) }

  /**
   * Returns the live map itself, so entries added later by build are visible through it.
   */
  fun getParameters() = parameters

  protected fun putUnitInfo(unitInfo: UnitInfo) {
    parameters[UNIT_INFO_KEY] = unitInfo
  }

  protected fun putErrorInfo(error: ErrorInfo) {
    // The caller's ErrorInfo is changed in place by sanitized before it is stored.
    parameters[ERROR_INFO_KEY] = error.sanitized()
  }

  /**
   * Add [ErrorInfo] to the event params from a full [Throwable] instance.
   */
  protected fun withErrorInfo(ex: Throwable, errorGroupName: String? = null, errorType: String? = null, priority: Priority? = null) {
    // A null group name, type or exception message becomes an empty string; priority is stored by
    // its enum name, or as null.
    val errorInfo = ErrorInfo(
      errorGroupName.orEmpty(),
      errorType.orEmpty(),
      ex.message.orEmpty(),
      ex.stackTraceToString(),
      priority?.name
    )
    putErrorInfo(errorInfo)
  }

  protected fun putLibraryVersion(version: String) {
    parameters[LIBRARY_VERSION_KEY] = version
  }

  /**
   * Add [ResultStatus] to the result of this event
   */
  protected fun putResult(result: ResultStatus) {
    parameters[RESULT_KEY] = result.value
  }

  open fun build(omtAnalyticDelegate: AnalyticsEnvironment): AnalyticEvent {
    // Subclasses must call putUnitInfo before build; buildFromHub lets this exception through to
    // its caller.
    if (!parameters.containsKey(UNIT_INFO_KEY)) {
      throw IllegalArgumentException("Missing UnitInfo")
    }

    omtAnalyticDelegate.clientName.let {
      val client = ClientInfo(it.clientGuid, it.clientName, it.clientVersion)
      parameters[CLIENT_INFO_KEY] = client
    }

    parameters[IS_BACKGROUND_KEY] = !omtAnalyticDelegate.isEnabled

    (omtAnalyticDelegate.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.activeNetworkInfo.let {
      // With no connectivity service or no active network, the state is UNKNOWN and type and
      // subtype are empty strings.
      var networkState = it?.state?.name ?: "UNKNOWN"
      parameters[NETWORK_INFO_KEY] = NetworkInfo(
        networkState,
        it?.typeName.orEmpty(),
        it?.subtypeName.orEmpty()
      )
    }
    return AnalyticEvent(eventName, parameters)
  }

  companion object {
    internal const val UNIT_INFO_KEY = "UnitInfo"
    internal const val CLIENT_INFO_KEY = "ClientInfo"
    internal const val RESULT_KEY = "Result"
    internal const val IS_BACKGROUND_KEY = "IsBackground"
    internal const val NETWORK_INFO_KEY = "NetworkInfo"
    internal const val ERROR_INFO_KEY = "ErrorInfo"
    internal const val LIBRARY_VERSION_KEY = "LibraryVersion"

    /**
     * Runs all four text fields through OmtAnalytics2.truncateMessage, writes the results back and
     * returns the same instance.
     */
    fun ErrorInfo.sanitized() = also { info ->
      info.errorMessage = OmtAnalytics2.truncateMessage(info.errorMessage)
      info.errorGroupName = OmtAnalytics2.truncateMessage(info.errorGroupName)
      info.errorStackTrace = OmtAnalytics2.truncateMessage(info.errorStackTrace)
      info.errorType = OmtAnalytics2.truncateMessage(info.errorType)
    }
  }
}
