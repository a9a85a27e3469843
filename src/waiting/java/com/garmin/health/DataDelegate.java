package com.garmin.health;

import com.garmin.health.customlog.LoggingResult;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.function.Consumer;

/**
 * Logged-data side of the SDK that the device manager facades and the data manager forward to.
 */
public interface DataDelegate extends CustomLogUploader {
  boolean a(String macAddress, long from, long to);

  ListenableFuture<Void> a(String macAddress, long from, long to, Consumer<LoggingResult> callback);

  void a(String macAddress, Consumer<Boolean> callback);

  void b(String macAddress, long from, long to, Consumer<Boolean> callback);
}
