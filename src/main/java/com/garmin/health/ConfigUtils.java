/*
 * Static helpers for configuration strings: they load key/value defaults from an XML resource,
 * pretty-print JSON, and parse numbers with a logged fallback.
 */
package com.garmin.health;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.xmlpull.v1.XmlPullParser;

class ConfigUtils {

  private static final String TAG = "RemoteConfigUtil";

  /**
   * Keeps the latest key and value text; once both are set, in either order, the pair is stored
   * and both are cleared, so a repeated key overwrites the earlier value.
   */
  public static Map<String, String> loadDefaultsFromXml(Context context, int resourceId) {
    Map<String, String> map = new HashMap<>();
    XmlPullParser parser = context.getResources().getXml(resourceId);
    String currentKey = null;
    String currentValue = null;
    try {
      while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
        if (parser.getEventType() == XmlPullParser.START_TAG) {
          String tagName = parser.getName();
          if (tagName.equals("key")) {
            currentKey = parser.nextText();
          } else if (tagName.equals("value")) {
            currentValue = parser.nextText();
          }
        }

        if (currentKey != null && currentValue != null) {
          map.put(currentKey, currentValue);
          currentKey = currentValue = null;
        }
        parser.next();
      }
    } catch (Exception e) {
      Log.e(TAG, "FIXME: Got exception while parsing default remote config.", e);
      // Any parse error aborts the load, and no partial map is returned.
      throw new IllegalStateException(e);
    }

    return map;
  }

  /**
   * Returns "" for null or empty input, 3-space indentation for an object or array, other JSON
   * values unchanged, and unparsable input under a marker line.
   */
  public static String prettyPrintJson(String jsonLikeString) {
    if (TextUtils.isEmpty(jsonLikeString)) {
      return "";
    }
    try {
      Object json = new JSONTokener(jsonLikeString).nextValue();
      if (json instanceof JSONObject) {
        // 3 here means pretty print indented 3 characters.
        return ((JSONObject) json).toString(3);
      } else if (json instanceof JSONArray) {
        // 3 here means pretty print indented 3 characters.
        return ((JSONArray) json).toString(3);
      } else {
        return jsonLikeString;
      }
    } catch (JSONException e) {
      return "!!! BAD JSON STRING !!!\n\n" + jsonLikeString;
    }
  }

  public static long parseLongOr(String name, String value, long defaultValue) {
    try {
      // A null value makes requireNonNull throw, and that is caught like bad text: "42" gives 42,
      // while "4.2" or null gives defaultValue plus a warning.
      return Long.parseLong(Objects.requireNonNull(value));
    } catch (Exception e) {
      Log.w(TAG, "Failed to parse [" + name + ": " + value + "] as long.");
      return defaultValue;
    }
  }

  public static double parseDoubleOr(String name, String value, double defaultValue) {
    try {
      // Same fallback rule as parseLongOr, applied to Double.parseDouble.
      return Double.parseDouble(Objects.requireNonNull(value));
    } catch (Exception e) {
      Log.w(TAG, "Failed to parse [" + name + ": " + value + "] as double.");
      return defaultValue;
    }
  }
}
