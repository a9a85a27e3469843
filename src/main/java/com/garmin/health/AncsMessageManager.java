/*
 * Bridges phone notifications to subscribed devices using ANCS-style messages. Notification events
 * from the GNCS listener become NotificationSource records in sourceQueue, and one background
 * QueueThread sends each record to every subscribed device address through the shared transport.
 * Requests from a device arrive through handleMessage. It answers attribute queries by writing
 * replies straight to the transport, and it passes action requests to registered AncsCallback
 * handlers. subscribe must run first: it sets the transport, registers the listener, starts the
 * queue thread and, when notification access is in place, replays the stored inventory. When the
 * last device unsubscribes, the listener and the thread are torn down.
 */
package com.garmin.health;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.garmin.android.gncs.GNCSListenerService;
import com.garmin.android.gncs.GNCSListenerServiceConfig;
import com.garmin.android.gncs.GNCSNotificationManager;
import com.garmin.android.gncs.NotificationFilter;
import com.garmin.android.gncs.NotificationInfo;
import com.garmin.android.gncs.persistence.GncsNotificationAction;
import com.garmin.android.gncs.persistence.NotificationDao;
import com.garmin.health.AncsMessage.ActionType;
import com.garmin.health.AncsMessage.CategoryId;
import com.garmin.health.AncsMessage.CommandId;
import com.garmin.health.AncsMessage.EventId;
import com.garmin.health.AncsMessage.NotificationFeature;
import com.garmin.health.AncsMessage.NotificationFlag;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

public class AncsMessageManager {

    /**
     * Receives actions started on the device: handlePerformNotificationAction calls
     * onSilentActionInvoked and handlePerformAndroidAction calls onActionInvoked, in both cases
     * only for a notification that is still new or updated in the store.
     */
    public interface AncsCallback {
        void onSilentActionInvoked(NotificationInfo notificationInfo, boolean isPositiveAction);

        void onActionInvoked(NotificationInfo notificationInfo, int actionId, String actionLabel);
    }

    /**
     * Every queued source goes to each address here. The set is copy-on-write so QueueThread can
     * iterate while subscribe and unsubscribe change it, and adding the same address twice keeps a
     * single entry.
     */
    private final Set<String> deviceAddresses = new CopyOnWriteArraySet<>();
    /**
     * Copy-on-write so callbacks can be added or removed while a handler loop is walking the set.
     */
    private final Set<AncsCallback> callbacks = new CopyOnWriteArraySet<>();


    /**
     * Holds outgoing NotificationSource records until QueueThread drains them; enqueueSource is
     * the only method here that fills it.
     */
    final NotificationQueue sourceQueue = new NotificationQueue();
    /**
     * One sink shared by all devices; each subscribe call replaces it, and while it is null
     * handleMessage, sendToTransport and QueueThread send nothing.
     */
    ByteDataHandler transport;

    /**
     * Created on a subscribe that finds it null, and interrupted and cleared when the last device
     * unsubscribes.
     */
    private QueueThread queueThread;

    /**
     * Registered with GNCSNotificationManager by subscribe; posted, updated and removed
     * notifications become added, modified and removed sources, with posts and updates not forced
     * silent.
     */
    private final NotificationListener6 ancsListener = new NotificationListener6() {
        @Override
        public void onNotificationRemoved(NotificationInfo notificationInfo) {
            Log.info("ANCSMessageManager.onNotificationRemoved -> sending notification removed source message for package [" +
                notificationInfo.packageName + "]");
            sendNotificationRemoved(notificationInfo.localId);
        }

        @Override
        public void onNotificationPosted(NotificationInfo notificationInfo) {
            Log.info("ANCSMessageManager.onNotificationPosted -> sending notification added source message for package [" +
                notificationInfo.packageName + "]");
            sendNotificationAdded(notificationInfo, false);
        }

        @Override
        public void onNotificationUpdated(NotificationInfo notificationInfo) {
            Log.info("ANCSMessageManager.onNotificationUpdated -> sending notification updated source message for package [" +
                notificationInfo.packageName + "]");
            sendNotificationModified(notificationInfo, false);
        }
    };

