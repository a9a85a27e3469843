package com.garmin.health;

import com.garmin.device.realtime.util.RealTimeUuidDefinition;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Class to store service and characteristic UUIDs.
 */
public class GarminUuids
{
    public static final UUID GFDI_SERVICE_UUID = UUID.fromString("6A4E3E10-667B-11E3-949A-0800200C9A66");

    public static final UUID SHORT_SERVICE_FE1F_UUID = UUID.fromString("0000FE1F-0000-1000-8000-00805f9b34fb");

    public static final UUID GFDI_CHARACTERISTIC_UUID = UUID.fromString("6A4E4350-667B-11E3-949A-0800200C9A66");

    public static final UUID BLE_SERVICE_9B01_UUID = UUID.fromString("9B012401-BC30-CE9A-E111-0F67E491ABDE");

    public static final UUID CHARACTERISTIC_2401_UUID = UUID.fromString("6A4E2401-667B-11E3-949A-0800200C9A66");

    public static final UUID SERVICE_DF33_UUID = UUID.fromString("DF334C80-E6A7-D082-274D-78FC66F85E16");
    public static final UUID SERVICE_CBCD_UUID = UUID.fromString("4ACBCD28-7425-868E-F447-915C8F00D0CB");

    public static final UUID CHARACTERISTIC_4C80_UUID = UUID.fromString("6A4E4C80-667B-11E3-949A-0800200C9A66");

    public static final UUID CHARACTERISTIC_CD28_UUID = UUID.fromString("6A4ECD28-667B-11E3-949A-0800200C9A66");

    public static final UUID CHARACTERISTIC_564B_UUID = UUID.fromString("6A4E564B-667B-11E3-949A-0800200C9A66");

    public static final UUID CHARACTERISTIC_2403_UUID = UUID.fromString("6A4E2403-667B-11E3-949A-0800200C9A66");

    public static final UUID CHARACTERISTIC_564C_UUID = UUID.fromString("6A4E564C-667B-11E3-949A-0800200C9A66");

    /**
     * When this service is found, filterServices returns every discovered service without
     * filtering.
     */
    private static final UUID LEGACY_SERVICE_UUID = UUID.fromString("00001001-7791-11E2-9452-F23C91AEC05E");

    public static final UUID SERVICE_16AA_UUID = UUID.fromString("16AA8022-3769-4C74-A755-877DDE3A2930");

    /**
     * Holds the same value as SERVICE_DF33_UUID.
     */
    public static final UUID SERVICE_DF33_ALT_UUID = UUID.fromString("DF334C80-E6A7-D082-274D-78FC66F85E16");
    /**
     * Holds the same value as SERVICE_CBCD_UUID.
     */
    public static final UUID SERVICE_CBCD_ALT_UUID = UUID.fromString("4ACBCD28-7425-868E-F447-915C8F00D0CB");

    public static final UUID CHARACTERISTIC_8022_UUID = UUID.fromString("6A4E8022-667B-11E3-949A-0800200C9A66");

    public static final UUID REAL_TIME_SERVICE_UUID = RealTimeUuidDefinition.REAL_TIME_SERVICE_UUID;

    public static final UUID CHARACTERISTIC_2600_UUID = UUID.fromString("6A4E2600-667B-11E3-949A-0800200C9A66");
    public static final UUID CHARACTERISTIC_2601_UUID = UUID.fromString("6A4E2601-667B-11E3-949A-0800200C9A66");
    public static final UUID CHARACTERISTIC_2602_UUID = UUID.fromString("6A4E2602-667B-11E3-949A-0800200C9A66");

    /**
     * An alias for BLE_SERVICE_9B01_UUID.
     */
    public static final UUID PRIMARY_SERVICE_UUID = BLE_SERVICE_9B01_UUID;

    /**
     * Key under which GFDI over Multi-Link is registered: the primary service that the
     * Multi-Link shim presents to the GFDI driver.
     */
    public static final UUID GFDI_MULTI_LINK_PLACEHOLDER_UUID = PRIMARY_SERVICE_UUID;

