/*
 * Adapts one connected device session to the device-proxy capabilities: file list, download,
 * upload and delete, time sync, system events and pairing progress. getOrCreate returns the proxy
 * registered for an address, creating and registering one if none exists. attachDevice then stores
 * the GfdiDeviceSession and wraps the handlers it exposes in FileTransferFacade, SystemEventCompat
 * and TimeSyncCompat. Most public methods forward to those wrappers and do nothing while the
 * matching wrapper is absent. The session and the pairing milestone are guarded by the inherited
 * lock. disconnect drops the session, after which isConnected and findCapability report it gone.
 */
package com.garmin.health;

import android.content.Context;
import android.text.TextUtils;

import com.garmin.device.datatypes.DeviceProfile;
import com.google.common.primitives.Bytes;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

public final class DeviceManager4 extends DeviceBase implements Device2, RemoteFileTransfer, FileUploader, DeviceMessageListener, StateListener {
    private static final int NO_VALUE = -1;
    /**
     * Null until attachDevice and again after disconnect. It is read and written under lock.
     */
    private GfdiDeviceSession device;
    /**
     * Set by attachDevice only when the session exposes a FileTransferManager2. It is not cleared
     * on disconnect.
     */
    private FileTransferFacade fileManager;
    private SystemEventCompat listenerHub;
    private TimeSyncCompat notifier;
    /**
     * Last pairing milestone that is not a finished state. isRunning compares it with STARTED.
     */
    private Milestone milestone = null;
    private boolean multiLinkSupported = false;

    /**
     * Registers this object as the provider of four capability interfaces, so lookups for them
     * resolve to this proxy.
     */
    public DeviceManager4(String macAddress, int connectionType) {
        super(macAddress, connectionType);
        this.registerCapability(RemoteFileTransfer.class, this);
        this.registerCapability(FileUploader.class, this);
        this.registerCapability(DeviceMessageListener.class, this);
        this.registerCapability(StateListener.class, this);
    }

    /**
     * Looks up the registry entry for remoteSymbol and creates and registers a new proxy only when
     * none exists. An existing entry of another class throws IllegalStateException rather than
     * being replaced.
     */
    public static DeviceManager4 getOrCreate(Context context, String remoteSymbol, int connectionType) {
        ConnectedDeviceRegistry r =
            (ConnectedDeviceRegistry)DeviceManager2.getInstance(context).getDeviceRegistry();
        Device2 proxy = r.getProxy(remoteSymbol);
        if(proxy == null) {
            DeviceManager4 result = new DeviceManager4(remoteSymbol, connectionType);
            r.register(remoteSymbol, result);
            return result;
        }
        if(!(proxy instanceof DeviceManager4)) {
            throw new IllegalStateException("Registered RemoteDeviceProxy is not a DeviceManager");
        }
        return (DeviceManager4)proxy;
    }

    @Override
    public void extractFile(String sourceId, File destDir, FileCallback l) {
        // sourceId must be a decimal file index. For example, "12" downloads index 12, and a
        // non-numeric id throws NumberFormatException. The facade receives destDir's parent path
        // and no destination file name.
        if(!TextUtils.isEmpty(sourceId) && l != null && this.fileManager != null) {
            int fileIndex = Integer.parseInt(sourceId);
            this.fileManager.downloadFile(fileIndex, destDir.getParent(), null, l);
        }
    }

    @Override
    public void extractFile(int index, File dir, String filenameOnDestination, FileCallback l) {
        if(l != null) {
            // Reads the field once into a local, so the null check and the call use the same
            // facade.
            FileTransferFacade fileManager = this.fileManager;
            if(fileManager != null) {
                fileManager.downloadFile(index, dir.getParent(), filenameOnDestination, l);
            }
        }
    }

    @Override
    public void listFiles(byte filter, byte[] bytes, ListCallback l) {
        if(l != null) {
            FileTransferFacade fileManager = this.fileManager;
            if(fileManager != null) {
                fileManager.listFiles(filter, bytes, l);
            }
        }
    }

