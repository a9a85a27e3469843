/*
 * Exception that pairs a sync failure reason with a readable message.
 */
package com.garmin.health;

import android.text.TextUtils;

import com.garmin.android.lib.connectdevicesync.SyncConstants;

/** Wrap for connect device sync failures */
public class ConnectDeviceSyncException extends Exception {
  public SyncConstants.SyncFailureReason failure;

  public ConnectDeviceSyncException(SyncConstants.SyncFailureReason failure, String message) {
    // A null or empty message falls back to the reason's enum name, and in that case a null reason
    // throws NullPointerException.
    super(TextUtils.isEmpty(message) ? failure.name() : message);
    this.failure = failure;
  }
}
