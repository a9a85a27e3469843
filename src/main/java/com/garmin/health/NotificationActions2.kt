/*
 * Carries out a notification action chosen by index, either through a built-in handler or by
 * firing one of the Android notification's own actions. performAndroidAction is the only public
 * entry point. It picks the handler with a when on the index and logs any Exception instead of
 * throwing it. Text replies go out as SMS to the number held in a notification's groupKey. For
 * other indices, the action list comes from the standard actions or the wearable extender,
 * depending on SmartNotificationsConfig, and a reply message is attached through RemoteInput. The
 * JvmName annotation makes Java callers see these functions on a class named
 * NotificationActionPerformer.
 */
@file:JvmName("NotificationActionPerformer")

package com.garmin.health

import android.app.Notification
import android.app.RemoteInput
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import com.garmin.android.gncs.GNCSListenerService
import com.garmin.android.gncs.NotificationInfo
import com.garmin.android.gncs.NotificationFilter
import com.garmin.android.gncs.SmartNotificationsModule
import com.garmin.android.gncs.persistence.NotificationDao

/**
 * Sends the message as SMS to the number in groupKey and then dismisses the notification. If the
 * number is empty, fails PhoneNumberUtils.isGlobalPhoneNumber, or the message is null or empty, it
 * returns early after a debug log and dismisses nothing.
 */
private fun replyWithTextMessage(
    service: GNCSListenerService,
    notification: NotificationInfo,
    message: String?
) {
    val number = notification.groupKey
    if(number.isEmpty()) {
        Log.debug("performAndroidAction -> reply text message not performed, phone number is empty")
        return
    }
    if(!PhoneNumberUtils.isGlobalPhoneNumber(notification.groupKey)){
        Log.debug("performAndroidAction -> reply text message not performed, phone number is illegal")
        return
    }
    if(message.isNullOrEmpty()) {
        Log.debug("performAndroidAction -> reply text message not performed, message is empty")
        return
    }
    Log.debug("performAndroidAction -> reply text message performed, sending message [${NotificationFilter.sanitize(message)}] to phone number [${NotificationFilter.sanitize(notification.groupKey)}]")
    sendSms(service.applicationContext, notification.groupKey, message)
    service.dismissNotification(notification)
}

/**
 * Searches the stored INCOMING_CALL notifications for the first one that is new or updated and has
 * a non-empty groupKey. The SMS is sent to that notification's number.
 */
private fun replyToIncomingCall(
    service: GNCSListenerService,
    notification: NotificationInfo,
    message: String?
) {
    val incomingCallNotifications = DependencyInjector.getLazy(NotificationDao::class.java).getByCategory(NotificationInfo.NotificationCategory.INCOMING_CALL)
    val callNotification = incomingCallNotifications.firstOrNull { kotlin.run {
       if(!it.isNewOrUpdated()) return@run false
       val number = it.groupKey
        if(number.isNullOrEmpty()) return@run false
        return@run true
    } }
    val callerNumber = callNotification?.groupKey
    if(callerNumber.isNullOrEmpty()) {
        Log.debug("performAndroidAction -> cannot reply incoming call, phone number is empty")
    } else if(message.isNullOrEmpty()) {
        Log.debug("performAndroidAction -> cannot reply incoming call, message is empty")
    } else {
        Log.debug("performAndroidAction -> reply incoming call performed, sending message [${NotificationFilter.sanitize(message)}] to phone number [${NotificationFilter.sanitize(notification.groupKey)}]")
        val tmCompat = service.applicationContext
        sendSms(tmCompat, callerNumber, message)
    }

    // Runs after the skip branches and after the send branch alike, so the call is rejected
    // whether or not an SMS went out.
    service.rejectCall(notification)
}

/**
 * Any Throwable while building the extender or reading its actions yields null, which callers
 * treat the same as having no actions.
 */
private fun getWearableActions(notification: Notification): List<Notification.Action>? {
    return try
    {
        Notification.WearableExtender(notification).actions
    }
    catch (t: Throwable)
    {
        null
    }
}

/**
 * Stores a PackageEnablement with enabled set to false for the notification's package in
 * GncsSettings.
 */
