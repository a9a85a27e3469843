package com.garmin.android.deviceinterface;

import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.android.deviceinterface.connection.ble.ServiceType;

import java.util.Arrays;

public class BluetoothDeviceCandidate implements Parcelable, Cloneable {

    private final String address;
    private final byte[] ltk;
    private final byte[] ediv;
    private final byte[] rand;
    private final boolean paired;
    private final ServiceType[] serviceTypes;

    public BluetoothDeviceCandidate(String address, boolean isPaired) {
        this(address, null, null, null, isPaired, null);
    }

    /**
     * A candidate built from only an address is treated as paired.
     */
    public BluetoothDeviceCandidate(String address) {
        this(address, null, null, null, true, null);
    }

    public BluetoothDeviceCandidate(String address, boolean isPaired, ServiceType[] serviceTypes) {
        this(address, null, null, null, isPaired, serviceTypes);
    }

    public BluetoothDeviceCandidate(String address, byte[] ltk, byte[] ediv, byte[] rand, boolean isPaired) {
        this(address, ltk, ediv, rand, isPaired, null);
    }

    @Deprecated
    public BluetoothDeviceCandidate(String address, byte[] ltk, byte[] ediv, byte[] rand, boolean isPaired, ServiceType[] serviceTypes) {
        this.address = address;
        this.ltk = ltk;
        this.ediv = ediv;
        this.rand = rand;
        this.paired = isPaired;
        // The service type array is copied so later changes to the caller's array do not alter
        // this candidate; the key arrays are stored as given.
        if (serviceTypes != null) {
            this.serviceTypes = Arrays.copyOf(serviceTypes, serviceTypes.length);
        } else {
            this.serviceTypes = null;
        }
    }

    @Override
    public BluetoothDeviceCandidate clone() {
        // Key arrays are shared with the clone, while the constructor copies the service type
        // array.
        return new BluetoothDeviceCandidate(getAddress(), getLtk(), getEdiv(), getRand(), isPaired(), getServiceTypes());
    }

    /**
     * Appends nothing for a null array and "none" for an empty one, so the two cases stay
     * distinguishable in the output.
     */
    private void appendEnumList(StringBuilder sb, Enum<?>[] values, String listName) {
        if (values != null) {
            sb.append("\n   ");
            sb.append(listName);
            sb.append(": ");
            for (int i = 0; i < values.length; i++) {
                sb.append(values[i].name());
                if (i + 1 != values.length) {
                    sb.append(",");
                }
            }
            if (values.length == 0) {
                sb.append("none");
            }
        }
    }

    @Deprecated
    public ServiceType[] getServiceTypes() {
        return serviceTypes;
    }

    public byte[] getEdiv() {
        return ediv;
    }

    public byte[] getLtk() {
        return ltk;
    }

    public String getAddress() {
        return address;
    }

    public byte[] getRand() {
        return rand;
    }

    /**
     * True if any one of the three key parts is present, even an empty array; toString instead
     * reports an empty array as "[No]".
     */
    public boolean hasAnyKey() {
        return getLtk() != null || getEdiv() != null || getRand() != null;
    }

    @Deprecated
    public boolean hasAnyKeyLegacy() {
        return hasAnyKey();
    }

    public boolean isPaired() {
        return paired;
    }

    @Override
    public String toString() {
        StringBuilder r = new StringBuilder(address);

        r.append("\n   ltk ");
        r.append((ltk != null && ltk.length > 0) ? "[Yes]" : "[No]");

        r.append(", ediv");
        r.append((ediv != null && ediv.length > 0) ? "[Yes]" : "[No]");

        r.append(", rand");
        r.append((rand != null && rand.length > 0) ? "[Yes]" : "[No]");

        r.append("\n   isPaired: ");
        r.append(this.paired);

        appendEnumList(r, serviceTypes, "serviceTypes");

        return r.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getAddress());
        // Each key is preceded by a 1/0 presence flag so null survives the round trip; the order
        // address, ltk, ediv, rand, paired, serviceTypes must match createFromParcel exactly.
        dest.writeInt(getLtk() == null ? 0 : 1);
        if (getLtk() != null) {
            dest.writeByteArray(getLtk());
        }

        dest.writeInt(getEdiv() == null ? 0 : 1);
        if (getEdiv() != null) {
            dest.writeByteArray(getEdiv());
        }

        dest.writeInt(getRand() == null ? 0 : 1);
        if (getRand() != null) {
            dest.writeByteArray(getRand());
        }

        dest.writeInt(isPaired() ? 1 : 0);
        // Written as a Parcelable array; each ServiceType parcels only its name, so a null array
        // is read back as null.
        dest.writeParcelableArray(serviceTypes, flags);
    }

    public static final Parcelable.Creator<BluetoothDeviceCandidate> CREATOR = new Parcelable.Creator<BluetoothDeviceCandidate>() {
        @Override
        public BluetoothDeviceCandidate createFromParcel(Parcel source) {
            String address = source.readString();

            byte[] ltk = null;
            if (source.readInt() == 1) {
                // The reader allocates fixed sizes (ltk 16, ediv 2, rand 8) and readByteArray
                // requires the written length to match, so a key of any other length written by
                // writeToParcel fails to unparcel.
                ltk = new byte[16];
                source.readByteArray(ltk);
            }

            byte[] ediv = null;
            if (source.readInt() == 1) {
                ediv = new byte[2];
                source.readByteArray(ediv);
            }

            byte[] rand = null;
            if (source.readInt() == 1) {
                rand = new byte[8];
                source.readByteArray(rand);
            }

            // Any nonzero value reads as paired, matching the 1/0 written.
            boolean isPaired = source.readInt() != 0;

            // The parcel yields a plain Parcelable[], so copy it into a typed array
            Parcelable[] parcelables = source.readParcelableArray(ServiceType.class.getClassLoader());
            ServiceType[] types = parcelables != null
                    ? Arrays.copyOf(parcelables, parcelables.length, ServiceType[].class)
                    : null;

            return new BluetoothDeviceCandidate(address, ltk, ediv, rand, isPaired, types);
        }

        @Override
        public BluetoothDeviceCandidate[] newArray(int size) {
            return new BluetoothDeviceCandidate[size];
        }
    };
}
