/*
 * Handles one SMS send request carried in an SmsNotificationService message. sendMessage defers
 * the work into a Single, and sendSmsMessage checks the request, sends the text through the
 * inherited sendTextMessage and attaches a Smart reply. That reply wraps an SmsNotificationService
 * whose response status is SUCCESS or GENERIC_ERROR, set through the smsNotificationService
 * extension.
 */
package com.garmin.health

import android.content.Context
import com.garmin.proto.generated.GDISmartProto.Smart
import com.garmin.proto.generated.GDISmsNotificationExtension
import com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService
import com.garmin.proto.generated.GDISmsNotificationProto.SmsSendMessageResponse
import io.reactivex.Single

internal class SmsNotificationHandler(context: Context, private val service: SmsNotificationService)
    : SmsSender(context) {

    /**
     * sendMessage always passes this; every call re-reads the service given at construction, so
     * repeated calls send the same message again.
     */
    private fun sendSmsMessage(handler: SmsNotificationHandler): MessageResult {
        handler.let {
            // Error code 1: the service carries no send request
            if (!handler.service.hasSmsSendMessageRequest()) {
                return MessageResult(false, 1, buildErrorResponse())
            }

            // Error code 4: the request lacks a receiver number or a message
            val sendMessageRequest = handler.service.smsSendMessageRequest
            if (!sendMessageRequest.hasReceiverNumber() || !sendMessageRequest.hasMessage()) {
                return MessageResult(false, 4, buildErrorResponse())
            }

            val receiverNumber = handler.service.smsSendMessageRequest.receiverNumber
            val message = handler.service.smsSendMessageRequest.message
            // The result from sendTextMessage is returned as is, with only its smart response
            // replaced to match successful.
            val result = handler.sendTextMessage(receiverNumber, message)
            if (result.successful) {
                result.smart = handler.buildSuccessResponse()
            } else {
                result.smart = handler.buildErrorResponse()
            }
            return result
        }
    }

    /**
     * Differs from buildSuccessResponse only in the status, and both build a new Smart on each
     * call.
     */
    private fun buildErrorResponse(): Smart {
        val service = SmsNotificationService.newBuilder().apply {
            smsSendMessageResponse = SmsSendMessageResponse.newBuilder().apply {
                status = SmsSendMessageResponse.ResponseStatus.GENERIC_ERROR
            }.build()
        }.build()

        return Smart.newBuilder().apply {
            setExtension(GDISmsNotificationExtension.smsNotificationService, service)
        }.build()
    }

    private fun buildSuccessResponse(): Smart {
        val service = SmsNotificationService.newBuilder().apply {
            smsSendMessageResponse = SmsSendMessageResponse.newBuilder().apply {
                status = SmsSendMessageResponse.ResponseStatus.SUCCESS
            }.build()
        }.build()

        return Smart.newBuilder().apply {
            setExtension(GDISmsNotificationExtension.smsNotificationService, service)
        }.build()
    }

    /**
     * fromCallable does nothing until subscription, then sends on the subscribing thread; a thrown
     * exception becomes an error signal, and every new subscription sends once more.
     */
    fun sendMessage(): Single<MessageResult> {
        return Single.fromCallable { sendSmsMessage(this) }
    }

}
