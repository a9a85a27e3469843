package com.garmin.health

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.PhoneNumberUtils
import android.telephony.SmsManager
import android.text.TextUtils
import androidx.core.app.ActivityCompat

/**
 * Provides basic Mobile SMS functionality for sending text messages to a provided number.
 */
open class SmsSender(context: Context) {
    /**
     * The application context is kept so that holding this sender never retains an Activity.
     */
    private val context: Context = context.applicationContext

    /**
     * Taking a phone number and text response, create and send a message to the given phone number.
     * For long messages that exceed the carrier's SMS message limit, it is advantageous to use the
     * 'sendMultipartTextMessage' instead.
     * @param receiverNumber Phone number to receive SMS
     * @param textResponse The body of the SMS message
     * @param sentIntent PendingIntent to indicate success or failure of the message sent
     * @param receivedIntent PendingIntent to indicate successful or failed attempt to receive message
     */
    fun sendTextMessage(
        receiverNumber: String,
        textResponse: String,
        sentIntent: PendingIntent? = null,
        receivedIntent: PendingIntent? = null
    ): MessageResult {
        val sendResponse = validateSend(receiverNumber, textResponse)

        if (sendResponse.successful) {
            val smsManager = SmsManager.getDefault()

            try {
                smsManager.sendTextMessage(
                    receiverNumber, null, textResponse, sentIntent,
                    receivedIntent
                )
            } catch (e: IllegalArgumentException) {
                // Code 4 is returned when the platform rejects the arguments, replacing the
                // successful validation result.
                return MessageResult(false, error = 4)
            }
        }
        return sendResponse
    }

    /**
     * Taking a phone number and text response, create and send a message to the given phone number
     * This is normally advantageous when the message body is over the limit that can be sent as one message
     * @param receiverNumber Phone number to receive SMS
     * @param textMessage The body of the SMS message
     * @param sendList PendingIntents to indicate success or failure of the message parts sent
     * @param receivedList PendingIntents to indicate successful or failed attempt to receive message parts
     */
    fun sendMultipartTextMessage(
        receiverNumber: String,
        textMessage: String,
        sendList: ArrayList<PendingIntent>? = null,
        receivedList: ArrayList<PendingIntent>? = null
    ): MessageResult {
        val sendResponse = validateSend(receiverNumber, textMessage)

        if (sendResponse.successful) {
            val smsManager = SmsManager.getDefault()
            // The body is split into carrier-sized parts here, so callers pass the whole text; the
            // sendList and receivedList entries map to these parts by index.
            val divideMessages = smsManager.divideMessage(textMessage)

            try {
                smsManager.sendMultipartTextMessage(
                    receiverNumber,
                    null,
                    divideMessages,
                    sendList,
                    receivedList
                )
            } catch (e: IllegalArgumentException) {
                // Same code 4 as the single-part send, so callers can treat both paths alike.
                return MessageResult(false, error = 4)
            }
        }
        return sendResponse
    }

    /**
     * The checks run in a fixed order, so only the first failing one is reported: 2 for a bad
     * number, 3 for an empty body, 5 for a missing SEND_SMS permission.
     */
    private fun validateSend(receiverNumber: String, textMessage: String): MessageResult {
        return when {
            !PhoneNumberUtils.isGlobalPhoneNumber(receiverNumber) -> MessageResult(false, error = 2)
            TextUtils.isEmpty(textMessage) -> MessageResult(false, error = 3)
            !hasSendSmsPermission() -> MessageResult(false, error = 5)
            else -> MessageResult()
        }
    }

    private fun hasSendSmsPermission(): Boolean {
        return ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.SEND_SMS
        ) == PackageManager.PERMISSION_GRANTED
    }
}
