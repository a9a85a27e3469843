/*
 * Sends file-access requests to a connected device over a SmartChannel and turns each reply into a
 * result or an exception. Each operation fills in one request inside a GDIFileAccess.Service, and
 * sendServiceRequest wraps it with createSmart, sends it and unpacks the reply with getService.
 * The method then checks that the expected sub-response and its status or result are present
 * before reading anything else. The push and pull calls also agree on a compression window and
 * return a TransferItemResponse, and listItems pages through item-list replies using a session id.
 * The class keeps no state between calls other than its messenger and logger.
 */
package com.garmin.health

import com.garmin.proto.fileaccess.GDIFileAccessUtil.createSmart
import com.garmin.proto.fileaccess.GDIFileAccessUtil.getService
import com.garmin.proto.generated.GDIFileAccess
import com.garmin.proto.generated.GDIFileAccess.DataType
import com.garmin.proto.generated.GDIFileAccess.DeleteItemResponse
import com.garmin.proto.generated.GDIFileAccess.ItemAccessResult
import com.garmin.proto.generated.GDIFileAccess.ItemListResponse
import com.garmin.proto.generated.GDIFileAccess.ItemReference
import com.garmin.proto.generated.GDIFileAccess.ModifyFlagsResponse
import com.garmin.proto.generated.GDIFileAccess.PullItemDataRequest
import com.garmin.proto.generated.GDIFileAccess.PushItemDataRequest
import java.util.UUID
import org.slf4j.Logger

/**
 * Every suspend method here sends one request per call, except listItems, which sends one per
 * page. A missing or failed reply ends the call with an exception and never returns a partial
 * value.
 */
internal class GarminFileAccessClient(private val messenger: SmartChannel, private val logger: Logger) {
    companion object {
        /**
         * The bounds of the compression window. MAX_COMPRESSION_WINDOW is also the value asked for
         * whenever compression is requested.
         */
        const val MIN_COMPRESSION_WINDOW = 9
        const val MAX_COMPRESSION_WINDOW = 15

        /**
         * Accepts 9 through 15 inclusive, since value < 16 is the same bound as value <=
         * MAX_COMPRESSION_WINDOW. For example, 8 and 16 are rejected and 12 is accepted.
         */
        fun isValidCompressionWindow(value: Int) = MIN_COMPRESSION_WINDOW <= value && value < 16
    }

    @Throws(RequestException::class)
    suspend fun deletePushItem(uid: UUID) {
        deleteItem(uid, GDIFileAccess.TransferDirection.PUSH)
    }

    @Throws(RequestException::class)
    suspend fun deletePullItem(uid: UUID) {
        deleteItem(uid, GDIFileAccess.TransferDirection.PULL)
    }

    @Throws(RequestException::class)
    internal suspend fun cancelTransfer(uid: UUID, transferHandle: Int) {
        // Only transferHandle goes into the request. The uid appears only in log lines, so the
        // device identifies the transfer by the handle alone.
        logger.debug("Cancelling item $uid - $transferHandle")

        val cancelItemRpc = GDIFileAccess.CancelTransferRequest.newBuilder()
            .setTransferHandle(transferHandle)

        val fileAccessService = GDIFileAccess.Service.newBuilder().setCancelTransferRequest(cancelItemRpc)
        val response = sendServiceRequest(fileAccessService, "Cancel item")

        // This check throws RequestException3, not PriorityUpdateException, despite the declared
        // @Throws.
        if (!response.hasCancelTransferResponse()) {
            throw RequestException3("Cancel item failed: response is missing cancel item response")
        }

        val cancelResponse = response.cancelTransferResponse

        if (!cancelResponse.hasStatus()) {
            throw RequestException3("Cancel item failed: Missing result status")
        }

        // UNKNOWN_TRANSFER is logged and the call returns normally, so cancelling a transfer that
        // has already ended does not raise an error for the caller.
        when (cancelResponse.status) {
            null -> {
                throw RequestException3("Cancel item failed: Null result")
            }
            GDIFileAccess.CancelTransferResponse.Status.SUCCESS -> {
                logger.debug("Cancel succeeded for item $uid")
            }
            GDIFileAccess.CancelTransferResponse.Status.UNKNOWN_TRANSFER -> {
                logger.info("Cancel request did not complete: item $uid does not exist")
            }
        }
    }

