/*
 * Holds three optional user values and passes them through a Parcel in a fixed order: gender, age,
 * then height. The Parcel constructor reads them back in that same order.
 */
package com.garmin.health.settings;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's settings that a device's measurements are computed for: gender, age in years and
 * height in centimetres; each may be unset (null).
 */
public class UserSettings implements Parcelable {
    private final String gender;
    private final Integer age;
    private final Float height;

    public UserSettings(String gender, Integer age, Float height) {
        this.gender = gender;
        this.age = age;
        this.height = height;
    }

    protected UserSettings(Parcel in) {
        gender = in.readString();
        // readValue restores the null that writeValue recorded, so an unset age or height stays
        // null instead of becoming 0.
        age = (Integer) in.readValue(Integer.class.getClassLoader());
        height = (Float) in.readValue(Float.class.getClassLoader());
    }

    public String gender() {
        return gender;
    }

    public Integer age() {
        return age;
    }

    public Float height() {
        return height;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes must stay in the order the Parcel constructor reads them, or values would
        // land in the wrong fields.
        dest.writeString(gender);
        dest.writeValue(age);
        dest.writeValue(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserSettings> CREATOR = new Creator<UserSettings>() {
        @Override
        public UserSettings createFromParcel(Parcel in) {
            return new UserSettings(in);
        }

        @Override
        public UserSettings[] newArray(int size) {
            return new UserSettings[size];
        }
    };
}
