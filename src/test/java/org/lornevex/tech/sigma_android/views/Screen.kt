/*
 * Reads and drives Compose screens under Robolectric without a Compose test rule. Each public call
 * first idles the main looper. It then walks the view tree of the activity's window, and of the
 * latest dialog if it is still showing, and collects every semantics node under each Compose root,
 * parent before children. Texts, clicks and typing all search that flat list, so the index and
 * first-match choices follow tree order. The waitFor variants poll a condition, idling the looper
 * and sleeping 50 ms each round, and fail the test after 60 seconds.
 */
package org.lornevex.tech.sigma_android.views

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The test's eyes and hands on a Compose screen: the merged semantics nodes of the activity's
 * window and of the dialog showing over it.
 */
object Screen {

    private fun nodes(activity: Activity): List<SemanticsNode> {
        val nodes = mutableListOf<SemanticsNode>()
        // Only the latest dialog is examined, and only while it is showing, so the nodes of a
        // dismissed dialog are never returned.
        val dialog = ShadowDialog.getLatestDialog()
        val windows = listOfNotNull(activity.window.decorView,
            dialog?.takeIf { it.isShowing }?.window?.decorView)
        windows.forEach { collect(it, nodes) }
        return nodes
    }

    private fun collect(view: View, nodes: MutableList<SemanticsNode>) {
        // A Compose root hands over its semantics tree, and its View children are still walked
        // below, so views nested inside it are reached too.
        if (view is RootForTest) {
            collect(view.semanticsOwner.rootSemanticsNode, nodes)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) collect(view.getChildAt(i), nodes)
        }
    }

    /**
     * The walk is depth-first with the parent before its children; click's index and type's first
     * match rely on this order.
     */
    private fun collect(node: SemanticsNode, nodes: MutableList<SemanticsNode>) {
        nodes.add(node)
        node.children.forEach { collect(it, nodes) }
    }

    /**
     * A node's Text property is a list, so a button merged with its label gives all of its texts,
     * and a node without text gives none.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    fun texts(activity: Activity): List<String> {
        // Idling first makes the texts reflect recomposition caused by earlier actions.
        shadowOf(Looper.getMainLooper()).idle()
        return nodes(activity).flatMap { texts(it) }
    }

    /**
     * Taps the clickable node (a button, merged with its label) showing the text; index picks
     * among several.
     */
    fun click(activity: Activity, text: String, index: Int = 0) {
        shadowOf(Looper.getMainLooper()).idle()
        // Only clickable nodes showing the text count, so a plain label with the same text is
        // skipped; if too few match, [index] throws.
        val node = nodes(activity).filter {
            text in texts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null
        }[index]
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // Idling again runs the click's effects before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Types into the text field showing the text, replacing it.
     */
    fun type(activity: Activity, shown: String, text: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val node = nodes(activity).first {
            // Fields are matched on their current text, so an empty field is found by "" and a
            // filled one by its value; first throws if none matches.
            it.config.getOrNull(SemanticsProperties.EditableText)?.text == shown
        }
        // SetText replaces the whole content of the field.
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until [done] holds; fails with [what] after 60 s. */
    fun waitFor(what: String, done: () -> Boolean) {
        // poll waits for a non-null value, so a true condition becomes the value true and a false
        // one becomes null.
        poll(what) { true.takeIf { done() } }
    }

    /**
     * Runs the main looper with its clock moving on by [clockStep] a round, as on a phone where
     * time passes (the SDK's reconnects and timeouts are delayed messages), until [done] holds.
     */
    fun waitFor(what: String, clockStep: Duration, done: () -> Boolean) {
        // idleFor moves the looper clock forward, so delayed messages come due; plain idle() runs
        // only the messages already due.
        poll(what) { shadowOf(Looper.getMainLooper()).idleFor(clockStep); true.takeIf { done() } }
    }

    /** Runs the main looper until [value] gives a result, and returns it; fails after 60 s. */
    fun <T> waitFor(value: () -> T?): T = poll("timed out", value)

    private fun <T> poll(what: String, value: () -> T?): T {
        // The deadline is 60 seconds in nanoseconds, measured with nanoTime, which wall-clock
        // changes do not affect.
        val deadline = System.nanoTime() + 60_000_000_000L
        while (true) {
            // The value is tried before the deadline check, so a condition that already holds
            // returns at once.
            value()?.let { return it }
            assertTrue(what, System.nanoTime() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            // The real sleep gives other threads time to make progress between rounds.
            Thread.sleep(50)
        }
    }
}
