/*
 * Holds the metadata of one software file, filled field by field from a JSONObject by fromJson and
 * then read through package-private getters. Each JSON key constant names the property it feeds,
 * and any key that is absent or JSON null leaves its field as it was, so a fresh instance keeps
 * null there. The has* methods tell absent values apart from present ones, and the numeric getters
 * turn absence into -1. Call fromJson before reading; until then every getter reports absence.
 */
package com.garmin.health;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds information about a software file, as parsed from JSON.
 */
public final class SoftwareFileInfo {
    private static final String KEY_PATH = "path";
    private static final String KEY_FILE_SIZE = "fileSize";
    private static final String KEY_SERVER_PATH = "serverPath";
    private static final String KEY_SECURE_SERVER_PATH = "secureServerPath";
    private static final String KEY_FILE_NAME = "fileName";
    private static final String KEY_FILENAME_ON_DEVICE = "filenameOnDevice";
    private static final String KEY_PRODUCT_NAME = "productName";
    private static final String KEY_DATA_TYPE = "dataType";
    private static final String KEY_NOTES = "notes";
    private static final String KEY_INSTRUCTIONS = "instructions";
    private static final String KEY_INSTALLATION_ORDER = "installationOrder";
    private static final String KEY_CHANGE_LOG = "changeLog";
    private static final String KEY_DELIVERY_RESTRICTIONS = "deliveryRestrictions";
    private static final String KEY_FILE_TYPE = "fileType";
    private static final String KEY_MESSAGE_URL = "messageUrl";
    private static final String KEY_MESSAGE_NAME = "messageName";
    private static final String KEY_PRIORITY = "priority";
    private static final String KEY_APP_DETAILS = "appDetails";

    private static final String KEY_TYPE = "type";
    private static final String KEY_PART_NUMBER = "partNumber";
    private static final String KEY_VERSION = "version";

    private String type = null;
    private String partNumber = null;
    private String version = null;
    private String path = null;
    /**
     * Boxed so that null can mark a size missing from the JSON; getFileSize maps that null to -1.
     */
    private Long fileSize = null;
    private String serverPath = null;
    private String secureServerPath = null;
    private String fileName = null;
    private String filenameOnDevice = null;
    private String productName = null;
    private String dataType = null;
    private String notes = null;
    private String instructions = null;
    private List<UpdateInfo> changeLog = null;
    private String fileType = null;
    private String messageUrl = null;
    private String messageName = null;
    private String releaseNote = null;
    private Integer priority = null;
    private Integer sequenceNumber = null;
    private AppInfo appDetails = null;
    private Integer installationOrder = null;
    private List<String> deliveryRestrictions = null;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    List<UpdateInfo> getChangeLog() {
        return changeLog;
    }

    String getDataType() {
        return dataType;
    }

    List<String> getDeliveryRestrictions() {
        return deliveryRestrictions;
    }

    String getFileName() {
        return fileName;
    }

    /**
     * Checks presence before unboxing, which would otherwise throw on null. A missing size gives
     * -1L, the same as an explicit -1 in the JSON, so use hasFileSize to tell the two apart.
     */
    long getFileSize() {
        return hasFileSize() ? fileSize : -1L;
    }

    String getFileType() {
        return fileType;
    }

    String getFilenameOnDevice() {
        return filenameOnDevice;
    }

    /**
     * Follows the same pattern as getFileSize: an absent installation order gives -1.
     */
    int getInstallationOrder() {
        return hasInstallationOrder() ? installationOrder : -1;
    }

    String getInstructions() {
        return instructions;
    }

    String getMessageName() {
        return messageName;
    }

    String getMessageUrl() {
        return messageUrl;
    }

    String getNotes() {
        return notes;
    }

    String getPartNumber() {
        return partNumber;
    }

    String getPath() {
        return path;
    }

    /**
     * An absent priority gives -1.
     */
    int getPriority() {
        return hasPriority() ? priority : -1;
    }

    String getProductName() {
        return productName;
    }

    String getSecureServerPath() {
        return secureServerPath;
    }

    String getServerPath() {
        return serverPath;
    }

    String getType() {
        return type;
    }

    String getVersion() {
        return version;
    }

    /**
     * Unlike hasDeliveryRestrictions, this treats an empty changeLog array as absent.
     */
    boolean hasChangeLog() {
        return getChangeLog() != null && getChangeLog().size() > 0;
    }

    /**
     * Returns true even for an empty array, because fromJson creates the list whenever the key is
     * present.
     */
    boolean hasDeliveryRestrictions() {
        return deliveryRestrictions != null;
    }

    boolean hasFileSize() {
        return fileSize != null;
    }

    boolean hasInstallationOrder() {
        return installationOrder != null;
    }

    boolean hasPriority() {
        return priority != null;
    }

