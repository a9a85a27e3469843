/*
 * Connects an app to the separately running health service through Android binding and turns the
 * binder into a ControlCenter for callers of bindService. bindService starts a bind only when not
 * already connected, then blocks up to five seconds on connectionFuture, which the Android
 * callbacks complete: onServiceConnected succeeds or fails it according to setUpController, and
 * onNullBinding fails it. The connected flag, connectionFuture and disconnectFuture are shared by
 * the callbacks, bindService and unbind; each loss path clears the flag, installs a fresh
 * connectionFuture and completes the current disconnectFuture at most once.
 */
package com.garmin.health;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.garmin.health.internal.InitArgs;
import com.garmin.health.service.AbstractServiceDeviceManager;
import com.garmin.health.service.ServiceDeviceManagerImpl;
import com.google.common.base.Throwables;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/**
 * Binds to the health service and builds the ControlCenter once per instance; connectionFuture is
 * replaced after every loss of the binding so the next bindService call waits for a fresh
 * connection.
 */
public class HealthServiceConnection implements ServiceConnection
{

    /**
     * Broadcast on onBindingDied; PROCESS_DIED_ACTION below is broadcast on onServiceDisconnected
     * instead.
     */
    public static final String BINDING_DIED_ACTION = "com.garmin.health.ACTION_SERVICE_BINDING_DIED";
    public static final String PROCESS_DIED_ACTION = "com.garmin.health.ACTION_SERVICE_PROCESS_DIED";
    private static final GarminLogger LOGGER = GarminLogger.forClass(HealthServiceConnection.class);

    private final Context appContext;
    /**
     * Completed by onServiceConnected (value or exception) or failed by onNullBinding; bindService
     * waits on whichever instance is current when it reaches the wait.
     */
    private SettableFuture<Void> connectionFuture = SettableFuture.create();
    /**
     * Null until the first connection; each onServiceConnected creates a new one and hands it to
     * the managers, and every loss path completes it.
     */
    private SettableFuture<Void> disconnectFuture = null;
    private final AtomicBoolean connected = new AtomicBoolean(false);
    /**
     * The same AtomicReference object is given to the service device manager, so setUpController's
     * set on a rebind changes the stub seen through it without rebuilding the manager.
     */
    private final AtomicReference<GarminHealthServiceStub> serviceReference = new AtomicReference<>();
    private InitArgs initArgs;
    private ControlCenter controller;
    private final Supplier<Context> activityContextSupplier;
    /**
     * Captured on the first connection only and rerun on every later connection by
     * setUpController.
     */
    private Runnable managerRunnable;
    private AbstractServiceDeviceManager serviceDeviceManager;

    private HealthServiceConnection(Context applicationContext, Supplier<Context> activityContextSupplier) {
        this.appContext = applicationContext;
        this.activityContextSupplier = activityContextSupplier;
    }

    public static HealthServiceConnection create(Context applicationContext, Supplier<Context> activityContextSupplier) {
        return new HealthServiceConnection(applicationContext, activityContextSupplier);
    }

    static void logDebug(String log){
        Log.d("ServiceInit", "u90::" + log);
    }

    public boolean isConnected(){
        return connected.get();
    }

    @Override
    public void onBindingDied(ComponentName name) {
        connected.set(false);
        BroadcastHelper.sendPermissionBroadcast(BINDING_DIED_ACTION, appContext);
        LOGGER.error("Binding to the Garmin Health Service Died, Use restart() to rebind to this interface()");
        // Update our connection future, so we know to reconnect.
        connectionFuture = SettableFuture.create();
        // The done check means a connection's disconnect future is completed only by the first
        // loss path that reaches it, whether this callback, onServiceDisconnected or unbind.
        if ((disconnectFuture != null) && !disconnectFuture.isDone()) {
            disconnectFuture.set(null);
        }
    }

