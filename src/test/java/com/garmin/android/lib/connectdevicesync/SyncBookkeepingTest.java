/*
 * Checks three pieces of sync bookkeeping under Robolectric: a deferred file source that lists
 * files from a directory and then delivers them, the parcel round trip of transfer progress, and
 * the size cap of the sync audit table. Each test builds its own objects. The only thing they
 * share is the temporary folder rule, which gives every test a fresh directory.
 */
package com.garmin.android.lib.connectdevicesync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;


import com.garmin.device.datatypes.DeviceProfile;
import com.garmin.health.RemoteFileTransfer;

import java.io.File;
import java.io.FileOutputStream;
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
        // Only a.fit is written, with five zero bytes. b.fit is named below but never created, so
        // the listing must report its size as 0.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.fit"))) {
            out.write(new byte[5]);
        }
        DeviceProfile profile = new DeviceProfile(7L, 1, "watch", 1, "00:11:22:33:44:55", 0,
                Collections.<Integer>emptySet(), null, false, 0);
        DeferredFileSyncSource source = new DeferredFileSyncSource(profile, null);
        // Names, types and subtypes are parallel arrays, with index 0 for a.fit and index 1 for
        // b.fit. Both types are 1 while the subtypes differ, so the callback's subTypes array can
        // be checked for order.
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
        // Sizes come from the files on disk, in the order the names were given: 5 bytes for a.fit
        // and 0 for the absent b.fit.
        assertEquals(List.of("a.fit:5", "b.fit:0"), listed);

        final List<File> downloaded = new ArrayList<>();
        // Only a.fit is asked for, yet the assertion below expects onComplete for both files in
        // list order. It also expects no onFailure, which would have added null.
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
        // Reading must restart at position 0, because writing leaves the position at the end of
        // the data. recycle afterwards returns the parcel to the pool once the copy has been
        // built.
        parcel.setDataPosition(0);
        DeviceSyncTransferProgress read = DeviceSyncTransferProgress.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(4, read.getDownloadTotalFileCount());
        assertEquals(3, read.getDownloadCumulativeFileCount());
        assertEquals(4000L, read.getDownloadTotalFileSize());
        // The upload count was never set, so it must come back as its default of -1. This shows
        // that unset fields also survive the round trip.
        assertEquals(-1, read.getUploadTotalFileCount());
        assertEquals(0.75f, read.getTotalProgressByFileSize(), 0f);
        assertEquals(SyncConstants.ProgressVisibility.INVISIBLE, read.getProgressVisibility());
    }

    @Test
    public void syncAuditKeepsTheNewestHundredRecords() {
        DeviceSyncAuditDao.init(RuntimeEnvironment.getApplication());
        DeviceSyncAuditDao audits = DeviceSyncAuditDao.getInstance();
        // recreate empties the table so the counts below start from nothing, and getMostRecent
        // then gives null rather than failing.
        audits.recreate();
        assertNull(audits.getMostRecent());

        for (int i = 1; i <= 101; i++) {
            audits.insert("device", "sync " + i, "1.0");
        }

        // After 101 inserts only 100 rows remain. The oldest, row 1, is gone while row 2 keeps its
        // id, so trimming to the cap neither reuses nor shifts row ids.
        assertEquals(100L, audits.getCount());
        assertEquals("sync 101", audits.getMostRecent().getAuditText());
        assertNull(audits.getByRowId(1L));
        assertEquals("sync 2", audits.getByRowId(2L).getAuditText());
    }
}
