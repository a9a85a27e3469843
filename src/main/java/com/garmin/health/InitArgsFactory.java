/*
 * Assembles the start-up arguments for the SDK from a license string, the host app's manifest
 * meta-data and checks on the installed packages. buildInitArgs first verifies the license against
 * the app's package name, then fills an InitArgs.Builder, reading each optional flag or string
 * through the read*MetaData helpers, which fall back to a default whenever the value cannot be
 * read.
 */
package com.garmin.health;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.garmin.health.internal.InitArgs;
import com.garmin.health.licensing.LicenseManager;

import java.util.UUID;

final class InitArgsFactory {
  static InitArgs buildInitArgs(Context context, String license, InitArgs.Builder builder) {
    final LicenseManager licenseManager = LicenseManager.getInstance();
    // License verification runs before any builder setter; the feature, service and product sets
    // passed later are read from the same LicenseManager instance.
    licenseManager.verifyLicense(license, context.getPackageName());

    // Meta-data flags default to false except should_probe_to_scan, which defaults to true, and
    // the icon id, which defaults to -1. The app id is the most significant 64 bits of a
    // name-based UUID computed from the license bytes, so the same license string yields the same
    // id.
    builder.setService(false)
            .setBase64License(license)
            .setLoggingLevel(HealthSDKLogging.getGloggerLevel())
            .setHealthSdkLoggingLevel(HealthSDKLogging.getHealthSdkLevel())
            .setForceFileLogging(readBooleanMetaData(context, "force_file_logging", false))
            .setKeepDataOnUnpair(readBooleanMetaData(context, "keep_database_data_on_unpair", false))
            .setSuppressSyncOnReconnect(readBooleanMetaData(context, "suppress_sync_on_reconnect", false))
            .setShouldProbe(readBooleanMetaData(context, "should_probe_to_scan", true))
            .setShouldOverrideSleepChecks(readBooleanMetaData(context, "should_override_sleep_checks", false))
            .setSyncFileLogger(readBooleanMetaData(context, "use_sync_file_logger", false))
            .setUsingNotificationService(readBooleanMetaData(context, "use_notification_service", false))
            .setUsingForegroundService(true)
            .setUsingSdkService(hasGarminHealthService(context))
            .setNotificationChannelName(readStringMetaData(context, "notification_channel_name", "Contoso Health Service"))
            .setNotificationChannelDescription(readStringMetaData(context, "notification_channel_description", "Channel for notification related to the Contoso Health SDK on Behalf of Partner Applications"))
            .setForegroundNotificationTitle(readStringMetaData(context, "foreground_notification_title", "Contoso Health Service"))
            .setForegroundNotificationIcon(readIntMetaData(context, "foreground_notification_icon", -1))
            .setForegroundNotificationMessage(readStringMetaData(context, "foreground_notification_message", "Communicating with Contoso Device..."))
            .setAppId(UUID.nameUUIDFromBytes(license.getBytes()).getMostSignificantBits())
            .setFilesDirPath(context.getFilesDir().getAbsolutePath())
            .setFeatureSets(licenseManager.getFeatures(), licenseManager.getServices(), licenseManager.getProducts())
            .setGcmInstalled(GarminConnectInstaller.isInstalled(context))
            .setFeatureSets(licenseManager.getFeatures(), licenseManager.getServices(), licenseManager.getProducts())
            .setCancelOnOutOfMemory(readBooleanMetaData(context, "cancel_sync_when_out_of_memory", false));
    return builder.build();
  }

  /**
   * Checks whether GarminHealthService can be resolved for this application.
   */
  static boolean hasGarminHealthService(Context context) {
    PackageManager packageManager = context.getPackageManager();
    Intent intent = new Intent(context, GarminHealthService.class);
    // True when an explicit intent for GarminHealthService resolves, that is, when at least one
    // matching service entry is returned.
    return packageManager.queryIntentServices(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
  }


  /**
   * Each key is prefixed with com.garmin.health., so force_file_logging is read from the meta-data
   * entry com.garmin.health.force_file_logging.
   */
  private static boolean readBooleanMetaData(Context context, String metaId, boolean defValue) {
    try {
      return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData
              .getBoolean("com.garmin.health." + metaId, defValue);
    } catch (Exception e) {
      // Any failure, including a null metaData bundle when the manifest declares no meta-data,
      // yields the default.
      return defValue;
    }
  }

  /**
   * Same lookup and fallback as readBooleanMetaData, for string values.
   */
  private static String readStringMetaData(Context context, String metaId, String defValue) {
    try {
      return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData
          .getString("com.garmin.health." + metaId, defValue);
    } catch (Exception e) {
      return defValue;
    }

  }

  /**
   * Same lookup and fallback as readBooleanMetaData, for int values such as a resource id.
   */
  private static int readIntMetaData(Context context, String metaId, int defValue) {
    try {
      return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData
          .getInt("com.garmin.health." + metaId, defValue);
    } catch (Exception e) {
      return defValue;
    }

  }
}
