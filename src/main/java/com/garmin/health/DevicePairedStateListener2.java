/*
 * Defines a listener that can be called across process boundaries through Android's Binder. It
 * covers device added, connected, paired and unpaired events, plus an identifier query. On the
 * calling side, Proxy writes the interface token and the arguments into a Parcel and sends them as
 * a numbered transaction. On the receiving side, a subclass of Stub has onTransact read the same
 * arguments in the same order and call the implementation. The numbers Proxy sends must match the
 * cases in onTransact. asInterface chooses between a local object and a Proxy, and DefaultImpl
 * supplies do-nothing answers.
 */
package com.garmin.health;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DevicePairedStateListener2 extends IInterface {
    /**
     * Token written at the start of every call and checked by the Stub, so both sides must use
     * this same string.
     */
    String DESCRIPTOR = "com.garmin.health.IDevicePairedStateListener";

    boolean onDevicePaired2(IDevice iDevice, AuthCompletion2 completionCallback) throws RemoteException;

    void onDeviceConnected(IDevice iDevice) throws RemoteException;

    void onDeviceAdded(IDevice iDevice) throws RemoteException;

    long getIdentifier() throws RemoteException;

    void onDeviceUnpaired(String macAddress) throws RemoteException;

    abstract class Stub extends Binder implements DevicePairedStateListener2 {
        /**
         * Codes handled in onTransact. Proxy passes the same numbers as literals, so changing a
         * code here means changing the matching literal too; code 4 carries onDevicePaired2.
         */
        static final int TRANSACTION_getIdentifier = 5;
        static final int TRANSACTION_onDeviceAdded = 1;
        static final int TRANSACTION_onDeviceConnected = 2;
        static final int TRANSACTION_onDevicePaired = 4;
        static final int TRANSACTION_onDeviceUnpaired = 3;

        /**
         * Calling side, returned by asInterface for a binder that is not a local
         * DevicePairedStateListener2. Each call uses flags 0, so it waits in transact until the
         * other side replies.
         */
        private static class Proxy implements DevicePairedStateListener2 {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.garmin.health.DevicePairedStateListener2
            public void onDeviceAdded(IDevice iDevice) throws RemoteException {
                // The parcels come from Android's pool and are given back in the finally block,
                // even if transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongInterface(iDevice);
                    this.remote.transact(1, data, reply, 0);
                    // Reads the reply header that the Stub writes with writeNoException, and
                    // rethrows an exception if one was reported in its place; it must run before
                    // any result is read.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.garmin.health.DevicePairedStateListener2
            public void onDeviceConnected(IDevice iDevice) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongInterface(iDevice);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.garmin.health.DevicePairedStateListener2
            public boolean onDevicePaired2(IDevice iDevice, AuthCompletion2 completionCallback) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The argument order here must match the order onTransact reads them: the
                    // device binder first, then the completion callback.
                    data.writeStrongInterface(iDevice);
                    data.writeStrongInterface(completionCallback);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    // The boolean travels as an int, 1 for true and 0 for false, matching what
                    // case 4 in onTransact writes.
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.garmin.health.DevicePairedStateListener2
            public void onDeviceUnpaired(String macAddress) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(macAddress);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.garmin.health.DevicePairedStateListener2
            public long getIdentifier() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                    // The long follows the reply header, just as case 5 in onTransact writes it.
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            // Registers this object under DESCRIPTOR so that asInterface, called in the same
            // process, finds it through queryLocalInterface.
            attachInterface(this, DESCRIPTOR);
        }

        public static DevicePairedStateListener2 asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // A binder from the same process yields the object itself, so calls are made directly.
            // Otherwise, or if the local object is not this type, calls go through a new Proxy; a
            // null binder gives null.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof DevicePairedStateListener2)) {
                return new Proxy(iBinder);
            }
            return (DevicePairedStateListener2) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Every code from 1 to 16777215, including all five used here, must begin with this
            // interface's token; enforceInterface throws when the token does not match.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(DESCRIPTOR);
            }
            // For this code the stub only replies with its descriptor string.
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case 1:
                    onDeviceAdded(IDevice.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 2:
                    onDeviceConnected(IDevice.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 3:
                    onDeviceUnpaired(data.readString());
                    reply.writeNoException();
                    return true;
                case 4:
                    // Reads the two binders in the order the Proxy wrote them and wraps each one
                    // for use by the implementation.
                    boolean onDevicePaired2 = onDevicePaired2(IDevice.Stub.asInterface(data.readStrongBinder()), AuthCompletion2.AuthCompletionStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(onDevicePaired2 ? 1 : 0);
                    return true;
                case 5:
                    long identifier = getIdentifier();
                    reply.writeNoException();
                    reply.writeLong(identifier);
                    return true;
                default:
                    // Codes not listed here fall through to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /**
     * No-op implementation: events are ignored, onDevicePaired2 answers false, getIdentifier
     * answers 0, and asBinder returns null, so there is no binder to pass to another process.
     */
    public static class DefaultImpl implements DevicePairedStateListener2 {
        @Override // com.garmin.health.DevicePairedStateListener2
        public void onDeviceAdded(IDevice iDevice) throws RemoteException {
        }

        @Override // com.garmin.health.DevicePairedStateListener2
        public void onDeviceConnected(IDevice iDevice) throws RemoteException {
        }

        @Override // com.garmin.health.DevicePairedStateListener2
        public boolean onDevicePaired2(IDevice iDevice, AuthCompletion2 completionCallback) throws RemoteException {
            return false;
        }

        @Override // com.garmin.health.DevicePairedStateListener2
        public void onDeviceUnpaired(String macAddress) throws RemoteException {
        }

        @Override // com.garmin.health.DevicePairedStateListener2
        public long getIdentifier() throws RemoteException {
            return 0L;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }
}
