/*
 * Implements DefinitionProvider only for settings schemas. The three lookup methods throw
 * AssertionError on any call, while getSettingsSchema asks the optional DeviceDefinitionInterface
 * for a schema by model name and returns null when there is no service or the remote call fails.
 */
package com.garmin.health

import android.os.RemoteException
import com.garmin.health.settings.DeviceSettingsSchema

internal class DeviceDefinitionProviderImpl(private val settingsService: DeviceDefinitionInterface?) : DefinitionProvider
{
    override fun getSupportedModels(): Set<DeviceModel> =
            throw AssertionError("No Implementation of getSupportedModels() in DeviceDefinitionProviderImpl")

    override fun getDefinition(deviceModel: DeviceModel?): DeviceDescriptor =
        throw AssertionError("No Implementation of getDeviceDefinition() in DeviceDefinitionProviderImpl")

    override fun findModel(productNumber: String, hardwareVersion: String?): DeviceModel? =
            throw AssertionError("No Implementation of getDeviceModel() in DeviceDefinitionProviderImpl")

    override fun getSettingsSchema(model: DeviceModel?): DeviceSettingsSchema? {
        try {
            // model!! throws NullPointerException when the service is present but model is null;
            // with a null service the safe call skips the lookup, so model is never checked.
            return settingsService?.getDeviceSettingsSchema(model!!.name)
        } catch (ex: RemoteException) {
            // A failed remote call yields no schema.
        }
        return null
    }
}
