/*
 * Holds the descriptive fields of one application, filled from a JSON object by parseJson and read
 * back through package-private getters. Each field stays null until parseJson finds a non-null
 * value for its key, and getAppSize turns a missing size into -1, so callers should check
 * hasAppSize first.
 */
package com.garmin.health;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Information about an application
 *
 */
final class AppInfo {
    private static final String ID_KEY = "id";
    private static final String TYPE_KEY = "type";
    private static final String DEVELOPER_NAME_KEY = "developerName";
    private static final String DEVELOPER_ID_KEY = "developerId";
    private static final String APP_SIZE_KEY = "appSize";

    private String appId = null;
    private String type = null;
    private String developerName = null;
    private String developerId = null;
    private Long appSize = null;

    /**
     * Returns -1 when no size has been parsed; a parsed size is unboxed as is.
     */
    long getAppSize() {
        return hasAppSize() ? appSize : -1;
    }

    String getDeveloperId() {
        return developerId;
    }

    String getDeveloperName() {
        return developerName;
    }

    String getAppId() {
        return appId;
    }

    String getType() {
        return type;
    }

    boolean hasAppSize() {
        return appSize != null;
    }

    /**
     * A null object leaves every field unchanged; with org.json, isNull is also true for absent
     * keys, so missing keys keep any earlier values. A present value of the wrong type makes
     * getString or getLong throw JSONException.
     */
    void parseJson(JSONObject appObj) throws JSONException {
        if (appObj != null) {
            if (!appObj.isNull(ID_KEY)) {
                appId = appObj.getString(ID_KEY);
            }
            if (!appObj.isNull(TYPE_KEY)) {
                type = appObj.getString(TYPE_KEY);
            }
            if (!appObj.isNull(DEVELOPER_NAME_KEY)) {
                developerName = appObj.getString(DEVELOPER_NAME_KEY);
            }
            if (!appObj.isNull(DEVELOPER_ID_KEY)) {
                developerId = appObj.getString(DEVELOPER_ID_KEY);
            }
            if (!appObj.isNull(APP_SIZE_KEY)) {
                appSize = appObj.getLong(APP_SIZE_KEY);
            }
        }
    }
}
