/*
 * Carries sync lifecycle events for a device (started, stopped, error, progress, completed) and an
 * identifier query across an Android Binder boundary. The abstract stub, on the receiving side,
 * decodes each incoming transaction by its code and calls the matching method. The private proxy,
 * on the calling side, turns each method call into a Parcel transaction on the remote IBinder.
 * Both sides depend on the shared descriptor, on codes 1 to 6 and on the argument order in each
 * parcel; a helper encodes the nullable GHException with a presence flag, and a no-op listener
 * supplies defaults.
 */
package com.garmin.health;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface SyncListener2 extends IInterface {
    /**
     * Interface token that every proxy call writes first; the stub's enforceInterface rejects a
     * parcel whose token differs.
     */
    String DESCRIPTOR = "com.garmin.health.sync.ISyncListener";

    abstract class SyncListenerStub extends Binder implements SyncListener2 {
        /**
         * Wire codes are started 1, stopped 2, error 3, progress 4, completed 5 and identifier 6;
         * the proxy and the stub use these numbers as literals, so both must change together.
         */
        static final int TRANSACTION_getIdentifier = 6;
        static final int TRANSACTION_onCompleted = 5;
        static final int TRANSACTION_onError = 3;
        static final int TRANSACTION_onProgress = 4;
        static final int TRANSACTION_onStarted = 1;
        static final int TRANSACTION_onStopped = 2;

        public SyncListenerStub() {
            attachInterface(this, "com.garmin.health.sync.ISyncListener");
        }

        /**
         * A null binder gives null; an object of this type attached in this process under the
         * descriptor is returned directly, and any other binder is wrapped in a proxy that
         * transacts through it.
         */
        public static SyncListener2 asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.garmin.health.sync.ISyncListener");
            if (localInterface == null || !(localInterface instanceof SyncListener2)) {
                return new SyncListenerStub.SyncListenerProxy(binder);
            }
            return (SyncListener2) localInterface;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only call codes from 1 to 16777215 have their interface token checked.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("com.garmin.health.sync.ISyncListener");
            }
            // This code is answered with the descriptor string, and no listener method runs.
            if (code == 1598968902) {
                reply.writeString("com.garmin.health.sync.ISyncListener");
                return true;
            } else if (code == 6) {
                long identifier = getIdentifier();
                reply.writeNoException();
                reply.writeLong(identifier);
                return true;
            } else {
                switch (code) {
                    case 1:
                        onSyncStarted(IDevice.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 2:
                        onSyncStopped(IDevice.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 3:
                        // The error arguments are the device binder, then a flag int and, when the
                        // flag is nonzero, the GHException body; a zero flag delivers null.
                        onError(IDevice.Stub.asInterface(data.readStrongBinder()), SyncParcelHelper.readParcelable(data, GHException.CREATOR));
                        reply.writeNoException();
                        return true;
                    case 4:
                        // Progress is passed through as a plain int, with no range check here.
                        onProgress(IDevice.Stub.asInterface(data.readStrongBinder()), data.readInt());
                        reply.writeNoException();
                        return true;
                    case 5:
                        // Reads the device binder, the success flag and the file callback binder
                        // in the order the proxy wrote them; any nonzero flag counts as true, so
                        // the proxy's 1 gives true and its 0 gives false.
                        onSyncCompleted(IDevice.Stub.asInterface(data.readStrongBinder()), data.readInt() != 0, FileCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    default:
                        // Codes not listed fall back to the Binder base implementation.
                        return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Calling-side implementation: every method takes two pooled Parcels, writes the
         * descriptor token and the arguments, and transacts with flags 0 so that it blocks for the
         * reply. readException then rethrows any exception the stub sent back.
         */
        private static class SyncListenerProxy implements SyncListener2 {
            private IBinder remote;

            SyncListenerProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "com.garmin.health.sync.ISyncListener";
            }

            @Override // com.garmin.health.SyncListener2
            public void onSyncStarted(IDevice device) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.garmin.health.sync.ISyncListener");
                    data.writeStrongInterface(device);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both Parcels go back to the pool in finally, including when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.garmin.health.SyncListener2
            public void onSyncStopped(IDevice device) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.garmin.health.sync.ISyncListener");
                    data.writeStrongInterface(device);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.garmin.health.SyncListener2
            public void onError(IDevice device, GHException exception) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.garmin.health.sync.ISyncListener");
                    data.writeStrongInterface(device);
                    // A null exception is encoded as a single 0 int with no body.
                    SyncParcelHelper.writeParcelable(data, exception, 0);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.garmin.health.SyncListener2
            public void onProgress(IDevice device, int progress) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.garmin.health.sync.ISyncListener");
                    data.writeStrongInterface(device);
                    // Written after the device binder, matching the order onTransact reads for
                    // code 4.
                    data.writeInt(progress);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.garmin.health.SyncListener2
            public void onSyncCompleted(IDevice device, boolean syncCompletelySuccessful, FileCallback fileCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.garmin.health.sync.ISyncListener");
                    data.writeStrongInterface(device);
                    // The boolean travels as an int, 1 or 0, because the stub reads it back with
                    // readInt.
                    data.writeInt(syncCompletelySuccessful ? 1 : 0);
                    data.writeStrongInterface(fileCallback);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.garmin.health.SyncListener2
            public long getIdentifier() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.garmin.health.sync.ISyncListener");
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                    // The identifier long follows the no-exception header in the reply, so it is
                    // read after readException.
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Nullable Parcelable encoding shared by the proxy and the stub: an int 1 followed by the
     * object's own fields, or a lone int 0 for null.
     */
    public static class SyncParcelHelper {
        private static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
            // A nonzero flag means the creator reads the body from the current position; zero
            // returns null without reading any further.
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

    void onError(IDevice device, GHException exception) throws RemoteException;

    void onProgress(IDevice device, int progress) throws RemoteException;

    void onSyncCompleted(IDevice device, boolean syncCompletelySuccessful, FileCallback fileCallback) throws RemoteException;

    void onSyncStarted(IDevice device) throws RemoteException;

    void onSyncStopped(IDevice device) throws RemoteException;

    /**
     * Listener that discards every event, reports identifier 0 and has no binder behind it.
     */
    public static class NullSyncListener implements SyncListener2 {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // com.garmin.health.SyncListener2
        public long getIdentifier() throws RemoteException {
            return 0L;
        }

        @Override // com.garmin.health.SyncListener2
        public void onError(IDevice device, GHException exception) throws RemoteException {
        }

        @Override // com.garmin.health.SyncListener2
        public void onProgress(IDevice device, int progress) throws RemoteException {
        }

        @Override // com.garmin.health.SyncListener2
        public void onSyncCompleted(IDevice device, boolean syncCompletelySuccessful, FileCallback fileCallback) throws RemoteException {
        }

        @Override // com.garmin.health.SyncListener2
        public void onSyncStarted(IDevice device) throws RemoteException {
        }

        @Override // com.garmin.health.SyncListener2
        public void onSyncStopped(IDevice device) throws RemoteException {
        }
    }
}
