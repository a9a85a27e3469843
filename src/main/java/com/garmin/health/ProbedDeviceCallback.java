/*
 * Declares a binder callback through which one side of an IPC link reports on device probing:
 * whether probing is under way, a failure message, or a discovered device. Stub turns incoming
 * transactions 1, 2 and 3 into calls on isProbing, onProbeFailed and onDeviceProbed. Proxy sends
 * the same codes, with the same argument order, over a remote IBinder, so the two sides have to
 * change together. asInterface decides which side a caller gets, and NoOpCallback answers every
 * call without effect.
 */
package com.garmin.health;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ProbedDeviceCallback extends IInterface {
    /**
     * Interface token that Proxy writes and Stub checks. The same string also appears as literals
     * in Stub and Proxy, so every copy has to change together.
     */
    String DESCRIPTOR = "com.garmin.health.ProbedDeviceCallback";

    void onDeviceProbed(DiscoveredDevice discoveredDevice) throws RemoteException;

    boolean isProbing() throws RemoteException;

    void onProbeFailed(String str) throws RemoteException;

    class ParcelUtils {

        /**
         * Reads the presence flag written by writeNullableParcelable. Any nonzero int means a
         * parcelable follows; zero yields null and consumes no further data.
         */
        private static <T> T readNullableParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }

        /**
         * Writes 1 followed by the object, or only 0 for null, so the reader can restore a null
         * across the binder.
         */
        private static <T extends Parcelable> void writeNullableParcelable(Parcel parcel, T value, int parcelableFlags) {
            if (value != null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, parcelableFlags);
                return;
            }
            parcel.writeInt(0);
        }

    }

    abstract class Stub extends Binder implements ProbedDeviceCallback {
        /**
         * These values match the codes that onTransact and Proxy use as literals.
         */
        static final int TRANSACTION_DEVICE = 3;
        static final int TRANSACTION_PROBING = 1;
        static final int TRANSACTION_FAILED = 2;

        public Stub() {
            // Registers this object under the descriptor, so that queryLocalInterface in
            // asInterface finds it when caller and callback share a process.
            attachInterface(this, "com.garmin.health.ProbedDeviceCallback");
        }

        /**
         * Returns null for a null binder, and the local object itself when the binder lives in
         * this process. Otherwise it returns a Proxy that parcels every call.
         */
        public static ProbedDeviceCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.garmin.health.ProbedDeviceCallback");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ProbedDeviceCallback)) {
                return new Stub.Proxy(iBinder);
            }
            return (ProbedDeviceCallback) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 through 16777215 (IBinder.LAST_CALL_TRANSACTION) are user calls and must
            // carry the interface token; otherwise enforceInterface throws.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("com.garmin.health.ProbedDeviceCallback");
            }
            // 1598968902 is IBinder.INTERFACE_TRANSACTION, which is answered with the descriptor
            // string.
            if (code == 1598968902) {
                reply.writeString("com.garmin.health.ProbedDeviceCallback");
                return true;
            } else if (code == 1) {
                boolean isProbing = isProbing();
                // The no-exception marker is written before the result because Proxy calls
                // readException before readInt.
                reply.writeNoException();
                reply.writeInt(isProbing ? 1 : 0);
                return true;
            } else if (code == 2) {
                onProbeFailed(data.readString());
                reply.writeNoException();
                return true;
            } else if (code != 3) {
                // Codes other than 1 to 3 fall through to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
            } else {
                onDeviceProbed(ParcelUtils.readNullableParcelable(data, DiscoveredDevice.CREATOR));
                reply.writeNoException();
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ProbedDeviceCallback {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "com.garmin.health.ProbedDeviceCallback";
            }

            @Override
            public boolean isProbing() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken("com.garmin.health.ProbedDeviceCallback");
                    // Flag 0 makes the call two-way, so the reply is filled before transact
                    // returns.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onProbeFailed(String error) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.garmin.health.ProbedDeviceCallback");
                    data.writeString(error);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onDeviceProbed(DiscoveredDevice discoveredDevice) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.garmin.health.ProbedDeviceCallback");
                    // A null device travels as a bare 0 flag and arrives as null in
                    // onDeviceProbed.
                    ParcelUtils.writeNullableParcelable(data, discoveredDevice, 0);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * No binder backs this callback, so asBinder returns null and each method does nothing, with
     * isProbing always answering false.
     */
    class NoOpCallback implements ProbedDeviceCallback {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public boolean isProbing() throws RemoteException {
            return false;
        }

        @Override
        public void onProbeFailed(String str) throws RemoteException {
        }

        @Override
        public void onDeviceProbed(DiscoveredDevice discoveredDevice) throws RemoteException {
        }
    }
}
