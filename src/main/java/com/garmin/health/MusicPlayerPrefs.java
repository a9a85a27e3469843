/*
 * Stores the default music player and the most recently used player package in one private
 * SharedPreferences file. Saving the default records package, activity class and app label
 * together. Reading it back rebuilds a ComponentName only while the package is installed and both
 * stored strings are non-empty, and otherwise wipes all three keys. The last-used player is kept
 * as a package name and resolved to its launch activity when read. Every write uses commit, so it
 * has finished when the method returns.
 */
package com.garmin.health;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.slf4j.Logger;

/**
 * Helpers to read and store music control data.
 */
public class MusicPlayerPrefs {

  private static final Logger LOG = LogManager.getLogger("MC#SharedPrefs");

  /**
   * All keys live in this one file, opened in MODE_PRIVATE through the application context.
   */
  private static final String PREFS_FILE_NAME = "MusicControlSettings";
  private static final String KEY_LAST_MUSIC_PLAYER_PACKAGE = "last_music_player_package";

  private static final String KEY_DEFAULT_MUSIC_PLAYER = "default_music_player";
  private static final String KEY_DEFAULT_MUSIC_PLAYER_ACTIVITY_INFO = "default_music_player_activityInfo";
  private static final String KEY_DEFAULT_MUSIC_PLAYER_APP_NAME = "default_music_player_app_name";


  private MusicPlayerPrefs() { }


  /**
   * Looks up the component's package to load its visible label; if the package is unknown the
   * NameNotFoundException is only logged and nothing is written, so any previous default stays as
   * it was.
   */
  public static void saveDefaultPlayer(@NonNull Context appContext,
                                       @NonNull ComponentName component) {
    try {
      PackageManager pm = getPackageManager(appContext);
      if (pm != null) {
        String packageName = component.getPackageName();
        ApplicationInfo info = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        getPrefs(appContext).edit()
                .putString(KEY_DEFAULT_MUSIC_PLAYER, packageName)
                .putString(KEY_DEFAULT_MUSIC_PLAYER_ACTIVITY_INFO, component.getClassName())
                .putString(KEY_DEFAULT_MUSIC_PLAYER_APP_NAME, info.loadLabel(pm).toString())
                .commit();
      }
    } catch (PackageManager.NameNotFoundException ex) {
      LOG.error("saveDefaultMusicPlayer", ex);
    }
  }

  private static SharedPreferences getPrefs(Context context) {
    return context.getApplicationContext().getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
  }

  /**
   * Returns null when no package was saved, the package is no longer installed, or it has no
   * launch activity; unlike the default player, a stale entry is left in place.
   */
  @Nullable
  static ComponentName getLastMusicPlayerComponent(@NonNull Context appContext) {
    ComponentName result = null;
    SharedPreferences prefs = getPrefs(appContext);
    String lastMusicPlayerPackage = prefs.getString(KEY_LAST_MUSIC_PLAYER_PACKAGE, null);
    if (!TextUtils.isEmpty(lastMusicPlayerPackage)) {
      PackageManager pm = getPackageManager(appContext);
      if (pm != null && isPackageInstalled(pm, lastMusicPlayerPackage)) {
        Intent launchIntent = pm.getLaunchIntentForPackage(lastMusicPlayerPackage);
        if (launchIntent != null) {
          result = launchIntent.getComponent();
        }
      }
    }
    return result;
  }

  @Nullable
  private static PackageManager getPackageManager(@NonNull Context appContext) {
    return appContext.getApplicationContext().getPackageManager();
  }

  /**
   * Each failed check clears all three default-player keys before returning null, so a stale or
   * half-written entry is removed on the first read. Example: if the saved package was
   * uninstalled, this returns null and a later call finds the key empty.
   */
  @Nullable
  static ComponentName getDefaultMusicPlayerComponent(@NonNull Context appContext) {
    ComponentName result = null;
    SharedPreferences prefs = getPrefs(appContext);

    String defaultMusicPlayer = prefs.getString(KEY_DEFAULT_MUSIC_PLAYER, null);
    if (TextUtils.isEmpty(defaultMusicPlayer)) {
      clearDefaultMusicPlayer(appContext);
      return null;
    }

    PackageManager pm = getPackageManager(appContext);
    if (pm == null) {
      clearDefaultMusicPlayer(appContext);
      return null;
    }

    if (!isPackageInstalled(pm, defaultMusicPlayer)) {
      clearDefaultMusicPlayer(appContext);
      return null;
    }

    String activityInfo = prefs.getString(KEY_DEFAULT_MUSIC_PLAYER_ACTIVITY_INFO, null);
    if (TextUtils.isEmpty(activityInfo)) {
      clearDefaultMusicPlayer(appContext);
      return null;
    }

    result = new ComponentName(defaultMusicPlayer, activityInfo);
    return result;
  }


  private static void clearDefaultMusicPlayer(@NonNull Context appContext) {
    getPrefs(appContext).edit()
            .remove(KEY_DEFAULT_MUSIC_PLAYER)
            .remove(KEY_DEFAULT_MUSIC_PLAYER_ACTIVITY_INFO)
            .remove(KEY_DEFAULT_MUSIC_PLAYER_APP_NAME)
            .commit();
  }


  /**
   * Replaces any earlier package name as given; whether it is installed is only checked when it is
   * read.
   */
  static void saveLastMusicPlayerPackage(@NonNull Context appContext,
                                         @NonNull String packageName) {
    getPrefs(appContext)
            .edit()
            .putString(KEY_LAST_MUSIC_PLAYER_PACKAGE, packageName)
            .commit();
  }


  /**
   * Treats NameNotFoundException as not installed; the null check also covers a null result
   * without throwing.
   */
  private static boolean isPackageInstalled(@NonNull PackageManager pm,
                                            @NonNull String packageName) {
    boolean installed = false;
    try {
      ApplicationInfo ai = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
      installed = ai != null;
    } catch (PackageManager.NameNotFoundException e) {
      // package not installed
    }
    return installed;
  }

}
