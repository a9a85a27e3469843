/*
 * Two-method contract: one takes an address, timeout and passkey future; the other a key name and
 * three byte arrays.
 */
package com.garmin.health;

import com.google.common.util.concurrent.SettableFuture;

public interface AsyncRequestBridge {
  void requestWithFuture(String address, int timeout, SettableFuture<String> passkeyFuture);

  void sendPayload(
      String keyName, byte[] ediv, byte[] rand, byte[] ltk);

}
