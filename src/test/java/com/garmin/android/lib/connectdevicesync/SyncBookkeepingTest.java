package com.garmin.android.lib.connectdevicesync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;


import com.garmin.device.datatypes.DeviceProfile;
import com.garmin.health.AbstractFileSync;
import com.garmin.health.FileSource;
import com.garmin.health.FileTransferListener;
import com.garmin.health.RemoteFileTransfer;
import com.garmin.health.ServerClient;
import com.garmin.health.ServerEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SyncBookkeepingTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void deferredSourceListsItsFilesAndHandsEachOnAsDownloaded() throws Exception {
        File dir = folder.getRoot();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.fit"))) {
            out.write(new byte[5]);
        }
        DeviceProfile profile = new DeviceProfile(7L, 1, "watch", 1, "00:11:22:33:44:55", 0,
                Collections.<Integer>emptySet(), null, false, 0);
        DeferredFileSyncSource source = new DeferredFileSyncSource(profile, null);
        source.setFileData(dir.getPath(), new String[] {"a.fit", "b.fit"}, new byte[] {1, 1}, new byte[] {4, 5});

        final List<String> listed = new ArrayList<>();
        source.listFiles(profile.getMacAddress(), null, new SyncCallbacks.SyncDataCallback() {
            @Override
            public void onPendingUploadFilesListed(String[] names, long[] sizes, byte[] types, byte[] subTypes) {
                listed.add(names[0] + ":" + sizes[0]);
                listed.add(names[1] + ":" + sizes[1]);
                assertArrayEquals(new byte[] {4, 5}, subTypes);
            }

            @Override
            public void onError(String errorMessage) {
            }
        });
        assertEquals(List.of("a.fit:5", "b.fit:0"), listed);

        final List<File> downloaded = new ArrayList<>();
        source.extractFile(profile.getMacAddress(), "a.fit", dir.getPath(), new RemoteFileTransfer.FileCallback() {
            @Override
            public void onProgress(String path, long progress) {
            }

            @Override
            public void onComplete(String path, File file) {
                downloaded.add(file);
            }

            @Override
            public void onFailure(String path, String errorMessage) {
                downloaded.add(null);
            }
        });
        assertEquals(List.of(new File(dir, "a.fit"), new File(dir, "b.fit")), downloaded);
    }

    @Test
    public void transferProgressCrossesTheServiceBoundaryUnchanged() {
        DeviceSyncTransferProgress progress = new DeviceSyncTransferProgress();
        progress.setDownloadTotalFileCount(4);
        progress.setDownloadCumulativeFileCount(3);
        progress.setDownloadTotalFileSize(4000L);
        progress.setTotalProgressByFileSize(0.75f);
        progress.setProgressVisibility(SyncConstants.ProgressVisibility.INVISIBLE);

        Parcel parcel = Parcel.obtain();
        progress.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        DeviceSyncTransferProgress read = DeviceSyncTransferProgress.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(4, read.getDownloadTotalFileCount());
        assertEquals(3, read.getDownloadCumulativeFileCount());
        assertEquals(4000L, read.getDownloadTotalFileSize());
        assertEquals(-1, read.getUploadTotalFileCount());
        assertEquals(0.75f, read.getTotalProgressByFileSize(), 0f);
        assertEquals(SyncConstants.ProgressVisibility.INVISIBLE, read.getProgressVisibility());
    }

    /**
     * A file taken from the device for guaranteed delivery that the server has no endpoint for is
     * not uploaded: it stays on the device, unarchived, and the upload reports the failure.
     */
    @Test
    public void guaranteedUploadThatFailsLeavesTheFileOnTheDevice() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        // ServerClient takes its first init for the whole process, so the app it is given here is
        // taken back at the end for the test classes that set up their own.
        boolean initHere = !ServerClient.isInitialized();
        if (initHere) {
            ServerClient.init(new AbstractFileSync() {
                @Override public Context getContext() { return context; }
                @Override public ServerEnvironment getEnvironment() { return ServerEnvironment.PROD; }
                @Override public boolean isActive() { return true; }
                @Override public boolean isAvailable() { return true; }
                @Override public boolean isEnabled() { return true; }
                @Override public boolean isBackgroundSync() { return false; }
                @Override public boolean getDownloadSettings() { return false; }
                @Override public boolean isAuditEnabled() { return false; }
                @Override public boolean isUploadResultLoggingEnabled() { return false; }
                @Override public FileSource getSource() { return null; }
            }, (FileTransferListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {FileTransferListener.class}, (proxy, method, args) -> null), null, null, null);
        }
        try {
            File dir = folder.getRoot();
            try (FileOutputStream out = new FileOutputStream(new File(dir, "summary.fit"))) {
                out.write(new byte[5]);
            }
            DeviceProfile profile = new DeviceProfile(7L, 1, "watch", 1, "00:11:22:33:44:55", 0,
                    Collections.<Integer>emptySet(), null, false, 0);
            final List<String> archived = new ArrayList<>();
            DeferredFileSyncSource source = new DeferredFileSyncSource(profile, null) {
                @Override
                public void archiveFile(String remoteAddress, String fileName, RemoteFileTransfer.TextCallback listener) {
                    archived.add(fileName);
                    super.archiveFile(remoteAddress, fileName, listener);
                }
            };
            // an activity summary, sub type 20, has no upload endpoint
            source.setFileData(dir.getPath(), new String[] {"summary.fit"}, new byte[] {-128}, new byte[] {20});
            UploadSync upload = new UploadSync(context, source, GdiProxyProvider.getInstance());
            upload.setDeviceProfile(profile);
            upload.handleReceivedIntent(new Intent("com.garmin.android.lib.connectdevicesync.ACTION_FILE_READY")
                    .putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_ITEM_ID", "summary.fit")
                    .putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_FILE_SIZE", 5L)
                    .putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_FILE_DATA_TYPE", (byte) -128)
                    .putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_FILE_DATA_SUB_TYPE", (byte) 20));

            upload.reset();
            upload.execute();

            assertEquals(List.of(), archived);
            Bundle result = new Bundle();
            upload.setArguments(result);
            assertEquals(1, result.getInt("com.garmin.android.lib.connectdevicesync.EXTRA_UPLOAD_STATUS"));
        } finally {
            if (initHere) {
                Field initialized = ServerClient.class.getDeclaredField("initialized");
                initialized.setAccessible(true);
                initialized.setBoolean(null, false);
            }
        }
    }

    @Test
    public void syncAuditKeepsTheNewestHundredRecords() {
        DeviceSyncAuditDao.init(RuntimeEnvironment.getApplication());
        DeviceSyncAuditDao audits = DeviceSyncAuditDao.getInstance();
        audits.recreate();
        assertNull(audits.getMostRecent());

        for (int i = 1; i <= 101; i++) {
            audits.insert("device", "sync " + i, "1.0");
        }

        assertEquals(100L, audits.getCount());
        assertEquals("sync 101", audits.getMostRecent().getAuditText());
        assertNull(audits.getByRowId(1L));
        assertEquals("sync 2", audits.getByRowId(2L).getAuditText());
    }
}
