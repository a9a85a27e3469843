/*
 * Runs a foreground service whose ongoing notification is described by parcelable NotificationData
 * and whose channel is described by NotificationChannelConfiguration. The companion start method
 * packs both into an intent and calls startForegroundService; onStartCommand reads them back,
 * creates the channel, builds the notification and promotes the service to foreground. After that,
 * bound clients drive the service through the Messenger returned by onBind: the handler updates,
 * reposts or re-channels the notification, starts other services for the client, or stops the
 * service. requestedData and channelConfiguration are the shared state that onStartCommand and the
 * handler write, and createChannel and buildNotification read channelConfiguration, so a channel
 * change only affects channels and notifications created after it.
 */
package com.garmin.android.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.util.Log

import androidx.core.app.NotificationCompat

import com.garmin.health.R

class ForegroundServiceBroker : Service() {

    /**
     * Latest notification data asked for: set from each start intent, and replaced by the result
     * of each successful update merge; null until a start intent carries data.
     */
    var requestedData: NotificationData? = null
    /**
     * The data that the last update merged onto, or that the last repost posted.
     */
    var currentData: NotificationData = NotificationData.initialNotification()

    /**
     * Creates or refreshes the low-importance channel; a null configuration falls back to string
     * resources and the fixed id "ForegroundServiceChannel".
     */
    private fun createChannel() {
        val config = channelConfiguration
        val channelName = config?.name ?: getString(R.string.channel_name)
        val channelId = config?.channelId ?: "ForegroundServiceChannel"
        val serviceChannel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_LOW
        )
        val channelDescription = config?.description ?: getString(R.string.channel_description)
        serviceChannel.description = channelDescription
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(serviceChannel)
    }

    /**
     * Turns one NotificationData into an ongoing, alert-once, low-priority notification, adding
     * only the optional parts whose fields are set.
     */
    private fun buildNotification(notificationData: NotificationData): Notification {
        val config = channelConfiguration
        // Must use the same fallback id as createChannel so the notification lands on the channel
        // that was created.
        val channelId: String = config?.channelId ?: "ForegroundServiceChannel"
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(notificationData.title)
            .setContentText(notificationData.message)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationData.message))
        if (notificationData.color != null) {
            // The builder takes an Int color, hence the toInt conversion.
            notificationBuilder.color = notificationData.color.toInt()
        }
        if (notificationData.tapAction != null) {
            notificationBuilder.setContentIntent(notificationData.tapAction)
        }
        // Up to three actions are added, always in the order one, two, three; unset slots are
        // skipped without shifting the others.
        if (notificationData.actionOne != null) {
            notificationBuilder.addAction(
                notificationData.actionOne.iconRes,
                notificationData.actionOne.actionText,
                notificationData.actionOne.actionIntent
            )
        }
        if (notificationData.actionTwo != null) {
            notificationBuilder.addAction(
                notificationData.actionTwo.iconRes,
                notificationData.actionTwo.actionText,
                notificationData.actionTwo.actionIntent
            )
        }
        if (notificationData.actionThree != null) {
            notificationBuilder.addAction(
                notificationData.actionThree.iconRes,
                notificationData.actionThree.actionText,
                notificationData.actionThree.actionIntent
            )
        }
        val maxProgress = notificationData.maxProgress
        val progress = notificationData.progress
        val indeterminate = notificationData.isIndeterminate
        // A bar is shown only when all three fields are set and the maximum is positive, e.g. max
        // 100, progress 40, indeterminate false gives a bar at 40; max 0 shows no bar.
        if (maxProgress != null && maxProgress > 0 && progress != null && indeterminate != null) {
            notificationBuilder.setProgress(maxProgress, progress, indeterminate)
        }
        // A null or zero icon id falls back to the bundled logo, so a small icon is always set.
        if (notificationData.iconRes != null && notificationData.iconRes > 0) {
            notificationBuilder.setSmallIcon(notificationData.iconRes)
        } else {
            notificationBuilder.setSmallIcon(R.drawable.health_logo)
        }
        if (notificationData.largeIconRes != null && notificationData.largeIconRes > 0) {
            val bitmap = BitmapFactory.decodeResource(
                resources,
                notificationData.largeIconRes
            )
            // decodeResource returns null when the resource cannot be decoded as a bitmap, in
            // which case no large icon is set.
            if (bitmap != null) {
                notificationBuilder.setLargeIcon(bitmap)
            }
        }
        return notificationBuilder.build()
    }

    /**
     * Clients bind to get this Messenger and send it the MSG_ codes defined below.
     */
    override fun onBind(intent: Intent?): IBinder {
        return messenger.binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            // Each non-null intent replaces both values, so an extra missing from it resets that
            // value to null; this must precede createChannel, which reads channelConfiguration.
            channelConfiguration = intent.getParcelableExtra(KEY_NOTIFICATION_CHANNEL)
            requestedData = intent.getParcelableExtra(KEY_NOTIFICATION_DATA)
        }
        // The channel is created before startForeground so the notification's channel exists when
        // it is posted.
        createChannel()
        // Without requested data a default message and logo are shown, but requestedData stays
        // null, so later update and repost messages do nothing.
        val notificationData = requestedData ?: NotificationData(
            message = getString(R.string.default_foreground_message),
            iconRes = R.drawable.health_logo
        )
        val notification = buildNotification(notificationData)
        val notificationId = (requestedData?.id) ?: NotificationData.DEFAULT_ID
        // From Android Q the foreground service type is passed; with no configuration in the
        // intent the type is 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val sdkConfig = intent?.getParcelableExtra<ServiceConfiguration>(KEY_SERVICE_CONFIGURATION)
            startForeground(notificationId, notification, sdkConfig?.serviceType ?: 0)
        } else {
            startForeground(notificationId, notification)
        }
        // If the process is killed, the system restarts the service and redelivers the last
        // intent, restoring its extras.
        return START_REDELIVER_INTENT
    }

    companion object {
        // Handles requests sent to the service through its Messenger binder.
        private class ServiceMessageHandler(private val broker: ForegroundServiceBroker) : Handler() {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    MSG_START_SERVICE -> {
                        (msg.obj as? Intent)?.let { msgIntent ->
                            // The reply's arg1 reports the outcome: 0 started, 1 security error, 2 illegal state.
                            try {
                                // Starts whatever service the client's intent names, using the
                                // broker's context; a reply is sent only if the client set
                                // replyTo.
                                broker.startService(msgIntent)
                                if (msg.replyTo != null) {
                                    val reply = Message.obtain(msg).apply {
                                        arg1 = 0
                                    }
                                    msg.replyTo!!.send(reply)
                                }
                            } catch (e: Exception) {
                                if (msg.replyTo != null) {
                                    val reply = Message.obtain(msg).apply {
                                        when (e) {
                                            is SecurityException -> {
                                                // On newer Android versions a SecurityException or
                                                // IllegalStateException can come from startService,
                                                // and each maps to its own code.
                                                arg1 = 1
                                            }
                                            is IllegalStateException -> {
                                                arg1 = 2
                                            }
                                            else -> throw e
                                        }
                                    }
                                    // Any other exception is rethrown from inside apply, so no
                                    // reply is sent; when replyTo is null, every exception is
                                    // swallowed.
                                    msg.replyTo!!.send(reply)
                                }
                            }
                        }
                    }

                    MSG_UPDATE_NOTIFICATION -> {
                        if (msg.obj is Bundle) {
                            // Updates are ignored until requestedData exists, i.e. until a start
                            // intent carried data.
                            broker.requestedData?.let {
                                broker.currentData = it
                                try {
                                    val notificationData =
                                        (msg.obj as Bundle).getParcelable<NotificationData>(
                                            KEY_NOTIFICATION_DATA
                                        )
                                    // A bundle without data yields null, so nothing is posted,
                                    // though currentData has already been set.
                                    val mergedData = notificationData?.mergeWith(
                                        broker.currentData
                                    )
                                    if (mergedData != null) {
                                        broker.requestedData = mergedData
                                        // Builds from the merged data, so the posted notification
                                        // shows the latest update.
                                        val notification = broker.buildNotification(mergedData)
                                        val manager = broker.getSystemService(
                                            Context.NOTIFICATION_SERVICE
                                        ) as NotificationManager
                                        // Posts under the merged data's id, which keeps
                                        // replacing the same notification if ids do not change.
                                        manager.notify(mergedData.id, notification)
                                    }
                                } catch (e: Exception) {
                                    Log.e(
                                        "ForegroundService",
                                        "Error posting notification for foreground service.",
                                        e
                                    )
                                }
                            }
                        }
                    }

                    MSG_REPOST_NOTIFICATION -> {
                        broker.requestedData?.let {
                            // Keeps the requested data and records it as the data being reposted;
                            // the notification is built from it.
                            broker.currentData = it
                            // Rebuilds from the unchanged requested data, using the current
                            // channel configuration.
                            val notification = broker.buildNotification(it)
                            val manager = broker.getSystemService(
                                Context.NOTIFICATION_SERVICE
                            ) as NotificationManager
                            try {
                                manager.notify(it.id, notification)
                            } catch (e: Exception) {
                                Log.e(
                                    "ForegroundService",
                                    "Error posting notification for foreground service.",
                                    e
                                )
                            }
                        }
                    }

                    // Recreating a channel with an existing id updates its name and description; a
                    // new channel id creates a separate channel that later notifications use.
                    MSG_UPDATE_CHANNEL -> {
                        (msg.obj as? Bundle)?.let { bundle ->
                            val config = bundle.getParcelable<NotificationChannelConfiguration>(
                                KEY_NOTIFICATION_CHANNEL
                            )
                            if (config != null) {
                                broker.channelConfiguration = config
                                broker.createChannel()
                            }
                        }
                    }

                    MSG_STOP_FOREGROUND -> {
                        // Removes the foreground notification before stopping the service.
                        broker.stopForeground(true)
                        broker.stopSelf()
                    }
                }
            }
        }

        /**
         * Uses the application context so the intent does not hold the caller; the service must
         * then call startForeground, which onStartCommand does, and the intent is returned to the
         * caller.
         */
        fun start(
            context: Context,
            notificationData: NotificationData,
            channelConfiguration: NotificationChannelConfiguration,
            configuration: ServiceConfiguration?
        ): Intent {
            val startForegroundService =
                Intent(context.applicationContext, ForegroundServiceBroker::class.java).apply {
                    putExtra(KEY_NOTIFICATION_CHANNEL, channelConfiguration)
                    putExtra(KEY_NOTIFICATION_DATA, notificationData)
                    if (configuration != null) {
                        putExtra(KEY_SERVICE_CONFIGURATION, configuration)
                    }
                }
            context.startForegroundService(startForegroundService)
            return startForegroundService
        }

        /**
         * Values of Message.what understood by ServiceMessageHandler.
         */
        const val MSG_START_SERVICE = 1
        const val MSG_STOP_FOREGROUND = 2
        const val MSG_UPDATE_NOTIFICATION = 3
        const val MSG_REPOST_NOTIFICATION = 4
        const val MSG_UPDATE_CHANNEL = 5
        /**
         * Extra keys shared by start intents and message bundles.
         */
        const val KEY_NOTIFICATION_DATA = "NotificationData"
        const val KEY_NOTIFICATION_CHANNEL = "NotificationChannel"
        const val KEY_SERVICE_CONFIGURATION = "ServiceConfiguration"
        const val STATE_IDLE = 0
        const val STATE_RUNNING = 1
        const val STATE_STOPPED = 2
    }

    /**
     * Handler() binds to the looper of the thread constructing the service, so messages are
     * handled on that thread.
     */
    private val messenger = Messenger(ServiceMessageHandler(this))
    /**
     * Null until a start intent or MSG_UPDATE_CHANNEL supplies it.
     */
    var channelConfiguration: NotificationChannelConfiguration? = null
}
