/*
 * Supplies analytics code with the app context, a client-info object, the current server
 * environment and a switch for whether reporting is active. The environment supplier is called on
 * every request, so a changed environment is picked up without building a new instance. The
 * Factory builds instances from a plain ServerEnvironment supplier. When no visibility check is
 * passed, reporting is active only while this app's process is in the foreground.
 */
package com.garmin.health

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences

open class ClientContext(
    private val appContext: Context,
    private val clientName: String,
    val environment: () -> ServerEnvironment2,
    private val isAppVisible: () -> Boolean = { isClientProcessRunning(appContext) },
    private val preferences: SharedPreferences? = null
) : AnalyticsEnvironment {

    // The ServerEnvironment2 value is converted to the analytics type each time this is asked.
    override fun getOmtEnvironment(): ServerEnvironment = environment().toOmtEnvironment()
    // With preferences, the three-argument OmtClientInfo constructor is used; otherwise the
    // two-argument one.
    override fun getClientName(): OmtClientInfo =
        preferences?.let { OmtClientInfo(clientName, appContext, it) } ?: OmtClientInfo(clientName, appContext)
    override fun getContext(): Context = appContext
    override fun isEnabled(): Boolean = isAppVisible()

    companion object Factory {

        // The supplier is wrapped, not called, so the conversion to ServerEnvironment2 runs on
        // every later environment request.
        fun create(
            appContext: Context, clientName: String,
            environment: () -> ServerEnvironment,
            isAppVisible: () -> Boolean = { isClientProcessRunning(appContext) },
            preferences: SharedPreferences? = null
        ) = ClientContext(
            appContext, clientName, { environment().toServerEnvironment() },
            isAppVisible, preferences
        )

        /**
         * Get the state of App in foreground and active mode
         *
         * @param appContext : Context
         * @return true if the app is in foreground in active mode. False otherwise
         */
        private fun isClientProcessRunning(appContext: Context): Boolean = runCatching {
            var isRunning = false

            val activityManager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            // With no ActivityManager or no process list, this returns false straight from the
            // function.
            val appProcesses = activityManager?.runningAppProcesses ?: return false

            // Loop through the running app processes to find the current app's process
            if (appProcesses.isNotEmpty()) {
                loop@ for (appProcess in appProcesses) {
                    // Both must hold: a process named like the package that is only visible, not
                    // IMPORTANCE_FOREGROUND, still counts as not running.
                    if (appProcess.processName == appContext.packageName && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        isRunning = true
                        break@loop
                    }
                }
            }
            isRunning
        }.getOrDefault(false)
    }
}
