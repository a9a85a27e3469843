/*
 * Process-wide holder of smart-notification settings: boolean flags, a list of package names and a
 * list of restricted notification categories. init must run before getInstance, which throws
 * otherwise. init creates the instance, registers dependency providers, opens the notification and
 * application databases, and binds per-package data mappers, app handlers and activity matchers.
 * When init is given a RemoteConfiguration, an observer re-runs applyRemoteConfig each time that
 * configuration notifies. applyRemoteConfig reads several JSON strings from it and hands them to
 * mappers, handlers, GncsSettings, and this object's own flags and package list.
 */
package com.garmin.health;

import android.content.Context;
import android.text.TextUtils;

import com.garmin.android.gncs.GNCSNotificationManager.ManagerInitializer;
import com.garmin.android.gncs.NotificationInfo.NotificationCategory;
import com.garmin.android.gncs.persistence.GNCSApplicationsDatabase;
import com.garmin.android.gncs.persistence.GNCSNotificationDatabase;
import com.garmin.android.gncs.persistence.dao.DaoRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SmartNotificationsConfig {

    /**
     * Sixty thousand milliseconds, which is one minute.
     */
    public static final long CACHE_TIMEOUT_MS = 60000L;

    /**
     * Keys looked up in the remote configuration; each holds a JSON string that applyRemoteConfig
     * or getRemotelyDisabledPackages passes on or parses.
     */
    private static final String DATA_MAPPERS_KEY = "gncs_data_mappers_4";
    private static final String APP_HANDLERS_KEY = "gncs_app_handlers_4";
    private static final String NOTIFICATION_TYPES_KEY = "gncs_notification_types";
    private static final String REMOTE_DATA_MAPPER_CONFIG_KEY = "gncs_remote_data_mapper_config";
    private static final String CONFIG_OVERRIDES_KEY = "gncs_config_overrides";
    private static final String PACKAGE_OVERRIDES_KEY = "gncs_package_overrides";
    private static final String NO_REPLY_ACTION_PACKAGES_KEY = "gncs_no_reply_action_packages";
    /**
     * Keys inside the JSON object stored under CONFIG_OVERRIDES_KEY, one for each overridable
     * boolean flag below.
     */
    private static final String ADD_DISMISS_APP_ACTION_KEY = "addDismissAppAction";
    private static final String ADD_BLOCK_APP_ACTION_KEY = "addBlockAppAction";
    private static final String PREFER_WEARABLE_ACTIONS_KEY = "preferWearableActions";
    private static final String ONLY_USE_WEARABLE_ACTIONS_KEY = "onlyUseWearableActions";
    private static final String USE_SIMPLE_ACTIONS_KEY = "useSimpleActions";
    private static final String FORCE_SILENT_WHEN_DND_KEY = "forceSilentWhenDoNotDisturb";

    /** Singleton instance */
    public static SmartNotificationsConfig instance = null;

    /**
     * Copy-on-write lists, so an iteration sees a stable snapshot while another thread adds or
     * removes entries. Adds go through addIfAbsent, which keeps each entry unique.
     */
    private final CopyOnWriteArrayList<NotificationCategory> restrictedTypes =
            new CopyOnWriteArrayList<>();

    /**
     * Filled from the no-reply-action remote list or through addPackage, and read through
     * hasPackage and getPackageNames.
     */
    private final CopyOnWriteArrayList<String> packageNames =
            new CopyOnWriteArrayList<>();

    /**
     * These defaults hold until a setter or the remote overrides JSON changes them. applyOverrides
     * keeps the current value for any key the JSON leaves out.
     */
    private boolean addDismissAction = true;
    private boolean addBlockAction = true;
    private boolean preferWearable = true;
    private boolean onlyUseWearable = false;
    private boolean useSimpleActions = false;
    private boolean forceSilentWhenDoNotDisturb = false;
    /**
     * applyOverrides never touches these two flags; only their setters change them.
     */
    private boolean verboseLogging = false;
    private boolean enabled = true;
    /**
     * Stays null when init receives no remote configuration, and then applyRemoteConfig does
     * nothing and getRemotelyDisabledPackages returns an empty list.
     */
    private RemoteConfiguration remoteConfig = null;

    // creating singleton
    private SmartNotificationsConfig(){}

    /**
     * init can run more than once. The instance is created only on the first call, but the
     * provider, database and handler registrations repeat on every call. A non-null remoteConfig
     * replaces the stored one and adds another observer, while a null one keeps whatever was
     * stored before.
     */
    public static void init(Context context, RemoteConfiguration remoteConfig) {
        Log.v("SmartNotificationsConfig.init");

        // The instance is created before the registrations below, so isInitialized already reports
        // true while the rest of init is still running.
        if (instance == null) {
            instance = new SmartNotificationsConfig();
        }

        // If the injector instance already exists, register configures these registries and merges
        // them into it right away; otherwise they wait in its queue until first use.
        DependencyInjector.register(
                new ManagerInitializer(),
                new DaoRegistry(),
                new AncsMessageManager.ServiceRegistrar(),
                new StatusBarNotificationListenerManager.ManagerServiceRegistration(),
                new PhoneCallListener.PhoneCallListenerProvider());

        GNCSNotificationDatabase.init(context);
        GNCSApplicationsDatabase.init(context);

        // Binds each package name to a data mapper class. A package may also appear in the
        // app-handler list below, as com.google.android.gm and com.tencent.mm do.
        AbstractDataMapper.registerDataMapper("com.android.mms", 0, RejectingActionHandler.class);
        AbstractDataMapper.registerDataMapper("com.android.mms.services", 0, RejectingActionHandler.class);
        AbstractDataMapper.registerDataMapper("com.duosecurity.duomobile", 0, StatusUpdateHandler.class);
        AbstractDataMapper.registerDataMapper("com.google.android.calendar", 0, CalendarEventHandler.class);
        AbstractDataMapper.registerDataMapper("com.google.android.gm", 0, DescriptionClearer.class);
        AbstractDataMapper.registerDataMapper("com.google.android.googlequicksearchbox", 0, NotificationChangeTracker.class);
        AbstractDataMapper.registerDataMapper("com.google.android.talk", 0, DescriptionClearer.class);
        AbstractDataMapper.registerDataMapper("com.microsoft.office.lync15", 0, SilentNotificationUpdater.class);
        AbstractDataMapper.registerDataMapper("com.samsung.android.messaging", 0, RejectingActionHandler.class);
        AbstractDataMapper.registerDataMapper("com.skype.raider", 0, SilentNotificationUpdater.class);
        AbstractDataMapper.registerDataMapper("com.tencent.mm", 0, NotificationStateUpdater.class);
        AbstractDataMapper.registerDataMapper("com.yahoo.mobile.client.android.mail", 0, DescriptionClearer.class);
        AbstractDataMapper.registerDataMapper("jp.naver.line.android", 0, CallNotificationAdjuster.class);
        AbstractDataMapper.registerDataMapper("org.mistergroup.shouldianswer", 0, IncomingCallHandler.class);

        // Binds package names to app handler classes, and one handler class can serve several
        // packages, as DoNotSendNotificationHandler does.
        AbstractAppHandler.registerHandler("com.amazon.mp3", 0, DoNotSendNotificationHandler.class);
        AbstractAppHandler.registerHandler("com.android.incallui", 0, MissedCallFilter.class);
        AbstractAppHandler.registerHandler("com.android.phone", 0, SendUnlessOngoingHandler.class);
        AbstractAppHandler.registerHandler("com.crash.air", 0, DoNotSendIfLocalAppHandler.class);
        AbstractAppHandler.registerHandler("com.google.android.gm", 0, DoNotSendIfForegroundServiceAppHandler.class);
        AbstractAppHandler.registerHandler("com.google.android.gms", 0, DoNotSendNotificationHandler.class);
        AbstractAppHandler.registerHandler("com.google.android.music", 0, DoNotSendNotificationHandler.class);
        AbstractAppHandler.registerHandler("com.google.android.talk", 0, DoNotSendIfLocalAppHandler.class);
        AbstractAppHandler.registerHandler("com.mapquest.android.ace", 0, ForegroundOngoingNotificationFilter.class);
        AbstractAppHandler.registerHandler("com.microsoft.office.outlook", 0, SendUnlessDisabledAppHandler.class);
        AbstractAppHandler.registerHandler("com.samsung.android.contacts", 0, ActiveCallNotificationFilter.class);
        AbstractAppHandler.registerHandler("com.samsung.android.incallui", 0, DoNotSendNotificationHandler.class);
        AbstractAppHandler.registerHandler("com.samsung.tmowfc.wfccontroller", 0, DoNotSendNotificationHandler.class);
        AbstractAppHandler.registerHandler("com.sec.android.app.sbrowser", 0, DoNotSendIfForegroundServiceAppHandler.class);
        AbstractAppHandler.registerHandler("com.tencent.mm", 0, SendUnlessDisabledAppHandler.class);
        AbstractAppHandler.registerHandler("io.crash.air", 0, DoNotSendIfLocalAppHandler.class);
        AbstractAppHandler.registerHandler("org.mistergroup.shouldianswer", 0, CallNotificationFilter.class);

        ActivityMatcherBase.register("com.facebook.orca", 0, ActivityInfoMatcher.class); // messenger
        // After the fixed entry, every package that GncsSettings lists under the SCHEDULE category
        // also gets ActivityInfoMatcher.
        for (String pkg : GncsSettings.getInstance().getPackagesOfType(NotificationCategory.SCHEDULE)) {
            ActivityMatcherBase.register(pkg, 0, ActivityInfoMatcher.class);
        }

        if (remoteConfig != null) {
            instance.remoteConfig = remoteConfig;
            // init never calls applyRemoteConfig itself, so remote values take effect only on the
            // first notification. The lambda reads the static instance at the time the
            // notification arrives.
            remoteConfig.addObserver((observable, o) -> instance.applyRemoteConfig());
        }

        GncsSettings.getInstance().initFilter(context);
        GncsSettings.getInstance().reloadPackages(context);
    }

    /**
     * Expects a JSON array of objects, each with enabled and packageName. For example,
     * [{"packageName":"a","enabled":true},{"packageName":"b","enabled":false}] adds a and removes
     * b. If an entry fails to parse partway through, the catch only logs, so the entries before it
     * stay applied.
     */
    private void applyNoReplyActionPackages(String json) {
        // Null or empty input leaves the package list unchanged.
        if (TextUtils.isEmpty(json)) {
            return;
        }

        try {
            JSONArray jsonArray = new JSONArray(json);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                if (obj.getBoolean("enabled")) {
                    addPackage(obj.getString("packageName"));
                } else {
                    removePackage(obj.getString("packageName"));
                }
            }
        } catch (Exception e) {
            Log.e("SmartNotificationsConfig.applyNoReplyActionPackages", e);
        }
    }

    /**
     * Each optBoolean call falls back to the flag's current value, so {"useSimpleActions":true}
     * changes only that one flag. A malformed string throws in the JSONObject constructor, before
     * any assignment, which leaves every flag untouched.
     */
    private void applyOverrides(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }

        try {
            JSONObject obj = new JSONObject(json);
            addDismissAction = obj.optBoolean(ADD_DISMISS_APP_ACTION_KEY, addDismissAction);
            addBlockAction = obj.optBoolean(ADD_BLOCK_APP_ACTION_KEY, addBlockAction);
            preferWearable = obj.optBoolean(PREFER_WEARABLE_ACTIONS_KEY, preferWearable);
            onlyUseWearable = obj.optBoolean(ONLY_USE_WEARABLE_ACTIONS_KEY, onlyUseWearable);
            useSimpleActions = obj.optBoolean(USE_SIMPLE_ACTIONS_KEY, useSimpleActions);
            forceSilentWhenDoNotDisturb = obj.optBoolean(FORCE_SILENT_WHEN_DND_KEY, forceSilentWhenDoNotDisturb);
        } catch (Exception e) {
            Log.e("SmartNotificationsConfig.applyOverrides", e);
        }
    }

    /**
     * Copies the field into a local, so the null check and the return both see the same value.
     */
    public static SmartNotificationsConfig getInstance() {
        SmartNotificationsConfig current = instance;
        if (current == null) {
            throw new IllegalStateException("App's onCreate must call GNCSListenerService.init() before obtaining instance");
        }
        return current;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public boolean hasPackage(String packageName) {
        return packageNames.contains(packageName);
    }

    /**
     * Returns a read-only view, not a copy, so later adds and removes show through it.
     */
    public List<String> getPackageNames() {
        return Collections.unmodifiableList(packageNames);
    }

    public void setUseSimpleActions(boolean value) {
        useSimpleActions = value;
    }

    public List<NotificationCategory> getRestrictedTypes() {
        return Collections.unmodifiableList(restrictedTypes);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVerboseLogging() {
        return verboseLogging;
    }

    public boolean isOnlyUseWearable() {
        return onlyUseWearable;
    }

    public boolean isPreferWearable() {
        return preferWearable;
    }

    public boolean isUseSimpleActions() {
        return useSimpleActions;
    }

    public boolean isAddDismissAction() {
        return addDismissAction;
    }

    public void setPreferWearable(boolean value) {
        preferWearable = value;
    }

    /**
     * Parses the package overrides JSON afresh on each call and returns the packageName of every
     * entry whose enabled is false. For example,
     * [{"packageName":"x","enabled":false},{"packageName":"y","enabled":true}] yields [x]. Any
     * failure, including one entry that lacks a key, is logged and yields an empty list,
     * discarding the entries already collected.
     */
    public List<String> getRemotelyDisabledPackages() {
        try {
            if (remoteConfig == null) {
                return Collections.emptyList();
            }

            String json = remoteConfig.self().getString(PACKAGE_OVERRIDES_KEY);

            if (TextUtils.isEmpty(json)) {
                return Collections.emptyList();
            }

            JSONArray jsonArray = new JSONArray(json);
            List<String> packages = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                if (!obj.getBoolean("enabled")) {
                    packages.add(obj.getString("packageName"));
                }
            }

            return packages;
        } catch (Throwable e) {
            Log.e("SmartNotificationsConfig.getRemotelyDisabledPackages", e);
            return Collections.emptyList();
        }
    }

    public void setVerboseLogging(boolean value) {
        verboseLogging = value;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public void removePackage(String packageName) {
        // Removing a package that is not in the list does nothing.
        packageNames.remove(packageName);
    }

    public void setOnlyUseWearable(boolean value) {
        onlyUseWearable = value;
    }

    public void removeRestrictedType(NotificationCategory type) {
        restrictedTypes.remove(type);
    }

    public boolean isAddBlockAction() {
        return addBlockAction;
    }

    public boolean hasRestrictedType(NotificationCategory type) {
        return restrictedTypes.contains(type);
    }

    public void setForceSilentWhenDoNotDisturb(boolean value) {
        forceSilentWhenDoNotDisturb = value;
    }

    public void setAddDismissAction(boolean value) {
        addDismissAction = value;
    }

    public boolean isForceSilentWhenDoNotDisturb() {
        return forceSilentWhenDoNotDisturb;
    }

    /**
     * Reads each remote key and hands it to its consumer in turn; only the last two steps change
     * this object's own state. The observer registered in init calls this method.
     */
    void applyRemoteConfig() {
        if (remoteConfig == null) {
            return;
        }
        AbstractDataMapper.loadDynamicDataMappers(remoteConfig.self().getString(DATA_MAPPERS_KEY));
        ConfigurableDataMapper.setConfigJson(remoteConfig.self().getString(REMOTE_DATA_MAPPER_CONFIG_KEY));
        AbstractAppHandler.loadDynamicHandlers(remoteConfig.self().getString(APP_HANDLERS_KEY));
        GncsSettings.getInstance().applyNotificationTypes(remoteConfig.self().getString(NOTIFICATION_TYPES_KEY));
        GncsSettings.getInstance().applyPackageOverrides(remoteConfig.self().getString(PACKAGE_OVERRIDES_KEY));
        applyOverrides(remoteConfig.self().getString(CONFIG_OVERRIDES_KEY));
        applyNoReplyActionPackages(remoteConfig.self().getString(NO_REPLY_ACTION_PACKAGES_KEY));
    }

    public void addRestrictedType(NotificationCategory type) {
        // A category that is already present is not added a second time.
        restrictedTypes.addIfAbsent(type);
    }

    public void addPackage(String packageName) {
        // Adding a package that is already present does nothing.
        packageNames.addIfAbsent(packageName);
    }

    public void setAddBlockAction(boolean value) {
        addBlockAction = value;
    }
}
