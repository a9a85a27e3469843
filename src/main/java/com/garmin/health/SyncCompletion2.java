/*
 * Defines a Binder interface for asking, across processes, about one sync request: its id, whether
 * and when its standard and logging phases were requested, started and completed, any error, and
 * its listener. Stub turns incoming transactions into calls on a local implementation and writes
 * each result into the reply. Proxy2 is the caller-side object that writes the interface token,
 * sends a numbered transaction and reads the result back. Both sides must agree on every
 * transaction number and on each reply's layout: a no-exception header, then the value.
 */
package com.garmin.health;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface SyncCompletion2 extends IInterface {
   /**
    * The same string is written literally throughout Stub and Proxy2; the token a Proxy2 writes
    * must equal the one Stub checks, or enforceInterface rejects the call.
    */
   String DESCRIPTOR = "com.garmin.health.sync.ISyncCompletion";

   FutureWrapper getListener() throws RemoteException;

   long getId() throws RemoteException;

   boolean hasStandardSyncCompleted() throws RemoteException;

   boolean hasStandardSyncStarted() throws RemoteException;

   GHException getError() throws RemoteException;

   long loggingSyncCompleteTimestamp() throws RemoteException;

   long loggingSyncStartTimestamp() throws RemoteException;

   boolean hasLoggingSyncCompleted() throws RemoteException;

   boolean hasLoggingSyncStarted() throws RemoteException;

   boolean wasStandardSyncRequested() throws RemoteException;

   long standardSyncRequestTimestamp() throws RemoteException;

   long standardSyncStartTimestamp() throws RemoteException;

   long standardSyncCompleteTimestamp() throws RemoteException;

   /**
    * Encodes a nullable Parcelable as an int presence flag followed by the object's body, so a
    * null GHException can travel in a reply.
    */
   class ParcelHelper {
      /**
       * Reads the flag written by writeParcelable: nonzero means a body follows and the creator
       * builds it, zero yields null without reading further. The read order must mirror the write
       * order exactly.
       */
      private static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
         return (T)(parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null);
      }

      /**
       * Writes 1 and then the object's own fields, or only 0 for null; parcelableFlags goes
       * unchanged to writeToParcel.
       */
      private static <T extends Parcelable> void writeParcelable(
         Parcel parcel, T parcelable, int parcelableFlags
      ) {
         if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, parcelableFlags);
         } else {
            parcel.writeInt(0);
         }
      }
   }

   /**
    * Receiving side: a concrete subclass supplies the thirteen query methods, and this class
    * dispatches transaction codes to them.
    */
   abstract class Stub extends Binder implements SyncCompletion2 {
      /**
       * One code per method, 1 to 13; onTransact's switch and Proxy2's transact calls repeat these
       * numbers as literals, so a change here must be made in both places.
       */
      static final int TRANSACTION_hasStandardSyncCompleted = 3;
      static final int TRANSACTION_wasStandardSyncRequested = 4;
      static final int TRANSACTION_standardSyncRequestTimestamp = 5;
      static final int TRANSACTION_standardSyncStartTimestamp = 6;
      static final int TRANSACTION_standardSyncCompleteTimestamp = 7;
      static final int TRANSACTION_hasLoggingSyncCompleted = 8;
      static final int TRANSACTION_hasLoggingSyncStarted = 9;
      static final int TRANSACTION_loggingSyncStartTimestamp = 10;
      static final int TRANSACTION_loggingSyncCompleteTimestamp = 11;
      static final int TRANSACTION_getError = 12;
      static final int TRANSACTION_getListener = 13;
      static final int TRANSACTION_getId = 1;
      static final int TRANSACTION_hasStandardSyncStarted = 2;

      public Stub() {
         // Registering this object under the descriptor lets queryLocalInterface in asInterface
         // find it when the caller is in the same process, so calls skip marshalling.
         this.attachInterface(this, "com.garmin.health.sync.ISyncCompletion");
      }

      /**
       * A null binder stays null; a binder whose local interface is a SyncCompletion2 is returned
       * directly; any other binder is wrapped in a new Proxy2 that forwards each call through
       * transact.
       */
      public static SyncCompletion2 asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            IInterface iin = obj.queryLocalInterface("com.garmin.health.sync.ISyncCompletion");
            return (SyncCompletion2)(iin != null && iin instanceof SyncCompletion2
               ? (SyncCompletion2)iin
               : new Stub.Proxy2(obj));
         }
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // Only codes 1 through 16777215 carry the caller's interface token, and the check throws
         // before any method runs if the token differs; codes outside that range, such as the one
         // handled next, skip it.
         if (code >= 1 && code <= 16777215) {
            data.enforceInterface("com.garmin.health.sync.ISyncCompletion");
         }

         switch (code) {
            // This code is answered with the descriptor string alone and no no-exception header.
            case 1598968902:
               reply.writeString("com.garmin.health.sync.ISyncCompletion");
               return true;
         }

         // Each case calls the local method, writes the no-exception header that Proxy2 consumes
         // with readException, then the value; booleans go out as int 1 or 0.
         switch (code) {
            case 1:
               long id = this.getId();
               reply.writeNoException();
               reply.writeLong(id);
               return true;
            case 2:
               boolean standardSyncStarted = this.hasStandardSyncStarted();
               reply.writeNoException();
               reply.writeInt(standardSyncStarted ? 1 : 0);
               return true;
            case 3:
               boolean standardSyncCompleted = this.hasStandardSyncCompleted();
               reply.writeNoException();
               reply.writeInt(standardSyncCompleted ? 1 : 0);
               return true;
            case 4:
               boolean standardSyncRequested = this.wasStandardSyncRequested();
               reply.writeNoException();
               reply.writeInt(standardSyncRequested ? 1 : 0);
               return true;
            case 5:
               long requestTimestamp = this.standardSyncRequestTimestamp();
               reply.writeNoException();
               reply.writeLong(requestTimestamp);
               return true;
            case 6:
               long standardStartTimestamp = this.standardSyncStartTimestamp();
               reply.writeNoException();
               reply.writeLong(standardStartTimestamp);
               return true;
            case 7:
               long standardCompleteTimestamp = this.standardSyncCompleteTimestamp();
               reply.writeNoException();
               reply.writeLong(standardCompleteTimestamp);
               return true;
            case 8:
               boolean loggingSyncCompleted = this.hasLoggingSyncCompleted();
               reply.writeNoException();
               reply.writeInt(loggingSyncCompleted ? 1 : 0);
               return true;
            case 9:
               boolean loggingSyncStarted = this.hasLoggingSyncStarted();
               reply.writeNoException();
               reply.writeInt(loggingSyncStarted ? 1 : 0);
               return true;
            case 10:
               long loggingStartTimestamp = this.loggingSyncStartTimestamp();
               reply.writeNoException();
               reply.writeLong(loggingStartTimestamp);
               return true;
            case 11:
               long loggingCompleteTimestamp = this.loggingSyncCompleteTimestamp();
               reply.writeNoException();
               reply.writeLong(loggingCompleteTimestamp);
               return true;
            case 12:
               GHException error = this.getError();
               reply.writeNoException();
               // The error may be null; writeParcelable then sends only a 0 flag, and
               // Proxy2.getError reads that back as null. Flags 1 are passed through to
               // writeToParcel.
               ParcelHelper.writeParcelable(reply, error, 1);
               return true;
            case 13:
               FutureWrapper listener = this.getListener();
               reply.writeNoException();
               // The listener travels as its binder rather than as parcel data; Proxy2.getListener
               // turns that binder back into a FutureWrapper.
               reply.writeStrongInterface(listener);
               return true;
            default:
               // Codes not listed here go to Binder's own onTransact.
               return super.onTransact(code, data, reply, flags);
         }
      }

      /**
       * The stub is itself the binder, so handing it out exposes this object's onTransact to other
       * processes.
       */
      public IBinder asBinder() {
         return this;
      }

      /**
       * Caller-side object for a remote Stub; it holds only the remote binder and turns each
       * method into one transaction.
       */
      private static class Proxy2 implements SyncCompletion2 {
         private IBinder remote;

         Proxy2(IBinder remote) {
            this.remote = remote;
         }

         /**
          * Not part of SyncCompletion2; returns the same descriptor the stub registers.
          */
         public String getInterfaceDescriptor() {
            return "com.garmin.health.sync.ISyncCompletion";
         }

         /**
          * Pattern shared by every method below: obtain two parcels, write the token, transact
          * with the matching code, let readException rethrow any exception the remote side
          * reported, then read the value in the format Stub wrote it. The finally block recycles
          * both parcels even when transact or readException throws.
          */
         public GHException getError() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            GHException result;
            try {
               data.writeInterfaceToken("com.garmin.health.sync.ISyncCompletion");
               // Flags 0 makes this a two-way call: transact waits for the reply before
               // readException reads it.
               this.remote.transact(12, data, reply, 0);
               reply.readException();
               // Reads the presence flag first, so a null error on the remote side comes back as
               // null rather than as a failed parse.
               result = (GHException)ParcelHelper.readParcelable(reply, GHException.CREATOR);
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Returns the remote binder, not this proxy, so passing the proxy back over Binder hands
          * over a reference to the real object.
          */
         public IBinder asBinder() {
            return this.remote;
         }

         public long getId() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            long result;
            try {
               data.writeInterfaceToken("com.garmin.health.sync.ISyncCompletion");
               // Code 1 is case 1 in onTransact; the reply holds one long after the header.
               this.remote.transact(1, data, reply, 0);
               reply.readException();
               result = reply.readLong();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public boolean hasLoggingSyncCompleted() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            try {
               data.writeInterfaceToken("com.garmin.health.sync.ISyncCompletion");
               this.remote.transact(8, data, reply, 0);
               reply.readException();
               // The boolean arrives as an int; any nonzero value counts as true, matching the 1
               // or 0 the stub writes.
               result = reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public boolean hasLoggingSyncStarted() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            try {
               data.writeInterfaceToken("com.garmin.health.sync.ISyncCompletion");
               // Code 9 pairs with hasLoggingSyncStarted, while code 8 above is
               // hasLoggingSyncCompleted; both replies look alike, so a swapped number would go
               // unnoticed at run time.
               this.remote.transact(9, data, reply, 0);
               reply.readException();
               result = reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public boolean hasStandardSyncCompleted() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            try {
               data.writeInterfaceToken("com.garmin.health.sync.ISyncCompletion");
               this.remote.transact(3, data, reply, 0);
               reply.readException();
               result = reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public boolean hasStandardSyncStarted() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            try {
               data.writeInterfaceToken("com.garmin.health.sync.ISyncCompletion");
               this.remote.transact(2, data, reply, 0);
               reply.readException();
               result = reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public long loggingSyncCompleteTimestamp() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            long result;
            try {
               _data.writeInterfaceToken("com.garmin.health.sync.ISyncCompletion");
               // Code 11 pairs with loggingSyncCompleteTimestamp on the stub; reading anything but
               // a long here would misread the reply.
               this.remote.transact(11, _data, _reply, 0);
               _reply.readException();
               result = _reply.readLong();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         public long loggingSyncStartTimestamp() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            long result;
            try {
               _data.writeInterfaceToken("com.garmin.health.sync.ISyncCompletion");
               this.remote.transact(10, _data, _reply, 0);
               _reply.readException();
               result = _reply.readLong();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         public long standardSyncCompleteTimestamp() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            long result;
            try {
               _data.writeInterfaceToken("com.garmin.health.sync.ISyncCompletion");
               this.remote.transact(7, _data, _reply, 0);
               _reply.readException();
               result = _reply.readLong();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         public long standardSyncRequestTimestamp() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            long result;
            try {
               _data.writeInterfaceToken("com.garmin.health.sync.ISyncCompletion");
               // Codes 5, 6 and 7 differ only in number; each reply is a single long, so a wrong
               // code returns the wrong timestamp with no error.
               this.remote.transact(5, _data, _reply, 0);
               _reply.readException();
               result = _reply.readLong();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         public long standardSyncStartTimestamp() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            long result;
            try {
               _data.writeInterfaceToken("com.garmin.health.sync.ISyncCompletion");
               this.remote.transact(6, _data, _reply, 0);
               _reply.readException();
               result = _reply.readLong();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         public FutureWrapper getListener() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            FutureWrapper result;
            try {
               data.writeInterfaceToken("com.garmin.health.sync.ISyncCompletion");
               this.remote.transact(13, data, reply, 0);
               reply.readException();
               // readStrongBinder returns the binder the stub wrote for the listener, and
               // FutureWrapper.Stub.asInterface wraps it as a FutureWrapper.
               result = FutureWrapper.Stub.asInterface(reply.readStrongBinder());
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         public boolean wasStandardSyncRequested() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean result;
            try {
               _data.writeInterfaceToken("com.garmin.health.sync.ISyncCompletion");
               // Code 4 matches the wasStandardSyncRequested case in the stub.
               this.remote.transact(4, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt() != 0;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }
      }
   }

   /**
    * Fallback implementation: every method returns 0, false or null, and none touches a binder.
    */
   class Default implements SyncCompletion2 {
      @Override
      public GHException getError() throws RemoteException {
         return null;
      }

      @Override
      public IBinder asBinder() {
         // No binder backs this object, so it cannot be sent to another process.
         return null;
      }

      @Override
      public long getId() throws RemoteException {
         return 0L;
      }

      @Override
      public boolean hasLoggingSyncCompleted() throws RemoteException {
         return false;
      }

      @Override
      public boolean hasLoggingSyncStarted() throws RemoteException {
         return false;
      }

      @Override
      public boolean hasStandardSyncCompleted() throws RemoteException {
         return false;
      }

      @Override
      public boolean hasStandardSyncStarted() throws RemoteException {
         return false;
      }

      @Override
      public long loggingSyncCompleteTimestamp() throws RemoteException {
         return 0L;
      }

      @Override
      public long loggingSyncStartTimestamp() throws RemoteException {
         return 0L;
      }

      @Override
      public long standardSyncCompleteTimestamp() throws RemoteException {
         return 0L;
      }

      @Override
      public long standardSyncRequestTimestamp() throws RemoteException {
         return 0L;
      }

      @Override
      public long standardSyncStartTimestamp() throws RemoteException {
         return 0L;
      }

      @Override
      public FutureWrapper getListener() throws RemoteException {
         return null;
      }

      @Override
      public boolean wasStandardSyncRequested() throws RemoteException {
         return false;
      }
   }
}
