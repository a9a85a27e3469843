/*
 * Wraps a Locale so it can pass through a Parcel, using Java serialization of the Locale in both
 * directions.
 */
package com.garmin.health.firmware;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class PLocale implements Parcelable {
    private final Locale locale;

    public PLocale(Locale locale) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return this.locale;
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Locale is Serializable, so writeSerializable carries it whole and the Parcel constructor
        // casts the readSerializable result back to Locale.
        dest.writeSerializable(this.locale);
    }

    protected PLocale(Parcel in) {
        this.locale = (Locale)in.readSerializable();
    }

    public static final Parcelable.Creator<PLocale> CREATOR = new Parcelable.Creator<PLocale>() {
        @Override
        public PLocale createFromParcel(Parcel in) {
            return new PLocale(in);
        }

        @Override
        public PLocale[] newArray(int size) {
            return new PLocale[size];
        }
    };
}
