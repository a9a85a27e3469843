/*
 * Sends a participant's stored sensor readings to a streaming HTTP endpoint and reports progress
 * as a Flow of UploaderState values. Construction reads the uploader row from the database and
 * derives a device id from the phone's make, model and Android ID. For each sensor of the
 * participant, upload registers the device and sensor, then pages through readings after the
 * stored last-uploaded id in chunks of CHUNK_SIZE. Each chunk is turned into a JSON array by
 * transformDataForUpload and posted through _sendStream, which carries every request here except
 * getApiKey's. After each successful post the stored upload info's last reading id and time move
 * forward, so later queries and later runs resume after them. getApiKey is called separately and
 * saves the token that upload requires in that same upload info.
 */
package org.lornevex.tech.sigma_android.upload.uploaders

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.closeQuietly
import org.json.JSONObject
import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.lornevex.tech.sigma_android.persistence.models.AvgHRReading
import org.lornevex.tech.sigma_android.persistence.models.BBIReading
import org.lornevex.tech.sigma_android.persistence.models.BatteryReading
import org.lornevex.tech.sigma_android.persistence.models.GPSReading
import org.lornevex.tech.sigma_android.persistence.models.Reading
import org.lornevex.tech.sigma_android.persistence.models.ReadingType.BATTERY
import org.lornevex.tech.sigma_android.persistence.models.ReadingType.BBI
import org.lornevex.tech.sigma_android.persistence.models.ReadingType.GPS
import org.lornevex.tech.sigma_android.persistence.models.ReadingType.HR15
import org.lornevex.tech.sigma_android.persistence.models.ReadingType.HR60
import org.lornevex.tech.sigma_android.persistence.models.ReadingType.RESP
import org.lornevex.tech.sigma_android.persistence.models.ReadingType.SPO2
import org.lornevex.tech.sigma_android.persistence.models.ReadingType.STEP
import org.lornevex.tech.sigma_android.persistence.models.ReadingType.STRESS
import org.lornevex.tech.sigma_android.persistence.models.RespReading
import org.lornevex.tech.sigma_android.persistence.models.Sensor as SensorEntity
import org.lornevex.tech.sigma_android.persistence.models.Spo2Reading
import org.lornevex.tech.sigma_android.persistence.models.StepReading
import org.lornevex.tech.sigma_android.persistence.models.StressReading
import org.lornevex.tech.sigma_android.persistence.models.Uploader as UploaderEntity
import timber.log.Timber
import java.util.UUID

/**
 * Building an instance reads the database and throws when no uploader row exists, so that row must
 * be present before this uploader is created.
 */
class DTECTUploader(private val context: Context) : Uploader(context) {
    /**
     * Page size for the reading queries and divisor for the chunk count. For example, 2500 pending
     * readings give 2 full chunks plus one partial chunk, so 3 chunks.
     */
    private var CHUNK_SIZE = 1000
    /**
     * _sendStream appends the stream path directly with no separator, so the stored base URL has
     * to supply its own trailing slash.
     */
    private var baseUrl = ""
    private var dataEndpoint = ""
    /**
     * This single client is shared by getApiKey and every _sendStream call.
     */
    private var client = OkHttpClient()

    /**
     * Stays empty until init runs. It is then sent as the device query parameter, as the
     * X-Sigma-Device-ID header and as the id in device registration.
     */
    private var deviceUUID = ""
    /**
     * Only the first character is title-cased, so "xyz" becomes "Xyz". The same make and model
     * strings are used for the device id, the key request and device registration.
     */
    private var deviceMake = Build.MANUFACTURER
        .replaceFirstChar { it.titlecase() }
    private var deviceModel = Build.MODEL
        .replaceFirstChar { it.titlecase() }
    /**
     * The Android ID serves as the device serial number in the device id, the key request and the
     * device registration payload.
     */
    private var deviceSerialNumber: String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * Property initializers and init run in declaration order, so make, model and serial are
     * already set here. baseURL and dataEndpoint are force-unwrapped, so a row with either one
     * null fails with a NullPointerException instead of the "Missing uploader details" exception.
     */
    init {
        val uploader: UploaderEntity? = AppDatabase.getInstance(context)
            .uploaderDao()
            .getUploaderByName(
                UploadType.DTECT.value)
        if (uploader == null) {
            throw Exception("Missing uploader details")
        }
        baseUrl = uploader.baseURL!!
        dataEndpoint = uploader.dataEndpoint!!

        deviceUUID = IdUtils().generateDeviceId(
            deviceMake,
            deviceModel,
            deviceSerialNumber
        ).toString()
    }

