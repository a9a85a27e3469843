/*
 * Defines a Binder callback interface so one process can deliver status codes, exceptions, logging
 * configurations and results, Connect IQ items, string sets, a cursor, a device or a flag to
 * another. Stub is the receiving side: onTransact checks the interface token, unpacks the
 * arguments for each transaction code and calls the matching abstract method. Proxy is the sending
 * side: it packs each argument into a Parcel, calls transact on the remote binder with the same
 * code, and rethrows any exception the reply reports. ParcelHelper holds the null-marker encoding
 * that both sides must agree on, and DefaultConsumer answers every callback by doing nothing.
 */
package com.garmin.health;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.garmin.health.customlog.AccelerometerConfiguration;
import com.garmin.health.customlog.ActigraphyConfiguration;
import com.garmin.health.customlog.LoggingConfiguration;
import com.garmin.health.customlog.LoggingError;
import com.garmin.health.customlog.LoggingResult;
import com.garmin.health.customlog.ZeroCrossingConfiguration;
import com.garmin.health.service.result.ConnectIqItemsResult;
import com.garmin.health.service.result.StringSetResult;

import java.util.List;

public interface Consumer2 extends IInterface {

    /**
     * Proxy writes this value as the interface token and Stub checks it, so both ends must use the
     * identical string. The methods below repeat the literal rather than this constant.
     */
    String DESCRIPTOR = "com.garmin.health.IConsumer";

    public abstract void onStatus(int status) throws RemoteException;

    public abstract void onException(GHException exception) throws RemoteException;

    public abstract void onAccelerometerConfiguration(
            AccelerometerConfiguration configuration)
            throws RemoteException;

    public abstract void onLoggingConfiguration(
            LoggingConfiguration configuration) throws RemoteException;

    public abstract void onLoggingError(LoggingError error) throws RemoteException;

    public abstract void onLoggingResult(LoggingResult result) throws RemoteException;

    public abstract void onZeroCrossingConfiguration(
            ZeroCrossingConfiguration configuration)
            throws RemoteException;

    public abstract void onCursor(LoggedDataCursor cursor) throws RemoteException;

    public abstract void onConnectIqItems(ConnectIqItemsResult connectIqItems)
            throws RemoteException;

    public abstract void onStringSet(StringSetResult stringSet)
            throws RemoteException;

    public abstract void onActigraphyConfigurations(
            List<ActigraphyConfiguration> configurations)
            throws RemoteException;

    public abstract void onDevice(IDevice device) throws RemoteException;

    public abstract void onFlag(boolean flag) throws RemoteException;

    public static class ParcelHelper {

        /**
         * Writes 1 and then the object, or 0 for null. readNullable reads the flag first, so every
         * write must be paired with a matching read, in the same order.
         */
        private static <T extends Parcelable> void writeParcelable(Parcel target, T value, int flags) {
            if (value != null) {
                target.writeInt(1);
                value.writeToParcel(target, flags);
            } else {
                target.writeInt(0);
            }

        }

        /**
         * Any nonzero flag counts as present, and only then does the creator read the object's
         * fields.
         */
        private static <T> T readNullable(Parcel source, Parcelable.Creator<T> creator) {
            int exists = source.readInt();
            return exists != 0 ? creator.createFromParcel(source) : null;
        }

        /**
         * Writes -1 for a null list, otherwise the size followed by each element with its own 1/0
         * presence flag. This is the layout Parcel.createTypedArrayList reads, which turns -1 back
         * into null.
         */
        private static <T extends Parcelable> void writeParcelableList(Parcel target, List<T> values, int flags) {
            if (values == null) {
                target.writeInt(-1);
            } else {
                int size = values.size();
                target.writeInt(size);

                for (int i = 0; i < size; ++i) {
                    T value = values.get(i);
                    writeParcelable(target, value, flags);
                }
            }
        }
    }

    /**
     * All callbacks do nothing, so a subclass overrides only the ones it needs. asBinder returns
     * null, so an instance has no binder to hand to another process.
     */
    public static class DefaultConsumer implements Consumer2 {
        @Override
        public void onStatus(int status) throws RemoteException {

        }

        @Override
        public void onException(GHException exception) throws RemoteException {

        }

        @Override
        public void onAccelerometerConfiguration(AccelerometerConfiguration configuration) throws RemoteException {

        }

        @Override
        public void onLoggingConfiguration(LoggingConfiguration configuration) throws RemoteException {

        }

        @Override
        public void onLoggingError(LoggingError error) throws RemoteException {

        }

        @Override
        public void onLoggingResult(LoggingResult result) throws RemoteException {

        }

        @Override
        public void onZeroCrossingConfiguration(ZeroCrossingConfiguration configuration) throws RemoteException {

        }

        @Override
        public void onCursor(LoggedDataCursor cursor) throws RemoteException {

        }

