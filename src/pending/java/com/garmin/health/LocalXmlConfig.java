/*
 * Serves configuration values from a key-to-string map loaded from an XML resource when the object
 * is built. Instances come from LocalConfigFactory.getConfig, as the constructor is private, and
 * the factory reports the Local source. Typed readers parse the stored strings on each call,
 * getEntries lists key-sorted pairs, describe joins the entries into text, and onReload logs them
 * and notifies observers.
 */
package com.garmin.health;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class LocalXmlConfig extends RemoteConfiguration {

    private static final String TAG4 = "LocalXmlRemoteConfig";
    private Map<String, String> configMap;

    public static class LocalConfigFactory extends RemoteConfigManager.ConfigEditor {
        private Context context;
        private int defaultConfig;

        LocalConfigFactory(Context context, int defaultConfig) {
            this.context = context;
            this.defaultConfig = defaultConfig;
        }

        @Override
        RemoteConfigManager.ConfigSource getSource() {
            return RemoteConfigManager.ConfigSource.Local;
        }

        @Override
        RemoteConfiguration getConfig() {
            // Each call builds a new instance, which loads the map from the resource id again.
            return new LocalXmlConfig(context, defaultConfig);
        }
    }

    private LocalXmlConfig(final Context appContext, final int defaults) {
        configMap = ConfigUtils.loadDefaultsFromXml(appContext, defaults);
    }

    @Override
    public Pair<String, String>[] getEntries(boolean prettyPrintJSONValues) {
        Pair<String, String>[] result = null;

        try {
            int maxEntries = configMap.size();
            List<Pair<String, String>> entries = new ArrayList<>(maxEntries);
            for (Map.Entry<String, String> entry: configMap.entrySet()) {
                // Entries with a null or empty key are left out; TextUtils.isEmpty covers both.
                if (!TextUtils.isEmpty(entry.getKey())) {
                    String value = entry.getValue();
                    String key = entry.getKey();
                    if (prettyPrintJSONValues) {
                        value = ConfigUtils.prettyPrintJson(value);
                    }
                    entries.add(new Pair<String, String>(key, value));
                }
            }
            // Sorts by key with String.compareTo, so the order is case-sensitive and, e.g., Zoom
            // comes before alpha.
            Collections.sort(entries, new Comparator<Pair<String, String>>() {
                @Override
                public int compare(Pair<String, String> e1, Pair<String, String> e2) {
                    return e1.first.compareTo(e2.first);
                }
            });
            result = entries.toArray(new Pair[0]);

        } catch (Exception e) {
            // Any exception is logged and the method returns null rather than a partial array.
            Log.e(TAG4, "getConfigurationPairs", e);
        }
        return result;
    }

    @Override
    protected void onReload() {
        logDescription();
        setChanged();
        notifyObservers();
    }

    @Override
    public String describe() {
        String s;
        try {
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, String> entry: configMap.entrySet()) {
                // Lines follow the map's own iteration order, unsorted, each ending in a carriage
                // return and line feed.
                builder.append(entry.getKey()).append(": ").append(entry.getValue()).append("\r\n");
            }
            s = builder.toString();
        } catch (Exception e) {
            Log.e(TAG4, "getConfiguration", e);
            s = "";
        }
        return s;
    }

    @Override
    public String getString(String key) {
        // Returns the raw string, or null when the key is absent.
        return configMap.get(key);
    }

    @Override
    public double getDouble(String key) {
        return ConfigUtils.parseDoubleOr(key, configMap.get(key), 0);
    }

    @Override
    public long getLong(String key) {
        return ConfigUtils.parseLongOr(key, configMap.get(key), 0);
    }

    @Override
    public boolean getFlag(String key) {
        // Boolean.parseBoolean yields true only for true in any letter case; a missing key or any
        // other text gives false.
        return Boolean.parseBoolean(configMap.get(key));
    }
}
