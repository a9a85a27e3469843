/*
 * Keeps paired-device records and per-connection authentication data in an encrypted Room
 * database, shared through a process-wide singleton. initialize runs initializeAsync on the IO
 * scope and blocks until it ends. initializeAsync builds the manager once, which opens Room with a
 * SQLCipher helper into the static sDeviceDatabase, then copies DeviceRecordSource records into
 * Room and runs FinishInitAction. Authentication data is one Gson JSON string of ConnectionBuffers
 * per connection id; saveBondKeys and savePasskey read, change and write it back so each keeps the
 * other's blocks. Most calls block the caller on DAO futures or runBlocking, while deleteDevice
 * reports through a callback from an IO executor.
 */
package com.garmin.health.database

import android.content.Context
import android.database.Cursor
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import com.garmin.health.AsyncUtils
import com.garmin.health.ConnectionAuth
import com.garmin.health.ConnectionBuffers
import com.garmin.health.DeviceRecord
import com.garmin.health.DeviceDatabaseDelegate
import com.garmin.health.DeviceInfo
import com.garmin.health.DeviceInfoConverter
import com.garmin.health.DeviceInfoDao
import com.garmin.health.DeviceInfoDto
import com.garmin.health.DeviceRecordSource
import com.garmin.health.DeviceSettingsDto
import com.garmin.health.DeviceXmlDto
import com.garmin.health.EntityStore
import com.garmin.health.GarminLogger
import com.garmin.health.KnownDevice
import com.garmin.health.QueueRepository
import com.garmin.health.RecordDao
import com.garmin.health.RemoteQueryService
import com.garmin.health.StorageService
import com.garmin.health.internal.InitArgs
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.SettableFuture
import com.google.gson.Gson
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * The constructor is private, so the only instance is the one initializeAsync creates. The
 * password may be null and is handed unchanged both to DatabaseEncryption.encrypt and to
 * SupportOpenHelperFactory.
 */
