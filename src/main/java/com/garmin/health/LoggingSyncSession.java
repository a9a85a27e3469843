/*
 * Runs logging-file syncs for a device through a LoggingFileProcessor built in the constructor,
 * while the FileSyncManager base drives the session steps. A session starts only when that
 * processor reports the device connected. Outgoing typed data is handed to the processor and
 * waited on. syncData downloads the device's file and passes progress to the caller and to the
 * sync listeners. The update and file-write steps do nothing here.
 */
package com.garmin.health;

import android.os.Handler;
import android.util.Pair;

import com.garmin.health.internal.InitArgs;
import com.garmin.health.sync.SyncException;
import com.garmin.health.sync.SyncListener;
import com.garmin.health.usb.GarminUsbException;
import com.garmin.health.usb.UsbError;
import com.garmin.health.util.DataType;
import com.garmin.health.util.FileLocation;
import com.garmin.health.util.UpdateFile;
import com.google.common.collect.Lists;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Handles file transfers.
 */
public class LoggingSyncSession extends FileSyncManager {

    private static final GarminLogger LOG = GarminLogger.forClass(LoggingSyncSession.class);

    private final DeviceRegistry3 deviceProvider;
    private final DeviceConnection loggingSync;
    private final InitArgs initArgs;

    public LoggingSyncSession(DeviceRegistry3 deviceProvider,
                              InitArgs initArgs,
                              Handler handler,
                              FitFileStore.FitFileCallback insertCapability,
                              Persistence.FitFileApi queryCapability,
                              Persistence.ApiException loggingPersistCapability,
                              Supplier<Set<SyncListener>> syncListener) {
        super(handler, syncListener);
        this.deviceProvider = deviceProvider;
        this.initArgs = initArgs;
        this.loggingSync = new LoggingFileProcessor(
                initArgs, insertCapability, queryCapability, loggingPersistCapability, deviceProvider);
    }

    @Override
    protected Pair<Integer, Pair<File, Runnable>> prepareUpdate(long deviceId, UpdateFile update) {
        return null;
    }

    @Override
    public boolean startUpdate(long deviceId, UpdateFile updateFile) {
        return false;
    }

    /**
     * @param deviceId    The device id of the device we are sending data to.
     * @param identifiable    The message type we are sending data for.
     * @param bytesLeft   How many more bytes are in the queue for this message.
     * @return {@code true} if successful, {@code false} otherwise.
     */
    @Override
    protected boolean sendBytes(long deviceId, Identifiable identifiable, int bytesLeft) {
        return true;
    }

    @Override
    protected boolean sendTypedData(long deviceId, DataType type, byte[] bytes) {
        try {
            // get() blocks until the processor finishes sending; any failure, including
            // interruption or an execution error, becomes a false return instead of propagating.
            this.loggingSync.sendData(deviceId, bytes).get();
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    /**
     * @param device the DeviceId to check.
     * @return the set of {@link DataType} that are supported for getting and putting.
     */
    @Override
    public Set<DataType> getSupportedTypes(long device) {
        // The two locations share every argument except the third and fourth, which are FIT in one
        // and SDK in the other.
        ArrayList<FileLocation> locations = Lists.newArrayList(
                new FileLocation("Garmin/HSA", "C.*", "FIT", "FIT", "OutputFromUnit"),
                new FileLocation("Garmin/HSA", "C.*", "SDK", "SDK", "OutputFromUnit")
        );
        // The third argument is Objects.hash of the name and the locations, so a type built from
        // equal values gets the same number on every call.
        DataType t = new DataType(
                "FIT_TYPE_42",
                locations,
                Objects.hash("FIT_TYPE_42", locations)
        );
        return Set.of(t);
    }

    @Override
    protected boolean startSession(long deviceId) {
        return loggingSync.isConnected(deviceId);
    }

    @Override
    protected boolean writeFile(long deviceId, Pair<File, Runnable> data) {
        return true;
    }

    @Override
    protected void reportProgress(long deviceId, long bytesLeft) {
        // The listeners get bytesLeft scaled by 0.9 and rounded, so 100 becomes 90; syncData
        // reports its own progress offset by 90.
        getSyncListener().onSyncProgress(
                deviceProvider.getDeviceById(deviceId),
                Math.round((float) bytesLeft * 0.9f)
        );
    }

    @Override
    protected boolean syncData(long deviceId, Consumer<Integer> reporter) throws Exception {
        new FileProcessor(initArgs.getAppId(), initArgs.getFilesDir());
        // Each callback value reaches the caller's reporter unchanged, and reaches the listeners
        // as a tenth of it, rounded, plus 90, so 50 gives 95 and 100 gives 100.
        Consumer<Integer> bytesReceivedCallback = iteration -> {
            reporter.accept(iteration);
            int progressWization = Math.round((float) iteration * 0.1f);
            getSyncListener().onSyncProgress(
                    deviceProvider.getDeviceById(deviceId),
                    progressWization + 90
            );
        };

        // AsyncUtils.getErrorOrNull collects the download's failure, if there is one; a non-null
        // error is rethrown wrapped in a SyncException inside a GarminUsbException tagged
        // SYNC_PROCESSING_FAILED.
        Exception errorOrNull = AsyncUtils.getErrorOrNull(
                loggingSync.downloadFile(deviceId, bytesReceivedCallback)
        );
        if (errorOrNull != null) {
            throw new GarminUsbException(
                    new SyncException("Caught Processing Error in Logging Sync, Some New Data May be Available", errorOrNull),
                    UsbError.SYNC_PROCESSING_FAILED
            );
        }
        return true;
    }
}
