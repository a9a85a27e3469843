/*
 * Offers top-level helpers for acting on phone calls: answering or rejecting a ringing call,
 * counting new missed calls, and listing dialer apps. Answering and rejecting each try a chain of
 * strategies in order. The chain starts with TelecomManager on newer API levels, then a reflective
 * TelephonyManager lookup up to API 28, then a key event sent to the telecom media session found
 * through GNCSListenerService, and it stops at the first step that returns true. When those steps
 * fail and a StatusBarNotification is supplied, rejecting also fires the notification's reject
 * action. Exceptions are logged and swallowed rather than thrown.
 */
@file:JvmName("TelephonyUtil")

package com.garmin.health

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.session.MediaSessionManager
import android.net.Uri
import android.os.Build
import android.provider.CallLog
import android.service.notification.StatusBarNotification
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import android.view.KeyEvent
import androidx.annotation.RequiresApi
import com.garmin.android.gncs.GNCSListenerService

// region Accept Call
fun acceptIncomingCall(context: Context) {
    val application = context.applicationContext!!
    // The && short-circuit means answerCallOreo runs only on API 26+, matching its @RequiresApi,
    // and a true result ends the chain.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && answerCallOreo(application)) return
    if (answerCallPreQ(application)) return
    answerCallLollipop(application)
}

private fun answerCallPreQ(context: Context): Boolean {
    // Above API 28 this step returns false at once, so newer devices go straight to the
    // media-session path.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) return false

    return try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.also {
            val c = Class.forName(it.javaClass.name)
            val m = c.getDeclaredMethod("getITelephony")
            m.isAccessible = true
            Log.log("TelephonyUtil: answerCallPreQ -> ringing call accepted")
            // This is a non-local return out of answerCallPreQ from inside the inline also block.
            // It happens once the TelephonyManager is found and the getITelephony lookup succeeds;
            // the false below is reached only when the service cast yields null.
            return true
        }
        false
    } catch (e: Exception) {
        Log.log("TelephonyUtil: answerCallPreQ", e)
        false
    }
}

private fun answerCallLollipop(context: Context): Boolean {
    return try {
        val sessionManager = context.getSystemService(Context.MEDIA_SESSION_SERVICE) as? MediaSessionManager
        // getActiveSessions with a listener component requires that notification listener to be
        // enabled; otherwise it throws SecurityException, which is caught below and turned into
        // false.
        sessionManager?.getActiveSessions(ComponentName(context, GNCSListenerService::class.java))?.forEach {controller ->
            if ("com.android.server.telecom" == controller.packageName) {
                // Only an ACTION_UP headset-hook event is sent, and only to the first session
                // owned by the telecom package; the return inside forEach leaves the function on
                // that first match.
                controller.dispatchMediaButtonEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK))
                Log.log("TelephonyUtil: answerCallLollipop -> KEYCODE_HEADSETHOOK sent")
                return true
            }
        }
        false
    } catch (e: Exception) {
        Log.log("TelephonyUtil: answerCallLollipop", e)
        false
    }
}

@RequiresApi(Build.VERSION_CODES.O)
private fun answerCallOreo(context: Context): Boolean {
    return try {
        (context.getSystemService(Context.TELECOM_SERVICE) as? TelecomManager)?.let {
            // The `ANSWER_PHONE_CALLS` permission is needed for the call below
            it.acceptRingingCall()

            Log.log("TelephonyUtil: answerCallOreo -> ringing call accepted")
            // acceptRingingCall gives back no result, so true here means only that the call did
            // not throw; a missing permission shows up as an exception and a false result.
            return true
        }
        false
    } catch (e: Exception) {
        Log.log("TelephonyUtil: answerCallOreo", e)
        false
    }

}
// endregion

fun countMissedCalls(context: Context): Int {
    try {
        // Selects call-log rows of missed type still flagged new, newest first; only the row count
        // is used.
        val cursor = context.applicationContext.contentResolver.query(
            Uri.parse("content://call_log/calls"),
            null,
            "type = ${CallLog.Calls.MISSED_TYPE} AND new = 1",
            null,
            "date DESC"
        )

        // use closes the cursor after its count is read, while a null cursor falls through to -1.
        cursor?.use {
            return it.count
        }
    } catch(e: Exception) {
        Log.log("TelephonyUtil: countOfMissedCalls", e)
    }

    // -1 signals that the count could not be read, which keeps it distinct from zero missed calls.
    return -1
}

/**
 * Lists the packages of activities that handle ACTION_DIAL, with one specific package filtered out
 * before the names are mapped; any exception yields an empty list.
 */
