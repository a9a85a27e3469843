/*
 * Sends a customer GUID overwrite request to a device over a SmartChannel and returns or delivers
 * the device's response. overwriteGuid validates, builds, sends and parses, turning failures in
 * those steps into SessionException. overwriteGuidAndDeliver runs it and passes either the
 * response or that exception to the stored continuation.
 */
package com.garmin.health

import com.garmin.proto.core.GDICoreUtil.createSmart
import com.garmin.proto.core.GDICoreUtil.getService
import com.garmin.proto.generated.GDICore.CoreService
import com.garmin.proto.generated.GDICore.GarminGuidOverwriteRequest
import com.garmin.proto.generated.GDICore.GarminGuidOverwriteResponse
import com.google.protobuf.ByteString
import kotlin.coroutines.Continuation

class GuidOverwriteHandler(
    private val messenger: SmartChannel,
    private val continuation: Continuation<GarminGuidOverwriteResponse>?
) {
    suspend fun overwriteGuid(customerGuid: ByteArray): GarminGuidOverwriteResponse {
        // The bytes are decoded as text only for this check, so an empty array or one that decodes
        // to whitespace is rejected.
        if (String(customerGuid).isBlank()) {
            throw SessionException("blank or empty customer GUID")
        }

        val requestBuilder = try {
            GarminGuidOverwriteRequest.newBuilder()
                .setGarminGuid(ByteString.copyFrom(customerGuid))
        } catch (e: Exception) {
            throw SessionException("failed to create GarminGuidOverwriteRequest: ${e.message.orEmpty()}")
        }
        val message = createSmart(
            CoreService.newBuilder()
                .setGarminGuidOverwriteRequest(requestBuilder)
        )
        try {
            val resMessage = messenger.sendRequest(message)
            val response = getService(resMessage)
            return response?.takeIf { it.hasGarminGuidOverwriteResponse() }?.garminGuidOverwriteResponse
                ?: throw SessionException("device failed to return GarminGuidOverwriteResponse")
        } catch (e: Exception) {
            // A SessionException, including the missing-response one thrown above, is rethrown
            // unchanged rather than wrapped a second time.
            throw if (e is SessionException) e else SessionException("failed to overwrite customer GUID ", e)
        }

    }

    suspend fun overwriteGuidAndDeliver(customerGuid: ByteArray) {
        try {
            val response = overwriteGuid(customerGuid)
            // With a null continuation the result is dropped.
            continuation?.resumeWith(Result.success(response))
        } catch (sessionException: SessionException) {
            continuation?.resumeWith(Result.failure(sessionException))
        }

    }
}
