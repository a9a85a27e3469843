/*
 * Describes a client app by its name, its version and a GUID that is kept in shared preferences.
 * The secondary constructor reads the version from the package manager and reads or creates the
 * GUID, so an app that uses the same preferences gets the same GUID each time.
 */
package com.garmin.health

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

data class OmtClientInfo(
  val clientName: String,
  val clientVersion: String,
  val clientGuid: String,
) {
  companion object {
    const val GUID_KEY = "omt_analytics_guid_key"

    private const val SHARED_PREFS_NAME = "omt_analytics_shared_prefs"

    /**
     * Any failure, including a null versionName, gives an empty string.
     */
    fun getAppVersion(context: Context): String = try {
      context.packageManager.getPackageInfo(context.packageName, 0).versionName!!
    } catch (e: Exception) {
      ""
    }

    fun getOrCreateGuid(sharedPreferences: SharedPreferences): String {
      // A failed read counts as a missing key, so a new GUID is generated and written over the old
      // value.
      val guid: String? = try {
        sharedPreferences.getString(GUID_KEY, null)
      } catch (t: Throwable) {
        null
      }
      return if (guid != null) {
        guid
      } else {
        val newGuid = UUID.randomUUID().toString()
        // apply writes in the background, so the new GUID is returned before it is saved to disk.
        sharedPreferences.edit()
          .putString(GUID_KEY, newGuid)
          .apply()

        newGuid
      }
    }
  }

  /**
   * Defaults to the private prefs file.
   */
  internal constructor(
    clientName: String,
    context: Context,
    sharedPreferences: SharedPreferences = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE),
  ) : this(clientName, getAppVersion(context), getOrCreateGuid(sharedPreferences))
}
