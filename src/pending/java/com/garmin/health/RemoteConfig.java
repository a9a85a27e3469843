/*
 * Holds key/value configuration that starts from defaults loaded from an XML resource and is
 * replaced by values fetched in the background. reload compares the last successful fetch time,
 * saved in private SharedPreferences, against the cache lifetime, then either starts a fetch task
 * or notifies observers straight away. The task runs the request off the main thread and parses a
 * 200 body, or a cached body on 304, with the condition parser. It then hands the result to the
 * listener, which swaps in the new map, records the fetch time and notifies observers. The builder
 * installs the response cache and assembles the request before creating the instance.
 */
package com.garmin.health;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Provides access to remote config, fetched in the background and cached for a configurable
 * expiration time. Fetched values are filtered with the conditions given via
 * {@link RemoteConfigBuilder#setConditions(List)}.
 */
public class RemoteConfig extends RemoteConfiguration {
    private static final String TAG3 = "GCRemoteConfig";
    private static final String PREFS_NAME = "remote-config";
    private static final String LAST_UPDATE_KEY = "REMOTE_CONFIG_LAST_UPDATE";
    private static final long DEFAULT_EXPIRATION = 3600; // In seconds.

    /**
     * This lifetime is in seconds, and reload multiplies it by 1000 to compare it with
     * milliseconds.
     */
    private long cacheExpiration = DEFAULT_EXPIRATION;
    private RemoteConfigFetchTask fetchTask;
    private RemoteConfigRequest request;
    private ConditionParser conditionParser;
    /**
     * The current values start as the XML defaults and are replaced as a whole map, not merged,
     * after each successful fetch.
     */
    private Map<String, String> config;
    private RemoteConfigInfo fetchInfo;
    private SharedPreferences preferences;

    private RemoteConfig(Context ctx, int defaultConfig, RemoteConfigRequest request,
                         long cacheExpiration, List<String> conditions) {
        config = ConfigUtils.loadDefaultsFromXml(ctx, defaultConfig);
        this.request = request;
        this.cacheExpiration = cacheExpiration;
        conditionParser = new ConditionParser(conditions);
        preferences = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public Pair<String, String>[] getEntries(boolean prettyPrintJSONValues) {
        Pair<String, String>[] result = null;

        try {
            List<Pair<String, String>> list = new ArrayList<>(config.size());
            for(Map.Entry<String, String> entry : config.entrySet()) {
                // Entries with a null or empty key are dropped from the result.
                if(!TextUtils.isEmpty(entry.getKey())) {
                    String value = entry.getValue();
                    String key = entry.getKey();
                    if (prettyPrintJSONValues) {
                        value = ConfigUtils.prettyPrintJson(value);
                    }
                    list.add(new Pair<>(key, value));
                }
            }

            // Pairs are sorted by key so the output order is stable. A null-valued key cannot
            // reach this comparator because of the filter above.
            Collections.sort(list, new Comparator<Pair<String, String>>() {
                @Override
                public int compare(Pair<String, String> lhs, Pair<String, String> rhs) {
                    return lhs.first.compareTo(rhs.first);
                }
            });

            result = list.toArray(new Pair[0]);
        } catch(Exception e) {
            // Any failure, such as in pretty-printing a value, is logged, and the method then
            // returns null rather than a partial array.
            Log.e(TAG3, "getConfigurationPairs", e);
        }

        return result;
    }

    @Override
    protected void onReload() {
        // Only one fetch runs at a time: a reload while the task is RUNNING is logged and dropped,
        // with no observer notification for that call.
        if (fetchTask != null
                && fetchTask.getStatus() == AsyncTask.Status.RUNNING) {
            Log.d(TAG3, "Fetch task in progress.");
        } else {
            fetchTask = new RemoteConfigFetchTask(request, conditionParser);
            fetchTask.setListener(this.listener);
            // The thread pool executor lets this fetch run alongside other AsyncTasks instead of
            // waiting on the serial default executor.
            fetchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public String describe() {
        try {
            StringBuilder res = new StringBuilder();

            for(Map.Entry<String, String> e : config.entrySet()) {
                res.append(e.getKey());
                res.append(": ");
                res.append(e.getValue());
                // Each entry becomes a "key: value" line ending in CRLF. An error yields an empty
                // string.
                res.append("\r\n");
            }

            return res.toString();
        } catch(Exception e) {
            Log.e(TAG3, "getConfiguration", e);
        }

        return "";
    }

    @Override
    public String getString(String propName) {
        // This returns null for an unknown key.
        return config.get(propName);
    }

    @Override
    public void reload() {
        // A missing timestamp reads as 0, so the first reload after install always counts as
        // expired.
        long lastModified = preferences.getLong(LAST_UPDATE_KEY, 0);
        // Despite its name, this holds the expiry instant in milliseconds. For example,
        // lastModified 1,000,000 with the default 3600 s gives 1,000,000 + 3,600,000 = 4,600,000.
        long isExpired = lastModified + cacheExpiration * 1000;

        if (isExpired < System.currentTimeMillis()) {
            onReload();
        } else {
            Log.d(TAG3, "The cache of remote config is still fresh. Ignored this fetch.");
            // When the cache is still fresh, observers are notified with the current values, and
            // the tracked task reference is cleared.
            onFetchFinished();
        }
    }

    @Override
    public double getDouble(String propName) {
        // Missing or unparsable values go to ConfigUtils with a fallback of 0. getLong below does
        // the same.
        return ConfigUtils.parseDoubleOr(propName, config.get(propName), 0);
    }

    @Override
    public long getLong(String propName) {
        return ConfigUtils.parseLongOr(propName, config.get(propName), 0);
    }

    @Override
    public boolean getFlag(String propName) {
        // This is true only for the text "true" in any letter case. Null or anything else gives
        // false.
        return Boolean.parseBoolean(config.get(propName));
    }

    /**
     * Called by the task once remote configuration was fetched
     */
    interface RemoteConfigListener {
        /**
         * Called with the configuration values fetched form the remote endpoint
         * @param config updated configuration values. Could be null if no configuration could be obtained
         * @param info additional fetch result information
         */
        void onConfigFetched(Map<String, String> config, RemoteConfigInfo info);
    }

    /**
     * Observers are told after both outcomes of a fetch and after a fresh-cache reload. Clearing
     * fetchTask lets the next onReload start a new task.
     */
    private void onFetchFinished() {
        logDescription();
        setChanged();
        notifyObservers();
        fetchTask = null;
    }

    private RemoteConfigListener listener = new RemoteConfigListener() {
        @Override
        public void onConfigFetched(Map<String, String> config, RemoteConfigInfo info) {

            // The fetch info is stored even when the fetch failed, so its response code and
            // timestamp describe the latest attempt.
            fetchInfo = info;

            if (config != null) {
                RemoteConfig.this.config = config;
                // The fetch time saved is the one the task recorded at the start of the request,
                // and this is what the next reload measures expiry from.
                preferences.edit().putLong(LAST_UPDATE_KEY, info.getTimestamp()).apply();
            } else {
                // With a null map, the previous values, whether defaults or an earlier fetch, stay
                // in place, and the saved timestamp is left unchanged so the next reload tries
                // again.
                Log.w(TAG3, "Fetch remote config failed. Fallback to last remote config.");
            }

            onFetchFinished();
        }
    };

    /**
     * Class resposible for the actual fetch and parcing operation
     */
    private static class RemoteConfigFetchTask extends AsyncTask<Void, Void, Void> {
        private RemoteConfigRequest request;
        private ConditionParser parser;
        private Map<String, String> values;
        private RemoteConfigListener listener;
        private RemoteConfigInfo responseInfo = new RemoteConfigInfo();

        public RemoteConfigFetchTask(RemoteConfigRequest request, ConditionParser parser) {
            this.request = request;
            this.parser = parser;
        }

        public void setListener(RemoteConfigListener listener) {
            this.listener = listener;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The timestamp is taken before the request, on the background thread.
            responseInfo.setTimestamp(System.currentTimeMillis());

            request.fetch(new RemoteConfigRequest.RemoteConfigCallback() {
                @Override
                public void onSuccess(AppInfoBundle response) {
                    // The response id is treated as the HTTP status code, both for the switch and
                    // in the info passed to the listener.
                    responseInfo.setResponseCode(response.id);

                    switch(response.id) {
                        case HttpURLConnection.HTTP_OK:
                            values = parser.parse(response.value);
                            break;
                        case HttpURLConnection.HTTP_NOT_MODIFIED:
                            Log.d(TAG3, "Remote config is up-to-date.");
                            // Not modified: read the body from the response cache.
                            AppInfoBundle cachedResponse = ResponseCache.getInstance().read(response.name);
                            // If nothing is cached for this response name, values stays null, and
                            // the listener keeps the old configuration.
                            if (cachedResponse != null) {
                                values = parser.parse(cachedResponse.value);
                            }
                            break;
                        default:
                            // Any other status leaves values null, which the listener treats as a
                            // failed fetch.
                            Log.w(TAG3, "FIXME: Unexpected response: " + response.id + " " + response.value);
                            break;
                    }
                }

                // A failure also leaves values null, so it reaches the listener the same way as a
                // failed fetch.
                @Override
                public void onFailure(Exception exception) {
                }
            });

            return null;
        }

        @Override
        public void onPostExecute(Void v) {
            // AsyncTask runs onPostExecute on the main thread, so the listener updates config and
            // notifies observers there.
            if (listener != null) {
                listener.onConfigFetched(values, responseInfo);
            }
        }
    }

    /**
     * Builds the remote config instance with the provided settings
     */
    public static class RemoteConfigBuilder extends RemoteConfigManager.ConfigEditor {

        private Context context;
        private String host;
        private String project;
        private OAuthCredentials credentials;
        private List<String> conditions;
        private int defaultConfig;
        private long cacheExpiration = DEFAULT_EXPIRATION;

        /**
         * Without setHost, setProject or setCredentials, the request is built with null for that
         * setting.
         */
        RemoteConfigBuilder(Context ctx, int defaultConfig) {
            context = ctx;
            this.defaultConfig = defaultConfig;
        }

        public RemoteConfigBuilder setHost(String host) {
            this.host = host;
            return this;
        }

        public RemoteConfigBuilder setProject(String project) {
            this.project = project;
            return this;
        }

        public RemoteConfigBuilder setCredentials(
                String OAuthConsumerKey, String OAuthConsumerSecret,
                String OAuthUserToken, String OAuthUserSecret) {
            credentials = new OAuthCredentials(OAuthConsumerKey, OAuthConsumerSecret, OAuthUserToken, OAuthUserSecret);
            return this;
        }

        /**
         * The value is in seconds.
         */
        public RemoteConfigBuilder setCacheExpiration(long cacheExpiration) {
            this.cacheExpiration = cacheExpiration;
            return this;
        }

        public RemoteConfigBuilder setConditions(List<String> conditions) {
            this.conditions = conditions;
            return this;
        }

        @Override
        RemoteConfiguration getConfig() {
            // Responses are cached in a "remote-config" folder under the app's cache directory,
            // and the 304 branch of the fetch task reads from this cache.
            File cacheDir = new File(context.getCacheDir(), PREFS_NAME);
            ResponseCache.install2(cacheDir);

            RemoteConfigRequest request = new RemoteConfigRequest(host, project, credentials);

            return new RemoteConfig(
                    context, defaultConfig,
                    request, cacheExpiration,
                    conditions);
        }

        @Override
        RemoteConfigManager.ConfigSource getSource() {
            return RemoteConfigManager.ConfigSource.GarminConnect;
        }
    }
}
