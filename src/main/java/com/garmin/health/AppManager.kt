package com.garmin.health

import android.content.Context
import android.content.SharedPreferences
import com.garmin.android.gncs.persistence.GNCSApplicationsDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

internal class AppManager {

    private fun parseBlockedApps(blockedAppsLine: String): List<PackageEnablement> {
        val apps = ArrayList<PackageEnablement>()
        // Any malformed JSON or entry missing "packageName" is logged, and the entries parsed
        // before it are still returned.
        try {
            val jpaArray = JSONArray(blockedAppsLine)
            apps.ensureCapacity(jpaArray.length())
            for (i in 0 until jpaArray.length()) {
                apps.add(PackageEnablement(jpaArray.getJSONObject(i).getString("packageName"), false))
            }
        } catch (err: Throwable) {
            Log.error("AppManager.toBlockedApps", err)
        }
        return apps
    }

    fun upgrade(appContext: Context) {
        // Runs off the caller's thread and logs failures instead of throwing, so callers cannot
        // learn whether the upgrade finished.
        GlobalScope.launch {
            try {
                performUpgrade(appContext)
            } catch (err: Throwable) {
                Log.error("AppManager.upgrade", err)
            }
        }
    }

    /**
     * Checks if a notification from given app is allowed to be forwarded.
     *
     * @param packageName Notification source app's package name
     * @return true if notification is allowed
     */
    fun isAllowed(packageName: String): Boolean {
        val enablement = GNCSApplicationsDatabase.getInstance()
            .getApplicationInfoDao()
            .findByName(packageName)
        // if nothing found it is allowed by default
        return !(enablement != null && !enablement.enabled)
    }

    /**
     * Updates enablement data for an app. An allowed app is removed from the
     * database, a blocked app is added to it, so "allowed" and "blocked"
     * reflect if the row is missing from the database or not.
     */
    fun save(appInfo: PackageEnablement) {
        GlobalScope.launch {
            try {
                saveAppSuspend(appInfo)
            } catch (err: Throwable) {
                Log.error("AppManager.save", err)
            }
        }
    }

    private suspend fun saveAppSuspend(appInfo: PackageEnablement) = withContext(Dispatchers.IO) {
        // Blocked apps are stored as rows and allowed apps are deleted, so the table only holds
        // blocked entries.
        if (!appInfo.enabled) {
            GNCSApplicationsDatabase.getInstance()
                .getApplicationInfoDao()
                .add(appInfo)
        }
        else {
            GNCSApplicationsDatabase.getInstance()
                .getApplicationInfoDao()
                .removeByName(appInfo.packageName)
        }
    }

    /**
     * Removes row from database if app is found there.
     */
    fun enable(packageName: String) {
        GlobalScope.launch {
            try {
                // Unlike saveAppSuspend this runs on the default dispatcher, not Dispatchers.IO.
                GNCSApplicationsDatabase.getInstance()
                    .getApplicationInfoDao()
                    .removeByName(packageName)
            } catch (err: Throwable) {
                Log.error("AppManager.enable", err)
            }
        }
    }

    private fun getPreferences(context: Context): SharedPreferences {
        return context.applicationContext.getSharedPreferences(
            "gncs",
            Context.MODE_PRIVATE
        )
    }

    /**
     * Migrates GNCS blocked apps from preferences into the database.
     */
    private suspend fun performUpgrade(context: Context) {
        withContext(Dispatchers.IO) {
            val apDao = GNCSApplicationsDatabase.getInstance()
                .getApplicationInfoDao()
            // A non-empty table means the migration already ran, since the marker row below is
            // always written first; this makes the upgrade run at most once.
            if (apDao.count() > 0) {
                Log.error("GNCSSettings.performUpgrade -> no upgrade to perform, user already converted to database")
                return@withContext
            }
            // this entry marks in the database that GNCS has been
            // upgraded to use a database for storing the apps enablement state
            apDao.add(PackageEnablement("com.garmin.gncs.upgraded", false))
            val prefs = getPreferences(context)
            val serializedBlockedApps = prefs.getString("blocked_notifications", null)
            if (serializedBlockedApps != null) {
                // The preference is removed before the parsed apps are inserted, so if that insert
                // fails the old list is not retried on the next upgrade.
                prefs.edit().remove("blocked_notifications").commit()
                apDao.addAll(parseBlockedApps(serializedBlockedApps))
                Log.error("GNCSSettings.performUpgrade -> not upgrading because user has already set list of apps")
            }
        }
    }

}
