/*
 * Uploads the stored readings of each of a participant's sensors to a remote stream endpoint and
 * reports progress as a Flow of UploaderState. For every sensor, upload() fills the device fields
 * and calls _provision, _getApiKey and _registerDevice. If unsent readings exist, it then calls
 * _registerSensor and sends the readings in pages of CHUNK_SIZE through _sendStream. The private
 * fields are shared state that must be set in that order: _provision sets _device and _getApiKey
 * sets _apiKey, both sent as headers by _sendStream, and _registerSensor sets _sensorId, which
 * transformDataForUpload writes into every event. Progress is kept in an UploadInfo row per
 * participant, sensor and uploader name, and it advances only after a successful send.
 */
package org.lornevex.tech.sigma_android.upload.uploaders

import android.content.Context
import android.os.Build
import android.provider.Settings

import com.google.gson.Gson

import java.util.TimeZone
import java.util.UUID

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.closeQuietly

import org.json.JSONObject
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
import org.lornevex.tech.sigma_android.persistence.models.UploadInfo

import timber.log.Timber

class TwoSixUploader(private val context: Context) : Uploader(context) {
    /**
     * Sent unchanged as the "token" field of the provisioning request in _provision.
     */
    private var _apiToken = "YOUR_API_TOKEN"
    /**
     * Largest number of readings read from the database and sent in one stream request; also the
     * divisor for the chunk count.
     */
    private var CHUNK_SIZE = 1000

    /**
     * Prefix of every request URL; paths are appended with no separator, so the stored value needs
     * its own trailing slash.
     */
    private var baseUrl = ""
    private var dataEndpoint = ""

    /**
     * One client is shared by all requests; its execute() calls block, so the flow must be
     * collected off the main thread, where Android rejects network calls.
     */
    private var client = OkHttpClient()

    /**
     * Device id built by _provision from make, model and serial number; empty until then, and sent
     * as the "device" field and the X-Sigma-Device-ID header.
     */
    private var _device = ""
    /**
     * Filled from the "key" field of the _getApiKey response and sent as the X-Sigma-API-Key
     * header on every stream request.
     */
    private var _apiKey = ""
    private var _sensorMake = ""
    private var _sensorModel = ""
    private var _sensorSerialNumber = ""
    private var _sensorFirmwareVersion = ""

    /**
     * Set by _registerSensor before any readings are transformed; every reading and status event
     * carries this value as its sensor id.
     */
    private var _sensorId = ""
    /**
     * Only the first character is title-cased, so a manufacturer string "xyz" becomes "Xyz" and
     * the rest is kept as is.
     */
    private var _deviceMake =
        Build.MANUFACTURER.replaceFirstChar { char ->
            char.titlecase()
        }
    private var _deviceModel = Build.MODEL.replaceFirstChar { char ->
        char.titlecase()
    }
    /**
     * These four are refilled on each sensor pass before _provision, which uses the serial number
     * to build the device id.
     */
    private var _deviceSerialNumber = ""
    private var _deviceFirmwareVersion = ""
    private var _deviceAppVersion = ""
    private var _deviceHardwareVersion = ""

    /**
     * Maps component name to type. mapOf keeps declaration order, so _registerSensor lists the
     * components in this order, and transformDataForUpload passes the same names to
     * generateComponentId when it tags readings. Three names share the HEART_RATE type.
     */
    val componentModels: Map<String, String> = mapOf(
        "heart-rate" to "HEART_RATE",
        "heart-rate-60s-avg" to "HEART_RATE",
        "interbeat-interval" to "HEART_RATE",
        "steps" to "STEPS",
        "pulse-ox" to "PULSE_OX",
        "respiration" to "RESPIRATION",
        "stress" to "HEART_RATE_VARIABILITY",
        "gps-location" to "GPS",
    )

    /**
     * Runs at construction. It throws "Missing uploader details" when no uploader row has this
     * uploader's name, and the !! operators throw when baseURL or dataEndpoint is null.
     */
    init {
        val uploader = AppDatabase.getInstance(context).uploaderDao()
            .getUploaderByName(UploadType.TWOSIX.value) ?: throw Exception("Missing uploader details")
        baseUrl = uploader.baseURL!!
        dataEndpoint = uploader.dataEndpoint!!
    }