    @Throws(RequestException::class)
    private suspend fun deleteItem(uid: UUID, direction: GDIFileAccess.TransferDirection) {
        logger.debug("Deleting item $uid")

        val deleteItemRpc = GDIFileAccess.DeleteItemRequest.newBuilder()
            .setUid(uid.toProtoUuid())
            .setDirection(direction)

        val fileAccessService = GDIFileAccess.Service.newBuilder().setDeleteItemRequest(deleteItemRpc)
        val response = sendServiceRequest(fileAccessService, "Delete item")

        if (!response.hasDeleteItemResponse()) {
            throw RequestException3("Delete item failed: response is missing delete item response")
        }

        val deleteResponse = response.deleteItemResponse

        if (!deleteResponse.hasResult()) {
            throw RequestException3("Delete item failed: Missing result")
        }

        when (deleteResponse.result) {
            DeleteItemResponse.Result.SUCCESS -> {
                logger.debug("Delete succeeded for item $uid")
            }
            // A missing item counts as done: the call returns without throwing, so deleting the
            // same uid twice succeeds both times.
            DeleteItemResponse.Result.ITEM_DOES_NOT_EXIST -> {
                logger.info("Delete request did not complete: item $uid does not exist")
                return
            }
            DeleteItemResponse.Result.ITEM_CANNOT_BE_DELETED -> {
                logger.error("Delete failed: Item $uid cannot be deleted")
                throw RequestException3("Delete failed: Item cannot be deleted")
            }
            DeleteItemResponse.Result.TRANSFER_IN_PROGRESS -> {
                logger.error("Delete failed: Item $uid is transferring in another app")
                throw RequestException3("Delete failed: Item is transferring in another app")
            }
            // The error code and error source are optional fields. Whichever is absent is logged
            // as null, and only the generic message goes into the exception.
            DeleteItemResponse.Result.DELETE_FAILED -> {
                val errorCode = if (deleteResponse.hasErrorCode()) deleteResponse.errorCode else null
                val errorSource = if (deleteResponse.hasErrorSource()) deleteResponse.errorSource else null
                logger.error("Delete failed for item at source=$errorSource, code=$errorCode")
                throw RequestException3("Delete failed")
            }
            DeleteItemResponse.Result.INVALID_PARAMS,
            DeleteItemResponse.Result.OPERATION_NOT_SUPPORTED -> {
                logger.error("Delete failed: ${deleteResponse.result.name}")
                throw RequestException3("Delete failed: ${deleteResponse.result.name}")
            }
            null -> {
                logger.error("Delete failed: Null result")
                throw RequestException3("Delete item failed: Null result")
            }
        }
    }

    @Throws(PriorityUpdateException::class)
    suspend fun updatePriority(transferHandle: Int, newPriority: Int) {
        val updatePriorityRpc = GDIFileAccess.PriorityUpdateRequest.newBuilder()
            .setTransferHandle(transferHandle)
            .setNewPriority(newPriority)

        val fileAccessService = GDIFileAccess.Service.newBuilder().setPriorityUpdateRequest(updatePriorityRpc)
        val response = sendServiceRequest(fileAccessService, "Priority update")

        if (!response.hasPriorityUpdateResponse()) {
            throw RequestException3("Priority update failed: Response is missing priority update response")
        }

        val priorityUpdateResponse = response.priorityUpdateResponse

        // Any status other than SUCCESS becomes a PriorityUpdateException that carries the status
        // value, so callers can tell the cases apart without parsing text.
        if (!priorityUpdateResponse.hasStatus()) {
            throw PriorityUpdateException("Priority update failed: no status")
        }

        when (val status = priorityUpdateResponse.status) {
            GDIFileAccess.PriorityUpdateResponse.Status.SUCCESS -> {
            }
            else -> {
                throw PriorityUpdateException(status)
            }
        }
    }

