package com.garmin.health;

import java.util.Set;

import com.google.protobuf.ExtensionRegistryLite;

public interface ExtensionMessageParser {

    void setName(String name);

    Set<Integer> getKnownIds();

    /**
     * Merges device data using the given protobuf extension registry.
     */
    void mergeFrom(DeviceInfo deviceInfo, SmartChannel messenger, ExtensionRegistryLite registry);
}
