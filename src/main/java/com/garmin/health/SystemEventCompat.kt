/*
 * Maps setup, sync and pairing milestones and foreground changes to SystemEvent values and
 * forwards each through eventSender on a new GlobalScope coroutine, so callers return before the
 * send finishes. Factory reset, software update and disconnect pass a consumer that turns the
 * integer result code into listener callbacks. A failed send reaches the consumer as
 * Int.MIN_VALUE. The logger tag includes connectionId.
 */
package com.garmin.health

import androidx.core.util.Consumer
import com.garmin.health.StateListener.ActivityListener
import com.garmin.health.StateListener.RecordListener
import com.garmin.health.StateListener.SessionListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

internal class SystemEventCompat(private val eventSender: SystemEventSender, connectionId: String) {
    private val logger = LoggerFactory.getLogger(
        ObjectTags.buildTagWithMac("GDI#", "SystemEventCompat", this, connectionId)
    )

    fun onSetupMilestone(newMilestone: Milestone) {
        // Only STARTED, FINISHED_WITH_SUCCESS and SKIPPED send an event; any other milestone, such
        // as FINISHED_WITH_FAILURE, becomes null and nothing is sent.
        val event = when (newMilestone) {
            Milestone.STARTED -> SystemEvent.SETUP_WIZARD_START
            Milestone.FINISHED_WITH_SUCCESS -> SystemEvent.SETUP_WIZARD_COMPLETE
            Milestone.SKIPPED -> SystemEvent.SETUP_WIZARD_SKIPPED
            else -> null
        }
        event?.let { sendSystemEvent(it) }
    }

    fun onSyncMilestone(newMilestone: Milestone) {
        // STARTED and every other unmapped milestone send nothing here.
        val event = when (newMilestone) {
            Milestone.FINISHED_WITH_SUCCESS -> SystemEvent.SYNC_COMPLETE
            Milestone.FINISHED_WITH_FAILURE -> SystemEvent.SYNC_FAIL
            else -> null
        }
        event?.let { sendSystemEvent(it) }
    }

    fun sendSystemEvent(event: SystemEvent, consumer: Consumer<Int>? = null) {
        logger.info("sendSystemEvent: $event")

        // The send is not awaited, so the consumer runs later on the coroutine, not on the
        // caller's thread.
        GlobalScope.launch {
            try {
                val resultCode = eventSender.sendSystemEvent(event)
                consumer?.accept(resultCode)
            } catch (e: Exception) {
                // Int.MIN_VALUE is neither 0 nor 1, so a failed send counts as failure for factory
                // reset and leads to onBegin for update and disconnect.
                consumer?.accept(Int.MIN_VALUE)
            }
        }
    }

    fun onPairingMilestone(milestone: Milestone?) {
        // A null milestone falls to the else branch and sends nothing.
        val event: SystemEvent? = when (milestone) {
            Milestone.STARTED -> SystemEvent.PAIR_START
            Milestone.FINISHED_WITH_SUCCESS -> SystemEvent.PAIR_COMPLETE
            Milestone.FINISHED_WITH_FAILURE -> SystemEvent.PAIR_FAIL
            else -> null
        }
        event?.let { sendSystemEvent(it) }
    }

    fun onForegroundChanged(isForeground: Boolean) {
        val event = if (isForeground) {
            SystemEvent.HOST_DID_ENTER_FOREGROUND
        } else {
            SystemEvent.HOST_DID_ENTER_BACKGROUND
        }
        sendSystemEvent(event)
    }

    /**
     * onEnd runs in the consumer once the send completes, after onBegin when that is called.
     */
    fun onFactoryReset(listener: SessionListener?) {
        sendSystemEvent(SystemEvent.FACTORY_RESET) {
            if (listener != null) {
                // For example, result 1 gives onBegin then onEnd, while 0 or Int.MIN_VALUE sends
                // SYNC_FAIL and then onEnd.
                if (it == 1) {
                    listener.onBegin()
                } else {
                    // A non-1 result reports a failed sync milestone instead of calling onBegin.
                    onSyncMilestone(Milestone.FINISHED_WITH_FAILURE)
                }
                listener.onEnd()
            }
        }
    }

    fun onSoftwareUpdate(listener: RecordListener?) {
        sendSystemEvent(SystemEvent.DEVICE_SOFTWARE_UPDATE) {
            if (listener != null) {
                // Result 0 calls only onEnd; any other code calls only onBegin, never both.
                if (it == 0) {
                    listener.onEnd()
                } else {
                    listener.onBegin()
                }
            }
        }
    }

    fun onDisconnect(listener: ActivityListener?) {
        sendSystemEvent(SystemEvent.DEVICE_DISCONNECT) {
            if (listener != null) {
                // Same mapping as the software update: 0 calls only onEnd, and anything else calls
                // only onBegin.
                if (it == 0) {
                    listener.onEnd()
                } else {
                    listener.onBegin()
                }
            }
        }
    }
}
