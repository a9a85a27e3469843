package com.garmin.android.services

import android.annotation.TargetApi
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import ch.qos.logback.classic.Logger
import com.garmin.health.LogManager
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Process-wide singleton. Listeners are held weakly so registering one does not keep it alive, and
 * cleared references are skipped rather than removed.
 */
object ForegroundServiceHelper {

    private val logger: Logger = LogManager.getLogger("ForegroundServiceHelper")
    private var legacyDevice = false

    private var messenger: Messenger? = null
    private val connected = AtomicBoolean(false)
    private val listeners = ArrayList<WeakReference<ServiceListener>>()
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            // The messenger is set before `connected` turns true, so any caller that sees
            // `connected` as true finds a messenger to send to.
            messenger = Messenger(binder)

            connected.set(true)

            // Every live listener is notified, not only the callback passed to the
            // `startForeground` call that caused the bind.
            listeners.forEach { it.get()?.onConnected() }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            messenger = null

            connected.set(false)

            listeners.forEach { it.get()?.onServiceDisconnected() }
        }
    }

    // Replies from the broker about services started through startService
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
        when (msg.what) {
            // Reply to a start request sent by `startService`. `arg1` 0 means started, 1 means
            // destroyed, and 2 means stopped.
            ForegroundServiceBroker.MSG_START_SERVICE -> {
                val intent = msg.obj as Intent
                // A reply whose intent has no component is consumed, but its listener mapping
                // stays in place.
                val name = intent.component ?: return@Callback true
                when (msg.arg1) {
                    0 -> listenerMap[name.className]?.onStarted()
                    1 -> listenerMap[name.className]?.onDestroyed()
                    2 -> listenerMap[name.className]?.onStopped()
                }
                // The mapping is dropped after any reply, including an unknown `arg1`, so each
                // `startService` listener gets at most one callback.
                listenerMap.remove(name.className)
                return@Callback true
            }
            else -> { /* no-op */}
        }
        // Returning false lets the `Handler` process messages this callback does not handle.
        false
    })
    /**
     * Built on the main looper, so the broker's replies and listener callbacks run on the main
     * thread.
     */
    private val replyMessenger = Messenger(handler)
    private val listenerMap = hashMapOf<String, ServiceListener>()

    /**
     * Starts a foreground android service
     * @param context Context to start
     * @param notificationData modifications to notification data
     * @param channelConfiguration configuration of the notification channel
     * @param serviceConfiguration modifications to service configuration
     * @param callback optional callback to notify when service has started
     */
    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    fun startForeground(context: Context,
                        notificationData: NotificationData,
                        channelConfiguration: NotificationChannelConfiguration,
                        callback: ServiceListener? = null,
                        serviceConfiguration: ServiceConfiguration? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) null else ServiceConfiguration()) {
        // A callback that is already registered is not added again, so it is not notified twice.
        callback?.also { if (listeners.firstOrNull { it.get() == callback } == null) listeners.add(WeakReference(callback)) }

        // When a binding already exists, listeners get `onAlreadyConnected` and no second bind is
        // made.
        if (!connected.get()) {
            if (!legacyDevice) {
                context.bindService(ForegroundServiceBroker.start(context,
                        notificationData, channelConfiguration, serviceConfiguration),
                        connection,
                        0)
            } else {
                logger.debug("Not starting foreground service on pre-Oreo device.")
                // On the legacy path no broker is bound, yet listeners still get `onConnected`, so
                // callers can follow one flow on both paths.
                listeners.forEach { it.get()?.onConnected() }
            }
        } else listeners.forEach { it.get()?.onAlreadyConnected() }
    }

    /**
     * Start a service within a foreground service process
     * @param appContext Context to start service
     * @param intent intent containing information about the service to start
     * @param listener listener to be notified on service state changes
     */
    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    @Throws(IllegalStateException::class)
    fun startService(appContext: Context, intent: Intent, listener: ServiceListener? = null) {
        // map the listener to the service name if it exists
        listener?.also { intent.component?.className?.let { listenerMap[it] = listener } }

        if (legacyDevice) appContext.startService(intent)
        else {
            // Start requests are keyed by class name, so a second start of the same class replaces
            // the earlier listener. Without a bound broker this throws before anything is sent.
            if (!connected.get()) throw IllegalStateException("Must first call startBroker before starting additional services")

            // `what` 1 asks the broker to start the intent. `replyTo` routes its answer back to
            // the handler above.
            Message.obtain(null, ForegroundServiceBroker.MSG_START_SERVICE, 0, 0)
                    .also {
                        it.obj = intent
                        it.replyTo = replyMessenger
                    }.also { messenger?.send(it) }
        }
    }

