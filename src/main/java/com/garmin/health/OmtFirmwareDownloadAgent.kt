package com.garmin.health

import com.garmin.sync.omt.FirmwareUpdate
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Fetches available software updates via online services and transfers them to the device.
 *
 * @param serviceFactory A factory to create the online service connector.
 * @param omtClientName A name of the calling application as a part of the metadata sent
 *  to the online services.
 * @param xmlReader An interface used by the agent to obtain the XML file.
 * @param defaultPriority The default notification priority of the agent.
 * @param perDataTypePriority The notification priority based on the file's data type.
 * @param isAllowedUpdate Filter whether the update should be transferred or not.
 * @param transferRegistry Keeps track of the updates that were already transferred to the device.
 */
public open class OmtFirmwareDownloadAgent internal constructor(
  serviceFactory: ServiceConnector.ServiceFactory,
  private val omtClientName: () -> String,
  private val xmlReader: XmlFetcher = object : XmlFetcher {},
  defaultPriority: NotificationPriority = NotificationPriority.SILENT,
  perDataTypePriority: Map<String, NotificationPriority> = emptyMap(),
  protected val isAllowedUpdate: (DeviceInfo, FirmwareUpdate) -> Boolean = { _, _ -> true },
  private val transferRegistry: MessageSender = SoftwareUpdateTracker(),
) : DownloadRequest {

  // Wraps the fixed name in a lambda; the name is only read when the service is first created.
  public constructor(
    serviceFactory: ServiceConnector.ServiceFactory,
    omtClientName: String,
    isAllowedUpdate: (DeviceInfo, FirmwareUpdate) -> Boolean = { _, _ -> true }
  ) : this(
    serviceFactory = serviceFactory,
    omtClientName = { omtClientName },
    isAllowedUpdate = isAllowedUpdate,
  )

  /**
   * Used by the agent to obtain XML files from which firmware updates metadata is parsed.
   */
  public interface XmlFetcher {
    /**
     * Returns the requested XML file in a byte array.
     * By default the XML file is requested from the device's transfer manager.
     *
     * @param device The device whose XML file is requested.
     */
    @Throws(OperationException::class, IllegalAccessException::class)
    public suspend fun fetchXml(device: DeviceInfo): ByteArray? {
      // Throws instead of returning null, so a missing transfer manager is told apart from a
      // device that returned no XML.
      val transferManager = CoreTransferHelper.getInstance().openChannel(device.name)
        ?: throw IllegalAccessException("TransferManager not configured")

      val xmlFile = transferManager.requestDeviceXml(true, null)
      // Only the XML bytes are used; the second part of the returned pair is ignored here.
      return xmlFile.first
    }
  }

  override val capabilities: NotificationPriority = defaultPriority
  override val handlers: Map<String, NotificationPriority> = perDataTypePriority

  // Created lazily, so the client name lambda is evaluated once, on the first update check.
  protected open val service: FirmwareUpdateService2 by lazy {
    FirmwareUpdateService2(serviceFactory, omtClientName())
  }

  protected open fun createTransferConfig(): FileTransferManager = CoreTransferHelper.getInstance().configuration

  @Throws(OperationException::class)
  override suspend fun listFiles(device: DeviceInfo, force: Boolean): List<Pair<FileKey, DataSource3>> {
    // A blocked mode yields an empty list rather than null, and no XML is requested from the
    // device.
    if (createTransferConfig().priority == SyncPlan.CheckMode.BLOCKED) {
      LOG.warn("SoftwareUpdateMode is BLOCK, update list check skipped")
      return emptyList()
    }

    val xmlFile = xmlReader.fetchXml(device)
      ?: throw OperationException(ErrorCode.DEVICE_FAILED_TRANSFER, "No XML retrieved")
    val response = try {
      // Both profiles must be supported; supporting just one of them sends a request with this
      // flag false.
      val requestForM5OrM6 = device.supportedProfiles.containsAll(setOf(SECOND_REQUIRED_DATA_TYPE, FIRST_REQUIRED_DATA_TYPE))
      val request = FirmwareUpdateRequest(xmlFile, requestForM5OrM6)
      service.fetchUpdates(request)
    } catch (ex: NetworkException) {
      throw OperationException(ErrorCode.NETWORK_UNAVAILABLE, ex)
    }

    val updates = mutableListOf<Pair<FileKey, DataSource3>>()
    SoftwareUpdateLogger.logFirmwareUpdates(LOG, response, RAW_LIST_LOG_TITLE, device)

    // The headers are built only on first use, so a list with no entries never builds its text.
    val filteredListLog = createLazyLog(FILTERED_LIST_LOG_TITLE, device)
    val rejectedListLog = createLazyLog(SKIPPED_LIST_LOG_TITLE, device)

    // Updates are processed in the order given by their order number.
    response
      .sortedBy { it.order }
      .forEach forEach@{ update ->
        val additionalProperties = HashMap<String, String>()
        // Skip update if the file path on device is not defined.
        val pathOnDevice = update.filePath ?: return@forEach

        // Skip update if it was previously pushed to the device
        val isUpdatePreviouslyTransferred = transferRegistry.isSupported(device, update.uuid)
        // Checked before the delivery and filter rules, so an already transferred update is always
        // logged as skipped.
        if (isUpdatePreviouslyTransferred) {
          LOG.debug("File $pathOnDevice was previously transferred")
          SoftwareUpdateLogger.appendFirmwareUpdate(update, rejectedListLog.value)
          return@forEach
        }

        // A device whose serial number equals its name is treated as a BTC connection; any other
        // as BLE.
        val isBtcConnection = device.serialNumber == device.name
        val deliveryKey = if (isBtcConnection) "BTC" else "BLE"
        // Skip update if it is restricted over the connection medium used
        if (update.deliveryRestrictions.contains(deliveryKey)) {
          LOG.debug("File $pathOnDevice is restricted over $deliveryKey")
          SoftwareUpdateLogger.appendFirmwareUpdate(update, rejectedListLog.value)
          return@forEach
        }
        // Skip update if it is restricted by filter
        if (!isAllowedUpdate(device, update)) {
          LOG.debug("File $pathOnDevice is restricted by agent")
          SoftwareUpdateLogger.appendFirmwareUpdate(update, rejectedListLog.value)
          return@forEach
        }

        // Everything is stored as strings in the file key, so the update details travel with the
        // transfer.
        additionalProperties["PATH_ON_DEVICE_PROPERTY_KEY"] = pathOnDevice
        additionalProperties["partNumber"] = update.partNumber
        additionalProperties["version"] = update.version
        additionalProperties["dataType"] = update.dataType
        val fileKey = FileKey.phoneToDevice(update.uuid, "software-update", update.fileSize, additionalProperties)
        // A null task drops the update silently, without adding it to the skipped log.
        val fileEntry = createTransferTask(device, fileKey, update) ?: return@forEach

        SoftwareUpdateLogger.appendFirmwareUpdate(update, filteredListLog.value)
        updates.add(fileKey to fileEntry)
      }
    // If no updates were filtered out, append a log without the actual firmware update information
    if (updates.size == response.size) {
      SoftwareUpdateLogger.logNothingFiltered(LOG, FILTERED_LIST_LOG_TITLE, device)
    } else {
      // Only logs that were actually started are printed; a log that was never started prints
      // nothing.
      filteredListLog.map { message -> LOG.info(message) }
      rejectedListLog.map { message -> LOG.info(message) }
    }

    return updates
  }

  protected open fun createTransferTask(
    device: DeviceInfo,
    metadata: FileKey,
    update: FirmwareUpdate,
  ): DataSource3? {
    // Subclasses may override this and return null to leave out single updates.
    return FirmwareDownloadTask(device, update, metadata)
  }

  override suspend fun acknowledgeFile(device: DeviceInfo, metadata: FileKey, result: OperationException?) {
    // Passes on the outcome, which is null on success, so later checks can skip updates already
    // sent.
    transferRegistry.sendRequest(device, metadata, result)
  }

  public companion object {
    private const val RAW_LIST_LOG_TITLE = "OMT RAW LIST OF FIRMWARE UPDATES"
    private const val FILTERED_LIST_LOG_TITLE = "OMT FILTERED LIST OF FIRMWARE UPDATES"
    private const val SKIPPED_LIST_LOG_TITLE = "OMT SKIPPED LIST OF FIRMWARE UPDATES"
    private val LOG: Logger = LoggerFactory.getLogger("OmtFirmwareDownloadAgent")

    public const val FIRST_REQUIRED_DATA_TYPE: Int = 54
    public const val SECOND_REQUIRED_DATA_TYPE: Int = 20

    private fun createLazyLog(title: String, deviceInfo: DeviceInfo): Lazy<StringBuilder> =
      lazy { SoftwareUpdateLogger.appendHeader(title, deviceInfo) }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun <T> Lazy<StringBuilder>.map(transform: (String) -> T): T? {
      // Reading the value would build the header, so an unused log is checked with isInitialized
      // first.
      return if (isInitialized()) value?.toString()?.let(transform) else null
    }

  }

}
