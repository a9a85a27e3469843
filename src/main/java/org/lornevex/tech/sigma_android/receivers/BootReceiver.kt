/*
 * After the device finishes booting, reads the stored study on an IO coroutine, restarts
 * SIGMAService and schedules two exact wake-up alarms. One goes to BackgroundSyncReceiver after
 * the study's background interval, and one goes to BackgroundUploadReceiver half an interval
 * later. Without a stored study, nothing is started or scheduled.
 */
package org.lornevex.tech.sigma_android.receivers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import timber.log.Timber

/**
 * Restarts the SIGMA Health service on device boot and reschedules the background alarms.
 */
class BootReceiver : BroadcastReceiver() {

    override fun onReceive(
        context: Context?,
        intent: Intent?
    ) {
        if (intent == null) {
            return
        }

        Timber.d("Boot completed")

        // Other broadcasts delivered here are ignored.
        if (intent.action == "android.intent.action.BOOT_COMPLETED" && context != null) {
            // Database access runs off the main thread, and onReceive returns before this
            // coroutine finishes.
            CoroutineScope(Dispatchers.IO).launch {
                // Start service
                val ctx = context.applicationContext
                Timber.d("Open DB for service.")
                val study = AppDatabase
                    .getInstance(ctx!!)
                    .studyDao()
                    .getStudy() ?: return@launch
                // A study without a background interval keeps the 3-minute default.
                val interval = study.syncIntervalBackground ?: 3L

                Timber.d("Restart service")
                val serviceIntent = Intent(ctx, SIGMAService::class.java)
                ctx.startService(serviceIntent)

                // Start alarm
                val alarmManager =
                    ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager

                // Both PendingIntents use request code 0, but they target different receiver
                // classes, so they stay distinct and cancelling one leaves the other alone.
                var intentUp = Intent(ctx, BackgroundSyncReceiver::class.java)
                var pendingIntentUp = PendingIntent.getBroadcast(
                    ctx,
                    0,
                    intentUp,
                    PendingIntent.FLAG_IMMUTABLE
                )

                // Cancelling first clears any alarm already pending for this receiver before the
                // new one is set.
                alarmManager.cancel(pendingIntentUp)
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + interval * 60000L,
                    pendingIntentUp
                )

                // Schedule background upload
                intentUp = Intent(ctx, BackgroundUploadReceiver::class.java)
                pendingIntentUp = PendingIntent.getBroadcast(
                    ctx,
                    0,
                    intentUp,
                    PendingIntent.FLAG_IMMUTABLE
                )

                alarmManager.cancel(pendingIntentUp)
                // Integer division rounds the half interval down: with interval 3 the upload fires
                // after 3 + 1 = 4 minutes, and with 10 it fires after 10 + 5 = 15 minutes.
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis()
                        + interval * 60000L
                        + (interval / 2) * 60000L,
                    pendingIntentUp
                )
                Timber.d("Alarm set for $interval minutes")
            }
        }
    }
}