    /**
     * The flow is cold, so nothing runs until it is collected. It emits START first, then one
     * UPLOAD state per chunk attempt carrying the chunk count and total, and it ends with a
     * COMPLETE state whether it finishes, stops for a missing key, or catches an exception. HTTP
     * calls block inside the flow, so the collector's dispatcher decides which thread does the
     * network work.
     */
    override fun upload(participantId: String): Flow<UploaderState> = flow {
        try {
            Timber.d("Start DTECT upload sequence")
            emit(
                UploaderState(
                    UploadStep.START,
                    UploadType.DTECT,
                    "Uploading to server"
                )
            )
            // When the participant has no sensors, the loop is skipped and the flow goes straight
            // to "Upload complete".
            val sensorList = AppDatabase.getInstance(context).sensorDao().getSensorsForParticipant(participantId)
            for (sensor: SensorEntity in sensorList) {
                // Get info (last key, etc.) for uploading to DTECT
                val uploadInfo = AppDatabase.getInstance(context)
                    .uploadInfoDao()
                    .getUploadInfoByParticipantSensorAndName(
                        participantId,
                        sensor.sensorId,
                        UploadType.DTECT.value
                    )

                // Without a stored API key nothing can be sent; the flow ends with this COMPLETE
                // state, so later sensors are skipped too.
                if (uploadInfo == null || uploadInfo.apiKey.isNullOrBlank()) {
                    Timber.d("Error uploading, no key or info for server")
                    emit(UploaderState(
                        UploadStep.COMPLETE,
                        UploadType.DTECT,
                        "Error uploading, no key or info for server"
                    ))
                    return@flow
                }

                var lastReadingIdUploaded = uploadInfo.readingIdLastUploaded
                Timber.d("last uploaded reading Id: $lastReadingIdUploaded")

                val numReadings = AppDatabase.getInstance(context)
                    .readingDao()
                    .getReadingsCountForSensorAfterId(
                        sensor.sensorId,
                        uploadInfo.readingIdLastUploaded)
                // Only readings after readingIdLastUploaded are counted; a sensor with none is
                // skipped before any device or sensor registration request is made.
                if (numReadings > 0) {
                    Timber.d("Found $numReadings readings for sensor ${sensor.sensorId}")
                } else {
                    Timber.d("No unuploaded data for sensor ${sensor.sensorId}")
                    continue
                }

                // Sensor make and model are title-cased the same way as the device's. The model is
                // force-unwrapped, so a sensor with a null model throws; the outer catch then ends
                // the flow with that message.
                val make = sensor.make.replaceFirstChar { it.titlecase() }

                val model = sensor.model!!
                    .replaceFirstChar {
                        it.titlecase()
                    }

                // The third input, participantId_sensorId, is the same string that registerSensor
                // sends as the serial number.
                val sensorUUID = IdUtils().generateSensorId(make, model, "${participantId}_${sensor.sensorId}").toString()

                // timeLastUploaded is force-unwrapped here, so a null time throws before any
                // request is made. The result is passed as the time of both registration requests.
                val oldestReadingTime = AppDatabase.getInstance(context).readingDao().getOldestReadingTimeForSensorBeforeTime(
                    sensor.sensorId,
                    uploadInfo.timeLastUploaded!!
                )

                // Registration happens once for every sensor that has pending readings, so two
                // such sensors register the device twice. The send result is ignored: an error
                // response does not stop the data upload, and only a thrown exception ends the
                // flow.
                registerDevice(
                    uploadInfo.apiKey!!,
                    oldestReadingTime
                )

                registerSensor(
                    participantId,
                    sensorUUID,
                    make,
                    model,
                    sensor.sensorId,
                    uploadInfo.apiKey!!,
                    oldestReadingTime
                )

                // Counts chunk attempts, not rows. Paging is done by reading id, not by this
                // value.
                var offset = 0
                // Integer division plus a remainder check gives the ceiling. With 2500 readings,
                // 2500 / 1000 = 2 and 2500 % 1000 = 500 > 0, so numChunks is 3.
                var numChunks = numReadings / CHUNK_SIZE

                if ((numReadings % CHUNK_SIZE) > 0) {
                    numChunks++
                }
                Timber.d("Number of chunks: $numChunks total number of records to upload: $numReadings")
                // The loop is bounded by the chunk count from the initial count query, or ends early
                // on an empty query result; each query reads the next CHUNK_SIZE readings after
                // readingIdLastUploaded, so progress depends on that id advancing after a successful
                // send.
                while (offset < numChunks) {
                    val readings = AppDatabase.getInstance(context).readingDao().getReadingsForSensorWithLimitAfterId(
                        sensor.sensorId,
                        CHUNK_SIZE,
                        uploadInfo.readingIdLastUploaded
                        )
                    // An empty result means no counted readings remain, so the loop ends for this
                    // sensor.
                    if (readings.isEmpty()) {
                        break
                    }
                    val rawChunk = readings
                    val data = transformDataForUpload(rawChunk, sensorUUID)

                    // Indexing is safe because empty results were handled above. The first and
                    // last readings are used only for the log line.
                    val firstOfChunk = readings[0]
                    val lastOfChunk = readings.last()

                    Timber.d("enter group for chunk: $offset first Id | timestamp " + firstOfChunk.readingId + " " + firstOfChunk.time + " last Id | timestamp " + lastOfChunk.readingId + " " + lastOfChunk.time)
                    // offset is increased before the send, so progress is reported 1-based: the
                    // first chunk of 3 emits offset 1 with numChunks 3.
                    offset++

                    // Attempt the upload, if we have cached data
                    val results: UploadResult = _sendStream(data, uploadInfo.apiKey!!)

                    // If results are good, then update the uploadInfo with the last record Id/Time
                    if (results.wasSuccessful) {
                        // The id and time are each taken as a maximum over the chunk, not from the
                        // last row, so the stored values never go backwards whatever order the
                        // query returns.
                        for (row in readings) {
                            if (row.readingId > uploadInfo.readingIdLastUploaded) {
                                uploadInfo.readingIdLastUploaded = row.readingId
                            }
                            if (row.time > uploadInfo.timeLastUploaded!!) {
                                uploadInfo.timeLastUploaded = row.time
                            }
                        }
                        Timber.d("Updating upload info with id: ${uploadInfo.readingIdLastUploaded} and time: ${uploadInfo.timeLastUploaded}")
                        // Progress is saved after every successful chunk, so a run interrupted
                        // partway through a sensor resumes after the last chunk that was sent.
                        AppDatabase.getInstance(context).uploadInfoDao().updateUploadInfo(uploadInfo)
                    }
                    Timber.d("Upload results:" +
                            "wasSuccessful - ${results.wasSuccessful}, " +
                            "code - ${results.code}, " +
                            "message - ${results.message}, " +
                            "body - ${results.body}, " +
                            "lastSuccessfulReadingId: ${uploadInfo.readingIdLastUploaded}"
                    )

                    // This is emitted after failed sends as well, so it reports attempts, not
                    // confirmed uploads.
                    emit(UploaderState(UploadStep.UPLOAD, UploadType.DTECT, "Uploading sensor data", offset, numChunks))
                }
            }
            // We've finished all the readings for this particular uploader.
            Timber.d("about to complete with true")
            emit(UploaderState(
                UploadStep.COMPLETE,
                UploadType.DTECT,
                "Upload complete"
            ))
        } catch (e: Exception) {
            // Both branches log and emit COMPLETE with a message, so collectors see errors as a
            // normal completion state, not as a thrown exception.
            if (e.message == null) {
                Timber.e("Exception uploading to ${UploadType.DTECT.value} with no message")
                Timber.e(e.stackTraceToString())
                emit(UploaderState(
                    UploadStep.COMPLETE,
                    UploadType.DTECT,
                    "Exception uploading to ${UploadType.DTECT.value} with no message"
                ))
            } else {
                Timber.e(e.message)
                Timber.e(e.stackTraceToString())
                emit(
                    UploaderState(
                        UploadStep.COMPLETE,
                        UploadType.DTECT,
                        e.message!!
                    )
                )
            }
        }
    }

