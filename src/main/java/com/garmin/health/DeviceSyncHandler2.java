package com.garmin.health;

import com.garmin.android.lib.connectdevicesync.SyncCallbacks;
import com.garmin.device.datatypes.DeviceProfile;

import kotlin.ReplaceWith;

/**
 * Interface used to report the sync sessions of devices to the sync library.
 */
public interface DeviceSyncHandler2 extends SyncCallbacks, DeviceRequestHandler {


  /**
   * Synchronizes the device's time with the phone's.
   *
   * @param connectId Connection ID to refer to for sync
   */
  void synchronizeTime(String connectId, StateListener.SyncListener2 listener)
      throws SyncException2, RemoteGdiServiceDeadException;

  /**
   * Signal to the library to finish a sync session.
   */
  void finishSync(String connectId, Milestone milestone);

  /**
   * Kept only so existing callers still compile; the replacement expression says to drop the calls
   * entirely.
   */
  @kotlin.Deprecated(message = "sync lib doesn't need direct lifecycle info",
      replaceWith = @ReplaceWith(expression = "no calls", imports = {}))
  boolean isActive();

  /**
   * Inquire if a device is undergoing sync.
   */
  boolean isSyncing(String connectId);

  /**
   * Return the device profile corresponding to the connection.
   *
   * @param connectId API connection Id
   */
  DeviceProfile getProfile(String connectId);

  /**
   * Returns the bit mask of the file types to download from the device.
   */
  long getDownloadBitMask(String connectId);

  /**
   * Resets the internal state of the sync for a connection.
   */
  void reset(String connectId);

  // Default interface methods
  final static class Defaults {

    /**
     * Finishes the sync with a failure milestone.
     */
    public static void failSync(DeviceSyncHandler2 syncHandler, String connectId) {
      // Ends the session through the handler's own finishSync, so any bookkeeping done there also
      // runs for failures.
      syncHandler.finishSync(connectId, Milestone.FINISHED_WITH_FAILURE);
    }

    /**
     * @return true
     */
    @kotlin.Deprecated(message = "sync lib doesn't need direct lifecycle info",
        replaceWith = @ReplaceWith(expression = "no calls", imports = {}))
    public static boolean isReady(DeviceSyncHandler2 syncHandler) {
      // Always true, whatever the handler's state.
      return true;
    }
  }
}
