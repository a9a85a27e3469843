package com.garmin.health;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The ConnectionController is an interface with all methods
 * for connecting to devices.
 */
public interface ConnectionController {

    /**
     * Get a connection state object.
     *
     * @return a DeviceRegistry2 object
     */
    DeviceRegistry2 getConnectionState();

    /**
     * Get a device info object.
     *
     * @param address hardware address of remote device
     *
     * @see DeviceInfo
     * @return a DeviceInfo object associated with the address provided.
     */
    DeviceInfo getDeviceInfo(String address);

    /**
     * Register a DeviceEventListener interface to this controller
     * @param listener listener to add
     */
    void registerListener(DeviceEventListener listener);

    /**
     * Unregister a DeviceEventListener interface from this controller
     * @param listener listener to remove
     */
    void unregisterListener(DeviceEventListener listener);

    /**
     * @return a TransferConnection
     */
    TransferConnection getDeviceSettings();

    /**
     * Disconnect from device with provided address
     * @param address to disconnect from
     */
    void disconnect(String address);

    /**
     * Starts a one-time connection.
     * See {@link #startPersistentConnection(String, GarminAuth)} for the persistent version of this method.
     */
    void startOneTimeConnection(String requiredCapabilities, boolean allowNetworkAccess, GarminAuth auth);

    /**
     * Starts a persistent connection.
     */
    void startPersistentConnection(String requiredCapabilities, GarminAuth auth);

    /**
     * Kotlin Method for connecting to device with address.
     * @param address to connect to
     * @param stage stage after which to suspend
     */
    Object connectAtStage(String address, CompletionMode stage, Continuation<? super Unit> $completion) throws SessionException;

    /**
     * Kotlin Method for connecting to device with address, completing after the handshake.
     * @param address to connect to
     */
    Object connectWithHandshake(String address, Continuation<? super Unit> $completion) throws SessionException;

    /**
     * Kotlin Method for connecting to device with address, completing after pairing.
     * @param address to connect to
     */
    Object connectWithPairing(String address, Continuation<? super Unit> $completion) throws SessionException;

    /**
     * Called with device information for a device.
     * @param deviceInfo
     */
    Object onDeviceInfo(DeviceInfo deviceInfo, Continuation<? super Unit> $completion);


    /**
     * Default implementations of the interface methods.
     */
    final class InterfaceDefaults{
        /**
         * Default returns no connection state.
         */
        public static DeviceRegistry2 getConnectionState(ConnectionController $this){
            return null;
        }

        /**
         * Handles Kotlin default arguments: bit 2 of mask means allowNetworkAccess was left out
         * and becomes true, bit 4 means auth was left out and becomes null. A non-null o marks a
         * super call, which is not supported.
         */
        public static void startOneTimeConnection(ConnectionController connectionController, String requiredCapabilities, boolean allowNetworkAccess, GarminAuth auth, int mask, Object o) {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startOneTimeConnection");
            }
            if (((mask & 2) != 0)) {
                allowNetworkAccess = true;
            }

            connectionController.startOneTimeConnection(requiredCapabilities, allowNetworkAccess, (mask & 4) != 0 ? null : auth);

        }

        /**
         * Bit 2 of mask means auth was left out, so null is passed instead.
         */
        public static void startPersistentConnection(ConnectionController connectionController, String requiredCapabilities, GarminAuth auth, int mask, Object o) {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startPersistentConnection");
            }
            connectionController.startPersistentConnection(requiredCapabilities, (mask & 2) != 0 ? null : auth);


        }

        /**
         * Returns the suspension marker unchanged so the coroutine can stay suspended; any other
         * result means the work is finished and becomes Unit.
         */
        public static Object connectWithPairing(ConnectionController connectionController, String address, Continuation<? super Unit> $completion) throws SessionException{
            Object out = connectionController.connectAtStage(address, CompletionMode.PAIR_COMPLETE, $completion);
            if(out == IntrinsicsKt.getCOROUTINE_SUSPENDED()){
                return out;
            }else{
                return Unit.INSTANCE;
            }
        }

        /**
         * Same as connectWithPairing, but finishes once the handshake is done.
         */
        public static Object connectWithHandshake(ConnectionController connectionController, String address, Continuation<? super Unit> $completion) throws SessionException{
            Object out = connectionController.connectAtStage(address, CompletionMode.HANDSHAKE_COMPLETE, $completion);
            if(out == IntrinsicsKt.getCOROUTINE_SUSPENDED()){
                return out;
            }else{
                return Unit.INSTANCE;
            }
        }

        public static TransferConnection getDeviceSettings(ConnectionController connectionController) {
            return CoreTransferHelper.getInstance();
        }

        /**
         * Default does nothing and completes without suspending.
         */
        public static Object onDeviceInfo(ConnectionController ignored, DeviceInfo deviceInfo, Continuation<? super Unit> $completed){
            return Unit.INSTANCE;
        }

    }
}
