/*
 * Pairs a Stub that receives Binder transactions with a Proxy that sends them. A client extends
 * Stub and implements the methods, and the other side wraps the received binder with asInterface.
 * Each Proxy call writes the interface token and the arguments into a Parcel, sends a numbered
 * transaction, and reads back the exception marker and the result. Stub.onTransact reads the same
 * fields in the same order, calls the real method, then writes the marker and the result. Writer
 * and reader must agree field by field, since a parcel carries no names and one mismatch shifts
 * every later read.
 */
package com.garmin.health;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.garmin.health.usb.UsbError;
import com.garmin.health.usb.UsbFileInfo;
import com.garmin.health.util.DataType;
import com.garmin.health.util.UpdateFile;

import java.util.List;

/**
 * Binder form of a client's USB transport handed to the health service: the service reads the
 * attached device's files and updates through it and reports the transfer's progress and errors.
 */
public interface UsbTransportCallback extends IInterface {
    /**
     * Interface token written first into every Proxy parcel and checked by enforceInterface in
     * onTransact. Both processes must hold the identical string, or the check throws
     * SecurityException.
     */
    String DESCRIPTOR = "com.garmin.health.UsbTransportCallback";

    /**
     * Like every boolean here, shouldCloseDevice crosses as an int, 1 for true and 0 for false.
     */
    void setReady(long deviceId, boolean shouldCloseDevice) throws RemoteException;

    void cancelTransfer(long deviceId) throws RemoteException;

    void reset(long deviceId) throws RemoteException;

    /**
     * A null list returned by the receiving side arrives as null through writeTypedList and
     * createTypedArrayList.
     */
    List<UpdateFile> listUpdates(long deviceId, int usbId) throws RemoteException;

    /**
     * Either argument may be null. Each crosses as a presence flag followed, when the flag is 1,
     * by its Parcelable body.
     */
    void reportError(long deviceId, GHException exception, UsbError reason) throws RemoteException;

    List<DataType> listDataTypes(long deviceId, int usbId) throws RemoteException;

    void reportProgress(long deviceId, int progress) throws RemoteException;

    String transferFile(int fileId, int expectedLength, long deviceId, int usbId) throws RemoteException;

    /**
     * dataType may be null and is then sent as a 0 flag with no body.
     */
    List<UsbFileInfo> listFiles(DataType dataType, long deviceId, int usbId) throws RemoteException;

    boolean deleteFile(int fileId, boolean shouldDelete, long deviceId, int usbId) throws RemoteException;

    boolean installUpdateFromPath(UpdateFile updateFile, int updateVersion, long length, String filePath, long deviceId, int usbId) throws RemoteException;

    /**
     * The listener crosses as a strong binder, and the receiver rebuilds it with
     * UsbConnectionListener.Stub.asInterface.
     */
    boolean addConnectionListener(UsbConnectionListener listener) throws RemoteException;

    boolean removeConnectionListener(UsbConnectionListener listener) throws RemoteException;

    /**
     * Takes no arguments; only the token goes out and a long comes back.
     */
    long getIdentifier() throws RemoteException;

    /**
     * Receiving half: a concrete subclass supplies the fourteen methods, and this class unpacks
     * each incoming transaction into one call on them.
     */
    abstract class Stub extends Binder implements UsbTransportCallback {
        /**
         * Codes 1 to 14 are shared by Stub and Proxy and identify the method, so renumbering one
         * side only would route calls to the wrong method. All of them lie between
         * FIRST_CALL_TRANSACTION and LAST_CALL_TRANSACTION, so onTransact checks the token for
         * each.
         */
        static final int TRANSACTION_setReady = 1;
        static final int TRANSACTION_cancelTransfer = 2;
        static final int TRANSACTION_reset = 3;
        static final int TRANSACTION_listUpdates = 4;
        static final int TRANSACTION_reportError = 5;
        static final int TRANSACTION_listDataTypes = 6;
        static final int TRANSACTION_reportProgress = 7;
        static final int TRANSACTION_transferFile = 8;
        static final int TRANSACTION_listFiles = 9;
        static final int TRANSACTION_deleteFile = 10;
        static final int TRANSACTION_installUpdateFromPath = 11;
        static final int TRANSACTION_addConnectionListener = 12;
        static final int TRANSACTION_removeConnectionListener = 13;
        static final int TRANSACTION_getIdentifier = 14;

