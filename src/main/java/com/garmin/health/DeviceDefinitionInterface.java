/*
 * Declares a Binder interface with one remote call that takes a product string and returns a
 * RemoteDeviceSettingsSchema. On the client side, asInterface returns either the local object or a
 * Proxy2 that writes the descriptor and the string into a Parcel, sends transaction 1 and reads
 * the reply. On the service side, Stub.onTransact checks the descriptor, calls the implementation
 * and writes the result. ParcelUtils writes an int flag before each schema so that null can cross
 * the boundary.
 */
package com.garmin.health;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.garmin.health.internal.RemoteDeviceSettingsSchema;

public interface DeviceDefinitionInterface extends IInterface {
  String DESCRIPTOR = "com.garmin.health.DeviceDefinitionInterface";

  public RemoteDeviceSettingsSchema getDeviceSettingsSchema(String product) throws RemoteException;

  public static abstract class Stub extends Binder implements DeviceDefinitionInterface {
    static final int TRANSACTION_getDeviceSettingsSchema = 1;

    private static class Proxy2 implements DeviceDefinitionInterface {
      private IBinder remote;

      Proxy2(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }

      @Override
      public RemoteDeviceSettingsSchema getDeviceSettingsSchema(String product) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
          // The token must come first, because onTransact's enforceInterface checks it against
          // DESCRIPTOR before the string is read.
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(product);
          remote.transact(TRANSACTION_getDeviceSettingsSchema, data, reply, 0);
          // Rethrows any exception the service side recorded, before the result is read.
          reply.readException();
          return ParcelUtils.<RemoteDeviceSettingsSchema>readParcelable(reply, RemoteDeviceSettingsSchema.CREATOR);
        } finally {
          // Both parcels are recycled even when transact or readException throws.
          reply.recycle();
          data.recycle();
        }
      }

      public String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }
    }

    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    public static DeviceDefinitionInterface asInterface(IBinder iBinder) {
      if (iBinder == null) {
        return null;
      } else {
        IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
        // A binder from the same process yields the local implementation directly and skips parcel
        // marshaling.
        return localInterface != null && localInterface instanceof DeviceDefinitionInterface
            ? (DeviceDefinitionInterface) localInterface
            : new Stub.Proxy2(iBinder);
      }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Descriptor enforcement applies only to user call codes. Codes outside this range, such as
      // the descriptor query below, skip it.
      if (code >= 1 && code <= 16777215) {
        data.enforceInterface(DESCRIPTOR);
      }

      if (code == 1598968902) {
        reply.writeString(DESCRIPTOR);
        return true;
      } else {
        switch (code) {
          case TRANSACTION_getDeviceSettingsSchema:
            RemoteDeviceSettingsSchema result = this.getDeviceSettingsSchema(data.readString());
            reply.writeNoException();
            ParcelUtils.writeParcelable(reply, result, 1);
            return true;
          default:
            return super.onTransact(code, data, reply, flags);
        }
      }
    }

    @Override
    public IBinder asBinder() {
      return this;
    }
  }

  public static class ParcelUtils {
    private static <T> T readParcelable(Parcel parcel, android.os.Parcelable.Creator<T> creator) {
      // A leading 0 means null. Any nonzero flag means a schema follows; writeParcelable writes 1
      // for that case.
      return parcel.readInt() != 0 ? (T) creator.createFromParcel(parcel) : null;
    }

    private static <T extends Parcelable> void writeParcelable(Parcel parcel, T parcelable, int flags) {
      if (parcelable != null) {
        parcel.writeInt(1);
        parcelable.writeToParcel(parcel, flags);
      } else {
        parcel.writeInt(0);
      }

    }
  }
  /**
   * Fallback whose call returns null and which has no binder.
   */
  public static class DefaultImpl implements DeviceDefinitionInterface {
    @Override
    public RemoteDeviceSettingsSchema getDeviceSettingsSchema(String product) throws RemoteException {
      return null;
    }

    @Override
    public IBinder asBinder() {
      return null;
    }
  }
}
