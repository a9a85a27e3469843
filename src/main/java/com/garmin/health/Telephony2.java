/*
 * Binder interface in the shape AIDL generates, for a remote telephony service identified by the
 * ITelephony descriptor, with three calls: isRadioOn, shutdown and reset. TelephonyStub is the
 * receiving side; its onTransact dispatches incoming transaction codes to the abstract methods.
 * asInterface returns the local object when it is in the same process, and otherwise wraps the
 * IBinder in TelephonyProxy, which marshals each call into Parcels.
 */
package com.garmin.health;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface Telephony2 extends IInterface {
  boolean isRadioOn() throws RemoteException;

  void shutdown() throws RemoteException;

  void reset() throws RemoteException;

  abstract class TelephonyStub extends Binder implements Telephony2 {
    public static final String DESCRIPTOR = "com.android.internal.telephony.ITelephony";
    /**
     * Codes are offsets from FIRST_CALL_TRANSACTION and must match the numbering on the other side
     * of the binder. Reset is +1 and shutdown +2, which is not their declaration order.
     */
    static final int TRANSACTION_isRadioOn = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_reset = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_shutdown = (IBinder.FIRST_CALL_TRANSACTION + 2);

    public TelephonyStub() {
      attachInterface(this, DESCRIPTOR);
    }

    /**
     * A null binder gives null. queryLocalInterface finds the stub attached under DESCRIPTOR when
     * the binder lives in this process, so calls skip marshalling; otherwise a proxy forwards
     * them.
     */
    public static Telephony2 asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
      if (iInterface != null && iInterface instanceof Telephony2) {
        return (Telephony2) iInterface;
      }
      return new TelephonyProxy(obj);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean _result = true;
      // Only call-range codes carry an interface token, so enforceInterface is skipped for system
      // codes such as INTERFACE_TRANSACTION.
      if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
        data.enforceInterface(DESCRIPTOR);
      }
      switch (code) {
        case IBinder.INTERFACE_TRANSACTION:
          reply.writeString(DESCRIPTOR);
          return true;
        case TRANSACTION_isRadioOn:
          _result = isRadioOn();
          reply.writeNoException();
          // The boolean travels as an int, 1 or 0, which the proxy reads back with readInt() != 0.
          reply.writeInt(_result ? 1 : 0);
          return true;
        case TRANSACTION_reset:
          reset();
          reply.writeNoException();
          return true;
        case TRANSACTION_shutdown:
          shutdown();
          reply.writeNoException();
          return true;
        default:
          return super.onTransact(code, data, reply, flags);
      }
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    private static class TelephonyProxy implements Telephony2 {
      private IBinder remote;

      TelephonyProxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      public String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      @Override
      public boolean isRadioOn() throws RemoteException {
        boolean result = false;
        // Parcels come from a pool and are recycled in finally, even when transact or
        // readException throws. The token written first is what enforceInterface checks on the
        // receiving side.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          remote.transact(TRANSACTION_isRadioOn, data, reply, 0);
          // readException rethrows an exception that the remote side wrote into the reply, so
          // result is read only after a clean reply.
          reply.readException();
          result = reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      @Override
      public void shutdown() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          remote.transact(TRANSACTION_shutdown, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void reset() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          remote.transact(TRANSACTION_reset, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }

  /**
   * No-op implementation: isRadioOn returns false, shutdown and reset do nothing, and asBinder
   * returns null.
   */
  class TelephonyDefault implements Telephony2 {
    @Override
    public IBinder asBinder() {
      return null;
    }

    @Override
    public boolean isRadioOn() throws RemoteException {
      return false;
    }

    @Override
    public void shutdown() throws RemoteException {
    }

    @Override
    public void reset() throws RemoteException {
    }
  }
}
