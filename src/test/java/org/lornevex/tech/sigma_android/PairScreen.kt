package org.lornevex.tech.sigma_android

import android.app.Activity
import android.os.Looper
import java.time.Duration
import org.lornevex.tech.sigma_android.views.Screen
import org.robolectric.Shadows.shadowOf

/**
 * The pair screen as a user walks it, for the tests that pair the stand-in watch (stubs/watch)
 * after Start.launch behind the check: from the users screen to the scan that lists the watch,
 * and on to the users screen showing it connected.
 */
object PairScreen {

    /** Waits as the phone does: its clock runs on (the SDK's reconnects and timeouts are delayed messages). */
    fun waitFor(what: String, done: () -> Boolean) =
        Screen.waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /** From the users screen to the pair screen's scan, until the scan lists the watch. */
    fun scan(activity: Activity) {
        Screen.waitFor("users not shown") { "Pair MicroMoment Sensor" in Screen.texts(activity) }
        Screen.click(activity, "Pair MicroMoment Sensor")
        Screen.click(activity, "Begin Scanning")
        Screen.waitFor("the watch is not listed") { "Model: fenix 7" in Screen.texts(activity) }
    }

    /** Scans, chooses the watch and waits until the users screen shows it connected. */
    fun pair(activity: Activity) {
        scan(activity)
        Screen.click(activity, "Pair Sensor")
        waitFor("the users screen does not show the watch") { "Status: Connected" in Screen.texts(activity) }
    }
}
