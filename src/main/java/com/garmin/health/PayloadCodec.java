/*
 * Decoder contract: decodePayload returns a Pair of FileTransferException2 and bytes.
 */
package com.garmin.health;

import kotlin.Pair;

public interface PayloadCodec {

    Pair<FileTransferException2, byte[]> decodePayload(byte[] input);

    boolean isReady();

    int getMessageType();

    int getMessageLength();
}
