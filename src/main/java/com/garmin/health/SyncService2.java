package com.garmin.health;

import java.util.Collection;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Sync controller to start and monitor sync requests.
 */
public interface SyncService2 extends TransferService, RequestBatch {

    /**
     * Triggers a new synchronization and blocks until the synchronization is finished.
     * This method will suspend execution until sync has completed.
     * @param plan A plan object used to configure the sync behavior.
     * @param continuation Kotlin suspend function continuation.
     * @return A batch transfer list for data received during synchronization.
     */
    Object startSync(
            SyncPlan plan,
            Continuation<? super BatchTransfer> continuation
    );

    /**
     * Asynchronously retrieves the status of the last synchronization attempt on each
     * device.
     * @param continuation Kotlin suspend function continuation.
     * @return Batch transfer object with the results of the last sync transfer
     */
    Object fetchSyncStatus(
            Continuation<? super BatchTransfer> continuation
    );

    /**
     * Asynchronously obtains an XML object from a device.
     * @param performCommandCheck whether to check first that the device responds.
     * @param device the device to request.
     * @param continuation Kotlin suspend function continuation.
     * @return the XML bytes received from the device, paired with a UUID.
     */
    Object requestDeviceXml(
            boolean performCommandCheck,
            ResponseListener10 device,
            Continuation<? super Pair<byte[], UUID>> continuation) throws OperationException;

    /**
     * Looks up the task state for one device by its UUID.
     */
    TaskState findDevice(UUID deviceUUID);

    /**
     * Registers a callback to be invoked with the result when a synchronization
     * completes (success or error).
     *
     * @param plan The sync plan to watch for completion.
     * @param callback A function that will be executed when the sync operation completes.
     */
    void observeSyncResult(SyncPlan plan, Function2<? super TransferStatus, ? super OperationException, Unit> callback);

    /**
     * Starts a sync observer that will observe devices during sync execution and invoke the
     * provided callback.
     *
     * @param plan the parameters of the synchronization (including which devices to sync).
     * @param callback A function that will be executed when the sync completes.
     */
    void observeSync(SyncPlan plan, Function1<? super BatchTransfer, Unit> callback);

    /**
     * Removes the stored credentials for a device that is in use by the
     * SyncService.
     *
     * @param deviceUUID UUID of the device to forget.
     * @param continuation Kotlin suspend function continuation.
     */
    @Override
    Object removeDevice(UUID deviceUUID, Continuation<? super Unit> continuation);

    /**
     * Removes the stored credentials for the List of devices provided that
     * are in use by SyncService.
     *
     * @param resetService optional device UUID, may be null.
     * @param deviceUUIDs List of UUID's for the devices to forget.
     * @param continuation Kotlin suspend function continuation.
     *
     * @throws RequestException3
     *      Exception encapsulating API error information
     */
    Object removeDevices(UUID resetService, Collection<UUID> deviceUUIDs, Continuation<? super Unit> continuation) throws RequestException3;

    /**
     * Cancels a running sync or batch upload.
     */
    void cancelAll();

    /**
     * Check if the sync is actually running, or is in an idle state.
     *
     * @return {@code true} if the sync is running
     */
    default boolean isRunning() {
        return BackgroundSyncDefaults.isRunningDefault(this);
    }

    /**
     * Static helpers that fill in default arguments for the suspend-style API. Bit n of i set
     * means argument n+1 takes its default.
     */
    final class BackgroundSyncDefaults {
        @SuppressWarnings("unused")
        public static void requestBackgroundSyncWithDefaults(SyncService2 $this, SyncPlan plan, Function2 callback, int i, Object o) {
            // A non-null marker object signals a super call, which cannot take defaults here.
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: " + "requestBackgroundSync");
            }
            // Bit 0 replaces the plan with a fresh SyncPlan.
            if ((i & 1) != 0) {
                plan = new SyncPlan();
            }
            // Bit 1 clears the callback, so observeSyncResult receives null.
            if ((i & 2) != 0) {
                callback = null;
            }
            $this.observeSyncResult(plan, callback);
        }

        /**
         * Builds a default plan and passes mask 2, so only the callback is defaulted, to null; the
         * plan given is kept.
         */
        public static void requestBackgroundSyncNoArgs(SyncService2 syncService2) {
            requestBackgroundSyncWithDefaults(
                syncService2,
                SyncPlan.Companion.createWithDefaults(
                    SyncPlan.Companion,
                    null,
                    null,
                    SyncPlan.CheckMode.BLOCKED,
                    SyncPlan.CheckMode.FORCED,
                    false,
                    19,
                    null
                ),
                null,
                2,
                null
            );
        }

        /**
         * Bit 0 turns on the command check and bit 1 clears the device before delegating.
         */
        public static Object requestDeviceXmlWithDefaults(SyncService2 $this, boolean performCommandCheck, ResponseListener10 device, Continuation continuation, int i, Object o) throws OperationException
        {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: " + "requestDeviceXml");
            }
            if ((i & 1) != 0) {
                performCommandCheck = true;
            }
            if ((i & 2) != 0) {
                device = null;
            }
            return $this.requestDeviceXml(performCommandCheck, device, continuation);
        }

        /**
         * Always reports running, whatever the service's actual state.
         */
        public static boolean isRunningDefault(SyncService2 syncService2) {
            return true;
        }
    }
}
