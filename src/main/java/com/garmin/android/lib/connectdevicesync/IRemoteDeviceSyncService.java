/*
 * Defines the Binder interface of the remote device-sync service together with its marshalling. A
 * client passes the service's IBinder to Stub.asInterface; across processes it gets a Proxy, which
 * writes the interface token and arguments into a Parcel, sends them under a fixed transaction
 * code, and reads back the exception header and the result. On the service side, Stub.onTransact
 * checks the token, reads the arguments in the same order, calls the concrete implementation and
 * writes the reply. ParcelHelper frames nullable Parcelables with a presence int, and EmptyImpl
 * answers every call with false, null or nothing.
 */
package com.garmin.android.lib.connectdevicesync;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public interface IRemoteDeviceSyncService extends android.os.IInterface {
    /**
     * Interface token written first into every request and checked in onTransact; both ends must
     * use the same string or enforceInterface rejects the call.
     */
    String DESCRIPTOR = "com.garmin.android.lib.connectdevicesync.RemoteDeviceSyncService";

    public static abstract class Stub extends android.os.Binder implements com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService {
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION (1), so startSync is 1 and the others run
         * up to 12, matching the case labels in onTransact. Proxy and onTransact share these
         * constants, so both ends of a call must be built with the same values.
         */
        static final int TRANSACTION_clearAll = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_getAllTransferProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_getDeviceBundle = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_getSyncResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getTransferProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_isDeviceConnected = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_isServiceBusy = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_isSyncEnabled = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_isSyncInProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_isSyncPending = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_startSync = android.os.IBinder.FIRST_CALL_TRANSACTION;

        /**
         * Client-side implementation used when the binder lives in another process; each method is
         * a blocking round trip through mRemote.
         */
        private static class Proxy implements com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService {
            /**
             * Binder of the service; every Proxy call transacts on it, and asBinder returns it.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                this.mRemote = remote;
            }

            public android.os.IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.Stub.DESCRIPTOR;
            }

            /**
             * Arguments are written in the order long, string, long, string, which is the order
             * onTransact reads them; flag 0 makes transact wait for the reply. readException
             * rethrows any exception the service reported before a result is read, and a reply int
             * other than 0 means true. The finally block returns both parcels to the pool even
             * when transact or readException throws.
             */
            public boolean startSync(long remoteDeviceUnitId, String macAddress, long downloadBitMask, String progressVisibilityEnumName) throws android.os.RemoteException {
                boolean _result;
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // The token goes first because enforceInterface on the service side reads it
                    // before any argument.
                    _data.writeInterfaceToken(com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.Stub.DESCRIPTOR);
                    _data.writeLong(remoteDeviceUnitId);
                    _data.writeString(macAddress);
                    _data.writeLong(downloadBitMask);
                    _data.writeString(progressVisibilityEnumName);
                    this.mRemote.transact(com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.Stub.TRANSACTION_startSync, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same pattern with one string argument; the boolean travels as an int.
             */
            public boolean isDeviceConnected(String macAddress) throws android.os.RemoteException {
                boolean _result;
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.Stub.DESCRIPTOR);
                    _data.writeString(macAddress);
                    this.mRemote.transact(com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.Stub.TRANSACTION_isDeviceConnected, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The reply holds a presence int and then, if that int is non-zero, the progress
             * object, so a null from the service arrives here as null.
             */
            public DeviceSyncTransferProgress getTransferProgress(String macAddress) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.Stub.DESCRIPTOR);
                    _data.writeString(macAddress);
                    this.mRemote.transact(com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.Stub.TRANSACTION_getTransferProgress, _data, _reply, 0);
                    _reply.readException();
                    return (DeviceSyncTransferProgress) com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.ParcelHelper.readParcelable(_reply, DeviceSyncTransferProgress.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Reads the result with the same presence-int framing as getTransferProgress.
             */
            public DeviceSyncResult getSyncResult(String macAddress) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.Stub.DESCRIPTOR);
                    _data.writeString(macAddress);
                    this.mRemote.transact(com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.Stub.TRANSACTION_getSyncResult, _data, _reply, 0);
                    _reply.readException();
                    return (DeviceSyncResult) com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.ParcelHelper.readParcelable(_reply, DeviceSyncResult.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends only the interface token, with no arguments.
             */
            public boolean isServiceBusy() throws android.os.RemoteException {
                boolean _result;
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.Stub.DESCRIPTOR);
                    this.mRemote.transact(com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.Stub.TRANSACTION_isServiceBusy, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * createTypedArray pairs with writeTypedArray in onTransact; the length prefix that
             * writeTypedArray writes lets a null array come back as null.
             */
            public DeviceSyncTransferProgress[] getAllTransferProgress() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.Stub.DESCRIPTOR);
                    this.mRemote.transact(com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.Stub.TRANSACTION_getAllTransferProgress, _data, _reply, 0);
                    _reply.readException();
                    return (DeviceSyncTransferProgress[]) _reply.createTypedArray(DeviceSyncTransferProgress.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Returns no result; the reply is read only so that a remote exception surfaces here.
             */
            public void clearAll() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.Stub.DESCRIPTOR);
                    this.mRemote.transact(com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.Stub.TRANSACTION_clearAll, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Takes a user profile id, written as a long, rather than an address.
             */
            public boolean isSyncPending(long userProfileId) throws android.os.RemoteException {
                boolean _result;
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.Stub.DESCRIPTOR);
                    _data.writeLong(userProfileId);
                    this.mRemote.transact(com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.Stub.TRANSACTION_isSyncPending, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Bundle is a Parcelable, so it uses the ParcelHelper presence framing and may come
             * back null.
             */
            public Bundle getDeviceBundle(String macAddress) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.Stub.DESCRIPTOR);
                    _data.writeString(macAddress);
                    this.mRemote.transact(com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.Stub.TRANSACTION_getDeviceBundle, _data, _reply, 0);
                    _reply.readException();
                    return (Bundle) com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.ParcelHelper.readParcelable(_reply, Bundle.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Like isServiceBusy, sends only the token and reads the boolean as an int.
             */
            public boolean isSyncEnabled() throws android.os.RemoteException {
                boolean _result;
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.Stub.DESCRIPTOR);
                    this.mRemote.transact(com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.Stub.TRANSACTION_isSyncEnabled, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same shape as isSyncEnabled, sent under code 11.
             */
            public boolean isSyncInProgress() throws android.os.RemoteException {
                boolean _result;
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.Stub.DESCRIPTOR);
                    this.mRemote.transact(com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.Stub.TRANSACTION_isSyncInProgress, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * writeStrongInterface sends the callback's binder so the service can call back into
             * this process; onTransact turns it back into an interface with
             * DeviceSyncConfigCallbackStub.asInterface.
             */
            public void registerCallback(DeviceSyncConfigCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.Stub.DESCRIPTOR);
                    _data.writeStrongInterface(callback);
                    this.mRemote.transact(com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * attachInterface registers this object under DESCRIPTOR so that queryLocalInterface can
         * find it in the same process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. When the binder is a local Stub, queryLocalInterface returns
         * it and calls stay plain method calls with no parceling; otherwise each call goes through
         * a new Proxy.
         */
        public static com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService)) {
                return new Proxy(obj);
            }
            return (com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService) iin;
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Only codes from startSync up to 16777215 must carry the token; codes outside that
            // range, such as the descriptor query below, skip the check.
            if (code >= TRANSACTION_startSync && code <= 16777215) {
                data.enforceInterface(DESCRIPTOR);
            }
            boolean _result;
            switch (code) {
                // Each case reads its arguments in the order the matching Proxy method wrote them,
                // then writes the no-exception header before the result; a mismatch in order or
                // type would misread the parcel.
                case TRANSACTION_startSync /*1*/:
                    _result = startSync(data.readLong(), data.readString(), data.readLong(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case TRANSACTION_isDeviceConnected /*2*/:
                    _result = isDeviceConnected(data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case TRANSACTION_getTransferProgress /*3*/:
                    DeviceSyncTransferProgress _result2 = getTransferProgress(data.readString());
                    reply.writeNoException();
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which tells the object
                    // it is being written as a return value.
                    com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.ParcelHelper.writeParcelable(reply, _result2, 1);
                    return true;
                case TRANSACTION_getSyncResult /*4*/:
                    DeviceSyncResult _result3 = getSyncResult(data.readString());
                    reply.writeNoException();
                    com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.ParcelHelper.writeParcelable(reply, _result3, 1);
                    return true;
                case TRANSACTION_isServiceBusy /*5*/:
                    _result = isServiceBusy();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case TRANSACTION_getAllTransferProgress /*6*/:
                    DeviceSyncTransferProgress[] _result4 = getAllTransferProgress();
                    reply.writeNoException();
                    // Each element is written with flag 1, the same as the single-object replies.
                    reply.writeTypedArray(_result4, 1);
                    return true;
                case TRANSACTION_clearAll /*7*/:
                    clearAll();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isSyncPending /*8*/:
                    _result = isSyncPending(data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case TRANSACTION_getDeviceBundle /*9*/:
                    Bundle _result5 = getDeviceBundle(data.readString());
                    reply.writeNoException();
                    com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService.ParcelHelper.writeParcelable(reply, _result5, 1);
                    return true;
                case TRANSACTION_isSyncEnabled /*10*/:
                    _result = isSyncEnabled();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case TRANSACTION_isSyncInProgress /*11*/:
                    _result = isSyncInProgress();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case TRANSACTION_registerCallback /*12*/:
                    // The strong binder read here is the one that Proxy.registerCallback wrote
                    // with writeStrongInterface.
                    registerCallback(com.garmin.android.lib.connectdevicesync.DeviceSyncConfigCallback.DeviceSyncConfigCallbackStub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                // Answers the descriptor query with only the string, without the exception header
                // that the other cases write.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unknown codes go to Binder.onTransact, which returns false for codes it does
                    // not handle.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /**
     * Implements every method as a no-op that returns false or null, and asBinder returns null, so
     * this object has no binder of its own to send.
     */
    static class EmptyImpl implements com.garmin.android.lib.connectdevicesync.IRemoteDeviceSyncService {
        public boolean startSync(long remoteDeviceUnitId, String macAddress, long downloadBitMask, String progressVisibilityEnumName) throws android.os.RemoteException {
            return false;
        }

        public boolean isDeviceConnected(String macAddress) throws android.os.RemoteException {
            return false;
        }

        public DeviceSyncTransferProgress getTransferProgress(String macAddress) throws android.os.RemoteException {
            return null;
        }

        public DeviceSyncResult getSyncResult(String macAddress) throws android.os.RemoteException {
            return null;
        }

        public boolean isServiceBusy() throws android.os.RemoteException {
            return false;
        }

        public DeviceSyncTransferProgress[] getAllTransferProgress() throws android.os.RemoteException {
            return null;
        }

        public void clearAll() throws android.os.RemoteException {
        }

        public boolean isSyncPending(long userProfileId) throws android.os.RemoteException {
            return false;
        }

        public Bundle getDeviceBundle(String macAddress) throws android.os.RemoteException {
            return null;
        }

        public boolean isSyncEnabled() throws android.os.RemoteException {
            return false;
        }

        public boolean isSyncInProgress() throws android.os.RemoteException {
            return false;
        }

        public void registerCallback(DeviceSyncConfigCallback callback) throws android.os.RemoteException {
        }

        public android.os.IBinder asBinder() {
            return null;
        }
    }

    /**
     * Nested in an interface, this class is implicitly static, and its private methods are
     * reachable from Stub and Proxy in the same file.
     */
    class ParcelHelper {
        private static <T> T readParcelable(Parcel in, Parcelable.Creator<T> creator) {
            // A leading int of 0 means null; any other value means the object follows and creator
            // builds it.
            if (in.readInt() != 0) {
                return creator.createFromParcel(in);
            }
            return null;
        }

        private static <T extends Parcelable> void writeParcelable(Parcel out, T value, int flags) {
            // Writes 1 and then the object, or only 0 for null, matching readParcelable on the
            // other end.
            if (value != null) {
                out.writeInt(1);
                value.writeToParcel(out, flags);
                return;
            }
            out.writeInt(0);
        }
    }

    /**
     * The methods below are what a concrete Stub subclass implements and what Proxy sends; each
     * may throw RemoteException when the call crosses processes.
     */
    void clearAll() throws android.os.RemoteException;

    DeviceSyncTransferProgress[] getAllTransferProgress() throws android.os.RemoteException;

    Bundle getDeviceBundle(String macAddress) throws android.os.RemoteException;

    DeviceSyncResult getSyncResult(String macAddress) throws android.os.RemoteException;

    DeviceSyncTransferProgress getTransferProgress(String macAddress) throws android.os.RemoteException;

    boolean isDeviceConnected(String macAddress) throws android.os.RemoteException;

    boolean isServiceBusy() throws android.os.RemoteException;

    boolean isSyncEnabled() throws android.os.RemoteException;

    boolean isSyncInProgress() throws android.os.RemoteException;

    boolean isSyncPending(long userProfileId) throws android.os.RemoteException;

    void registerCallback(DeviceSyncConfigCallback deviceSyncConfigCallback) throws android.os.RemoteException;

    /**
     * Parameters reach the service in exactly this order, and progressVisibilityEnumName travels
     * as a plain string.
     */
    boolean startSync(long remoteDeviceUnitId, String macAddress, long downloadBitMask, String progressVisibilityEnumName) throws android.os.RemoteException;
}
