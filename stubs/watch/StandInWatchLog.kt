package com.garmin.health

import com.garmin.proto.generated.GDIDataTransferProto.DataTransferService
import com.garmin.proto.generated.GDIDataTransferProto.DataUploadRequest
import com.garmin.proto.generated.GDIDataTransferProto.DataUploadResponse
import com.garmin.proto.generated.GDIDataTransferProto.InitiateDataUploadRequest
import com.garmin.proto.generated.GDIDataTransferProto.InitiateDataUploadResponse
import com.garmin.proto.generated.GDIHSAData.HSADataTransferItem
import com.garmin.proto.generated.GDIHSAData.HSAFeatures
import com.garmin.proto.generated.GDIHSAData.HSAFeaturesRequest
import com.garmin.proto.generated.GDIHSAData.HSAFeaturesResponse
import com.garmin.proto.generated.GDIHSAData.HSAFileXferNotification
import com.garmin.proto.generated.GDIHSAData.HSAFileXferRequest
import com.garmin.proto.generated.GDIHSAData.HSAFitLogCapabilitiesRequest
import com.garmin.proto.generated.GDIHSAData.HSAFitLogCapabilitiesResponse
import com.garmin.proto.generated.GDIHSAData.HSAFitLogConfig.SourceType
import com.garmin.proto.generated.GDIHSAData.HSAFitLogConfigRequest
import com.garmin.proto.generated.GDIHSAData.HSAFitLogConfigResponse
import com.garmin.proto.datatransfer.GDIDataTransferUtil
import com.garmin.health.customlog.WristStatus
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import java.io.File
import java.time.Instant
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import stubs.watch.StandInWatch

/**
 * The stand-in watch's logged data and its transfer to the phone (stubs/watch, beside
 * StandInWatch): a device, not rebuilt, written from the phone side's code. It is in the SDK's
 * package to write its logging files with the SDK's own FIT message profiles and FitEncoder.
 *
 * What it is given ([log]) it keeps, for the types whose logging is on, as FIT logging files
 * (file type 48, HSA data); the phone's logging support needs the host-initiated sync requests
 * (capability 0) of the watch's configuration. It answers the phone's protobuf requests (5043) as the SDK's setup, its
 * logging configuration and its logging sync ask them: the HSA features (custom data logging), the
 * logged types, logging on or off per type, the list of files not yet synced, and each file's
 * upload in chunks the phone acknowledges. A file is synced once the phone has acknowledged all of
 * it; a file whose upload fails (a chunk refused, or the link dropped) stays for the next sync.
 */
class StandInWatchLog(private val watch: StandInWatch) {
    /** A logging file and whether the phone has all of it. */
    class LogFile(val id: Int, val bytes: ByteArray) {
        @Volatile var synced = false
    }

    /** The types the watch logs, as the phone's logging configuration names them. */
    val logging: MutableSet<SourceType> = Collections.synchronizedSet(mutableSetOf())

    /** Its logging files, oldest first. */
    val files: MutableList<LogFile> = Collections.synchronizedList(mutableListOf())

    /** The bytes it uploads before it leaves the phone's range (the link drops mid-download). */
    @Volatile var leaveRangeAfter = Long.MAX_VALUE

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    init {
        SmartMessageMapper.registerExtensions(watch.extensions)
        watch.answerProtobuf { smart ->
            when (val request = SmartMessageMapper.extractMessage(smart)) {
                is HSAFeaturesRequest -> answer(HSAFeaturesResponse.newBuilder().setFeaturesBf(HSAFeatures.CUSTOM_DATA_LOGGING_VALUE))
                is HSAFitLogCapabilitiesRequest -> answer(HSAFitLogCapabilitiesResponse.newBuilder().setCapabilitiesBf(CAPABILITIES))
                is HSAFitLogConfigRequest -> {
                    if (request.config.state) logging += request.config.source else logging -= request.config.source
                    answer(HSAFitLogConfigResponse.newBuilder().setStatus(HSAFitLogConfigResponse.ResponseStatus.OK).setConfig(request.config))
                }
                is HSAFileXferRequest -> answer(directory(request.requestType))
                is InitiateDataUploadRequest -> {
                    val file = files.firstOrNull { it.id == request.id && !it.synced }
                    file?.let { scope.launch { upload(it) } }
                    answer(InitiateDataUploadResponse.newBuilder().setStatus(
                        if (file != null) InitiateDataUploadResponse.Status.OK else InitiateDataUploadResponse.Status.ERROR))
                }
                else -> null
            }
        }
    }

    private fun answer(builder: MessageLite.Builder) = SmartMessageMapper.toSmart(builder)

