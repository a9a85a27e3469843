/*
 * Reconciles the devices an app saves locally with the devices a remote service reports for the
 * account and with the phone's Bluetooth bonds, and reports every outcome through the app's
 * registry delegate. syncDevices fetches registered rows grouped by unitID, caches them in
 * knownDevices and prunes local rows that fail the config filters; mergeDeviceLists then sends
 * each unit through mergeDevice or mergeUnitDevices. mergeDevice picks the delegate call from mac
 * address and bond state, may post a connection-info upload to the background handler and may hand
 * the delegate a callback that asks the main thread for a system bond. When bond monitoring is on,
 * a listener reruns mergeDevice on the background thread from the cached rows whenever a bond
 * settles. reconcileDevices and initializeConnections block, refuse the main looper, and must run
 * before close quits the shared thread.
 */
package com.garmin.health

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.TextUtils
import com.garmin.device.sharing.management.broadcasts.SharedDeviceBroadcastReceiver
import com.garmin.device.sharing.management.dtos.ConnectionInfoDto
import com.garmin.device.sharing.management.dtos.GarminBondingInfo
import com.garmin.device.sharing.management.dtos.SharedDeviceInfo
import org.slf4j.LoggerFactory

/**
 * Keeps the devices saved by the app in line with the devices registered for the account
 * and with the system's Bluetooth bonds.
 *
 * NOTE: [initializeConnections] and [reconcileDevices] cannot be run on the main thread.
 */
