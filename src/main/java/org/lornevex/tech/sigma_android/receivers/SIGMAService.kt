/*
 * Runs as a foreground service that shows a quiet notification, which opens MainActivity when
 * tapped. Each start command rebuilds the notification channel and the notification, then calls
 * startForeground with one fixed id. Repeated starts therefore replace the existing notification
 * instead of adding another. On newer Android versions the service is declared as the data sync
 * type.
 */
package org.lornevex.tech.sigma_android.receivers

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import androidx.core.app.NotificationCompat
import org.lornevex.tech.sigma_android.MainActivity
import org.lornevex.tech.sigma_android.R
import timber.log.Timber

class SIGMAService : Service() {
    /**
     * Fetched on first use in generateForegroundNotification and reused on later starts.
     */
    var mNotificationManager: NotificationManager? = null
    private var iconNotification: Bitmap? = null
    private var notification: Notification? = null
    private var mHandler: Handler? = null
    private val handlerThread = HandlerThread("HandlerThreadName")
    /**
     * Fixed id passed to startForeground, so each later start updates the same notification.
     */
    private val mNotificationId = 888

    override fun onBind(intent: Intent): IBinder? {
        TODO("Return the communication channel to the service.")
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        Timber.d("STARTING SERVICE")

        generateForegroundNotification()

        // If the system kills the service, it is not recreated until something starts it again, as
        // BootReceiver does after boot.
        return START_NOT_STICKY
    }

    @Suppress("DEPRECATION")
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun generateForegroundNotification() {
        val intentMainLanding = Intent(this, MainActivity::class.java)
        // Tapping the notification opens MainActivity.
        val pendingIntent =
            PendingIntent.getActivity(this, 0, intentMainLanding, PendingIntent.FLAG_MUTABLE)
        // May be null, which is why the large icon is set only when decoding succeeded.
        iconNotification = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        // Set Channels
        if (mNotificationManager == null) {
            mNotificationManager =
                this
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        val notificationChannelId = "garmin_channel"
        val channelName = "Garmin Notifications"
        // The channel is kept silent: no importance, no lights, no badge, and hidden on the lock
        // screen.
        val importance = NotificationManager.IMPORTANCE_NONE
        val notificationChannel =
            NotificationChannel(notificationChannelId, channelName, importance)
        notificationChannel.enableLights(false)
        notificationChannel.setShowBadge(false)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET

        if (mNotificationManager != null) {
            // Creating a channel with an existing id does not add a second one, so repeating this
            // on every start leaves a single channel.
            mNotificationManager?.createNotificationChannel(notificationChannel)
        }

        // setOnlyAlertOnce stops rebuilt notifications that reuse the same id from alerting again.
        val builder = NotificationCompat.Builder(this, notificationChannelId)
        builder
            .setContentTitle("SIGMA+ Health is running")
            .setTicker("SIGMA+ Health is running")
            .setContentText("Touch to open")
            .setSmallIcon(R.drawable.ic_stat_name)
            .setPriority(Notification.PRIORITY_LOW)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setWhen(0)
            .setOnlyAlertOnce(true)
            .setContentIntent(pendingIntent)
            .setOngoing(false);

        if (iconNotification != null) {
            builder.setLargeIcon(
                Bitmap.createScaledBitmap(
                    iconNotification!!,
                    128,
                    128,
                    false
                )
            )
        }
        // The accent colour is read from app resources with no theme applied.
        builder.color = resources.getColor(R.color.purple_700, null)
        notification = builder.build()

        // API 29 and later accept a foreground service type, here data sync. Older versions use
        // the two-argument overload.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
            startForeground(
                mNotificationId,
                notification!!,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
            )
        } else {
            startForeground(mNotificationId, notification!!)
        }
    }
}
