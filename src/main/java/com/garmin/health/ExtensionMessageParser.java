/*
 * A parser contract that lists the ids it knows, merges input from a SmartChannel using a protobuf
 * ExtensionRegistryLite, and is told when connections close.
 */
package com.garmin.health;

import java.util.Set;

import com.google.protobuf.ExtensionRegistryLite;

public interface ExtensionMessageParser {

    void onConnectionClosed(String connectionId);

    Set<Integer> getKnownIds();

    void mergeFrom(DeviceInfo deviceInfo, SmartChannel messenger, ExtensionRegistryLite registry);
}
