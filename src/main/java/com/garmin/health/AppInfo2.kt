/*
 * Holds an app's package name, display name, optional icon and a mutable enabled flag, exposed as
 * plain Java fields.
 */
package com.garmin.health

import android.graphics.drawable.Drawable

/**
 * App info with its enabled state
 */
data class AppInfo2 (
  @JvmField val packageName: String,
  @JvmField val displayName: String,
  @JvmField val icon: Drawable?,
  @JvmField var enabled: Boolean,
) {
  override fun toString(): String =
    "AppInfo(packageName=$packageName, displayName=$displayName, icon=$icon, enabled=$enabled)"
}
