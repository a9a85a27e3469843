package com.garmin.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility methods for sending local and global broadcasts.
 */

public class GdiBroadcaster {

    private static final String LOG_TAG = "GDI#sc";

    private static final String PACKAGE_PREFIX = "com.garmin.android.deviceinterface.utils.";

    public static final String EXTRA_SOURCE_PACKAGE = PACKAGE_PREFIX + "EXTRA_SOURCE_PACKAGE";

    /**
     * Broadcast an action globally without a Bundle, with the receive permission for receiving.
     *
     * @param action        the action
     * @param loggerName    Logger Name for the logging purpose.
     * @param context       the context
     */
    public static void broadcastLocal(String action, String loggerName, Context context) {
        // Despite its name, this sends a global broadcast guarded by the receive permission, not a
        // local one, and it carries no extras.
        broadcastGlobalWithPermission(action, null, loggerName, context);
    }

    /**
     * Broadcast an action locally without a Bundle.
     *
     * @param action        the action
     * @param loggerName    Logger Name for the logging purpose.
     * @param context       the context
     */
    public static void broadcastLocalWithoutBundle(String action, String loggerName, Context context) {
        broadcastLocalWithBundle(action, null, loggerName, context);
    }

    /**
     * Broadcast an action locally with a Bundle.
     *
     * @param action        the action
     * @param extras        additional data as a name-value pair list associated with the action
     * @param loggerName    Logger Name for logging the message
     * @param context       the context
     */
    public static void broadcastLocalWithBundle(String action, Bundle extras, String loggerName, Context context) {
        // A null context or an empty or null action makes this a silent no-op; nothing is sent or
        // logged.
        if (context != null && !TextUtils.isEmpty(action)) {
            final Intent localIntent = new Intent(action);
            if (extras != null) {
                localIntent.putExtras(extras);
            }

            // An empty or null logger name falls back to the shared tag, so callers may pass null.
            Logger logger = LoggerFactory.getLogger(TextUtils.isEmpty(loggerName) ? LOG_TAG : loggerName);

            logger.debug("Local broadcasting " + localIntent.getAction() + " " + localIntent.getExtras());

            // LocalBroadcastManager delivers only within this process, so no permission is applied
            // here.
            LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent);
        }

    }

    /**
     * Broadcast an action globally with a Bundle, without a receiver permission.
     *
     * @param action        the action
     * @param extras        additional data as a name-value pair list associated with the action
     * @param loggerName    Logger Name for logging the message
     * @param context       the context
     */
    public static void broadcastGlobal(String action, Bundle extras, String loggerName, Context context) {
        // A null context is dropped here because sendGlobal reads the package name from it
        // unconditionally.
        if (context != null) {
            sendGlobal(action, extras, loggerName, context, null);
        }
    }

    /**
     * A null permission lets any app receive the broadcast; a non-null one limits delivery to
     * holders of it.
     */
    private static void sendGlobal(String action, Bundle extras, String loggerName, Context context, String permission) {
        if (!TextUtils.isEmpty(action)) {
            final Intent globalIntent = new Intent(action);
            // FLAG_ACTIVITY_NEW_TASK is added to every global intent whatever its receivers are.
            globalIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (extras != null) {
                //Add "source" (sender) information to the Bundle when no receiver permission is set.

                if(permission == null ) {
                    // This writes into the caller's Bundle, so the source-package extra stays in
                    // it after the call returns.
                    extras.putString(EXTRA_SOURCE_PACKAGE, context.getPackageName());
                }
                globalIntent.putExtras(extras);
            }

            Logger logger = LoggerFactory.getLogger(TextUtils.isEmpty(loggerName) ? LOG_TAG : loggerName);
            logger.debug("Global broadcasting " + globalIntent.getAction() + " " + globalIntent.getExtras());

            // An empty action has already returned above, so this is reached only with a non-empty
            // action.
            context.sendBroadcast(globalIntent, permission);
        }
    }

    /**
     * Broadcast an action globally with a Bundle and the receive permission for receiving.
     *
     * @param action        the action
     * @param extras        additional data as a name-value pair list associated with the action
     * @param loggerName    Logger Name for logging the message
     * @param context       the context
     */
    public static void broadcastGlobalWithPermission(String action, Bundle extras, String loggerName, Context context) {
        if (context != null) {
            // The permission is derived from this app's package name, so receivers must hold the
            // permission declared under that package.
            sendGlobal(action, extras, loggerName, context, getReceivePermission(context));
        }
    }

    /**
     * Returns the name of the third-party permission for a context.
     *
     * @param context the context
     */
    public static String getThirdPartyPermission(Context context)
    {
        // Example: package "a.b" yields "a.b.permission.RECEIVE_THIRD_PARTY_BROADCASTS". Nothing
        // in this class sends with this permission.
        return context.getPackageName() + ".permission.RECEIVE_THIRD_PARTY_BROADCASTS";
    }

    /**
     * Broadcast an action both locally and globally with a Bundle, and the receive permission for receiving.
     *
     * @param action        the action
     * @param extras        additional data as a name-value pair list associated with the action
     * @param loggerName    Logger Name for logging the message
     * @param context       the context
     */
    public static void broadcastLocalAndGlobal(String action, Bundle extras, String loggerName, Context context) {
        // Unlike sendGlobal, this path never adds the source-package extra and does not add
        // FLAG_ACTIVITY_NEW_TASK.
        if (context != null && !TextUtils.isEmpty(action)) {
            final Intent localAndGlobalIntent = new Intent(action);
            if (extras != null) {
                localAndGlobalIntent.putExtras(extras);
            }

            Logger logger = LoggerFactory.getLogger(TextUtils.isEmpty(loggerName) ? LOG_TAG : loggerName);

            logger.debug("Local & global broadcasting " + localAndGlobalIntent.getAction() + " " + localAndGlobalIntent.getExtras());

            // local broadcast
            LocalBroadcastManager.getInstance(context).sendBroadcast(localAndGlobalIntent);

            // global broadcast
            context.sendBroadcast(localAndGlobalIntent, getReceivePermission(context));
        }
    }

    /**
     * Returns the name of the receive permission for a context.
     *
     * @param context the context
     */
    public static String getReceivePermission(Context context) {
        // Example: package "a.b" yields "a.b.permission.RECEIVE_BROADCASTS".
        return context.getPackageName() + ".permission.RECEIVE_BROADCASTS";
    }
}