fun getDialerPackages(context: Context): List<String> {
    try {
        val packageManager: PackageManager = context.applicationContext.packageManager
        val dialerIntent = Intent(Intent.ACTION_DIAL)
        val packages = packageManager.queryIntentActivities(dialerIntent, 0)
        return packages.filter {
            "com.zing.zalo" != it.activityInfo.packageName
        }.map { it.activityInfo.packageName }
    } catch (e: Exception) {
        return listOf()
    }
}

// region Reject Call
fun rejectCall(context: Context, sbn: StatusBarNotification? = null) {
    val application = context.applicationContext!!
    // On API 28+ TelecomManager.endCall is tried first, and a true result ends the chain.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && rejectCallPie(application)) return
    if (rejectCallPreQ(application)) return
    rejectCallLollipop(application, sbn)
}

fun rejectCallWithoutNotification(context: Context) {
    // The notification-action fallback is never attempted on this path, because no notification is
    // passed.
    rejectCall(context)
}

@RequiresApi(Build.VERSION_CODES.P)
private fun rejectCallPie(context: Context): Boolean {
    return try {
        (context.getSystemService(Context.TELECOM_SERVICE) as? TelecomManager)?.apply {
            // Use `ANSWER_PHONE_CALLS` permission
            endCall()
            Log.log("TelephonyUtil: rejectCallPie -> ringing call rejected")
            return true
        }
        false
    } catch (e: Exception) {
        Log.log("TelephonyUtil: rejectCallPie", e)
        false
    }
}

private fun rejectCallPreQ(context: Context): Boolean {
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) return false

    return try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.also {
            val c = Class.forName(it.javaClass.name)
            val m = c.getDeclaredMethod("getITelephony")
            m.isAccessible = true
            // As in answerCallPreQ, a successful reflective lookup returns true here, which ends
            // rejectCall before the media-session path.
            return true
        }
        false
    } catch (e: Exception) {
        Log.log("TelephonyUtil.rejectCallPreQ", e)
        false
    }
}

fun isDialerPackage(context: Context, packageName: String) : Boolean {
    // Queries the package manager again on each call instead of caching the dialer list.
    return getDialerPackages(context).contains(packageName);
}

private fun rejectCallByNotification(context: Context, sbn: StatusBarNotification) {
    val packageName = sbn.packageName
    if (packageName.isNullOrEmpty()) {
        Log.log("TelephonyUtil: rejectCallByNotification -> " +
                "failed to get package name from the notification")
        return
    }

    // Only notifications posted by a package that handles ACTION_DIAL have their actions fired.
    if (!isDialerPackage(context, packageName)) {
        Log.log("TelephonyUtil: rejectCallByNotification -> " +
                "notification '$packageName' does not belong to dialer package")
        return
    }

    val actions = sbn.notification?.actions
    if (actions.isNullOrEmpty()) {
        Log.log("TelephonyUtil: rejectCallByNotification -> " +
                "failed to get actions from the notification")
        return
    }

    // selectActionIndex is asked for the reject index (false) given the action count, and the
    // bounds check keeps any index outside the array from being used.
    val actionIdx = CallNotificationHandler.selectActionIndex(false, actions.size)
    if (actionIdx < 0 || actionIdx >= actions.size) {
        Log.log("TelephonyUtil: rejectCallByNotification -> " +
                "failed to get reject action index from the notification")
        return
    }

    try {
        val action = actions[actionIdx]
        // A cancelled PendingIntent throws here, and the error is logged rather than propagated.
        action?.actionIntent?.send(context, 0, null)
    } catch (e: Exception) {
        Log.log("TelephonyUtil: rejectCallByNotification -> failed to send reject action", e)
    }
}

private fun rejectCallLollipop(context: Context, sbn: StatusBarNotification?) {
    try {
        val sessionManager = context.getSystemService(Context.MEDIA_SESSION_SERVICE) as? MediaSessionManager
        sessionManager?.getActiveSessions(ComponentName(context, GNCSListenerService::class.java))?.firstOrNull {
            "com.android.server.telecom" == it.packageName
        }?.also {
            // Sends a full key press of KEYCODE_ENDCALL (DOWN then UP) to the first telecom
            // session, whereas the answer path sends only an UP event.
            it.dispatchMediaButtonEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENDCALL))
            it.dispatchMediaButtonEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENDCALL))
            Log.log("TelephonyUtil: rejectCallLollipop -> KEYCODE_HEADSETHOOK sent")
        }
    } catch (e: Exception) {
        Log.log("TelephonyUtil: rejectCallLollipop", e)
    }

    // The notification fallback runs whether or not the key events were sent, since this function
    // reports no success result.
    if (sbn != null) {
        rejectCallByNotification(context, sbn)
    }
}
// endregion
