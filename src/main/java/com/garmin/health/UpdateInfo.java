package com.garmin.health;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Firmware update details read from JSON. Any field absent from the JSON stays null.
 */
final class UpdateInfo
{
    /**
     * Boxed so that "no message id" can be told apart from any real id value.
     */
    private Long messageId = null;
    private String partNumber = null;
    private String fromVersion = null;
    private String toVersion = null;
    private String changeDetail = null;

    private static final String MESSAGE_ID_KEY = "messageId";
    private static final String PART_NUMBER_KEY = "partNumber";
    private static final String FROM_VERSION_KEY = "fromVersion";
    private static final String TO_VERSION_KEY = "toVersion";
    private static final String CHANGE_DETAIL_KEY = "changeDetail";

    /**
     * @return Get the change details of this firmware version
     */
    String getChangeDetail()
    {
        return changeDetail;
    }

    /**
     * @return Get the firmware version this update applies from
     */
    String getFromVersion()
    {
        return fromVersion;
    }

    /**
     * @return Get the message id for this firmware. If not hasMessageId(), returns -1.
     */
    long getMessageId()
    {
        // -1 marks a missing id, so callers cannot distinguish it from a real id of -1.
        return hasMessageId() ? messageId.longValue() : -1;
    }

    /**
     * @return Get the part number for this firmware
     */
    String getPartNumber()
    {
        return partNumber;
    }

    /**
     * @return Get the version of firmware for this update
     */
    String getToVersion()
    {
        return toVersion;
    }

    /**
     * @return True if the update info has a message id
     */
    boolean hasMessageId()
    {
        return (messageId != null);
    }

    /**
     * Parses an update info JSON object. Throws an exception
     * in case of problem.
     *
     * @param json
     *      JSON object to parse
     */
    void parseJson(JSONObject json)
            throws JSONException
    {
        // A null object leaves every field untouched. Keys that are absent or JSON null are
        // skipped, so earlier values survive a second parse.
        if (json != null) {
            if (!json.isNull(MESSAGE_ID_KEY)) {
                // getLong throws JSONException if the value cannot be read as a number.
                messageId = json.getLong(MESSAGE_ID_KEY);
            }
            if (!json.isNull(PART_NUMBER_KEY)) {
                partNumber = json.getString(PART_NUMBER_KEY);
            }
            if (!json.isNull(FROM_VERSION_KEY)) {
                fromVersion = json.getString(FROM_VERSION_KEY);
            }
            if (!json.isNull(TO_VERSION_KEY)) {
                toVersion = json.getString(TO_VERSION_KEY);
            }
            if (!json.isNull(CHANGE_DETAIL_KEY)) {
                changeDetail = json.getString(CHANGE_DETAIL_KEY);
            }
        }
    }
}
