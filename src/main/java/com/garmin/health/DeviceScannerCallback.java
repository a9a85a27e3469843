/*
 * Binder IPC contract in the AIDL pattern for a scanner callback. The interface lists the nine
 * calls, Stub decodes incoming transactions and dispatches them to an implementation, and Proxy
 * encodes calls for a remote binder. Both sides rely on the same DESCRIPTOR and transaction codes,
 * and on writing and reading each argument and result in the same order. asInterface chooses
 * between the local object and a Proxy, so callers use one type either way.
 */
package com.garmin.health;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;


import java.util.List;

/**
 * Binder form of a client's device scanner registered with the health service: the service hands it
 * the devices it scans and reads and sets its scan options.
 */
public interface DeviceScannerCallback extends IInterface {
    /**
     * Every Proxy call writes this token first, and Stub.onTransact checks it with
     * enforceInterface, which throws SecurityException on a mismatch. Both processes must
     * therefore carry the identical string.
     */
    String DESCRIPTOR = "com.garmin.health.DeviceScannerCallback";

    void onScannedDevice(ScannedBleDevice scannedDevice) throws RemoteException;

    void onBatchScannedDevices(List<ScannedBleDevice> scannedDevices) throws RemoteException;

    void onScanFailed(int errorCode) throws RemoteException;

    void clearScannedDevices() throws RemoteException;

    /**
     * The get and set pairs below let the service read and change the client's scan options over
     * the Binder.
     */
    boolean getRedeliverPreviousScans() throws RemoteException;

    void setRedeliverPreviousScans(boolean redeliverPreviousScans) throws RemoteException;

    boolean getShouldProbeToScan() throws RemoteException;

    void setShouldProbeToScan(boolean shouldProbeToScan) throws RemoteException;

    long getIdentifier() throws RemoteException;

    /**
     * Implementations extend Stub. Remote calls reach its methods on a Binder thread through
     * onTransact, while same-process callers call them directly.
     */
    abstract class Stub extends Binder implements DeviceScannerCallback {
        /**
         * Codes start at 1, which is IBinder.FIRST_CALL_TRANSACTION, so all nine fall in the range
         * whose token is checked. Renumbering one breaks clients built with the old numbers.
         */
        static final int TRANSACTION_onScannedDevice = 1;
        static final int TRANSACTION_onBatchScannedDevices = 2;
        static final int TRANSACTION_onScanFailed = 3;
        static final int TRANSACTION_clearScannedDevices = 4;
        static final int TRANSACTION_getRedeliverPreviousScans = 5;
        static final int TRANSACTION_setRedeliverPreviousScans = 6;
        static final int TRANSACTION_getShouldProbeToScan = 7;
        static final int TRANSACTION_setShouldProbeToScan = 8;
        static final int TRANSACTION_getIdentifier = 9;

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in asInterface find this
            // object in its own process and skip parcelling.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when it lives in this process, and a
         * Proxy that marshals every call otherwise.
         */
        public static DeviceScannerCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local Stub is returned as is, so its methods run on the caller's thread with no
            // marshalling.
            if (iin instanceof DeviceScannerCallback) {
                return (DeviceScannerCallback) iin;
            }
            // Any other binder, such as one from another process, is wrapped so each call becomes
            // a transaction.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user-defined codes carry the interface token; system codes such as
            // INTERFACE_TRANSACTION are sent without one.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            if (code == INTERFACE_TRANSACTION) {
                // Answers a descriptor query without calling into the implementation.
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_onScannedDevice: {
                    // The leading int is the null flag that Proxy.onScannedDevice writes: 0 means
                    // null, otherwise a ScannedBleDevice follows.
                    ScannedBleDevice _arg0 = data.readInt() != 0 ? ScannedBleDevice.CREATOR.createFromParcel(data) : null;
                    onScannedDevice(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onBatchScannedDevices: {
                    // Reads what writeTypedList wrote; a length of -1, sent for a null list, gives
                    // null here.
                    List<ScannedBleDevice> _arg0 = data.createTypedArrayList(ScannedBleDevice.CREATOR);
                    onBatchScannedDevices(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onScanFailed: {
                    // The int error code is passed on unchanged; its meaning is left to the
                    // implementation.
                    int _arg0 = data.readInt();
                    onScanFailed(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_clearScannedDevices: {
                    clearScannedDevices();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getRedeliverPreviousScans: {
                    // writeNoException goes before the result because Proxy calls readException
                    // before reading the value; booleans travel as 1 or 0.
                    boolean _result = getRedeliverPreviousScans();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setRedeliverPreviousScans: {
                    // Any non-zero int reads as true.
                    boolean _arg0 = data.readInt() != 0;
                    setRedeliverPreviousScans(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getShouldProbeToScan: {
                    boolean _result = getShouldProbeToScan();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setShouldProbeToScan: {
                    boolean _arg0 = data.readInt() != 0;
                    setShouldProbeToScan(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getIdentifier: {
                    long _result = getIdentifier();
                    reply.writeNoException();
                    // Written as a long to match the readLong in Proxy.getIdentifier.
                    reply.writeLong(_result);
                    return true;
                }
                default:
                    // Unknown codes go to Binder.onTransact, which serves the system codes it
                    // knows and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side of a remote callback. Each method obtains two Parcels and writes the token
         * and arguments in the order onTransact reads them. It transacts with flags 0 and recycles
         * both Parcels in finally, even when the call throws.
         */
        private static class Proxy implements DeviceScannerCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not the proxy, so passing it on hands the other
                // process's object along.
                return remote;
            }

            @Override
            public void onScannedDevice(ScannedBleDevice scannedDevice) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The int 1 or 0 tells onTransact whether a parcelled device follows, which
                    // lets a null argument cross the boundary.
                    if (scannedDevice != null) {
                        data.writeInt(1);
                        scannedDevice.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 make this a synchronous call that blocks until the stub has written
                    // its reply.
                    remote.transact(TRANSACTION_onScannedDevice, data, reply, 0);
                    // Rethrows an exception the remote side recorded in the reply; it returns
                    // normally after writeNoException.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onBatchScannedDevices(List<ScannedBleDevice> scannedDevices) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the list length, or -1 for null, and then each element.
                    data.writeTypedList(scannedDevices);
                    remote.transact(TRANSACTION_onBatchScannedDevices, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onScanFailed(int errorCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(errorCode);
                    remote.transact(TRANSACTION_onScanFailed, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void clearScannedDevices() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Nothing but the token is sent; the reply carries only the no-exception
                    // marker.
                    remote.transact(TRANSACTION_clearScannedDevices, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean getRedeliverPreviousScans() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getRedeliverPreviousScans, data, reply, 0);
                    reply.readException();
                    // The result is read only after readException, matching the order onTransact
                    // writes it; non-zero means true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setRedeliverPreviousScans(boolean redeliverPreviousScans) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Sent as 1 or 0, which onTransact reads back as a non-zero test.
                    data.writeInt(redeliverPreviousScans ? 1 : 0);
                    remote.transact(TRANSACTION_setRedeliverPreviousScans, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean getShouldProbeToScan() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getShouldProbeToScan, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setShouldProbeToScan(boolean shouldProbeToScan) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(shouldProbeToScan ? 1 : 0);
                    remote.transact(TRANSACTION_setShouldProbeToScan, data, reply, 0);
                    reply.readException();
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
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getIdentifier, data, reply, 0);
                    reply.readException();
                    // readLong pairs with the writeLong in onTransact; a mismatched type would
                    // misread the reply.
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
