/*
 * Defines a two-call Binder interface for starting a scan over a list of address strings with a
 * callback, and for stopping it, in the usual AIDL shape. A service subclasses Stub and implements
 * the two methods, and a client turns an IBinder into a ProbeInterface with Stub.asInterface. The
 * Proxy marshals each call into a Parcel with the interface token and sends it under a transaction
 * code. Stub.onTransact checks the token, unpacks the arguments in the same order and dispatches
 * to the implementation. Default is a do-nothing implementation.
 */
package com.garmin.health;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface ProbeInterface extends IInterface {
   String DESCRIPTOR = "com.garmin.health.ProbeInterface";

   void startScan(List<String> addresses, ProbedDeviceCallback callback) throws RemoteException;

   void stopScan() throws RemoteException;

   public abstract static class Stub extends Binder implements ProbeInterface {
      /**
       * Proxy sends these codes and onTransact switches on them, so the numbers must match on both
       * sides.
       */
      static final int TRANSACTION_startScan = 1;
      static final int TRANSACTION_stopScan = 2;

      public Stub() {
         this.attachInterface(this, "com.garmin.health.ProbeInterface");
      }

      /**
       * Returns the Stub itself when the binder lives in the same process. Otherwise it wraps the
       * binder in a Proxy, and a null binder returns null.
       */
      public static ProbeInterface asInterface(IBinder binder) {
         if(binder == null) {
            return null;
         } else {
            IInterface localInterface = binder.queryLocalInterface("com.garmin.health.ProbeInterface");
            return (ProbeInterface)(localInterface != null && localInterface instanceof ProbeInterface?(ProbeInterface)localInterface:new Stub.Proxy(binder));
         }
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // Codes 1 to 16777215 (IBinder.FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION) must
         // carry the interface token, which the Proxy writes first.
         if(code >= 1 && code <= 16777215) {
            data.enforceInterface("com.garmin.health.ProbeInterface");
         }

         // 1598968902 is IBinder.INTERFACE_TRANSACTION, which is answered by writing the
         // descriptor string without reading any arguments.
         if(code != 1598968902) {
            switch(code) {
            case 1:
               // Reads the string list and then the callback binder, in the order Proxy.startScan
               // writes them. Changing either side alone would misread the parcel.
               this.startScan(data.createStringArrayList(), ProbedDeviceCallback.Stub.asInterface(data.readStrongBinder()));
               reply.writeNoException();
               return true;
            case 2:
               this.stopScan();
               reply.writeNoException();
               return true;
            default:
               return super.onTransact(code, data, reply, flags);
            }
         } else {
            reply.writeString("com.garmin.health.ProbeInterface");
            return true;
         }
      }

      private static class Proxy implements ProbeInterface {
         private IBinder remote;

         Proxy(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         public String getInterfaceDescriptor() {
            return "com.garmin.health.ProbeInterface";
         }

         @Override
         public void startScan(List<String> addresses, ProbedDeviceCallback callback) throws RemoteException {
            // Both parcels come from the pool and are recycled in the finally block, even when
            // transact or readException throws.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.garmin.health.ProbeInterface");
               data.writeStringList(addresses);
               data.writeStrongInterface(callback);
               this.remote.transact(1, data, reply, 0);
               // Rethrows on this side an exception that the remote onTransact recorded, or
               // returns normally after writeNoException.
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         @Override
         public void stopScan() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.garmin.health.ProbeInterface");
               this.remote.transact(2, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }
      }
   }

   /**
    * Both scan methods do nothing and asBinder returns null, so this object cannot be sent over
    * Binder.
    */
   class Default implements ProbeInterface {
      @Override
      public void startScan(List<String> addresses, ProbedDeviceCallback callback) throws RemoteException {}

      @Override
      public IBinder asBinder() {
         return null;
      }

      @Override
      public void stopScan() throws RemoteException {}
   }
}