    /**
     * The Multi-Link service: its registration, command and info page characteristics
     * (6A4E2810-6A4E2819 and their write pairs) are all on it.
     */
    public static final UUID MULTI_LINK_SERVICE_UUID = SERVICE_16AA_UUID;

    /**
     * The GFDI driver's read and write characteristics: the two characteristics the Multi-Link shim
     * presents under GFDI_MULTI_LINK_PLACEHOLDER_UUID, in the order it lists them.
     */
    public static final UUID GFDI_READ = CHARACTERISTIC_CD28_UUID;
    public static final UUID GFDI_WRITE = CHARACTERISTIC_4C80_UUID;

    public static final UUID CHARACTERISTIC_5000_UUID = UUID.fromString("6A4E5000-667B-11E3-949A-0800200C9A66");
    public static final UUID CHARACTERISTIC_544F_UUID = UUID.fromString("6A4E544F-667B-11E3-949A-0800200C9A66");

    /**
     * UUID value for the SIG defined Blood Pressure service.
     * @deprecated
     */
    @Deprecated
    public static final UUID BLOOD_PRESSURE_SERVICE_UUID = UUID.fromString("00001810-0000-1000-8000-00805F9B34FB");

    public static final UUID CYCLING_POWER_SERVICE_UUID = UUID.fromString("00001818-0000-1000-8000-00805f9b34fb");
    public static final UUID CYCLING_POWER_CONTROL_POINT_UUID = UUID.fromString("00002A66-0000-1000-8000-00805F9B34FB");

    /**
     * Filters a list of discovered services for relevant types.
     *
     * @param whitelistedUuids
     *            A list of GUIDs that should be included in the returned result
     * @param allDiscoveredUuids
     *            A list of every service discovered
     * @return a set of discovered services that are relevant to processing
     *         against
     */
    public static Set<UUID> filterServices(Collection<UUID> allDiscoveredUuids,
                                           Collection<UUID> whitelistedUuids)
    {
        // Null or empty input returns an immutable empty set, so callers cannot add to it.
        Set<UUID> result = Collections.emptySet();
        if (allDiscoveredUuids != null && !allDiscoveredUuids.isEmpty())
        {
            // If the legacy service is present, return every discovered service
            if (allDiscoveredUuids.contains(LEGACY_SERVICE_UUID))
            {
                result = new HashSet<UUID>(allDiscoveredUuids);
            }
            else
            {
                HashSet<UUID> newFilteredResult = new HashSet<UUID>();
                // Make sure we get the Cycling Power service added
                if (allDiscoveredUuids.contains(CYCLING_POWER_SERVICE_UUID))
                {
                    newFilteredResult.add(CYCLING_POWER_SERVICE_UUID);
                }
                // Otherwise, only include the services that we're specifically
                // looking for
                for (UUID uuid : allDiscoveredUuids)
                {
                    // The UUID is upper-cased first so that the prefix and suffix checks ignore
                    // case.
                    String uuidString = uuid.toString().toUpperCase();
                    // Keeps every UUID in the 6A4E...-667B-11E3-949A-0800200C9A66 family, which
                    // includes GFDI_SERVICE_UUID, along with the 9B01 and 16AA services.
                    if ((uuidString.startsWith("6A4E") && uuidString
                            .endsWith("-667B-11E3-949A-0800200C9A66")) || uuid.equals(BLE_SERVICE_9B01_UUID) || uuid.equals(SERVICE_16AA_UUID))
                    {
                        newFilteredResult.add(uuid);
                    }
                }
                // Finally, include any whitelisted services
                for (UUID uuid : allDiscoveredUuids)
                {
                    // A null whitelist adds nothing and causes no error.
                    if ((whitelistedUuids != null) && whitelistedUuids.contains(uuid))
                    {
                        newFilteredResult.add(uuid);
                    }
                }
                result = newFilteredResult;
            }
        }
        return result;
    }

}