    /**
     * Builds the same source layout as sendNotificationAdded but with the modified event id; the
     * category count is read from NotificationDao at call time and the feature value is derived
     * from progressMax.
     */
    private void sendNotificationModified(final NotificationInfo notificationInfo, boolean isForceSilent) {
        final NotificationSource notificationSource = new NotificationSource(
                EventId.NOTIFICATION_MODIFIED,
            calculateEventFlags(notificationInfo, isForceSilent),
            NotificationConverter.toCategory(notificationInfo.category),
            DependencyInjector.getLazy(NotificationDao.class).getCategoryCount(notificationInfo.category),
            notificationInfo.localId,
            NotificationFeature.fromFlags(notificationInfo.progressMax));
        Log.info("ANCSMessageManager.sendNotificationModifiedSource -> " +
            "sending modified notification source message for package [" + notificationInfo.packageName +
            "] as " + (notificationSource.eventFlags.contains(NotificationFlag.IMPORTANT) ? "important" : "silent"));
        enqueueSource(notificationSource);
    }

    /**
     * Registers a factory for this class with the object registry, which is how instances are made
     * since the constructor is private.
     */
    public static class ServiceRegistrar extends ObjectRegistry {
        @Override
        public void configure() {
            registerFactory(AncsMessageManager.class, AncsMessageManager::new);
        }
    }

    private AncsMessageManager() {
    }

    /**
     * Add a callback handler for ancs communication events
     * @param handler The callback handler
     */
    public void addCallback(AncsCallback handler) {
        callbacks.add(handler);
    }

    /**
     * Remove a callback handler for ancs communication events
     * @param handler The callback handler to remove
     */
    public void removeCallback(AncsCallback handler) {
        callbacks.remove(handler);
    }

    /**
     * Used to subscribe for Garmin Health GNCS library updates.
     */
    public void subscribe(String deviceAddress, ByteDataHandler transport) {
        String tag = "ANCSMessageManager.subscribe(" + deviceAddress + ")";
        GNCSListenerServiceConfig config = GNCSListenerService.getConfig();
        // Both the listener service config and its app callback must exist; if either is null the
        // call logs and returns before any state changes, so the device stays unsubscribed.
        if (config == null) {
            Log.error(tag, new IllegalStateException("NULL GNCSListenerService.getConfig()"));
            return;
        }
        Stoppable libraryCallback = config.getAppCallback();
        if (libraryCallback == null) {
            Log.error(tag, new IllegalStateException("NULL GNCSListenerService.getConfig().getAppCallback()"));
            return;
        }

        Log.info(tag);

        // A later subscriber's transport replaces the earlier one for every device.
        this.transport = transport;
        // The device and the listener are recorded even if notification access turns out to be
        // missing below, so later notification events are still queued for it.
        deviceAddresses.add(deviceAddress);
        DependencyInjector.getLazy(GNCSNotificationManager.class).registerListener(ancsListener);

        // The drain thread is started lazily, with a 100 ms pause after each sent source.
        if (queueThread == null) {
            queueThread = new QueueThread(100);
            queueThread.start();
        }

        tag += " -> ";
        Context ctx = config.getAppContext();
        boolean connected = GNCSListenerService.isConnected();
        boolean allowed = NotificationFilter.isNotificationAccessEnabled(ctx);

        // If access is granted but the service is down, one rebind is tried and the connection
        // state is read again before deciding.
        if (allowed && !connected) {
            Log.warn(tag + "notification access enabled but service not connected, attempting rebind...");
            GNCSListenerService.attemptRebind();
            connected = GNCSListenerService.isConnected();
        }

        // isMissingAccess is true when access is disabled or the service is still not connected;
        // msgTag records which case applied for the logs.
        final boolean isMissingAccess;
        final String msgTag;
        if (!allowed) {
            msgTag = tag + "notification access is disabled, ";
            isMissingAccess = true;
        } else if (!connected) {
            msgTag = tag + "notification service not connected, ";
            isMissingAccess = true;
        } else {
            isMissingAccess = false;
            msgTag = tag;
        }

        if (isMissingAccess) {
            // The system prompt asking for access is shown only while the library callback reports
            // it is running; in both branches the stored inventory is not replayed.
            if (libraryCallback.isRunning()) {
                Log.info(msgTag + "notify access required");
                SystemNotificationUtil.showServiceNotEnabledNotification(ctx, false);
            } else {
                Log.warn(msgTag + "FALSE for IGNCSAppCallback.allowLibraryAskForNotificationAccess()");
            }
            return;
        }

        // Reached only with access granted and the service connected: the current notifications
        // are replayed silently, then any missing permissions are broadcast.
        sendExistingNotifications();
        PermissionUtil.broadcastMissingPermissions(ctx);
    }

