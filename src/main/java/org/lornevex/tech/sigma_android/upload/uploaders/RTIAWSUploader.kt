/*
 * Uploads a participant's stored sensor readings to an HTTP endpoint. The base URL, path, key and
 * chunk size come from the uploader row named by UploadType.RTIAWS, and the study is loaded at
 * construction. upload returns a flow that builds one RTIAWSMetadata of phone and app details,
 * then, for each sensor, pages through readings newer than that sensor's upload cursor, turns each
 * page into JSON with transformDataForUpload and posts it with _sendStream. The UploadInfo row for
 * each participant, sensor and uploader name is the shared cursor: it advances only after a
 * successful post, so a later run resumes after the last success.
 */
package org.lornevex.tech.sigma_android.upload.uploaders

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.closeQuietly
import org.lornevex.tech.sigma_android.R
import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.lornevex.tech.sigma_android.persistence.models.AvgHRReading
import org.lornevex.tech.sigma_android.persistence.models.BBIReading
import org.lornevex.tech.sigma_android.persistence.models.BatteryReading
import org.lornevex.tech.sigma_android.persistence.models.GPSReading
import org.lornevex.tech.sigma_android.persistence.models.Reading
import org.lornevex.tech.sigma_android.persistence.models.ReadingType
import org.lornevex.tech.sigma_android.persistence.models.RespReading
import org.lornevex.tech.sigma_android.persistence.models.Spo2Reading
import org.lornevex.tech.sigma_android.persistence.models.StepReading
import org.lornevex.tech.sigma_android.persistence.models.StressReading
import org.lornevex.tech.sigma_android.persistence.models.Study
import org.lornevex.tech.sigma_android.persistence.models.UploadInfo
import timber.log.Timber
import java.text.DecimalFormat
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.TimeZone

/**
 * Every lateinit field is set in init and nowhere else, so any instance that finishes construction
 * has all of them assigned.
 */
class RTIAWSUploader(private val context: Context) : Uploader(context) {
    /**
     * Readings per request; init replaces this default with readingsPerUpload. It is used as a
     * divisor, so a value of 0 would throw inside the per-sensor catch.
     */
    private var limitSize = 5000
    /**
     * One client is reused for every post made by this instance.
     */
    private var client = OkHttpClient()
    private lateinit var baseUrl: String
    private lateinit var dataEndpoint: String
    private lateinit var key: String
    private lateinit var study: Study
    private lateinit var studyId: String