    /**
     * Builds a JSON array string. Element 0 is one wrapper holding every non-battery event,
     * followed by one status object per battery reading in input order. For example, a chunk of 3
     * HR15 and 2 BATTERY readings gives 3 elements: a wrapper with 3 events, then 2 status
     * objects. Reading types that match no branch are dropped without any log. The wrapper is
     * added even when it holds no events.
     */
    private fun transformDataForUpload(
        readingEntityList: List<Reading>,
        sensorUUID: String
    ): String {
        return try {
            // The 0th element is all of the values, while the remaining elements will be
            // the individual status records
            val dataToUpload = ArrayList<Any>()
            val rawStatusData = ArrayList<Reading>()
            val rawReadingData = ArrayList<Any>()

            // Component ids are derived from the same names that are keys of componentModels, so
            // each event points at a component declared by registerSensor. They are computed once
            // per chunk, not once per reading.
            val bbiUUID = IdUtils().generateComponentId(sensorUUID, "interbeat-interval").toString()
            val gpsUUID = IdUtils().generateComponentId(sensorUUID, "gps-location").toString()
            val respUUID = IdUtils().generateComponentId(sensorUUID, "respiration").toString()
            val spo2UUID = IdUtils().generateComponentId(sensorUUID, "pulse-ox").toString()
            val stepUUID = IdUtils().generateComponentId(sensorUUID, "steps").toString()
            val stressUUID = IdUtils().generateComponentId(sensorUUID, "stress").toString()
            val hr15UUID = IdUtils().generateComponentId(sensorUUID, "heart-rate").toString()
            val hr60UUID = IdUtils().generateComponentId(sensorUUID, "heart-rate-60s-avg").toString()

            for (reading in readingEntityList) {
                // Check for Battery data
                if (reading.type == BATTERY.value) {
                    rawStatusData.add(reading)
                    continue
                }

                // BBI
                if (reading.type == BBI.value) {
                    // Each reading's value is a JSON string parsed with Gson. Malformed JSON
                    // throws, and the catch below rethrows it, ending the whole upload.
                    val bbi: BBIReading = Gson().fromJson(reading.value, BBIReading::class.java)
                    val readingEvent = ReadingEvent(
                        componentId = bbiUUID,
                        sensorId = sensorUUID,
                        startTime = reading.time,
                        reading = InnerReading(
                            sampleDuration = 1,
                            value = bbi.bbi
                        ))
                    rawReadingData.add(readingEvent.toJson())
                    continue
                }

                // GPS
                if (reading.type == GPS.value) {
                    // Latitude, longitude and altitude are force-unwrapped. A stored GPS reading
                    // missing any of them throws, ends the upload, and leaves this chunk unsent
                    // for the next run because the stored id has not advanced.
                    val gps: GPSReading = Gson().fromJson(reading.value, GPSReading::class.java)
                    val readingEvent = ReadingEvent(
                        componentId = gpsUUID,
                        sensorId = sensorUUID,
                        startTime = reading.time,
                        reading = InnerReadingForLocation(
                            duration = 1000,
                            time = reading.time,
                            latitude = gps.latitude!!,
                            longitude = gps.longitude!!,
                            altitude = gps.altitude!!
                        ))
                    rawReadingData.add(readingEvent.toJson())
                    continue
                }

                // RESP
                if (reading.type == RESP.value) {
                    val resp: RespReading = Gson().fromJson(reading.value, RespReading::class.java)
                    val readingEvent = ReadingEvent(
                        componentId = respUUID,
                        sensorId = sensorUUID,
                        startTime = reading.time,
                        reading = InnerReading(
                            sampleDuration = 1,
                            value = resp.bpm.toInt()
                        ))
                    rawReadingData.add(readingEvent.toJson())
                    continue
                }

                // SPO2
                if (reading.type == SPO2.value) {
                    val value: Spo2Reading = Gson().fromJson(reading.value, Spo2Reading::class.java)
                    val readingEvent = ReadingEvent(
                        componentId = spo2UUID,
                        sensorId = sensorUUID,
                        startTime = reading.time,
                        reading = InnerReading(
                            sampleDuration = 1,
                            value = value.reading
                        ))
                    rawReadingData.add(readingEvent.toJson())
                    continue
                }

                // STEPS
                if (reading.type == STEP.value) {
                    val stepReading: StepReading = Gson().fromJson(reading.value, StepReading::class.java)
                    val readingEvent = ReadingEvent(
                        componentId = stepUUID,
                        sensorId = sensorUUID,
                        startTime = reading.time,
                        reading = InnerReading(
                            sampleDuration = 1,
                            value = stepReading.count
                        ))
                    rawReadingData.add(readingEvent.toJson())
                    continue
                }

                // STRESS
                if (reading.type == STRESS.value) {
                    val stressReading: StressReading = Gson().fromJson(reading.value, StressReading::class.java)
                    val readingEvent = ReadingEvent(
                        componentId = stressUUID,
                        sensorId = sensorUUID,
                        startTime = reading.time,
                        reading = InnerReading(
                            sampleDuration = 1,
                            value = stressReading.score
                        ))
                    rawReadingData.add(readingEvent.toJson())
                    continue
                }

                // HR15
                if (reading.type == HR15.value) {
                    // HR15 and HR60 readings parse the same AvgHRReading model and differ only in
                    // the component id they are sent under.
                    val hrReading: AvgHRReading = Gson().fromJson(reading.value, AvgHRReading::class.java)
                    val readingEvent = ReadingEvent(
                        componentId = hr15UUID,
                        sensorId = sensorUUID,
                        startTime = reading.time,
                        reading = InnerReading(
                            sampleDuration = 1,
                            value = hrReading.reading
                        ))
                    rawReadingData.add(readingEvent.toJson())
                    continue
                }

                // HR60
                if (reading.type == HR60.value) {
                    val hrReading: AvgHRReading = Gson().fromJson(reading.value, AvgHRReading::class.java)
                    val readingEvent = ReadingEvent(
                        componentId = hr60UUID,
                        sensorId = sensorUUID,
                        startTime = reading.time,
                        reading = InnerReading(
                            sampleDuration = 1,
                            value = hrReading.reading
                        ))
                    rawReadingData.add(readingEvent.toJson())
                    continue
                }
            }
            // Based on SIGMA format, we upload one "ReadingEventPayload" object w/ all data,
            // and then one object per status-type event,

            dataToUpload.add(ReadingEventWrapper(rawReadingData).toJson())

            for (statusEvent: Reading in rawStatusData) {
                // Each status object carries one battery reading converted to a Double, at that
                // reading's time.
                val batteryReading: BatteryReading = Gson().fromJson(statusEvent.value, BatteryReading::class.java)

                dataToUpload.add(StatusEvent(
                    sensorId = sensorUUID,
                    batteryLevel = batteryReading.reading.toDouble(),
                    startTime = statusEvent.time
                ).toJson())
            }
            // The whole list is serialized as one JSON array string, which becomes the request
            // body in _sendStream.
            val data = Gson().toJson(dataToUpload)
            Timber.d("Encoded ${readingEntityList.size} readings for $sensorUUID")
            return data
        } catch (e: Exception) {
            // Errors are logged and rethrown, so upload's catch ends the flow with this
            // exception's message.
            val message = e.message ?: ""
            Timber.e("Caught exception $message")
            Timber.e(e.stackTraceToString())
            throw e
        }
    }