    /**
     * Maps a file type string to a DataType and hands it to writeItemData, which does the actual
     * push request and reply checks.
     */
    @Throws(RequestException::class)
    suspend fun writeItemByType(
        uid: UUID,
        fileType: String,
        priority: Int,
        size: Long,
        supportedTransports: Collection<Int>,
        usePullCompression: Boolean
    ): TransferItemResponse {
        val usdb: DataType.Builder
        // The match is on the exact string, case-sensitive. Only "CounterByteTest" and "GDXml" are
        // special. Every other value is classified by its prefix below.
        when (fileType) {
            "CounterByteTest" -> {
                usdb = DataType.newBuilder()
                    .setFormat(DataType.Format.SPECIAL_CASE)
                    .setSpecialCase(DataType.SpecialCase.COUNTER_BYTE_TEST)
            }
            "GDXml" -> {
                throw RequestException3("Write Garmin Device XML not supported")
            }
            else -> {
                // A type such as "AD_HOC_X" is sent only as the DATA_XFER format. Any other
                // string, such as "FIT", is sent as GDXML_DATA_TYPE with the string itself as the
                // gdxml value.
                if (fileType.startsWith("AD_HOC_")) {
                    // Ad hoc messages use the data transfer format
                    usdb = DataType.newBuilder()
                        .setFormat(DataType.Format.DATA_XFER)
                } else {
                    usdb = DataType.newBuilder()
                        .setFormat(DataType.Format.GDXML_DATA_TYPE)
                        .setGdxmlString(fileType)
                }
            }
        }

        return writeItemData(uid, usdb, priority, size, supportedTransports, usePullCompression)
    }

    @Throws(RequestException::class)
    suspend fun requestSoftwareUpdate(
        uid: UUID,
        gdiSoftwarePath: String,
        priority: Int,
        size: Long,
        supportedTransports: Collection<Int>,
        usePullCompression: Boolean
    ): TransferItemResponse {
        // A software update is described by its path and the SOFTWARE_UPDATE format. Everything
        // after that goes through the same push path as writeItemByType.
        val usdb = DataType.newBuilder()
            .setSoftwareUpdatePath(gdiSoftwarePath)
            .setFormat(DataType.Format.SOFTWARE_UPDATE)
        return writeItemData(uid, usdb, priority, size, supportedTransports, usePullCompression)
    }

