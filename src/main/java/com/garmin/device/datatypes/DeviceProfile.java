/*
 * Holds the identity and capabilities of one connected device and exposes them through the
 * DeviceInfo interface. Every field is set only by a constructor. The profile set is copied in on
 * construction and handed out read-only. The instance can be flattened into an Android Parcel and
 * rebuilt from one through CREATOR. That round trip depends on writeToParcel and the Parcel
 * constructor using the same field order.
 */
package com.garmin.device.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.android.gfdi.configuration.Configuration;
import com.garmin.health.DeviceInfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class DeviceProfile implements Parcelable, DeviceInfo {

    private final long unitId;
    private final int productNumber;
    private final String deviceName;
    private final int softwareVersion;
    private final String macAddress;
    private final int connectionType;
    private final Set<Integer> config;
    private final String dualPairingMacAddress;
    private final boolean supportsMultilink;
    /**
     * Unlike the other fields this one is not final, but only the constructors assign it; getType2
     * returns it.
     */
    private int bluetoothLimitation;

    /**
     * Builds a copy of another profile, optionally with a different profile set. Passing null for
     * profileIds keeps the source's set. The main constructor copies whichever set is used into a
     * fresh HashSet, so the two profiles never share it.
     */
    public DeviceProfile(DeviceProfile profile, Set<Integer> profileIds) {
        this(profile.getUnitId(),
                profile.getProductNumber(),
                profile.getPartNumber(),
                profile.getSoftwareVersion2(),
                profile.getMacAddress(),
                profile.getConnectionType(),
                (profileIds != null) ? profileIds : profile.getSupportedProfiles(),
                profile.getDualPairingMacAddress(),
                profile.getSupportsMultilink(),
                profile.getType2()
        );
    }

    // -- Implement DeviceInfo --

    @Override
    public String getName() {
        // The device name reported through DeviceInfo is the primary MAC address, not deviceName.
        return getMacAddress();
    }

    @Override
    public String getModel() {
        // A connection type of 1 yields the primary MAC. Any other type yields the dual pairing
        // MAC, which may be null.
        return getConnectionType() == 1 ? macAddress : dualPairingMacAddress;
    }

    @Override
    public boolean isValid() {
        // True only when a secondary MAC address is present; toString prints this as
        // dualBluetoothConnection.
        return dualPairingMacAddress != null;
    }

    @Override
    public int getProductNumber() {
        return productNumber;
    }

    @Override
    public long getUnitId() {
        return unitId;
    }

    @Override
    public int getSoftwareVersion2() {
        return softwareVersion;
    }

    @Override
    public String getSerialNumber() {
        // Mirrors getModel, but keyed on connection type 2: for type 2 this returns the primary
        // MAC, and for types 1 and 0 it returns the dual pairing MAC.
        return getConnectionType() == 2 ? macAddress : dualPairingMacAddress;
    }

    @Override
    public Set<Integer> getSupportedProfiles() {
        // Returns a read-only view of the internal set, so callers cannot add or remove profile
        // IDs.
        return Collections.unmodifiableSet(config);
    }

    @Override
    public int getType2() {
        return bluetoothLimitation;
    }

    @Override
    public String getPartNumber() {
        return deviceName;
    }

    @Deprecated
    public Configuration getConfiguration() {
        // A new Configuration is built from the profile set on every call.
        return new Configuration(config);
    }

    /**
     * Get the connection type of the device.
     *
     * @return Value indicating the connection type of the device.
     */
    public int getConnectionType() {
        return connectionType;
    }

    /**
     * @return Same as getPartNumber()
     */
    public String getDeviceName() {
        return getPartNumber();
    }

    /**
     * Get the MAC address of the secondary Bluetooth connection, if any
     *
     * @return Mac Address or null if not present
     */
    public String getDualPairingMacAddress() {
        return dualPairingMacAddress;
    }

    /**
     * Get the Bluetooth MAC address of the device.
     */
    public String getMacAddress() {
        return macAddress;
    }

    public boolean getSupportsMultilink() {
        return supportsMultilink;
    }

    // -- Methods inherited from Object --

    @Override
    public String toString() {
        // MAC addresses, connection type and the profile set are left out of this text.
        return "RemoteDeviceProfile:" + "\n" +
                "  unitId:" + this.getUnitId() + "\n" +
                "  productNumber:" + this.getProductNumber() + "\n" +
                "  deviceName:" + this.getPartNumber() + "\n" +
                "  softwareVersion:" + this.getSoftwareVersion2() + "\n" +
                "  dualBluetoothConnection:" + this.isValid() + "\n";
    }

    // -- Methods inherited from Parcelable --

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly. It is not the order of the
        // main constructor's parameters: the dual pairing MAC and the multilink flag come before
        // the profile set here.
        dest.writeLong(this.getUnitId());
        dest.writeInt(this.getProductNumber());
        dest.writeString(this.getPartNumber());
        dest.writeInt(this.getSoftwareVersion2());
        dest.writeString(this.getMacAddress());
        dest.writeInt((this.getConnectionType()));
        dest.writeString(this.getDualPairingMacAddress());
        // The boolean travels as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.supportsMultilink ? (byte) 1 : 0);
        // The set is flattened into an int array in the HashSet's iteration order. That order does
        // not matter, because the reader rebuilds a set.
        int size = config.size();
        int[] array = new int[size];
        Iterator<Integer> iterator = config.iterator();
        int c = 0;
        while (iterator.hasNext()) {
            array[c] = iterator.next();
            c += 1;
        }
        // The size goes first so the reader can allocate an array of that length before calling
        // readIntArray, which fills a caller-supplied array.
        dest.writeInt(size);
        dest.writeIntArray(array);
        dest.writeInt(this.getType2());
    }

    public DeviceProfile(long unitId, int productNumber, String deviceName, int softwareVersion, String macAddress, int connectionType, Set<Integer> config, String dualPairingMacAddress, boolean supportsMultilink, int bluetoothLimitation) {
        // Only macAddress is checked. A null config instead fails in the HashSet copy below with a
        // NullPointerException.
        if (macAddress == null) {
            throw new IllegalArgumentException("macAddress is null");
        }
        this.unitId = unitId;
        this.productNumber = productNumber;
        this.deviceName = deviceName;
        this.softwareVersion = softwareVersion;
        this.macAddress = macAddress;
        this.connectionType = connectionType;
        // This is a copy, so later changes to the caller's set do not reach this profile.
        this.config = new HashSet<>(config);
        this.dualPairingMacAddress = dualPairingMacAddress;
        this.supportsMultilink = supportsMultilink;
        this.bluetoothLimitation = bluetoothLimitation;
    }

    protected DeviceProfile(Parcel in) {
        this.unitId = in.readLong();
        this.productNumber = in.readInt();
        this.deviceName = in.readString();
        this.softwareVersion = in.readInt();
        this.macAddress = in.readString();
        this.connectionType = in.readInt();
        this.dualPairingMacAddress = in.readString();
        this.supportsMultilink = in.readByte() != 0;
        // Rebuilds the profile set from the length and array written by writeToParcel; any
        // repeated values would collapse into one entry.
        int length = in.readInt();
        int[] array = new int[length];
        in.readIntArray(array);
        HashSet<Integer> conf = new HashSet<>();
        for (int i = 0; i < length; i++) {
            conf.add(array[i]);
        }
        this.config = conf;
        this.bluetoothLimitation = in.readInt();
    }

    /**
     * Android uses this to rebuild profiles, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<DeviceProfile> CREATOR = new Parcelable.Creator<DeviceProfile>() {
        @Override
        public DeviceProfile createFromParcel(Parcel source) {
            return new DeviceProfile(source);
        }

        @Override
        public DeviceProfile[] newArray(int size) {
            return new DeviceProfile[size];
        }
    };
}
