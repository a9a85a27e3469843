/*
 * Reads the device's last known fused location, truncates it and stores it as a GPS reading in the
 * app database. Callers share one instance from getInstance. Each getCurrentLocation call stores
 * the application and its LocationManager on that instance and checks for fine or coarse location
 * permission. If a cached location with nonzero coordinates exists, it serializes a GPSReading to
 * JSON and inserts it as a Reading tagged with the given sensor's ids and time. No fresh fix is
 * requested, so nothing is stored when no location is cached.
 */
package org.lornevex.tech.sigma_android.location

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import com.google.gson.Gson
import kotlin.math.floor
import kotlin.math.pow
import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.lornevex.tech.sigma_android.persistence.models.GPSReading
import org.lornevex.tech.sigma_android.persistence.models.Reading
import org.lornevex.tech.sigma_android.persistence.models.ReadingType
import org.lornevex.tech.sigma_android.persistence.models.Sensor
import timber.log.Timber

class LocationService {
    private var app: Application? = null
    private var locationManager: LocationManager? = null

    companion object {
        /**
         * Volatile together with the lock makes every caller see the single instance created on
         * the first call.
         */
        @Volatile
        private var INSTANCE: LocationService? = null

        fun getInstance(): LocationService {
            synchronized(this) {
                return INSTANCE ?: LocationService().also { INSTANCE = it }
            }
        }
    }

    fun initialize() {

    }

    @SuppressLint("MissingPermission")
    @Throws(Exception::class)
    fun getCurrentLocation(
        application: Application,
        sensor: Sensor,
        time: Long
    ) {
        Timber.d("Init location service")
        this.app = application
        this.locationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        if (this.app == null || this.locationManager == null) {
            Timber.e("Location service not initialized!")
            throw Exception("Location service not initialized!")
        }

        // Check if app has permissions to service locations.
        if (ActivityCompat.checkSelfPermission(this.app!!, android.Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
            &&
            ActivityCompat.checkSelfPermission(this.app!!, android.Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Either permission is enough. With neither, the call returns quietly and stores
            // nothing.
            Timber.e("Location attempt failed, no permissions")
            return
        }

        // This gives only a cached fix from the fused provider and is null when none is cached, in
        // which case nothing is stored.
        val location = this.locationManager!!.getLastKnownLocation("fused")

        if (location != null) {
            Timber.d("Got a location")
            // Truncate location to 2 decimal places
            var longitude = location.longitude
            var latitude = location.latitude
            // The reading is skipped when either coordinate is exactly zero.
            if (latitude != 0.toDouble() && longitude != 0.toDouble()) {
                // floor rounds toward negative infinity. So 51.5074 becomes floor(5150.74)/100 =
                // 51.50, while -0.1278 becomes floor(-12.78)/100 = -0.13.
                longitude = floor(longitude * 10.0.pow(2)) / 10.0.pow(2)
                latitude = floor(latitude * 10.0.pow(2)) / 10.0.pow(2)

                val gpsReading = GPSReading(
                    latitude,
                    longitude,
                    location.altitude,
                    location.accuracy.toDouble(),
                    location.bearing.toDouble(),
                    location.speed.toDouble(),
                    location.speedAccuracyMetersPerSecond.toDouble()
                )

                Timber.d(gpsReading.toString())

                // The insert runs on the calling thread. The stored time comes from the caller,
                // not from the location fix.
                AppDatabase.getInstance(this.app!!).readingDao()
                    .insertReading(
                        Reading(sensor.sensorId,
                            sensor.participantId,
                            time,
                            Gson().toJson(gpsReading),
                            ReadingType.GPS.value)
                    )
            }
        }
    }
}
