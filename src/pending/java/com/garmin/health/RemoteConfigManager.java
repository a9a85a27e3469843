/*
 * Holds one process-wide configuration store, read through getConfig after an editor has been
 * applied. A ConfigEditor subclass supplies a source and a RemoteConfiguration. Its apply2 passes
 * the editor to initialize on the singleton, which records the source and points a DelegatingStore
 * at that configuration. ConfigFactory hands out the builders and the handler that produce or
 * consume these configurations.
 */
package com.garmin.health;

import android.content.Context;

public class RemoteConfigManager {
    private DelegatingStore remoteConfig;
    private ConfigSource source;

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static RemoteConfigManager instance = new RemoteConfigManager();

    private RemoteConfigManager() { }

    public static ConfigFactory createFactory() {
        return new ConfigFactory();
    }

    public static RemoteConfigManager getInstance() {
        return instance;
    }

    public ConfigSource getSource() {
        return source;
    }

    /**
     * Throws until initialize has run at least once; getSource likewise returns null until then.
     */
    public RemoteConfiguration getConfig() {
        if (remoteConfig == null) {
            throw new IllegalStateException("RemoteConfigManager has not initialized. Call config() for initialization.");
        }
        return remoteConfig;
    }

    void initialize(ConfigEditor editor) {
        source = editor.getSource();
        // The store is created once and only retargeted afterwards, so a reference obtained
        // earlier from getConfig sees each new delegate.
        if (remoteConfig == null) {
            remoteConfig = new DelegatingStore(editor.getConfig());
        } else {
            remoteConfig.setDelegate(editor.getConfig());
        }
        // Reload runs after every initialize, including the first one.
        remoteConfig.reload();
    }

    public enum ConfigSource {
        Firebase,
        GarminConnect,
        Local,
        Custom
    }

    public static abstract class ConfigEditor {
        abstract ConfigSource getSource();
        abstract RemoteConfiguration getConfig();

        public final void apply2() {
            RemoteConfigManager.getInstance().initialize(this);
        }
    }

    public static class ConfigFactory {
        public FirebaseRemoteConfigImpl.Builder createFirebaseBuilder(Context context, int defaultConfig) {
            return new FirebaseRemoteConfigImpl.Builder(context, defaultConfig);
        }

        public RemoteConfig.RemoteConfigBuilder createGarminConnectBuilder(Context context, int defaultConfig) {
            return new RemoteConfig.RemoteConfigBuilder(context, defaultConfig);
        }

        public LocalXmlConfig.LocalConfigFactory createCustomBuilder(Context context, int defaultConfig) {
            return new LocalXmlConfig.LocalConfigFactory(context, defaultConfig);
        }

        public RemoteConfigHandler createRemoteConfigHandler(RemoteConfiguration remoteConfig) {
            return new RemoteConfigHandler(remoteConfig);
        }
    }
}
