/*
 * Forwards progress so the reported done count never moves backwards and never exceeds total; it
 * also works as a function of two Numbers.
 */
package com.garmin.health

class ProgressReporter(private val progress: (progress: Long, total: Long) -> Unit) :
    (Any?, Any?) -> Unit {
    private var lastReported = 0L

    fun report(done: Long, total: Long) {
        // For example, reports of 5 and then 3 out of 10 both forward 5.
        lastReported = kotlin.math.max(lastReported, done)

        progress(kotlin.math.min(lastReported, total), total)
    }

    override fun invoke(p1: Any?, p2: Any?) =
        report((p1 as Number).toLong(), (p2 as Number).toLong())
}
