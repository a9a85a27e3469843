package com.garmin.health

import android.content.Context
import android.text.TextUtils
import com.garmin.health.settings.DeviceSettingsSchema
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.util.Collections
import java.util.HashMap

/**
 * Device Registry
 *
 * @property context Android [Context]
 */
internal class DeviceRegistry4(
        context: Context?
): DefinitionProvider {
    companion object {
        private const val TAG = "zn"

        private val LOG = GarminLogger.forClass(DeviceRegistry4::class.java)
    }


    private val infoByModel: HashMap<DeviceModel, DeviceDescriptor> = HashMap()
    private val modelsByProductNumber: MutableMap<String, DeviceModel> = HashMap()
    private val modelsByUsbProductId: MutableMap<Int, DeviceModel> = HashMap()
    private val context: Context

    /**
     * Populate tables.
     */
    init {
        require(context != null) { "context is null" }
        // Holds the application context so the registry does not keep an activity or service
        // alive.
        this.context = context.applicationContext
        // Tables are filled once here; construction fails if no device definition can be loaded.
        initLookupTables()
    }

    /**
     * Get map of supported devices.
     *
     * @return Map of [DeviceModel] to [DeviceDescriptor]
     */
    @Throws(IOException::class)
    private fun loadDeviceDefinitions(): HashMap<DeviceModel, DeviceDescriptor> {
        val assets = context.assets
        val result: HashMap<DeviceModel, DeviceDescriptor> = HashMap<DeviceModel, DeviceDescriptor>()
        val gson: Gson = GsonBuilder()
                .setFieldNamingStrategy(PrefixStrippingFieldNamingStrategy())
                .create()
        for (model in DeviceModel.entries) {
            try {
                // Each model's descriptor is the asset file named exactly after the enum constant
                // under devices/.
                val reader = InputStreamReader(assets.open("devices/" + model.name))
                reader.use {
                    result[model] = gson.fromJson<DeviceDescriptor>(
                        it, DeviceDescriptor::class.java)
                }
            } catch (e: FileNotFoundException) {
                LOG.info(TAG, "Unsupported device type: " + model.name)
            }
        }
        return result
    }

    override fun getSupportedModels(): Set<DeviceModel> {
        // Read-only view backed by the live key set, so callers cannot add or remove models.
        return Collections.unmodifiableSet(infoByModel.keys)
    }

    @Throws(IOException::class)
    fun initLookupTables() {
        // Load the device definitions, then index them by product number and USB product ID
        infoByModel.putAll(loadDeviceDefinitions())
        val models: MutableMap<String, DeviceModel> = HashMap()
        val usbPids: MutableMap<Int, DeviceModel> = HashMap()
        for (info in infoByModel.values) {
            // Map product numbers to their model for lookups
            for (productNumber in info.productNumbers) {
                // Keys are stored as strings so lookups must use the same decimal text, e.g. 2697
                // as "2697".
                models[productNumber.toString()] = info.model
            }
            // Map USB product IDs to their model for lookups
            val pids: IntArray? = info.usbProductIds
            // Descriptors without USB product IDs are simply absent from the USB lookup.
            if (null != pids) {
                for (pid in pids) {
                    usbPids[pid] = info.model
                }
            }
        }
        modelsByProductNumber.putAll(models)
        modelsByUsbProductId.putAll(usbPids)
        // Checked after indexing, so an empty load leaves both lookup maps empty before failing.
        if (infoByModel.isEmpty()) {
            throw AssertionError("No supported devices loaded.")
        }
    }

    /**
     * Get device type for a product number identified during discovery.
     *
     * @param productNumber Device's product number
     * @param description Device's Bluetooth device description
     *
     * @return [DeviceModel] or null if discovered product number is not registered
     */
    override fun findModel(productNumber: String, description: String?): DeviceModel? {
        // Empty product numbers are rejected rather than returning null.
        if (TextUtils.isEmpty(productNumber)) {
            throw IllegalArgumentException("productNumber is invalid")
        }
        var model = modelsByProductNumber.get(productNumber)
        // Without a description the raw product-number match is returned unrefined.
        if (description == null) return model
        // Some models share a product number with variants; the Bluetooth description text,
        // matched case-insensitively, picks the variant.
        if (model != null && model.name.equals("FENIX_5X")) {
            // Earlier checks take priority, so a description containing both "charlie" and
            // "quatix" gives TACTIX_CHARLIE.
            if (description.contains("charlie", ignoreCase = true)) {
                // valueOf throws IllegalArgumentException if this constant is not in DeviceModel.
                model = DeviceModel.valueOf("TACTIX_CHARLIE")
            } else if (description.contains("quatix", ignoreCase = true)) {
                model = DeviceModel.valueOf("QUATIX_5")
            }
        } else if (model != null && model.name.equals("VIVOMOVE_3")) {
            if (description.contains("3s", ignoreCase = true)) {
                model = DeviceModel.valueOf("VIVOMOVE_3S")
            }
        } else if (model != null && model.name.equals("VIVOMOVE_LUXE")) {
            if (description.contains("style", ignoreCase = true)) {
                model = DeviceModel.valueOf("VIVOMOVE_STYLE")
            }
        } else if (model != null && model.name.equals("FENIX_6X_PRO")) {
            if (description.contains("delta", ignoreCase = true)) {
                model = DeviceModel.valueOf("TACTIX_DELTA")
            } else if (description.contains("solar", ignoreCase = true)) {
                model = DeviceModel.valueOf("TACTIX_DELTA_SOLAR")
            }
        }
        return model
    }

    fun getDefinitionByProductNumber(
            productNumber: String,
            description: String? = null
    ): DeviceDescriptor? {
        return getDefinition(findModel(productNumber, description))
    }

    override fun getDefinition(model: DeviceModel?): DeviceDescriptor? {
        // Null models and unsupported models both yield null.
        return if (model != null) infoByModel.get(model) else null
    }

    override fun getSettingsSchema(model: DeviceModel?): DeviceSettingsSchema? {
        return getDefinition(model)?.deviceSettingsSchema
    }

    /**
     * Get device type for a USB product ID.
     *
     * @param usbProductId Device's reported product id
     *
     * @return [DeviceModel] or null if discovered product id is not registered
     */
    fun findModelByUsbProductId(usbProductId: Int): DeviceModel? {
        return modelsByUsbProductId.get(usbProductId)
    }
}
