package com.garmin.health;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Represents a low-level transport layer to write bytes to a device.
 */
public interface DeviceTransport {
    /**
     * Returns the timeout to wait for communication to finish.
     */
    public long getTimeout();

    /**
     * Returns whether the transport is ready to send data to the device.
     */
    public boolean isReady();

    /**
     * Send the specified request message.
     *
     * @param reqId The identifier of the request to send.
     * @param data The data of the request.
     */
    public Object sendRequest(String reqId, Long data, Continuation<? super Unit> continuation);

    /**
     * Send the specified byte buffer to the Device.
     *
     * @param device The remote device which will receive the byte buffer.
     * @param bytes The byte array containing the data.
     */
    public Object sendBytes(DeviceInfo device, byte[] bytes, Continuation<? super Unit> continuation);




    /**
     * Shared fallback implementations for getTimeout and isReady; both ignore the transport
     * argument.
     */
    final class Defaults {
        /**
         * Default timeout.
         */
        public static long getTimeout(DeviceTransport deviceTransport) {
            // 180 with no unit stated; callers decide how to interpret it.
            return 180;
        }

        public static boolean isReady(DeviceTransport deviceTransport) {
            return true;
        }
    }
}
