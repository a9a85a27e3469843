/*
 * Carries a string set across a Parcel by writing it as a string list and reading it back into a
 * new HashSet. The set's iteration order is therefore not kept, but its members are.
 */
package com.garmin.health.service.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A set of strings, as the health service hands it to a client's callback.
 */
public class StringSetResult implements Parcelable {

    private final Set<String> strings;

    public StringSetResult(Set<String> strings) {
        this.strings = strings;
    }

    public Set<String> getStrings() {
        return strings;
    }

    protected StringSetResult(Parcel in) {
        List<String> values = in.createStringArrayList();
        // A null list read back gives a null set, matching the null written by writeToParcel.
        strings = values == null ? null : new HashSet<>(values);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // List.copyOf throws NullPointerException on a null element, so the set must not hold
        // null.
        dest.writeStringList(strings == null ? null : List.copyOf(strings));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StringSetResult> CREATOR = new Creator<StringSetResult>() {
        @Override
        public StringSetResult createFromParcel(Parcel in) {
            return new StringSetResult(in);
        }

        @Override
        public StringSetResult[] newArray(int size) {
            return new StringSetResult[size];
        }
    };
}
