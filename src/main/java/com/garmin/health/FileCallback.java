/*
 * Defines a single-method binder contract that returns a file name, with the usual two sides: Stub
 * answers incoming transactions in the process that owns the object, while Proxy2 runs in the
 * caller's process and turns each getFileName call into a transaction on a remote IBinder. Both
 * sides must agree on DESCRIPTOR and on transaction code 1. The proxy reads the reply in the order
 * the stub writes it: first the exception header, then the string. NullFileCallback is a
 * do-nothing implementation with no binder.
 */
package com.garmin.health;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface FileCallback extends IInterface
{
    String DESCRIPTOR = "com.garmin.health.sync.IFileCallback";

    public static abstract class Stub extends Binder implements FileCallback{
        /**
         * Code 1 equals FIRST_CALL_TRANSACTION, so it falls in the user call range that onTransact
         * checks with enforceInterface.
         */
        static final int TRANSACTION_getFileName = 1;

        public Stub(){
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. If the binder lives in this process and already
         * implements FileCallback, it returns that local object. Otherwise it returns a Proxy2
         * that forwards calls across processes.
         */
        public static FileCallback asInterface(IBinder obj){
            if((obj == null)){
                return null;
            }
            final IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if(((iin != null) && (iin instanceof FileCallback))){
                return (FileCallback)iin;
            }
            return new Proxy2(obj);
        }

        @Override
        public IBinder asBinder(){
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException{
            // Only user call codes carry an interface token; system codes such as
            // INTERFACE_TRANSACTION are answered without one.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getFileName: {
                    final String _result = this.getFileName();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy2 implements FileCallback{
            private IBinder remote;
            Proxy2(IBinder remote){
                this.remote = remote;
            }

            @Override
            public IBinder asBinder(){
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public String getFileName() throws RemoteException{
                // Both parcels come from the pool and go back in the finally block, even when
                // transact or readException throws.
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getFileName, data, reply, 0);
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
        }
    }

    public String getFileName() throws RemoteException;

    public class NullFileCallback implements FileCallback{

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public String getFileName() throws RemoteException {
            return null;
        }

    }
}
