/*
 * Defines a cross-process cursor over tabular logged data, read by position and column and carried
 * over Android Binder. The nested stub turns incoming transactions into calls on a local
 * implementation. Its private proxy turns the same interface calls into transactions sent to a
 * remote binder. Both sides must agree on the descriptor string, the numeric code for each method
 * and the order of values in each parcel. asInterface chooses between the local object and a
 * proxy, and a default implementation returns neutral values without any IPC.
 */
package com.garmin.health;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LoggedDataCursor extends IInterface {
    /**
     * Token written at the start of every request parcel and checked on receipt; it is also the
     * key asInterface looks up, so both processes must use the identical string.
     */
    String DESCRIPTOR = "com.garmin.health.database.LoggedDataCursor";

    void close() throws RemoteException;

    boolean isNull2(int position, int column) throws RemoteException;

    int getType(int position, int column) throws RemoteException;

    double getDouble2(int position, int column) throws RemoteException;

    long getLong2(int position, int column) throws RemoteException;

    int getInt2(int position, int column) throws RemoteException;

    String getString2(int position, int column) throws RemoteException;

    int getCount() throws RemoteException;

    /**
     * Unlike the per-cell getters, this takes only a position and no column index.
     */
    String[] getStringArray(int position) throws RemoteException;

    float getFloat2(int position, int column) throws RemoteException;

    /**
     * Server side: an implementation extends this and supplies the interface methods, and the
     * Binder framework calls onTransact for each incoming request.
     */
    abstract class LoggedDataCursorStub extends Binder implements LoggedDataCursor {
        /**
         * One code per method; the proxy below sends the same numbers as literals, so changing a
         * constant here without its matching literal there would route calls to the wrong method.
         */
        static final int TRANSACTION_close = 2;
        static final int TRANSACTION_getCount = 1;
        static final int TRANSACTION_getDouble = 9;
        static final int TRANSACTION_getFloat = 8;
        static final int TRANSACTION_getInt = 5;
        static final int TRANSACTION_getLong = 7;
        static final int TRANSACTION_getString = 4;
        static final int TRANSACTION_getStringArray = 3;
        static final int TRANSACTION_getType = 6;
        static final int TRANSACTION_isNull = 10;

        public LoggedDataCursorStub() {
            // Registers this object under the descriptor so queryLocalInterface in the same
            // process returns it directly instead of a proxy.
            attachInterface(this, LoggedDataCursor.DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when the binder lives in this process
         * and implements the interface, and otherwise a proxy that marshals every call into a
         * transaction.
         */
        public static LoggedDataCursor asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(LoggedDataCursor.DESCRIPTOR);
            if (iin == null || !(iin instanceof LoggedDataCursor)) {
                return new LoggedDataCursorProxy(obj);
            }
            return (LoggedDataCursor) iin;
        }

        /**
         * Each handled case reads arguments in the order the proxy wrote them and calls the
         * matching method. It then writes an empty exception header with writeNoException, writes
         * the result, and returns true.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 through 16777215 (IBinder.LAST_CALL_TRANSACTION) are user calls, so the
            // caller's interface token is checked before any argument is read; a mismatch makes
            // enforceInterface throw instead of reading misaligned data.
            if (code >= TRANSACTION_getCount && code <= 16777215) {
                data.enforceInterface(LoggedDataCursor.DESCRIPTOR);
            }
            // 1598968902 is IBinder.INTERFACE_TRANSACTION, the framework's descriptor query; it
            // lies outside the user range and so skips the token check.
            if (code == 1598968902) {
                reply.writeString(LoggedDataCursor.DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_getCount: {
                    int _result = getCount();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_close:
                    close();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getStringArray: {
                    String[] _result = getStringArray(data.readInt());
                    reply.writeNoException();
                    reply.writeStringArray(_result);
                    return true;
                }
                case TRANSACTION_getString: {
                    // Java evaluates arguments left to right, so the first readInt is the position
                    // and the second the column, matching the proxy's write order.
                    String _result = getString2(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getInt: {
                    int _result = getInt2(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getType: {
                    int _result = getType(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getLong: {
                    long _result = getLong2(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getFloat: {
                    float _result = getFloat2(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeFloat(_result);
                    return true;
                }
                case TRANSACTION_getDouble: {
                    double _result = getDouble2(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeDouble(_result);
                    return true;
                }
                case TRANSACTION_isNull: {
                    // The boolean travels as an int, 1 for true and 0 for false.
                    int _result = isNull2(data.readInt(), data.readInt()) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                default:
                    // Codes not matched here go to Binder's own handling, which returns false for
                    // codes it does not know either.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * The stub is itself the binder handed to other processes.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Client side, used when the implementation lives in another process. Every method follows
         * the same steps, differing only in transaction code, arguments and result type.
         */
        private static class LoggedDataCursorProxy implements LoggedDataCursor {
            private IBinder remote;

            LoggedDataCursorProxy(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Not part of the interface; returns the same descriptor the stub registers under.
             */
            public String getInterfaceDescriptor() {
                return LoggedDataCursor.DESCRIPTOR;
            }

            public int getCount() throws RemoteException {
                int _result;
                // Both parcels come from the framework pool and go back with recycle in the
                // finally block, so they are released even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // Must come first, since the stub's enforceInterface reads the token before
                    // any argument.
                    _data.writeInterfaceToken(LoggedDataCursor.DESCRIPTOR);
                    // Flags 0 makes this a blocking two-way call that returns only after the
                    // remote onTransact has filled the reply; the literal 1 must equal
                    // TRANSACTION_getCount.
                    this.remote.transact(1, _data, _reply, 0);
                    // Rethrows an exception reported by the remote side; on success it consumes
                    // the empty header, so it must run before the value is read.
                    _reply.readException();
                    _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getString2(int position, int column) throws RemoteException {
                String _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(LoggedDataCursor.DESCRIPTOR);
                    // Position then column, the order in which the stub's two readInt calls take
                    // them back.
                    _data.writeInt(position);
                    _data.writeInt(column);
                    this.remote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int getInt2(int position, int column) throws RemoteException {
                int _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(LoggedDataCursor.DESCRIPTOR);
                    _data.writeInt(position);
                    _data.writeInt(column);
                    this.remote.transact(5, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public float getFloat2(int position, int column) throws RemoteException {
                float _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(LoggedDataCursor.DESCRIPTOR);
                    _data.writeInt(position);
                    _data.writeInt(column);
                    this.remote.transact(8, _data, _reply, 0);
                    _reply.readException();
                    // readFloat must pair with the stub's writeFloat; reading another type would
                    // take the wrong number of bytes from the reply.
                    _result = _reply.readFloat();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public int getType(int position, int column) throws RemoteException {
                int _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(LoggedDataCursor.DESCRIPTOR);
                    _data.writeInt(position);
                    _data.writeInt(column);
                    this.remote.transact(6, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String[] getStringArray(int position) throws RemoteException {
                String[] res;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(LoggedDataCursor.DESCRIPTOR);
                    _data.writeInt(position);
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    // createStringArray reads back the length and elements written by
                    // writeStringArray as a new array; a null array from the stub comes back as
                    // null.
                    res = _reply.createStringArray();
                    return res;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public double getDouble2(int position, int column) throws RemoteException {
                double _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(LoggedDataCursor.DESCRIPTOR);
                    _data.writeInt(position);
                    _data.writeInt(column);
                    this.remote.transact(9, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readDouble();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public long getLong2(int position, int column) throws RemoteException {
                long _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(LoggedDataCursor.DESCRIPTOR);
                    _data.writeInt(position);
                    _data.writeInt(column);
                    this.remote.transact(7, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readLong();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void close() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(LoggedDataCursor.DESCRIPTOR);
                    // No result is read, but readException still runs so a failure in the remote
                    // close is rethrown here.
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean isNull2(int position, int column) throws RemoteException {
                boolean _result = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(LoggedDataCursor.DESCRIPTOR);
                    _data.writeInt(position);
                    _data.writeInt(column);
                    this.remote.transact(10, _data, _reply, 0);
                    _reply.readException();
                    // Any non-zero int counts as true; for 0 the result stays false.
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Has no remote side: every getter returns zero, false or null, close does nothing, and
     * asBinder returns null, so there is no binder to send to another process.
     */
    class LoggedDataCursorDefaultImpl implements LoggedDataCursor {
        public int getCount() throws RemoteException {
            return 0;
        }

        public String getString2(int position, int column) throws RemoteException {
            return null;
        }

        public int getInt2(int position, int column) throws RemoteException {
            return 0;
        }

        public float getFloat2(int position, int column) throws RemoteException {
            return 0.0f;
        }

        public IBinder asBinder() {
            return null;
        }

        public int getType(int position, int column) throws RemoteException {
            return 0;
        }

        public String[] getStringArray(int position) throws RemoteException {
            return null;
        }

        public double getDouble2(int position, int column) throws RemoteException {
            return 0.0d;
        }

        public long getLong2(int position, int column) throws RemoteException {
            return 0;
        }

        public void close() throws RemoteException {
        }

        public boolean isNull2(int position, int column) throws RemoteException {
            return false;
        }
    }
}