    /**
     * Used to unsubscribe for Garmin Health GNCS library updates. Stops the queue once no device
     * is subscribed anymore.
     */
    public void unsubscribe(String deviceAddress) {
        Log.info("ANCSMessageManager.unsubscribe(" + deviceAddress + ")");
        // Removing an unknown address does nothing; teardown happens only once the set is empty.
        deviceAddresses.remove(deviceAddress);
        if (0 == deviceAddresses.size()) {
            DependencyInjector.getLazy(GNCSNotificationManager.class).unregisterListener(ancsListener);

            if ( null != queueThread) {
                // Interrupting ends QueueThread at its next interrupt check or when its sleep
                // throws; sources already queued remain in sourceQueue.
                queueThread.interrupt();
                queueThread = null;
            }
        }
    }


    private void sendToTransport(byte[] data, String deviceAddress) {
        // The field is read once into a local, so a concurrent change to null cannot fall between
        // the check and the call.
        ByteDataHandler tp = transport;
        if (tp != null) {
            tp.onResponse(data, deviceAddress);
        }
    }

    /**
     * Handles an incoming ANCS message.
     *
     * @param message bytes containing the ANCS message
     * @param deviceAddress MAC address of the device that sent us this message
     */
    public void handleMessage(byte[] message, String deviceAddress) {
        // Nothing is done without a transport or for an empty message, since message[0] is read
        // below.
        if ((transport == null) || (message.length == 0)) {
            return;
        }

        GNCSListenerServiceConfig config = GNCSListenerService.getConfig();
        if (config == null) return;

        CommandId messageCommandId;
        try {
            // The first byte selects the command; if fromId throws, the message is dropped with no
            // reply.
            messageCommandId = CommandId.fromId(message[0]);
        } catch (Exception ignored) {
            return;
        }

        // Any command id not listed in this switch falls through and is ignored.
        switch (messageCommandId) {
            case GET_NOTIFICATION_ATTRIBUTES:
                Log.info("ANCSMessageManager.handleMessage -> handling 'notification' attributes request: " +
                    Arrays.toString(message) + " from device: [" + deviceAddress + "]");
                handleNotificationAttributes(message, deviceAddress);
                break;
            case GET_APP_ATTRIBUTES:
                Log.info("ANCSMessageManager.handleMessage -> handling 'app' attributes request: "
                    + Arrays.toString(message) + " from device: [" + deviceAddress + "]");
                handleAppAttributes(config.getAppContext(), message, deviceAddress);
                break;
            case PERFORM_NOTIFICATION_ACTION:
                Log.info("ANCSMessageManager.handleMessage -> handling 'perform notification action' request: "
                    + Arrays.toString(message) + " from device: [" + deviceAddress + "]");
                handlePerformNotificationAction(message);
                break;
            case PERFORM_ANDROID_ACTION:
                Log.info("ANCSMessageManager.handleMessage -> handling 'perform android action' request: "
                    + Arrays.toString(message) + " from device: [" + deviceAddress + "]");
                handlePerformAndroidAction(message);
                break;
        }
    }

    /**
     * Process the ANCS Perform Notification Action Request
     * @param message The raw bytes containing the ANCS command sent from the transport
     */
    void handlePerformNotificationAction(byte[] message) {
        // If the id is unknown or the notification is no longer new or updated, a removed source
        // is queued so the device drops its copy, and no callback runs.
        try {
            PerformNotificationActionCommand command = new PerformNotificationActionCommand(message);

            NotificationInfo info = DependencyInjector.getLazy(NotificationDao.class).findById(command.notificationUid);
            if ((info == null) || (!info.isNewOrUpdated())) {
                sendNotificationRemoved(command.notificationUid);
                return;
            }

            // Only ActionType.POSITIVE counts as positive; any other action id reaches callbacks
            // as negative.
            boolean isPositiveAction = (ActionType.POSITIVE == command.actionId);

            for (AncsCallback callback : callbacks) {
                // Each callback is wrapped on its own, so one handler that throws does not stop
                // the rest.
                try { callback.onSilentActionInvoked(info, isPositiveAction); }
                catch (Exception ignored) {}
            }
        }
        catch (Exception ez) {
            // Parse failures and store errors end up here and are only logged; the device gets no
            // reply.
            Log.error("ANCSMessageManager.handlePerformNotificationAction -> " + ez.getMessage(), ez);
        }
    }

