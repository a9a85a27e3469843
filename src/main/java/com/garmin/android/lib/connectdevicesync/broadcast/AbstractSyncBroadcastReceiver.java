/*
 * Base broadcast receiver for sync events. Its constructor turns the chosen SyncBroadcast events,
 * plus any extra actions, into a deduplicated action set; register builds an IntentFilter from
 * that set. onReceive drops intents without extras or action, resolves a device id from the
 * extras, applies the optional unit filter and maps each known action to an overridable no-op
 * callback. The registered flag pairs register with unregister so that each happens at most once
 * per state change.
 */
package com.garmin.android.lib.connectdevicesync.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.garmin.android.lib.connectdevicesync.DeviceSyncManager;
import com.garmin.android.lib.connectdevicesync.SyncConstants;
import com.garmin.health.GdiBroadcaster;
import com.garmin.health.LogManager;
import com.garmin.health.SyncBroadcast;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;

/**
 * Base class that encompasses all the boiler plate work to filter the GDI Broadcasts from others.
 * <p>
 * It is imperative to use the provided {@link #register(android.content.Context)} and
 * {@link #unregister(android.content.Context)} methods or consumers risk an Illegal Argument Exception
 * from trying to un-register a non-existent receiver.
 * <p>
 * Any events that are not overridden from the implementing sub class will be swallowed, but may
 * not have any visible effect.
 * <p>
 * Methods that start with "on" are the designed call backs.
 * <p>
 * All information sent from the SDK is in the bundle.
 * <p>
 * It is the responsibility of the consumer to extract the information from the provided bundle.
 * This bundle is forwarded directly from the SDK, with no alteration or modification provided.
 * <p/>
 */
