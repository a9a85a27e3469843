/*
 * Builds lookup tables between real time data types, their characteristic UUIDs and their
 * multi-link ids once, when the class loads. Each type named in the switch gets its fixed UUID,
 * and every other enum constant gets a generated UUID from a counter starting at 0x250E, taken in
 * enum declaration order. The UUID-to-type table is then built by inverting the type-to-UUID
 * table.
 */
package com.garmin.device.realtime.util;

import com.garmin.device.realtime.RealTimeDataType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Place holder class for UUID specific to real time streaming. The UUID should only be used by
 * the application if the real time data value needs to read from a raw packet.
 */
public final class RealTimeUuidDefinition {

    // Real time data streamed over BLE
    public static final UUID REAL_TIME_SERVICE_UUID = UUID.fromString("6A4E2500-667B-11E3-949A-0800200C9A66");

    /**
     * The characteristic UUIDs share the service UUID's pattern and differ only in the last four
     * hex digits of the first group; the generated UUIDs reuse this pattern.
     */
    public static final UUID REAL_TIME_HEART_RATE_CHARACTERISTIC_UUID = UUID.fromString("6A4E2501-667B-11E3-949A-0800200C9A66");
    public static final UUID REAL_TIME_STEPS_CHARACTERISTIC_UUID = UUID.fromString("6A4E2502-667B-11E3-949A-0800200C9A66");
    public static final UUID REAL_TIME_CALORIES_CHARACTERISTIC_UUID = UUID.fromString("6A4E2503-667B-11E3-949A-0800200C9A66");
    public static final UUID REAL_TIME_FLOORS_CLIMBED_CHARACTERISTIC_UUID = UUID.fromString("6A4E2504-667B-11E3-949A-0800200C9A66");
    public static final UUID REAL_TIME_INTENSITY_MINUTES_CHARACTERISTIC_UUID = UUID.fromString("6A4E2505-667B-11E3-949A-0800200C9A66");
    public static final UUID REAL_TIME_DUMMY_COUNTER_CHARACTERISTIC_UUID = UUID.fromString("6A4E2506-667B-11E3-949A-0800200C9A66");
    public static final UUID REAL_TIME_HEART_RATE_VARIABILITY_UUID = UUID.fromString("6A4E2507-667B-11E3-949A-0800200C9A66");
    public static final UUID REAL_TIME_STRESS_UUID = UUID.fromString("6A4E2508-667B-11E3-949A-0800200C9A66");
    public static final UUID REAL_TIME_ACCELEROMETER_UUID = UUID.fromString("6A4E2509-667B-11E3-949A-0800200C9A66");
    public static final UUID REAL_TIME_SPO2_UUID = UUID.fromString("6A4E250C-667B-11E3-949A-0800200C9A66");
    public static final UUID REAL_TIME_BODY_BATTERY_UUID = UUID.fromString("6A4E250D-667B-11E3-949A-0800200C9A66");

    // Next id handed out to data types without a dedicated characteristic UUID
    private static int placeHolderId = 0x250E;

    /**
     * Holds one entry for every enum constant, either a fixed UUID or a generated one.
     */
    public static final Map<RealTimeDataType, UUID> REAL_TIME_DATA_TYPE_TO_UUID;
    public static final Map<UUID, RealTimeDataType> REAL_TIME_UUID_TO_DATA_TYPE;
    /**
     * Keyed by each constant's multiLinkId; if two constants shared an id, the later one in
     * declaration order would replace the earlier.
     */
    public static final Map<Integer, RealTimeDataType> REAL_TIME_MULTI_LINK_ID_TO_DATA_TYPE;

    static {

        REAL_TIME_DATA_TYPE_TO_UUID = new HashMap<>(RealTimeDataType.values().length);
        REAL_TIME_UUID_TO_DATA_TYPE = new HashMap<>(RealTimeDataType.values().length);
        REAL_TIME_MULTI_LINK_ID_TO_DATA_TYPE = new HashMap<>(RealTimeDataType.values().length);

        // Declaration order decides which generated UUID each unlisted type receives, so adding or
        // reordering enum constants can shift those UUIDs.
        for (RealTimeDataType realTimeDataType : RealTimeDataType.values()) {
            REAL_TIME_MULTI_LINK_ID_TO_DATA_TYPE.put(realTimeDataType.multiLinkId, realTimeDataType);

            switch (realTimeDataType) {
                case STEPS:
                    REAL_TIME_DATA_TYPE_TO_UUID.put(realTimeDataType, REAL_TIME_STEPS_CHARACTERISTIC_UUID);
                    break;
                case HEART_RATE_VARIABILITY:
                    REAL_TIME_DATA_TYPE_TO_UUID.put(realTimeDataType, REAL_TIME_HEART_RATE_VARIABILITY_UUID);
                    break;
                case CALORIES:
                    REAL_TIME_DATA_TYPE_TO_UUID.put(realTimeDataType, REAL_TIME_CALORIES_CHARACTERISTIC_UUID);
                    break;
                case ASCENT:
                    REAL_TIME_DATA_TYPE_TO_UUID.put(realTimeDataType, REAL_TIME_FLOORS_CLIMBED_CHARACTERISTIC_UUID);
                    break;
                case INTENSITY_MINUTES:
                    REAL_TIME_DATA_TYPE_TO_UUID.put(realTimeDataType, REAL_TIME_INTENSITY_MINUTES_CHARACTERISTIC_UUID);
                    break;
                case HEART_RATE:
                    REAL_TIME_DATA_TYPE_TO_UUID.put(realTimeDataType, REAL_TIME_HEART_RATE_CHARACTERISTIC_UUID);
                    break;
                case STRESS:
                    REAL_TIME_DATA_TYPE_TO_UUID.put(realTimeDataType, REAL_TIME_STRESS_UUID);
                    break;
                case ACCELEROMETER:
                    REAL_TIME_DATA_TYPE_TO_UUID.put(realTimeDataType, REAL_TIME_ACCELEROMETER_UUID);
                    break;
                case SPO2:
                    REAL_TIME_DATA_TYPE_TO_UUID.put(realTimeDataType, REAL_TIME_SPO2_UUID);
                    break;
                case BODY_BATTERY:
                    REAL_TIME_DATA_TYPE_TO_UUID.put(realTimeDataType, REAL_TIME_BODY_BATTERY_UUID);
                    break;
                default:
                    // For example, if RESPIRATION is the first unlisted constant,
                    // toHexString(0x250E) gives "250e" and the UUID becomes
                    // 6A4E250e-667B-11E3-949A-0800200C9A66; the next unlisted type gets 250f.
                    // placeHolderId is declared above this static block, so its initial value is
                    // set before it is read here.
                    REAL_TIME_DATA_TYPE_TO_UUID.put(realTimeDataType, UUID.fromString("6A4E" + Integer.toHexString(placeHolderId) + "-667B-11E3-949A-0800200C9A66"));
                    ++placeHolderId;
            }
        }

        // Reverse the hashmap
        for (Map.Entry<RealTimeDataType, UUID> entry : REAL_TIME_DATA_TYPE_TO_UUID.entrySet()) {
            // The fixed UUIDs are all distinct, and generated ones start above the highest fixed
            // one (250D) and only increase, so no two types share a UUID and both maps end up the
            // same size.
            REAL_TIME_UUID_TO_DATA_TYPE.put(entry.getValue(), entry.getKey());
        }
    }
}