    /** The files not yet synced, up to the phone's batch of 15; logging files are custom data. */
    private fun directory(type: HSAFileXferRequest.RequestType): HSAFileXferNotification.Builder {
        val pending = if (type == HSAFileXferRequest.RequestType.CUSTOM) files.filter { !it.synced } else emptyList()
        return HSAFileXferNotification.newBuilder()
            .addAllFileXferList(pending.take(LoggingDownloader.BATCH_SIZE).map { HSADataTransferItem.newBuilder().setId(it.id).setSize(it.bytes.size).build() })
            .setTotalFileCount(pending.size)
            .setTotalFileSize(pending.sumOf { it.bytes.size })
    }

    /** Sends the file in chunks, each once the phone acknowledged the one before. */
    private suspend fun upload(file: LogFile) {
        var offset = 0
        try {
            while (offset < file.bytes.size) {
                if (offset >= leaveRangeAfter) {
                    watch.goOutOfRange()
                    return
                }
                val chunk = file.bytes.copyOfRange(offset, minOf(offset + CHUNK, file.bytes.size))
                val reply = watch.sendProtobuf(GDIDataTransferUtil.createSmart(DataTransferService.newBuilder().setDataUploadRequest(
                    DataUploadRequest.newBuilder().setId(file.id).setOffset(offset).setPayload(ByteString.copyFrom(chunk)))))
                if (GDIDataTransferUtil.getService(reply)?.dataUploadResponse?.status != DataUploadResponse.Status.SUCCESS) return
                offset += chunk.size
            }
            file.synced = true
        } catch (e: Exception) {
            // the link ended: the file stays for the next sync
        }
    }

    /**
     * Logs a time range of whole minutes from [start]: each minute its steps, stress score, SpO2
     * and respiration rate, and beats [beatMs] apart. It writes one logging file of the types
     * whose logging is on.
     */
    fun log(start: Instant, minutes: Int, steps: Int, stress: Int, spo2: Int, respiration: Float, beatMs: Int) {
        val t0 = start.epochSecond - GarminTime2.GARMIN_EPOCH_MILLIS / 1000
        val on = synchronized(logging) { logging.toSet() }
        fun mesg(profile: Message2, time: Long, vararg fields: Pair<Int, List<Number>>) = MessageRegistry.createMessage(profile.num).apply {
            setFieldValue(253, 0, time, FieldDefinition.MAIN_FIELD)
            fields.forEach { (field, values) -> values.forEachIndexed { i, v -> setFieldValue(field, i, v, FieldDefinition.MAIN_FIELD) } }
        }
        val messages = mutableListOf<Message2>(ErrorEvent().apply {
            setType(DeviceTypeCode.HSA_DATA)
            setFieldValue(ErrorEvent.TIME_CREATED, 0, t0, FieldDefinition.MAIN_FIELD)
        })
        if (SourceType.STEPS in on) {
            // the day's total at the start, then the total at the end of each minute
            messages += mesg(StepLogMesg.PROFILE, t0, StepLogMesg.INTERVAL to listOf(0xFFF0 - 1), StepLogMesg.STEPS to listOf(0L))
            messages += mesg(StepLogMesg.PROFILE, t0 + 60, StepLogMesg.INTERVAL to listOf(60),
                StepLogMesg.STEPS to (1..minutes).map { it.toLong() * steps })
        }
        if (SourceType.STRESS in on) {
            messages += mesg(StressMesg.PROFILE, t0, StressMesg.INTERVAL to listOf(60), StressMesg.STRESS to List(minutes) { stress })
        }
        if (SourceType.SPO2 in on) {
            messages += mesg(Spo2Mesg.PROFILE, t0, Spo2Mesg.INTERVAL to listOf(60), Spo2Mesg.PULSE_OX to List(minutes) { spo2 })
        }
        if (SourceType.RESPIRATION in on) {
            for (minute in 0 until minutes) {
                messages += RespirationRateMessage().apply {
                    setTimestamp(GarminTime2(t0 + 60L * minute))
                    setRespirationRate(respiration)
                }
            }
        }
        if (SourceType.HRV in on) {
            for (minute in 0 until minutes) {
                // the minute's first beat one interval after its start, each later one an interval on
                messages += mesg(BbiMessage.PROFILE, t0 + 60L * minute, BbiMessage.TIME_OFFSET to listOf(beatMs),
                    BbiMessage.BBI to List(60_000 / beatMs) { beatMs }, BbiMessage.TIME_DELTA to List(60_000 / beatMs) { beatMs })
            }
        }
        // the watch on the wrist at the end of the range, which ends the file's data
        messages += HsaEvent().apply {
            setTimestamp(GarminTime2(t0 + 60L * minutes))
            setEventId(WristStatus.ON_WRIST.eventNumber.toShort())
        }
        val file = File.createTempFile("log", ".fit")
        FitEncoder(file, InvalidValues.ProtocolVersion.V1_0).apply { messages.forEach(::write) }.close()
        files += LogFile(files.size + 1, file.readBytes())
        file.delete()
    }

    private companion object {
        /** steps, stress, SpO2, respiration and heart rate variability, as the phone reads the bits */
        const val CAPABILITIES = 128 or 256 or 64 or 32 or 1
        const val CHUNK = 256
    }
}