    // when a device subscribes, we send the current inventory to it
    private void sendExistingNotifications() {
        Log.info("ANCSMessageManager.sendExistingNotifications -> BEGIN");
        // Each entry of the whole stored inventory is sent forced silent, so the device does not
        // alert for notifications it is only catching up on.
        List<NotificationInfo> existingNotifications = DependencyInjector.getLazy(NotificationDao.class).getAll();

        for (NotificationInfo notificationInfo : existingNotifications) {
            boolean isRelayed = false;

            Log.info("ANCSMessageManager.sendExistingNotifications -> processing notification from [" +
                notificationInfo.packageName + "] with status " + notificationInfo.status);
            switch (notificationInfo.status) {
                case NEW:
                case NEW_SILENT:
                case UPDATED:
                    // A relayed update is skipped when the list also holds a non-relayed entry
                    // with the same conversationKey (two null keys also match), leaving that entry
                    // to be sent instead.
                    if (notificationInfo.isRelayedUpdate()) {
                        for (NotificationInfo info : existingNotifications) {
                            if (!info.isRelayedUpdate() &&
                                    TextUtils.equals(info.conversationKey, notificationInfo.conversationKey)) {
                                isRelayed = true;
                                break;
                            }
                        }
                        if (isRelayed) {
                            continue;
                        }
                    }
                    sendNotificationAdded(notificationInfo, true);
                    break;
                // Removed entries are replayed as removals so a device still showing them clears
                // them.
                case REMOVED:
                    sendNotificationRemoved(notificationInfo.localId);
                    break;
                // Other statuses are not sent.
                default:
            }
        }

        // After the replay, removed records older than 60 seconds (now minus 60000 ms) are purged;
        // removals from the last minute are kept and will be replayed to the next subscriber.
        DependencyInjector.getLazy(NotificationDao.class).deleteRemovedBefore(System.currentTimeMillis() - 60000L);

        Log.info("ANCSMessageManager.sendExistingNotifications -> END");
    }

    /**
     * forceSilent true, as used by the inventory replay, makes calculateEventFlags return SILENT
     * without checking priority, importance or foreground state; live posts pass false.
     */
    private void sendNotificationAdded(final NotificationInfo notificationInfo, boolean forceSilent) {
        final NotificationSource notificationSource = new NotificationSource(
                EventId.NOTIFICATION_ADDED,
            calculateEventFlags(notificationInfo, forceSilent),
            NotificationConverter.toCategory(notificationInfo.category),
            DependencyInjector.getLazy(NotificationDao.class).getCategoryCount(notificationInfo.category),
            notificationInfo.localId,
            NotificationFeature.fromFlags(notificationInfo.progressMax));
        Log.info("ANCSMessageManager.sendNotificationAddedSource -> " +
            "sending new notification source message for package [" + notificationInfo.packageName +
            "] as " + (notificationSource.eventFlags.contains(NotificationFlag.IMPORTANT) ? "important" : "silent"));
        enqueueSource(notificationSource);
    }

