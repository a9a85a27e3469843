/*
 * Wraps Android broadcast calls so the app sends intents under a permission named after its own
 * package. It also registers receivers with an explicit exported or not-exported flag.
 */
package com.garmin.health;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;

public class BroadcastHelper {
    public static void sendPermissionBroadcast(String action, Context context) {
        // A null or empty action sends nothing.
        if (!TextUtils.isEmpty(action)) {
            Intent intent = new Intent(action);
            intent.addFlags(0x10000000);
            context.sendBroadcast(intent, getReceivePermission(context));
        }
    }

    public static String getReceivePermission(Context context) {
        // Package a.b yields a.b.permission.RECEIVE_BROADCASTS, and sendPermissionBroadcast
        // delivers only to receivers holding that permission.
        return context.getPackageName() + ".permission.RECEIVE_BROADCASTS";
    }

    public static Intent registerReceiverWithPermission(Context context, BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler, boolean isExported) {
        // isExported chooses between RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED, and the result
        // of registerReceiver is returned unchanged.
        return context.registerReceiver(receiver, filter, broadcastPermission, scheduler, isExported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, boolean isExported) {
        return context.registerReceiver(receiver, filter, isExported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
    }
}