    /**
     * Requests a token with a POST that carries only query parameters, built from the device
     * fields and the participant id. Every failure, including exceptions, is returned as
     * AuthState(false, message) rather than thrown. On success the token is saved into the upload
     * info that upload later requires.
     */
    fun getApiKey(url: String, participantId: String, sensorId: String):AuthState {
        try {
            Timber.d("Key request for DTECT")

            // Zero-length body: OkHttp rejects a POST without a request body, so an empty one is
            // supplied.
            val body = ByteArray(0).toRequestBody(null, 0, 0)

            val request: Request = Request.Builder()
                .url("$url?device=$deviceUUID&make=$deviceMake&model=$deviceModel&serial=$deviceSerialNumber&withApiKey=true&user=$participantId")
                .method("POST", body)
                .build()

            val response = client.newCall(request).execute()

            // The body is parsed as JSON before the status code is checked. A non-JSON error body
            // therefore throws JSONException, and the caller gets that exception's message instead
            // of the server's.
            if (response.body != null) {
                val body = response.body!!.string()
                val json = JSONObject(body)

                Timber.d("Provision response: code - ${response.code}; " +
                        "message - ${response.message}")

                // The body has already been read into a string. Only the status code and message
                // are used after closing.
                response.close()

                if (response.code == 200) {
                    // getString throws when "token" is missing, and that ends in the catch below
                    // as a failed AuthState.
                    val key = json.getString("token")
                    if (key.isNotEmpty()) {
                        // Store the returned API key for this sensor
                        val uploadInfo = AppDatabase.getInstance(context)
                            .uploadInfoDao()
                            .getUploadInfoBySensorAndName(
                                sensorId,
                                UploadType.DTECT.value
                            )!!
                        uploadInfo.apiKey = key
                        AppDatabase.getInstance(context).uploadInfoDao().updateUploadInfo(uploadInfo)
                        Timber.d("Got API key")
                        return AuthState(true)
                    } else {
                        Timber.d("Unable to read api key: ${response.message}")
                        return AuthState(false, "EUnable to read key: ${response.message}")
                    }
                } else {
                    Timber.d("Response to API key request is ${response.code}: ${response.message}")
                    return AuthState(false, "Error from server: ${response.message}")
                }
            } else {
                Timber.d("No response to API key request")
                return AuthState(false, "No response from server")
            }
        } catch (e: Exception) {
            val message = e.message ?: ""
            Timber.e("Error getting API key for $participantId: $message")
            Timber.e(e.stackTraceToString())
            return AuthState(false, message)
        }
    }

