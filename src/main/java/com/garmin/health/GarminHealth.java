package com.garmin.health;

import android.content.Context;

import com.garmin.health.internal.InitArgs;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * The entry point to the Garmin Health SDK.
 */
public final class GarminHealth extends AbstractGarminHealth {

  private GarminHealth() {}

  /**
   * Initializes the Garmin Health SDK with the given license.
   *
   * @param context The Android OS Application Context
   * @param base64key The license string
   * @return future completing with true if the SDK was initialized
   * @throws GarminHealthInitializationException if the SDK could not be initialized
   */
  public static ListenableFuture<Boolean> initialize(Context context, String base64key)
      throws GarminHealthInitializationException {
    // The future may also fail with GarminHealthInitializationException rather than complete with
    // false.
    return abstractInitialize(context, base64key, InitArgs.builder().setSdkType(CompanionMode.COMPANION));
  }

  public static String getSDKName() {
    // Lowercase of the COMPANION constant name, using the default locale.
    return CompanionMode.COMPANION.name().toLowerCase();
  }

  public static String getSDKVersion() {
    return InitArgs.getSdkVersion();
  }
}
