/*
 * Runs one logged-data download at a time for a device and passes each finished file to a
 * LoggingFileProcessor. The constructor builds a LoggingDownloader that reports back to this
 * object, while a static weak-valued map keyed by device address holds per-device objects shared
 * by all instances. loadSummaries must run before execute2, which otherwise returns false at once.
 * execute2 then starts a download only when none is pending and the processor reports the unit
 * connected. The progress, completion and error callbacks forward the progress number to the
 * listener of the running sync, if there is one.
 */
package com.garmin.health;

import com.garmin.health.internal.InitArgs;
import com.google.common.collect.MapMaker;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

public class LoggingSyncHandler implements LoggingDownloader.DownloadObserver, FeatureModule, AsyncOperation2 {
  private static final GarminLogger LOGGER = GarminLogger.forClass(LoggingSyncHandler.class);

  /**
   * Shared by every instance and keyed by address. Values are held weakly, so an entry can
   * disappear once nothing else references its value.
   */
  private static final ConcurrentMap<String, ExtensionMessageParser> DEVICE_SESSIONS =
      new MapMaker().weakValues().makeMap();
  private final AtomicReference<ListenableFuture<Boolean>> pendingSync = new AtomicReference<>();
  private final AtomicReference<Consumer<Integer>> progressListener = new AtomicReference<>();
  private final AtomicBoolean initialized = new AtomicBoolean(false);
  private final LoggingDownloader syncManager;
  private final DeviceConnection loggingStore;
  private final CoreDevice device;

  /**
   * A copy-on-write set, so cancelPendingSyncs can iterate while completion listeners remove
   * entries.
   */
  CopyOnWriteArraySet<ListenableFuture<?>> activeFutures = new CopyOnWriteArraySet<>();

  public LoggingSyncHandler(
      CoreDevice device,
      InitArgs args,
      FitFileStore.FitFileCallback insertCapability,
      Persistence.FitFileApi queryCapability,
      Persistence.ApiException loggingPersistCapability,
      DeviceRegistry3 deviceProvider,
      HsaFileTransferCallback loggingSync
  ) {
    // The downloader receives the address's session before the constructor replaces that map entry
    // with the downloader's file service.
    this.syncManager = new LoggingDownloader(device, getOrCreateSession(device.address()), loggingSync);
    this.syncManager.setObserver(this);
    this.loggingStore =
        new LoggingFileProcessor(
            args,
            insertCapability,
            queryCapability,
            loggingPersistCapability,
            deviceProvider);
    this.device = device;
    ByteTransport srv = syncManager.getFileService();
    DEVICE_SESSIONS.put(device.address(), srv);
  }

  /**
   * Creates and stores a DeviceSession only when the address has no entry, then re-reads the map
   * and casts whatever value it finds.
   */
  private static DeviceSession getOrCreateSession(String address) {
    if (DEVICE_SESSIONS.get(address) == null) {
      DEVICE_SESSIONS.put(address, new DeviceSession());
    }
    return (DeviceSession) DEVICE_SESSIONS.get(address);
  }

  public void cancelPendingSyncs() {
    // Cancels with interruption allowed. Each future's completion listener then removes it and
    // clears pendingSync, so a later execute2 can start.
    activeFutures.forEach(v -> v.cancel(true));
  }

  @Override
  public ListenableFuture<Boolean> execute2(Consumer<Integer> progressListener) {
    if (!initialized.get()) {
      LOGGER.warn("Protobuf Sync Cannot Begin.. Handlers have not been initialized..");
      return Futures.immediateFuture(false);
    }

    if (!loggingStore.isSupported(device.unitId())) {
      LOGGER.warn("Protobuf Sync Cancelled, Not Supported");
      return Futures.immediateFailedFuture(
          new IllegalStateException("Logging Sync Not Started. Logged data not supported by partner license."));
    }

    final boolean isClaimed = loggingStore.isConnected(device.unitId());
    // A new download needs both no pending sync and a connected unit. When either is missing,
    // control falls through to the same failed future.
    if (pendingSync.get() == null && isClaimed) {
      LOGGER.debug("Attempting Sync On Worker Thread");
      ListenableFuture<Boolean> future = syncManager.startDownload();

      this.progressListener.set(progressListener);
      pendingSync.set(future);
      activeFutures.add(future);
      // The cleanup runs on the IO executor when the future finishes for any reason, including
      // cancellation, and resets the state checked above.
      future.addListener(
          () -> {
            LOGGER.debug("SyncTesting: Protobuf download future finished, resetting state...");
            activeFutures.remove(future);
            this.progressListener.set(null);
            pendingSync.set(null);
          },
          AsyncUtils.getIoExecutor());
      return future;
    }

    LOGGER.warn("Logging sync cancelled, another sync is already in progress.");
    return Futures.immediateFailedFuture(
        new IllegalStateException("Sync Cancelled. Another logging sync was already in progress."));
  }

  @Override
  public final void onComplete(int progress) {
    LOGGER.debug("Logging file download complete.");
    Consumer<Integer> moduleProgress = progressListener.get();
    if (moduleProgress != null) {
      moduleProgress.accept(progress);
    }
  }

  @Override
  public List<SensorRegistry> loadDetails(DeviceInfo device) {
    return new ArrayList<>();
  }

  @Override
  public LoggingDownloader.DownloadType getRequestType() {
    return LoggingDownloader.DownloadType.LOGGING;
  }

  @Override
  public final boolean isReady() {
    return pendingSync.get() != null;
  }

  @Override
  public final ListenableFuture<Void> onFileReady(byte[] result) {
    // An empty array resolves immediately with null and sends nothing; a non-empty one goes to
    // sendData for this unit.
    return result.length > 0
        ? loggingStore.sendData(device.unitId(), result)
        : Futures.immediateFuture(null);
  }

  @Override
  public final void onError(Throwable e, int progress) {
    LOGGER.error("Logging file download failed:", e);
    final Consumer<Integer> moduleListener = this.progressListener.get();
    if (moduleListener != null) {
      moduleListener.accept(progress);
    }
  }

  @Override
  public final void onProgress(int progress) {
    final Consumer<Integer> moduleListener = this.progressListener.get();
    LOGGER.debug("Logging file download progress [%d%%].", progress);
    if (moduleListener != null) {
      moduleListener.accept(progress);
    }
  }

  @Override
  public List<ExtensionMessageParser> loadSummaries(DeviceInfo deviceInfo) {
    // Setting this flag is the only step that lets execute2 start a download.
    this.initialized.set(true);
    // The session here is looked up by device address, as in the constructor.
    return Collections.singletonList(getOrCreateSession(device.address()));
  }
}
