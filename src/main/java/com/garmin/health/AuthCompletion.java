/*
 * Implementers provide setPasskey plus Parcelable's describeContents and writeToParcel; the
 * passkey is passed as a plain int.
 */
package com.garmin.health;

import android.os.Parcelable;

/**
 * Completion handed to {@link DevicePairedStateListener#onAuthRequested} for supplying the
 * passkey of a pairing. It crosses to the health service's clients in a Parcel.
 */
public interface AuthCompletion extends Parcelable {
  void setPasskey(int passkey);
}
