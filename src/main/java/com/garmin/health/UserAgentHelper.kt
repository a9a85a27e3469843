/*
 * Builds identification strings for the running app. buildUserAgent joins the package name and
 * version, an optional second app name and version, device maker, model and brand, the Android SDK
 * level and the system http.agent property into one semicolon-separated string. getAppVersionTag
 * forms a name-Android-version tag, using a short label for known packages.
 */
@file:JvmName("UserAgentHelper")

package com.garmin.health

import android.content.Context
import android.os.Build
import android.text.TextUtils

// Short labels for known package names, used in the app version tag
private val appLabels = mapOf(
    "com.garmin.android.apps.connectmobile" to "GCM",
    "com.garmin.connectiq" to "CIQ",
    "com.garmin.android.apps.golf" to "GOLF",
    "com.garmin.android.apps.dive" to "DIVE",
    "com.garmin.android.apps.vivokid" to "JR",
    "com.garmin.android.apps.explore" to "EXPL",
    "com.garmin.apps.xero" to "XERO",
    "com.garmin.android.apps.variamobile" to "VARIA",
    "com.garmin.racingcoach" to "RacingCoach")

fun buildUserAgent(context: Context, appName: String? = null, appVersion: String? = null): String {
    val userAgent = StringBuilder()
    val appContext = context.applicationContext
    val packageName = appContext.packageName
    val packageInfo = appContext.packageManager.getPackageInfo(packageName, 0)
    val versionName = packageInfo?.versionName ?: ""

    // <appPackageName>/<appVersionName>; <otherAppName>;
    // <phoneMake>/<phoneModel>/<phoneBrand>; Android/<osLevel>;
    userAgent.append(packageName)
        .append('/')
        .append(versionName)
        .append("; ")

    // The second app's part is added only when both name and version are non-empty; otherwise the
    // segment stays empty, as in "pkg/1.0; ; maker/model/brand; ...".
    if (!TextUtils.isEmpty(appName) && !TextUtils.isEmpty(appVersion)) {
        userAgent.append(appName)
            .append('/')
            .append(appVersion)
    }
    userAgent.append("; ")
        .append(stripDelimiters(Build.MANUFACTURER))
        .append('/')
        .append(stripDelimiters(Build.MODEL))
        .append('/')
        .append(stripDelimiters((android.os.Build.BRAND)))
        .append("; Android/")
        .append(android.os.Build.VERSION.SDK_INT)
        .append("; ")
        .append(System.getProperty("http.agent").orEmpty().replace("[^\\p{ASCII}]".toRegex(), ""))

    return userAgent.toString()
}

fun getAppVersionTag(context: Context): String {
    val appContext = context.applicationContext
    val packageName = appContext.packageName
    // Unknown packages keep their full package name; for example, com.garmin.connectiq at version
    // 5.0 gives "CIQ-Android-5.0".
    val appName = appLabels[packageName] ?: packageName
    val packageInfo = appContext.packageManager.getPackageInfo(packageName, 0)
    val versionName = packageInfo?.versionName ?: ""

    return "$appName-Android-$versionName"
}

/**
 * Drops every '/' and ';' so device fields cannot add extra separators to the user agent; for
 * example, "A/B;C" becomes "ABC".
 */
private fun stripDelimiters(source: String): String {
    val delimiters = "/;"
    val builder = StringBuilder()

    for (c in source) {
        if (delimiters.indexOf(c) <= -1) {
            builder.append(c)
        }
    }

    return builder.toString()
}
