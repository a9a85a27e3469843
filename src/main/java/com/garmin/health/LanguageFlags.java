/*
 * Maps single-bit language flags to upper-case names and back, using one static table filled when
 * the class loads. toName returns an empty string for any code not in the table. toCode scans the
 * table for an exact, case-sensitive name match and falls back to DEFAULT_LANGUAGE.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class LanguageFlags {
    /**
     * Each flag is a distinct single bit, from 0x01 up to 0x80.
     */
    public static final short ENGLISH_FLAG = 0x01;
    public static final short FRENCH_FLAG = 0x02;
    public static final short ITALIAN_FLAG = 0x04;
    public static final short GERMAN_FLAG = 0x08;
    public static final short SPANISH_FLAG = 0x10;
    public static final short CROATIAN_FLAG = 0x20;
    public static final short CZECH_FLAG = 0x40;
    public static final short DANISH_FLAG = 0x80;
    public static final short DEFAULT_LANGUAGE = InvalidValues.INVALID_SHORT;

    private static final Map<Short, String> LANGUAGE_NAMES = new HashMap<>();

    static {
        LANGUAGE_NAMES.put(ENGLISH_FLAG, "ENGLISH");
        LANGUAGE_NAMES.put(FRENCH_FLAG, "FRENCH");
        LANGUAGE_NAMES.put(ITALIAN_FLAG, "ITALIAN");
        LANGUAGE_NAMES.put(GERMAN_FLAG, "GERMAN");
        LANGUAGE_NAMES.put(SPANISH_FLAG, "SPANISH");
        LANGUAGE_NAMES.put(CROATIAN_FLAG, "CROATIAN");
        LANGUAGE_NAMES.put(CZECH_FLAG, "CZECH");
        LANGUAGE_NAMES.put(DANISH_FLAG, "DANISH");
    }

    /**
     * helper method - converts language code to string
     *
     * @param code the language code
     * @return the string name
     */
    public static String toName(Short code) {
        // Only single flags are keys, so a combined value such as 0x03 gives an empty string
        // rather than two names.
        return LANGUAGE_NAMES.containsKey(code) ? LANGUAGE_NAMES.get(code) : "";
    }

    /**
     * helper method - converts language name to code
     *
     * @param name the description
     * @return the code
     */
    public static Short toCode(String name) {
        // A null or unknown name matches no entry, because equals is called on the stored name, so
        // the loop ends and DEFAULT_LANGUAGE is returned.
        for (Map.Entry<Short, String> entry : LANGUAGE_NAMES.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return DEFAULT_LANGUAGE;
    }
}
