package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * Single-bit alert flags plus a name table; constants are distinct powers of two from 0x0001 to
 * 0x0040, so they can be combined with bitwise OR, though the name table only maps single flags.
 */
public class AlertFlags
{
    /**
     * Display and alert nothing.
     * <p>
     * @value 0x0001
     **/
    public static final short NONE = 0x0001;
    
    
    /**
     * Alert with the given external device tone
     * <p>
     * @value 0x0002
     **/
    public static final short DEVICE_TONE = 0x0002;
    
    
    /**
     * Alert with the given remote device tone
     * <p>
     * @value 0x0004
     **/
    public static final short REMOTE_TONE = 0x0004;
    
    
    /**
     * Alert with the given external device vibration
     * <p>
     * @value 0x0008
     **/
    public static final short DEVICE_VIBRATE = 0x0008;
    
    
    /**
     * Display and alert with the given remote device vibration
     * <p>
     * @value 0x0010
     **/
    public static final short REMOTE_VIBRATE = 0x0010;
    
    
    /**
     * Display on the current display
     * <p>
     * @value 0x0020
     **/
    public static final short DEVICE_DISPLAY = 0x0020;
    
    
    /**
     * Display on the remote device, if available
     * <p>
     * @value 0x0040
     **/
    public static final short REMOTE_DISPLAY = 0x0040;
    
    
    /**
     * The default flag, returned when a name is not known
     **/
    public static final short DEFAULT_FLAG = InvalidValues.INVALID_SHORT;
    
    /**
     * Return a string of the given alert flag constant, use flagOf(string) to reverse.
     * <p>
     * 
     * @param  flag The particular flag constant whose string returned
     * @return      String representation of the flag constant
     */
    public static String nameOf(Short flag)
    {
        // Only single-bit values listed in the table have names; a combined mask such as 0x0006 or
        // an unknown value yields the empty string, not null.
        if(NAMES_BY_FLAG.containsKey(flag))
        {
            return NAMES_BY_FLAG.get(flag);
        }
        else
        {
            return "";
        }
    }
    
    /**
     * Return the given alert flag constant of a string, use nameOf() to reverse.
     * <p>
     * 
     * @param  name The particular flag constant string whose constant returned
     * @return      Value of the flag constant
     */
    public static Short flagOf(String name)
    {
        // Reverse lookup by exact, case-sensitive name match; cost grows with the table size, and
        // an unknown or null name falls through to DEFAULT_FLAG.
        for(Map.Entry<Short, String> entry : NAMES_BY_FLAG.entrySet())
        {
            if(entry.getValue().equals(name))
            {
                return entry.getKey();
            }
        }
        
        // Unknown names return DEFAULT_FLAG, so callers cannot tell an unknown name from a name
        // that maps to that same value.
        return DEFAULT_FLAG;
    }
    
    private static final Map<Short, String> NAMES_BY_FLAG;
    
    static
    {
        // Keys must be boxed Shorts, so the casts are required; with an int key, lookups with a
        // Short would miss because Integer and Short are never equal.
        NAMES_BY_FLAG = new HashMap<Short, String>();
        NAMES_BY_FLAG.put((short) 0x0001, "NONE");
        
        NAMES_BY_FLAG.put((short) 0x0002, "DEVICE_TONE");
        
        NAMES_BY_FLAG.put((short) 0x0004, "REMOTE_TONE");
        
        NAMES_BY_FLAG.put((short) 0x0008, "DEVICE_VIBRATE");
        
        NAMES_BY_FLAG.put((short) 0x0010, "REMOTE_VIBRATE");
        
        NAMES_BY_FLAG.put((short) 0x0020, "DEVICE_DISPLAY");
        
        NAMES_BY_FLAG.put((short) 0x0040, "REMOTE_DISPLAY");
    }
}
