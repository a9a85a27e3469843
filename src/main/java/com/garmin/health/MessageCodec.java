package com.garmin.health;

public interface MessageCodec<R extends InquiryData, P extends BinaryPayload> {

  /** Gets the length of the message. */
  int getLength();

  /** Gets the transfer direction of this message. */
  default TransferDirection getDirection() {
    return Defaults.getDefaultDirection(this);
  }

  /** Encodes a message into a byte array. */
  byte[] encode(P message) throws IllegalArgumentException;

  /** Decodes a byte array into an inquiry response. */
  R decode(byte[] data);

  /**
   * Holds static helpers because the interface itself declares no default methods.
   */
  static final class Defaults {

    /** Gets the default data direction. */
    public static <R extends InquiryData, P extends BinaryPayload> TransferDirection getDefaultDirection(MessageCodec<R, P> codec) {
      // Ignores the codec and always returns IN_TO_HOST.
      return TransferDirection.IN_TO_HOST;
    }
  }
}