@Suppress("kotlin:S7503")
class GHDeviceDatabaseManager private constructor(
    context: Context,
    password: ByteArray?,
    private val initArgs: InitArgs
) : DeviceDatabaseDelegate {
    /**
     * Room database exposing the DAOs used by this manager.
     */
    abstract class DeviceDatabase : RoomDatabase() {
        /**
         * Room generates these properties. The types do not follow the property names
         * (deviceSettingsDao is a QueueRepository, knownAddressDao a RemoteQueryService,
         * knownDeviceDao a StorageService), so changes should follow the types.
         */
        abstract val connectionAuthDao: ConnectionAuth.ConnectionAuthDao
        abstract val deviceFeatureSupportDao: EntityStore
        abstract val deviceInfoDao: DeviceInfoDao
        abstract val deviceSettingsDao: QueueRepository
        abstract val deviceXmlDao: RecordDao
        abstract val knownAddressDao: RemoteQueryService
        abstract val knownDeviceDao: StorageService
    }

    /**
     * All eleven migrations are built per instance, registered together with Room in init, and
     * exposed unchanged by the getters below.
     */
    private val migration1: Migration = Migration1()
    private val migration2: Migration = Migration2()
    private val migration3: Migration = Migration3()
    private val migration4: Migration = Migration4()
    private val migration5: Migration = Migration5()
    private val migration6: Migration = Migration6()
    private val migration7: Migration = Migration7()
    private val migration8: Migration = Migration8()
    private val migration9: Migration = Migration9()
    private val migration10: Migration = Migration10()
    private val migration11: Migration = Migration11()

    init {
        // A database still in the UNLOCKED state is converted with the key before Room opens it
        if (DatabaseEncryption.getState(context, DATABASE_NAME) == DatabaseEncryption.EncryptionState.UNLOCKED) {
            DatabaseEncryption.encrypt(context, DATABASE_NAME, password)
        }
        // The same key that encrypts an unlocked file above is also the SQLCipher key used for
        // every connection Room opens.
        val factory = SupportOpenHelperFactory(password)
        // This writes the companion-level sDeviceDatabase, which both the database property and
        // initializeAsync's copy loop read. It runs only once because initializeAsync checks
        // instance before constructing. Room transactions run on Dispatchers.IO.
        sDeviceDatabase = Room.databaseBuilder(context, DeviceDatabase::class.java, DATABASE_NAME)
            .openHelperFactory(factory)
            .addMigrations(
                migration1, migration2, migration3, migration4, migration5, migration6,
                migration7, migration8, migration9, migration10, migration11
            )
            .setTransactionExecutor(Dispatchers.IO.asExecutor())
            .build()
    }

    fun getInitArgs() = initArgs

    val database: DeviceDatabase
        get() = sDeviceDatabase

    fun getMigration10() = migration10

    fun getMigration11() = migration11

    fun getMigration1() = migration1

    fun getMigration2() = migration2

    fun getMigration3() = migration3

    fun getMigration4() = migration4

    fun getMigration5() = migration5

    fun getMigration6() = migration6

    fun getMigration7() = migration7

    fun getMigration8() = migration8

    fun getMigration9() = migration9

    /**
     * Blocks on the lookup and returns null when no row exists for connectionId. Otherwise it
     * parses the whole stored JSON and returns thirdBlock, the slot saveBondKeys fills with ediv.
     * getLtk and getRandomNumber read secondBlock and fourthBlock the same way.
     */
    fun getEdiv(connectionId: String): ByteArray? {
        val buffers =
            Futures.getUnchecked(database.connectionAuthDao.findByConnectionId(connectionId))
        val gson = Gson()
        return buffers?.let {
            gson.fromJson(
                it.jsonString, ConnectionBuffers::class.java
            ).thirdBlock
        }
    }

    fun getLtk(connectionId: String): ByteArray? {
        val buffers =
            Futures.getUnchecked(database.connectionAuthDao.findByConnectionId(connectionId))
        val gson = Gson()
        return buffers?.let {
            gson.fromJson(
                it.jsonString, ConnectionBuffers::class.java
            ).secondBlock
        }
    }

    fun getRandomNumber(connectionId: String): ByteArray? {
        val buffers =
            Futures.getUnchecked(database.connectionAuthDao.findByConnectionId(connectionId))
        val gson = Gson()
        return buffers?.let {
            gson.fromJson(
                it.jsonString, ConnectionBuffers::class.java
            ).fourthBlock
        }
    }

    /**
     * With no row, a new JSON blob holding only the three bond blocks is inserted. With a row, the
     * existing blob is parsed and only blocks two to four are replaced, so a passkey saved earlier
     * by savePasskey in firstBlock stays. Failures surface through Futures.getUnchecked.
     */
    fun saveBondKeys(connectionId: String, ltk: ByteArray, ediv: ByteArray, randomNumber: ByteArray) {
        val buffers = Futures.getUnchecked(database.connectionAuthDao.findByConnectionId(connectionId))
        val gson = Gson()
        if (buffers == null) {
            val bufferData = gson.toJson(
                ConnectionBuffers(connectionId, secondBlock = ltk, thirdBlock = ediv, fourthBlock = randomNumber)
            )
            Futures.getUnchecked(database.connectionAuthDao.insert(ConnectionAuth(connectionId, bufferData)))
        } else {
            val body = gson.fromJson(buffers.jsonString, ConnectionBuffers::class.java)
            body.secondBlock = ltk
            body.thirdBlock = ediv
            body.fourthBlock = randomNumber
            val bufferData = gson.toJson(body)
            Futures.getUnchecked(
                database.connectionAuthDao.update(
                    ConnectionAuth(
                        buffers.connectionId,
                        bufferData
                    )
                )
            )
        }
    }

    /**
     * Returns the stored macAddress of the device-info row for this unit id. The result is null
     * both when no row exists and when any error occurs; errors are logged.
     */
    override fun getDeviceName(deviceId: Long): String? {
        return try {
            Futures.getChecked(database.deviceInfoDao.getByUnitId(deviceId), Exception::class.java)?.macAddress
        } catch (e: Exception) {
            logger.error("Database manager could not access device info table.", e)
            null
        }
    }

    /**
     * The mirror of saveBondKeys for the passkey. On update only firstBlock is replaced, so bond
     * keys stored for the same connection id stay intact.
     */
    fun savePasskey(connectionId: String, passkey: ByteArray) {
        val buffers = Futures.getUnchecked(database.connectionAuthDao.findByConnectionId(connectionId))
        val gson = Gson()
        if (buffers == null) {
            val bufferData = gson.toJson(
                ConnectionBuffers(connectionId, passkey)
            )
            Futures.getUnchecked(database.connectionAuthDao.insert(ConnectionAuth(connectionId, bufferData)))
        } else {
            val body = gson.fromJson(buffers.jsonString, ConnectionBuffers::class.java)
            body.firstBlock = passkey
            val bufferData = gson.toJson(body)
            Futures.getUnchecked(
                database.connectionAuthDao.update(
                    ConnectionAuth(
                        buffers.connectionId,
                        bufferData
                    )
                )
            )
        }
    }

    /**
     * When the stored row has the same macAddress as the new one, the old row is merged into the
     * new DTO and the row is updated. Otherwise the DTO is inserted and a KnownDevice with a JSON
     * copy of it is stored. For example, stored "A" and new "A" gives merge and update, while no
     * stored row gives insert and store. Errors are logged and swallowed.
     */
    override fun saveDevice(device: DeviceInfo, buffers: ConnectionBuffers?) {
        var existingDeviceInfoDto: DeviceInfoDto?
        val deviceId = device.unitId
        try {
            val deviceInfoDto = DeviceInfoConverter.toDeviceInfo(device)
            existingDeviceInfoDto = Futures.getChecked(
                database.deviceInfoDao.getByUnitId(deviceId),
                Exception::class.java,
            )
            // When no row exists the left side is null, so this branch is also taken if the
            // converted DTO's macAddress is null. In that case the merge is skipped and update
            // runs.
            if (existingDeviceInfoDto?.macAddress == deviceInfoDto.macAddress) {
                existingDeviceInfoDto?.let { deviceInfoDto.merge(it) }
                Futures.getChecked(database.deviceInfoDao.update(deviceInfoDto), Exception::class.java)
            } else {
                Futures.getChecked(database.deviceInfoDao.insert(deviceInfoDto), Exception::class.java)
                val gson = Gson()
                val deviceData = KnownDevice(deviceInfoDto.unitId, null, gson.toJson(deviceInfoDto))
                Futures.getChecked(database.knownDeviceDao.store(deviceData), Exception::class.java)
            }
        } catch (e: Exception) {
            logger.error("Device couldn't be saved to database:", e)
        }
        // This runs outside the try, so bond keys are still saved even when the device-info write
        // failed.
        buffers?.let { saveBondData(it) }
    }

    /**
     * Saves only when ltk, ediv and random number are all present; if any one is null, nothing is
     * written. firstBlock from these buffers is never used here.
     */
    private fun saveBondData(buffers: ConnectionBuffers) {
        val ltk = buffers.secondBlock ?: return
        val ediv = buffers.thirdBlock ?: return
        val randomNumber = buffers.fourthBlock ?: return
        saveBondKeys(buffers.connectionId, ltk, ediv, randomNumber)
    }

    /**
     * runBlocking holds the calling thread while GetKeysAction runs on the IO dispatcher. The
     * result is captured in keys and is null if the action yields none.
     */
    @Throws(InterruptedException::class)
    override fun getDeviceKeys(deviceId: Long): Pair<ByteArray, UUID>? = runBlocking {
        var keys: Pair<ByteArray, UUID>? = null
        withContext(Dispatchers.IO) {
            keys = GetKeysAction(this@GHDeviceDatabaseManager, deviceId).execute()
        }
        keys
    }

    @Throws(InterruptedException::class)
    override fun updateDeviceKeys(deviceId: Long, ltk: ByteArray?, uuid: UUID): Boolean = runBlocking {
        var updated = false
        withContext(Dispatchers.IO) {
            updated = UpdateKeysAction(this@GHDeviceDatabaseManager, deviceId, ltk, uuid).execute()
        }
        updated
    }

    @Throws(InterruptedException::class)
    override fun saveXml(deviceId: Long, xml: ByteArray) {
        // Returns only after SaveXmlAction has finished on the IO dispatcher.
        runBlocking {
            withContext(Dispatchers.IO) {
                SaveXmlAction(this@GHDeviceDatabaseManager, deviceId, xml).execute()
            }
        }
    }

    override fun deleteDevice(address: String?, deviceId: Long?, callback: DeviceDatabaseDelegate.DatabaseOperationCallback) {
        // An explicit deviceId takes priority. Otherwise the address is resolved through
        // knownAddressDao, blocking this thread on the lookup.
        val concreteId = deviceId ?: address?.let { database.knownAddressDao.fetchId(it)?.get() }
        if (concreteId == null) {
            // This case reports to the callback synchronously on the caller's thread; every other
            // outcome is reported from the IO executor.
            callback.onComplete(IllegalStateException("Device does not exist in DB"))
        } else {
            AsyncUtils.getIoExecutor().execute {
                try {
                    Futures.getChecked(database.deviceInfoDao.deleteByUnitId(concreteId), Exception::class.java)
                    // Device info is always removed, but settings rows are removed only when
                    // initArgs does not ask to keep data on unpair. Callback gets null on success
                    // or the first exception thrown.
                    if (!initArgs.isKeepDataOnUnpair) {
                        Futures.getChecked(database.deviceSettingsDao.deleteById(concreteId), Exception::class.java)
                    }
                    callback.onComplete(null)
                } catch (iEx: Exception) {
                    callback.onComplete(iEx)
                }
            }
        }
    }

    /**
     * The parameter is matched against macAddress. The result is true only when that query returns
     * a non-empty result, and the call blocks on it.
     */
    override fun hasDeviceByAddress(connectionId: String) =
        !database.deviceInfoDao.getByMacAddress(connectionId)?.get().isNullOrEmpty()

    /**
     * A null id is false without any query; otherwise true when a device-info row exists for that
     * unit id.
     */
    override fun hasDevice(deviceId: Long?) =
        deviceId?.let {
            database.deviceInfoDao.getByUnitId(it)?.get() != null
        } ?: false

    /**
     * Builds a text table with a header of column names, then one line per row, each cell followed
     * by " ][ ". Columns a,b with one row 1,2 give "a ][ b ][ \n1 ][ 2 ][ \n". An empty cursor
     * gives "".
     */
    private fun dumpCursor(cursor: Cursor): String {
        var dump = ""
        if (cursor.moveToFirst()) {
            val columnNames = cursor.columnNames
            for (name in columnNames) dump += String.format("%s ][ ", name)
            dump += "\n"
            do {
                for (name in columnNames) dump += String.format(
                    "%s ][ ",

                    cursor.getString(cursor.getColumnIndex(name))
                )
                dump += "\n"
            } while (cursor.moveToNext())
        }
        return dump
    }

    companion object {
        private val logger = GarminLogger.forClass(GHDeviceDatabaseManager::class.java)
        private const val DATABASE_NAME = "device_database"
        /**
         * Static, set only by the constructor's init block, so reading it before initialization
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var sDeviceDatabase: DeviceDatabase

        /**
         * IO scope used by initialize to run initializeAsync off the caller's thread.
         */
        val scope = CoroutineScope(Dispatchers.IO)

        @Synchronized
        fun getInstance(): GHDeviceDatabaseManager {
            return instance ?: throw IllegalStateException("Database not properly initialized.")
        }

        private var instance: GHDeviceDatabaseManager? = null

        val isInitialized: Boolean
            get() = instance != null

        /**
         * Initializes Room Database with SqlCipher Encryption. Must be called in order to use GHDeviceDatabaseManager
         * @param context Application context.
         * @param password Key used to unlock database.
         * @param initArgs initialization arguments.
         */
        fun initialize(context: Context, password: ByteArray?, initArgs: InitArgs) {
            // The future carries success or any Throwable from the IO coroutine back to this
            // thread, which waits on it below.
            val initialized: SettableFuture<Void> = SettableFuture.create()
            scope.launch {
                try {
                    initializeAsync(context, password, initArgs)
                    initialized.set(null)
                } catch (e: Throwable) {
                    initialized.setException(e)
                }
            }
            // A checked failure comes back as an IOException, which DatabaseSet reports as a failed open.
            Futures.getChecked(initialized, IOException::class.java)
        }

        suspend fun initializeAsync(context: Context, password: ByteArray?, initArgs: InitArgs) {
            // Only the first call constructs. Later calls reuse the instance and ignore the new
            // password and initArgs, but still repeat the record copy and FinishInitAction.
            if (instance == null) {
                instance = GHDeviceDatabaseManager(context, password, initArgs)
            }

            // Legacy Migration
            var device: DeviceRecord?
            val deviceRecords = DeviceRecordSource(context)
            // Null entries are skipped. A failure in any insert propagates to initialize before
            // markProcessed runs for that record.
            val allDevices = deviceRecords.retrieveAll()
            val iterator: Iterator<DeviceRecord?> = allDevices.iterator()
            while (iterator.hasNext()) {
                device = iterator.next()
                if (device != null) {
                    // Device Info
                    sDeviceDatabase.deviceInfoDao.insert(DeviceInfoDto(device)).get()
                    // Raw Device Data
                    sDeviceDatabase.deviceXmlDao.insert(DeviceXmlDto(device))
                    sDeviceDatabase.deviceSettingsDao.insert(DeviceSettingsDto(device)).get()
                    // Marked by macAddress only after its info, XML and settings inserts have been
                    // issued.
                    deviceRecords.markProcessed(device.macAddress)
                }
            }
            deviceRecords.close()

            // Runs after the record source is closed, so it sees all copied records.
            withContext(Dispatchers.IO) {
                FinishInitAction().execute()
            }
        }
    }
}
