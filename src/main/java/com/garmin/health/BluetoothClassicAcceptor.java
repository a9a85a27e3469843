package com.garmin.health;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.IOException;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class BluetoothClassicAcceptor {
    private static final String SERVICE_NAME = "Garmin SPP";
    private final UUID uuid;
    private final Handler handler;
    private final HandlerThread handlerThread = new HandlerThread("BTC_Acceptor_Thread");
    /**
     * A single lock guards serverSocket, running, delegate and generation.
     */
    private final Object lock = new byte[0];

    /* This must be accessed through synchronized lock. */
    private BluetoothServerSocket serverSocket;
    private boolean running;
    private int generation;
    private Delegate delegate;
    private final String tag;
    private final Logger logger;
    private final Context context;

    public BluetoothClassicAcceptor(Context context, UUID uuid) {
        if(context == null){
            throw new IllegalArgumentException("context is null");
        }


        if(uuid == null){
            throw new IllegalArgumentException("uuid is null");
        }

        this.tag = ObjectTags.buildTag(
                "GDI#",
                "BluetoothClassicAcceptor",
                this);
        this.logger = LoggerFactory.getLogger(tag);

        // Only the application context is kept, because this object outlives any single Activity.
        this.context = context.getApplicationContext();
        this.uuid = uuid;
        // The thread starts here and is never quit in this class, so every instance keeps its own
        // looper thread alive.
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    private void stopAccepting(boolean killallImmediately) {
        logger.debug("Accepting Connections STOP - " + killallImmediately);

        if (killallImmediately) {
            // Drops queued accepts and pending delayed restarts, so a stop wins over a scheduled
            // retry.
            handler.removeCallbacksAndMessages(null);
        }

        final BluetoothServerSocket ss;
        // Fields are cleared under the lock, but the socket is closed outside it so a blocked
        // accept() is woken without holding the lock.
        synchronized (lock) {
            running = false;
            delegate = null;
            ss = serverSocket;
            serverSocket = null;
        }
        IoUtils2.closeAllAndReturnError(ss);
    }

    private boolean isRunning() {
        synchronized (lock) {
            return running;
        }
    }

    /**
     * Starts accepting connections.
     * <p>
     * This method can be called more than once without calling in between a "stop()".
     * In such case the subsequent calls of this method are ignored.
     *
     * @param delegate The delegate which will be signaled for every connected device
     *                 or in case of bluetooth failure.
     */
    public void start(final Delegate delegate) {
        logger.debug("BluetoothClassicAcceptor => start() called ");

        if (delegate==null) {
            throw new IllegalArgumentException("delegate is null");
        }

        synchronized (lock) {
            // Repeated starts are ignored; running is set before posting so a second caller sees
            // it.
            if (running) {
                logger.trace("Ignoring start() while already running.");
                return;
            }
            this.delegate = delegate;
            running = true;
            generation++;
        }

        // Removes any pending delayed restart so only one accept loop is queued.
        handler.removeCallbacksAndMessages(null);
        handler.post(this::acceptConnections);
    }

    /**
     * Stops accepting connections (ignored if the acceptor is not running).
     * <p>
     * After calling this method the acceptor can be started again by calling "start(delegate)".
     */
    public void stop() {
        stopAccepting(true);
    }

    // Running on Handler Thread
    private void acceptConnections() {
        logger.debug("BluetoothClassicAcceptor => Accepting Connections START");

        final BluetoothAdapter bluetoothAdapter = BluetoothUtils.getAdapter(context);
        if (bluetoothAdapter == null) {
            logger.error("Bluetooth not supported on this platform. Aborting search.");

            final BluetoothClassicAcceptor.Delegate delegate = getDelegate();

            if (delegate!=null) {
                delegate.onError(new Exception("Bluetooth not supported on this platform"));
            }

            return;
        }

        final int gen;
        synchronized (lock) {
            gen = generation;
        }

        try {
            logger.debug("BluetoothClassicAcceptor => Opening Server Socket");
            // Socket opening happens on the handler thread because accept() blocks.
            final BluetoothServerSocket serverSocketLocal = bluetoothAdapter.listenUsingRfcommWithServiceRecord(SERVICE_NAME, uuid);

            // Published so stopAccepting can close it from another thread and break the blocking
            // accept().
            synchronized (lock) {
                serverSocket = serverSocketLocal;
            }

            while (isRunning()) {
                logger.debug("BluetoothClassicAcceptor => Calling serverSocket.accept()");
                final BluetoothSocket socket = serverSocketLocal.accept(); // blocking call

                if (socket == null) {
                    logger.debug("Socket is null , continuing ");
                    continue;
                }

                logger.debug("BluetoothClassicAcceptor => BluetoothSocket is obtained  " + socket);

                final BluetoothClassicAcceptor.Delegate delegate = getDelegate();

                if (delegate!=null) {
                    final String macAddress = socket.getRemoteDevice().getAddress();
                    final boolean used = delegate.onDeviceConnected(macAddress, socket);

                    if (!used) {
                        logger.debug("delegate.onDeviceConnected(macAddress, socket) " + "is false closing socket  ---");

                        IoUtils2.closeAllAndReturnError(socket);

                        // Restarts after a random delay between 15 and 20 seconds. The finally
                        // block runs first and clears running, so this start is not ignored.
                        // Example: random 0.4 gives 17000 ms.
                        handler.postDelayed(()->start(delegate), (long) (Math.random() * 5000.0) + 15_000L);
                        return;
                    }
                }
            }
        }
        catch (IOException | SecurityException exception) {
            final Delegate delegate = getDelegate();
            if (delegate!=null) {
                delegate.onError(exception);
            }
        }
        finally {
            logger.debug("Finally stopping ");
            // Runs on every exit: error, refusal or stop. A stop from another thread closes the
            // socket, so accept() throws and the loop ends through here. State is only cleared
            // when no newer start has taken over.
            final boolean current;
            synchronized (lock) {
                current = gen == generation;
            }
            if (current) {
                stopAccepting(false);
            }
        }
    }

    /**
     * @return The callback contract which will receive the notifications if the acceptor detects an incoming connection.
     */
    private BluetoothClassicAcceptor.Delegate getDelegate() {
        synchronized (lock) {
            return delegate;
        }
    }

    public interface Delegate {
        /**
         * Signals that the acceptor has detected an incoming Bluetooth Classic connection from the specified device address.
         *
         * @param macAddress The mac address of the device.
         * @return false if the socket was not taken; it is then closed and accepting restarts later.
         */
        boolean onDeviceConnected(String macAddress, BluetoothSocket socket);

        /**
         * Signals that the acceptor could not be started due to a (unspecified)bluetooth failure.
         *
         * @param exception The exception that could not start this acceptor.
         */
        void onError(Exception exception);
    }
}
