/*
 * Binder plumbing for a cross-process interface that declares no calls of its own beyond asBinder.
 * asInterface returns null for a null binder, the local stub when it lives in the same process,
 * and otherwise a proxy that wraps the remote binder. The stub answers only the interface query
 * and passes every other transaction to Binder.
 */
package com.garmin.health;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RequestManagerInterface extends IInterface {
    public static final String DESCRIPTOR = "com.garmin.health.RequestManagerInterface";

    abstract public static class RequestManagerStub extends Binder implements RequestManagerInterface {
        public RequestManagerStub() {
            // Registers this stub under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it and no proxy is needed.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static RequestManagerInterface asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local object registered under this descriptor but of another type falls through to
            // the proxy.
            if (((iin != null) && (iin instanceof RequestManagerInterface))) {
                return ((RequestManagerInterface) iin);
            }
            return new RequestManagerProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Interface queries are answered with the descriptor.
            if (code == INTERFACE_TRANSACTION) {
                // Lets a remote caller confirm which interface this binder implements.
                reply.writeString(DESCRIPTOR);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class RequestManagerProxy implements RequestManagerInterface {
            private IBinder remote;

            RequestManagerProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return RequestManagerInterface.DESCRIPTOR;
            }
        }
    }

    class RequestManagerDefaultImpl implements RequestManagerInterface {
        @Override
        public IBinder asBinder() {
            // Returns no binder; this default implementation is not backed by any Binder object.
            return null;
        }
    }
}
