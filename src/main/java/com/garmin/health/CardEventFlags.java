package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * Single-bit card event flags from 0x1 to 0x20 with a name table; combined masks have no name.
 */
public class CardEventFlags {

    /**
     * New card added
     * <p>
     * @value 0x1
     **/
    public static final long NEW_CARD_ADD = 0x1;
    
    
    /**
     * Daily status message update
     * <p>
     * @value 0x2
     **/
    public static final long DAILY_STATUS = 0x2;
    
    
    /**
     * Change of the default card
     * <p>
     * @value 0x4
     **/
    public static final long CHANGE_DEFAULT = 0x4;
    
    
    /**
     * Alipay binding
     * <p>
     * @value 0x8
     **/
    public static final long ALIPAY_BINDING = 0x8;
    
    
    /**
     * Alipay unbinding
     * <p>
     * @value 0x10
     **/
    public static final long ALIPAY_UNBINDING = 0x10;
    
    
    /**
     * Contactless interface closed
     * <p>
     * @value 0x20
     **/
    public static final long CONTACTLESS_INTERFACE_CLOSED = 0x20;
    
    
    /**
     * Default flag, returned when a name is not known
     **/
    public static final long DEFAULT_FLAG = InvalidValues.INVALID_LONG;
    
    /**
     * Return a string of the given CardEvent constant, use flagOf(string) to reverse.
     * <p>
     * @param flag The particular CardEvent constant whose string returned
     * @return String representation of the CardEvent constant
     */
    public static String nameOf(Long flag) {
        // Unknown or combined values return the empty string.
        if (FLAG_NAMES.containsKey(flag)) {
            return FLAG_NAMES.get(flag);
        } else {
            return "";
        }
    }

    /**
     * Return the given CardEvent constant of a string, use nameOf() to reverse.
     * <p>
     * @param name The particular CardEvent constant string whose constant returned
     * @return Value of the CardEvent constant
     */
    public static Long flagOf(String name) {
        // Matches the stored names, not the field names: CHANGE_DEFAULT is stored as
        // "CHANGE_DFLT", so flagOf("CHANGE_DEFAULT") returns DEFAULT_FLAG.
        for (Map.Entry<Long, String> entry : FLAG_NAMES.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return DEFAULT_FLAG;
    }

    private static final Map<Long, String> FLAG_NAMES;
    static {
        FLAG_NAMES = new HashMap<>();
        // Long keys are required; Integer keys would never equal the Long arguments passed to
        // nameOf.
        FLAG_NAMES.put((long) 0x1, "NEW_CARD_ADD");
        FLAG_NAMES.put((long) 0x2, "DAILY_STATUS");
        FLAG_NAMES.put((long) 0x4, "CHANGE_DFLT");
        FLAG_NAMES.put((long) 0x8, "ALIPAY_BINDING");
        FLAG_NAMES.put((long) 0x10, "ALIPAY_UNBINDING");
        FLAG_NAMES.put((long) 0x20, "CONTACTLESS_INTERFACE_CLOSED");
    }
}