    /**
     * A null argument does nothing. Keys are handled one by one in this order, so a JSONException
     * from a value of the wrong type for getLong, getInt, getJSONArray or getJSONObject stops
     * parsing part way. Fields set before the failure keep their new values, and later ones stay
     * untouched.
     */
    void fromJson(final JSONObject json) throws JSONException {
        if (json != null) {
            // isNull is true both for a missing key and for an explicit JSON null, so either case
            // leaves the field unchanged. Calling fromJson twice therefore keeps earlier values
            // for any keys the second object lacks.
            if (!json.isNull(KEY_TYPE)) {
                type = json.getString(KEY_TYPE);
            }
            if (!json.isNull(KEY_PART_NUMBER)) {
                partNumber = json.getString(KEY_PART_NUMBER);
            }
            if (!json.isNull(KEY_VERSION)) {
                version = json.getString(KEY_VERSION);
            }

            if (!json.isNull(KEY_PATH)) {
                path = json.getString(KEY_PATH);
            }
            if (!json.isNull(KEY_FILE_SIZE)) {
                fileSize = json.getLong(KEY_FILE_SIZE);
            }
            if (!json.isNull(KEY_SERVER_PATH)) {
                serverPath = json.getString(KEY_SERVER_PATH);
            }
            if (!json.isNull(KEY_SECURE_SERVER_PATH)) {
                secureServerPath = json.getString(KEY_SECURE_SERVER_PATH);
            }
            if (!json.isNull(KEY_FILE_NAME)) {
                fileName = json.getString(KEY_FILE_NAME);
            }
            if (!json.isNull(KEY_FILENAME_ON_DEVICE)) {
                filenameOnDevice = json.getString(KEY_FILENAME_ON_DEVICE);
            }
            if (!json.isNull(KEY_PRODUCT_NAME)) {
                productName = json.getString(KEY_PRODUCT_NAME);
            }
            if (!json.isNull(KEY_DATA_TYPE)) {
                dataType = json.getString(KEY_DATA_TYPE);
            }
            if (!json.isNull(KEY_NOTES)) {
                notes = json.getString(KEY_NOTES);
            }
            if (!json.isNull(KEY_INSTRUCTIONS)) {
                instructions = json.getString(KEY_INSTRUCTIONS);
            }
            if (!json.isNull(KEY_INSTALLATION_ORDER)) {
                installationOrder = json.getInt(KEY_INSTALLATION_ORDER);
            }
            if (!json.isNull(KEY_CHANGE_LOG)) {
                // The list is replaced with a fresh one on each call, so entries never accumulate
                // across calls. Every element must be a JSON object, or getJSONObject throws.
                changeLog = new ArrayList<>();
                JSONArray changeLogArray = json.getJSONArray(KEY_CHANGE_LOG);
                for (int i = 0; i < changeLogArray.length(); i++) {
                    JSONObject jChangeLogItem = changeLogArray.getJSONObject(i);

                    // Each entry is parsed by its own UpdateInfo and appended in array order.
                    UpdateInfo updateInfo = new UpdateInfo();
                    updateInfo.parseJson(jChangeLogItem);
                    changeLog.add(updateInfo);
                }
            }
            if (!json.isNull(KEY_DELIVERY_RESTRICTIONS)) {
                // Elements are read with getString and kept in array order.
                deliveryRestrictions = new ArrayList<>();
                JSONArray deliveryRestrictionsArray = json.getJSONArray(KEY_DELIVERY_RESTRICTIONS);
                for (int i = 0; i < deliveryRestrictionsArray.length(); i++) {
                    deliveryRestrictions.add(deliveryRestrictionsArray.getString(i));
                }
            }
            if (!json.isNull(KEY_FILE_TYPE)) {
                final String value = json.getString(KEY_FILE_TYPE);
                // An empty string is skipped, leaving fileType as it was. Otherwise the value is
                // upper-cased with the default locale, so "fw" becomes "FW".
                if (!TextUtils.isEmpty(value)) {
                    fileType = value.toUpperCase();
                }
            }
            if (!json.isNull(KEY_MESSAGE_URL)) {
                messageUrl = json.getString(KEY_MESSAGE_URL);
            }
            if (!json.isNull(KEY_MESSAGE_NAME)) {
                messageName = json.getString(KEY_MESSAGE_NAME);
            }
            if (!json.isNull(KEY_PRIORITY)) {
                priority = json.getInt(KEY_PRIORITY);
            }
            if (!json.isNull(KEY_APP_DETAILS)) {
                // The nested object is handed to a new AppInfo, which replaces any earlier one.
                appDetails = new AppInfo();
                JSONObject jAppInfo = json.getJSONObject(KEY_APP_DETAILS);
                appDetails.parseJson(jAppInfo);
            }
        }
    }
}
