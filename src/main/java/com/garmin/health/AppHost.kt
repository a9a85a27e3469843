/*
 * Callers pass an optional result code to startActivity2 and an optional request code to
 * requestPermissions; hasPermission and shouldShowRationale each answer for one permission string.
 */
package com.garmin.health

import android.content.Context
import android.content.Intent

/**
 * Host-side hooks through which the SDK reaches the Android context, activities and permissions.
 */
interface AppHost {
    val context: Context

    fun startActivity2(intent: Intent, resultCode: Int?)

    fun requestPermissions(requestCode: Int?, vararg permissions: String)

    fun hasPermission(permission: String): Boolean

    fun shouldShowRationale(permission: String): Boolean
}
