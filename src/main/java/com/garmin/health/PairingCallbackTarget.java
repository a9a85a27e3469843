/*
 * Binder contract with two calls: authRequested2 returns an int from the implementing side, and
 * authTimeout carries no data. Stub is the receiving end and dispatches transaction codes to the
 * two methods. Proxy is the sending end: it writes the descriptor token, calls transact, then
 * reads back any exception and the result. asInterface chooses between them, so callers in the
 * same process skip marshalling.
 */
package com.garmin.health;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;


/**
 * Binder callback of a pairing started by a client of the health service: the service asks the
 * client's app for the passkey and tells it when the authentication timed out.
 */
public interface PairingCallbackTarget extends IInterface {
    /**
     * Proxy writes this string as the interface token and onTransact checks it with
     * enforceInterface, so both ends must use the same string or the call is rejected.
     */
    String DESCRIPTOR = "com.garmin.health.PairingCallbackTarget";

    int authRequested2() throws RemoteException;

    void authTimeout() throws RemoteException;

    abstract class Stub extends Binder implements PairingCallbackTarget {
        /**
         * Codes start at 1, Binder's FIRST_CALL_TRANSACTION, so both fall in the range onTransact
         * checks the token for.
         */
        static final int TRANSACTION_authRequested2 = 1;
        static final int TRANSACTION_authTimeout = 2;

        public Stub() {
            // attachInterface makes queryLocalInterface on this binder return this object, which
            // is how asInterface avoids a Proxy in-process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when it lives in this process, and a
         * Proxy that marshals every call otherwise.
         */
        public static PairingCallbackTarget asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof PairingCallbackTarget) {
                return (PairingCallbackTarget) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only call codes carry the token; INTERFACE_TRANSACTION lies outside that range and
            // is answered with the descriptor alone.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_authRequested2: {
                    int _result = authRequested2();
                    // writeNoException must precede the result, because Proxy calls readException
                    // before readInt and both sides must keep the same order.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_authTimeout: {
                    authTimeout();
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements PairingCallbackTarget {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int authRequested2() throws RemoteException {
                Parcel data = Parcel.obtain();
                // Both parcels come from the pool and go back in finally, so they are recycled
                // even when transact or readException throws.
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes the call synchronous: transact waits for the reply, as it also
                    // does for authTimeout, which returns nothing.
                    remote.transact(TRANSACTION_authRequested2, data, reply, 0);
                    // Rethrows an exception the remote side wrote into the reply in place of
                    // writeNoException.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void authTimeout() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_authTimeout, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
