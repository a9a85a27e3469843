package com.garmin.device.filetransfer.core.background

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.garmin.health.BackgroundTransferNotification
import com.garmin.health.BatchProgress
import com.garmin.health.CoreTransferHelper
import com.garmin.health.CoreTransferManager
import com.garmin.health.DeviceInfo
import com.garmin.health.OperationException
import com.garmin.health.Retained
import com.garmin.health.SyncMonitor
import com.garmin.health.SyncPlan
import com.garmin.health.SyncStartListener
import com.garmin.health.TransferStatus
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import kotlin.math.roundToInt

/**
 * A [CoroutineWorker] that requests background syncs on the transfer managers and waits for a sync
 * to start and to finish.
 *
 * Build the input data of the work request with [createInputData].
 */
@Retained
public open class BackgroundTransferWorker(
  context: Context,
  params: WorkerParameters,
) : CoroutineWorker(context, params) {

  private val systemNotificationManager: NotificationManager?
    get() = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

  public companion object {
    /**
     * Default and minimum timeout for waiting for the background sync to start.
     */
    public const val SYNC_START_TIMEOUT_MS: Long = 120000L // 2 minutes

    /**
     * Default and minimum timeout for the sync to finish once it has started.
     */
    public const val SYNC_FINISH_TIMEOUT_MS: Long = 15000L // 15 seconds

    /**
     * Id for sync notification that appears in the foreground when syncs are active
     */
    public const val FOREGROUND_NOTIFICATION_ID: Int = 7000

    /**
     * Notification channel ID to show foreground sync notification on
     */
    public const val CHANNEL_ID: String = "BACKGROUND_SYNC"

    private const val TAG_KEY = "key_tag"
    private const val CONNECTION_ID_KEY = "key_connection_id"
    private const val NOTIFICATION_TITLE_KEY = "key_notification_title"
    private const val NOTIFICATION_MESSAGE_KEY = "key_notification_message"
    private const val NOTIFICATION_ICON_KEY = "key_notification_icon"
    private const val NOTIFICATION_PROGRESS_KEY = "key_notification_progress"
    private const val NOTIFICATION_CHANNEL_KEY = "key_notification_channel"

    /**
     * Exposed through getRequiredSyncVersion; nothing in this class compares against it.
     */
    private val REQUIRED_SYNC_VERSION: Long = 25620000L

    /**
     * Returns [REQUIRED_SYNC_VERSION].
     */
    public fun getRequiredSyncVersion(): Long = REQUIRED_SYNC_VERSION

    /**
     * Builds the input [Data] for this worker.
     *
     * @param tag tag of the transfer, also used in the name of the worker's logger.
     * @param notification optional settings of the foreground sync notification.
     * @param connectionId optional, if present only the transfer manager with this connection ID is used.
     * If null, all transfer managers are used.
     */
    @Retained
    public fun createInputData(
      tag: String,
      notification: BackgroundTransferNotification? = null,
      connectionId: String? = null,
    ): Data.Builder = Data.Builder().apply {
      putString(TAG_KEY, tag)
      if (connectionId != null) putString(CONNECTION_ID_KEY, connectionId)
      if (notification != null) {
        putString(NOTIFICATION_TITLE_KEY, notification.notificationTitle)
        putString(NOTIFICATION_MESSAGE_KEY, notification.notificationMessage)
        putInt(NOTIFICATION_ICON_KEY, notification.notificationIcon)
        putString(NOTIFICATION_CHANNEL_KEY, notification.notificationChannelName)
        putBoolean(NOTIFICATION_PROGRESS_KEY, notification.notificationShowProgress)
      }
    }
  }

  /**
   * Lazy so the name picks up the tag read in doWork; any log call made before doWork runs would
   * use the default tag for the rest of this worker's life.
   */
  protected val logger: Logger by lazy { LoggerFactory.getLogger("CFT#$tag") }

  // Optional, only attempt to sync with this device
  protected var connectionId: String? = null
    private set
  private var tag = "BackgroundTransferWorker"

  protected var notificationTitle: String? = null
    private set
  protected var notificationMessage: String? = null
    private set
  protected var notificationIcon: Int? = null
    private set
  protected var channelName: String? = null
    private set
  protected var showProgress: Boolean = false
    private set

  /**
   * Forwards the sync events of [manager] to [request].
   */
  private class SyncEventListener(
    private val request: SyncStartListener,
    private val manager: CoreTransferManager,
  ) : (TransferStatus, OperationException?) -> Unit {
    override fun invoke(event: TransferStatus, error: OperationException?) {
      request.notifyEvent(manager.device, event, error)
    }
  }

  /**
   * Registers sync event listeners on the transfer managers matching [connectionId] (or on all
   * transfer managers when [connectionId] is null) and returns the listener that waits for a sync
   * to start. Returns null when no matching transfer manager is found.
   */
  private fun requestSyncStart(): SyncStartListener? {
    // Returning null from the inner lambda exits requestSyncStart itself, so an unknown connection
    // ID yields no listener and doWork reports success.
    val managers: Collection<CoreTransferManager> = connectionId.let { conn ->
      // Scan for all managers if connection is not specified
      if (conn == null) {
        return@let CoreTransferHelper.getInstance().transferManagers
      }
      // Find one device matching connection ID, else exit
      val manager = CoreTransferHelper.getInstance().getTransferManager(conn)
        ?: return@requestSyncStart null
      return@let listOf(manager)
    }
    if (managers.isEmpty()) {
      logger.debug("requestSyncStart skipped: no Sync 2.0 managers found")
      return null
    }

    val listener = SyncStartListener(connectionId, tag = tag, syncStartTimeout = syncStartTimeout)
    val devicesRequestingDeviceSync = hashSetOf<String>()
    managers.forEach { manager: CoreTransferManager ->
      val syncStartListener = createSyncStartListener(manager.device)
      val syncEventListener = SyncEventListener(listener, manager)
      // A non-null plan takes precedence over shouldAttemptSync; with the default
      // createSyncStartListener every manager is observed and shouldAttemptSync is never
      // consulted.
      if (syncStartListener != null) {
        // A custom sync plan replaces the default sync request for this transfer manager
        manager.fileTransferHandler.observeSyncResult(syncStartListener, syncEventListener)
        devicesRequestingDeviceSync += manager.device.name
      } else if (manager.shouldAttemptSync(null, this.tag)) {
        manager.fileTransferHandler.observeSyncResult(SyncPlan(), syncEventListener)
        devicesRequestingDeviceSync += manager.device.name
      }
    }
    // Set after all managers are observed; devices whose manager neither has a plan nor allows a
    // sync are left out, so an empty set means no sync was asked for.
    listener.devices = devicesRequestingDeviceSync
    return listener
  }

  /**
   * Timeout to wait for a sync to start. Must not be below [SYNC_START_TIMEOUT_MS].
   */
  protected var syncStartTimeout: Long = SYNC_START_TIMEOUT_MS
    set(value) {
      field = value
    }

  /**
   * Timeout for the sync to finish once it has started. Must not be below [SYNC_FINISH_TIMEOUT_MS].
   * @see BackgroundTransferWorker.SYNC_FINISH_TIMEOUT_MS
   */
  protected var syncFinishTimeout: Long = SYNC_FINISH_TIMEOUT_MS
    set(value) {
      field = value
    }

  /**
   * Reads the worker settings from [inputData] and calls [runWorkInternal]. If that returns null,
   * requests sync start on the transfer managers matching [connectionId] (or on all transfer
   * managers when [connectionId] is not present) and waits for the sync to start and finish.
   * Returns success when no transfer manager requests a sync.
   */
  override suspend fun doWork(): Result {
    // The tag falls back to "BackgroundTransferWorker" when absent. It must be set before logger
    // is first used, because the lazy logger name is fixed at first access.
    inputData.getString(TAG_KEY)?.let { tag = it }
    connectionId = inputData.getString(CONNECTION_ID_KEY)
    notificationTitle = inputData.getString(NOTIFICATION_TITLE_KEY)
    notificationMessage = inputData.getString(NOTIFICATION_MESSAGE_KEY)
    // getInt never returns null, so a missing icon becomes -1 rather than null, and the icon check
    // in buildProgressNotification never returns early on it.
    notificationIcon = inputData.getInt(NOTIFICATION_ICON_KEY, -1)
    channelName = inputData.getString(NOTIFICATION_CHANNEL_KEY)
    showProgress = inputData.getBoolean(NOTIFICATION_PROGRESS_KEY, false)

    val internalResult = runWorkInternal()
    if (internalResult != null) {
      return internalResult
    }
    try {
      // Used only as a probe: if the helper is not configured this throws, and the work is retried
      // later instead of failing.
      CoreTransferHelper.getInstance().configuration
    } catch (e: Exception) {
      logger.warn("Unable to doWork, TransferHelper not configured")
      return Result.retry()
    }

    val request: SyncStartListener?
    try {
      request = requestSyncStart()
      // A null request (no matching or configured managers) and an empty device set both count as
      // nothing to do, so the work succeeds instead of retrying.
      if (request?.devices.isNullOrEmpty()) {
        return Result.success()
      }
    } catch (e: Exception) {
      logger.error("Error occurred when starting background sync", e)
      return Result.retry()
    }

    // Safe to assert non-null because the check above returned for a null request.
    return startSyncAndWait(request!!)
  }

  /**
   * Called first by [doWork]. A non-null result is returned by [doWork] as is; with null, [doWork]
   * goes on with the sync. Returns null by default.
   */
  protected open suspend fun runWorkInternal(): Result? = null

  /**
   * Creates a [SyncMonitor] for [connectionId] and [tag] that updates the foreground notification
   * with the sync progress when [showProgress] is set. Throws if [syncFinishTimeout] is below
   * [SYNC_FINISH_TIMEOUT_MS].
   */
  private fun createSyncRequest(): SyncMonitor {
    // Thrown inside startSyncAndWait's try, so this ends in a retry rather than a crash.
    require(syncFinishTimeout >= SYNC_FINISH_TIMEOUT_MS) { "syncFinishTimeout:" +
      " $syncFinishTimeout below minimum $SYNC_FINISH_TIMEOUT_MS"
    }
    return SyncMonitor(
      deviceAddress = connectionId,
      logTag = tag,
      progressListener = { progress: BatchProgress ->
        if (showProgress) {
          // percent is rounded to an int for the 0-100 progress bar, for example 42.6 becomes 43.
          // The same id as the foreground notification is used so this update replaces it instead
          // of adding a second one.
          val notification = buildProgressNotification(
            progress.device,
            progress.percent.roundToInt(),
          )
          notification?.let {
            systemNotificationManager?.notify(FOREGROUND_NOTIFICATION_ID, notification)
          }
        }
      },
      timeoutMs = syncFinishTimeout,
    )
  }

  /**
   * Waits for [listener] to report a started sync, shows the foreground notification and waits for
   * the sync to finish. Returns retry on errors or when no sync started within the timeout.
   */
  private suspend fun startSyncAndWait(
    listener: SyncStartListener,
  ): Result {
    val monitor: SyncMonitor
    try {
      // Checked here rather than in the setter, so an out-of-range timeout set by a subclass only
      // shows up as a retry when the work runs.
      require(syncStartTimeout >= SYNC_START_TIMEOUT_MS) { "syncStartTimeout: $syncStartTimeout" +
        " below minimum $SYNC_START_TIMEOUT_MS"
      }
      monitor = createSyncRequest()
    } catch (e: Exception) {
      logger.error("Error occurred when starting background syncs", e)
      return Result.retry()
    }

    // The monitor is created before waiting so progress from a sync that starts quickly is not
    // missed; every exit path below cancels it or awaits it.
    val device: DeviceInfo? = try {
      listener.awaitSyncStart()
    } catch (e: Exception) {
      return try {
        logger.warn("No sync started within timeout. Try again later. ${e.message}")
        monitor.unregister()
        Result.retry()
      } catch (e: Exception) {
        logger.error("Error occurred when starting background syncs", e)
        Result.retry()
      }
    }

    // A null device means the wait ended without a sync to follow, which counts as success, not a
    // retry.
    if (device == null) {
      return try {
        monitor.unregister()
        Result.success()
      } catch (e: Exception) {
        logger.error("Error occurred when starting background syncs", e)
        Result.retry()
      }
    }

    try {
      // Progress starts at 0 here. With incomplete notification settings the worker keeps running
      // without being promoted to the foreground.
      val foregroundNotification = buildProgressNotification(device, 0)
      foregroundNotification?.let {
        logger.info("Run in foreground: $it")
        setForegroundInfo(ForegroundInfo(FOREGROUND_NOTIFICATION_ID, it))
      }
    } catch (e: Exception) {
      logger.error("Error occurred when starting background syncs", e)
      return Result.retry()
    }

    return try {
      monitor.awaitSyncsIdle()
      Result.success()
    } catch (e: Exception) {
      logger.error("Error occurred when starting background syncs", e)
      Result.retry()
    }
  }

  private suspend fun setForegroundInfo(foregroundInfo: ForegroundInfo) {
    setForeground(foregroundInfo)
  }

  /**
   * Creates the [SyncPlan] observed for [device]. If non-null, the returned plan is observed for the
   * device and no default sync request is made for it. If null, a sync is requested when
   * [CoreTransferManager.shouldAttemptSync] allows it.
   */
  protected open fun createSyncStartListener(device: DeviceInfo): SyncPlan? {
    return SyncPlan()
  }

  /**
   * Returns the notification shown in the foreground while a sync runs, or null when the notification
   * settings are incomplete. Also used for the progress updates.
   */
  protected open fun buildProgressNotification(
    device: DeviceInfo,
    progress: Int,
  ): Notification? {
    val notificationBuilder = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
    val title = notificationTitle ?: return null
    notificationBuilder.setContentTitle(title)
      .setTicker(title)
    val message = notificationMessage ?: return null
    // The message is used as a format string with the part number as its only argument, for
    // example "Syncing %s".
    notificationBuilder.setContentText(String.format(message, device.partNumber))
    val icon = notificationIcon ?: return null
    notificationBuilder.setSmallIcon(icon)
      .setOngoing(true)
    if (showProgress) {
      notificationBuilder.setProgress(100, progress, false)
    }

    // The channel is created on every build; recreating an existing channel with the same id has
    // no effect beyond updating its name.
    val name = channelName ?: return null
    // Low importance keeps the frequent progress updates silent.
    val channel = NotificationChannel(
      CHANNEL_ID,
      name,
      NotificationManager.IMPORTANCE_LOW,
    )
    systemNotificationManager?.createNotificationChannel(channel)
    return notificationBuilder.build()
  }
}