    /**
     * Sends a PushItemDataRequest and checks the reply in a fixed order: sub-response, result,
     * error details, device-specific error, result code, required fields, compression window. Each
     * step relies on the ones before it having passed.
     */
    @Throws(RequestException::class)
    private suspend fun writeItemData(
        uuid: UUID,
        dt: DataType.Builder,
        priority: Int,
        size: Long,
        supportedTransports: Collection<Int>,
        usePullCompression: Boolean
    ): TransferItemResponse {
        val itemReference = ItemReference.newBuilder()
            .setDataType(dt)
            .setDataSize(size)
            .setUid(uuid.toProtoUuid())
        val pushItemRpc = PushItemDataRequest.newBuilder()
            .setItem(itemReference)
            .setPriority(priority)
            .addAllSupportedTransports(toTransportProtocols(supportedTransports))
        // When compression is not requested, no window field is set at all. A reply that still
        // carries a window is then rejected further down.
        if (usePullCompression) {
            pushItemRpc.requestedCompressionWindow = MAX_COMPRESSION_WINDOW
        }

        val fileAccessService = GDIFileAccess.Service.newBuilder().setPushItemRequest(pushItemRpc)
        val response = sendServiceRequest(fileAccessService, "Write")

        if (!response.hasPushItemResponse()) {
            throw RequestException3("Write failed: Response is missing push item response")
        }

        val pushItemResponse = response.pushItemResponse

        if (!pushItemResponse.hasResult()) {
            throw RequestException3("Write failed: Push item response is missing result")
        }

        // details holds the same path, code and source text that goes into the error log, without
        // the log prefix. It is appended to any checkResult message, so each part ends with ", ",
        // as in "path /x, code 5, ".
        val details = StringBuilder()
        if (pushItemResponse.hasFilePath() ||
            pushItemResponse.hasErrorCode() ||
            pushItemResponse.hasErrorSource()
        ) {
            val logDetails = StringBuilder("Device write error details: ")
            if (pushItemResponse.hasFilePath()) {
                val filePath = "path ${pushItemResponse.filePath}, "
                logDetails.append(filePath)
                details.append(filePath)
            }
            if (pushItemResponse.hasErrorCode()) {
                val errorCode = "code ${pushItemResponse.errorCode}, "
                logDetails.append(errorCode)
                details.append(errorCode)
            }
            if (pushItemResponse.hasErrorSource()) {
                val errorSource = "source ${pushItemResponse.errorSource}, "
                logDetails.append(errorSource)
                details.append(errorSource)
            }
            logger.error(logDetails.toString())
        }

        // Provide device specific errors to users
        if (pushItemResponse.result == ItemAccessResult.DATA_TYPE_ERROR && pushItemResponse.hasDataSpecificErrorSource() && pushItemResponse.hasDataSpecificErrorCode()) {
            // A DATA_TYPE_ERROR becomes this more specific exception only if both data-specific
            // fields are present. If either one is missing, the result falls through to
            // checkResult's generic DATA_TYPE_ERROR message.
            throw DeviceSpecificException(pushItemResponse.dataSpecificErrorSource, pushItemResponse.dataSpecificErrorCode, "Write failed: ")
        }

        // Throws for every result except SUCCESS, so the field checks below run only for
        // successful replies.
        checkResult(pushItemResponse.result, "Write", details.toString())

        // A push reply must carry transport, handle and offset. The offset is returned to the
        // caller as the position where the transfer starts.
        if (!pushItemResponse.hasTransport() || !pushItemResponse.hasTransferHandle() || !pushItemResponse.hasOffset()) {
            throw RequestException3("Write failed: Push item response has missing fields")
        }

        var serverCompressionWindow: Int? = null
        if (pushItemResponse.hasCompressionWindow()) {
            serverCompressionWindow = pushItemResponse.compressionWindow
            // A window is accepted only if it lies in 9..15 and compression was requested. A
            // window of 12 sent back without usePullCompression fails just as a window of 20 does.
            if (!isValidCompressionWindow(serverCompressionWindow) || !usePullCompression) {
                throw FileTransferException.compressionFailed("Device has invalid push compression window $serverCompressionWindow")
            }
            logger.info("Device push compression window: $serverCompressionWindow")
        }

        // The transport is returned as its raw enum number, which is the same form
        // toTransportProtocols takes as input.
        return TransferItemResponse(
            pushItemResponse.transferHandle,
            pushItemResponse.transport.number,
            pushItemResponse.offset,
            serverCompressionWindow
        )
    }