//====================== Notification helpers =================================================
    /**
     * Show a notification.
     * @param message notification text
     * @param title Optional notification title
     * @param iconId Optional icon to show on notification
     * @param color Optional notification color
     */
    @Throws(IllegalStateException::class)
    fun showNotification(message: String,
                         title: String? = null,
                         iconId: Int? = null,
                         color: Int? = null) {
        updateNotification(NotificationData(title = title, message = message,
                iconRes = iconId, color = color))
    }

    /**
     * Set the progress notification
     * @param progress current progress
     * @param progressMax maximum progress
     * @param indeterminate whether or not the notification progress is indeterminate
     */
    @Throws(IllegalStateException::class)
    fun setProgress(progress: Int, progressMax: Int, indeterminate: Boolean = false) {
        updateNotification(NotificationData(progress = progress, maxProgress = progressMax,
                isIndeterminate = indeterminate))
    }

    /**
     * Update the notification UI
     * @param notificationData modifications to the notification UI
     */
    @Throws(IllegalStateException::class)
    fun updateNotification(notificationData: NotificationData) {
        if (!legacyDevice) {
            if (!connected.get()) throw IllegalStateException("must first call startBroker before modifying notification")

            // Message codes sent to the broker are 1 start, 2 stop, 3 update notification, 4
            // restore and 5 update channel.
            Message.obtain(null, ForegroundServiceBroker.MSG_UPDATE_NOTIFICATION, 0, 0).also {
                it.obj = Bundle().apply { putParcelable("NotificationData", notificationData) }
            }.also { messenger?.send(it) }
        } else logger.debug("Not updating foreground notification for pre-Oreo device.")
    }

    /**
     * Update the notification channel
     * @param configuration modifications to the notification channel
     */
    @TargetApi(Build.VERSION_CODES.O)
    @Throws(IllegalStateException::class)
    fun updateNotificationChannel(configuration: NotificationChannelConfiguration) {
        if (!legacyDevice) {
            if (!connected.get()) throw IllegalStateException("must first call startBroker before updating the notification channel")

            Message.obtain(null, ForegroundServiceBroker.MSG_UPDATE_CHANNEL, 0, 0).also {
                it.obj = Bundle().apply { putParcelable("NotificationChannel", configuration) }
            }.also { messenger?.send(it) }
        } else logger.debug("Not updating foreground notification channel on pre-Oreo device.")
    }


    /**
     * Clear the foreground notification
     */
    @Throws(IllegalStateException::class)
    fun clearNotification() {
        // A `progressMax` of 0 is the signal to clear the notification.
        updateNotification(NotificationData(maxProgress = 0))
    }


    /**
     * Return whether or not the background service is bound
     */
    fun isBound() = connected.get()

    /**
     * Restore the foreground notification
     */
    @Throws(IllegalStateException::class)
    fun restoreNotification() {
        if (!legacyDevice) {
            if (!connected.get()) throw IllegalStateException("must first call startBroker before starting additional services")

            Message.obtain(null, ForegroundServiceBroker.MSG_REPOST_NOTIFICATION, 0, 0).also { messenger?.send(it) }
        } else logger.debug("Not restoring foreground notification for pre-Oreo device.")
    }

//======================== Service control helpers ==========================================
    /**
     * Stop the foreground service.
     */
    fun stopForeground() {
        if (!legacyDevice) {
            // Unlike the notification helpers, stopping while unbound returns quietly instead of
            // throwing.
            if (!connected.get()) return
            Message.obtain(null, ForegroundServiceBroker.MSG_STOP_FOREGROUND, 0, 0).also { messenger?.send(it) }
        } else listeners.forEach { it.get()?.onServiceDisconnected() }
    }

//========================== Listener methods ===============================================

    /**
     * Add a service to the listener list.
     */
    fun addListener(listener: ServiceListener) {
        // No duplicate check is made here, unlike in `startForeground`, so adding the same
        // listener twice makes it fire twice.
        listeners.add(WeakReference(listener))
    }

    /**
     * Remove a listener from the list.
     */
    fun removeListener(listener: ServiceListener) {
        listeners.iterator().let {
            while (it.hasNext()) {
                val next = it.next()
                if (next.get() == listener) {
                    // Only the first matching entry is removed. The `break` also prevents the
                    // iterator from continuing over a list that was changed outside it.
                    listeners.remove(next)
                    break
                }
            }
        }
    }

//========================== Listener interface =============================================
    interface ServiceListener {
        fun onAlreadyConnected()
        fun onConnected()
        fun onServiceDisconnected()
        fun onStarted()
        fun onDestroyed()
        fun onStopped()
    }
}