    /**
     * Every failure inside the sequence is caught below, so the flow ends with a COMPLETE state
     * rather than an exception. On success the states are START, then one UPLOAD per sent chunk,
     * then COMPLETE.
     */
    override fun upload(participantId: String): Flow<UploaderState> = flow {
        try {
            Timber.d("Start TwoSix upload sequence")
            emit(UploaderState(UploadStep.START, UploadType.TWOSIX, "Uploading to server"))

            val sensorList = AppDatabase.getInstance(context).sensorDao()
                .getSensorsForParticipant(participantId)
            // Each sensor goes through its own provisioning, registration and paged upload; an
            // exception for any sensor leaves the loop, so later sensors are not reached in that
            // run.
            for(sensor in sensorList) {
                val sensorId = sensor.sensorId
                var uploadInfo = AppDatabase.getInstance(context).uploadInfoDao()
                    .getUploadInfoByParticipantSensorAndName(
                        participantId,
                        sensorId,
                        UploadType.TWOSIX.value
                    )

                // A missing row is created with both numeric fields at 0L and saved, so the later
                // updateUploadInfo calls have a row to change.
                if (uploadInfo == null) {
                    uploadInfo = UploadInfo(
                        participantId,
                        UploadType.TWOSIX.value,
                        sensorId,
                        0L,
                        0L,
                        ""
                    )
                    AppDatabase.getInstance(context).uploadInfoDao()
                        .insertUploadInfo(uploadInfo)
                }

                // The Android ID is read on each pass and becomes the serial number sent in
                // provisioning and device registration.
                _deviceSerialNumber = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                // A fixed version string, sent as appVersion in device registration.
                _deviceAppVersion = "1.0.15 (26)"
                // rawOffset excludes daylight saving, so a zone five hours behind UTC gives
                // -18000000 / 60000 = -300 all year.
                _deviceFirmwareVersion = (TimeZone.getDefault().rawOffset / 60000).toString()  // timezone offset from UTC in minutes
                // Joins the release name and API level, for example "14 (34)".
                _deviceHardwareVersion = Build.VERSION.RELEASE + " (" +Build.VERSION.SDK_INT +")"

                // save earliest known reading for register device and sensor timestamps
                val earliestTime =  AppDatabase.getInstance(context).readingDao()
                    .getOldestReadingTimeForSensorBeforeTime(sensorId, uploadInfo.timeLastUploaded!!)
                 // start by authenticating the device
                _provision()
                // _getApiKey posts the _device value that _provision has just set, so these two
                // calls must stay in this order. Device registration below then sends with the key
                // it stores.
                _getApiKey()
                // register the device
                _registerDevice(earliestTime)


                val readingIdLastUploaded = uploadInfo.readingIdLastUploaded
                Timber.d("last uploaded reading Id: $readingIdLastUploaded")
                val count = AppDatabase.getInstance(context).readingDao()
                    .getReadingsCountForSensorAfterId(sensorId, readingIdLastUploaded)
                // Provisioning and device registration have already run for this sensor even when
                // nothing is left to send; only sensor registration and the upload are skipped.
                if (count == 0) {
                    Timber.d("No unuploaded data for sensor ${sensor.sensorId}")
                    continue
                } else {
                    Timber.d("Found $count readings for sensor ${sensor.sensorId}")
                }

                _sensorMake = sensor.make.replaceFirstChar { char ->
                    char.titlecase()
                }

                // The !! throws when a sensor has no model, which ends the run through the catch
                // below.
                _sensorModel = sensor.model!!.replaceFirstChar { char ->
                    char.titlecase()
                }
                // The sensor's serial number field carries the participant id, and its firmware
                // field joins sensor id and firmware version with a space, for example "abc 2.1".
                _sensorSerialNumber = sensor.participantId
                _sensorFirmwareVersion = sensor.sensorId + " " + sensor.firmwareVersion

                // register sensor and get id
                _registerSensor(earliestTime)

                // For 2500 readings, 2500 / 1000 = 2, plus 1 for the remainder of 500, gives 3
                // chunks; exactly 2000 readings give 2.
                val chunksTotalInt =
                    count / CHUNK_SIZE + if (count % CHUNK_SIZE > 0) 1 else 0  // integer division that rounds up
                Timber.d("Number of chunks: $chunksTotalInt total number of records to upload: $count")
                // the chunk counter only advances when a non-empty chunk was read
                var chunk = 0
                // Each pass re-queries from the current uploadInfo.readingIdLastUploaded, so the next
                // page is only reached after a successful send moves that id forward. After a
                // failed send the same readings are read again, but chunk has already advanced, so
                // the loop still ends after at most chunksTotalInt non-empty reads.
                while (chunk < chunksTotalInt) {
                    // Reads at most CHUNK_SIZE rows, all with ids after the stored one.
                    val readings = AppDatabase.getInstance(context).readingDao()
                        .getReadingsForSensorWithLimitAfterId(sensorId, CHUNK_SIZE, uploadInfo.readingIdLastUploaded)
                    if (readings.isNotEmpty())
                    {
                        // _sensorId was set by _registerSensor above, so the events carry the id
                        // that was registered.
                        val postData = transformDataForUpload(readings, _sensorId)
                        Timber.d(
                            "enter group for chunk: $chunk first Id | timestamp ${readings[0].readingId} ${readings[0].time} last Id | timestamp ${
                                readings.last().readingId
                            } ${readings.last().time}"
                        )
                        chunk++
                        val result = _sendStream(postData)
                        // Only a response reported as successful moves the stored progress.
                        if(result.wasSuccessful) {
                            // Taking the maximum of each field keeps progress right even if rows
                            // are not ordered by time; a chunk with ids 1001 to 2000 leaves
                            // readingIdLastUploaded at 2000.
                            readings.forEach {
                                if(it.readingId > uploadInfo.readingIdLastUploaded)
                                    uploadInfo.readingIdLastUploaded = it.readingId
                                if(it.time > uploadInfo.timeLastUploaded!!)
                                    uploadInfo.timeLastUploaded = it.time
                            }
                            // Saved after each successful chunk, so a run that stops midway
                            // resumes after the last chunk that was accepted.
                            AppDatabase.getInstance(context).uploadInfoDao()
                                .updateUploadInfo(uploadInfo)
                        }
                        Timber.d("Upload results:wasSuccessful - ${result.wasSuccessful}, code - ${result.code}, message - ${result.message}, body - ${result.body}, lastSuccessfulReadingId: ${uploadInfo.readingIdLastUploaded}")
                        // The state reports chunk after it was incremented, so the first sent
                        // chunk reads 1 of chunksTotalInt.
                        emit(
                            UploaderState(
                                UploadStep.UPLOAD,
                                UploadType.TWOSIX,
                                "Uploading sensor data",
                                chunk,
                                chunksTotalInt
                            )
                        )
                    } else {
                        // An empty result means no counted readings remain, so the loop ends.
                        break
                    }
                }
            }
            Timber.d("about to complete with true")

            // Reached only when every sensor finished without an exception.
            emit(UploaderState(UploadStep.COMPLETE, UploadType.TWOSIX, "Upload complete"))
        } catch (exception: Exception) {
            // Both branches report step COMPLETE, just as a successful run does; only the message
            // text tells a failure apart.
            if (exception.message == null) {
                Timber.e("Exception uploading to " + UploadType.TWOSIX.value + " with no message")
                Timber.e(exception.stackTraceToString())
                emit(
                    UploaderState(
                        UploadStep.COMPLETE,
                        UploadType.TWOSIX,
                        "Exception uploading to " + UploadType.TWOSIX.value + " with no message"
                    )
                )
            } else {
                Timber.e(exception.message)
                emit(
                    UploaderState(
                        UploadStep.COMPLETE,
                        UploadType.TWOSIX,
                        exception.message!!
                    )
                )
            }
        }
    }

    /**
     * Turns one page of readings into a JSON array string. The first element wraps every
     * non-battery reading as an event, and one status event follows per battery reading. Each
     * reading's value is parsed with Gson into the model for its type, and a type not matched
     * below is dropped. A malformed value, or a null reached by a !! check, throws; the exception
     * is logged and rethrown, so upload() ends the run.
     */
    private fun transformDataForUpload(readings: List<Reading>, sensorId: String): String {
        try {
            // chunks collects the array elements; chunk holds battery readings until the events
            // are built.
            val chunks: MutableList<Any> = mutableListOf()
            val chunk: MutableList<Reading> = mutableListOf()
            val events: MutableList<Any> = mutableListOf()

            // Each id comes from the sensor id and one of the names in componentModels, the same
            // pairs _registerSensor uses when it lists the components.
            val ibiId = IdUtils().generateComponentId(sensorId, "interbeat-interval").toString()
            val gpsId = IdUtils().generateComponentId(sensorId, "gps-location").toString()
            val respId = IdUtils().generateComponentId(sensorId, "respiration").toString()
            val spo2Id = IdUtils().generateComponentId(sensorId, "pulse-ox").toString()
            val stepsId = IdUtils().generateComponentId(sensorId, "steps").toString()
            val stressId = IdUtils().generateComponentId(sensorId, "stress").toString()
            val hr15Id = IdUtils().generateComponentId(sensorId, "heart-rate").toString()
            val hr60Id = IdUtils().generateComponentId(sensorId, "heart-rate-60s-avg").toString()

            // Each branch picks the component id for its type and wraps the parsed value in an
            // event that starts at the reading's time, with a duration of 1.
            readings.forEach { it ->
                if (it.type == ReadingType.BATTERY.value) {
                    chunk.add(it) // defer to below
                } else if (it.type == ReadingType.BBI.value) {
                    val readingData = Gson().fromJson(it.value, BBIReading::class.java)
                    val readingInner = InnerReading(
                        sampleDuration = 1,
                        value = readingData.bbi
                    )
                    val reading = ReadingEvent(
                        componentId = ibiId,
                        sensorId = _sensorId,
                        startTime = it.time!!,
                        reading = readingInner
                    )
                    events.add(reading.toJson())
                } else if (it.type == ReadingType.GPS.value) {
                    val readingData = Gson().fromJson(it.value, GPSReading::class.java)
                    // The location event repeats the reading time inside its inner value, and
                    // latitude, longitude and altitude must all be present or !! throws.
                    val readingInner = InnerReadingForLocation(
                        duration = 1,
                        time = it.time!!,
                        latitude = readingData.latitude!!,
                        longitude = readingData.longitude!!,
                        altitude = readingData.altitude!!
                    )
                    val reading = ReadingEvent(
                        componentId = gpsId,
                        sensorId = _sensorId,
                        startTime = it.time!!,
                        reading = readingInner
                    )
                    events.add(reading.toJson())
                } else if (it.type == ReadingType.RESP.value) {
                    val readingData = Gson().fromJson(it.value, RespReading::class.java)
                    // If bpm holds a fraction, toInt() drops it, so 14.7 is sent as 14.
                    val readingInner = InnerReading(
                        sampleDuration = 1,
                        value = readingData.bpm.toInt()
                    )
                    val reading = ReadingEvent(
                        componentId = respId,
                        sensorId = _sensorId,
                        startTime = it.time!!,
                        reading = readingInner
                    )
                    events.add(reading.toJson())
                } else if (it.type == ReadingType.SPO2.value) {
                    val readingData = Gson().fromJson(it.value, Spo2Reading::class.java)
                    val readingInner = InnerReading(
                        sampleDuration = 1,
                        value = readingData.reading
                    )
                    val reading = ReadingEvent(
                        componentId = spo2Id,
                        sensorId = _sensorId,
                        startTime = it.time!!,
                        reading = readingInner
                    )
                    events.add(reading.toJson())
                } else if (it.type == ReadingType.STEP.value) {
                    val readingData = Gson().fromJson(it.value, StepReading::class.java)
                    val readingInner = InnerReading(
                        sampleDuration = 1,
                        value = readingData.count
                    )
                    val reading = ReadingEvent(
                        componentId = stepsId,
                        sensorId = _sensorId,
                        startTime = it.time!!,
                        reading = readingInner
                    )
                    events.add(reading.toJson())
                } else if (it.type == ReadingType.STRESS.value) {
                    val readingData = Gson().fromJson(it.value, StressReading::class.java)
                    val readingInner = InnerReading(
                        sampleDuration = 1,
                        value = readingData.score
                    )
                    val reading = ReadingEvent(
                        componentId = stressId,
                        sensorId = _sensorId,
                        startTime = it.time!!,
                        reading = readingInner
                    )
                    events.add(reading.toJson())
                } else if (it.type == ReadingType.HR15.value) {
                    val readingData = Gson().fromJson(it.value, AvgHRReading::class.java)
                    val readingInner = InnerReading(
                        sampleDuration = 1,
                        value = readingData.reading
                    )
                    val reading = ReadingEvent(
                        componentId = hr15Id,
                        sensorId = _sensorId,
                        startTime = it.time!!,
                        reading = readingInner
                    )
                    events.add(reading.toJson())
                } else if (it.type == ReadingType.HR60.value) {
                    val readingData = Gson().fromJson(it.value, AvgHRReading::class.java)
                    val readingInner = InnerReading(
                        sampleDuration = 1,
                        value = readingData.reading
                    )
                    val reading = ReadingEvent(
                        componentId = hr60Id,
                        sensorId = _sensorId,
                        startTime = it.time!!,
                        reading = readingInner
                    )
                    events.add(reading.toJson())
                }
            }

            // The wrapper is added even when every reading in the page was a battery reading,
            // giving it an empty event list.
            val wrapper = ReadingEventWrapper(events)
            chunks.add(wrapper.toJson())

            // write the battery readings set aside above as status events
            chunk.forEach {
                // Battery levels are sent as doubles, so a reading of 80 becomes 80.0.
                val readingData = Gson().fromJson(it.value, BatteryReading::class.java)
                val status = StatusEvent(
                    sensorId = _sensorId,
                    batteryLevel = readingData.reading.toDouble(),
                    startTime = it.time!!,
                )
                chunks.add(status.toJson())
            }

            // The whole page goes out as one JSON array in a single stream request.
            val dataCompiled = Gson().toJson(chunks)

            Timber.d("Encoded ${readings.size} readings for $sensorId")



            return dataCompiled
        } catch (e: Exception) {
            Timber.e("Caught exception ${e.message ?: ""}")
            Timber.e(e.stackTraceToString())
            throw e
        }
    }

    /**
     * Computes the device id and posts it with the token, make, model and serial number to the
     * provisioning path. The response is only logged and closed: a non-2xx status does not stop
     * the sequence. Only an exception from execute() does, and it is rethrown to upload().
     */
    private fun _provision() {
        try {
            _device = IdUtils().generateDeviceId(_deviceMake, _deviceModel, _deviceSerialNumber).toString()

            val parameters = mutableMapOf("token" to _apiToken,"make" to  _deviceMake, "model" to _deviceModel, "serialNumber" to _deviceSerialNumber, "device" to _device)
            val jsonObject = JSONObject(parameters as Map<*, *>).toString()
            val requestBody: RequestBody = jsonObject.toRequestBody("application/json".toMediaTypeOrNull())

            Timber.d("Provision request")

            val request: Request = Request.Builder()
                .url("$baseUrl" + "sigma/provision/v1/device/key")
                .addHeader("Content-Type", "application/json; charset=UTF-8")
                .post(requestBody)
                .build()

            val response = client.newCall(request).execute()

            Timber.d("Provision response: code - ${response.code}; message - ${response.message}; body - ${response.body}")

            response.close()
            return
        } catch (e: Exception) {
            Timber.e("Caught exception ${e.message ?: ""}")
            Timber.e(e.stackTraceToString())
            throw e
        }
    }

    /**
     * Asks for the API key of the provisioned device, sending the id both in the query string and
     * in the JSON body. If the response has no body, _apiKey keeps its earlier value; a body that
     * is not JSON or lacks "key" throws and ends the run.
     */
    private fun _getApiKey() {
        try {
            var responseDataText: String


            val parameters = mutableMapOf("device" to _device)
            val jsonObject = JSONObject(parameters as Map<*, *>).toString()

            val requestBody2: RequestBody = jsonObject.toRequestBody("application/json".toMediaTypeOrNull())
            Timber.d("Key request with body: $jsonObject")
            val request2: Request = Request.Builder()
                .url("$baseUrl" + "sigma/provision/v1/api/key" + "?" + "device=" + _device)
                .addHeader("Content-Type", "application/json; charset=UTF-8")
                .post(requestBody2)
                .build()

            val response2 = client.newCall(request2).execute()

            response2.body?.apply {
                responseDataText = string()
                val jsonResponse = JSONObject(responseDataText)

                Timber.d("Provision response: code - ${response2.code}; message - ${response2.message}")
                // The response is closed here only when a body was present.
                response2.close()
                _apiKey = jsonResponse.getString("key")
            }
        } catch (e: Exception) {
            Timber.e("Caught exception ${e.message ?: ""}")
            Timber.e(e.stackTraceToString())
            throw e
        }
    }

    /**
     * Sends a RegisterDeviceRequest event through the stream endpoint, using the key from
     * _getApiKey. The result of the send is not used, so only an exception stops the sequence.
     */
    private fun _registerDevice(timestamp: Long?) {
        try {
            // All fields are strings set earlier in upload(); firmwareVersion holds the timezone
            // offset in minutes.
            val device = buildJsonObject {
                put("make", _deviceMake)
                put("model", _deviceModel)
                put("serialNumber", _deviceSerialNumber)
                put("id", _device)
                put("firmwareVersion", _deviceFirmwareVersion)
                put("appVersion", _deviceAppVersion)
                put("hardwareVersion", _deviceHardwareVersion)
            }


            val register = buildJsonObject {
                put("@type", "sigma.proto.event.RegisterDeviceRequest")
                // A null timestamp is written as JSON null.
                put("time", timestamp)
                put("device", device)
            }


            // The envelope holds a fresh random id, the topic, the next value from Sequencer and
            // the request as data; sensor registration uses the same envelope.
            val event = buildJsonObject {
                put("id", UUID.randomUUID().toString())
                put("topic", "sigma.proto.event.RegisterDeviceRequest")
                put("sequence", Sequencer.getInstance().next())
                put("data", register)
            }

            Timber.d("Register device")


            _sendStream(event.toString())
        } catch (e: Exception) {
            Timber.e("Caught exception ${e.message ?: ""}")
            Timber.e(e.stackTraceToString())
            throw e
        }
    }

    /**
     * Builds the sensor id from the make, a fixed model string and the serial number, and stores
     * it in _sensorId for transformDataForUpload. It then registers the sensor with one component
     * per componentModels entry, eight in all. The model field sent is the fixed string, not the
     * _sensorModel value set in upload().
     */
    private fun _registerSensor(timestamp: Long?) {
        try {
            _sensorId = IdUtils().generateSensorId(_sensorMake, "Fenix 7", _sensorSerialNumber).toString()

            val sensor = buildJsonObject {
                put("make", _sensorMake)
                put("model", "Fenix 7")
                put("serialNumber", _sensorSerialNumber)
                put("firmwareVersion", _sensorFirmwareVersion)
                put("id", _sensorId)

                putJsonArray("components") {
                    componentModels.forEach { (type, model) ->
                        val component = buildJsonObject {
                            put("format", "SCALAR")
                            // Built from the same (sensor id, name) pair that
                            // transformDataForUpload uses for readings of this component.
                            put("id", IdUtils().generateComponentId(_sensorId, type).toString())
                            put("name", type)
                            put("type", model)
                        }
                        add(component)
                    }
                }
            }

            val register = buildJsonObject {
                put("@type", "sigma.proto.event.RegisterSensorRequest")
                put("time", timestamp)
                put("sensor", sensor)
            }

            val event = buildJsonObject {
                put("id", UUID.randomUUID().toString())
                put("topic", "sigma.proto.event.RegisterSensorRequest")
                put("sequence", Sequencer.getInstance().next())
                put("data", register)
            }

            Timber.d("Register sensor")



            // Every backslash is removed from the serialized text before sending, including escape
            // backslashes inside string values.
            _sendStream(event.toString().replace("\\", ""))
        } catch (e: Exception) {
            Timber.e("Caught exception ${e.message ?: ""}")
            Timber.e(e.stackTraceToString())
            throw e
        }
    }

    /**
     * Posts a JSON body to the stream path with the API key and device id headers. It returns the
     * success flag, status code, body text and status message, so HTTP error statuses come back in
     * the result. Failures of the call itself throw and are rethrown.
     */
    private fun _sendStream(req: String): UploadResult {
        try {
            // Stays empty when the response has no body.
            var responseDataText: String = ""

            val requestBody: RequestBody = req.toRequestBody("application/json".toMediaTypeOrNull())

            val request: Request = Request.Builder()
                .url("$baseUrl" + "sigma/stream/v1")
                .addHeader("X-Sigma-API-Key", _apiKey)
                .addHeader("X-Sigma-Device-ID", _device)
                .post(requestBody)
                .build()

            val response = client.newCall(request).execute()

            response.body?.apply {
                responseDataText = string()
            }

            val result = UploadResult(response.isSuccessful, response.code, responseDataText, response.message)

            Timber.d("Send stream: code - ${response.code}; message - ${response.message}; body - ${response.body}")
            // Closes without throwing, after the body text has already been read into the result.
            response.closeQuietly()
            return result
        } catch (e: Exception) {
            Timber.e("Caught exception ${e.message ?: ""}")
            Timber.e(e.stackTraceToString())
            throw e
        }

    }
}
