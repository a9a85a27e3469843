package com.garmin.health;

import android.os.Handler;
import android.util.Pair;

import com.garmin.health.sync.SyncListener;
import com.garmin.health.util.DataType;
import com.garmin.health.util.UpdateFile;

import java.io.File;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Class designed to handle file syncing
 */
public abstract class FileSyncManager {
  /**
   * Byte counters feed the percentage shown during a transfer; both are reset at the start of each
   * session or sync.
   */
  private final AtomicLong totalBytes = new AtomicLong();
  private final AtomicLong transferredBytes = new AtomicLong();
  private final Handler handler;
  private final SyncListener syncListener;

  protected SyncListener getSyncListener() {
    return syncListener;
  }

  protected FileSyncManager(Handler handler, Supplier<Set<SyncListener>> externalSyncListenersSupplier) {
    this.handler = handler;
    this.syncListener = new MainThreadSyncListener(handler, externalSyncListenersSupplier);
  }

  public abstract Set<DataType> getSupportedTypes(long syncSessionId);

  public boolean supportsDataType(long syncSessionId, DataType dataType) {
    Set<DataType> set = getSupportedTypes(syncSessionId);
    return set.contains(dataType);
  }

  public abstract boolean startUpdate(long sessionId, UpdateFile updateFile);

  protected abstract Pair<Integer, Pair<File, Runnable>> prepareUpdate(long sessionId, UpdateFile updateFile);

  /**
   * This method exists to wrap prepareUpdate, it should not be overridden
   */
  public final Pair<Integer, Pair<File, Runnable>> beginUpdate(long sessionId, UpdateFile file) {
    // A null result adds nothing to the total; otherwise the file length is added before any bytes
    // are counted as sent.
    Pair<Integer, Pair<File, Runnable>> result = prepareUpdate(sessionId, file);
    if (result != null) {
      this.totalBytes.addAndGet(result.second.first.length());
    }

    return result;
  }

  /**
   * This method exists to wrap startSession, it should not be overridden
   */
  public final boolean start(long sessionId) {
    // Counters are cleared before the session starts so an earlier transfer cannot skew this one's
    // percentage.
    totalBytes.set(0);
    transferredBytes.set(0);

    return startSession(sessionId);
  }


  protected abstract boolean startSession(long sessionId);


  protected abstract boolean writeFile(long sessionId, Pair<File, Runnable> file);

  /**
   * This method exists to wrap sendTypedData, it should not be overridden
   */
  public final boolean sendData(long sessionId, DataType type, byte[] data) {
    // Progress is counted before the send, so a failed send still counts as transferred.
    updateProgress(sessionId, data.length);
    return sendTypedData(sessionId, type, data);
  }

  protected abstract boolean sendTypedData(long sessionId, DataType type, byte[] data);

  /**
   * This method exists to wrap sendBytes, it should not be overridden
   */
  public final boolean sendWithDefinition(long sessionId, Identifiable messageType, int length) {
    // Only the total grows here; the bytes are counted as sent only when data or files pass
    // through sendData or sendFile.
    totalBytes.addAndGet(length);
    return sendBytes(sessionId, messageType, length);
  }

  protected abstract boolean sendBytes(long sessionId, Identifiable messageType, int length);

  /**
   * This method exists to wrap writeFile, it should not be overridden
   */
  public final boolean sendFile(long sessionId, Pair<File, Runnable> file) {
    updateProgress(sessionId, file.first.length());
    return writeFile(sessionId, file);
  }

  /**
   * Updates the progress of the transfer session.
   */
  private void updateProgress(long sessionId, long transferred) {
    long total = totalBytes.get();
    long progress = transferredBytes.addAndGet(transferred);

    // Nothing is reported once transferred exceeds total, so a total of 0 reports nothing instead
    // of dividing by zero. With a total of 400 and 100 sent, the percentage is 25.
    if (progress <= total) {
      long percent = Math.round(((double) progress / (double) total) * 100.0);
      // Clamped to 0 to 100 before reporting.
      if (percent < 0) {
        percent = 0;
      }
      if (percent > 100) {
        percent = 100;
      }
      reportProgress(sessionId, percent);
    }
  }

  protected abstract void reportProgress(long transferId, long percentComplete);

  protected abstract boolean syncData(long syncSessionId, Consumer<Integer> progress) throws Exception;

  /**
   * This method exists to wrap syncData, it should not be overridden
   */
  public final boolean syncWithProgress(long syncSessionId, Consumer<Integer> progress)
          throws Exception {
    // Resets the same counters as start, but progress for this path goes to the given consumer
    // instead of reportProgress.
    totalBytes.set(0);
    transferredBytes.set(0);

    return syncData(syncSessionId, progress);
  }
}