        /**
         * attachInterface records this object under DESCRIPTOR. That is what lets
         * queryLocalInterface in asInterface return it directly inside the same process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when it lives in this process, and a
         * Proxy that marshals every call otherwise.
         */
        public static UsbTransportCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A hit means the binder's owner is in this process, so calls skip parceling entirely.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof UsbTransportCallback) {
                return (UsbTransportCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // A Stub is its own binder, so sending it to another process hands over this object to
            // receive incoming calls.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only call codes carry the token. System codes such as INTERFACE_TRANSACTION arrive
            // without it and skip the check.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            // Answers a request for the binder's interface name with DESCRIPTOR.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_setReady: {
                    // Reads deviceId first and then the boolean as an int, where any nonzero value
                    // is true; this is the order the Proxy writes them.
                    long _arg0 = data.readLong();
                    boolean _arg1 = data.readInt() != 0;
                    setReady(_arg0, _arg1);
                    // writeNoException puts the success marker at the head of the reply. The
                    // Proxy's readException consumes it before reading any result.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_cancelTransfer: {
                    long _arg0 = data.readLong();
                    cancelTransfer(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_reset: {
                    long _arg0 = data.readLong();
                    reset(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_listUpdates: {
                    long _arg0 = data.readLong();
                    int _arg1 = data.readInt();
                    List<UpdateFile> _result = listUpdates(_arg0, _arg1);
                    reply.writeNoException();
                    // The result list goes back through writeTypedList. A null list and null
                    // elements both survive the trip and come out as null from the Proxy's
                    // createTypedArrayList.
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_reportError: {
                    long _arg0 = data.readLong();
                    // Nullable Parcelables arrive as a presence int: 0 means null, and otherwise
                    // the int is followed by the body that CREATOR reads. For example, a null
                    // exception with a non-null reason is sent as deviceId, 0, 1, then the
                    // UsbError fields.
                    GHException _arg1 = data.readInt() != 0 ? GHException.CREATOR.createFromParcel(data) : null;
                    UsbError _arg2 = data.readInt() != 0 ? UsbError.CREATOR.createFromParcel(data) : null;
                    reportError(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_listDataTypes: {
                    long _arg0 = data.readLong();
                    int _arg1 = data.readInt();
                    List<DataType> _result = listDataTypes(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_reportProgress: {
                    long _arg0 = data.readLong();
                    int _arg1 = data.readInt();
                    reportProgress(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_transferFile: {
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    long _arg2 = data.readLong();
                    int _arg3 = data.readInt();
                    String _result = transferFile(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    // writeString accepts null, so a null result reaches the Proxy's readString as
                    // null.
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_listFiles: {
                    // Unlike the methods that start with deviceId, listFiles puts the nullable
                    // DataType first, then deviceId and usbId.
                    DataType _arg0 = data.readInt() != 0 ? DataType.CREATOR.createFromParcel(data) : null;
                    long _arg1 = data.readLong();
                    int _arg2 = data.readInt();
                    List<UsbFileInfo> _result = listFiles(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_deleteFile: {
                    int _arg0 = data.readInt();
                    boolean _arg1 = data.readInt() != 0;
                    long _arg2 = data.readLong();
                    int _arg3 = data.readInt();
                    boolean _result = deleteFile(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    // Boolean results are written as 1 or 0, and the Proxy treats any nonzero int
                    // as true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_installUpdateFromPath: {
                    // Reads six fields in the Proxy's order: updateFile's presence flag and body,
                    // updateVersion as an int, length as a long, filePath as a possibly null
                    // string, deviceId as a long, and usbId as an int.
                    UpdateFile _arg0 = data.readInt() != 0 ? UpdateFile.CREATOR.createFromParcel(data) : null;
                    int _arg1 = data.readInt();
                    long _arg2 = data.readLong();
                    String _arg3 = data.readString();
                    long _arg4 = data.readLong();
                    int _arg5 = data.readInt();
                    boolean _result = installUpdateFromPath(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_addConnectionListener: {
                    // The listener comes in as the strong binder the Proxy wrote with
                    // writeStrongInterface. UsbConnectionListener.Stub.asInterface turns it back
                    // into an interface.
                    UsbConnectionListener _arg0 = UsbConnectionListener.Stub.asInterface(data.readStrongBinder());
                    boolean _result = addConnectionListener(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_removeConnectionListener: {
                    UsbConnectionListener _arg0 = UsbConnectionListener.Stub.asInterface(data.readStrongBinder());
                    boolean _result = removeConnectionListener(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getIdentifier: {
                    // No arguments follow the token, and the long result is written after the
                    // success marker.
                    long _result = getIdentifier();
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                default:
                    // Other codes go to Binder.onTransact, which handles its own system codes and
                    // returns false for anything else.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Sending half, returned by asInterface for a binder owned elsewhere. Every method builds
         * a parcel, makes one transaction and unpacks the reply.
         */
        private static class Proxy implements UsbTransportCallback {
            /**
             * The binder of the receiving Stub; every call goes through its transact.
             */
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, not this proxy, so passing the interface on
                // hands over the original Stub's binder.
                return remote;
            }

            @Override
            public void setReady(long deviceId, boolean shouldCloseDevice) throws RemoteException {
                // Both parcels come from Parcel's pool and go back in the finally block, even when
                // transact or readException throws, so no path leaks them.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must go first, because onTransact enforces it before reading any
                    // argument.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(deviceId);
                    data.writeInt(shouldCloseDevice ? 1 : 0);
                    // Flags 0 make the call two-way and blocking: the caller waits until the
                    // receiver's method returns and the reply is filled.
                    remote.transact(TRANSACTION_setReady, data, reply, 0);
                    // readException rethrows any exception the receiving side reported in place of
                    // the success marker. A remote failure therefore surfaces here instead of as a
                    // default result.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void cancelTransfer(long deviceId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(deviceId);
                    remote.transact(TRANSACTION_cancelTransfer, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reset(long deviceId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(deviceId);
                    remote.transact(TRANSACTION_reset, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<UpdateFile> listUpdates(long deviceId, int usbId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(deviceId);
                    data.writeInt(usbId);
                    remote.transact(TRANSACTION_listUpdates, data, reply, 0);
                    reply.readException();
                    // Rebuilds the list with UpdateFile.CREATOR, matching the Stub's
                    // writeTypedList item for item.
                    return reply.createTypedArrayList(UpdateFile.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reportError(long deviceId, GHException exception, UsbError reason) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(deviceId);
                    // A null argument is sent as a 0 flag with no body. A non-null one is sent as
                    // 1 followed by its writeToParcel output, which the Stub reads with CREATOR.
                    if (exception != null) {
                        data.writeInt(1);
                        exception.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (reason != null) {
                        data.writeInt(1);
                        reason.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_reportError, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<DataType> listDataTypes(long deviceId, int usbId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(deviceId);
                    data.writeInt(usbId);
                    remote.transact(TRANSACTION_listDataTypes, data, reply, 0);
                    reply.readException();
                    return reply.createTypedArrayList(DataType.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reportProgress(long deviceId, int progress) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(deviceId);
                    // progress crosses as a plain int, and no range is checked on either side.
                    data.writeInt(progress);
                    remote.transact(TRANSACTION_reportProgress, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String transferFile(int fileId, int expectedLength, long deviceId, int usbId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The Stub reads these back as int, int, long, int in this order. Swapping
                    // fileId and expectedLength would still compile and would pass the wrong
                    // values silently.
                    data.writeInt(fileId);
                    data.writeInt(expectedLength);
                    data.writeLong(deviceId);
                    data.writeInt(usbId);
                    remote.transact(TRANSACTION_transferFile, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<UsbFileInfo> listFiles(DataType dataType, long deviceId, int usbId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (dataType != null) {
                        data.writeInt(1);
                        dataType.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeLong(deviceId);
                    data.writeInt(usbId);
                    remote.transact(TRANSACTION_listFiles, data, reply, 0);
                    reply.readException();
                    return reply.createTypedArrayList(UsbFileInfo.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean deleteFile(int fileId, boolean shouldDelete, long deviceId, int usbId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(fileId);
                    data.writeInt(shouldDelete ? 1 : 0);
                    data.writeLong(deviceId);
                    data.writeInt(usbId);
                    remote.transact(TRANSACTION_deleteFile, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean installUpdateFromPath(UpdateFile updateFile, int updateVersion, long length, String filePath, long deviceId, int usbId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (updateFile != null) {
                        data.writeInt(1);
                        updateFile.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(updateVersion);
                    data.writeLong(length);
                    // filePath may be null; writeString records that, and the Stub's readString
                    // returns null.
                    data.writeString(filePath);
                    data.writeLong(deviceId);
                    data.writeInt(usbId);
                    remote.transact(TRANSACTION_installUpdateFromPath, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean addConnectionListener(UsbConnectionListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // writeStrongInterface writes the listener's binder, or a null binder for a
                    // null listener. The receiver therefore gets a reference it can call back
                    // through.
                    data.writeStrongInterface(listener);
                    remote.transact(TRANSACTION_addConnectionListener, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean removeConnectionListener(UsbConnectionListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongInterface(listener);
                    remote.transact(TRANSACTION_removeConnectionListener, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getIdentifier() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Even with no arguments the call still needs the token, since onTransact
                    // enforces it for every call code.
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getIdentifier, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