    /**
     * Shortcut for listFiles with the pending-uploads filter.
     */
    @Override
    public void listPendingUploadFiles(byte[] bytes, ListCallback l) {
        if(l != null && this.fileManager != null) {
            this.listFiles(FileTransferFacade.FILTER_PENDING_UPLOADS, bytes, l);
        }
    }

    private String getDeviceNameOrNull() {
        return this.getDevice() == null ? null : this.getDevice().getDevice().getPartNumber();
    }

    private String getDeviceName() {
        return this.getDevice() == null ? "" : this.getDevice().getDevice().getPartNumber();
    }

    /**
     * True only when a facade exists and reports an active transfer of this type.
     */
    public boolean hasFile(int type) {
        FileTransferFacade fileManager = this.fileManager;
        return fileManager == null ? false : fileManager.isTransferActive(type);
    }

    /**
     * maxSize is not forwarded. The facade gets the name, file, type, subtype, folder and
     * compression flag.
     */
    @Override
    public void upload(String fileName, File file, byte type, byte subType, String targetFolder, long maxSize, boolean compression, UploadCallback l) {
        if(l != null) {
            FileTransferFacade fileManager = this.fileManager;
            if(fileManager != null) {
                fileManager.sendFile(fileName, file, type, subType, targetFolder, compression, l);
            }
        }
    }

    private String getModelName() {
        GfdiDeviceSession session = this.device;
        if(session == null) {
            return null;
        }
        // Device type 1 reports the serial number. Every other type reports the model.
        return this.getDeviceType() == 1 ? session.getDevice().getSerialNumber() : session.getDevice().getModel();
    }

    /**
     * The field is cleared under lock before close, so a concurrent isConnected already reads
     * false. The file, event and time wrappers keep their objects.
     */
    public void disconnect() {
        synchronized(this.lock) {
            GfdiDeviceSession d = this.device;
            this.device = null;
            if(d != null) {
                this.logger.info("Terminating RemoteDeviceProxy (DeviceManager)");
                d.close();
            }
        }
    }

    private GfdiDeviceSession getDevice() {
        synchronized(this.lock) {
            return this.device;
        }
    }

    /**
     * key is parsed as a decimal file index and handed to the facade's delete, so a non-numeric
     * key throws NumberFormatException.
     */
    @Override
    public void archiveFile(String key, TextCallback l) {
        if(!TextUtils.isEmpty(key) && l != null && this.fileManager != null) {
            this.fileManager.deleteFile(Integer.parseInt(key), l);
        }
    }

    @Override
    public void fetchFileData(DataCallback l) {
        if(l != null) {
            FileTransferFacade fileManager = this.fileManager;
            if(fileManager != null) {
                fileManager.fetchFileData(l);
            }
        }
    }

    /**
     * notifier is null only before the first attachDevice, which always creates it.
     */
    @Override
    public void synchronizeTime(SyncListener2 l) {
        TimeSyncCompat notifier = this.notifier;
        if(notifier != null) {
            notifier.setCurrentTime(l);
        }
    }

    @Override
    public void requestFactoryReset(SessionListener l) {
        SystemEventCompat listenerHub = this.listenerHub;
        if(listenerHub != null) {
            listenerHub.onFactoryReset(l);
        }
    }

    @Override
    public void requestDisconnect(ActivityListener l) {
        SystemEventCompat listenerHub = this.listenerHub;
        if(listenerHub != null) {
            listenerHub.onDisconnect(l);
        }
    }

    @Override
    public void requestSoftwareUpdate(RecordListener l) {
        SystemEventCompat listenerHub = this.listenerHub;
        if(listenerHub != null) {
            listenerHub.onSoftwareUpdate(l);
        }
    }

    @Override
    public void notifyMilestone(Milestone milestone) {
        SystemEventCompat listenerHub = this.listenerHub;
        if(listenerHub != null && milestone != null) {
            listenerHub.onSyncMilestone(milestone);
        }
    }

    @Override
    public void notifySetupMilestone(Milestone milestone) {
        SystemEventCompat listenerHub = this.listenerHub;
        if(listenerHub != null && milestone != null) {
            listenerHub.onSetupMilestone(milestone);
        }
    }

