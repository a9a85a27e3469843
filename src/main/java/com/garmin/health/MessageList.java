package com.garmin.health;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the result of parseJson. All fields stay null until parseJson is given a non-null object.
 */
public final class MessageList {

    private static final String SERVICE_HOST_KEY = "serviceHost";
    private static final String NUM_OF_MESSAGES_KEY = "numOfMessages";
    private static final String MESSAGES_KEY = "messages";

    private String serviceHost = null;
    private Integer numOfMessages = null;
    private List<DeviceMessage> messages = null;

    /**
     * Gets the list of messages for the device
     *
     * @return List of messages for the device
     */
    public List<DeviceMessage> getMessages() {
        return messages;
    }

    /**
     * Gets the number of messages
     *
     * @return The number of messages
     */
    public int getNumOfMessages() {
        // Call only after parseJson with a non-null object. Before that, numOfMessages is null,
        // and unboxing it to int throws NullPointerException.
        return numOfMessages;
    }

    /**
     * Gets the service host for the request
     *
     * @return The service host for the request
     */
    public String getServiceHost() {
        return serviceHost;
    }

    /**
     * Indicates whether is a list of messages for the device
     *
     * @return True if there are messages for the device
     */
    public boolean hasMessages() {
        // False both when the "messages" key was absent or null and when the array was empty.
        return (getMessages() != null) && (getMessages().size() > 0);
    }

    public void parseJson(JSONObject jsonObject) throws JSONException {
        // A null object leaves every field as it was.
        if (jsonObject != null) {
            if (!jsonObject.isNull(SERVICE_HOST_KEY)) {
                // When the key is missing or null, any earlier serviceHost is kept.
                serviceHost = jsonObject.getString(SERVICE_HOST_KEY);
            }
            // Defaults to 0 when the key is missing. This count is not checked against the size of
            // the parsed array.
            numOfMessages = jsonObject.optInt(NUM_OF_MESSAGES_KEY, 0);
            if (!jsonObject.isNull(MESSAGES_KEY)) {
                // A fresh list replaces any earlier one, but only when the key is present.
                // Otherwise the previous list is kept.
                messages = new ArrayList<>();
                JSONArray deviceMessages = jsonObject.getJSONArray(MESSAGES_KEY);
                for (int index = 0; index < deviceMessages.length(); index++) {
                    DeviceMessage message = new DeviceMessage();
                    message.parseJson(deviceMessages.getJSONObject(index));
                    messages.add(message);
                }
            }
        }
    }
}
