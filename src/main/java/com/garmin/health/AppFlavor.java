/*
 * Pairs each app flavor with an Android package name, with ALL carrying an empty one, and exposes
 * the constants as a Kotlin EnumEntries list built once from values() at class load.
 */
package com.garmin.health;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppFlavor {
    GCM("com.garmin.android.apps.connectmobile"),
    GOLF("com.garmin.android.apps.golf"),
    DIVE("com.garmin.android.apps.dive"),
    SAMPLE("com.garmin.coresample"),
    ALL("");

    private static final EnumEntries<AppFlavor> entries = EnumEntriesKt.enumEntries(values());
    private final String packageName;

    AppFlavor(String packageName) {
        this.packageName = packageName;
    }

    public final String getPackageName() {
        return packageName;
    }

    public static EnumEntries<AppFlavor> getEntries() {
        return entries;
    }
}
