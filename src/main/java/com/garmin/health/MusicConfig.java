/*
 * Keeps a process-wide singleton of package-name sets that steer music handling: enabled, legacy
 * and special packages. init creates the instance on first call and seeds built-in names. When
 * given a remote configuration, init registers an observer that adds or removes enabled packages
 * from a JSON array. getInstance throws until init has run. The sets are copy-on-write, so lookups
 * on other threads see observer updates without locking.
 */
package com.garmin.health;

import android.text.TextUtils;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONObject;

public class MusicConfig {
    private static final String LEGACY_CONTROL_KEY = "music_legacy_control_handling";
    /**
     * Static and unsynchronized; created lazily by init.
     */
    private static MusicConfig instance;
    private final Set<String> enabledPackages = new CopyOnWriteArraySet<>();
    private final Set<String> legacyPackages = new CopyOnWriteArraySet<>();
    private final Set<String> specialPackages = new CopyOnWriteArraySet<>();
    private RemoteConfiguration remoteConfig = null;

    private MusicConfig() {
    }

    public static MusicConfig getInstance() {
        if (instance == null) {
            throw new IllegalStateException("App's onCreate must call GNCSListenerService.init() before obtaining instance");
        } else {
            return instance;
        }
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    boolean isPackageEnabled(String app) {
        return this.enabledPackages.contains(app);
    }

    boolean isSpecialHandlingPackage(String app) {
        return this.specialPackages.contains(app);
    }

    /**
     * A second call reuses the instance and re-adds the seeds harmlessly, but each call with a
     * non-null config registers one more observer.
     */
    public static void init(RemoteConfiguration config) {
        Log.info("MusicConfig.init");
        if (instance == null) {
            instance = new MusicConfig();
        }

        instance.enabledPackages.add("mb32u.music.player.free.download");
        instance.enabledPackages.add("com.kuackmedia.digicel");
        instance.enabledPackages.add("com.linecorp.tw.linemusic");
        instance.enabledPackages.add("jp.linecorp.linemusic.android");
        instance.legacyPackages.add("com.tencent.qqmusic");
        instance.specialPackages.add("com.microsoft.teams");
        if (config != null) {
            instance.remoteConfig = config;
            // Runs on each configuration change and reads the same key as LEGACY_CONTROL_KEY. Only
            // the enabled set changes here, so the legacy and special sets keep their seeds.
            config.addObserver((observable, arg) -> {
                String controlsJson = config.getString("music_legacy_control_handling");
                if (!TextUtils.isEmpty(controlsJson)) {
                    try {
                        // Each element needs packageName and enabled. For example,
                        // [{"packageName":"a.b","enabled":false}] removes a.b, even if it is a
                        // built-in name. A malformed element stops the loop there, and earlier
                        // elements stay applied.
                        JSONArray arr = new JSONArray(controlsJson);

                        for(int i = 0; i < arr.length(); ++i) {
                            JSONObject predicate = arr.getJSONObject(i);
                            String packageName = predicate.getString("packageName");
                            if (predicate.getBoolean("enabled")) {
                                instance.enabledPackages.add(packageName);
                            } else {
                                instance.enabledPackages.remove(packageName);
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }

            });
        }
    }

    boolean isLegacyPackage(String app) {
        return this.legacyPackages.contains(app);
    }
}
