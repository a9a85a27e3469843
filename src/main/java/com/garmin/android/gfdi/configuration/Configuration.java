/*
 * Stores a set of integer capability IDs as a bit array, in which bit j of byte i stands for
 * capability 8i+j. A Configuration can be built from raw bytes or from a set, and merge forms the
 * union of two. The byte-array constructor and getFlags copy the array, so callers cannot change
 * the state, while the Parcel constructor keeps the array that Parcel creates. Parcel round-trips
 * carry the raw bytes.
 */
package com.garmin.android.gfdi.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@Deprecated
public class Configuration implements Parcelable {
    private final static String TAG = "Configuration";

    private final byte[] flags;

    public Configuration(byte[] configurationFlags) {
        // A null array becomes an empty one, which means no capabilities.
        if (configurationFlags == null) {
            configurationFlags = new byte[0];
        }

        flags = Arrays.copyOf(configurationFlags, configurationFlags.length);
    }

    public Configuration() {
        // An empty set goes through toFlagBytes and gives a single zero byte.
        this(Collections.<Integer> emptySet());
    }

    public Configuration(Set<Integer> capabilities) {
        this(toFlagBytes(capabilities));
    }

    private static byte[] toFlagBytes(Set<Integer> capabilities) {
        // Example: {3, 9} gives a maximum of 9, so 10 bits are needed, which round up to 2 bytes;
        // 3 sets byte 0 to 0x08 and 9 sets byte 1 to 0x02. A negative ID gives a negative index
        // and throws ArrayIndexOutOfBoundsException.
        int maxPossibleCapabilities = 0;
        for(int capabilityId : capabilities) {
            if (capabilityId > maxPossibleCapabilities) {
                maxPossibleCapabilities = capabilityId;
            }
        }
        maxPossibleCapabilities += 1; // add the 0 index

        // Now that we know our capabilities ceiling, allocate space in the flags array for them
        // (remember that 1 byte = 8 capabilities)
        byte[] out = new byte[maxPossibleCapabilities / 8
                              + ((maxPossibleCapabilities % 8 != 0) ? 1 : 0)];

        for(int capability : capabilities) {
            out[capability / 8] |=  (1 << (capability % 8));    // Set the bit
        }
        return out;
    }

    public Set<Integer> getCapabilities() {
        Set<Integer> out = new HashSet<Integer>();
        for (int i = 0; i < flags.length; i++) {
            for (int j = 0; j < 8; j++) {
                // A sign-extending shift of a byte such as 0x80 still isolates the right bit,
                // because only bit 0 is kept after the & 0x01.
                boolean isEnabled = ((flags[i] >> j) & 0x01) == 0x01;
                int capability = (i * 8) + j;
                if (isEnabled) {
                    out.add(capability);
                }
            }
        }

        return out;
    }

    public static Configuration merge(Configuration a, Configuration b) {
        // The result's length comes from the highest set ID, so trailing zero bytes in either
        // input are dropped.
        Set<Integer> merged = new HashSet<Integer>();
        merged.addAll(a.getCapabilities());
        merged.addAll(b.getCapabilities());
        return new Configuration(merged);
    }

    public byte[] getFlags() {
        return Arrays.copyOf(flags, flags.length);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Configuration(Parcel in) {
        // Keeps the array read from the Parcel without copying it or checking it for null.
        flags = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // this.flags is needed because the parameter named flags hides the field.
        dest.writeByteArray(this.flags);
    }

    public static final Parcelable.Creator<Configuration> CREATOR = new Parcelable.Creator<Configuration>() {
        public Configuration createFromParcel(Parcel in) {
            return new Configuration(in);
        }

        public Configuration[] newArray(int size) {
            return new Configuration[size];
        }
    };

    @Override
    public String toString() {
        // Example: bytes {0x08, 0x02} print as Configuration[3,9,], including the trailing comma.
        StringBuilder out = new StringBuilder("Configuration[");

        for (int i = 0; i < flags.length; i++) {
            for (int j = 0; j < 8; j++) {
                boolean isEnabled = ((flags[i] >> j) & 0x01) == 0x01;
                int capability = (i * 8) + j;
                if (isEnabled) {
                    out.append(capability).append(",");
                }
            }
        }

        return out.append("]").toString();
    }
}
