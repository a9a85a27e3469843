/*
 * Defines a binder contract for USB connection events: attach, detach, device id changes and
 * connection state maps, plus queries for connection status and an identifier. Stub answers
 * incoming transactions in the owning process and dispatches each code to the matching method.
 * Proxy2 runs in the caller's process and marshals each call into a Parcel for a remote IBinder.
 * Both sides must use the same transaction codes, DESCRIPTOR and argument order, and ParcelHelper
 * encodes the possibly null ConnectionStateMap with a presence marker. NullUsbConnectionListener
 * answers everything with false, zero or null.
 */
package com.garmin.health;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.garmin.health.usb.ConnectionStateMap;

public interface UsbConnectionListener extends IInterface
{
    String DESCRIPTOR = "com.garmin.health.IUsbConnectionListener";

    public static abstract class Stub extends Binder implements UsbConnectionListener
    {
        /**
         * Codes 1 to 6 link each Proxy2 method to its case in onTransact; renumbering one side
         * alone sends calls to the wrong method.
         */
        static final int TRANSACTION_onConnectionStatesChanged = 1;
        static final int TRANSACTION_isConnected = 2;
        static final int TRANSACTION_onDeviceAttached = 3;
        static final int TRANSACTION_onDeviceIdChanged = 4;
        static final int TRANSACTION_onDeviceDetached = 5;
        static final int TRANSACTION_getIdentifier = 6;

        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the local object when the binder lives in this
         * process. Otherwise it returns a Proxy2 that makes every call a cross-process
         * transaction.
         */
        public static UsbConnectionListener asInterface(IBinder obj)
        {
            if((obj == null)) {
                return null;
            }
            final IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if(((iin != null) && (iin instanceof UsbConnectionListener))){
                return (UsbConnectionListener)iin;
            }
            return new Proxy2(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data,
                                  Parcel reply, int flags) throws RemoteException {

            // Only user call codes carry the token written by writeInterfaceToken;
            // enforceInterface reads it and fails the call if it differs from DESCRIPTOR.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_onConnectionStatesChanged:
                {
                    // The map is read with readNullable, so a 0 marker from the caller arrives
                    // here as null.
                    final boolean _result = this.onConnectionStatesChanged(ParcelHelper.readNullable(data, ConnectionStateMap.CREATOR));
                    reply.writeNoException();
                    // Booleans travel as int 1 or 0, and the proxy reads any nonzero value back as
                    // true.
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }

                case TRANSACTION_isConnected:
                {
                    final boolean _result = this.isConnected();
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }

                case TRANSACTION_onDeviceAttached:
                {
                    final long _arg0;
                    // Arguments are read in the order Proxy2 wrote them, long first and then int;
                    // swapping them would misread both.
                    _arg0 = data.readLong();
                    final int _arg1;
                    _arg1 = data.readInt();
                    final boolean _result = this.onDeviceAttached(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }

                case TRANSACTION_onDeviceIdChanged:
                {
                    final long _arg0;
                    // For example, onDeviceIdChanged(7, 3, 5) is written as long 7, int 3, int 5,
                    // and read back here as _arg0 = 7, _arg1 = 3, _arg2 = 5.
                    _arg0 = data.readLong();
                    final int _arg1;
                    _arg1 = data.readInt();
                    final int _arg2;
                    _arg2 = data.readInt();
                    final boolean _result = this.onDeviceIdChanged(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }

                case TRANSACTION_onDeviceDetached:
                {
                    final long _arg0;
                    _arg0 = data.readLong();
                    final int _arg1;
                    _arg1 = data.readInt();
                    final boolean _result = this.onDeviceDetached(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }

                case TRANSACTION_getIdentifier:
                {
                    final long _result = this.getIdentifier();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
            }
            // Codes not handled above, including unknown ones, are left to Binder.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy2 implements UsbConnectionListener
        {
            private IBinder remote;
            Proxy2(IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public boolean onConnectionStatesChanged(ConnectionStateMap connectedUnitIds) throws RemoteException{
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the presence marker and, when the map is not null, the map itself
                    // with flags 0.
                    ParcelHelper.writeNullable(data, connectedUnitIds, 0);
                    // Flags 0 makes this a two-way call, so the caller waits for the reply before
                    // readException and readInt run.
                    remote.transact(TRANSACTION_onConnectionStatesChanged, data, reply, 0);
                    // readException consumes the header the stub writes with writeNoException. If
                    // the other side reported an exception instead of a result, it rethrows it
                    // here.
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    // Both pooled parcels are recycled in finally, even when transact throws, so
                    // nothing may read them after this block.
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public IBinder asBinder(){
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public boolean onDeviceIdChanged(long deviceId, int oldUsbId, int newUsbId) throws RemoteException{
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(deviceId);
                    data.writeInt(oldUsbId);
                    data.writeInt(newUsbId);
                    remote.transact(TRANSACTION_onDeviceIdChanged, data, reply, 0);
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isConnected() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_isConnected, data, reply, 0);
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }


            @Override
            public boolean onDeviceAttached(long id, int fd) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(id);
                    data.writeInt(fd);
                    remote.transact(TRANSACTION_onDeviceAttached, data, reply, 0);
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public boolean onDeviceDetached(long deviceId, int usbId) throws RemoteException{
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(deviceId);
                    data.writeInt(usbId);
                    remote.transact(TRANSACTION_onDeviceDetached, data, reply, 0);
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public long getIdentifier() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                long _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getIdentifier, data, reply, 0);
                    reply.readException();
                    // The identifier is a full 64-bit value, written with writeLong on the stub
                    // side and read the same way here.
                    _result = reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
        }
    }
    public boolean onConnectionStatesChanged(ConnectionStateMap connectedUnitIds) throws RemoteException;
    public boolean onDeviceIdChanged(long deviceId, int oldUsbId, int newUsbId) throws RemoteException;
    public boolean isConnected() throws RemoteException;
    public boolean onDeviceAttached(long id, int fd) throws RemoteException;

    /**
     * Parameter names here differ from those in Proxy2, but only type and order matter to the
     * transaction.
     */
    public boolean onDeviceDetached(long id, int fd) throws RemoteException;
    public long getIdentifier() throws RemoteException;

    public class ParcelHelper {
        /**
         * Reads the int marker first; only a nonzero marker makes the creator consume the payload
         * that follows.
         */
        private static <T> T readNullable(Parcel in, Parcelable.Creator<T> creator) {
            return in.readInt() != 0 ? creator.createFromParcel(in) : null;
        }

        /**
         * Writes 1 and the payload for a value, or just 0 for null, which is the layout
         * readNullable expects.
         */
        private static <T extends Parcelable> void writeNullable(Parcel out, T parcelable, int flags) {
            if (parcelable != null) {
                out.writeInt(1);
                parcelable.writeToParcel(out, flags);
            } else {
                out.writeInt(0);
            }
        }
    }

    /**
     * asBinder returns null, so this object has no binder to hand to another process; every result
     * comes from the constants below.
     */
    public class NullUsbConnectionListener implements UsbConnectionListener {

        @Override
        public boolean onDeviceAttached(long id, int fd) throws RemoteException {
            return false;
        }

        @Override
        public boolean onDeviceIdChanged(long id, int oldUsbId, int newUsbId) throws RemoteException {
            return false;
        }

        @Override
        public boolean onConnectionStatesChanged(ConnectionStateMap connectedUnitIds) throws RemoteException {
            return false;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public boolean onDeviceDetached(long id, int fd) throws RemoteException {
            return false;
        }

        @Override
        public boolean isConnected() throws RemoteException {
            return false;
        }

        @Override
        public long getIdentifier() throws RemoteException {
            // A caller cannot tell this 0 apart from a real listener whose identifier is 0.
            return 0;
        }
    }
}
