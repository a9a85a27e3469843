/*
 * Turns a positive or negative user response to a GNCS notification into an Android notification
 * action, a call answer or rejection, or a dismissal. performNotificationAction picks the path by
 * notification category. Listed categories, and call categories that have visible actions, go
 * through performActionAtIndex. That helper picks one visible action by an index read from the
 * notification and performs it, or dismisses the notification when no usable action is found. Any
 * exception along the way is logged instead of thrown.
 */
@file:JvmName("SilentActionPerformer")

package com.garmin.health

import com.garmin.android.gncs.GNCSListenerService
import com.garmin.android.gncs.NotificationInfo
import com.garmin.android.gncs.NotificationInfo.NotificationCategory.*

private fun performActionAtIndex(
    service: GNCSListenerService?,
    notificationInfo: NotificationInfo,
    isPositive: Boolean
) {
    val mNotificationInfo: NotificationInfo = notificationInfo
    // The index is visibility for a positive response and progress otherwise; getOrNull gives null
    // for an empty list or an index out of range, e.g. index 2 with only two actions.
    val notificationAction =
        mNotificationInfo.visibleActions.takeIf { it.isNotEmpty() }
            ?.getOrNull(
                when {
                    isPositive -> mNotificationInfo.visibility
                    else -> mNotificationInfo.progress
                }
            )

    // A missing action, a null ID or an ID of -1 reaches the elvis and dismisses the notification,
    // as does a null result from the let block.
    notificationAction?.id?.toInt()?.takeIf { value ->
        value != -1
    }?.let { actionId ->
        val actionIsPositive = isPositive
        Log.debug("performNotificationAction -> " +
                "calling 'performAndroidAction' with action ID [$actionId], is positive action [$actionIsPositive]")
        service?.performAndroidAction(
            mNotificationInfo,
            actionId, null
        )
    } ?: service?.dismissNotification(mNotificationInfo)
}

fun GNCSListenerService.performNotificationAction(
    notificationInfo: NotificationInfo,
    isPositive: Boolean
) {
    try {
        // Categories not named below hit the empty else branch and get no action at all.
        when (notificationInfo.category) {
            SMS, VOICEMAIL, OTHER, EMAIL, SOCIAL, SCHEDULE, HEALTH_AND_FITNESS,
            ENTERTAINMENT, LOCATION, BUSINESS_AND_FINANCE, NEWS -> {
                performActionAtIndex(this, notificationInfo, isPositive)
            }
            INCOMING_CALL -> {
                when {
                    notificationInfo.visibleActions.isNotEmpty() -> {
                        performActionAtIndex(
                            service = this,
                            notificationInfo = notificationInfo,
                            isPositive = isPositive
                        )
                    }
                    // Without visible actions, an incoming call is answered directly on a positive
                    // response and rejected otherwise.
                    isPositive -> {
                        acceptCall()
                    }
                    else -> {
                        rejectCall(
                            notificationInfo = notificationInfo
                        )
                    }
                }
            }
            // A missed call without visible actions is left alone, not even dismissed.
            MISSED_CALL -> {
                when {
                    notificationInfo.visibleActions.isNotEmpty() -> {
                        performActionAtIndex(
                            service = this,
                            notificationInfo = notificationInfo,
                            isPositive = isPositive
                        )
                    }
                    else -> {
                        // Ignore
                    }
                }
            }
            else -> {
            }
        }
    } catch (exception: Exception) {
        // Failures end here, so the caller never learns that the action was not performed.
        Log.logError("performNotificationAction -> ${exception.message}", exception)
    }
}
