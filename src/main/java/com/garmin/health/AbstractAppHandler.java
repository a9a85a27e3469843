/*
 * Picks a notification filter for an app. A static map links "package:version" keys to handler
 * classes, and each lookup creates a fresh instance of the matching class. Lookup tries the exact
 * version first, then version 0 for the same package, then a shared default that returns its
 * shouldSend argument unchanged. Classes enter the map through registerHandler, either directly or
 * from a JSON array parsed by loadDynamicHandlers, so they must be registered before getHandler is
 * asked for that package.
 */
package com.garmin.health;

import android.text.TextUtils;

import com.garmin.android.gncs.NotificationInfo;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AbstractAppHandler {

  /**
   * A later registration with the same package and version replaces the earlier class.
   */
  private static final Map<String, Class<? extends AbstractAppHandler>> HANDLERS = new HashMap<String, Class<? extends AbstractAppHandler>>();
  private static final AbstractAppHandler DEFAULT_HANDLER = new AbstractAppHandler() {
    @Override
    public boolean filterNotification(NotificationInfo notification, boolean shouldSend) {
      return shouldSend;
    }
  };

  public abstract boolean filterNotification(NotificationInfo notification, boolean shouldSend);

  /**
   * Get a concrete implementation for the given data
   */
  public static AbstractAppHandler getHandler(String packageName, int appVersion) {
    Class<? extends AbstractAppHandler> clazz = null;
    String key = packageName + ":" + appVersion;
    clazz = HANDLERS.get(key);
    // Version 0 acts as the package-wide fallback, so ("p", 5) tries "p:5" and then "p:0". When
    // appVersion is already 0, the repeated lookup is skipped.
    if (clazz == null && appVersion != 0) {
      key = packageName + ":" + 0;
      clazz = HANDLERS.get(key);
    }
    if (clazz != null) {
      try {
        // The class needs a public no-argument constructor. Any reflection failure is logged and
        // the default handler is returned.
        Constructor<? extends AbstractAppHandler> constructor = clazz.getConstructor();
        return constructor.newInstance();
      } catch (Exception e) {
        Log.logException("AbstractAppHandler.getApplicationHandler", e);
      }
    }
    return DEFAULT_HANDLER;
  }

  /**
   * Load dynamic handlers from the given configuration
   */
  public static void loadDynamicHandlers(String config) {
    if (TextUtils.isEmpty(config)) {
      return;
    }
    try {
      JSONArray array = new JSONArray(config);
      for (int i=0; i<array.length(); i++) {
        try {
          JSONObject handler = array.getJSONObject(i);
          // Each entry has its own try, so a malformed or unloadable entry is logged and skipped
          // while the rest still load. Classes that do not extend AbstractAppHandler are skipped
          // without a log line.
          Class<?> clazz = Class.forName(handler.getString("className"));
          if (AbstractAppHandler.class.isAssignableFrom(clazz)) {
            @SuppressWarnings("unchecked")
            Class<? extends AbstractAppHandler> handlerClazz = (Class<? extends AbstractAppHandler>) clazz;
            String packageName = handler.getString("packageName");
            // An entry without appVersion registers as version 0, the package-wide fallback.
            registerHandler(packageName, handler.optInt("appVersion", 0), handlerClazz);
            Log.log("AbstractAppHandler.loadDynamicAppHandlers -> added " + packageName + ", class " + handlerClazz.getName());
          }
        } catch (Exception e) {
          Log.logException("AbstractAppHandler.loadDynamicAppHandlers", e);
        }
      }
    } catch (Throwable t) {
      Log.logException("AbstractAppHandler.loadDynamicAppHandlers", t);
    }
  }

  /**
   * Register a handler class by package name and app version
   */
  @SuppressWarnings("WeakerAccess")
  public static void registerHandler(String packageName, int appVersion, Class<? extends AbstractAppHandler> handlerClass) {
    HANDLERS.put(packageName + ":" + appVersion, handlerClass);
  }
}
