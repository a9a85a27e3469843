package org.lornevex.tech.sigma_android

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The README's start command, not a test (the build's test runs leave it out):
 *
 *     mvn -B -q test -Dtest=StartRun -Dstart=error   # the whole start, up to the licence check
 *     mvn -B -q test -Dtest=StartRun -Dstart=main    # behind the check: showMainScreen()
 *
 * Prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContextImpl::class])
class StartRun {
    @Test
    fun start() {
        val behindCheck = System.getProperty("start", "error") == "main"
        val activity = Start.launch(behindCheck)
        println("---- ${activity.javaClass.simpleName} shows ----")
        Start.screenText(activity).forEach { println(it) }
        println("----")
    }
}
