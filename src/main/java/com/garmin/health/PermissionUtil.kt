/*
 * Reports missing telephony and SMS permissions and reads a broadcast permission name.
 * broadcastMissingPermissions checks five runtime permissions. If any are not granted, it sends a
 * broadcast whose action starts with the app's package name and whose extra lists the missing
 * ones. getBroadcastPermission reads a permission name from the application's meta-data.
 */
@file:JvmName("PermissionUtil")

package com.garmin.health

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

const val PERMISSIONS_NEEDED_EXTRA = "com.garmin.android.gncs.PERMISSIONS_NEEDED"

private const val REQUIRES_PERMISSION_ACTION =
  "com.garmin.android.gncs.NOTIFICATION_REQUIRES_PERMISSION"

/**
 * Adds the permission to the list only when the context lacks it, so the list keeps the order in
 * which permissions were checked.
 */
private fun addIfNotGranted(list: ArrayList<String>, context: Context, permission: String) {
  val result = ContextCompat.checkSelfPermission(
    context,
    permission,
  )

  if (result != PackageManager.PERMISSION_GRANTED) {
    list.add(permission)
  }
}

/**
 * The package name prefix gives each app its own action string, of the form package/action.
 */
internal fun getRequiresPermissionAction(context: Context) =
  context.applicationContext.packageName + "/" + REQUIRES_PERMISSION_ACTION

internal fun broadcastMissingPermissions(appContext: Context) {
  val permissions =
    ArrayList<String>().also { list ->
      addIfNotGranted(list, appContext, Manifest.permission.READ_PHONE_STATE)
      addIfNotGranted(list, appContext, Manifest.permission.CALL_PHONE)
      addIfNotGranted(list, appContext, Manifest.permission.READ_CALL_LOG)
      addIfNotGranted(list, appContext, Manifest.permission.ANSWER_PHONE_CALLS)
      addIfNotGranted(list, appContext, Manifest.permission.SEND_SMS)
    }

  // No broadcast is sent when all five permissions are granted.
  if (permissions.isEmpty()) {
    return
  }

  Intent(getRequiresPermissionAction(appContext)).apply {
    putStringArrayListExtra(PERMISSIONS_NEEDED_EXTRA, permissions)
  }.also(appContext::sendBroadcast)
}

/**
 * Returns the broadcast permission declared in the application's meta-data, or an empty string
 * if none can be read.
 *
 * @param context The context object. Cannot be null.
 */
fun getBroadcastPermission(context: Context): String {
  var permission = ""
  try {
    val appContext = context.applicationContext
    val ai =
      appContext.packageManager.getApplicationInfo(
        appContext.packageName,
        PackageManager.GET_META_DATA,
      )
    // If the app declares no meta-data, the exception that follows is caught and logged below. A
    // missing key also leaves the empty string.
    ai.metaData.getString("com.garmin.android.gncs.permission")?.let {
      Log.log("PermissionUtil.getBroadcastPermission -> using perm '$it'")
      permission = it
    }
  } catch (ex: Exception) {
    Log.log("PermissionUtil.getBroadcastPermission", ex)
  }

  return permission
}