    /**
     * Process the ANCS Get Notification Attributes request.
     */
    void handleNotificationAttributes(byte[] message, String deviceAddress) {
        try {
            // The parsed request carries the notification id and the attributes to fill; each
            // attribute's value is set in place and then serialized into the response.
            GetNotificationAttributesRequest request = new GetNotificationAttributesRequest(message);
            NotificationInfo notificationInfo = DependencyInjector.getLazy(NotificationDao.class).findById(request.notificationId);
            // For an unknown or no longer active id, a removed source is queued instead of an
            // answer.
            if ((notificationInfo == null) || (!notificationInfo.isNewOrUpdated())) {
                sendNotificationRemoved(request.notificationId);
                return;
            }

            for (NotificationAttribute attribute : request.attributes) {
                switch (attribute.attributeId) {
                    case APP_IDENTIFIER:
                        attribute.setValue(notificationInfo.packageName.getBytes());
                        break;
                    case DATE:
                        // A zero lastUpdateTime yields an empty value; otherwise the time is
                        // formatted in the default time zone as four-digit year, month and day, a
                        // literal T, then 24-hour hours, minutes and seconds.
                        if (0 != notificationInfo.lastUpdateTime) {
                            attribute.setValue(new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US)
                                .format(new Date(notificationInfo.lastUpdateTime)).getBytes());
                        } else {
                            attribute.setValue(new byte[0]);
                        }
                        break;
                    case MESSAGE:
                        attribute.setValue(notificationInfo.subText.getBytes());
                        break;
                    case MESSAGE_SIZE:
                        // The value is the character count of subText as decimal text; for
                        // example, a 5-character subText gives the bytes of "5".
                        attribute.setValue(Integer.toString(notificationInfo.subText.length()).getBytes());
                        break;
                    case SUBTITLE:
                        attribute.setValue(notificationInfo.text.getBytes());
                        break;
                    case TITLE:
                        attribute.setValue(notificationInfo.title.getBytes());
                        break;
                    // The action labels come from ticker and bigText, the same fields
                    // calculateEventFlags checks to add POSITIVE_ACTION and NEGATIVE_ACTION.
                    case POSITIVE_ACTION_LABEL:
                        attribute.setValue(notificationInfo.ticker.getBytes());
                        break;
                    case NEGATIVE_ACTION_LABEL:
                        attribute.setValue(notificationInfo.bigText.getBytes());
                        break;
                    // PHONE_NUMBER is answered with groupKey.
                    case PHONE_NUMBER:
                        attribute.setValue(notificationInfo.groupKey.getBytes());
                        break;
                    case ACTIONS: {
                        List<NotificationAction> actions;

                        if (notificationInfo.actions != null && notificationInfo.actions.size() > 0) {
                            // Capacity is capped at the device's maxActions; the loop below
                            // enforces the same cap.
                            actions = new ArrayList<>(Math.min(attribute.maxActions, notificationInfo.actions.size()));
                            // An action that needs input is also skipped when its package is
                            // listed in SmartNotificationsConfig, whatever bit 0 of actionFlags
                            // says.
                            for (GncsNotificationAction gncsAction : notificationInfo.actions) {
                                // actions that need input are skipped unless the device allows inline input
                                if (gncsAction.getRequiresInput()
                                    && (SmartNotificationsConfig.getInstance().hasPackage(notificationInfo.packageName)
                                    || (attribute.actionFlags & 1) == 0)
                                ) {
                                    continue;
                                }
                                actions.add(NotificationConverter.toAction(gncsAction, attribute.maxLength));
                                // Conversion stops at maxActions; for example, maxActions 2 with
                                // three usable actions sends the first two, each converted with
                                // attribute.maxLength.
                                if (actions.size() >= attribute.maxActions) {
                                    break;
                                }
                            }
                        } else {
                            // With no actions, a NotificationActionList is still built, from an
                            // empty list.
                            actions = Collections.emptyList();
                        }

                        attribute.setValue(new NotificationActionList(attribute.maxActions, actions).toBytes());
                        break;
                    }
                } // switch attributeId
            }

            Log.info("ANCSMessageManager.handleNotificationAttributes [" +
                notificationInfo.packageName + "] -> sending attributes data source");
            // execute() runs before toBytes(); the reply goes only to the requesting device and
            // bypasses the queue.
            AncsNotificationAttributesResponse dataSource = new AncsNotificationAttributesResponse(request.notificationId, request.attributes);
            dataSource.execute();
            sendToTransport(dataSource.toBytes(), deviceAddress);
        } catch (Exception ez) {
            Log.error("ANCSMessageManager.handleNotificationAttributes -> " + ez.getMessage(), ez);
        }
    }

    /**
     * Only DISPLAY_NAME is filled, with the label NotificationFilter resolves for the requested
     * package; any other attribute is left as parsed. The reply goes straight to the asking
     * device, not through the queue.
     */
    private void handleAppAttributes(Context context, byte[] message, String deviceAddress) {
        try {
            GetAppAttributesRequest request = new GetAppAttributesRequest(message);
            for (AppAttribute attribute : request.attributes) {
                switch (attribute.attributeId) {
                    case DISPLAY_NAME:
                        attribute.setValue(NotificationFilter.getAppLabel(context, request.appIdentifier).getBytes());
                        break;
                }
            }

            Log.info("ANCSMessageManager.handleAppAttributes [" + request.appIdentifier + "] -> " +
                "sending attributes data source");
            AncsGetAppAttributesResponse dataSource = new AncsGetAppAttributesResponse(request.appIdentifier, request.attributes);
            dataSource.execute();
            sendToTransport(dataSource.toBytes(), deviceAddress);
        } catch (Exception ez) {
            Log.error("ANCSMessageManager.handleAppAttributes -> " + ez.getMessage(), ez);
        }
    }

    /**
     * Uses the same stale-id handling as the notification action path, then passes the parsed
     * action id and text to every onActionInvoked callback.
     */
    void handlePerformAndroidAction(byte[] message) {
        try {
            PerformAndroidActionParser parser = new PerformAndroidActionParser(message);

            NotificationInfo info = DependencyInjector.getLazy(NotificationDao.class).findById(parser.notificationId);
            if ((info == null) || (!info.isNewOrUpdated())) {
                sendNotificationRemoved(parser.notificationId);
                return;
            }

            for (AncsCallback callback : callbacks) {
                try { callback.onActionInvoked(info, parser.actionId, parser.text); }
                catch (Exception ignored) {}
            }
        }
        catch (Exception ez) {
            Log.error("ANCSMessageManager.handlePerformAndroidAction -> " + ez.getMessage(), ez);
        }
    }

    /**
     * Returns a new set holding exactly one of SILENT or IMPORTANT, never null, then adds
     * POSITIVE_ACTION when ticker is non-empty and NEGATIVE_ACTION when bigText is non-empty. With
     * forceSilent false, the first matching rule decides: negative progressValue, the SILENT bit
     * in importance, the PRE_EXISTING bit, or the posting app in the foreground (the dialer and
     * this app are exempt); if none match, the result is IMPORTANT. For example, progressValue 0,
     * no bits set, app in background, ticker "Reply" and empty bigText give IMPORTANT plus
     * POSITIVE_ACTION.
     */
    static EnumSet<NotificationFlag> calculateEventFlags(final NotificationInfo notificationInfo, boolean forceSilent) {
        EnumSet<NotificationFlag> eventFlags = null;

        if ( !forceSilent ) {

            // A negative priority means lower than default, so the notification is treated as silent
            if (notificationInfo.progressValue <  0) {

                Log.info("ANCSMessageManager.calculateEventTypeFlag -> set 'forceSilent' to TRUE for notification with priority lower than DEFAULT");
                Log.info("ANCSMessageManager.calculateEventTypeFlag -> setting notification event as silent because 'forceSilent' flag is true");

                forceSilent = true;
                eventFlags = EnumSet.of(NotificationFlag.SILENT);

            } else if ((notificationInfo.importance & NotificationFlag.SILENT.flag) != 0) {

                Log.info("ANCSMessageManager.calculateEventTypeFlag -> set 'forceSilent' to TRUE for notification with EventFlagSilent flag set");
                Log.info("ANCSMessageManager.calculateEventTypeFlag -> setting notification event as silent because 'forceSilent' flag is true");

                forceSilent = true;
                eventFlags = EnumSet.of(NotificationFlag.SILENT);

            } else if ((notificationInfo.importance & NotificationFlag.PRE_EXISTING.flag) != 0) {

                Log.info("ANCSMessageManager.calculateEventTypeFlag -> set 'forceSilent' to TRUE for notification with EventFlagPreExisting flag set");
                Log.info("ANCSMessageManager.calculateEventTypeFlag -> setting notification event as silent because 'forceSilent' flag is true");

                forceSilent = true;
                eventFlags = EnumSet.of(NotificationFlag.SILENT);

            } else {

                GNCSListenerServiceConfig config = GNCSListenerService.getConfig();
                Context context = (null != config) ? config.getAppContext() : null;

                // Without an app context the foreground check is skipped and the notification
                // stays important.
                if (null != context) {

                    if (!TelephonyUtil.isDialerPackage(context, notificationInfo.packageName) &&
                      !TextUtils.equals(context.getPackageName(), notificationInfo.packageName) &&
                      isAppInForeground(notificationInfo.packageName)) {

                        Log.info("ANCSMessageManager.calculateEventTypeFlag -> set 'forceSilent' to TRUE for notification because app is in foreground");
                        Log.info("ANCSMessageManager.calculateEventTypeFlag -> setting notification event as silent because 'forceSilent' flag is true");

                        forceSilent = true;
                        eventFlags = EnumSet.of(NotificationFlag.SILENT);
                    }
                }
            }
            // Every non-forced path reaches this point; the result becomes IMPORTANT only when no
            // rule above set forceSilent.
            if (!forceSilent) {
                eventFlags = EnumSet.of(NotificationFlag.IMPORTANT);
            }
        } else {

            Log.info("ANCSMessageManager.calculateEventTypeFlag -> setting notification event as silent because 'forceSilent' flag is true");
            eventFlags = EnumSet.of(NotificationFlag.SILENT);
        }

        // Add action flags
        if (!TextUtils.isEmpty(notificationInfo.ticker))
            eventFlags.add(NotificationFlag.POSITIVE_ACTION);
        if (!TextUtils.isEmpty(notificationInfo.bigText))
            eventFlags.add(NotificationFlag.NEGATIVE_ACTION);

        Log.info("ANCSMessageManager.calculateEventTypeFlag -> calculated flags: " + eventFlags);

        return eventFlags;
    }

    /**
     * Returns true only if some process with foreground importance lists the package; a missing
     * context, a null or empty process list, or no match gives false.
     */
    private static boolean isAppInForeground(String packageName) {
        GNCSListenerServiceConfig config = GNCSListenerService.getConfig();
        Context context = (null != config) ? config.getAppContext() : null;
        if (null == context)
            return false;

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

        if ((null != appProcesses) && !appProcesses.isEmpty()) {
            for (ActivityManager.RunningAppProcessInfo runningProcessInfo : appProcesses) {

                if (runningProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                    continue;

                String[] pkgList = runningProcessInfo.pkgList;
                if ((null != pkgList) && (0 != pkgList.length)) {
                    for (String pkg : pkgList) {
                        if (TextUtils.equals(pkg, packageName)) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * A removal source carries only the id, plus the silent flag, category OTHER, count 0 and
     * features from 0.
     */
    private void sendNotificationRemoved(final long notificationId) {
        Log.info("ANCSMessageManager.sendNotificationRemovedSource -> notification no longer exists");
        NotificationSource notificationSource = new NotificationSource(
                EventId.NOTIFICATION_REMOVED,
                EnumSet.of(NotificationFlag.SILENT),
                CategoryId.OTHER,
                0,
                notificationId,
                NotificationFeature.fromFlags(0));
        enqueueSource(notificationSource);
    }

    /**
     * Every outgoing source passes through here and is sent later by QueueThread, not immediately.
     */
    private void enqueueSource(NotificationSource source) {
        Log.info("ANCSMessageManager.sendGncsNotificationSource -> adding notification [" +
                source.notificationUid + "] to sending queue");
        sourceQueue.putSource(source);
    }

    /**
     * Drains sourceQueue on its own thread, sending each source to every subscribed device and
     * then sleeping dequeueRateInMillis so sends are spaced out.
     */
    private class QueueThread extends Thread {
        private final long dequeueRateInMillis;

        QueueThread(long dequeueRateInMills) {
            dequeueRateInMillis = dequeueRateInMills;
        }

        @Override
        public void run() {
            try {
                while (!isInterrupted()) {
                    // Waits up to 60 seconds; a null result just loops back to the interrupt
                    // check.
                    final NotificationSource source = sourceQueue
                        .pollWithTimeout(60L, TimeUnit.SECONDS);

                    if (isInterrupted()) return;
                    if (source == null) continue;
                    ByteDataHandler tp = transport;
                    // A source taken while the transport is null is dropped, not requeued.
                    if (tp == null) continue;

                    for (String deviceAddress : deviceAddresses) {

                        Log.info("ANCSMessageManager.QueueThread -> sending notification [" +
                                source.notificationUid + "] to device [" + deviceAddress + "]");
                        // toBytes is called once per device; queued sources use onPayload, while
                        // direct replies use onResponse.
                        tp.onPayload(source.toBytes(), deviceAddress);
                    }

                    // With the 100 ms rate set in subscribe, at most about ten sources go out per
                    // second.
                    Thread.sleep(dequeueRateInMillis);
                }
            } catch (Exception ex) {
                // An interrupt during sleep throws InterruptedException, which lands here like any
                // other exception; it is logged and the thread ends.
                Log.error("ANCSMessageManager.QueueThread -> " + ex.getMessage(), ex);
            }
        }
    }

}
