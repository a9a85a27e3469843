package com.garmin.health;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.garmin.health.internal.InitArgs;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Process-wide entry point that also fans lifecycle events out to the hooks collected at
 * construction.
 */
public class ControlCenter extends ServiceFactory implements AppLifecycleHook {

  private final List<AppLifecycleHook> listeners = new ArrayList<>();

  /**
   * Overwritten by every create call, so the most recent call wins.
   */
  private static ControlCenter INSTANCE;

  public static ControlCenter create(
      Context context,
      final InitArgs initArgs,
      DeviceManager deviceManager,
      DataManager dataManager,
      DefinitionProvider defProvider,
      Marker requestManagerCapabilities,
      Supplier<Context> activityContextSupplier)
      throws GarminHealthInitializationException {
    // Both pairs carry null hooks, so an instance built here forwards lifecycle events to no
    // listeners.
    INSTANCE = new ControlCenter(context, initArgs, new Pair<>(deviceManager, null), new Pair<>(dataManager, null));
    INSTANCE.getDeviceManager().registerCompanionDeviceDelegate(new CompanionDevicePairer(activityContextSupplier));

    return INSTANCE;
  }

  /**
   * Creates the ControlCenter singleton from the init arguments and registers the
   * companion device delegate.
   *
   * @param context the application/service context
   * @param activityContextSupplier a supplier of Android Activity context
   * @param args the InitArgs object that holds creation parameter
   * @return the initialized ControlCenter singleton object
   * @throws GarminHealthInitializationException if the SDK fails to initialize
   */
  public static ControlCenter createFromInitArgs(
          Context context,
          final Supplier<Context> activityContextSupplier,
          InitArgs args)
          throws GarminHealthInitializationException {
    final Pair<HealthDataServiceImpl, AppLifecycleHook> services = createDataManager(context, args);
    final SettableFuture<DefinitionProvider> authFuture = SettableFuture.create();
    // The data service is cast to HealthDataServiceImpl, so createDataManager must return that type or
    // a ClassCastException follows.
    final Pair<DeviceManager, AppLifecycleHook> core = createCore((HealthDataServiceImpl) services.first, context, args, authFuture);

    INSTANCE = new ControlCenter(context, args, core, new Pair<>(new DataManager(services.first), services.second));
    // The init arguments are stored again after construction, on top of those passed to the
    // constructor.
    INSTANCE.setInitArgs(args);
    INSTANCE.getDeviceManager()
            .registerCompanionDeviceDelegate(new CompanionDevicePairer(activityContextSupplier));
    return INSTANCE;
  }

  public static boolean isInitialized() {
    return INSTANCE != null;
  }

  private ControlCenter(Context context,
                        InitArgs initArgs,
                        Pair<DeviceManager, AppLifecycleHook> core,
                        Pair<DataManager, AppLifecycleHook> dataSolution) throws GarminHealthInitializationException {
    super(context, initArgs, core.first, dataSolution.first);
    // Only non-null hooks are kept, so the forwarding loops never invoke a null listener.
    if (null != dataSolution.second) {
      listeners.add(dataSolution.second);
    }
    if (null != core.second) {
      listeners.add(core.second);
    }
  }

  public SettableFuture<DefinitionProvider> getAuthFuture() {
    return null;
  }

  public Marker getRequestManagerCapabilities() {
    return null;
  }

  @Override
  public void onLowMemory(final Context context) {
    // Listeners are told only when isCancelOnOutOfMemory is set; otherwise the call is logged and
    // dropped.
    if (initArgs.isCancelOnOutOfMemory()) {
      for (final AppLifecycleHook listener : listeners) {
        // Each hook runs on the IO executor, so onLowMemory returns before listeners finish and their
        // order is not guaranteed.
        AsyncUtils.getIoExecutor().execute(() -> listener.onLowMemory(context));
      }
    } else {
      Log.d("GarminHealth:ControlCenter", "Ignored lowMemory warning by configuration");
    }

  }

  @Override
  public void onDestroy(final Context context) {
    for (final AppLifecycleHook listener : listeners) {
      // Dispatch is asynchronous; hooks may still run after onDestroy returns.
      AsyncUtils.getIoExecutor().execute(() -> listener.onDestroy(context));
    }

  }

  @Override
  public void onStop(final Context context) {
    for (final AppLifecycleHook listener : listeners) {
      AsyncUtils.getIoExecutor().execute(() -> listener.onStop(context));
    }

  }

  @Override
  public void onStart(final Context context) {
    for (final AppLifecycleHook listener : listeners) {
      AsyncUtils.getIoExecutor().execute(() -> listener.onStart(context));
    }

  }

}
