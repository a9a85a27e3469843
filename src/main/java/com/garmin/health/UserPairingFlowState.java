/*
 * Reports pairing-flow status from a supplier kept in a static field, so each create call replaces
 * it for all instances; with none set, the answer is false.
 */
package com.garmin.health;

import java.util.function.Supplier;

public class UserPairingFlowState {
  private static Supplier<Boolean> userInPairingFlowSupplier;

  public static UserPairingFlowState create(
      Supplier<Boolean> isUserInPairingFlowSup) {
    userInPairingFlowSupplier = isUserInPairingFlowSup;
    return new UserPairingFlowState();
  }

  public boolean isUserInPairingFlow() {
    return userInPairingFlowSupplier != null
        ? ((boolean) userInPairingFlowSupplier.get())
        : false;
  }
}
