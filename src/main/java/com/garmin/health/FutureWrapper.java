/*
 * Defines a binder interface for a remote future: callers read its identifier, cancel it, query
 * whether it is cancelled or done, and attach a Consumer2. Stub.asInterface returns a same-process
 * implementation directly or wraps a remote binder in Proxy. Proxy writes each call into a Parcel
 * under a numbered transaction, and Stub.onTransact decodes the same numbers and calls the
 * subclass implementation. NullFutureWrapper is an implementation that does nothing and answers
 * zero or false.
 */
package com.garmin.health;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface FutureWrapper extends IInterface {
    /**
     * Interface token that Proxy writes before every call and onTransact checks, so both sides
     * must use the same string.
     */
    String DESCRIPTOR = "com.garmin.health.IFutureWrapper";

    boolean cancel(boolean mayInterruptIfRunning) throws RemoteException;

    void addConsumer(Consumer2 futureConsumer) throws RemoteException;

    long getIdentifier() throws RemoteException;

    boolean isCancelled() throws RemoteException;

    boolean isDone() throws RemoteException;

    /**
     * Base class for the implementing side: a subclass supplies the five interface methods, and
     * Binder delivers incoming calls to onTransact.
     */
    public static abstract class Stub extends Binder implements FutureWrapper {
        /**
         * These codes equal the literal numbers used in Proxy and in onTransact's switch, so a
         * change must be made in all three places.
         */
        static final int TRANSACTION_addConsumer = 5;
        static final int TRANSACTION_cancel = 2;
        static final int TRANSACTION_getIdentifier = 1;
        static final int TRANSACTION_isCancelled = 3;
        static final int TRANSACTION_isDone = 4;

        /**
         * Client-side implementation that asInterface builds when queryLocalInterface finds no
         * matching local object. Its only state is the remote binder.
         */
        private static class Proxy implements FutureWrapper {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public long getIdentifier() throws RemoteException {
                // Both parcels come from the pool and go back in the finally block, even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token lets enforceInterface on the receiving side reject a parcel meant
                    // for another interface.
                    _data.writeInterfaceToken(FutureWrapper.DESCRIPTOR);
                    this.remote.transact(1, _data, _reply, 0);
                    // Rethrows an exception that the remote side wrote into the reply. Otherwise
                    // it consumes the marker written by writeNoException, which must come before
                    // the result is read.
                    _reply.readException();
                    // Reads must mirror the writes in onTransact case 1: the status marker first,
                    // then the long.
                    return _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) throws RemoteException {
                // The boolean travels as an int, 1 for true and 0 for false, because the parcel
                // has only writeInt here.
                boolean z = true;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(FutureWrapper.DESCRIPTOR);
                    if (!mayInterruptIfRunning) {
                        z = false;
                    }
                    _data.writeInt(z ? 1 : 0);
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero reply counts as true, matching the 1 or 0 that onTransact case 2
                    // writes.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isCancelled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(FutureWrapper.DESCRIPTOR);
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isDone() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(FutureWrapper.DESCRIPTOR);
                    this.remote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addConsumer(Consumer2 consumer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(FutureWrapper.DESCRIPTOR);
                    // Sends the consumer as a strong binder. The Stub turns it back into a
                    // Consumer2 with Consumer2.Stub.asInterface.
                    _data.writeStrongInterface(consumer);
                    // Flags of 0 make this a two-way call that waits for the reply, which lets
                    // readException surface a remote failure.
                    this.remote.transact(5, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return FutureWrapper.DESCRIPTOR;
            }
        }

        /**
         * Registers this object under DESCRIPTOR, so queryLocalInterface in the same process
         * returns it instead of a Proxy.
         */
        public Stub() {
            attachInterface(this, FutureWrapper.DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, and the attached local object when its descriptor
         * matches. Otherwise it returns a new Proxy around the binder.
         */
        public static FutureWrapper asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(FutureWrapper.DESCRIPTOR);
            // The instanceof check prevents casting a local interface of another type.
            if (iin == null || !(iin instanceof FutureWrapper)) {
                return new Proxy(obj);
            }
            return (FutureWrapper) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes in the call range, 1 through 16777215, must carry the token. Framework
            // codes such as INTERFACE_TRANSACTION skip the check, and enforceInterface throws if
            // the token differs.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(FutureWrapper.DESCRIPTOR);
            }
            switch (code) {
                case 1:
                    long _result = getIdentifier();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                case 2:
                    // Decodes the int that Proxy.cancel wrote; any nonzero value means true.
                    boolean _result2 = cancel(data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(_result2 ? 1 : 0);
                    return true;
                case 3:
                    boolean _result3 = isCancelled();
                    reply.writeNoException();
                    reply.writeInt(_result3 ? 1 : 0);
                    return true;
                case 4:
                    boolean _result4 = isDone();
                    reply.writeNoException();
                    reply.writeInt(_result4 ? 1 : 0);
                    return true;
                case 5:
                    // The reply holds only the no-exception marker, so Proxy.addConsumer reads
                    // nothing after readException.
                    addConsumer(Consumer2.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                // Answers the framework's descriptor query with DESCRIPTOR alone, without a
                // no-exception marker.
                case IBinder.INTERFACE_TRANSACTION /*1598968902*/:
                    reply.writeString(FutureWrapper.DESCRIPTOR);
                    return true;
                default:
                    // Any other code goes to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /**
     * Implementation that reports identifier 0, is never done or cancelled, ignores consumers and
     * has no binder, so asBinder on it gives null.
     */
    class NullFutureWrapper implements FutureWrapper {
        @Override // com.garmin.health.FutureWrapper
        public long getIdentifier() throws RemoteException {
            return 0;
        }

        @Override // com.garmin.health.FutureWrapper
        public boolean cancel(boolean mayInterruptIfRunning) throws RemoteException {
            return false;
        }

        @Override // com.garmin.health.FutureWrapper
        public boolean isCancelled() throws RemoteException {
            return false;
        }

        @Override // com.garmin.health.FutureWrapper
        public boolean isDone() throws RemoteException {
            return false;
        }

        @Override // com.garmin.health.FutureWrapper
        public void addConsumer(Consumer2 consumer) throws RemoteException {
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }
}