    @Override
    public void notifyPairingMilestone(Milestone milestone) {
        // The milestone is stored under lock, and the listener hub is called after the lock is
        // released.
        if(this.listenerHub != null && milestone != null) {
            synchronized(this.lock) {
                // a finished pairing clears the current milestone
                this.milestone = Milestone.FINISHED_WITH_SUCCESS != milestone && Milestone.FINISHED_WITH_FAILURE != milestone ? milestone : null;
            }

            this.listenerHub.onPairingMilestone(milestone);
        }
    }

    /**
     * Only logs a warning; no passkey is shown again.
     */
    @Override
    public void redisplayPairingPasskey() {
        this.logger.warn("Unexpected call to redisplayPairingPasskey");
    }

    /**
     * Passkeys are handed to the AuthRegistry singleton keyed by this proxy's MAC address.
     */
    @Override
    public void submitPasskey(String passkey) {
        AuthRegistry.getInstance().submitPasskey(this.macAddress, passkey);
    }

    @Override
    public void setOobPasskey(byte[] passkey) {
        AuthRegistry.getInstance().setOobPasskey(this.macAddress, passkey);
    }

    /**
     * Requires attachDevice to have built fileManager, because it is dereferenced directly.
     * Otherwise this throws NullPointerException.
     */
    @Override
    public byte[] getSupportedFitSubTypes() {
        return Bytes.toArray(this.fileManager.getFileTypes());
    }

    @Override
    public String resolveGarminDeviceFileType(byte dataType) {
        return this.fileManager.getFileName(dataType);
    }

    /**
     * Returns -1 when no SyncMessageManager capability is found, and 0 when it has no ids. For
     * example, ids {0, 3} give 1 | 8 = 9.
     */
    @Override
    public long getDownloadBitMask() {
        SyncMessageManager handler = this.getCapability(SyncMessageManager.class);
        if(handler != null) {
            Set<Integer> syncIds = handler.getSyncIds();
            long mask = 0L;
            if(syncIds != null) {
                // one bit per sync id
                for(Integer id : syncIds) {
                    mask |= (long)(1 << id.intValue());
                }
            }
            return mask;
        }
        return -1L;
    }

    private int getSoftwareVersion() {
        return this.getDevice() == null ? -1 : this.getDevice().getDevice().getSoftwareVersion2();
    }

    /**
     * True only while the stored pairing milestone is STARTED. A finished pairing stores null, so
     * this turns false.
     */
    @Override
    public boolean isRunning() {
        synchronized(this.lock) {
            return this.milestone == Milestone.STARTED;
        }
    }

    /**
     * start sends TUTORIAL_COMPLETE, and stop below sends HANDSHAKE_COMPLETE. Neither is sent
     * before a listener hub exists.
     */
    @Override
    public void start() {
        SystemEventCompat listenerHub = this.listenerHub;
        if(listenerHub != null) {
            listenerHub.sendSystemEvent(SystemEvent.TUTORIAL_COMPLETE, null);
        }
    }

    @Override
    public void stop() {
        SystemEventCompat listenerHub = this.listenerHub;
        if(listenerHub != null) {
            listenerHub.sendSystemEvent(SystemEvent.HANDSHAKE_COMPLETE, null);
        }
    }

    /**
     * The paused flag is passed unchanged as the foreground-changed value.
     */
    @Override
    public void setPaused(boolean val) {
        SystemEventCompat listenerHub = this.listenerHub;
        if(listenerHub != null) {
            listenerHub.onForegroundChanged(val);
        }
    }

    /**
     * -1 when no session is attached. createLogTag and toString use this value.
     */
    private long getUnitIdOrDefault() {
        return this.getDevice() == null ? -1L : this.getDevice().getDevice().getUnitId();
    }

    @Override
    public boolean isConnected() {
        synchronized(this.lock) {
            return this.device != null;
        }
    }

    /**
     * Takes the session under lock, then returns the session itself when it matches the requested
     * type. Otherwise it asks the session's handler lookup. A null session is never an instance,
     * so it falls to the null return.
     */
    @Override
    protected <T> T findCapability(Class<T> type) {
        GfdiDeviceSession session;
        synchronized(this.lock) {
            session = this.device;
        }

        if(type.isInstance(session)) {
            return ((T)session);
        }
        if(session == null) {
            return ((T)null);
        }
        return session.findHandler(type);
    }