        @Override
        public void onConnectIqItems(ConnectIqItemsResult connectIqItems) throws RemoteException {

        }

        @Override
        public void onStringSet(StringSetResult stringSet) throws RemoteException {

        }

        @Override
        public void onActigraphyConfigurations(List<ActigraphyConfiguration> configurations) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onDevice(IDevice device) throws RemoteException {

        }

        @Override
        public void onFlag(boolean flag) throws RemoteException {

        }
    }

    public abstract static class Stub extends Binder implements Consumer2 {
        /**
         * Proxy sends these numbers and Stub's switch dispatches on them, so changing one side
         * alone routes calls to the wrong method. The numbering does not follow the order in which
         * the methods are declared.
         */
        static final int TRANSACTION_onStringSet = 1;
        static final int TRANSACTION_onException = 2;
        static final int TRANSACTION_onFlag = 3;
        static final int TRANSACTION_onStatus = 4;
        static final int TRANSACTION_onConnectIqItems = 5;
        static final int TRANSACTION_onLoggingConfiguration = 6;
        static final int TRANSACTION_onZeroCrossingConfiguration = 7;
        static final int TRANSACTION_onActigraphyConfigurations = 8;
        static final int TRANSACTION_onAccelerometerConfiguration = 9;
        static final int TRANSACTION_onLoggingError = 10;
        static final int TRANSACTION_onLoggingResult = 11;
        static final int TRANSACTION_onCursor = 12;
        static final int TRANSACTION_onDevice = 13;

        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface in asInterface
            // return it directly within the same process.
            this.attachInterface(this, "com.garmin.health.IConsumer");
        }

        /**
         * A null binder gives null. A binder from the same process yields the local object, so
         * calls skip parceling. Anything else is wrapped in a new Proxy on every call.
         */
        public static Consumer2 asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.garmin.health.IConsumer");
                return (Consumer2) (iin != null && iin instanceof Consumer2 ? (Consumer2) iin : new Proxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user transaction codes, 1 through 0x00FFFFFF, must carry the token. System
            // codes such as the descriptor query skip the check, and a mismatched token makes
            // enforceInterface throw.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("com.garmin.health.IConsumer");
            }