    /**
     * Sends a PullItemDataRequest that starts at startFrom. The reply checks mirror writeItemData,
     * but the offset field is not required, and the returned offset is always null.
     */
    @Throws(RequestException::class)
    suspend fun readItemData(
        uuid: UUID,
        priority: Int,
        size: Long?,
        startFrom: Long,
        supportedTransports: Collection<Int>,
        usePushCompression: Boolean
    ): TransferItemResponse {
        val id = ItemReference.newBuilder()
            .setUid(uuid.toProtoUuid())

        // Only the test uid gets a data type and size. Any other uid is sent with the uid alone,
        // and size is then ignored.
        if (uuid == FileTransferManager3.TEST_UUID) {
            // Use the Counter Byte Test special case for this item
            id
                .setDataType(
                    DataType.newBuilder()
                        .setFormat(DataType.Format.SPECIAL_CASE)
                        .setSpecialCase(DataType.SpecialCase.COUNTER_BYTE_TEST)
                        .build()
                )

            // For the test uid, a size of -123 is left unset and a warning is logged, and a null
            // size is logged as an error. In both cases the request is still sent.
            size?.let {
                if (it != -123L) id.setDataSize(it) else // Does not set a dataSize for COUNTER_BYTE_TEST special case
                            logger.warn("Skipped setting the dataSize for COUNTER_BYTE_TEST special case.")
            } ?: logger.error("File size for read request not set.")
        }

        val pir = PullItemDataRequest.newBuilder()
            .setPriority(priority)
            .setItem(id)
            .addAllSupportedTransports(toTransportProtocols(supportedTransports))
            .setOffset(startFrom)

        // This mirrors the push case: the request asks for MAX_COMPRESSION_WINDOW, and a reply
        // window is accepted only when usePushCompression is true.
        if (usePushCompression) {
            pir.requestedCompressionWindow = MAX_COMPRESSION_WINDOW
        }

        val fileAccessService = GDIFileAccess.Service.newBuilder().setPullItemRequest(pir)
        val response = sendServiceRequest(fileAccessService, "Read")

        if (!response.hasPullItemResponse()) {
            throw RequestException3("Read failed: Response is missing pull item response")
        }

        val pullItemResponse = response.pullItemResponse

        if (!pullItemResponse.hasResult()) {
            throw RequestException3("Read failed: Pull item response is missing result")
        }

        val details = StringBuilder()
        if (pullItemResponse.hasFilePath() ||
            pullItemResponse.hasErrorCode() ||
            pullItemResponse.hasErrorSource()
        ) {
            val logDetails = StringBuilder("Device read error details: ")
            if (pullItemResponse.hasFilePath()) {
                val filePath = "path ${pullItemResponse.filePath}, "
                logDetails.append(filePath)
                details.append(filePath)
            }
            if (pullItemResponse.hasErrorCode()) {
                val errorCode = "code ${pullItemResponse.errorCode}, "
                logDetails.append(errorCode)
                details.append(errorCode)
            }
            if (pullItemResponse.hasErrorSource()) {
                val errorSource = "source ${pullItemResponse.errorSource}, "
                logDetails.append(errorSource)
                details.append(errorSource)
            }
            logger.error(logDetails.toString())
        }

        // Provide device specific errors to users
        if (pullItemResponse.result == ItemAccessResult.DATA_TYPE_ERROR && pullItemResponse.hasDataSpecificErrorSource() && pullItemResponse.hasDataSpecificErrorCode()) {
            throw DeviceSpecificException(pullItemResponse.dataSpecificErrorSource, pullItemResponse.dataSpecificErrorCode, "Read failed: ")
        }

        // Runs after the device-specific check, so a DATA_TYPE_ERROR that carries both
        // data-specific fields never reaches checkResult.
        checkResult(pullItemResponse.result, "Read", details.toString())

        // When both fields are missing, only "transport" is named in the message, because
        // transport is checked first.
        if (!pullItemResponse.hasTransport() || !pullItemResponse.hasTransferHandle()) {
            val missingField = if (!pullItemResponse.hasTransport()) "transport" else "handle"
            throw RequestException3("Read failed: Pull item response missing $missingField")
        }

        var serverCompressionWindow: Int? = null
        if (pullItemResponse.hasCompressionWindow()) {
            serverCompressionWindow = pullItemResponse.compressionWindow
            if (!isValidCompressionWindow(serverCompressionWindow) || !usePushCompression) {
                throw FileTransferException.compressionFailed("Device has invalid pull compression window $serverCompressionWindow")
            }
            logger.info("Device pull compression window: $serverCompressionWindow")
        }
        // The offset is null because a pull reply's offset is neither checked nor read here.
        return TransferItemResponse(
            pullItemResponse.transferHandle,
            pullItemResponse.transport.number,
            null,
            serverCompressionWindow
        )
    }

