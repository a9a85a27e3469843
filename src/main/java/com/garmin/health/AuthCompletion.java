package com.garmin.health;

/**
 * Completion handed to {@link DevicePairedStateListener#onAuthRequested} for supplying the
 * passkey of a pairing.
 */
public interface AuthCompletion {
  void setPasskey(int passkey);
}
