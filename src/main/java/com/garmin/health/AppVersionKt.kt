/*
 * Exposes the installed app's long version code as a string on any Context.
 */
package com.garmin.health

import android.content.Context

val Context.appVersion: String
    get() = applicationContext.packageManager
        .getPackageInfo(applicationContext.packageName, 0)
        .longVersionCode.toString()