    /**
     * Sets the given flags and clears none. clearFlags below is the reverse, and both share
     * modifyFlags.
     */
    @Throws(RequestException::class)
    suspend fun setFlags(uuid: UUID, flags: Collection<UUID>) {
        modifyFlags(uuid, flags, emptySet())
    }

    @Throws(RequestException::class)
    suspend fun clearFlags(uuid: UUID, flags: Collection<UUID>) {
        modifyFlags(uuid, emptySet(), flags)
    }

    @Throws(RequestException::class)
    private suspend fun modifyFlags(uid: UUID, setFlags: Collection<UUID>, clearFlags: Collection<UUID>) {
        // With nothing to set or clear, no request is sent and the call returns normally rather
        // than throwing.
        if (setFlags.isEmpty() && clearFlags.isEmpty()) {
            logger.warn("Skipping modify request. No flags were provided")
            return
        }

        val builder = GDIFileAccess.ModifyFlagsRequest.newBuilder()
            .setUid(uid.toProtoUuid())

        // Duplicate UUIDs in either collection are added as many times as they appear, since the
        // lists are built with no de-duplication.
        setFlags.forEach { builder.addSetFlags(it.toProtoUuid()) }
        clearFlags.forEach { builder.addClearFlags(it.toProtoUuid()) }

        val serviceBuilder = GDIFileAccess.Service.newBuilder().setModifyFlagsRequest(builder)
        val responseService = sendServiceRequest(serviceBuilder, "Modify files")

        if (!responseService.hasModifyFlagsResponse()) {
            throw RequestException3("Modify flags failed: Response is missing modify flags response")
        }

        val modifyFlagsResponse = responseService.modifyFlagsResponse

        if (!modifyFlagsResponse.hasStatus()) {
            throw RequestException3("Modify flags failed: Response is missing modify flags status")
        }

        when (modifyFlagsResponse.status) {
            ModifyFlagsResponse.Status.FAIL_ITEM_NOT_PROVIDED ->
                throw RequestException3("Modify flags failed: No uid was provided")
            ModifyFlagsResponse.Status.FAIL_ITEM_NOT_FOUND ->
                throw RequestException3("Modify flags failed: Item not found")
            ModifyFlagsResponse.Status.FAIL_FLAGS_NOT_PROVIDED ->
                throw RequestException3("Modify flags failed: no flags provided")
            ModifyFlagsResponse.Status.FAIL_MAX_FLAGS_REACHED ->
                throw RequestException3("Modify flags failed: Maximum flag count has been reached")
            // The source and code go into the message only when both fields are present. If either
            // is missing, the caller gets the bare message with no log line.
            ModifyFlagsResponse.Status.FAIL_OTHER -> {
                if (modifyFlagsResponse.hasErrorCode() && modifyFlagsResponse.hasErrorSource()) {
                    val errorSource = modifyFlagsResponse.errorSource
                    val errorCode = modifyFlagsResponse.errorCode
                    val errorMessage = "Modify flags failed: source=$errorSource, code=$errorCode"
                    logger.error(errorMessage)
                    throw RequestException3(errorMessage)
                } else {
                    throw RequestException3("Modify flags failed")
                }
            }
            ModifyFlagsResponse.Status.SUCCESS -> {}
            null -> throw RequestException3("Modify flags failed: Null status")
        }
    }

