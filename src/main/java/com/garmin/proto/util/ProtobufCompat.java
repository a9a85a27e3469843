package com.garmin.proto.util;

import com.google.protobuf.MessageLite;

/**
 * Indirection point for operations on protobuf messages.
 */
public class ProtobufCompat {

    /**
     * Single place through which messages are turned into text. It currently delegates to the
     * message's own toString, and message must not be null.
     */
    public static String toString(MessageLite message) {
        return message.toString();
    }
}
