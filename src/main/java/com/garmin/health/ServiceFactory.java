/*
 * Base for SDK service components holding the device and data managers. Static helpers build the
 * data service and the device core, each paired with the object that receives app lifecycle
 * events. initialize loads a fixed initializer class by reflection, constructs it with the context
 * and license, and lets it create the ControlCenter; reflection failures become AssertionError,
 * while a GarminHealthInitializationException thrown by the initializer's constructor is rethrown
 * as is.
 */
package com.garmin.health;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.garmin.health.internal.InitArgs;
import com.google.common.util.concurrent.SettableFuture;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.function.Supplier;

/**
 * Base for the SDK's service components. The initializer implementation is loaded reflectively.
 */
public abstract class ServiceFactory {
    private static final GarminLogger log = GarminLogger.forClass(ServiceFactory.class);

    /**
     * Set by the protected constructor; initArgs is not taken from the constructor argument and
     * stays null until setInitArgs.
     */
    protected DataManager dataHub;
    protected DeviceManager deviceManager;
    protected DeviceManagerImpl core;
    protected InitArgs initArgs;

    /**
     * Reached only through this(...), so every instance starts GarminConnectInstaller watching the
     * context; initArgs is unused here.
     */
    private ServiceFactory(Context context, InitArgs initArgs) {
        GarminConnectInstaller.startWatching(context);
    }

    public DataManager getDataHub() {
        return dataHub;
    }

    public DeviceManager getDeviceManager() {
        return deviceManager;
    }

    public InitArgs getInitArgs() {
        return initArgs;
    }

    protected static Pair<DeviceManager, AppLifecycleHook> createCore(
        HealthDataServiceImpl dataHub,
        Context context,
        InitArgs initArgs,
        SettableFuture<DefinitionProvider> definitionProvider
    )
        throws GarminHealthInitializationException {
        // Each call builds a fresh dispatcher and core; the core is returned both inside the
        // public DeviceManager and as the lifecycle hook.
        var dispatcher = new SyncRequestDispatcher();
        var core = new DeviceManagerImpl(dataHub, context, initArgs, dispatcher, definitionProvider);
        return Pair.create(new DeviceManager(core, dataHub), core);
    }

    protected ServiceFactory(Context context, InitArgs initArgs, DeviceManager deviceManager, DataManager dataManager) {
        this(context, initArgs);
        this.deviceManager = deviceManager;
        this.dataHub = dataManager;
    }

    protected static Pair<HealthDataServiceImpl, AppLifecycleHook> createDataManager(Context context, InitArgs initArgs)
        throws GarminHealthInitializationException {
        // Databases are created first because the service constructor takes them; the one service
        // is returned as both pair elements.
        HealthDataServiceBase.DatabaseSet databases = HealthDataServiceImpl.createDatabases(context, initArgs);
        var assetService = new HealthDataServiceImpl(context, initArgs, databases);
        return Pair.create(assetService, assetService);
    }

    /**
     * Loads the GarminHealthInitializer reflectively and lets it create the SDK component.
     *
     * @param context Context in which the GarminHealth services are being initialized.
     *
     * @throws AssertionError when the initializer cannot be loaded or created.
     */
    public static ControlCenter initialize(
        Context context,
        Supplier<Context> activityContextSupplier,
        InitArgs initArgs
    )
        throws GarminHealthInitializationException
    {
        log.debug("icc()");
        try {
            // Any reflection failure from this lookup lands in the catch blocks below.
            HealthInitializerFactory initializer = getInitializerFactory(context, initArgs);
            return initializer.createComponent(context, activityContextSupplier, initArgs);
        } catch (ClassNotFoundException e) {
            log.error("Error Initializing the Garmin Health SDK", e);
            throw new AssertionError("Failed to load GarminHealthDelegate implementation");
        } catch (NoSuchMethodException e) {
            log.error("Error Initializing the Garmin Health SDK", e);
            throw new AssertionError("Failed to load GarminHealthDelegate implementation. Constructor not found.");
        } catch (IllegalAccessException e) {
            log.error("Error Initializing the Garmin Health SDK", e);
            throw new AssertionError("Failed to load GarminHealthDelegate implementation. Constructor is inaccessible.");
        } catch (InstantiationException e) {
            log.error("Error Initializing the Garmin Health SDK", e);
            throw new AssertionError("Failed to load GarminHealthDelegate implementation. Class is abstract.");
        } catch (InvocationTargetException e) {
            log.error("Error Initializing the Garmin Health SDK", e);
            Throwable targetException = e.getCause();
            // The constructor's own exception arrives wrapped; an initialization failure is
            // unwrapped so callers get the checked exception, anything else becomes
            // AssertionError.
            if (targetException instanceof GarminHealthInitializationException) {
                throw ((GarminHealthInitializationException) e.getCause());
            }
            throw new AssertionError("Failed to load GarminHealthDelegate implementation. Constructor threw unexpected exception:" + e.getCause().getMessage());
        }
    }

    private static HealthInitializerFactory getInitializerFactory(Context context, InitArgs initArgs) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InstantiationException, InvocationTargetException {
        // Loaded through ServiceFactory's class loader; the class must have a constructor taking
        // Context and String.
        String initializerClassName = "com.garmin.health.GarminHealthInitializer";
        ClassLoader loader = ServiceFactory.class.getClassLoader();

        if (loader == null) {
            throw new AssertionError("ClassLoader could not be found.");
        }

        final Class<?> initializerClass = loader.loadClass(initializerClassName);
        final Constructor<?> constructor = initializerClass.getDeclaredConstructor(
            Context.class, String.class
        );

        // Allows a non-public constructor to be called.
        constructor.setAccessible(true);
        // The base64 license from initArgs is the String argument; the result must implement
        // HealthInitializerFactory or the cast fails.
        return (HealthInitializerFactory) constructor.newInstance(context, initArgs.getBase64License());
    }

    protected void setInitArgs(InitArgs initArgs) {
        this.initArgs = initArgs;
    }

    /**
     * Writes to the platform log under tag ServiceInit with a d0:: prefix.
     */
    protected static void logDebug(String msg) {
        Log.d("ServiceInit", "d0::" + msg);
    }
}
