/*
 * Builds a name-sorted list of apps that have a launcher activity, each with its label, icon and
 * an exclusion flag, and passes it to a callback. loadAppsAsync starts a coroutine on the main
 * dispatcher, and queryLaunchableApps does the package manager work on the IO dispatcher. The
 * callback then runs back on the main thread. If any step throws, the error is logged and the
 * callback is not called.
 */
package com.garmin.health

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import com.garmin.android.gncs.NotificationFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun loadAppsAsync(appContext: Context, onLoaded: (List<AppInfo2>) -> Unit) {
    GlobalScope.launch(Dispatchers.Main) {
        try {
            onLoaded(queryLaunchableApps(appContext))
        } catch (t: Throwable) {
            Log.error("AppListLoader.loadApps", t)
        }
    }
}

private suspend fun queryLaunchableApps(context: Context): List<AppInfo2> = withContext(Dispatchers.IO) {
    // If the settings singleton can't be obtained, config is null and no package is skipped as
    // remotely disabled.
    val config = try {
        SmartNotificationsConfig.getInstance()
    } catch (ex: Exception) {
        null
    }
    val seen = mutableSetOf<String>()
    val remoteDisabled = config?.remotelyDisabledPackages ?: emptyList()
    val out = mutableListOf<AppInfo2>()

    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    val apps = context.packageManager.queryIntentActivities(intent, 0)
    for (ai in apps) {
        val pkg = ai.activityInfo.packageName
        // One package can have several launcher activities; seen keeps the first one, so each
        // package appears only once.
        if (pkg in seen || pkg in remoteDisabled) continue
        seen.add(pkg)

        val label = NotificationFilter.getAppLabel(context, pkg)
        val icon = loadPackageIcon(pkg, context)
        val excluded = checkExcluded(pkg)
        out.add(AppInfo2(pkg, label, icon, excluded))
    }
    if (out.size > 1) out.sortWith(AppNameComparator())
    out
}

private class AppNameComparator : Comparator<AppInfo2> {
    override fun compare(a: AppInfo2, b: AppInfo2): Int {
        return compareValues(a.displayName, b.displayName)
    }
}

/**
 * The flag is whatever isPackageEnabled returns for the package, or false when the settings lookup
 * throws.
 */
private fun checkExcluded(pkg: String): Boolean =
    try {
        GncsSettings.getInstance().isPackageEnabled(pkg)
    } catch (ex: Exception) {
        false
    }

private fun loadPackageIcon(pkgName: String, context: Context): Drawable? {
    // These three names get no icon; for any other package a failed lookup also returns null
    // instead of throwing.
    if (pkgName == "com.garmin.gncs.phone.incoming" || pkgName == "com.garmin.gncs.phone.missed" || pkgName == "com.garmin.gncs.voicemail")
        return null
    try {
        val pm = context.packageManager
        if (pm != null) {
            val pkgInfo = pm.getPackageInfo(pkgName, 0)
            val appInfo = pkgInfo?.applicationInfo
            if (appInfo != null) {
                return appInfo.loadIcon(pm)
            }
        }
    } catch (ex: Exception) {
    }
    return null
}
