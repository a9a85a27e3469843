/*
 * Carries a passkey request between processes. The creating side holds a passkey future and an
 * optional timeout, and parcels only the binder of its callback stub. The receiving side rebuilds
 * a proxy from that binder, and its setPasskey or cancel calls travel back to the stub, which
 * completes the creator's future with the passkey string or with null.
 */
package com.garmin.health;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class AuthCompletionImpl implements AuthCompletion, Parcelable {

  private final AuthCompletion2 callback;

  private final SettableFuture<String> passkeyFuture;

  private ScheduledFuture<?> timeoutFuture;

  private Runnable timeoutCallback;

  /**
   * Set by either cancel or setPasskey; afterwards setPasskey is ignored.
   */
  private boolean completed = false;

  public AuthCompletionImpl(
      SettableFuture<String> passkeyFuture,
      Integer timeoutInSeconds,
      Runnable timeoutCallback) {
    this.passkeyFuture = passkeyFuture;

    // A timeout is scheduled only when both values are given; when it expires, cancel completes
    // the future with null.
    if (timeoutInSeconds != null && timeoutCallback != null) {
      this.timeoutFuture =
          AsyncUtils.getScheduler()
              .schedule(this::cancel, timeoutInSeconds.intValue(), TimeUnit.SECONDS);

      this.timeoutCallback = timeoutCallback;
    }

    this.callback =
        new AuthCompletion2.AuthCompletionStub() {
          @Override
          public void complete() throws RemoteException {
            AuthCompletionImpl.this.cancel();
          }

          @Override
          public void setPasskey(int i) throws RemoteException {
            AuthCompletionImpl.this.setPasskey(i);
          }
        };
  }

  public void cancel() {
    completed = true;
    // Cleared after running so a repeated cancel does not run it again; it also runs when cancel
    // comes from complete(), not only on timeout.
    Runnable callbackToRun = timeoutCallback;
    if (callbackToRun != null) {
      callbackToRun.run();
      timeoutCallback = null;
    }

    if (passkeyFuture != null) {
      passkeyFuture.set(null);
    } else {
      try {
        this.callback.complete();
      } catch (RemoteException e) {
      }
    }
  }

  @Override
  public synchronized void setPasskey(int value) {
    if (completed) {
      return;
    }

    if (timeoutFuture != null) {
      timeoutFuture.cancel(true);
    }

    completed = true;
    // The creating side receives the decimal string; for example, 123456 becomes "123456".
    final String valueString = Integer.toString(value);
    if (passkeyFuture != null) {
      passkeyFuture.set(valueString);
    } else {
      try {
        this.callback.setPasskey(value);
      } catch (RemoteException e) {
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeStrongBinder(this.callback.asBinder());
  }

  /**
   * Static field, so Android's lookup of a static CREATOR finds it.
   */
  public static final Creator<AuthCompletionImpl> CREATOR =
      new Creator<AuthCompletionImpl>() {
        @Override
        public AuthCompletionImpl createFromParcel(Parcel in) {
          return new AuthCompletionImpl(in);
        }

        @Override
        public AuthCompletionImpl[] newArray(int size) {
          return new AuthCompletionImpl[size];
        }
      };

  /**
   * Receiving side: it has no future, so every call is forwarded through the binder proxy.
   */
  public AuthCompletionImpl(Parcel in) {
    this.passkeyFuture = null;
    this.callback = AuthCompletion2.AuthCompletionStub.asInterface(in.readStrongBinder());
  }
}
