package com.garmin.health;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

/**
 * Asynchronous calls take a Continuation and return Object, so they can be called as suspending
 * functions.
 */
public interface RemoteSyncApi {
    Object listFiles(DeviceInfo dataSource, boolean countOnly, Continuation<? super Collection<String>> continuation) throws UploadEndpointConfig.UploadConfigException, OperationException, NetworkException;

    String buildUrl(DeviceInfo dataSource, FileKey callback);

    Object requestToken(long id, String value, Continuation<? super ResponseResult> continuation);

    void setTimeout(long milliseconds);

    Object uploadFile(DeviceInfo dataSource, SettingsProvider settings, ByteStream callback, String tokenProvider, List<Pair<String, String>> path, Continuation<? super ResponseResult> continuation);

    boolean isActive();

    boolean isSupported();

    public final class Defaults {
        /**
         * Both defaults return true no matter which api is passed.
         */
        public static boolean canRetry(RemoteSyncApi api) {
            return true;
        }

        public static boolean canCancel(RemoteSyncApi api) {
            return true;
        }
    }


}
