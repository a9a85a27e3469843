/*
 * Static logging facade that sends every call to one shared logger, obtained from LogManager under
 * the TAG name in the static block. Some methods log at a level their names do not suggest:
 * log(String) writes at info, log(String, Throwable) and e write at error, and v writes at trace.
 * It also looks up an installed package's version code through the Android PackageManager, and
 * returns -1 when that lookup cannot succeed.
 */
package com.garmin.health;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import org.slf4j.Logger;

public class Log {

  private static final Logger LOGGER;

  public static final String TAG = "GNCS#";

  public static void debug(String string) {
    LOGGER.debug(string);
  }

  public static void warn(String string) {
    LOGGER.warn(string);
  }

  public static void warn(String string, Throwable throwable) {
    LOGGER.warn(string, throwable);
  }

  public static void log(String string) {
    LOGGER.info(string);
  }

  public static void log(String string, Throwable throwable) {
    LOGGER.error(string, throwable);
  }

  public static void info(String string) {
    LOGGER.info(string);
  }

  public static void v(String string) {
    LOGGER.trace(string);
  }

  public static void error(String string) {
    LOGGER.error(string);
  }

  public static void error(String string, Throwable throwable) {
    LOGGER.error(string, throwable);
  }

  public static void e(String string, Throwable throwable) {
    LOGGER.error(string, throwable);
  }

  public static void logException(String str, Throwable throwable) {
    logThrowable(str, throwable);
  }

  static {
    LOGGER = LogManager.getLogger(TAG);
  }

  /**
   * Uses the exception's class name as the message; a null exception logs nothing.
   */
  public static void logException(Exception exception) {
    if (exception != null) {
      logError(exception.getClass().getName(), exception);
    }
  }

  /**
   * Returns null both when the context has no PackageManager and when the package is not
   * installed; only the second case is logged.
   */
  private static PackageInfo getPackageInfo(Context ctx, String pkg) {
    PackageManager manager = ctx.getPackageManager();
    if (manager != null) {
      try {
        return manager.getPackageInfo(pkg, 0);
      } catch (PackageManager.NameNotFoundException exception) {
        logError("GNCSCoreUtil.getPackageInfo", exception);
      }
    }

    return null;
  }

  /**
   * Silently drops the entry if either the message or the exception is null.
   */
  public static void logError(String str, Exception exception) {
    if ((str != null) && (exception != null)) {
      LOGGER.error(str, exception);
    }
  }

  /**
   * Same null rule as logError, widened to any Throwable.
   */
  public static void logThrowable(String str, Throwable throwable) {
    if ((str != null) && (throwable != null)) {
      LOGGER.error(str, throwable);
    }
  }

  /**
   * Gets the current version code of the given gncs implementation.
   * @param ctx       The {@link Context context} used to run the query
   * @param pkgGncs   The unique identifying package name of the gncs implementation
   * @return The version code of the package, or -1 on failure (if the package doesn't exist)
   */
  public static int getVersionCode(Context ctx, String pkgGncs) {
    // Stays -1 for a null or empty package name, since TextUtils.isEmpty covers both, or when
    // getPackageInfo yields null.
    int versionCode = -1;
    if (!TextUtils.isEmpty(pkgGncs)) {
      PackageInfo pkgInfo = getPackageInfo(ctx, pkgGncs);
      if (null != pkgInfo) {
        versionCode = pkgInfo.versionCode;
      }
    }
    return versionCode;
  }
}
