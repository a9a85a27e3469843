/*
 * Parcelable wrapper that carries a Throwable across a Parcel. An int tag is written first and
 * tells the reader how the Throwable follows: 2 for PairingFailedException, 0 for any other
 * Parcelable Throwable, and 1 for Serializable, which every Throwable is.
 */
package com.garmin.health;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.health.bluetooth.PairingFailedException;

public class GHException implements Parcelable {

  public GHException(Throwable reason) {
    this.reason = reason;
  }

  public Throwable getReason() {
    return reason;
  }

  private final Throwable reason;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // PairingFailedException is tested before the general Parcelable case so it gets its own tag
    // and a typed read.
    if (reason instanceof PairingFailedException) {
      dest.writeInt(2);
      dest.writeParcelable(((PairingFailedException) reason), flags);
    } else if (reason instanceof Parcelable) {
      dest.writeInt(0);
      dest.writeParcelable(((Parcelable) reason), flags);
    } else {
      dest.writeInt(1);
      dest.writeSerializable(reason);
    }
  }

  public static final Creator<GHException> CREATOR =
      new Creator<GHException>() {
        @Override
        public GHException createFromParcel(Parcel in) {
          return new GHException(in);
        }

        @Override
        public GHException[] newArray(int size) {
          return new GHException[size];
        }
      };

  protected GHException(Parcel in) {
    int type = in.readInt();
    if (type == 0) {
      this.reason = (Throwable) in.readParcelable(GHException.class.getClassLoader());
    } else if (type == 1) {
      this.reason = (Throwable) in.readSerializable();
    } else {
      // Any tag other than 0 or 1 is read as PairingFailedException; from API 33 on, the typed
      // readParcelable overload is used.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.reason =
            in.readParcelable(
                PairingFailedException.class.getClassLoader(), PairingFailedException.class);
      } else {
        this.reason = (Throwable) in.readParcelable(PairingFailedException.class.getClassLoader());
      }
    }
  }
}
