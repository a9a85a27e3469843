/*
 * Posts and cancels high-priority notifications on one channel that ask the user to grant access.
 * Each public entry point builds the shared notification with buildNotification and attaches a
 * PendingIntent to a settings screen. It then calls createNotificationChannel, which makes sure
 * the channel exists and returns the manager that posts it. The two notifications use separate
 * ids, so both can be shown at once and reposting one replaces it. smallIconRes is read at build
 * time, so changing it affects only later notifications.
 */
@file:JvmName("SystemNotificationUtil")

package com.garmin.health

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.companion.CompanionDeviceManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.garmin.android.gncs.settings.GNCSNotificationAccessActivity
import com.garmin.android.util.DoNotAskPermissionAgainReceiver

/**
 * Both notifications share this channel, so the user can mute or configure them together in system
 * settings.
 */
private const val CHANNEL_ID = "access_required"
private const val SERVICE_NOT_ENABLED_NOTIFICATION_ID = 98
private const val ACCESS_REQUIRED_NOTIFICATION_ID = 99

/**
 * Mutable and public so the host app can swap the small icon before any notification is built.
 */
var smallIconRes = R.drawable.health_logo

/**
 * Shows a notification that opens settings to enable notification access, used for sms access
 *
 * @param appContext The notification context
 */
fun showAccessRequiredNotification(appContext: Context) {
    val title: String = appContext.getString(R.string.notification_access_required)
    val message = appContext.getString(R.string.missing_sms_permission)

    val builder = buildNotification(appContext, CHANNEL_ID, title, message)

    // The package URI opens this app's own details page in system settings, where permissions can
    // be granted.
    val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        .setData(Uri.fromParts("package", appContext.packageName, null))

    builder.addAction(
        0, appContext.getString(R.string.open_settings),
        PendingIntent.getActivity(
            appContext,
            0,
            settingsIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    )


    // Creating a channel that already exists does not duplicate it, so calling this on every post
    // is harmless. It returns the manager so notify can be chained.
    createNotificationChannel(
        appContext,
        CHANNEL_ID,
        appContext.getString(R.string.notification_access_required)
    ).notify(ACCESS_REQUIRED_NOTIFICATION_ID, builder.build())
}

/**
 * Shows a notification that opens settings to enable notification access to the service
 *
 * If the service was terminated, the system notification listener settings are used.
 * Otherwise the smart notification access screen is used when companion devices are
 * associated, else the system notification listener settings are used.
 *
 * @param appContext The notification context
 * @param terminated The service was terminated
 */
fun showServiceNotEnabledNotification(appContext: Context, terminated: Boolean) {
    val message = appContext.getString(
        if (terminated) R.string.notification_access_terminated_message
        else R.string.notification_access_required_message
    )
    val title = appContext.getString(R.string.notification_access_required)

    val builder = buildNotification(appContext, CHANNEL_ID, title, message)

    // Checked in order. For example, terminated = true uses listener settings even with linked
    // devices. With terminated = false, any companion association selects
    // GNCSNotificationAccessActivity.
    val settingsIntent = if(terminated) {
        Log.log("SystemNotificationUtil.showServiceNotEnabledNotification -> using device settings because notification access is enabled but service is not bound")
        Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
    } else if(hasLinkedDevices(appContext)) {
        Log.log("SystemNotificationUtil.showServiceNotEnabledNotification -> using smart notification dialog because there are linked devices")
        Intent(appContext, GNCSNotificationAccessActivity::class.java)
    } else {
        Log.log("SystemNotificationUtil.showServiceNotEnabledNotification -> using device settings because there are no linked devices")
        Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
    }

    // Tapping the body opens the chosen settings screen. The separate action sends a broadcast to
    // DoNotAskPermissionAgainReceiver, whose PendingIntent carries only FLAG_IMMUTABLE.
    builder.setContentIntent(
        PendingIntent.getActivity(
            appContext,
            0,
            settingsIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    )
        .addAction(
            0,
            appContext.getString(R.string.button_dont_ask_again),
            PendingIntent.getBroadcast(
                appContext, 0, Intent(
                    appContext,
                    DoNotAskPermissionAgainReceiver::class.java
                ), PendingIntent.FLAG_IMMUTABLE
            )
        )

    createNotificationChannel(
        appContext,
        CHANNEL_ID,
        appContext.getString(R.string.notification_access_required)
    ).notify(SERVICE_NOT_ENABLED_NOTIFICATION_ID, builder.build())
}

/**
 * The safe cast and null-safe chain make a missing CompanionDeviceManager count as false, the same
 * as having no associations.
 */
private fun hasLinkedDevices(context: Context): Boolean =
    (context.getSystemService(Context.COMPANION_DEVICE_SERVICE) as? CompanionDeviceManager)
        ?.associations?.isNotEmpty() == true

/** Hides the NotificationProvider access requires alert. */
fun cancelAccessRequiredNotification(appContext: Context) {
    // This cancels only the id used by showServiceNotEnabledNotification.
    NotificationManagerCompat.from(appContext)
        .cancel(SERVICE_NOT_ENABLED_NOTIFICATION_ID)
}

/**
 * Auto-cancel dismisses the notification when it is tapped, and BigTextStyle shows the full
 * message when expanded. The vibrate pattern waits 500 ms, then vibrates for 1000 ms. PRIORITY_MAX
 * applies on versions without channels; newer versions use the channel's importance.
 */
private fun buildNotification(
    appContext: Context,
    channelId: String,
    title: String,
    message: String
): NotificationCompat.Builder =
    NotificationCompat.Builder(appContext, channelId)
        .setAutoCancel(true)
        .setCategory(Notification.CATEGORY_RECOMMENDATION)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setSmallIcon(smallIconRes)
        .setContentTitle(title)
        .setContentText(message)
        .setStyle(NotificationCompat.BigTextStyle().bigText(message))
        .setVibrate(longArrayOf(500, 1000))

/**
 * IMPORTANCE_HIGH lets notifications on this channel appear as heads-up alerts.
 */
private fun createNotificationChannel(
    appContext: Context,
    channelId: String,
    channelName: String
): NotificationManagerCompat {
    val notificationManager: NotificationManagerCompat =
        NotificationManagerCompat.from(appContext)
    notificationManager.createNotificationChannel(
        NotificationChannel(
            channelId,
            channelName,
            NotificationManagerCompat.IMPORTANCE_HIGH
        )
    )
    return notificationManager
}
