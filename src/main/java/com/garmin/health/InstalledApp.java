package com.garmin.health;

import com.garmin.proto.generated.GDIConnectIQInstalledApps.AppType;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

public class InstalledApp {
    /**
     * Marker for "no native source"; instances built without a source id keep -1.
     */
    public static int UNASSIGNED_SOURCE = -1;

    public static int instanceCount = 0;

    private UUID appId;
    private String name;
    private int version;
    private long size;
    private boolean disabled;
    private int nativeAppSourceId = -1;
    private AppType appType;


    /**
     * Constructor
     *
     * @param appId               the application uuid, represented as a byte array
     * @param name                the application name
     * @param version             the application version
     * @param size                the application size
     * @param disabled            indicates if the application is disabled
     * @param nativeAppSourceId   the native app source id
     * @param appType             the application type
     */
    public InstalledApp(byte[] appId, String name, int version, long size, boolean disabled, int nativeAppSourceId, AppType appType) {
        // The byte array must hold at least 16 bytes; fromBytes throws otherwise.
        setAppIdFromBytes(appId);
        setName(name);
        setVersion(version);
        setSize(size);
        this.disabled = disabled;
        setNativeAppSourceId(nativeAppSourceId);
        this.appType = appType;
    }

    /**
     * Constructor
     *
     * @param appId               the application uuid
     * @param version             the application version
     * @param size                the application size
     * @param disabled            indicates if the application is disabled
     * @param nativeAppSourceId   the native app source id
     * @param appType             the application type
     */
    public InstalledApp(UUID appId, int version, long size, boolean disabled, int nativeAppSourceId, AppType appType) {
        // The name is never set by this constructor, so getName returns null.
        this.appId = appId;
        setVersion(version);
        setSize(size);
        this.disabled = disabled;
        setNativeAppSourceId(nativeAppSourceId);
        this.appType = appType;
    }

    /**
     * Constructor
     *
     * @param appId         The application uuid.It is represented as a UUID object.
     * @param appType       the application type
     * @param disabled      indicates if the application is disabled
     */
    public InstalledApp(UUID appId, AppType appType, boolean disabled) {
        // Only id, type and disabled flag are set: name stays null, version and size stay 0, and
        // the native source id stays -1.
        this.appId = appId;
        this.appType = appType;
        this.disabled = disabled;
    }

    public UUID getAppId() {
        return appId;
    }

    /**
     * get the application uuid in a byte array representation
     *
     * @return the application uuid in a byte array representation
     */
    public byte[] getAppIdBytes () {
        // Always 16 bytes: most significant half first, then least significant half.
        return toBytes(this.appId);
    }

    public AppType getAppType() {
        return appType;
    }

    public String getName() {
        return name;
    }

    public int getNativeAppSourceId() {
        return nativeAppSourceId;
    }

    public long getSize() {
        return size;
    }

    public int getVersion() {
        return version;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setAppId(UUID appId) {
        this.appId = appId;
    }

    /**
     * creates and sets the uuid from a UUID byte array representation
     *
     * @param uuid the application uuid in a byte array representation
     */
    public void setAppIdFromBytes (byte[] uuid) {
        // Replaces the id; decoding follows the same big-endian layout toBytes writes, so the two
        // round-trip.
        this.appId = fromBytes(uuid);
    }

    /**
     * set the native app source id
     * @param nativeAppSourceId the native app source id
     */
    private void setNativeAppSourceId(int nativeAppSourceId) {
        this.nativeAppSourceId = nativeAppSourceId;
    }

    private void setVersion(int version) {
        this.version = version;
    }

    /**
     * helper method - converts a UUID object to a byte array
     *
     * @param uuid the UUID object
     * @return the value in a byte array format
     */
    public static byte[] toBytes(UUID uuid) {
        ByteBuffer buffer = ByteBuffer.wrap(new byte[16]);
        // Big-endian keeps the byte order identical to the UUID's canonical text order, which
        // fromBytes relies on.
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        return buffer.array();
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    private void setName(String name) {
        this.name = name;
    }

    private void setSize(long size) {
        this.size = size;
    }

    /**
     * helper method - converts a byte array representation in UUID object
     *
     * @param uuid the value in a byte array format
     * @return the Uuid object
     */
    public static UUID fromBytes(byte[] uuid) {
        // Bytes beyond the first 16 are ignored; fewer than 16 throw BufferUnderflowException.
        ByteBuffer buffer = ByteBuffer.wrap(uuid);
        buffer.order(ByteOrder.BIG_ENDIAN);
        long high = buffer.getLong();
        long low = buffer.getLong();
        return new UUID(high, low);
    }

}
