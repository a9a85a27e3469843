/*
 * Defines a two-call Binder interface that passes a passkey and then signals completion, possibly
 * across processes. A caller gets an implementation from asInterface: if the binder lives in the
 * same process it gets the local object back, otherwise a proxy that writes each call into a
 * Parcel and sends it. On the receiving side, the stub's onTransact reads the transaction code and
 * calls the matching method. Both sides must agree on DESCRIPTOR and on the transaction codes. A
 * no-op implementation ignores both calls.
 */
package com.garmin.health;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface used to complete authentication during pairing.
 */
public interface AuthCompletion2 extends IInterface {
	/**
	 * The proxy writes this string as the interface token and the stub checks it with
	 * enforceInterface, so changing it on one side only makes every call fail.
	 */
	String DESCRIPTOR = "com.garmin.health.pairing.IAuthCompletion";

	public void setPasskey(int passkey) throws RemoteException;

	public void complete() throws RemoteException;

	public abstract class AuthCompletionStub extends Binder implements AuthCompletion2 {

		static final int TRANSACTION_SET_PASSKEY = IBinder.FIRST_CALL_TRANSACTION;

		/**
		 * Proxy and stub share these codes; complete is one above setPasskey.
		 */
		static final int TRANSACTION_COMPLETE = IBinder.FIRST_CALL_TRANSACTION + 1;

		public AuthCompletionStub() {
			// Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
			// find it in-process, so no parcels are built.
			this.attachInterface(this, DESCRIPTOR);
		}

		public static AuthCompletion2 asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			// A local object under this descriptor that is not an AuthCompletion2 falls through to
			// the proxy.
			if (iin != null && iin instanceof AuthCompletion2) {
				return (AuthCompletion2) iin;
			}
			return new AuthCompletionProxy(obj);
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			// Only user-call codes carry an interface token; system codes such as
			// INTERFACE_TRANSACTION skip the check.
			if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
				data.enforceInterface(DESCRIPTOR);
			}
			switch (code) {
				case INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTOR);
					return true;
				}

				case TRANSACTION_SET_PASSKEY: {
					this.setPasskey(data.readInt());
					// Writing the no-exception marker lets the proxy's readException return
					// normally.
					reply.writeNoException();
					return true;
				}

				case TRANSACTION_COMPLETE: {
					this.complete();
					reply.writeNoException();
					return true;
				}
			}
			// Unrecognised codes get Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		private static class AuthCompletionProxy implements AuthCompletion2 {
			private IBinder remote;

			AuthCompletionProxy(IBinder remote) {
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
			public void setPasskey(int passkey) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(passkey);
					// Flag 0 makes the call synchronous, so it blocks until the reply parcel is
					// filled.
					remote.transact(TRANSACTION_SET_PASSKEY, _data, _reply, 0);
					// Rethrows any exception the remote side recorded in the reply.
					_reply.readException();
				}
				finally {
					// Recycling in finally returns both parcels to the pool even when transact
					// throws.
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void complete() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					remote.transact(TRANSACTION_COMPLETE, _data, _reply, 0);
					_reply.readException();
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}

	class AuthCompletionNoOp implements AuthCompletion2 {
		@Override
		public IBinder asBinder() {
			// No binder backs this object.
			return null;
		}

		@Override
		public void setPasskey(int passkey) throws RemoteException {
		}

		@Override
		public void complete() throws RemoteException {
		}
	}
}
