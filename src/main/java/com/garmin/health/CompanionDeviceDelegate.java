/*
 * Defines a three-call Binder IPC contract for pairing, unpairing and checking companion devices
 * by MAC address. A caller passes an IBinder to Stub.asInterface, which returns the local object
 * directly when the service lives in the same process, or wraps the binder in Proxy2 otherwise.
 * Proxy2 writes the descriptor token and address into a Parcel, sends it under a transaction code,
 * and reads back an int-encoded boolean. Stub.onTransact reads the same layout in the same order,
 * calls the concrete implementation, and writes the result. DefaultImpl answers false to every
 * call.
 */
package com.garmin.health;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Defines commands associated with companion device pairing tasks.
 *
 */
public interface CompanionDeviceDelegate extends IInterface {

    /**
     * Proxy2 writes this token into every request and onTransact enforces it, so both sides must
     * use the same string; it is also the key for attachInterface and queryLocalInterface.
     */
    String DESCRIPTOR = "com.garmin.health.ICompanionDeviceDelegate";

    /**
     * Instructs the service to start the pairing process.
     *
     * @param macAddress The address of the companion device we want to pair to.
     * @return A boolean representing whether the pair was successfully initiated.
     */
    boolean pairDevice(String macAddress) throws RemoteException;

    /**
     * Removes a companion device pairing.
     *
     * @param macAddress The address of the companion device whose association should be removed.
     * @return A boolean representing whether the unpair was successfully initiated.
     */
    boolean unpairDevice(String macAddress) throws RemoteException;

    /**
     * Checks if a companion device is currently paired.
     *
     * @param macAddress The address of the companion device to check
     */
    boolean isDevicePaired(String macAddress) throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements CompanionDeviceDelegate {

        /**
         * Proxy2 and onTransact must agree on these codes, and the numbering does not follow
         * declaration order: with FIRST_CALL_TRANSACTION at 1, pair is 1, is-paired is 2 and
         * unpair is 3.
         */
        static final int TRANSACTION_PAIR = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_UNPAIR = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_IS_PAIRED = IBinder.FIRST_CALL_TRANSACTION + 1;

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it, so
            // in-process callers skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an interface,
         * generating a proxy if needed.
         */
        public static CompanionDeviceDelegate asInterface(IBinder binder) {
            // A null binder gives a null interface rather than a proxy.
            if ((binder == null)) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            // A local hit returns the implementation itself and calls run directly; any other
            // binder is treated as remote and wrapped.
            if ((iin != null) && (iin instanceof CompanionDeviceDelegate)) {
                return (CompanionDeviceDelegate) iin;
            }
            return new Stub.Proxy2(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Only application call codes carry an interface token; system codes such as
            // INTERFACE_TRANSACTION fall outside this range and skip the check.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            {
                switch (code) {
                    case TRANSACTION_PAIR: {
                        String _arg0 = data.readString();
                        boolean _result = pairDevice(_arg0);
                        // The no-exception marker must come before the result, because the proxy
                        // calls readException before readInt.
                        reply.writeNoException();
                        // A boolean crosses the boundary as an int, 1 for true and 0 for false.
                        reply.writeInt(_result ? 1 : 0);
                        return true;
                    }
                    case TRANSACTION_UNPAIR: {
                        String _arg0 = data.readString();
                        boolean _result = unpairDevice(_arg0);
                        reply.writeNoException();
                        reply.writeInt(_result ? 1 : 0);
                        return true;
                    }
                    case TRANSACTION_IS_PAIRED: {
                        String _arg0 = data.readString();
                        boolean _result = isDevicePaired(_arg0);
                        reply.writeNoException();
                        reply.writeInt(_result ? 1 : 0);
                        return true;
                    }
                    // Answers descriptor queries with the interface name, with no token check.
                    case INTERFACE_TRANSACTION: {
                        reply.writeString(DESCRIPTOR);
                        return true;
                    }
                }
            }
            // Codes not handled above go to the Binder default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }


        private static class Proxy2 implements CompanionDeviceDelegate {
            private IBinder remote;

            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public boolean pairDevice(String macAddress) throws RemoteException {
                // Both parcels come from the shared pool and are recycled in the finally block,
                // even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    // Write order (token, then address) must match the read order in onTransact.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(macAddress);
                    remote.transact(TRANSACTION_PAIR, _data, _reply, 0);
                    // Rethrows any exception the remote side recorded in the reply before the
                    // result is read.
                    _reply.readException();
                    // Any non-zero int counts as true, mirroring the 1 or 0 the stub writes.
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean unpairDevice(String macAddress) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(macAddress);
                    remote.transact(TRANSACTION_UNPAIR, _data, _reply, 0);
                    _reply.readException();
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isDevicePaired(String macAddress) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(macAddress);
                    remote.transact(TRANSACTION_IS_PAIRED, _data, _reply, 0);
                    _reply.readException();
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    /**
     * Fallback implementation: every command reports false, and asBinder gives null because no
     * binder backs it.
     */
    class DefaultImpl implements CompanionDeviceDelegate {

        public DefaultImpl() {
        }

        @Override
        public boolean pairDevice(String macAddress) throws RemoteException {
            return false;
        }

        @Override
        public boolean unpairDevice(String macAddress) throws RemoteException {
            return false;
        }

        @Override
        public boolean isDevicePaired(String macAddress) throws RemoteException {
            return false;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