    @Override
    protected String createLogTag() {
        return ObjectTags.buildFullTag("GDI#", "DeviceManager", this, this.getMacAddress(), this.getUnitIdOrDefault());
    }

    /**
     * Returns null while disconnected. Otherwise it combines the session's DeviceInfo with this
     * proxy's device type, model name and multi-link flag.
     */
    @Override
    public DeviceProfile getProfile() {
        GfdiDeviceSession session;
        synchronized(this.lock) {
            session = this.device;
        }

        if(session == null) {
            return null;
        }
        else {
            DeviceInfo info = session.getDevice();
            return new DeviceProfile(info.getUnitId(), info.getProductNumber(), info.getPartNumber(), info.getSoftwareVersion2(), info.getName(), this.getDeviceType(), info.getSupportedProfiles(), this.getModelName(), this.multiLinkSupported, info.getType2());
        }
    }

    private int getProductNumberOrDefault() {
        return this.getDevice() == null ? -1 : this.getDevice().getDevice().getProductNumber();
    }

    @Override
    public String toString() {
        // Eleven positional arguments fill the format. The deprecated slot is always null, and the
        // bit mask is -1 without a sync handler.
        String format = "[remote device proxy (device manager)] macAddress: %1$s, deprecated: %2$s, unitId: %3$d, productNumber: %4$d, deviceName: %5$s, deviceModelName: %6$s, softwareVersion: %7$d, connectionType: %8$s, getSupportedFitSubTypes: %9$s, downloadBitMask: %10$d, isDualBluetoothConnection: %11$s";
        long unitId = this.getUnitIdOrDefault();
        String deviceName = this.getDeviceName();
        String deviceModelName = this.getDeviceNameOrNull();
        // toString calls getSupportedFitSubTypes only while a transfer facade is attached.
        String fitSubTypes = this.fileManager == null ? null : Arrays.toString(this.getSupportedFitSubTypes());
        return String.format(Locale.getDefault(), format, this.getMacAddress(), null, unitId, this.getProductNumberOrDefault(), deviceName, deviceModelName, this.getSoftwareVersion(), this.getDeviceType(), fitSubTypes, this.getDownloadBitMask(), this.isDualBluetoothConnection());
    }

    /**
     * Reports DeviceInfo.isValid of the current session, and false when none is attached.
     */
    private boolean isDualBluetoothConnection() {
        return this.getDevice() == null ? false : this.getDevice().getDevice().isValid();
    }

    /**
     * The session is stored before the wrappers are built, so isConnected may be true while they
     * still hold the previous session's objects. A null device throws after the field is already
     * set.
     */
    public void attachDevice(GfdiDeviceSession device) {
        synchronized(this.lock) {
            this.device = device;
        }

        // A wrapper is replaced only when the new session exposes the handler. Otherwise the
        // earlier one stays.
        SystemEventSender sender = device.<SystemEventSender>findHandler(SystemEventSender.class);
        if(sender != null) {
            this.listenerHub = new SystemEventCompat(sender, device.getDevice().getName());
        }

        FileTransferManager2 transferManager = device.<FileTransferManager2>findHandler(FileTransferManager2.class);
        // The file facade is also registered as a capability, so FileTransferFacade lookups return
        // it.
        if(transferManager != null) {
            this.fileManager = new FileTransferFacade(transferManager, device.getDevice());
            this.registerCapability(FileTransferFacade.class, this.fileManager);
        }

        // TimeSyncCompat is created even when no CurrentTimeManager handler is found.
        CurrentTimeManager remoteNotifier = device.findHandler(CurrentTimeManager.class);
        this.notifier = new TimeSyncCompat(device.getDevice(), remoteNotifier);
    }

    /**
     * Read by getProfile when a DeviceProfile is built.
     */
    public void setMultiLinkSupported(boolean supported) {
        synchronized(this.lock) {
            this.multiLinkSupported = supported;
        }
    }
}
