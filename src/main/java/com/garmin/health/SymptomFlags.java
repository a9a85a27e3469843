package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents the various bits in the symptom type bitfield.
 */
public class SymptomFlags
{
    /** 0x0 = None */
    public static final long NONE_FLAG = 0B0;
    /** 0x1 = Rapid heartbeat */
    public static final long RAPID_HEARTBEAT_FLAG = 0B1;
    /** 0x2 = Skipped heartbeat */
    public static final long SKIPPED_HEARTBEAT_FLAG = 0B10;
    /** 0x4 = Fatigue */
    public static final long FATIGUE_FLAG = 0B100;
    /** 0x8 = Shortness of breath */
    public static final long SHORTNESS_OF_BREATH_FLAG = 0B1000;
    /** 0x10 = Chest tightness */
    public static final long CHEST_TIGHTNESS_FLAG = 0B10000;
    /** 0x20 = Fainting */
    public static final long FAINTING_FLAG = 0B100000;
    /** 0x40 = Dizziness */
    public static final long DIZZINESS_FLAG = 0B1000000;
    /** 0x80 = Other */
    public static final long OTHER_FLAG = 0B10000000;
    /** 0x100 = No Symptom */
    public static final long NO_SYMPTOMS_FLAG = 0B100000000;
    /** An unknown flag. */
    public static final long UNKNOWN_FLAG = InvalidValues.INVALID_LONG;

    // Map of Symptom values and their names.
    private static final Map<Long, String> SYMPTOM_NAMES = new HashMap<>();
    static {
        // Maps each single flag to its name; combined bitfield values have no entry.
        SYMPTOM_NAMES.put(NONE_FLAG, "NONE");
        SYMPTOM_NAMES.put(RAPID_HEARTBEAT_FLAG, "RAPID_HEARTBEAT");
        SYMPTOM_NAMES.put(SKIPPED_HEARTBEAT_FLAG, "SKIPPED_HEARTBEAT");
        SYMPTOM_NAMES.put(FATIGUE_FLAG, "FATIGUE");
        SYMPTOM_NAMES.put(SHORTNESS_OF_BREATH_FLAG, "SHORTNESS_OF_BREATH");
        SYMPTOM_NAMES.put(CHEST_TIGHTNESS_FLAG, "CHEST_TIGHTNESS");
        SYMPTOM_NAMES.put(FAINTING_FLAG, "FAINTING");
        SYMPTOM_NAMES.put(DIZZINESS_FLAG, "DIZZINESS");
        SYMPTOM_NAMES.put(OTHER_FLAG, "OTHER");
        SYMPTOM_NAMES.put(NO_SYMPTOMS_FLAG, "NO_SYMPTOMS");
    }

    /**
     * Return the name associated with a given Symptom value.
     *
     * @param symptomValue The Symptom value.
     * @return Name describing the Symptom value, or an empty string if unknown.
     */
    public static String getSymptomName(Long symptomValue) {
        // Returns an empty string for null, combined or unlisted values, as well as for
        // UNKNOWN_FLAG.
        return SYMPTOM_NAMES.containsKey(symptomValue) ? SYMPTOM_NAMES.get(symptomValue) : "";
    }

    /**
     * Parse Symptom value from its name.
     *
     * @param symptomName Name of the Symptom value.
     * @return Long representing an Symptom value. {@link SymptomFlags#UNKNOWN_FLAG} if parsing failed.
     */
    public static Long parseSymptom(String symptomName) {
        // A linear scan over all names; names are unique, so at most one entry matches.
        for (Map.Entry<Long, String> entry : SYMPTOM_NAMES.entrySet()) {
            if (entry.getValue().equals(symptomName)) {
                return entry.getKey();
            }
        }
        // Returned for null or unmatched names, including any lowercase spelling.
        return UNKNOWN_FLAG;
    }
}
