/*
 * Inspects other installed packages through PackageManager to find activities by class-name
 * suffix, build launcher or info intents, read activity metadata and test installation. Suffix
 * lookups take the first match in the order PackageManager lists the activities, and a missing
 * package yields null or false rather than an exception.
 */
package com.garmin.health;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.Log;

import java.util.List;

/**
 * Provides utilities based on the Android PackageManager.
 */
public class ComponentLookup {
    public static final String TITLE_KEY = "title";
    public static final String CONTENT_ID_KEY = "contentid";
    public static final String MIME_TYPE_KEY = "mimetype";
    public static final String CONTENT_TYPE_KEY = "contenttype";
    public static final String DOWNLOAD_SIZE_KEY = "downloadsize";

    /**
     * Matches by suffix, so an activity named BulkDownloadActivity also counts; whichever matching
     * activity comes first is returned.
     */
    public static ComponentName findDownloadActivity(Context context, String packageName) {
        return findActivityComponent(context, packageName, "DownloadActivity");
    }

    public static ComponentName findMainActivity(Context context, String packageName) {
        return findActivityComponent(context, packageName, "MainActivity");
    }

    /**
     * Returns a ComponentName pairing the given package with the matched activity's full class
     * name, or null when the package is absent or nothing ends with activityName.
     */
    public static ComponentName findActivityComponent(Context context, String packageName, String activityName) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            if (packageInfo == null || packageInfo.activities == null) {
                return null;
            }
            // Iterates the activities array directly; a package that declares no activities can
            // leave this array null, which is checked above.
            for (ActivityInfo ai : packageInfo.activities) {
                if (ai.name.endsWith(activityName)) {
                    return new ComponentName(packageName, ai.name);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return null;
    }

    /**
     * Same suffix search as findActivityComponent, but returns the ActivityInfo itself; it is
     * fetched without GET_META_DATA, so getActivityMetaData is the route to the metadata bundle.
     */
    public static ActivityInfo findActivityInfo(Context context, String packageName, String activityName) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            if (packageInfo == null || packageInfo.activities == null) {
                return null;
            }
            for (ActivityInfo ai : packageInfo.activities) {
                if (ai.name.endsWith(activityName)) {
                    return ai;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return null;
    }


    /**
     * Lists every launcher activity on the device and returns an intent for the first one in
     * packageName, or null if that package has none or is not installed.
     */
    public static Intent getLaunchIntent(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        Intent i = new Intent(Intent.ACTION_MAIN, null);
        i.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> availableActivities = pm.queryIntentActivities(i, 0);
        for (int actIdx = 0; actIdx < availableActivities.size(); actIdx++) {
            ResolveInfo ri = availableActivities.get(actIdx);
           if (ri.activityInfo.packageName.equals(packageName)) {
               Intent intent = new Intent(Intent.ACTION_MAIN);
               intent.addCategory(Intent.CATEGORY_LAUNCHER);
               // NEW_TASK is required to start an activity from a non-activity Context such as a
               // service.
               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
               intent.setComponent(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name));
               return intent;
            }
        }
        return null;
    }


    /**
     * Unlike the other lookups, a suffix match whose metadata is null does not stop the search;
     * the loop moves on to the next matching activity and returns the first non-null bundle.
     */
    public static Bundle getActivityMetaData(Context context, String packageName, String activityName) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            if (packageInfo.activities == null) {
                return null;
            }
            for (ActivityInfo ai : packageInfo.activities) {
                if (ai.name.endsWith(activityName)) {
                    // The first query only lists activities, so each match is fetched again with
                    // GET_META_DATA to get its metaData bundle.
                    ActivityInfo info = pm.getActivityInfo(new ComponentName(packageInfo.packageName,
                            ai.name), PackageManager.GET_META_DATA);
                    Bundle b = info.metaData;
                    if (b != null) {
                        return b;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is logged at info level and falls through to return null.
            Log.i("PackageUtil", "No package found with name " + packageName, e);
        }
        return null;
    }

    /**
     * Same scan as getLaunchIntent but over activities in CATEGORY_INFO, returning null when the
     * package offers none.
     */
    public static Intent getInfoIntent(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        Intent i = new Intent(Intent.ACTION_MAIN, null);
        i.addCategory(Intent.CATEGORY_INFO);

        List<ResolveInfo> availableActivities = pm.queryIntentActivities(i, 0);
        for (int actIdx = 0; actIdx < availableActivities.size(); actIdx++) {
            ResolveInfo ri = availableActivities.get(actIdx);
            if (ri.activityInfo.packageName.equals(packageName)) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_INFO);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.setComponent(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name));
                return intent;
            }
        }
        return null;
    }

    /**
     * Any successful getPackageInfo call counts as installed; NameNotFoundException means not
     * installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }
    
}
