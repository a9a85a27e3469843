package com.garmin.health

import android.app.Activity
import android.content.Intent

import androidx.core.app.ActivityCompat

interface ActivityHostContext : AppHost {
  /**
   * Only valid when the implementer is itself an Activity; otherwise every member that touches
   * context throws.
   */
  override val context: Activity
    get() = if (this is Activity) this
    else throw IllegalStateException(
        "Use HostContext if ActivityHostContext isn't Activity"
    )

  /**
   * Starts an activity with the given intent and result code.
   *
   * @param intent The intent describing the activity to start.
   * @param resultCode An internal id used to identify the result.
   */
  override fun startActivity2(
    intent: Intent,
    resultCode: Int?
  ) = if (resultCode != null && resultCode > 0) {
    context.startActivityForResult(intent, resultCode)
  } else {
    context.startActivity(intent)
  }

  /**
   * Requests the given permissions.
   *
   * @param permissions The list of permissions to request.
   * @param requestCode An internal id to identify the response.
   */
  override fun requestPermissions(
    requestCode: Int?,
    vararg permissions: String,
  ): Unit = ActivityCompat.requestPermissions(
      context, permissions, requestCode ?: 0
  )

  override fun shouldShowRationale(permission: String): Boolean =
      ActivityCompat.shouldShowRequestPermissionRationale(context, permission)
}