    /**
     * Wraps the device description in an envelope with a random id, the topic, the next sequence
     * value and the data object. The envelope is posted through _sendStream with the response
     * ignored, and any exception is rethrown to upload.
     */
    private fun registerDevice(apiKey: String, time: Long?) {
        try {
            val device = buildJsonObject {
                put("make", deviceMake)
                put("model", deviceModel)
                put("serialNumber", deviceSerialNumber )
                put("id", deviceUUID)
            }

            val registerDeviceData = buildJsonObject {
                put("@type", "sigma.proto.event.RegisterDeviceRequest")
                // The registration time is the oldest reading time after the last upload time, as
                // passed in by upload, or null when there is none.
                put("time", time)
                put("device", device)
            }

            val registerDevice = buildJsonObject {
                put("id", UUID.randomUUID().toString())
                put("topic", "sigma.proto.event.RegisterDeviceRequest")
                put("sequence", Sequencer.getInstance().next())
                put("data", registerDeviceData)
            }

            Timber.d("Register device")
            _sendStream(registerDevice.toString(), apiKey)
        } catch (e: Exception) {
            val message = e.message ?: ""
            Timber.e("Caught exception $message")
            Timber.e(e.stackTraceToString())
            throw e
        }
    }

    /**
     * Declares the sensor with one component per componentModels entry, in the map's insertion
     * order since mapOf keeps it. Component ids use the same generateComponentId inputs as
     * transformDataForUpload. Every backslash is removed from the encoded string before sending,
     * and the response is ignored.
     */
    private fun registerSensor(
        participantId: String,
        sensorUUID: String,
        sensorMake: String,
        sensorModel: String,
        sensorSerialNumber: String,
        apiKey: String,
        time: Long?
    ) {
        try {
            val sensor = buildJsonObject {
                // participantId_sensorId matches the third input given to generateSensorId in
                // upload.
                put("serialNumber", "${participantId}_${sensorSerialNumber}" )
                put("id", sensorUUID)
                put("model", sensorModel)
                putJsonArray("components") {
                    for (comp in componentModels) {
                        this.add(
                            buildJsonObject {
                                put("id", IdUtils().generateComponentId(sensorUUID, comp.key).toString())
                                put("type", comp.value)
                                put("name", comp.key)
                                put("format", "SCALAR")
                            }
                        )
                    }
                }
                put("make", sensorMake)
            }

            val registerSensorData = buildJsonObject {
                put("sensor", sensor)
                put("time", time)
                put("@type", "sigma.proto.event.RegisterSensorRequest")
            }

            val registerSensor = buildJsonObject {
                put("sequence", Sequencer.getInstance().next())
                put("id", UUID.randomUUID().toString())
                put("data", registerSensorData)
                put("topic", "sigma.proto.event.RegisterSensorRequest")
            }
            Timber.d("Register sensor")
            _sendStream(registerSensor.toString().replace("\\", ""), apiKey)
        } catch (e: Exception) {
            val message = e.message ?: ""
            Timber.e("Caught exception $message")
            throw e
        }
    }

