/*
 * Base class for modules driven by a notification listener service. It keeps only a weak reference
 * to that service and declares empty lifecycle and notification hooks for subclasses to override,
 * each marked @CallSuper so an override must also call the base version.
 */
package com.garmin.android.gncs;

import android.content.Context;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public abstract class NotificationModule {
  @NonNull
  private final WeakReference<GNCSListenerService> serviceRef;

  protected NotificationModule(@NonNull final GNCSListenerService service) {
    serviceRef = new WeakReference<>(service);
  }

  @Nullable
  protected GNCSListenerService getService() {
    // Yields null whenever isConnected() reports false or the weakly held service has already been
    // garbage-collected, so every caller must check the result before use.
    return GNCSListenerService.isConnected() ? serviceRef.get() : null;
  }

  @CallSuper
  protected void onStart(@NonNull final Context context) {
  }

  @CallSuper
  protected void onStop(@NonNull final Context context) {
  }

  @CallSuper
  protected void onCreate(@NonNull final Context context) {
  }

  @CallSuper
  protected void onDestroy(@NonNull final Context context) {
  }

  @CallSuper
  protected void onNotificationPosted(@NonNull final Context context, @NonNull final StatusBarNotification sbn,
                                             @NonNull final NotificationListenerService.Ranking ranking) {
  }

  @CallSuper
  protected void onNotificationRemoved(@NonNull final Context context, @NonNull final StatusBarNotification sbn) {
  }
}