public abstract class AbstractSyncBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "SYNC#AbstractSyncBroadcastReceiver";


    /**
     * Ready-made event selection covering sync activity and overall progress, for use with the
     * constructors.
     */
    public static final SyncBroadcast[] DEFAULT_EVENTS = new SyncBroadcast[]{SyncBroadcast.SYNC_ACTIVE, SyncBroadcast.OVERALL_PROGRESS};

    private Logger logger = LogManager.getLogger(TAG);

    /**
     * Every action added to the IntentFilter at registration; it is never empty.
     */
    private final Collection<String> supportedActions;

    /**
     * Tracks whether the receiver is currently registered with a Context, so register and
     * unregister do not repeat.
     */
    private boolean registered;

    /**
     * Null means broadcasts for every device are accepted; otherwise only broadcasts whose
     * resolved id equals this positive value are accepted.
     */
    private final Long unitId;

    /**
     * Constructor for events of all devices.
     */
    public AbstractSyncBroadcastReceiver(final SyncBroadcast[] supportedEvents) {
        this(supportedEvents, null);
    }

    /**
     * Constructor for unit-specific events. Might get transfer progress, if is selected.
     */
    public AbstractSyncBroadcastReceiver(final SyncBroadcast[] supportedEvents, Long unitId) {
        this(supportedEvents, null, unitId);
    }

    /**
     * Constructor with additional broadcasts to filter for.
     *
     * @param otherSupportedBroadcasts any additional broadcasts to be filtered for.
     */
    public AbstractSyncBroadcastReceiver(final SyncBroadcast[] supportedEvents,
                                         final Set<String> otherSupportedBroadcasts,
                                         final Long unitId) {
        // A set, so actions shared by several events are added to the filter only once.
        final Set<String> broadcastActions = new HashSet<>();

        if (supportedEvents != null) {
            for (SyncBroadcast selectedEvent : supportedEvents) {
                broadcastActions.addAll(Arrays.asList(selectedEvent.getBroadcastActions()));
            }
        }

        if (otherSupportedBroadcasts != null) {
            broadcastActions.addAll(otherSupportedBroadcasts);
        }

        // A receiver with an empty filter would never be called, so construction fails instead.
        if (broadcastActions.isEmpty()) {
            throw new IllegalArgumentException("Cannot create sync receiver with no selected events/broadcasts");
        }

        supportedActions = broadcastActions;

        // Only valid positive non-zero unitIds are supported. Otherwise assign null to guard against problems.
        this.unitId = ((unitId != null) && (unitId > 0)) ? unitId : null;
    }

    @Override
    public void onReceive(final Context context,
                          final Intent intent) {
        final String action = intent.getAction();
        // Broadcasts without extras or without an action never reach a callback.
        if (intent.getExtras() != null && action != null) {
            // Bundle.getLong returns 0 when the key is missing, which causes the fallback to the
            // GDI unit id extra below.
            final long remoteDeviceId = intent.getExtras().getLong("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID");
            // Fall back to the GDI unit id extra when no remote device id was supplied
            final long extraUnitId = remoteDeviceId <= 0
                    ? intent.getExtras().getLong("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_UNIT_ID")
                    : remoteDeviceId;
            // A negative id is always dropped. An id of 0 still reaches an unfiltered receiver but
            // is rejected by isForUnit when a unit is set.
            if (extraUnitId < 0) {
                return;
            }
            // For example, with unitId 42, a broadcast with no remote id but GDI unit id 42
            // resolves to 42 and passes; one resolving to 7 or 0 is dropped.
            if (unitId != null && !isForUnit(extraUnitId)) {
                return;
            }
            // Actions that pass the filter but are not listed here, including extra actions given
            // to the constructor, reach default and trigger no callback here.
            switch (action) {
                case "com.garmin.android.lib.connectdevicesync.ACTION_FILE_PROCESSING_FINISHED":
                    onFileProcessingFinished(context, extraUnitId, intent.getExtras());
                    break;
                case "com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_FINISHED":
                    onSyncFinished(context, extraUnitId,
                            intent.getIntExtra("com.garmin.android.lib.connectdevicesync.EXTRA_OVERALL_STATUS", 1),
                            intent.getExtras());
                    break;
                case "com.garmin.android.lib.connectdevicesync.ACTION_MESSAGE_PROCESSING_STARTED":
                    onMessageProcessingStarted(context, extraUnitId, intent.getExtras());
                    break;
                case "com.garmin.android.lib.connectdevicesync.ACTION_FILE_PROCESSING_STARTED":
                    onFileProcessingStarted(context, extraUnitId, intent.getExtras());
                    break;
                case "com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_TRANSFER_PROGRESS":
                    onTransferProgress(context, extraUnitId,
                            intent.getExtras().getFloat("com.garmin.android.lib.connectdevicesync.EXTRA_TOTAL_PROGRESS_BY_FILE_SIZE"),
                            intent.getExtras());
                    break;
                case "com.garmin.android.lib.connectdevicesync.ACTION_SYNC_REQUEST_DENIED": {
                    final String status = intent.getExtras()
                            .getString("com.garmin.android.lib.connectdevicesync.EXTRA_SYNC_REQUEST_STATUS");
                    // An empty or missing status yields no callback.
                    if (!TextUtils.isEmpty(status)) {
                        final SyncConstants.SyncDeniedReason deniedReason;
                        try {
                            // valueOf throws on a name that is not in SyncDeniedReason; such
                            // broadcasts are logged and dropped.
                            deniedReason = SyncConstants.SyncDeniedReason.valueOf(status);
                        } catch (IllegalArgumentException ex) {
                            logger.warn("Ignoring sync request denied broadcast with unknown status");
                            break;
                        }
                        onSyncRequestDenied(context, extraUnitId, deniedReason, intent.getExtras());
                    }
                    break;
                }
                case "com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_STARTED":
                    onDeviceSyncStarted(context, extraUnitId, intent.getExtras());
                    break;
                case "com.garmin.android.lib.connectdevicesync.action.ACTION_APP_INSTALLATION_FAILED":
                    onAppInstallationFailed(context, extraUnitId, intent.getExtras());
                    break;
                case "com.garmin.android.lib.connectdevicesync.ACTION_MESSAGE_PROCESSING_FINISHED":
                    onMessageProcessingFinished(context, extraUnitId, intent.getExtras());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Unsubscribe this receiver from all of the sync broadcasts.
     * Will only un-register if currently registered.
     * <p/>
     */
    public void unregister(final Context context) {
        if (registered) {
            try {
                // registerReceiver/unregisterReceiver throw IllegalArgumentException for a
                // receiver that is not registered with this Context, which is caught and logged.
                context.unregisterReceiver(this);
            } catch (IllegalArgumentException ex) {
                logger.error("somewhere registration is lost", ex);
            } finally {
                // Cleared even on failure, so a later register call is not blocked.
                registered = false;
            }
        }
    }

    /**
     * Subscribe this receiver to all of the sync broadcasts.
     * Will only register if it is not already registered.
     * <p/>
     */
    public void register(final Context context) {
        if (!registered) {
            final IntentFilter intentFilter = new IntentFilter();

            for (final String action : supportedActions) {
                intentFilter.addAction(action);
            }

            // No permission is required when global sync is allowed; otherwise senders need the
            // GDI receive permission. The receiver is exported either way.
            context.registerReceiver(this,
                    intentFilter,
                    DeviceSyncManager.getInstance().isGlobalSyncAllowed() ? null : GdiBroadcaster.getReceivePermission(context)
                    , null, Context.RECEIVER_EXPORTED);

            // Set only after registerReceiver returns, so a throwing registration leaves the
            // receiver marked as unregistered.
            registered = true;
        }
    }

    /**
     * This is a general callback for transfer progress, but how frequently it's invoked depends on
     * which {@link SyncBroadcast}'s were supplied in {@link #AbstractSyncBroadcastReceiver(SyncBroadcast[])}
     *
     * @param context         {@link Context}
     * @param unitId          {@link Long} the device id
     * @param percentComplete {@link Float} the cumulative transfer progress
     * @param bundle          the raw broadcast extras
     */
    public void onTransferProgress(final Context context,
                                   final long unitId,
                                   final float percentComplete,
                                   final Bundle bundle) {

    }

    /**
     * @param context    {@link Context}
     * @param unitId     {@link Long} the device id
     * @param syncResult {@link Integer} the overall sync status
     * @param bundle     the raw broadcast extras
     */
    public void onSyncFinished(final Context context,
                               final long unitId,
                               final int syncResult,
                               final Bundle bundle) {

    }

    /**
     * Called when app download and installation fails.
     *
     * @param context {@link Context}
     * @param unitId  {@link Long} the device id
     * @param bundle  the raw broadcast extras
     */
    public void onAppInstallationFailed(final Context context,
                                        final long unitId,
                                        final Bundle bundle) {

    }

    /**
     * Called when an attempt to start a sync has been denied by GDI.
     *
     * @param context {@link Context}
     * @param unitId  {@link Long} the device id
     * @param status  {@link SyncConstants.SyncDeniedReason}
     * @param bundle  the raw broadcast extras
     */
    public void onSyncRequestDenied(final Context context,
                                    final long unitId,
                                    final SyncConstants.SyncDeniedReason status,
                                    final Bundle bundle) {

    }

    /**
     * Called for the message-processing-finished action with the resolved id and raw extras.
     */
    public void onMessageProcessingFinished(final Context context,
                                            final long unitId,
                                            final Bundle bundle) {
    }

    public void onMessageProcessingStarted(final Context context,
                                           final long unitId,
                                           final Bundle bundle) {
    }


    /**
     * Called for the file-processing-finished action.
     */
    public void onFileProcessingFinished(final Context context,
                                         final long unitId,
                                         final Bundle bundle) {
    }

    public void onFileProcessingStarted(final Context context,
                                        final long unitId,
                                        final Bundle bundle) {
    }

    /**
     * Called for the device-sync-started action.
     */
    public void onDeviceSyncStarted(final Context context,
                                    final long unitId,
                                    final Bundle bundle) {
    }

    /**
     * Only called when unitId is non-null, since it unboxes the field; ids of 0 or below never
     * match.
     */
    private boolean isForUnit(long extraUnitID) {
        return (extraUnitID > 0) && (extraUnitID == unitId);
    }

}
