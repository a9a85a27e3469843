/*
 * Pairs each sync category with an optional DeviceTypeCode and an optional SyncQueueItem.ItemType,
 * exposing both through getters; hasQueueType reports whether the second is set.
 */
package com.garmin.health;

public enum FileSyncType
{
  HSA(DeviceTypeCode.HSA_DATA),
  MONITORING(DeviceTypeCode.MONITORING_B),
  ACTIVITY(DeviceTypeCode.ACTIVITY),
  SETTINGS(DeviceTypeCode.SETTINGS, SyncQueueItem.ItemType.SETTINGS),
  SLEEP(DeviceTypeCode.SLEEP_DATA),
  GOALS(DeviceTypeCode.GOALS, SyncQueueItem.ItemType.GOALS),
  /**
   * These three have no file type, so getFileType returns null for them.
   */
  HOST_FIRMWARE(null, SyncQueueItem.ItemType.SOFTWARE),
  REMOTE_SW(null, SyncQueueItem.ItemType.SOFTWARE),
  BBI_RECORDING_CONFIGURATION(null, SyncQueueItem.ItemType.BBI_RECORDING_CONFIGURATION)
  ;

  private final DeviceTypeCode fileType;
  private final SyncQueueItem.ItemType queueType;

  FileSyncType(DeviceTypeCode fileType, SyncQueueItem.ItemType queueType)
  {
    this.fileType = fileType;
    this.queueType = queueType;
  }

  /**
   * Leaves queueType null, so hasQueueType is false for HSA, MONITORING, ACTIVITY and SLEEP.
   */
  FileSyncType(DeviceTypeCode fileType)
  {
    this(fileType, null);
  }

  public DeviceTypeCode getFileType()
  {
    return fileType;
  }

  public SyncQueueItem.ItemType getQueueType()
  {
    return queueType;
  }

  public boolean hasQueueType()
  {
    return queueType != null;
  }

}