    @Override
    public void onNullBinding(ComponentName name) {
        // Unlike the other loss paths, connectionFuture is failed here rather than replaced, so a
        // waiting bindService sees the IllegalStateException wrapped in
        // GarminHealthInitializationException.
        connected.set(false);
        // Failing the future wakes a caller blocked in bindService with this error instead of
        // letting it wait out the timeout.
        if(connectionFuture != null){
            connectionFuture.setException(new IllegalStateException("Null binding"));
        }
        
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        connected.set(true);

        // Converts the raw binder into the stub interface that setUpController reads its
        // sub-services from.
        GarminHealthServiceStub ghService = GarminHealthServiceStub.HealthServiceStub.asInterface(iBinder);
        AbstractGarminHealthService.setInitializedSupplier(ghService);
        // Created before setUpController so the new managers, or the existing service manager on a
        // rebind, receive this connection's future.
        disconnectFuture = SettableFuture.create();

        try{
            setUpController(ghService, disconnectFuture);
            // A done future would silently ignore set, so an already completed future is reported
            // in the log instead of being completed again.
            if( connectionFuture.isDone()){
                LOGGER.error("ServiceConnection has a connection future that is already complete. This property should be updated each time the service becomes disconnected.");
            } else {
                connectionFuture.set(null);
            }
        } catch (Throwable t){
            if( connectionFuture.isDone()){
                LOGGER.error("ServiceConnection has a connection future that is already complete. This property should be updated each time the service becomes disconnected.", t);
            } else {
                connectionFuture.setException(t);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        connected.set(false);
        // Clears the published stub that onServiceConnected set, so nothing keeps using the dead
        // service.
        AbstractGarminHealthService.setInitializedSupplier((GarminHealthServiceStub) null);
        BroadcastHelper.sendPermissionBroadcast(PROCESS_DIED_ACTION, appContext);
        LOGGER.error("The Garmin Health Service process died, please use initialize() to re-init the SDK for further use.");
        // Update our connection future, so we know to reconnect.
        connectionFuture = SettableFuture.create();
        if ((disconnectFuture != null) && !disconnectFuture.isDone()) {
            disconnectFuture.set(null);
        }
    }

    static Intent createIntent(Context context, Class<?> theClass) {
        return new Intent(context, theClass);
    }

    /**
     * Falls back to the platform log under the GarminHealth tag when LOGGER is null.
     */
    static void logError(final String error) {
        if (LOGGER != null) {
            LOGGER.error(error);
        }else{
            android.util.Log.e("GarminHealth", error);
        }
    }

    /**
     * The manager receives the AtomicReference and not the stub itself, which is what lets a
     * rebind swap the stub underneath it.
     */
    static ServiceDeviceManagerImpl createServiceManager(AtomicReference<GarminHealthServiceStub> serviceReference,
                                                       SettableFuture<Void> disconnectFuture,
                                                       InitArgs initArgs) {
        return new ServiceDeviceManagerImpl(
                serviceReference,
                disconnectFuture,
                initArgs
        );
    }

    static ServiceBinder createServiceBinder(Context context,
                                             GarminHealthServiceStub serviceRef,
                                             SettableFuture<Void> disconnectFuture) {
        return new ServiceBinder(
                context,
                serviceRef,
                disconnectFuture
        );
    }

    static DeviceDefinitionProviderImpl createDefinitionWrapper(DeviceDefinitionInterface serviceDefinition) {
        return new DeviceDefinitionProviderImpl(serviceDefinition);
    }

    static RequestManagerImpl createRequestManager(RequestManagerInterface serviceDefinition) {
        return new RequestManagerImpl(serviceDefinition);
    }

    /**
     * Returns the shared ControlCenter, or throws GarminHealthInitializationException when the
     * service is not running, the connection fails, five seconds pass with no connection, or no
     * controller was built.
     */
    public ControlCenter bindService(Context context, InitArgs initArgs)
            throws GarminHealthInitializationException
    {
        this.initArgs = initArgs;

        //noinspection ObjectEquality This is a Boolean instance, this is a reliable check.
        if (AbstractGarminHealthService.isServiceRunning(context) == Boolean.TRUE) {
            if (!connected.get()) {
                Intent serviceIntent = createIntent(context, GarminHealthService.class);
                // Flag 0 omits BIND_AUTO_CREATE, so this bind does not start the service; the
                // isServiceRunning check above is what requires it to be already running.
                context.bindService(serviceIntent, this, 0);
            }

            //Block until the SDK service is connected.
            Futures.getChecked(connectionFuture, GarminHealthInitializationException.class, 5, TimeUnit.SECONDS);

            // A successfully completed future with no controller means setUpController never ran,
            // so this is reported as an initialization failure.
            if(controller == null) {
                throw new GarminHealthInitializationException(
                        new IllegalStateException("Even though SDK Service appears to be bound, Controller was null.")
                        );
            }

            return controller;
        } else {
            GarminHealthInitializationException error = new GarminHealthInitializationException(new IllegalStateException("The Health SDK Service was not running when we attempted to bind to it, this should not be possible."));
            logError(String.format("Binding while SDK Service not alive... error=[%s]", Throwables.getStackTraceAsString(error)));
           throw error;
        }
    }

    /**
     * The controller and its managers are built only on the first connection and are reused after
     * a rebind, where the service manager is handed the new disconnect future; the client
     * registration task still runs on every connection so the new service instance learns about
     * this client.
     */
    public void setUpController(GarminHealthServiceStub serviceRef, SettableFuture<Void> disconnectFuture) throws Throwable
    {
        // Set before anything else so the existing service manager sees the new stub on a rebind.
        serviceReference.set(serviceRef);
        if(controller == null) {
            DeviceDefinitionInterface serviceDefinition = serviceRef.getDeviceService();
            RequestManagerInterface requestManager = serviceRef.getSettingsService();
            // initArgs is whatever the most recent bindService call stored before the bind was
            // requested.
            serviceDeviceManager = createServiceManager(serviceReference, disconnectFuture, initArgs);

            managerRunnable = serviceDeviceManager.getClientRegistrationTask();

            controller = ControlCenter.create(appContext, initArgs,
                    serviceDeviceManager,
                    createServiceBinder(appContext, serviceRef, disconnectFuture),
                    createDefinitionWrapper(serviceDefinition),
                    createRequestManager(requestManager), activityContextSupplier);
        } else {
            // On a rebind the existing manager is kept and only given this connection's disconnect
            // future.
            serviceDeviceManager.addDisconnectFuture(disconnectFuture);
        }

        managerRunnable.run();
    }

    static void logInfo(final String log) {
        if (LOGGER != null) {
            LOGGER.debug(log);
        } else{
            android.util.Log.d("GarminHealth", log);
        }
    }

    /**
     * Yields null for a null future, "Future.isDone()=false" while pending, and the value or the
     * exception's stack trace once done; a successfully completed Void future gives
     * "Future.get()=null".
     */
    private String describeFuture(SettableFuture<?> lastConnectionResponse) {
        String connectionStateMsg = null;

        if (lastConnectionResponse != null) {
            if (lastConnectionResponse.isDone()) {
                try {
                    Object connectionStateInfo = Futures.getChecked(lastConnectionResponse, Exception.class);
                    connectionStateMsg = String.format("Future.get()=%s", connectionStateInfo);
                } catch (Exception ex) {
                    connectionStateMsg = String.format("Future.get()=throws[%s]", Throwables.getStackTraceAsString(ex));
                }
            }else{
                connectionStateMsg = "Future.isDone()=false";
            }
        }

        return connectionStateMsg;
    }

    /**
     * getAndSet lets only the first call per connection unbind; when not connected the method does
     * nothing. The parameter shadows the appContext field, so the passed context is the one
     * Android unbinds.
     */
    public void unbind(Context appContext) throws Throwable {

        if (connected.getAndSet(false)) {
            AbstractGarminHealthService.setInitializedSupplier((GarminHealthServiceStub) null);
            appContext.unbindService(this);

            // Update our connection future, so we know to reconnect.
            connectionFuture = SettableFuture.create();
            // Completes the current connection's disconnect future once, like the other loss
            // paths, so its holders learn the binding is gone.
            if ((disconnectFuture != null) && !disconnectFuture.isDone()) {
                disconnectFuture.set(null);
            }
        }
    }

    public InitArgs getInitArgs() {
        return initArgs;
    }
}
