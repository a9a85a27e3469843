/*
 * Builds log tags and device suffixes from an optional MAC string and an optional numeric device
 * ID, where a null or empty MAC and an ID of -1 or below count as absent. It also routes messages
 * to a logger at error or debug level.
 */
package com.garmin.health;

import android.text.TextUtils;
import android.util.Log;

import org.slf4j.Logger;

public final class LogTags {
  private static final String NO_MAC_ADDRESS = null;
  private static final long NO_DEVICE_ID = -1;

  private LogTags() {}

  public static String buildTag(String tagPrefix, String objTag, String remoteDeviceMacAddress) {
    return buildFullTag(tagPrefix, objTag, remoteDeviceMacAddress, NO_DEVICE_ID);
  }

  public static String buildTagWithId(String tagPrefix, String objTag, long remoteDeviceId) {
    return buildFullTag(tagPrefix, objTag, NO_MAC_ADDRESS, remoteDeviceId);
  }

  public static String formatDevice(long remoteDeviceId) {
    return formatDeviceWithMac(null, remoteDeviceId);
  }

  public static String formatDeviceWithMac(String remoteDeviceMacAddress, long remoteDeviceId) {
    StringBuilder postFix = new StringBuilder();
    // The bracket appears only if at least one part is present, and the slash only if both are.
    // E.g. MAC M with ID 7 gives " [M/7] ", ID 7 alone gives " [7] ", and neither gives an empty
    // string. ID 0 counts as present.
    if (!TextUtils.isEmpty(remoteDeviceMacAddress) || remoteDeviceId > NO_DEVICE_ID) {
      String delimiter = (!TextUtils.isEmpty(remoteDeviceMacAddress) && remoteDeviceId > NO_DEVICE_ID) ? "/" : "";

      postFix.append(" [");

      if (!TextUtils.isEmpty(remoteDeviceMacAddress)) {
        postFix.append(remoteDeviceMacAddress);
      }

      postFix.append(delimiter);

      if (remoteDeviceId > NO_DEVICE_ID) {
        postFix.append(remoteDeviceId);
      }

      // Unlike buildFullTag, this suffix ends with a trailing space.
      postFix.append("] ");
    }
    return postFix.toString();
  }

  /**
   * Appends objTag to tagPrefix, then the same bracketed suffix as formatDeviceWithMac but with no
   * trailing space, e.g. prefix P, tag T and ID 7 give "PT [7]".
   */
  public static String buildFullTag(String tagPrefix, String objTag, String remoteDeviceMacAddress, long remoteDeviceId) {
    StringBuilder builder = new StringBuilder(tagPrefix);
    builder.append(objTag);

    if (!TextUtils.isEmpty(remoteDeviceMacAddress) || remoteDeviceId > NO_DEVICE_ID) {
      String delimiter = (!TextUtils.isEmpty(remoteDeviceMacAddress) && remoteDeviceId > NO_DEVICE_ID) ? "/" : "";

      builder.append(" [");

      if (!TextUtils.isEmpty(remoteDeviceMacAddress)) {
        builder.append(remoteDeviceMacAddress);
      }

      builder.append(delimiter);

      if (remoteDeviceId > NO_DEVICE_ID) {
        builder.append(remoteDeviceId);
      }

      builder.append("]");
    }
    return builder.toString();
  }

  public static String getStackTrace(Exception anException) {
    return Log.getStackTraceString(anException);
  }

  /**
   * isError selects error level; otherwise the message goes to debug, which the logger may filter
   * out.
   */
  public static void logMessage(Logger logger, String message, boolean isError) {
    if (isError) {
      logger.error(message);
    } else {
      logger.debug(message);
    }
  }
}
