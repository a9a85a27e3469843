/*
 * Declares lookups from a product number and description to a DeviceModel, and from that model to
 * its DeviceDescriptor and DeviceSettingsSchema.
 */
package com.garmin.health;

import com.garmin.health.settings.DeviceSettingsSchema;

import java.util.Set;

/**
 * Looks up device models and their definitions by product number.
 */
public interface DefinitionProvider {

    Set<DeviceModel> getSupportedModels();

    /**
     * @return the model of the product number, or null if it is not registered
     */
    DeviceModel findModel(String productNumber, String description);

    DeviceDescriptor getDefinition(DeviceModel model);

    DeviceSettingsSchema getSettingsSchema(DeviceModel model);
}