    /**
     * Posts the JSON text to the stream path under baseUrl with the API key and device id headers,
     * blocking until the response arrives. Non-2xx responses are returned with wasSuccessful false
     * and are not thrown. Network and I/O failures are logged and rethrown.
     */
    private fun _sendStream(req: String, apiKey: String): UploadResult {
        try {
            val body = req.toRequestBody("application/json".toMediaTypeOrNull())

            val request: Request = Request.Builder()
                .url("${baseUrl}sigma/stream/v1")
                .addHeader("X-Sigma-API-Key", apiKey)
                .addHeader("X-Sigma-Device-ID", deviceUUID)
                .post(body)
                .build()

            val response = client.newCall(request).execute()

            // The body is read fully before the response is closed, so the returned result stays
            // usable after closeQuietly.
            val responseBody = if (response.body != null) response.body!!.string() else ""

            val results = UploadResult(response.isSuccessful, response.code, responseBody, response.message)

            Timber.d("Send stream: code - ${response.code}; " +
                    "message - ${response.message}; body - ${response.body}")

            response.closeQuietly()
            return results
        } catch (e: Exception) {
            val message = e.message ?: ""
            Timber.e("Caught exception $message")
            Timber.e(e.stackTraceToString())
            throw e
        }
    }
    /**
     * Maps each component name to its type. The names serve both as component names in
     * registerSensor and as inputs to the ids that transformDataForUpload attaches to events. A
     * new reading type needs an entry here, or its events would point at a component the sensor
     * registration never declared.
     */
    val componentModels = mapOf(
        "heart-rate" to "HEART_RATE",
        "heart-rate-60s-avg" to "HEART_RATE",
        "interbeat-interval" to "HEART_RATE",
        "steps" to "STEPS",
        "pulse-ox" to "PULSE_OX",
        "respiration" to "RESPIRATION",
        "stress" to "HEART_RATE_VARIABILITY",
        "gps-location" to "GPS"
    )
}