    /**
     * Collects items across as many pages as the device returns. Every ItemListException carries
     * the items gathered up to the point of failure, so callers can still use the earlier pages.
     */
    @Throws(ItemListException::class)
    suspend fun listItems(request: FilterOptions?): ListResult {
        val items = mutableListOf<FileInfo>()
        // This one map is passed to toFileItem for every item on every page, so anything it
        // records while handling one page is still there for the later pages.
        val flagTypesToRequestByType = linkedMapOf<Int?, String?>()

        var sessionId: Int? = null
        var nextTransactionId: Int? = null

        // The first request carries the caller's filters. Each later request carries only the
        // sessionId from the previous reply, and the loop ends when a reply has no session id.
        do {
            val listRequest = GDIFileAccess.ItemListRequest.newBuilder()
            if (sessionId != null) {
                listRequest.sessionId = sessionId
            } else {
                // transactionId is narrowed with toInt(), so the value sent is only the low 32
                // bits of the caller's number.
                request?.transactionId?.let { listRequest.transactionId = it.toInt() }
                request?.excludedFlags?.forEach { (listRequest.addExcludeAllFlags(it.toProtoUuid())) }
                request?.requestedFlags?.forEach { (listRequest.addGetFlags(it.toProtoUuid())) }
                request?.dataTypes?.forEach { listRequest.addIncludedDataTypes(it.toDataTypeBuilder()) }
            }

            val fileAccessService = GDIFileAccess.Service.newBuilder().setItemListRequest(listRequest)
            // Unlike sendServiceRequest, only the send below is inside the try block, so it alone
            // is wrapped into ItemListException.
            val requestMessage = createSmart(fileAccessService)
            val responseMessage = try {
                messenger.sendRequest(requestMessage)
            } catch (ex: Exception) {
                throw ItemListException(items, "Failed to send item list request", ex)
            }

            val responseService = getService(responseMessage) ?: throw ItemListException(items, "Item list response missing file access service")
            if (!responseService.hasItemListResponse()) {
                throw ItemListException(items, "Missing item list response")
            }
            val itemListResponse = responseService.itemListResponse

            if (!itemListResponse.hasStatus()) {
                throw ItemListException(items, "Missing item list status")
            }
            if (itemListResponse.status != ItemListResponse.Status.SUCCESS) {
                val errorCode = if (itemListResponse.hasErrorCode()) itemListResponse.errorCode else null
                if (itemListResponse.hasMalformedDataType()) {
                    logger.error("Invalid dataType in itemList filter: " + itemListResponse.malformedDataType.toString())
                }
                throw ItemListException(items, "Item list request failed: status=${itemListResponse.status}, errorCode=$errorCode", status = itemListResponse.status)
            }
            // Items for which toFileItem returns null are skipped, and the rest of the page is
            // still added.
            itemListResponse.itemsList.forEach { items += it.toFileItem(flagTypesToRequestByType, request?.requestedFlags) ?: return@forEach }
            sessionId = if (itemListResponse.hasSessionId()) itemListResponse.sessionId else null
            // It is overwritten on each page, so only the last page's value counts. If the last
            // page has no next transaction id, the call fails even after every page was read.
            nextTransactionId = if (itemListResponse.hasNextTransactionId()) itemListResponse.nextTransactionId else null
        } while (sessionId != null)

        val transactionId = nextTransactionId ?: throw ItemListException(items, "Transaction ID missing from item list response")

        // Items are sorted across all pages by creationId. sortedWith is stable, so items with
        // equal ids stay in the order they were received.
        return ListResult(
            files = items.sortedWith(ItemOrderComparator()),
            token = transactionId
        )
    }

    class ItemOrderComparator : Comparator<FileInfo> {
        override fun compare(a: FileInfo, b: FileInfo): Int {
            // compareValues puts a null below any non-null value, so any items without a
            // creationId come first.
            return compareValues(a.creationId, b.creationId)
        }
    }