    /**
     * Does database reads at construction, so the constructing thread must permit them. A missing
     * uploader row throws the explicit Exception, and a null baseURL, dataEndpoint, key or study
     * throws from !!. In every case the error is rethrown and no instance is created.
     */
    init {
        try {
            val uploader =
                AppDatabase.getInstance(context).uploaderDao()
                    .getUploaderByName(uploaderName = UploadType.RTIAWS.value) ?: throw Exception("Missing uploader details")
            baseUrl = uploader.baseURL!!
            dataEndpoint = uploader.dataEndpoint!!
            key = uploader.key!!
            limitSize = uploader.readingsPerUpload
            study = AppDatabase.getInstance(context).studyDao().getStudy()!!
            studyId = study.studyId
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * The flow is cold, so this whole body runs again on each collection. Emissions come in order:
     * START, then UPLOAD states per sensor or chunk, then one COMPLETE from either the normal end
     * or the outer catch.
     */
    override fun upload(participantId: String): Flow<UploaderState> = flow {

        try {
            Timber.d("Start Acme AWS upload sequence")

            // emit Start
            emit(UploaderState(step = UploadStep.START, uploadType = UploadType.RTIAWS, uploadStatus = "Acme AWS uploading"))

            // get all sensors for the participant
            val sensors = AppDatabase.getInstance(context).sensorDao().getSensorsForParticipant(participantId)

            // One metadata object is shared by every sensor and chunk. Device and app fields are
            // set once, wearable fields are overwritten per sensor and range fields per chunk. Its
            // state at each call to transformDataForUpload is what that request carries.
            val uploadData = RTIAWSMetadata()

            // device related vars
            uploadData.syncDeviceType = if (context.resources.getBoolean(R.bool.isTablet)) "tablet" else "phone"

            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            val avail = memoryInfo.availMem
            val total = memoryInfo.totalMem
            // Divisor from bytes to GiB: 4,294,967,296 bytes gives 4.0.
            val bytesToGigabytes = 1024.0 * 1024.0 * 1024.0
            val memoryAvailable = avail / bytesToGigabytes
            val memoryTotal = total / bytesToGigabytes
            // Totals are block size times block count; available space uses availableBlocksLong,
            // the blocks usable by the app.
            val externalStorageStats = StatFs(Environment.getExternalStorageDirectory().path)
            val externalStorageAvailable =
                (externalStorageStats.blockSizeLong * externalStorageStats.availableBlocksLong) / bytesToGigabytes
            val externalStorageTotal =
                (externalStorageStats.blockSizeLong * externalStorageStats.blockCountLong) / bytesToGigabytes
            val internalStorageStats = StatFs(Environment.getDataDirectory().path)
            val internalStorageAvailable =
                (internalStorageStats.blockSizeLong * internalStorageStats.availableBlocksLong) / bytesToGigabytes
            val internalStorageTotal =
                (internalStorageStats.blockSizeLong * internalStorageStats.blockCountLong) / bytesToGigabytes
            // Formats up to two decimals with no trailing zeros, using the default locale's
            // separator: 3.456 becomes "3.46" and 4.0 becomes "4".
            val decimalFormat = DecimalFormat("#.##")

            uploadData.memoryAvailableGB = decimalFormat.format(memoryAvailable)
            uploadData.memoryTotalGB = decimalFormat.format(memoryTotal)
            uploadData.externalStorageAvailableGB = decimalFormat.format(externalStorageAvailable)
            uploadData.externalStorageTotalGB = decimalFormat.format(externalStorageTotal)
            uploadData.internalStorageAvailableGB = decimalFormat.format(internalStorageAvailable)
            uploadData.internalStorageTotalGB = decimalFormat.format(internalStorageTotal)

            uploadData.syncDeviceManufacturer = Build.MANUFACTURER
            uploadData.syncDeviceModel = Build.MODEL
            uploadData.syncDeviceOS = "Android"
            uploadData.syncDeviceOSVersion = "${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"
            // rawOffset is in milliseconds and leaves out daylight saving. A zone at UTC-5 gives
            // -18,000,000 / 60000 = -300 minutes.
            uploadData.syncDeviceTimezoneOffset = TimeZone.getDefault().rawOffset / 60000
            uploadData.syncIsMultiSensor = study.isMultiSensor
            uploadData.syncMethod = "BLE"

            // app related vars
            uploadData.appVersion = "1.0.15 (26)"
            uploadData.appStudyId = studyId
            uploadData.appStudyPIN = study.studyPIN
            uploadData.participantId = participantId

            // Each sensor has its own try, so an exception for one sensor is logged and the loop
            // moves on to the next.
            for (s in sensors) {
                try {
                    val sensorId = s.sensorId!!
                    uploadData.wearableDeviceManufacturer = s.make
                    uploadData.wearableDeviceModel = s.model!!
                    uploadData.wearableDeviceFirmwareVersion = s.firmwareVersion!!
                    uploadData.wearableDeviceMACAddress = s.uuid!!
                    // sensorId is a string here; toLong throws for a non-numeric id, which ends
                    // this sensor in its catch.
                    uploadData.wearableDeviceDeviceId = sensorId.toLong()

                    // The cursor row is keyed by participant, sensor and this uploader's name. The
                    // first run for a pair inserts a fresh row built with zeros and an empty
                    // string.
                    var uploadInfo =
                        AppDatabase.getInstance(context).uploadInfoDao()
                            .getUploadInfoByParticipantSensorAndName(
                                participantId,
                                sensorId,
                                UploadType.RTIAWS.value
                            )
                    if (uploadInfo == null) {
                        uploadInfo = UploadInfo(participantId, UploadType.RTIAWS.value, sensorId, 0, 0, "")
                        AppDatabase.getInstance(context).uploadInfoDao().insertUploadInfo(uploadInfo)
                    }
                    Timber.d("last uploaded reading id: ${uploadInfo.readingIdLastUploaded}")
                    // Counts only readings after the stored id, so rows already uploaded are left
                    // out.
                    var totalRecordsToUpload =
                        AppDatabase.getInstance(context).readingDao()
                            .getReadingsCountForSensorAfterId(
                                sensorId,
                                uploadInfo.readingIdLastUploaded
                            )
                    if (totalRecordsToUpload == 0) {
                        Timber.d("about to complete with no data")
                        emit(
                            UploaderState(
                                step = UploadStep.UPLOAD,
                                uploadType = UploadType.RTIAWS,
                                uploadStatus = "sensor has no data to upload"
                            )
                        )
                        continue
                    }
                    // Ceiling division: 12,001 records with limitSize 5000 gives 2 full chunks
                    // plus a remainder of 2,001, so 3 chunks.
                    var numberOfChunks = totalRecordsToUpload / limitSize
                    if ((totalRecordsToUpload % limitSize) > 0) {
                        numberOfChunks++
                    }
                    Timber.d("Number of chunks: $numberOfChunks total number of records to upload: $totalRecordsToUpload")
                    (0 until numberOfChunks).forEach { i ->
                        val readings = AppDatabase.getInstance(context).readingDao()
                            .getReadingsForSensorWithLimitAfterId(
                                sensorId,
                                limitSize,
                                uploadInfo.readingIdLastUploaded
                            )
                        // Each chunk re-queries the next limitSize readings after the current
                        // cursor rather than using i as an offset, so paging relies on the cursor
                        // advancing. After a failed post the cursor stays put, and the next
                        // iteration fetches the same readings again. The range fields take the
                        // first and last rows as the query returns them. An empty result makes
                        // readings[0] throw into the sensor's catch.
                        uploadData.readingFirstId = readings[0].readingId!!
                        uploadData.readingFirstTimeUTC = readings[0].time!!
                        uploadData.readingLastId = readings.last().readingId!!
                        uploadData.readingLastTimeUTC = readings.last().time!!
                        // Upload time is stamped per chunk, as epoch milliseconds in UTC.
                        uploadData.uploadTimeUTC = OffsetDateTime.now(ZoneOffset.UTC).toInstant().toEpochMilli()
                        val strData = transformDataForUpload(readings, uploadData)
                        Timber.d("enter group for chunk: $i first Id | timestamp ${readings[0].readingId} ${readings[0].time} last Id | timestamp ${readings.last().readingId} ${readings.last().time}")
                        val uploadResult = _sendStream(
                            strData, participantId, sensorId
                        )
                        // Only a 2xx response advances the cursor; other codes still fall through
                        // to logging and the progress emission.
                        if (uploadResult.wasSuccessful) {
                            // only update on success
                            readings.forEach { r ->
                                if (r.readingId!! > uploadInfo.readingIdLastUploaded) {
                                    uploadInfo.readingIdLastUploaded = r.readingId!!
                                }
                                // timeLastUploaded!! throws if the stored time is null, which ends
                                // this sensor in its catch.
                                if (r.time!! > uploadInfo.timeLastUploaded!!) {
                                    uploadInfo.timeLastUploaded = r.time!!
                                }
                            }
                            Timber.d("Updating upload info with id: ${uploadInfo.readingIdLastUploaded} and time: ${uploadInfo.timeLastUploaded}")
                            // Saving after each successful chunk means a later run resumes after
                            // the last saved chunk rather than starting the sensor over.
                            AppDatabase.getInstance(context).uploadInfoDao().updateUploadInfo(uploadInfo)
                        }
                        Timber.d("Upload results:" +
                                "wasSuccessful - ${uploadResult.wasSuccessful}, " +
                                "code - ${uploadResult.code}, " +
                                "message - ${uploadResult.message}, " +
                                "body - ${uploadResult.body}, " +
                                "lastSuccessfulReadingId: ${uploadInfo.readingIdLastUploaded}")
                        // Progress is emitted after every chunk whatever its outcome, with
                        // currentChunk counted from 1.
                        emit(
                            UploaderState(
                                step = UploadStep.UPLOAD,
                                uploadType = UploadType.TWOSIX,
                                uploadStatus = "Uploading sensor data",
                                totalChunks = numberOfChunks,
                                currentChunk = i+1
                            )
                        )
                    }
                } catch (e: java.lang.Exception) {
                    Timber.e(
                        "Caught exception in sensor loop for " +
                                "${s.sensorId} - ${e.message ?: ""}"
                    )
                    Timber.e(e.stackTraceToString())
                }
            }
            // Reached even when some sensors failed, since their exceptions were caught inside the
            // loop.
            emit(UploaderState(step = UploadStep.COMPLETE, uploadType = UploadType.RTIAWS, uploadStatus = "Acme AWS data finished uploading"))

            Timber.d("about to complete with true")

        } catch (e: Exception) {
            // Handles failures outside the sensor loop, such as the sensor query or the storage
            // stats. They are reported as a COMPLETE state instead of failing the flow, and a null
            // message is replaced with fixed text.
            if (e.message == null) {
                Timber.e("Exception uploading to ${UploadType.RTIAWS.value} with no message")
                Timber.e(e.stackTraceToString())
                emit(
                    UploaderState(
                        step = UploadStep.COMPLETE,
                        uploadType = UploadType.RTIAWS,
                        uploadStatus = "Exception uploading to ${UploadType.RTIAWS.value} with no message"
                    )
                )
            } else {
                Timber.e(e.message)
                emit(
                    UploaderState(
                        step = UploadStep.COMPLETE,
                        uploadType = UploadType.RTIAWS,
                        uploadStatus = e.message!!
                    )
                )
            }

        }
    }

    /**
     * Sorts a chunk of readings into per-type lists by their type string. Each stored JSON value
     * is parsed with Gson into its model, keeping one number as a string, or every location field
     * for GPS. Readings of any other type are skipped without logging. The lists are wrapped with
     * the metadata in a payload and serialized with Gson.
     */
    private fun transformDataForUpload(
        readings: List<Reading>,
        metadata: RTIAWSMetadata
    ): String {
        try {
            val battery = arrayListOf<IntReading>()
            val bbi = arrayListOf<IntReading>()
            val resp = arrayListOf<IntReading>()
            val spo2 = arrayListOf<IntReading>()
            val step = arrayListOf<IntReading>()
            val stress = arrayListOf<IntReading>()
            val hr15 = arrayListOf<IntReading>()
            val hr60 = arrayListOf<IntReading>()
            val gps = arrayListOf<LocationReading>()

            val data = RTIAWSUploadData(
                metadata,
                battery,
                bbi,
                step,
                spo2,
                resp,
                hr15,
                hr60,
                stress,
                gps
            )

            for (reading in readings) {
                val readingType = reading.type
                if (readingType == ReadingType.BATTERY.value) {
                    // A null reading.time throws from !!, and a value Gson cannot parse into the
                    // model throws too. Both are logged and rethrown to upload, which ends the
                    // current sensor.
                    val tReading = Gson().fromJson(reading.value, BatteryReading::class.java)
                    data.battery.add(IntReading(reading.time!!, tReading.reading.toString()))
                } else if (readingType == ReadingType.BBI.value) {
                    val tReading = Gson().fromJson(reading.value, BBIReading::class.java)
                    data.bbi.add(IntReading(reading.time!!, tReading.bbi.toString()))
                } else if (readingType == ReadingType.GPS.value) {
                    val tReading = Gson().fromJson(reading.value, GPSReading::class.java)
                    data.gps.add(
                        LocationReading(
                            reading.time!!,
                            tReading.latitude,
                            tReading.longitude,
                            tReading.altitude,
                            tReading.accuracy,
                            tReading.heading,
                            tReading.speed,
                            tReading.speedAccuracy
                        )
                    )
                } else if (readingType == ReadingType.RESP.value) {
                    val tReading = Gson().fromJson(reading.value, RespReading::class.java)
                    data.resp.add(IntReading(reading.time!!, tReading.bpm.toString()))
                } else if (readingType == ReadingType.SPO2.value) {
                    val tReading = Gson().fromJson(reading.value, Spo2Reading::class.java)
                    data.spo2.add(IntReading(reading.time!!, tReading.reading.toString()))
                } else if (readingType == ReadingType.STEP.value) {
                    val tReading = Gson().fromJson(reading.value, StepReading::class.java)
                    data.step.add(IntReading(reading.time!!, tReading.count.toString()))
                } else if (readingType == ReadingType.STRESS.value) {
                    val tReading = Gson().fromJson(reading.value, StressReading::class.java)
                    data.stress.add(IntReading(reading.time!!, tReading.score.toString()))
                } else if (readingType == ReadingType.HR15.value) {
                    // HR15 and HR60 share the AvgHRReading model and differ only in which list
                    // they join.
                    val tReading = Gson().fromJson(reading.value, AvgHRReading::class.java)
                    data.hr15.add(IntReading(reading.time!!, tReading.reading.toString()))
                } else if (readingType == ReadingType.HR60.value) {
                    val tReading = Gson().fromJson(reading.value, AvgHRReading::class.java)
                    data.hr60.add(IntReading(reading.time!!, tReading.reading.toString()))
                }
            }

            // Serialization happens only after every list is filled, so the payload carries the
            // metadata exactly as set for this chunk.
            val payload = RTIAWSUploadPayload(data = data)
            val encodedReadings = Gson().toJson(payload)
            Timber.d("Encoded ${readings.size} readings for ${metadata.wearableDeviceDeviceId}")
            return encodedReadings
        } catch (e: Exception) {
            Timber.e("Caught exception ${e.message ?: ""}")
            Timber.e(e.stackTraceToString())
            throw e
        }
    }

    /**
     * Posts one JSON payload synchronously with execute, blocking the collecting thread until the
     * response arrives. The API key, study id, sensor id and participant id travel as headers
     * rather than in the body.
     */
    private fun _sendStream(
        req: String,
        participantID: String,
        deviceID: String
    ): UploadResult {
        try {
            Timber.d("Posting data to ${baseUrl + dataEndpoint}")
            val requestBody = req.toRequestBody("application/json".toMediaTypeOrNull())
            val request = Request.Builder()
                .url(baseUrl + dataEndpoint)
                .addHeader("x-api-key", key)
                .addHeader("studyId", studyId)
                .addHeader("deviceId", deviceID)
                .addHeader("participantId", participantID)
                .post(requestBody)
                .build()
            // An I/O failure throws here; it is logged and rethrown, which ends the current
            // sensor.
            val response = client.newCall(request).execute()
            // string() reads the whole body, so it must run before closeQuietly; an absent body
            // becomes an empty string.
            val body = response.body?.string() ?: ""
            val result =
                UploadResult(response.isSuccessful, response.code, body, response.message)
            Timber.d("Response: code - ${response.code}; message - ${response.message}; body - ${response.body}")
            // Closing releases the connection; the result already holds the body as text.
            response.closeQuietly()
            return result
        } catch (e: Exception) {
            Timber.e("Caught exception ${e.message ?: ""}")
            Timber.e(e.stackTraceToString())
            throw e
        }
    }
}
