/*
 * Delivers real time data updates from a device to a listener across a binder, in or out of
 * process. Stub receives incoming transactions and dispatches them to the implementer's methods.
 * asInterface returns that Stub directly when it lives in the same process; otherwise it wraps the
 * remote binder in Proxy, which packs each call into a Parcel. onDataUpdate is sent one-way with
 * no reply, while getIdentifier blocks until the remote side returns a long. Proxy writes
 * arguments and Stub reads them back in the same order, using _Parcel's null-flag encoding for the
 * two object arguments; Default is a no-op implementation.
 */
package com.garmin.device.realtime.listeners;

/**
 * Binder interface through which real time data updates from a device are delivered to a listener.
 */
public interface IRealTimeDataListener extends android.os.IInterface
{
    /**
     * Token that Proxy writes first in every call and Stub checks with enforceInterface; both
     * sides must use the same string or user transactions are rejected.
     */
    java.lang.String DESCRIPTOR = "com.garmin.device.realtime.listeners.IRealTimeDataListener";
    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends android.os.Binder implements IRealTimeDataListener
    {
        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub()
        {
            // Registering under DESCRIPTOR is what lets queryLocalInterface in asInterface find
            // this object when the caller is in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Cast an IBinder object into an
         * com.garmin.device.realtime.listeners.IRealTimeDataListener interface,
         * generating a proxy if needed.
         */
        public static IRealTimeDataListener asInterface(android.os.IBinder obj)
        {
            if ((obj==null)) {
                return null;
            }
            // A non-null result means the implementation is local, so calls go straight to it as
            // plain Java calls with no parceling; a remote binder returns null here and gets a
            // Proxy instead.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof IRealTimeDataListener))) {
                return ((IRealTimeDataListener)iin);
            }
            return new Proxy(obj);
        }
        @Override public android.os.IBinder asBinder()
        {
            return this;
        }
        @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            // Every user transaction code must carry this interface's token
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Arguments are read as string, type, result, the same order Proxy writes them;
                // either object arrives as null if the sender wrote a 0 flag, and no reply is
                // written because the call is one-way.
                case TRANSACTION_onDataUpdate:
                {
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    com.garmin.device.realtime.RealTimeDataType _arg1;
                    _arg1 = _Parcel.readTypedObject(data, com.garmin.device.realtime.RealTimeDataType.CREATOR);
                    com.garmin.device.realtime.RealTimeResult _arg2;
                    _arg2 = _Parcel.readTypedObject(data, com.garmin.device.realtime.RealTimeResult.CREATOR);
                    this.onDataUpdate(_arg0, _arg1, _arg2);
                    return true;
                }
                case TRANSACTION_getIdentifier:
                {
                    long _result = this.getIdentifier();
                    // The no-exception marker must come before the value, because Proxy calls
                    // readException and only then readLong.
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                default:
                {
                    // Unknown codes fall through to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
        private static class Proxy implements IRealTimeDataListener
        {
            private android.os.IBinder mRemote;
            Proxy(android.os.IBinder remote)
            {
                mRemote = remote;
            }
            @Override public android.os.IBinder asBinder()
            {
                return mRemote;
            }
            public java.lang.String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }
            @Override public void onDataUpdate(java.lang.String macAddress, com.garmin.device.realtime.RealTimeDataType type, com.garmin.device.realtime.RealTimeResult result) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(macAddress);
                    _Parcel.writeTypedObject(_data, type, 0);
                    _Parcel.writeTypedObject(_data, result, 0);
                    // FLAG_ONEWAY returns without waiting for the receiver, so the reply parcel is
                    // null and any exception thrown by the receiver does not reach this caller.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onDataUpdate, _data, null, android.os.IBinder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }
            @Override public long getIdentifier() throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a blocking call; readException rethrows an exception the
                    // remote side reported before the long is read.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getIdentifier, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readLong();
                }
                finally {
                    // Both parcels are recycled in finally so they go back to the pool even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION and must match on both sides, so
         * renumbering breaks calls between peers built with different numbering.
         */
        static final int TRANSACTION_onDataUpdate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getIdentifier = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    }
    
    class _Parcel {
        private static <T> T readTypedObject(android.os.Parcel parcel, android.os.Parcelable.Creator<T> c) {
            T result;
            // A 0 flag means the sender wrote null; any other value means the object's fields
            // follow and the creator rebuilds it.
            if (0 != parcel.readInt()) {
                result = c.createFromParcel(parcel);
            } else {
                result = null;
            }
            return result;
        }
        private static <T extends android.os.Parcelable> void writeTypedObject(android.os.Parcel parcel, T value, int parcelableFlags) {
            if (value != null) {
                // Writes the 1 flag before the object's fields, the layout readTypedObject
                // expects.
                parcel.writeInt(1);
                value.writeToParcel(parcel, parcelableFlags);
            }
            else {
                parcel.writeInt(0);
            }
        }
    }
    /**
     * Called when the device with the given MAC address delivers an update for a real time data type.
     */
    void onDataUpdate(java.lang.String macAddress, com.garmin.device.realtime.RealTimeDataType type, com.garmin.device.realtime.RealTimeResult result) throws android.os.RemoteException;
    /**
     * A unique identifier for this listener.
     */
    long getIdentifier() throws android.os.RemoteException;

    class Default implements IRealTimeDataListener {
        @Override
        public long getIdentifier() throws android.os.RemoteException {
            // Default reports identifier 0 and no binder, and ignores data updates.
            return 0;
        }

        @Override
        public void onDataUpdate(java.lang.String macAddress, com.garmin.device.realtime.RealTimeDataType type, com.garmin.device.realtime.RealTimeResult result) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
