/*
 * Turns foreground helper service callbacks into the outcome of a SettableFuture that the caller
 * waits on. Started, connected and already-connected complete it with null, while stopped,
 * destroyed and disconnected fail it with a SecurityException, IllegalStateException or
 * RemoteException. A Guava SettableFuture keeps only its first result, so whichever callback
 * arrives first decides the outcome and later callbacks only log.
 */
package com.garmin.health;

import android.os.RemoteException;

import com.google.common.util.concurrent.SettableFuture;
import com.garmin.android.services.ForegroundServiceHelper;

/**
 * Foreground Service Status Callback for connecting to the Broker Foreground Helper Service.
 */
class ForegroundServiceConnectionCallback implements ForegroundServiceHelper.ServiceListener {

  private static final GarminLogger logger = GarminLogger.forClass(ForegroundServiceConnectionCallback.class);

  /**
   * The caller owns this future and reads the result, while this class only completes it.
   */
  private final SettableFuture<Void> future;

  public ForegroundServiceConnectionCallback(SettableFuture<Void> future) {
    this.future = future;
  }

  @Override
  public void onStopped() {
    logger.error("Foreground Service Helper Security Exception.");
    future.setException(new SecurityException("Broker Security Disconnected"));
  }

  @Override
  public void onDestroyed() {
    logger.debug("Foreground Service Helper Illegal State Exception.");
    future.setException(new IllegalStateException("Bad values in metadata tags for service notification"));
  }

  @Override
  public void onConnected() {
    logger.debug("Foreground Service Helper Connected.");
    future.set(null);
  }

  @Override
  public void onAlreadyConnected() {
    logger.debug("Foreground Service Helper Was Already Started.");
    future.set(null);
  }

  @Override
  public void onStarted() {
    logger.debug("Foreground Service Helper Started.");
    future.set(null);
  }

  @Override
  public void onServiceDisconnected() {
    logger.debug("Foreground Service Helper Disconnected.");
    future.setException(new RemoteException("Broker Service Disconnected"));
  }
}
