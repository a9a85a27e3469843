/*
 * Carries out actions on phone notifications as extensions of GNCSListenerService: accepting or
 * rejecting an incoming call and dismissing a notification. Dismissal also cancels a group summary
 * found by conversationKey when the dismissed notification is the sole active one. Both
 * collaborators for that are fetched lazily through DependencyInjector.
 */
package com.garmin.health

import android.service.notification.StatusBarNotification
import com.garmin.android.gncs.GNCSListenerService
import com.garmin.android.gncs.GNCSNotificationManager
import com.garmin.android.gncs.NotificationInfo
import com.garmin.android.gncs.persistence.NotificationDao

internal fun GNCSListenerService.acceptCall() {
    Log.log("performAction -> accept incoming call")

    acceptIncomingCall(this)
}

internal fun GNCSListenerService.rejectCall(notificationInfo: NotificationInfo) {
    Log.log("performAction -> reject incoming call")

    // Looks up only this notification's key. firstOrNull yields null when it is no longer active,
    // and rejectCall is still called with that null.
    val notification: StatusBarNotification? =
        getActiveNotifications(arrayOf(notificationInfo.notificationKey)).firstOrNull()

    rejectCall(this, notification)
}

internal fun GNCSListenerService.dismissNotification(notificationInfo: NotificationInfo) {
    val groupSummary: NotificationInfo? =
        if (DependencyInjector.getLazy(GNCSNotificationManager::class.java)
                .isSoleActiveNotification(notificationInfo)
        ) {
            // This was the last remaining member of its group. If there's a
            // group summary whose conversationKey matches, dismiss it too.
            DependencyInjector.getLazy(NotificationDao::class.java)
                .getByConversationKey(notificationInfo.conversationKey)
        } else {
            // Notifications that are not the sole active one never trigger a summary lookup.
            null
        }

    Log.log("performAction -> notification dismissed${groupSummary?.let { ", including group summary" } ?: ""}")
    // The member notification is cancelled first, then the summary if one was found.
    cancelNotification(notificationInfo.notificationKey)
    groupSummary?.let { this.cancelNotification(it.notificationKey) }
}
