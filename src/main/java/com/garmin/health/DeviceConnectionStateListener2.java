/*
 * Carries device connection events (disconnected, connected, connection failed) and an identifier
 * query across an Android Binder boundary. The abstract stub runs on the receiving side:
 * onTransact decodes each incoming call by its code and forwards it to the implementor's methods.
 * The private proxy runs on the calling side and turns each method call into a Parcel sent through
 * the remote IBinder. Both sides must agree on the descriptor string, the codes 1 to 4 and the
 * argument order in each parcel; a helper encodes the nullable FailureCode and a no-op listener
 * supplies defaults.
 */
package com.garmin.health;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.garmin.health.bluetooth.FailureCode;

public interface DeviceConnectionStateListener2 extends IInterface {
    /**
     * Interface token that every proxy call writes and the stub checks; it must match the literal
     * repeated throughout this file, or enforceInterface rejects the call.
     */
    String DESCRIPTOR = "com.garmin.health.IDeviceConnectionStateListener";

    abstract class DeviceConnectionStateListenerStub extends Binder implements DeviceConnectionStateListener2 {
        /**
         * Wire codes are disconnected 1, connected 2, connection failed 3 and identifier 4; the
         * proxy and onTransact write these numbers directly, so a change has to be made in both
         * places.
         */
        static final int TRANSACTION_getIdentifier = 4;
        static final int TRANSACTION_onConnected = 2;
        static final int TRANSACTION_onConnectionFailed = 3;
        static final int TRANSACTION_onDisconnected = 1;

        public DeviceConnectionStateListenerStub() {
            attachInterface(this, "com.garmin.health.IDeviceConnectionStateListener");
        }

        /**
         * A null binder gives null; if the binder lives in this process and has an object of this
         * type attached under the descriptor, that object is returned and calls skip parceling,
         * otherwise calls go through a proxy that transacts with the binder.
         */
        public static DeviceConnectionStateListener2 asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.garmin.health.IDeviceConnectionStateListener");
            if (localInterface == null || !(localInterface instanceof DeviceConnectionStateListener2)) {
                return new DeviceConnectionStateListenerStub.DeviceConnectionStateListenerProxy(binder);
            }
            return (DeviceConnectionStateListener2) localInterface;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The interface token is checked only for call codes from 1 to 16777215; codes outside
            // that range skip the check.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("com.garmin.health.IDeviceConnectionStateListener");
            }
            // This code is answered with the descriptor string alone, without checking a token or
            // running any listener method.
            if (code != 1598968902) {
                if (code != 1) {
                    if (code != 2) {
                        if (code != 3) {
                            if (code != 4) {
                                return super.onTransact(code, data, reply, flags);
                            }
                            long identifier = getIdentifier();
                            reply.writeNoException();
                            reply.writeLong(identifier);
                        } else {
                            // Reads the arguments in the order the proxy wrote them: the device
                            // binder first, then a presence flag and, when the flag is nonzero,
                            // the FailureCode body.
                            onConnectionFailed(IDevice.Stub.asInterface(data.readStrongBinder()), DeviceParcelHelper.readParcelable(data, FailureCode.CREATOR));
                            reply.writeNoException();
                        }
                    } else {
                        onDeviceConnected(IDevice.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                    }
                } else {
                    onDeviceDisconnected(IDevice.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                }
                // Each handled code reaches this return only after writing a no-exception header,
                // which the proxy's readException consumes.
                return true;
            }
            reply.writeString("com.garmin.health.IDeviceConnectionStateListener");
            return true;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Calling-side implementation: each method obtains a request and a reply Parcel, writes
         * the token and arguments, calls transact with flags 0 so that it waits for the reply, and
         * then rethrows any exception the remote side reported.
         */
        private static class DeviceConnectionStateListenerProxy implements DeviceConnectionStateListener2 {
            private IBinder remote;

            DeviceConnectionStateListenerProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "com.garmin.health.IDeviceConnectionStateListener";
            }

            @Override // com.garmin.health.DeviceConnectionStateListener2
            public void onDeviceDisconnected(IDevice device) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.garmin.health.IDeviceConnectionStateListener");
                    data.writeStrongInterface(device);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    // Parcels come from a pool, so both are handed back in finally, even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.garmin.health.DeviceConnectionStateListener2
            public void onDeviceConnected(IDevice device) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.garmin.health.IDeviceConnectionStateListener");
                    data.writeStrongInterface(device);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.garmin.health.DeviceConnectionStateListener2
            public void onConnectionFailed(IDevice device, FailureCode failureCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.garmin.health.IDeviceConnectionStateListener");
                    data.writeStrongInterface(device);
                    // A null failureCode is sent as a single 0 int, which the stub turns back into
                    // null.
                    DeviceParcelHelper.writeParcelable(data, failureCode, 0);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.garmin.health.DeviceConnectionStateListener2
            public long getIdentifier() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.garmin.health.IDeviceConnectionStateListener");
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    // The long is read only after readException, because the stub writes the
                    // no-exception header before the value.
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Encodes a nullable Parcelable as an int flag followed by its body: a value is written as 1
     * and then writeToParcel, and null as a lone 0.
     */
    public static class DeviceParcelHelper {
        private static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
            // Any nonzero flag, not just 1, counts as present, and the creator then reads the
            // body.
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }

        private static <T extends Parcelable> void writeParcelable(Parcel parcel, T value, int parcelableFlags) {
            if (value != null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, parcelableFlags);
                return;
            }
            parcel.writeInt(0);
        }
    }

    long getIdentifier() throws RemoteException;

    void onConnectionFailed(IDevice device, FailureCode failureCode) throws RemoteException;

    void onDeviceConnected(IDevice device) throws RemoteException;

    void onDeviceDisconnected(IDevice device) throws RemoteException;

    /**
     * Placeholder listener that ignores every event, reports identifier 0 and has no binder, so
     * asBinder returns null.
     */
    public static class NullDeviceConnectionStateListener implements DeviceConnectionStateListener2 {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // com.garmin.health.DeviceConnectionStateListener2
        public long getIdentifier() throws RemoteException {
            return 0L;
        }

        @Override // com.garmin.health.DeviceConnectionStateListener2
        public void onDeviceConnected(IDevice device) throws RemoteException {
        }

        @Override // com.garmin.health.DeviceConnectionStateListener2
        public void onConnectionFailed(IDevice device, FailureCode failureCode) throws RemoteException {
        }

        @Override // com.garmin.health.DeviceConnectionStateListener2
        public void onDeviceDisconnected(IDevice device) throws RemoteException {
        }
    }
}
