package com.garmin.health;

import com.google.common.util.concurrent.SettableFuture;

/**
 * Bridge through which partner requests are sent and their replies delivered.
 */
public interface AsyncRequestBridge {
  /**
   * The reply is delivered by completing the given future.
   */
  void requestWithFuture(String partnersRequestContent, int typeId, SettableFuture<String> future);

  void sendPayload(
      String serviceId, byte[] valuesAsBytes, byte[] signature, byte[] payloadPrivacyKey);

}
