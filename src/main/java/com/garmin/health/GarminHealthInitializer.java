/*
 * Checks the license in its constructor and then acts as the factory that builds the ControlCenter
 * from InitArgs.
 */
package com.garmin.health;

import android.content.Context;

import com.garmin.health.internal.InitArgs;
import com.garmin.health.licensing.LicenseManager;

import java.util.function.Supplier;

public class GarminHealthInitializer implements HealthInitializerFactory {

  private GarminHealthInitializer(Context context, final String licenseKey)
      throws GarminHealthInitializationException {
    validateLicense(context, licenseKey);
  }

  private void validateLicense(Context context, final String licenseKey)
      throws GarminHealthInitializationException {
    // verifyLicense returns zero for a valid license. A positive code becomes a
    // GarminHealthInitializationException naming the code and the package; a negative one becomes
    // an AssertionError.
    int ret =
        LicenseManager.getInstance().verifyLicense(licenseKey, context.getPackageName());
    if (ret > 0) {
      throw new GarminHealthInitializationException(
          String.format(
              "Failed to initialize Garmin Health because of invalid license: %s (BundleId: %s)",
              ret, context.getPackageName()));
    } else if (ret < 0) {
      throw new AssertionError("Failed to initialize Garmin Health: " + ret);
    }
  }

  @Override
  public ControlCenter createComponent(
      Context applicationContext,
      Supplier<Context> activityContextSupplier,
      InitArgs initArgs)
      throws GarminHealthInitializationException {
    // Delegates to ControlCenter.createFromInitArgs without checking the license again.
    return ControlCenter.createFromInitArgs(applicationContext, activityContextSupplier, initArgs);
  }
}
