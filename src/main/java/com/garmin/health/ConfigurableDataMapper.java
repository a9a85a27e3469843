/*
 * Rewrites notification text per source package from a JSON configuration. A static JSON array,
 * set through setConfigJson, is parsed by each new instance into a map keyed by package name.
 * mapPayload runs the base mapping first, then overrides title, text and subText from the
 * notification extras listed for that package. indexOfFirstUserAction may return a configured
 * action index instead of the base result. setDismissAction records the package that
 * indexOfFirstUserAction later looks up, so the two share that field.
 */
package com.garmin.health;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.garmin.android.gncs.NotificationInfo;
import com.garmin.android.gncs.persistence.GncsNotificationAction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Allows to define custom mapping per package name with a configuration json which
 * can be set via {@link ConfigurableDataMapper#setConfigJson(String)}
 */
public class ConfigurableDataMapper extends NotificationDataMapper {
    private static final String LOG_PREFIX = "ConfigurableDataMapper: ";

    /**
     * Shared by all instances but read only in the constructor, so a new value reaches only
     * mappers created after setConfigJson; the default empty array yields no mappings.
     */
    private static String configJson = "[]";

    private String currentPackage;
    /**
     * Package name to its settings; a packageName repeated in the config replaces the earlier
     * entry, because put overwrites.
     */
    private Map<String, MappingConfig> mappings = new HashMap<>();

    public ConfigurableDataMapper() {
        loadConfig();
    }

    /**
     * packageName is required, since getString throws when it is missing. The three mapping arrays
     * may be absent and then stay null, and actionIndex defaults to -1, meaning no override.
     */
    private void loadConfig() {
        try {
            JSONArray json = new JSONArray(configJson);

            for (int x = 0; x < json.length(); x++) {
                JSONObject object = json.getJSONObject(x);

                // Package name
                String packageName = object.getString("packageName");

                // Titles config
                JSONArray titleMapping = object.optJSONArray("titleMapping");

                // Subtitles config
                JSONArray subTitleMapping = object.optJSONArray("subTitleMapping");

                // Message config
                JSONArray messageMapping = object.optJSONArray("messageMapping");

                // Action index
                int actionIndex = object.optInt("actionIndex", -1);

                // Put object
                mappings.put(packageName, new MappingConfig(titleMapping, subTitleMapping, messageMapping, actionIndex));
            }
        }
        catch (JSONException err) {
            // Any parse error discards every entry, including those already added from earlier
            // array items, so one bad item disables all custom mapping.
            Log.warn(LOG_PREFIX + "loadConfig -> invalid json configuration");
            mappings.clear();
        }
    }

    public static void setConfigJson(String config) {
        // Null or empty input is ignored and the previous configuration stays.
        if (TextUtils.isEmpty(config)) return;
        configJson = config;
    }

    @Override
    protected void setDismissAction(final Context context, final NotificationInfo remoteDevice) {
        // Remembered for indexOfFirstUserAction, which is not handed the notification; this must
        // run before that lookup for the same notification.
        currentPackage = remoteDevice.packageName;
        super.setDismissAction(context, remoteDevice);
    }

    @Override
    protected void mapPayload(NotificationState state) {
        // Base mapping first
        super.mapPayload(state);

        // Lookup mapping
        MappingConfig mapping = mappings.get(state.remoteDevice.packageName);
        // Packages absent from the configuration keep the base mapping unchanged.
        if (mapping == null) return;

        // Map values
        Bundle extras = state.extras;
        NotificationInfo ri = state.remoteDevice;
        // Without extras there is nothing to read, so the values from the base mapping stay.
        if (extras == null || extras.size() == 0) return;

        // Map titles
        if (mapping.titleMapping != null && mapping.titleMapping.length() > 0) {
            for (int x = 0; x < mapping.titleMapping.length(); x++) {
                try {
                    // Config entries omit the prefix: an entry "title" becomes the key
                    // "android.title". An entry naming a key that extractExtraText does not know
                    // yields an empty string and is skipped.
                    String ex = "android." + mapping.titleMapping.get(x);
                    String title = extractExtraText(ex, extras);
                    if (TextUtils.isEmpty(title)) continue;
                    ri.title = title;
                    // The first non-empty extra in list order wins for the title.
                    break;
                } catch (JSONException err) {
                    Log.warn(LOG_PREFIX + "mapExtras (title)", err);
                }
            }
        }

        // Map subtitles
        if (mapping.subTitleMapping != null && mapping.subTitleMapping.length() > 0) {
            for (int x = 0; x < mapping.subTitleMapping.length(); x++) {
                try {
                    String ex = "android." + mapping.subTitleMapping.get(x);
                    String title = extractExtraText(ex, extras);
                    if (TextUtils.isEmpty(title)) continue;
                    // No break here, so each match overwrites the previous one; the last non-empty
                    // extra in the list sets the text.
                    ri.text = title;
                } catch (JSONException err) {
                    Log.warn(LOG_PREFIX + "mapExtras (subtitle)", err);
                }
            }
        }

        // Map message details
        if (mapping.messageMapping != null && mapping.messageMapping.length() > 0) {
            for (int x = 0; x < mapping.messageMapping.length(); x++) {
                try {
                    String ex = "android." + mapping.messageMapping.get(x);
                    String title = extractExtraText(ex, extras);
                    if (TextUtils.isEmpty(title)) continue;
                    // Same last-match rule as the subtitles, writing subText instead.
                    ri.subText = title;
                } catch (JSONException err) {
                    Log.warn(LOG_PREFIX + "mapExtras (message mapping)", err);
                }
            }
        }
    }

    /**
     * Returns an empty string, never null, for unknown keys or absent extras, and callers treat
     * empty as no match. The plain keys use toString of the stored value, so styled text comes
     * back as plain characters.
     */
    private String extractExtraText(String extraKey, Bundle extras) {
        String text = "";
        switch(extraKey) {
            case "android.title":
            case "android.title.big":
            case "android.text":
            case "android.subText":
            case "android.infoText":
            case "android.summaryText":
            case "android.bigText":
                Object cs = extras.get(extraKey);
                if (cs != null)
                    text = cs.toString();
                break;
            case "android.textLines":
                // Lines are joined with a newline between them, e.g. lines A and B give "A\nB"; a
                // null array leaves the result empty.
                CharSequence[] csArr = extras.getCharSequenceArray(extraKey);
                if (csArr != null) {
                    StringBuilder sb = new StringBuilder();
                    for (CharSequence msg : csArr) {
                        if (sb.length() > 0)
                            sb.append("\n");
                        sb.append(msg);
                    }
                    text = sb.toString();
                }
                break;
            case "android.conversationTitle":
                Object ctcs = extras.get(extraKey);
                if (ctcs != null)
                    text = ctcs.toString();
                break;
        }

        return text;
    }

    @Override
    protected int indexOfFirstUserAction(List<GncsNotificationAction> actions) {
        // Uses the package from the latest setDismissAction call; before any such call it is null
        // and no mapping is found.
        MappingConfig mapping = mappings.get(currentPackage);
        // -1 is the no-override marker. Any other configured value is returned as given, even if
        // out of range for the action list, e.g. actionIndex 2 returns 2 whatever the list size.
        if (mapping != null && mapping.actionIndex != -1) {
            return mapping.actionIndex;
        }
        else {
            return super.indexOfFirstUserAction(actions);
        }
    }

    /**
     * One package's parsed settings; the arrays keep the raw JSON entries, which mapPayload reads
     * directly.
     */
    private static class MappingConfig {
        private JSONArray titleMapping;
        private JSONArray subTitleMapping;
        private JSONArray messageMapping;
        private int actionIndex;

        MappingConfig(JSONArray titleMapping, JSONArray subTitleMapping, JSONArray messageMapping, int actionIndex) {
            this.titleMapping = titleMapping;
            this.subTitleMapping = subTitleMapping;
            this.messageMapping = messageMapping;
            this.actionIndex = actionIndex;
        }
    }
}
