package com.garmin.health;

import com.garmin.health.customlog.AccelerometerConfiguration;
import com.garmin.health.customlog.ActigraphyConfiguration;
import com.garmin.health.customlog.DataSource;
import com.garmin.health.customlog.LegacyLoggingStatus;
import com.garmin.health.customlog.LoggingError;
import com.garmin.health.customlog.ZeroCrossingConfiguration;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Defines apis that support functionality related to custom logging on watches.
 */
public interface CustomLoggingService {

  /**
   * Starts / stops Logging
   *
   * @param deviceId       the device id
   * @param dataSource     the type of data to be saved
   * @param statusCallback the callback indicating if logging was started / stopped
   * @return the result of the future should be ignored
   */
  ListenableFuture<Void> startLogging(String deviceId, final DataSource dataSource,
      Consumer<LegacyLoggingStatus> statusCallback);

  /**
   * Starts / stops Logging
   *
   * @param deviceId           the device id
   * @param dataSource         the type of data to be saved
   * @param isLoggingSupported the current status of Logging
   * @param statusCallback     the callback indicating if logging was started / stopped
   * @return the result of the future should be ignored
   */
  ListenableFuture<Void> startLogging(String deviceId, final DataSource dataSource,
      boolean isLoggingSupported, Consumer<LegacyLoggingStatus> statusCallback);

  /**
   * Starts / stops Logging
   *
   * @param deviceId           the device id
   * @param dataSource         the type of data to be saved
   * @param isLoggingSupported the current status of Logging
   * @param sampleRateHz       the sampling frequency in Hz to be used for the log
   * @param statusCallback     the callback indicating if logging was started / stopped
   * @return the result of the future should be ignored
   */
  ListenableFuture<Void> startLogging(String deviceId, final DataSource dataSource,
      boolean isLoggingSupported, int sampleRateHz, Consumer<LegacyLoggingStatus> statusCallback);
  
  /**
   * Starts / stops Actigraphy Logging
   *
   * @param deviceId the device id
   * @param first    the first actigraphy configuration
   * @param second   the second actigraphy configuration
   * @param third    the third actigraphy configuration
   * @param callback the callback indicating the result of this call
   * @return the result of the future should be ignored
   */
  ListenableFuture<Void> startActigraphyLogging(String deviceId,
      final ActigraphyConfiguration first,
      final ActigraphyConfiguration second,
      final ActigraphyConfiguration third,
      final BiConsumer<List<ActigraphyConfiguration>, LoggingError> callback);

  /**
   * Retrieves the actigraphy configurations
   *
   * @param deviceId the device id
   * @param callback the callback indicating the result of this call
   * @return the result of the future should be ignored
   */
  ListenableFuture<Void> getActigraphyConfigurations(String deviceId,
      final BiConsumer<List<ActigraphyConfiguration>, LoggingError> callback);

  /**
   * Starts / stops Zero-Crossing Logging
   *
   * @param deviceId                    the device id
   * @param shouldStartLogging          true to start logging
   * @param amplitudeThresholdSensitivity amplitudeThresholdSensitivity to trigger logging
   * @param callback                    the callback indicating the result of this call
   * @return the result of the future should be ignored
   */
  ListenableFuture<Void> startZeroCrossingLogging(String deviceId,
      boolean shouldStartLogging,
      Short amplitudeThresholdSensitivity,
      BiConsumer<ZeroCrossingConfiguration, LoggingError> callback);

  /**
   * Starts / stops Accelerometer Logging
   *
   * @param deviceId           the device id
   * @param shouldStartLogging true to start logging
   * @param callback           the callback indicating the result of this call
   * @return the result of the future should be ignored
   */
  ListenableFuture<Void> startAccelerometerLogging(String deviceId,
      boolean shouldStartLogging,
      BiConsumer<AccelerometerConfiguration, LoggingError> callback);

  /**
   * Retrieves the Zero-Crossing configurations
   *
   * @param deviceId the device id
   * @param callback the callback indicating the result of this call
   * @return the result of the future should be ignored
   */
  ListenableFuture<Void> getZeroCrossingConfiguration(String deviceId,
      BiConsumer<ZeroCrossingConfiguration, LoggingError> callback);

  /**
   * Retrieves the Accelerometer configurations
   *
   * @param deviceId the device id
   * @param callback the callback indicating the result of this call
   * @return the result of the future should be ignored
   */
  ListenableFuture<Void> getAccelerometerConfiguration(String deviceId,
      BiConsumer<AccelerometerConfiguration, LoggingError> callback);
}
