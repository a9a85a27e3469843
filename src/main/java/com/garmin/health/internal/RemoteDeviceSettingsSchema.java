/*
 * Answers whether a connected device supports battery-life and CIQ application-launch settings by
 * comparing its firmware version with per-feature minimum versions. The minimums come from JSON,
 * the firmware version is set separately as an integer in hundredths, and all three are parcelled
 * as nullable Floats. A missing minimum means the feature is disabled.
 */
package com.garmin.health.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.health.settings.DeviceSettingsSchema;
import com.garmin.health.settings.SupportStatus;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Contains a device user settings schema.
 */
public final class RemoteDeviceSettingsSchema implements DeviceSettingsSchema {

    @SerializedName("batteryLifeSupportVersion")
    private Float batteryLifeSupportVersion;

    @SerializedName("ciqLaunchSupportedVersion")
    private Float ciqLaunchSupportedVersion;

    /**
     * Gson honours Expose only when built with excludeFieldsWithoutExposeAnnotation; this class
     * sets the value through setFirmwareVersion and the Parcel constructor.
     */
    @Expose(serialize = false, deserialize = false)
    private Float firmwareVersion;

    /**
     * A null value written to a Parcel is read back as null, so a schema read this way keeps
     * DISABLED and DISCONNECTED_UNKNOWN.
     */
    private RemoteDeviceSettingsSchema(Parcel parcel) {
        batteryLifeSupportVersion = (Float) parcel.readValue(Float.class.getClassLoader());
        ciqLaunchSupportedVersion = (Float) parcel.readValue(Float.class.getClassLoader());
        firmwareVersion = (Float) parcel.readValue(Float.class.getClassLoader());
    }

    /**
     * Checks run in order: no minimum gives DISABLED before the firmware version is looked at,
     * then no firmware version gives DISCONNECTED_UNKNOWN; otherwise firmware 2.5 against a
     * minimum of 2.4 or 2.5 gives ENABLED, and against 2.6 gives NOT_SUPPORTED.
     */
    private SupportStatus resolveSupportStatus(Float enabledFirmwareVersion) {
        if (enabledFirmwareVersion == null) {
            return SupportStatus.DISABLED;
        }
        if (this.firmwareVersion == null) {
            return SupportStatus.DISCONNECTED_UNKNOWN;
        }

        return this.firmwareVersion >= enabledFirmwareVersion ? SupportStatus.ENABLED : SupportStatus.NOT_SUPPORTED;
    }

    @Override
    public SupportStatus supportsBatteryLife() {
        return resolveSupportStatus(batteryLifeSupportVersion);
    }

    @Override
    public SupportStatus supportsCiqApplicationLaunch() {
        return resolveSupportStatus(ciqLaunchSupportedVersion);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three Float fields are written boxed, so a null field is kept as null.
        dest.writeValue(batteryLifeSupportVersion);
        dest.writeValue(ciqLaunchSupportedVersion);
        dest.writeValue(firmwareVersion);
    }

    public void setFirmwareVersion(int firmwareVersion) {
        // Float division by 100f, e.g. 250 becomes 2.5f and 1234 becomes 12.34f.
        this.firmwareVersion = firmwareVersion / 100f;
    }

    public static final Parcelable.Creator<RemoteDeviceSettingsSchema> CREATOR =
            new Parcelable.Creator<RemoteDeviceSettingsSchema>() {
                @Override
                public RemoteDeviceSettingsSchema createFromParcel(Parcel source) {
                    return new RemoteDeviceSettingsSchema(source);
                }

                @Override
                public RemoteDeviceSettingsSchema[] newArray(int size) {
                    return new RemoteDeviceSettingsSchema[size];
                }
            };
}