class SharedDeviceManager(
    context: Context?,
    val config: SharedDeviceConfig,
    private val bluetoothHelper: BluetoothDeviceManager,
) {
    /**
     * Builds the Bluetooth helper from the context, so this form needs a non-null context, unlike
     * the primary constructor.
     */
    constructor(context: Context, config: SharedDeviceConfig) :
        this(context, config, BluetoothHelperImpl(context))

    /**
     * Registered rows per unitID, replaced as a whole by syncDevices on the caller's thread and
     * read by the bond listener on the background thread; every access locks on this map.
     */
    private val knownDevices = HashMap<Long, Collection<SharedDeviceInfo>>()

    // background thread for bond change processing and connection info uploads
    val handlerThread = HandlerThread(THREAD_NAME)

    /**
     * Used only to deliver onNeedBond to the app on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Bound to handlerThread's looper; connection-info uploads, bond processing and the broadcast
     * receiver's work all run here in posting order.
     */
    private val bgHandler: Handler

    /**
     * Null when the config lists no broadcast categories, in which case close has nothing to
     * unregister.
     */
    private val broadcastReceiver: SharedDeviceBroadcastReceiver?

    init {
        // The config is checked before the thread starts, so a rejected config leaves no thread
        // running.
        if (config.connectionTypes.isEmpty()) {
            throw IllegalArgumentException("config.connectionTypes must be populated")
        }

        // start must come first: HandlerThread.getLooper returns null for a thread that has not
        // started, and otherwise waits until the looper exists.
        handlerThread.start()
        bgHandler = Handler(handlerThread.looper)

        if (config.shouldMonitorBondChanges) {
            logger.debug("start bonding listener")
            // The listener posts to bgHandler, so bgHandler has to be assigned before this
            // registration.
            bluetoothHelper.registerCallback(BondChangeListener())
        }

        broadcastReceiver = if (config.broadcastCategories.isNotEmpty()) {
            logger.debug(
                "register for broadcasts from ${config.broadcastCategories.joinToString { it.name }}",
            )
            // The receiver gets the background handler and this manager, so its work shares the
            // thread with bond processing and uploads.
            val broadcastReceiver = SharedDeviceBroadcastReceiver(bgHandler, context, this, config)
            broadcastReceiver.register()
            broadcastReceiver
        } else {
            null
        }
    }

    /**
     * After handlerThread.quit, runnables still queued on bgHandler, such as pending uploads, are
     * discarded and later posts are not run.
     */
    fun close() {
        logger.debug("close")
        bluetoothHelper.startScan()
        broadcastReceiver?.unregister()
        handlerThread.quit()
    }

    /**
     * hands the devices filtered by [SharedDeviceConfig.connectionTypes] and
     * [SharedDeviceConfig.productNumbers] to the app's [DeviceSharingListener]. units with a
     * device that is not a valid bond candidate are forgotten, all others are started
     *
     * if the app provided an empty product number list, this method is a no-op
     */
    fun initializeConnections() {
        // Looper.myLooper is null on a plain worker thread, so only the main looper is rejected
        // here.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalAccessException("cannot call 'initializeConnections' on main thread")
        }

        // an empty product number list matches no device
        if (config.productNumbers?.isEmpty() == true) {
            logger.warn("initializeConnections not applicable if app provided empty deviceProductNumbers list")
            return
        }

        // The delegate has to implement DeviceSharingListener as well; otherwise the call only
        // logs a warning.
        if (config.localDevicesDelegate is DeviceSharingListener) {
            // A null list means the bonds could not be read; isValidBondCandidate then accepts any
            // device that has a mac address.
            val bondedDevices = try {
                bluetoothHelper.deviceAddresses
            } catch (e: Exception) {
                null
            }
            // Re-reads the delegate and keeps rows that pass the connection-type and
            // product-number filters.
            val filteredDevices = config.filteredDevices
            // LinkedHashMap keeps units in first-seen order, so the listener is called in the
            // delegate's order.
            val devices = LinkedHashMap<Long, MutableList<SharedDeviceInfo>>()

            // group rows by [unitID] to handle the rows of one unit together
            for (device in filteredDevices) {
                devices.getOrPut(device.unitID) { ArrayList() }.add(device)
            }

            // Each unit is handled all or nothing: if unit 7 has a bonded BLE row and a classic
            // row whose mac is not bonded and not excluded, onDeviceUnshared goes to both rows
            // (rows without a mac get no call) and neither gets onDeviceShared.
            for ((unitId, deviceList) in devices) {
                try {
                    // every device of the unit has to be a valid bond candidate
                    if (deviceList.isNotEmpty() && deviceList.any {
                            !isValidBondCandidate(
                                device = it,
                                bondedDevices = bondedDevices,
                            )
                        }
                    ) {
                        for (device in deviceList) {
                            if (device.hasMacAddress) {
                                logger.trace(
                                    "initializeConnections forget: " +
                                        "${device.productDisplayName} ${device.unitID} ${device.macAddress} " +
                                        "auth: ${device.hasGbleKeys}",
                                )
                                (config.localDevicesDelegate as DeviceSharingListener)
                                    .onDeviceUnshared(device)
                            }
                        }
                        // Skips the start loop below for a unit that was forgotten.
                        continue
                    }
                    for (device in deviceList) {
                        logger.trace(
                            "initializeConnections start: " +
                                "${device.productDisplayName} ${device.unitID} ${device.macAddress} " +
                                "auth: ${device.hasGbleKeys}",
                        )
                        (config.localDevicesDelegate as DeviceSharingListener)
                            .onDeviceShared(device)
                    }
                } catch (e: Exception) {
                    // A failure for one unit is logged and the loop goes on with the next unit.
                    logger.error("failed to initialize connection for $unitId", e)
                }
            }
        } else {
            logger.warn("initializeConnections not applicable if app doesn't extend SharedDeviceRegistry")
        }
    }

    /**
     * merges the devices provided by [SharedDeviceConfig.retriever] with the locally saved devices
     * and caches the registered devices. if this fails, [initializeConnections] is run before
     * the error is rethrown
     *
     * @return the final list of initialized devices
     */
    fun reconcileDevices(): Collection<SharedDeviceInfo> {
        // Same main-thread guard as initializeConnections.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalAccessException("cannot call 'reconcileDevices' on main thread")
        }

        // Throwable is caught so that any failure, including the empty-list IllegalStateException
        // below, first runs initializeConnections from the saved state and then reaches the caller
        // unchanged; for an empty list that fallback itself returns early.
        try {
            if (config.productNumbers?.isEmpty() == true) {
                logger.warn("Cannot call reconcileDevices if app provided empty deviceProductNumbers list")
                throw IllegalStateException("Cannot call reconcileDevices if app provided empty deviceProductNumbers list")
            }
            // Fetches and merges using the app's configured retriever.
            return syncDevices(config.retriever)
        } catch (e: Throwable) {
            initializeConnections()
            throw e
        }
    }

    /**
     * Removing a unit here means later bond changes for its mac find no cached row in
     * processBondChange and are not processed.
     */
    fun removeKnownDevice(unitId: Long) {
        synchronized(knownDevices) {
            if (knownDevices.remove(unitId) != null) {
                logger.debug("removed the device from knownDevices list")
            }
        }
    }

    /**
     * Local rows are read before the remote fetch, so rows the delegate adds during the fetch are
     * not reconciled in this pass.
     */
    internal fun syncDevices(retriever: SharedDeviceService): Collection<SharedDeviceInfo> {
        val localDevices = config.localDevicesDelegate.getDevices()
        // An alias of knownDevices, so the clear and putAll below replace the shared cache.
        val recordedDevices = knownDevices
        val deviceProductNumbers = config.productNumbers

        // A null productNumbers config is sent as an empty set.
        val gcDevices = retriever.getKnownDevices(
            deviceProductNumbers ?: emptySet(),
            config.connectionTypes,
        )

        // Each row yields its unitID paired with all rows of that unit if that row passes the
        // filters, else an empty list; toMap keeps the last pair per key, so the unit's last row
        // decides. Example: rows A(unit 5, type 1) then B(unit 5, type 2) with connectionTypes {1}
        // leave 5 mapped to an empty list.
        val devices = gcDevices
            .asSequence()
            .map { primaryDevice ->
                primaryDevice.unitID to
                    gcDevices
                        .filter {
                            it.unitID == primaryDevice.unitID &&
                                primaryDevice.supportsConnectionType(config.connectionTypes) &&
                                deviceProductNumbers.matchesProductNumber(
                                    primaryDevice.productNumber,
                                )
                        }
            }
            .toMap()

        // The cache is swapped under the lock before local pruning, so the bond listener sees the
        // new registered set even if later steps throw.
        synchronized(recordedDevices) {
            recordedDevices.clear()
            recordedDevices.putAll(devices)
        }

        // Local rows that pass the filters and whose unitID is a key of the registered map; only
        // these reach the merge.
        val validSavedDevices = HashSet<SharedDeviceInfo>()
        for (device in localDevices) {
            // Rows whose connection type is not configured are removed from the delegate.
            if (!device.supportsConnectionType(config.connectionTypes)) {
                logger.debug(
                    "ignoring device ${device.displayName} ${device.unitID} with unsupported BT type",
                )
                config.localDevicesDelegate.removeDevice(device)
            } else if (!deviceProductNumbers.matchesProductNumber(device.productNumber)) {
                logger.debug(
                    "ignoring device ${device.displayName} ${device.unitID} not in list of productNumbers",
                )
                config.localDevicesDelegate.removeDevice(device)
            } else {
                // A unit counts as registered when it is a key of the map, even if its list was
                // emptied by the filter above.
                val isMatchingDevice = devices.keys.isNotEmpty() && devices.keys.any {
                    it == device.unitID
                }

                if (isMatchingDevice) {
                    validSavedDevices.add(device)
                } else {
                    logger.debug(
                        "deleting device ${device.displayName} ${device.unitID} that is not in GC",
                    )
                    config.localDevicesDelegate.addDevice(device)
                }
            }
        }

        // Hands the surviving local rows and the registered map to the per-unit merge.
        return mergeDeviceLists(validSavedDevices, devices, retriever)
    }

    /**
     * bonded addresses from [BluetoothDeviceManager], or the known mac addresses if those can't be read
     */
    fun collectMacAddresses(
        validSavedDevices: Collection<SharedDeviceInfo>,
        gcDevices: Collection<SharedDeviceInfo>,
    ): Collection<String> {
        // Prefers the real bonds; on failure it falls back to known macs. Example: local macs {A},
        // registered macs {A, B}: with isUnionOnFailure the result is {A, B}, otherwise [A].
        return try {
            bluetoothHelper.deviceAddresses
        } catch (e: Exception) {
            if (config.isUnionOnFailure) {
                validSavedDevices
                    .mapNotNull { it.macAddress }
                    .union(gcDevices.mapNotNull { it.macAddress })
            } else {
                validSavedDevices.mapNotNull { it.macAddress }
            }
        }
    }

    private fun mergeDeviceLists(
        validSavedDevices: Collection<SharedDeviceInfo>,
        gcDevices: Map<Long, Collection<SharedDeviceInfo>>,
        deviceRetriever: SharedDeviceService,
    ): Collection<SharedDeviceInfo> {
        // Compares saved rows with registered units. With one connection type it throws; with two
        // it counts distinct saved unitIDs instead, so a BLE and a classic row of unit 5 against
        // units {5} pass. With more types nothing is checked. The exception reaches
        // reconcileDevices' catch.
        if (validSavedDevices.size > gcDevices.size) {
            if (config.connectionTypes.size == 1) {
                throw IllegalArgumentException("should not be more locally saved devices than GC devices")
            } else if (config.connectionTypes.size == 2) {
                val validSavedCache = HashSet<Long>()
                // HashSet.add returns false for a repeated unitID, so this keeps the first saved
                // row of each unit.
                val unitIdToAll = validSavedDevices.filter { validSavedCache.add(it.unitID) }
                if (unitIdToAll.size > gcDevices.size) {
                    throw IllegalArgumentException(
                        "should not be more locally saved device unit ids than GC device unit ids",
                    )
                }
            }
        }

        logger.debug("mergeDeviceLists: localDevices ${validSavedDevices.size}, gcDevices ${gcDevices.size}")
        // Flat list of registered rows, used only for the mac fallback in collectMacAddresses.
        val gcToAll = gcDevices.flatMap { it.value }

        // Read once per sync and shared by every unit's merge.
        val bondedDevices = collectMacAddresses(validSavedDevices, gcToAll)
        logger.trace("mergeDeviceLists: bondedDevices: ${bondedDevices.joinToString()}")

        // Collects the merged row of each unit; a unit can add several rows through
        // mergeUnitDevices.
        val resultSet = HashSet<SharedDeviceInfo>()

        gcDevices.keys.forEach { unitId ->
            val matches = gcDevices[unitId] ?: emptySet()
            // Units whose list was emptied by the filter in syncDevices add nothing.
            if (matches.isEmpty()) {
                return@forEach
            }
            // Only saved rows with a mac address take part in the merge.
            val localMatches = validSavedDevices.filter {
                it.unitID == unitId && it.hasMacAddress
            }

            // The first registered row of the unit acts as its primary row.
            val primaryGcDevice = matches.first()
            val primaryLocalDevice = localMatches.firstOrNull {
                // The first saved row whose connection type the primary row accepts, or null if
                // none does.
                primaryGcDevice.isConnectionTypeCompatible(it.connectionType)
            }
            // Simple path: one registered row and at most one saved row, which must be compatible,
            // since mergeDevice requires matching types. A single saved row of an incompatible
            // type makes primaryLocalDevice null and falls to mergeUnitDevices.
            if (matches.size == 1 && localMatches.size <= 1 && (localMatches.isEmpty() || primaryLocalDevice != null)) {
                resultSet.add(
                    mergeDevice(
                        registeredDevice = primaryGcDevice,
                        savedDevice = primaryLocalDevice,
                        bondedDevices = bondedDevices,
                        deviceRetriever = deviceRetriever,
                    ),
                )
            } else {
                resultSet.addAll(
                    mergeUnitDevices(
                        localMatches,
                        matches,
                        bondedDevices,
                        deviceRetriever,
                    ),
                )
            }
        }

        return resultSet
    }

    /**
     * Merges a unit that has several registered rows, several saved rows, or an incompatible saved
     * row, deciding per saved row whether to keep its own bond or fall back to a unified row
     * without GBLE keys.
     */
    private fun mergeUnitDevices(
        localMatches: List<SharedDeviceInfo>,
        matches: Collection<SharedDeviceInfo>,
        bondedDevices: Collection<String>,
        deviceRetriever: SharedDeviceService?,
    ): Collection<SharedDeviceInfo> {
        val mergedDevices = HashSet<SharedDeviceInfo>()
        // Saved rows whose mac appears in bondedDevices.
        val fullyBondedLocalMatches = localMatches.filter { it.matchesBondedDevices(bondedDevices) }
        // With no saved rows, migrate unless a type 2 registered row is bonded. With saved rows
        // all bonded, never migrate. With some unbonded, migrate unless the first bonded saved row
        // is type 2; if none is bonded, firstOrNull is null and migration is chosen.
        val shouldUseUnifiedMigration = if (fullyBondedLocalMatches.size >= localMatches.size) {
            if (localMatches.isEmpty()) {
                // no saved device for this unit: migrate unless a bonded entry of type 2 exists
                matches.firstOrNull { it.connectionType == 2 }
                    ?.matchesBondedDevices(bondedDevices) != true
            } else {
                false
            }
        } else {
            fullyBondedLocalMatches.firstOrNull()?.connectionType != 2
        }
        // Macs of all saved rows, so registered rows with the same mac are not merged a second
        // time below.
        val alreadyMigrated = HashSet<String>()

        // local entries will decide if or how many entries to keep
        localMatches.forEach { savedDevice ->
            savedDevice.macAddress?.let { alreadyMigrated.add(it) }

            // Whether this saved row's mac is among the bonded addresses.
            val localBondMatches = savedDevice.matchesBondedDevices(bondedDevices)

            // A type 1 saved row goes unified when migrating; any other saved row goes unified
            // only when it lacks a bond.
            val useUnifiedBtDevice = if (shouldUseUnifiedMigration && savedDevice.connectionType == 1) {
                true
            } else {
                !localBondMatches
            }

            val useDevice = if (useUnifiedBtDevice) {
                // The unified row keeps the saved data without GBLE keys.
                SharedDeviceInfo.Builder(savedDevice).clearGbleKeys().build()
            } else {
                savedDevice
            }

            // A bonded saved row is merged against the registered row with the same mac; a unified
            // row has none.
            val expectedGcEntry = if (useUnifiedBtDevice) {
                null
            } else {
                matches.firstOrNull {
                    it.macAddress == savedDevice.macAddress
                }
            }

            // Without a same-mac registered row, the unit's first registered row is rebuilt with
            // connectionInfo set to null and used instead.
            val gcDevice = expectedGcEntry
                ?: SharedDeviceInfo.Builder(
                    source = matches.first(),
                    connectionInfo = null,
                ).build()

            // Each saved row yields exactly one merged row.
            mergedDevices.add(
                mergeDevice(
                    registeredDevice = gcDevice,
                    savedDevice = useDevice,
                    bondedDevices = bondedDevices,
                    deviceRetriever = deviceRetriever,
                ),
            )
        }

        // registered entries with a mac address that no saved device covered
        val remainingDevices = matches.filter { savedDevice ->
            savedDevice.hasMacAddress && savedDevice.macAddress !in alreadyMigrated &&
                !(savedDevice.connectionType == 1 && shouldUseUnifiedMigration)
        }

        // Each remaining registered row is merged with no saved row; type 1 rows were excluded
        // above when migrating.
        remainingDevices.forEach {
            mergedDevices.add(
                mergeDevice(
                    registeredDevice = it,
                    savedDevice = null,
                    bondedDevices = bondedDevices,
                    deviceRetriever = deviceRetriever,
                ),
            )
        }

        // Rows merged from saved entries first, then uncovered registered rows, in one HashSet.
        return mergedDevices
    }

    /**
     * merges the registered state of a device with the state saved by the app
     *
     * @param registeredDevice the registered state of the device
     * @param savedDevice the state saved locally, if any
     * @param bondedDevices mac addresses of the devices bonded to the phone
     */
    fun mergeDevice(
        registeredDevice: SharedDeviceInfo,
        savedDevice: SharedDeviceInfo?,
        bondedDevices: Collection<String>,
        deviceRetriever: SharedDeviceService?,
        uploadHandler: Handler = bgHandler,
    ): SharedDeviceInfo {
        // Both checks throw IllegalArgumentException through require; callers in this class pick
        // compatible rows of the same unit before calling.
        require(registeredDevice.isConnectionTypeCompatible(savedDevice?.connectionType)) {
            "if registered (${registeredDevice.connectionType}) and saved (${savedDevice?.connectionType}) devices have BT types, they must match"
        }
        require(savedDevice == null || savedDevice.unitID == registeredDevice.unitID) {
            "init IDs must match"
        }

        // A mismatch between having a mac and having a bond is only logged; the branches below use
        // hasMacAddress and isValidBondCandidate.
        val hasBond = registeredDevice.matchesBondedDevices(bondedDevices)
        val hasMacAddress = registeredDevice.hasMacAddress
        if (hasMacAddress != hasBond) {
            logger.debug(
                "device ${registeredDevice.unitID} ${registeredDevice.macAddress} " +
                    "isPaired:$hasMacAddress, hasBond:$hasBond",
            )
        }
        // Three outcomes: a registered mac with a valid bond may take the saved mac and keys and
        // upload them; a registered mac without one yields a stripped copy plus a bond callback;
        // no registered mac lets a bonded saved row fill in the data.
        if (hasMacAddress) {
            if (isValidBondCandidate(
                    device = registeredDevice,
                    bondedDevices = bondedDevices,
                )
            ) {
                // Set when the remote record should receive new connection info.
                var updateGcToken = false

                // Non-empty saved capabilities that the registered row lacks or holds with other
                // bytes trigger an upload; empty or null saved capabilities never do.
                if (savedDevice?.capabilities != null && savedDevice.capabilities?.isNotEmpty() == true) {
                    if (registeredDevice.capabilities == null ||
                        !savedDevice.capabilities.contentEquals(registeredDevice.capabilities)
                    ) {
                        updateGcToken = true
                    }
                }

                val updatedInfo = if (savedDevice != null) {
                    // Registered fields are the base; both software versions go to the builder,
                    // and saved capabilities win when present.
                    val savedTypeBuilder = SharedDeviceInfo.Builder(registeredDevice)
                        .setSoftwareVersion(savedDevice.softwareVersion, registeredDevice.softwareVersion)
                        .setCapabilities(savedDevice.capabilities ?: registeredDevice.capabilities)

                    // The saved row overrides only for a supported product with a valid bond, and
                    // only if its mac, its key presence or any of the three key arrays differ. The
                    // array clause runs only when both hasGbleKeys values are equal, so it
                    // compares keys only when both sides report them.
                    if (config.supportsProductNumber(registeredDevice.productNumber) && isValidBondCandidate(
                            device = savedDevice,
                            bondedDevices = bondedDevices,
                        ) && (
                            savedDevice.macAddress != registeredDevice.macAddress || savedDevice.hasGbleKeys != registeredDevice.hasGbleKeys || (
                                savedDevice.hasGbleKeys && (
                                    !savedDevice.gbleEdiv!!.contentEquals(registeredDevice.gbleEdiv!!) ||
                                        !savedDevice.gbleLongTermKey!!.contentEquals(registeredDevice.gbleLongTermKey!!) ||
                                        !savedDevice.gbleRand!!.contentEquals(registeredDevice.gbleRand!!)
                                    )
                                )
                        )
                    ) {
                        logger.debug(
                            "overwrite registered device ${registeredDevice.unitID} " +
                                "mac address ${registeredDevice.macAddress} with ${savedDevice.macAddress}",
                        )
                        // A changed bond always leads to an upload of the merged values.
                        updateGcToken = true
                        savedTypeBuilder.also { builder ->
                            // copy over the GBLE credentials from the saved device to registered device
                            // NOTE: if replacing [macAddress], [connectionType] is replaced as well
                            builder.macAddress = savedDevice.macAddress
                            builder.connectionType = savedDevice.connectionType
                            // The saved keys replace the registered ones, including null arrays.
                            builder.setGbleKeys(
                                edivBytes = savedDevice.gbleEdiv,
                                randBytes = savedDevice.gbleRand,
                                longTermKeyBytes = savedDevice.gbleLongTermKey,
                            )
                        }
                    }

                    savedTypeBuilder.build()
                } else {
                    registeredDevice
                }

                // use the [updatedInfo] here to make sure we reflect correct state
                if (deviceRetriever != null && updateGcToken) {
                    // The upload is posted to uploadHandler (bgHandler unless given), so the
                    // network call leaves the calling thread; its arguments come from updatedInfo.
                    postConnectionInfoUpload(
                        deviceRetriever = deviceRetriever,
                        unitId = updatedInfo.unitID,
                        macAddress = updatedInfo.macAddress,
                        capabilities = updatedInfo.capabilities,
                        connectionType = updatedInfo.connectionType,
                        gbleEdiv = updatedInfo.gbleEdiv,
                        gbleRand = updatedInfo.gbleRand,
                        gbleLongTermKey = updatedInfo.gbleLongTermKey,
                        uploadHandler = uploadHandler,
                    )
                }

                // A saved row with a mac leads to updateRegisteredDevice; no saved row, or one
                // without a mac, to downgradePairedToRegisteredDevice.
                if (savedDevice?.hasMacAddress == true) {
                    config.localDevicesDelegate.updateRegisteredDevice(updatedInfo, savedDevice)
                } else {
                    config.localDevicesDelegate.downgradePairedToRegisteredDevice(updatedInfo, savedDevice)
                }
                return updatedInfo
            } else {
                // With no usable bond, the registered row is rebuilt with connectionInfo set to
                // null and only the software version merged in.
                val pairedToRegisterDevice = SharedDeviceInfo.Builder(
                    registeredDevice,
                    connectionInfo = null,
                )
                    .setSoftwareVersion(savedDevice?.softwareVersion, registeredDevice.softwareVersion)
                    .build()

                // Only a saved row that has a mac counts as earlier local pairing data.
                val shouldAttemptBond = savedDevice?.hasMacAddress == true
                // The delegate receives this callback and decides whether and when to call it;
                // ensureSystemBond then may ask the app for a bond.
                val ensureBondCallback = {
                    ensureSystemBond(registeredDevice, shouldAttemptBond)
                }
                // The delegate call differs by whether earlier local pairing data exists; both
                // receive the same stripped row and callback.
                if (shouldAttemptBond && savedDevice != null) {
                    config.localDevicesDelegate.downgradePairedToRegisteredDevice(
                        pairedToRegisterDevice,
                        savedDevice,
                        ensureBondCallback,
                    )
                } else {
                    config.localDevicesDelegate.updateRegisteredDevice(
                        pairedToRegisterDevice,
                        savedDevice,
                        ensureBondCallback,
                    )
                }
                return pairedToRegisterDevice
            }
        } else {
            // The registered row has no mac, so a saved row with a mac can supply the connection
            // data.
            if (savedDevice?.hasMacAddress == true) {
                if (isValidBondCandidate(
                        device = savedDevice,
                        bondedDevices = bondedDevices,
                    )
                ) {
                    // Registered data overlaid with the saved row through copyFrom.
                    val updatedInfo = SharedDeviceInfo.Builder(
                        registeredDevice,
                        connectionInfo = null,
                    )
                        .copyFrom(savedDevice)
                        .build()
                    // Here every supported product uploads, without comparing against the
                    // registered data; postConnectionInfoUpload still drops incomplete info.
                    if (deviceRetriever != null && config.supportsProductNumber(updatedInfo.productNumber)) {
                        postConnectionInfoUpload(
                            deviceRetriever = deviceRetriever,
                            unitId = updatedInfo.unitID,
                            macAddress = updatedInfo.macAddress,
                            capabilities = updatedInfo.capabilities,
                            connectionType = updatedInfo.connectionType,
                            gbleEdiv = updatedInfo.gbleEdiv,
                            gbleRand = updatedInfo.gbleRand,
                            gbleLongTermKey = updatedInfo.gbleLongTermKey,
                            uploadHandler = uploadHandler,
                        )
                    }
                    config.localDevicesDelegate.updateRegisteredDevice(
                        updatedInfo,
                        savedDevice,
                    )
                    return updatedInfo
                } else {
                    // this device is provisioned, but the system lost the bond
                    config.localDevicesDelegate.downgradePairedToRegisteredDevice(
                        registeredDevice,
                        savedDevice,
                    )

                    return registeredDevice
                }
            } else {
                // Neither side has a mac, so the registered row is passed through and returned
                // below.
                config.localDevicesDelegate.updateRegisteredDevice(registeredDevice, savedDevice)
            }
            return registeredDevice
        }
    }

    private fun postConnectionInfoUpload(
        deviceRetriever: SharedDeviceService,
        unitId: Long,
        macAddress: String?,
        capabilities: ByteArray?,
        connectionType: Int?,
        gbleEdiv: ByteArray?,
        gbleRand: ByteArray?,
        gbleLongTermKey: ByteArray?,
        uploadHandler: Handler,
    ) {
        // an upload needs a mac address, capabilities and a known connection type
        if (!TextUtils.isEmpty(macAddress) && capabilities != null && connectionType != null && connectionType != 0) {
            // Runs later on the handler's thread; the captured arrays are used as they are when
            // the runnable executes.
            uploadHandler.post {
                uploadConnectionInfo(
                    gbleEdiv = gbleEdiv,
                    gbleRand = gbleRand,
                    gbleLongTermKey = gbleLongTermKey,
                    connectionType = connectionType,
                    capabilities = capabilities,
                    unitId = unitId,
                    macAddress = macAddress!!,
                    deviceRetriever = deviceRetriever,
                )
            }
        } else {
            // Info without a mac, capabilities or a non-zero connection type is only logged.
            logger.warn("tried to upload invalid connection info $unitId $macAddress, $connectionType, $capabilities")
        }
    }

    /**
     * Notifies the app through [SharedDeviceConfig.onNeedBond], posted on the main thread, that
     * [registeredDevice] has no system bond.
     */
    private fun ensureSystemBond(registeredDevice: SharedDeviceInfo, hasSavedInfo: Boolean): Boolean {
        // Checks run in this order; a device already saved locally bypasses the background check,
        // so it can still be bonded while the app is in the background.
        if (!registeredDevice.hasMacAddress) {
            logger.error("cannot create system bond without mac address")
            return false
        } else if (!config.shouldMonitorBondChanges) {
            logger.warn("shouldMonitorBondChanges=false, cannot attempt to create system bond")
            return false
        } else if (config.isAppInBackground && !hasSavedInfo) {
            logger.warn("isAppInBackground=true, cannot attempt to create system bond for ${registeredDevice.macAddress}")
            return false
        }
        try {
            // mark whether the device had been saved locally
            val broadcastInfo = SharedDeviceInfo.Builder(registeredDevice)
                .setWasSavedLocally(hasSavedInfo)
                .build()

            // Exceptions thrown by onNeedBond occur later on the main thread and are not caught by
            // this try; true means only that the request was posted.
            mainHandler.post {
                config.onNeedBond(broadcastInfo)
            }
        } catch (ex: Exception) {
            logger.warn("failed when notifying app about missing system bond for " + registeredDevice.macAddress + " " + ex.message)
            return false
        }
        return true
    }

    /**
     * ask the system to create a bond with the device at [macAddress]
     */
    fun createBond(macAddress: String): Boolean {
        // false when the helper finds no device or any call throws; true means createBond was
        // invoked, since its Boolean result is not used.
        try {
            return bluetoothHelper.getBluetoothDevice(macAddress)?.let { device ->
                logger.debug("attempting to create system bond for $macAddress")
                device.createBond()
                true
            } ?: false
        } catch (ex: Exception) {
            return false
        }
    }

    private fun uploadConnectionInfo(
        gbleEdiv: ByteArray?,
        gbleRand: ByteArray?,
        gbleLongTermKey: ByteArray?,
        connectionType: Int,
        capabilities: ByteArray,
        unitId: Long,
        macAddress: String,
        deviceRetriever: SharedDeviceService,
    ) {
        try {
            // Bonding info is sent only when all three key arrays are present; otherwise the DTO
            // carries null.
            val encodedGbleKeys =
                if (gbleEdiv != null && gbleRand != null && gbleLongTermKey != null) {
                    GarminBondingInfo(
                        encryptionDiversifierBase64 = BondingInfoEncoder.encodeBase64(gbleEdiv),
                        randBase64 = BondingInfoEncoder.encodeBase64(gbleRand),
                        longTermKeyBase64 = BondingInfoEncoder.encodeBase64(gbleLongTermKey),
                    )
                } else {
                    null
                }

            // Type 1 maps to LOW_ENERGY and any other value, 2 for example, to CLASSIC; 0 never
            // gets here.
            val encodedConnectionType: BluetoothType =
                if (connectionType == 1) {
                    BluetoothType.LOW_ENERGY
                } else {
                    BluetoothType.CLASSIC
                }
            val encodedDeviceInfo = BondingInfoEncoder.encodeBase64(capabilities)

            // A null encoding skips the upload with a warning.
            if (encodedDeviceInfo == null) {
                logger.warn("uploadNewDeviceInfo $unitId skipped, missing capabilities")
                return
            } else {
                val deviceInfoDto = ConnectionInfoDto(
                    macAddress = macAddress,
                    capabilitiesBase64 = encodedDeviceInfo,
                    bondingInfo = encodedGbleKeys,
                    connectionType = encodedConnectionType,
                )
                logger.debug("attempting GC connection info update $unitId")
                // Runs on the handler thread; a failure is logged below and the upload is not
                // retried.
                deviceRetriever.updateConnectionInfo(unitId, deviceInfoDto)
            }
        } catch (ex: Exception) {
            logger.error("failed to uploadNewDeviceInfo for $unitId $macAddress", ex)
        }
    }

    /**
     * Accepts a bonded mac; when bonds are unknown (null), any device with a mac; otherwise only a
     * device with a mac that excludeBondValidationFunc accepts. Example: bonds [A], device mac B,
     * exclude func false gives false.
     */
    private fun isValidBondCandidate(device: SharedDeviceInfo, bondedDevices: Collection<String>?): Boolean {
        return if (bondedDevices != null && device.matchesBondedDevices(bondedDevices)) {
            return true
        } else if (bondedDevices == null && device.hasMacAddress) {
            return true
        } else {
            device.hasMacAddress && config.excludeBondValidationFunc(device)
        }
    }

    /**
     * Registered in init only when shouldMonitorBondChanges is true; all processing happens on
     * bgHandler.
     */
    private inner class BondChangeListener : ScanListener {

        /**
         * reacts to bonded and unbonded state changes ([bondState]) of [device], unless the user
         * is in a pair flow
         */
        override fun onBondStateChanged(device: BluetoothDevice, bondState: Int, previousBondState: Int) {
            // Only settled states pass; BOND_BONDING and other values are dropped.
            if (bondState != BluetoothDevice.BOND_BONDED && bondState != BluetoothDevice.BOND_NONE) {
                return
            } else if (config.isUserPairing) {
                logger.debug("ignoring bond change during user pair flow")
                return
            }

            // Posting keeps bond processing in order with uploads and broadcast work on the same
            // thread.
            bgHandler.post {
                processBondChange(bondState, device)
            }
        }

        private fun processBondChange(bondState: Int, device: BluetoothDevice) {
            try {
                // Copies the cached rows under the lock and releases it before merging.
                val localDevices = synchronized(knownDevices) {
                    knownDevices.values.flatten()
                }

                // Holds just this device's address when bonded and is empty on BOND_NONE, so the
                // merge treats every other mac as unbonded.
                val bondedDevices = HashSet<String>()

                if (bondState == BluetoothDevice.BOND_BONDED) {
                    bondedDevices.add(device.address)
                }

                // localDevice comes from the registered cache, filteredDevice from the app's saved
                // rows.
                val localDevice = localDevices.firstOrNull { it.macAddress == device.address }
                val filteredDevices = config.filteredDevices
                val filteredDevice = filteredDevices.firstOrNull { it.macAddress == device.address }

                // When no cached row has this mac or its type conflicts, the cached row with the
                // saved row's unitID is used; with no saved row either, the change is ignored.
                if (localDevice == null || !localDevice.isConnectionTypeCompatible(filteredDevice?.connectionType)) {
                    if (filteredDevice != null) {
                        localDevices.firstOrNull { it.unitID == filteredDevice.unitID }
                            ?.let {
                                handleBondPair(it, filteredDevice, bondedDevices, bondState, localDevices, filteredDevices)
                            }
                    }

                    return
                } else {
                    handleBondPair(localDevice, filteredDevice, bondedDevices, bondState, localDevices, filteredDevices)
                }
            } catch (e: Throwable) {
                logger.error("failed to process changed bond state", e)
            }
        }

        /**
         * The cached registered row is passed to mergeDevice as registeredDevice and the saved row
         * as savedDevice; no retriever is passed, so no upload happens here.
         */
        private fun handleBondPair(
            localDevice: SharedDeviceInfo,
            filteredDevice: SharedDeviceInfo?,
            bondedDevices: HashSet<String>,
            bondState: Int,
            localDevices: Collection<SharedDeviceInfo>,
            filteredDevices: Collection<SharedDeviceInfo>,
        ) {
            // in all cases, run the unit through the merge function
            mergeDevice(localDevice, filteredDevice, bondedDevices, deviceRetriever = null)

            // with more than one connection type, a bond change of a type 2 device also
            // affects the type 1 (BLE) device of the same unit
            if (config.connectionTypes.size > 1 && (localDevice.connectionType == 2 || filteredDevice?.connectionType == 2)) {
                // With several connection types, a type 2 bond change also re-merges the unit's
                // type 1 row.
                if (bondState == BluetoothDevice.BOND_NONE) {
                    // merge the unit again without mac address, with the saved BLE device stripped of its keys
                    filteredDevices.firstOrNull {
                        // A type 1 saved row of the same unit is needed; without one nothing more
                        // happens.
                        it.unitID == localDevice.unitID && it.connectionType == 1
                    }
                        ?.let {
                            // The cached row rebuilt with connectionInfo set to null acts as the
                            // registered side.
                            val newBtProductId = SharedDeviceInfo.Builder(localDevice, connectionInfo = null)
                                .build()
                            val newBleProductId = SharedDeviceInfo.Builder(it)
                                .clearGbleKeys()
                                .build()
                            // The type 1 saved row without keys acts as the saved side.
                            mergeDevice(newBtProductId, newBleProductId, bondedDevices, deviceRetriever = null)
                        }
                } else if (bondState == BluetoothDevice.BOND_BONDED) {
                    // merge the known BLE device of the unit
                    localDevices.firstOrNull {
                        // On a new bond, the unit's cached type 1 row is merged again with no
                        // saved row.
                        it.unitID == localDevice.unitID && it.connectionType == 1
                    }
                        ?.let {
                            mergeDevice(it, null, bondedDevices, null)
                        }
                }
            }
        }
    }

    /**
     * Constructor parameters are copied into read-only properties; productNumbers stays open for
     * overrides.
     */
    abstract class SharedDeviceConfig(
        localDeviceDelegate: SharedDeviceRegistry,
        productNumbers: Collection<String>? = null,
        connectionTypes: Collection<Int> = setOf(1),
        unionOnFailure: Boolean = false,
        excludeBondValidationFunc: ((SharedDeviceInfo) -> Boolean) = { false },
    ) : SharedDeviceCallbacks {
        val localDevicesDelegate: SharedDeviceRegistry = localDeviceDelegate
        // null applies no product filter; an empty collection matches nothing and makes
        // initializeConnections and reconcileDevices return early or throw.
        open val productNumbers: Collection<String>? = productNumbers
        // Defaults to type 1 only; the manager's init rejects an empty collection.
        val connectionTypes: Collection<Int> = connectionTypes
        // Chooses the mac fallback used by collectMacAddresses when bonds cannot be read.
        val isUnionOnFailure: Boolean = unionOnFailure
        // Defaults to rejecting every device, so without a bond a device is a candidate only when
        // bonds are unknown.
        val excludeBondValidationFunc: (SharedDeviceInfo) -> Boolean = excludeBondValidationFunc

        /**
         * whether the [SharedDeviceManager] listens for system bond changes and may ask for
         * missing system bonds
         */
        open val shouldMonitorBondChanges: Boolean = true

        // Defaults to ALL, so the broadcast receiver is registered unless this is overridden with
        // an empty collection.
        open val broadcastCategories: Collection<AppFlavor> = setOf(AppFlavor.ALL)

        open val excludedCategories: Collection<AppFlavor> = emptySet()

        /**
         * Used to prevent asking for a system bond of a device that wasn't saved locally while
         * the app is in the background.
         */
        open val isAppInBackground: Boolean
            get() = true

        /**
         * return whether or not a user is in the middle of a pair flow
         */
        open val isUserPairing: Boolean
            get() = false

        // Used by reconcileDevices as the source of registered devices.
        abstract val retriever: SharedDeviceService

        // With excludeProductNumbers null the derived function returns true, so every device with
        // a mac counts as a bond candidate; otherwise only listed product numbers do.
        @Deprecated(message = "App can supply (SharedDeviceInfo) -> Boolean instead of nullable productNumber list for excludeBondValidation")
        constructor(
            localDeviceDelegate: SharedDeviceRegistry,
            productNumbers: Collection<String>? = null,
            connectionTypes: Collection<Int> = setOf(1),
            excludeProductNumbers: Collection<String>?,
            unionOnFailure: Boolean = false,
        ) :
            this(
                localDeviceDelegate = localDeviceDelegate,
                productNumbers = productNumbers,
                connectionTypes = connectionTypes,
                unionOnFailure = unionOnFailure,
                excludeBondValidationFunc = { device ->
                    excludeProductNumbers == null || excludeProductNumbers.contains(device.productNumber)
                },
            )

        // Recomputed on every access by calling getDevices on the delegate again.
        val filteredDevices: List<SharedDeviceInfo>
            get() = localDevicesDelegate.getDevices().mapNotNull {
                if (it.supportsConnectionType(connectionTypes) && productNumbers.matchesProductNumber(it.productNumber)) {
                    it
                } else {
                    null
                }
            }

        // Called on the main thread from ensureSystemBond; the default does nothing.
        open fun onNeedBond(device: SharedDeviceInfo) {}

        override fun onDeviceBondChanged(unitId: Long, productNumber: String, isBonded: Boolean) {}

        override fun onDeviceConnectionChanged(unitId: Long, productNumber: String, isBonded: Boolean) {}

        // Needs a connected device whose product number passes the filter; an empty product number
        // is accepted too.
        internal fun isBondable(productNumber: String, isConnectedDevice: Boolean): Boolean {
            return isConnectedDevice && (productNumbers.matchesProductNumber(productNumber) || TextUtils.isEmpty(productNumber))
        }

        // Gates the credential override and uploads in mergeDevice.
        abstract fun supportsProductNumber(productNumber: String): Boolean
    }

    companion object DeviceFilter {
        /**
         * Created on first use.
         */
        private val logger by lazy { LoggerFactory.getLogger(DeviceManagerPaths.prefixName("SharedDeviceManager")) }
        private const val THREAD_NAME = "SHARED_DEVICES_THREAD"

        /**
         * null matches every product number; an empty collection matches none, so ["1"] accepts
         * "1" and rejects "2".
         */
        fun Collection<String>?.matchesProductNumber(productNumber: String): Boolean {
            return this == null || this.contains(productNumber)
        }
    }
}
