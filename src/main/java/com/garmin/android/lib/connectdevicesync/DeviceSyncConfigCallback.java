package com.garmin.android.lib.connectdevicesync;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Configuration callbacks from the service to the client.
 *
 */
public interface DeviceSyncConfigCallback extends IInterface {

    /**
     * Descriptor used to identify this interface.
     */
    public static final String DESCRIPTOR = "com.garmin.android.lib.connectdevicesync.DeviceSyncConfigCallback";

    /**
     * Get the list of currently available configuration names for a specific device.
     * @param unitId Unit id of the device for which to get config names.
     * @throws RemoteException
     * @return List of configuration names.
     */
    public List<String> getConfigNames(long unitId) throws RemoteException;

    /**
     * Get a configuration value for a specific device.
     * @param unitId Unit id of the device for which to get the config value.
     * @return Configuration value.
     * @throws RemoteException
     */
    public long getConfigValue(long unitId) throws RemoteException;

    /**
     * Binder stub that dispatches incoming transactions to the callback methods.
     */
    abstract class DeviceSyncConfigCallbackStub extends Binder implements DeviceSyncConfigCallback {

        /**
         * Identifies method getConfigNames.
         */
        static final int TRANSACTION_getConfigNames = Binder.FIRST_CALL_TRANSACTION;

        /**
         * Identifies method getConfigValue.
         */
        static final int TRANSACTION_getConfigValue = Binder.FIRST_CALL_TRANSACTION + 1;

        /**
         * Generic constructor.
         */
        public DeviceSyncConfigCallbackStub() {
            // Registers this object as the local implementation, so queryLocalInterface in the
            // same process returns it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static DeviceSyncConfigCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // In the same process the stub itself is returned and calls are made directly. In
            // another process, calls go through a proxy that marshals them.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof DeviceSyncConfigCallback))) {
                return ((DeviceSyncConfigCallback) iin);
            }
            return new DeviceSyncConfigCallbackProxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user-defined transaction codes carry the interface token. System codes such as
            // INTERFACE_TRANSACTION are dispatched without the check.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers descriptor queries with DESCRIPTOR so the remote side can identify
                    // this interface.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getConfigNames: {
                    // Arguments must be read in the same order the proxy writes them: token first,
                    // then unitId.
                    long _arg1 = data.readLong();
                    List<String> _result = this.getConfigNames(_arg1);
                    // writeNoException must come before the result, because the proxy calls
                    // readException before reading the payload. A null list is written as a null
                    // marker.
                    reply.writeNoException();
                    reply.writeStringList(_result);
                    return true;
                }
                case TRANSACTION_getConfigValue: {
                    long _arg = data.readLong();
                    long _result = this.getConfigValue(_arg);
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                default: {
                    // Unknown codes are passed to Binder, which handles its own system
                    // transactions and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Proxy for client side invocation of configuration callback methods.
         *
         */
        private static class DeviceSyncConfigCallbackProxy implements DeviceSyncConfigCallback {

            /**
             * Remote binder.
             */
            private android.os.IBinder mRemote;

            /**
             * Creates a proxy a given remote binder.
             * @param remote Remote binder of the object to which calls will be delegated to.
             */
            DeviceSyncConfigCallbackProxy(android.os.IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DeviceSyncConfigCallback.DESCRIPTOR;
            }

            public List<String> getConfigNames(long unitId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<String> _result;
                try {
                    // The token is checked by enforceInterface on the stub side; the same
                    // DESCRIPTOR must be used on both sides.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(unitId);
                    // Flag 0 makes this a blocking two-way call that waits for the reply.
                    this.mRemote.transact(TRANSACTION_getConfigNames, _data, _reply, 0);
                    // Rethrows any exception that the remote side wrote into the reply.
                    _reply.readException();
                    // Returns null if the remote side wrote a null list.
                    _result = _reply.createStringArrayList();
                } finally {
                    // Parcels come from a shared pool and must be recycled even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public long getConfigValue(long unitId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(unitId);
                    this.mRemote.transact(TRANSACTION_getConfigValue, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    /**
     * Default null callback implementation.
     *
     */
    class DeviceSyncConfigCallbackDefaultImpl implements com.garmin.android.lib.connectdevicesync.DeviceSyncConfigCallback {

        /**
         * No binder is returned, so this default cannot be sent across processes.
         */
        public IBinder asBinder() {
            return null;
        }

        public List<String> getConfigNames(long unitId) throws RemoteException {
            // Callers must handle a null list from this default.
            return null;
        }

        public long getConfigValue(long unitId) throws RemoteException {
            // The default value is 0, which cannot be told apart from a real value of 0.
            return 0;
        }

    }

}