    /**
     * This is the single send path for every call except listItems. Every failure comes out as
     * RequestException3 with the service name first, as in "Delete item failed: ...".
     */
    @Throws(RequestException::class)
    private suspend fun sendServiceRequest(
        request: GDIFileAccess.Service.Builder,
        service: String
    ): GDIFileAccess.Service {
        // Building the message and sending it share one try block, so a failure in either one
        // becomes a RequestException3 that keeps the cause.
        val responseMessage = try {
            val requestMessage = createSmart(request)
            messenger.sendRequest(requestMessage)
        } catch (ex: Exception) {
            throw RequestException3("$service failed: Failed to send proto request: ${ex.message}", ex)
        }
        // getService returns null when the reply does not hold a file-access Service. That case
        // becomes its own RequestException3 rather than a null return.
        return getService(responseMessage) ?: throw RequestException3("$service failed: Response is missing file access service")
    }

    /**
     * Builds each message as action + " failed: " + reason + details. For example, NO_SPACE with
     * action "Read" gives "Read failed: Not enough space on device path /x, ". Every exception
     * carries the result so callers can branch on it.
     */
    @Throws(RequestException::class)
    fun checkResult(result: ItemAccessResult, action: String, details: String) {
        when (result) {
            ItemAccessResult.SUCCESS -> {
                return
            }
            ItemAccessResult.ITEM_TYPE_NOT_SUPPORTED -> {
                throw ItemAccessException(result, "$action failed: Data type is not supported $details")
            }
            ItemAccessResult.NO_SUPPORTED_TRANSPORT -> {
                throw ItemAccessException(result, "$action failed: No supported transports in common $details")
            }
            ItemAccessResult.NO_AVAILABLE_RESOURCES -> {
                throw ItemAccessException(result, "$action failed: Insufficient resources on device $details")
            }
            ItemAccessResult.INVALID_PARAMS -> {
                throw ItemAccessException(result, "$action failed: Device failed to process params $details")
            }
            ItemAccessResult.INTERNAL_ERROR -> {
                throw ItemAccessException(result, "$action failed: Device internal error $details")
            }
            ItemAccessResult.INVALID_OFFSET -> {
                throw ItemAccessException(result, "$action failed: Provided offset is invalid $details")
            }
            ItemAccessResult.AMBIGUOUS_DATA_TYPE -> {
                throw ItemAccessException(result, "$action failed: Ambiguous data type. Likely missing dataType gdxml_file_identifier $details")
            }
            ItemAccessResult.UNKNOWN_ITEM -> {
                throw ItemAccessException(result, "$action failed: Provided id doesn't exist $details")
            }
            ItemAccessResult.NO_SPACE -> {
                throw ItemAccessException(result, "$action failed: Not enough space on device $details")
            }
            // This message is reached only when the caller has not already turned DATA_TYPE_ERROR
            // into a DeviceSpecificException because both data-specific fields were present.
            ItemAccessResult.DATA_TYPE_ERROR -> {
                throw ItemAccessException(result, "$action failed: Data type error without data type error details $details")
            }
            ItemAccessResult.CONFLICTING_PUSH_REQUEST -> {
                throw ItemAccessException(result, "$action failed: Another app running push with different priority $details")
            }
            else -> {
                // Covers any result value not listed above, including enum values added later.
                throw ItemAccessException(result, "$action failed: Unknown device internal error $details")
            }
        }
    }

    /**
     * Converts raw numbers with forNumber, which returns null when a number has no
     * TransportProtocol constant. Such numbers are logged and dropped, so the list sent can be
     * shorter than the input, or even empty.
     */
    private fun toTransportProtocols(supportedTransports: Collection<Int>): Collection<GDIFileAccess.TransportProtocol> {
        val protocols = mutableListOf<GDIFileAccess.TransportProtocol>()
        supportedTransports.forEach { raw ->
            val protocol = GDIFileAccess.TransportProtocol.forNumber(raw)
            if (protocol == null) {
                logger.error("Invalid transport protocol: $raw")
            }
            protocol?.let { protocols.add(it) }
        }
        return protocols
    }
}