            switch (code) {
                case 1:
                    // Reads the presence flag written by ParcelHelper.writeParcelable, so a null
                    // sent by Proxy arrives as null.
                    StringSetResult _arg0 = ParcelHelper.readNullable(data, StringSetResult.CREATOR);
                    this.onStringSet(_arg0);
                    reply.writeNoException();
                    return true;
                case 2:
                    GHException _arg02 = ParcelHelper.readNullable(data, GHException.CREATOR);
                    this.onException(_arg02);
                    reply.writeNoException();
                    return true;
                case 3:
                    // Booleans travel as ints. Any nonzero value is true, which matches the 1/0
                    // that Proxy writes.
                    boolean _arg1 = data.readInt() != 0;
                    this.onFlag(_arg1);
                    reply.writeNoException();
                    return true;
                case 4:
                    int _arg01 = data.readInt();
                    this.onStatus(_arg01);
                    reply.writeNoException();
                    return true;
                case 5:
                    ConnectIqItemsResult _arg04 = ParcelHelper.readNullable(data, ConnectIqItemsResult.CREATOR);
                    this.onConnectIqItems(_arg04);
                    reply.writeNoException();
                    return true;
                case 6:
                    LoggingConfiguration _arg05 = ParcelHelper.readNullable(data, LoggingConfiguration.CREATOR);
                    this.onLoggingConfiguration(_arg05);
                    reply.writeNoException();
                    return true;
                case 7:
                    ZeroCrossingConfiguration _arg06 = ParcelHelper.readNullable(data, ZeroCrossingConfiguration.CREATOR);
                    this.onZeroCrossingConfiguration(_arg06);
                    reply.writeNoException();
                    return true;
                case 8:
                    // The list is read in the format writeParcelableList produces, so -1 yields a
                    // null list and each element may itself be null.
                    List<ActigraphyConfiguration> _arg07 = data.createTypedArrayList(ActigraphyConfiguration.CREATOR);
                    this.onActigraphyConfigurations(_arg07);
                    reply.writeNoException();
                    return true;
                case 9:
                    AccelerometerConfiguration _arg08 = ParcelHelper.readNullable(data, AccelerometerConfiguration.CREATOR);
                    this.onAccelerometerConfiguration(_arg08);
                    reply.writeNoException();
                    return true;
                case 10:
                    LoggingError _arg09 = ParcelHelper.readNullable(data, LoggingError.CREATOR);
                    this.onLoggingError(_arg09);
                    reply.writeNoException();
                    return true;
                case 11:
                    LoggingResult _arg010 = ParcelHelper.readNullable(data, LoggingResult.CREATOR);
                    this.onLoggingResult(_arg010);
                    reply.writeNoException();
                    return true;
                case 12:
                    // Interfaces arrive as binder references rather than copies, and asInterface
                    // turns the reference back into a callable object.
                    LoggedDataCursor _arg011 = LoggedDataCursor.LoggedDataCursorStub.asInterface(data.readStrongBinder());
                    this.onCursor(_arg011);
                    reply.writeNoException();
                    return true;
                case 13:
                    IDevice _arg012 = IDevice.Stub.asInterface(data.readStrongBinder());
                    this.onDevice(_arg012);
                    reply.writeNoException();
                    return true;
                // This is the value of IBinder.INTERFACE_TRANSACTION. The reply is the descriptor,
                // written without a token check or an exception header.
                case 1598968902:
                    reply.writeString("com.garmin.health.IConsumer");
                    return true;
                default:
                    // Any other code falls through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Every method obtains two parcels, writes the token and then the arguments, calls
         * transact with flags 0 and reads the reply's exception header. The parcels are recycled
         * in finally, so they return to the pool even when the call throws.
         */
        private static class Proxy implements Consumer2 {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                // The wrapped binder is what is passed along when this proxy is itself written
                // into another parcel.
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "com.garmin.health.IConsumer";
            }

            @Override
            public void onStringSet(StringSetResult stringSet) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.garmin.health.IConsumer");
                    // The flag 0 passes no special write flags to the object.
                    ParcelHelper.writeParcelable(data, stringSet, 0);
                    // Flags 0 make this a two-way call, so the caller blocks until the remote
                    // onTransact has written its reply.
                    this.remote.transact(Stub.TRANSACTION_onStringSet, data, reply, 0);
                    // Rethrows an exception the remote side recorded in the reply. The
                    // writeNoException marker written by Stub lets the call return normally.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void onException(GHException exception) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.garmin.health.IConsumer");
                    ParcelHelper.writeParcelable(data, exception, 0);
                    this.remote.transact(Stub.TRANSACTION_onException, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void onFlag(boolean flag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.garmin.health.IConsumer");
                    // Sent as 1 or 0, which Stub decodes with its nonzero check.
                    data.writeInt(flag ? 1 : 0);
                    this.remote.transact(Stub.TRANSACTION_onFlag, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void onStatus(int status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.garmin.health.IConsumer");
                    // A plain int with no presence flag, read back with a single readInt.
                    data.writeInt(status);
                    this.remote.transact(Stub.TRANSACTION_onStatus, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void onConnectIqItems(ConnectIqItemsResult items) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.garmin.health.IConsumer");
                    ParcelHelper.writeParcelable(data, items, 0);
                    this.remote.transact(Stub.TRANSACTION_onConnectIqItems, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void onLoggingConfiguration(LoggingConfiguration configuration) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.garmin.health.IConsumer");
                    ParcelHelper.writeParcelable(data, configuration, 0);
                    this.remote.transact(Stub.TRANSACTION_onLoggingConfiguration, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void onZeroCrossingConfiguration(ZeroCrossingConfiguration configuration) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.garmin.health.IConsumer");
                    ParcelHelper.writeParcelable(data, configuration, 0);
                    this.remote.transact(Stub.TRANSACTION_onZeroCrossingConfiguration, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void onActigraphyConfigurations(List<ActigraphyConfiguration> configurations) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.garmin.health.IConsumer");
                    // A null list is sent as -1 so that the receiver's createTypedArrayList can
                    // return null.
                    ParcelHelper.writeParcelableList(data, configurations, 0);
                    this.remote.transact(Stub.TRANSACTION_onActigraphyConfigurations, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void onAccelerometerConfiguration(AccelerometerConfiguration configuration) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.garmin.health.IConsumer");
                    ParcelHelper.writeParcelable(data, configuration, 0);
                    this.remote.transact(Stub.TRANSACTION_onAccelerometerConfiguration, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void onLoggingError(LoggingError error) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.garmin.health.IConsumer");
                    ParcelHelper.writeParcelable(data, error, 0);
                    this.remote.transact(Stub.TRANSACTION_onLoggingError, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void onLoggingResult(LoggingResult result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.garmin.health.IConsumer");
                    ParcelHelper.writeParcelable(data, result, 0);
                    this.remote.transact(Stub.TRANSACTION_onLoggingResult, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void onCursor(LoggedDataCursor cursor) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.garmin.health.IConsumer");
                    // Writes the cursor's binder reference, or a null binder when the cursor is
                    // null, so calls on it go back to the object held by this process.
                    data.writeStrongInterface(cursor);
                    this.remote.transact(Stub.TRANSACTION_onCursor, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void onDevice(IDevice device) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.garmin.health.IConsumer");
                    // Sends the device as a binder reference just like the cursor, decoded by
                    // IDevice.Stub.asInterface on the receiving side.
                    data.writeStrongInterface(device);
                    this.remote.transact(Stub.TRANSACTION_onDevice, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
