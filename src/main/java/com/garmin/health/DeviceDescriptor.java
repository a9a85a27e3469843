/*
 * Holds one device's description as Gson reads it from JSON under the SerializedName keys: display
 * name, settings schema, model, and product and USB ids. The class has no setters, and the private
 * no-argument constructor lets Gson build instances while other classes cannot.
 */
package com.garmin.health;

import com.garmin.health.internal.RemoteDeviceSettingsSchema;
import com.google.gson.annotations.SerializedName;

public class DeviceDescriptor {
    @SerializedName("displayName")
    private String displayName;
    @SerializedName("deviceSettingsSchema")
    private RemoteDeviceSettingsSchema deviceSettingsSchema;
    @SerializedName("model")
    private DeviceModel model;
    @SerializedName("productNumbers")
    private int[] productNumbers;
    @SerializedName("usbProductIds")
    private int[] usbProductIds;

    private DeviceDescriptor() {
    }

    public RemoteDeviceSettingsSchema getDeviceSettingsSchema() {
        return this.deviceSettingsSchema;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public DeviceModel getModel() {
        return this.model;
    }

    /**
     * Returns the array itself, not a copy, so changing its elements changes this descriptor. It
     * stays null when the JSON had no such key.
     */
    public int[] getProductNumbers() {
        return this.productNumbers;
    }

    public int[] getUsbProductIds() {
        return this.usbProductIds;
    }
}