private fun blockApp(notification: NotificationInfo) {
    Log.debug("performAndroidAction -> block app [${notification.packageName}]")
    GncsSettings.getInstance().updatePackage(PackageEnablement(notification.packageName, false))
}

/**
 * Looks up the live status bar notification by its key. If it is no longer active, the function
 * returns without doing anything.
 */
private fun performNotificationAction(
    service: GNCSListenerService,
    notification: NotificationInfo,
    androidNotificationIndex: Int,
    message: String?
) {
    val activeNotifications = service.getActiveNotifications(arrayOf(notification.notificationKey))
    val statusBarNotification = activeNotifications.firstOrNull()
    val underlyingNotification = statusBarNotification?.notification ?: return

    // OnlyUseWearable reads wearable actions with no fallback, and PreferWearable falls back to
    // standard actions when the wearable list is null or empty. Otherwise, standard actions come
    // first with a wearable fallback. For example, with neither flag set, a notification with no
    // standard actions but two wearable ones uses the wearable list, so index 1 fires the second
    // wearable action.
    var actions:List<Notification.Action>?
    if (SmartNotificationsConfig.getInstance().isOnlyUseWearable())
    {
        actions = getWearableActions(underlyingNotification)
    }
    else if (SmartNotificationsConfig.getInstance().isPreferWearable())
    {
        actions = getWearableActions(underlyingNotification)
        if (actions.isNullOrEmpty())
        {
            actions = getActions(underlyingNotification)
        }
    }
    else
    {
        actions = getActions(underlyingNotification)
        if (actions.isNullOrEmpty())
        {
            actions = getWearableActions(underlyingNotification)
        }
    }

    // An index outside the list, or a null list, selects no action, and nothing is fired.
    val action = actions?.getOrNull(androidNotificationIndex)
    if(action != null)
    {
        var intent: Intent? = null
        if (!message.isNullOrEmpty())
        {
            // Only the first remote input that allows free-form input gets the message, stored
            // under its result key. If there is no such input or the message is empty, the intent
            // stays null and the action fires without fill-in data.
            val remoteInput = action.remoteInputs?.firstOrNull { it.allowFreeFormInput }
            if (remoteInput != null)
            {
                intent = Intent().apply {
                    RemoteInput.addResultsToIntent(
                        action.remoteInputs,
                        this,
                        Bundle().apply {
                            putString(remoteInput.resultKey, message)
                        }
                    )
                }
            }
        }
        // Fires with request code 0. A null actionIntent means nothing is sent.
        action.actionIntent?.send(service.applicationContext, 0, intent)
    }

}
/**
 * Copies the notification's action array into a list, or returns null when the notification has no
 * actions.
 */
private fun getActions(underlyingNotification: Notification): List<Notification.Action>? {
    return underlyingNotification?.actions?.toList()
}

fun GNCSListenerService.performAndroidAction(
    notificationInfo: NotificationInfo,
    androidNotificationIndex: Int,
    message: String?
) {
    // Any Exception from a handler is caught and logged here, so callers of performAndroidAction
    // never receive it.
    try {

        // Indices 94 to 99 are built-in actions; any other index selects an action of the Android notification
        when (androidNotificationIndex) {
            SmartNotificationsModule.ACTION_REPLY_TEXT_MESSAGE -> replyWithTextMessage(this, notificationInfo, message)
            SmartNotificationsModule.ACTION_REPLY_INCOMING_CALL -> replyToIncomingCall(this, notificationInfo, message)
            SmartNotificationsModule.ACTION_ACCEPT_CALL -> acceptCall()
            SmartNotificationsModule.ACTION_REJECT_CALL -> rejectCall(notificationInfo)
            SmartNotificationsModule.ACTION_DISMISS_NOTIFICATION -> dismissNotification(notificationInfo)
            SmartNotificationsModule.ACTION_BLOCK_APP -> blockApp(notificationInfo)
            else -> performNotificationAction(this, notificationInfo, androidNotificationIndex, message)
        }
    } catch (e: Exception) {
        Log.logError("performAndroidAction -> ${e.message}", e)
    }
}
