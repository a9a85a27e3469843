/*
 * Immutable settings for the notification listener service: an application context, a remote
 * configuration, a stop callback and two feature switches. The builder gathers these through
 * chainable setters, and build checks that a context was given. The service reads the feature
 * switches and remote config through package-private getters to decide which modules to create and
 * which shared configs to initialize.
 */
package com.garmin.android.gncs;

import android.content.Context;

import com.garmin.health.RemoteConfiguration;
import com.garmin.health.Stoppable;

public final class GNCSListenerServiceConfig {
  private final Context appContext;
  private final RemoteConfiguration remoteConfig;
  private final Stoppable appCallback;
  private final boolean smartNotificationsSupported;
  private final boolean musicControlsSupported;

  public GNCSListenerServiceConfig(Context appContext, RemoteConfiguration remoteConfig, Stoppable appCallback,
      boolean smartNotificationsSupported, boolean musicControlsSupported) {
    this.appContext = appContext;
    this.remoteConfig = remoteConfig;
    this.appCallback = appCallback;
    this.smartNotificationsSupported = smartNotificationsSupported;
    this.musicControlsSupported = musicControlsSupported;
  }

  public Stoppable getAppCallback() {
    return appCallback;
  }

  public Context getAppContext() {
    return appContext;
  }

  /**
   * Package-private so that only classes in this package, such as the listener service, read it.
   */
  RemoteConfiguration getRemoteConfig() {
    return remoteConfig;
  }

  boolean isMusicControlsSupported() {
    return musicControlsSupported;
  }

  boolean isSmartNotificationsSupported() {
    return smartNotificationsSupported;
  }

  @Override
  public String toString() {
    return "GNCSListenerServiceConfig{" +
        "appContext=" + appContext +
        ", remoteConfig=" + remoteConfig +
        ", appCallback=" + appCallback +
        ", smartNotificationsSupported=" + smartNotificationsSupported +
        ", musicControlsSupported=" + musicControlsSupported +
        '}';
  }

  /**
   * Defaults are null references and both features switched off.
   */
  public static class GNCSListenerServiceConfigBuilder {
    private Context appContext = null;
    private RemoteConfiguration remoteConfig = null;
    private Stoppable appCallback = null;
    private boolean smartNotificationsSupported;
    private boolean musicControlsSupported = false;

    public GNCSListenerServiceConfigBuilder setAppContext(Context appContext) {
      // Stores the application context of whatever context is passed, so the config never keeps
      // the caller itself; a null argument throws NullPointerException here.
      this.appContext = appContext.getApplicationContext();
      return this;
    }

    public GNCSListenerServiceConfigBuilder setSmartNotificationsSupported(boolean smartNotificationsSupported) {
      this.smartNotificationsSupported = smartNotificationsSupported;
      return this;
    }

    public GNCSListenerServiceConfigBuilder setRemoteConfig(RemoteConfiguration remoteConfig) {
      this.remoteConfig = remoteConfig;
      return this;
    }

    public GNCSListenerServiceConfigBuilder setAppCallback(Stoppable callback) {
      this.appCallback = callback;
      return this;
    }

    public GNCSListenerServiceConfigBuilder setMusicControlsSupported(boolean musicControlsSupported) {
      this.musicControlsSupported = musicControlsSupported;
      return this;
    }

    /**
     * Only the context is required; the remote config and callback may stay null.
     */
    public GNCSListenerServiceConfig build() {
      if (appContext == null) {
        throw new NullPointerException("Missing appContext");
      }
      return new GNCSListenerServiceConfig(appContext, remoteConfig, appCallback, smartNotificationsSupported,
          musicControlsSupported);
    }
  }
}
