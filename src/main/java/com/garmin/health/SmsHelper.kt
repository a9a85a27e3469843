/*
 * Sends an SMS once SEND_SMS is granted, the receiver has at least three characters and the text
 * isn't empty, and shows the access-required notification when the permission is missing or
 * sending fails with error 5. It also tells whether a package is the default SMS app and lists
 * installed packages that request all of RECEIVE_MMS, RECEIVE_SMS and READ_SMS.
 */
@file:JvmName("SmsHelper")

package com.garmin.health

import android.Manifest
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.provider.Telephony
import androidx.core.app.ActivityCompat

private const val MIN_RECEIVER_NUMBER_LENGTH = 3

fun sendSms(appContext: Context, receiverNumber: String, text: String) {
    val reqPermission = ActivityCompat.checkSelfPermission(appContext, Manifest.permission.SEND_SMS)
    if (reqPermission != PackageManager.PERMISSION_GRANTED) {
        Log.log("SmsHelper: sendSms -> missing SEND_SMS permission")
        showAccessRequiredNotification(appContext)
        return
    }

    // Numbers shorter than three characters, e.g. "12", are dropped with only a log entry.
    if (receiverNumber.length < MIN_RECEIVER_NUMBER_LENGTH) {
        Log.log("SmsHelper: sendSms -> invalid receiver number")
        return
    }

    if (text.isEmpty()) {
        Log.log("SmsHelper: sendSms -> empty text")
        return
    }

    val smsSender = SmsSender(appContext)

    val result = smsSender.sendTextMessage(receiverNumber, text, null, null)

    // Error code 5 means the SMS could not be sent without further access
    val compatError: MessageResult? = when {
        !result.successful -> when (result.error) {
            5 -> result
            else -> null
        }
        else -> null
    }

    // Success and every error code other than 5 end here silently; only error 5 leads to the
    // notification.
    if (compatError == null) {
        return
    }

    showAccessRequiredNotification(appContext)
}

fun isDefaultSmsApp(context: Context, packageName: String): Boolean {
    return packageName == Telephony.Sms.getDefaultSmsPackage(context.applicationContext)
}

/**
 * Any exception while listing the packages gives an empty list instead of being passed on.
 */
fun getSmsPermissionPackages(context: Context): List<String> {
    return try {
        val appContext = context.applicationContext
        appContext.packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS)
            .filter {
                hasSmsPermissions(it)
            }
            .map {
                it.packageName
            }
    } catch (exception: Exception) {
        listOf()
    }
}

private fun hasSmsPermissions(packageInfo: PackageInfo): Boolean {
    val permissions = packageInfo.requestedPermissions

    // A null or empty permission list counts as false; otherwise all three permissions must be
    // requested.
    return if (!permissions.isNullOrEmpty()) {
        return permissions.contains(Manifest.permission.RECEIVE_MMS) &&
                permissions.contains(Manifest.permission.RECEIVE_SMS) &&
                permissions.contains(Manifest.permission.READ_SMS)
    } else {
        false
    }
}
