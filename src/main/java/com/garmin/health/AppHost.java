package com.garmin.health;

import android.content.Context;
import android.content.Intent;

/**
 * Host-side hooks through which the SDK reaches the Android context, activities and permissions.
 */
public interface AppHost {
    Context getContext();

    void startActivity2(Intent intent, Integer resultCode);

    void requestPermissions(Integer requestCode, String... permissions);

    boolean hasPermission(String permission);
}
