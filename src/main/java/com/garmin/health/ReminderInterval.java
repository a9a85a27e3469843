package com.garmin.health;

/** Definition of the possible values for the ReminderInterval field.
 * <p>
 * ReminderInterval
 * <ul>
 *   <li>0 : OFF
 *   <li>1 : _10_MINUTES
 *   <li>2 : _20_MINUTES
 *   <li>3 : _30_MINUTES
 *   </ul>
 * <p>
 * For an instance of ReminderInterval, x, use
 * <ul>
 *   <li>ReminderInterval.<TT style="color:red">toName</TT>(x) to get the name of x
 * </ul>
 *
 */
public enum ReminderInterval {
    OFF((short)0),
    _10_MINUTES((short)1),
    _20_MINUTES((short)2),
    _30_MINUTES((short)3),
    /**
     * fromCode maps every code outside 0 to 3 to this value. For example, code 7 yields INVALID,
     * not null.
     */
    INVALID((short)255);

    protected short msgCode;

    private ReminderInterval(short code){
        msgCode = code;
    }


    /**
     * Get a ReminderInterval object given the appropriate code
     * @param code  the input integer representation
     * @return      the ReminderInterval object corresponding to the input code
     */
    public static ReminderInterval fromCode(Short code){
        for (ReminderInterval e : ReminderInterval.values()){
            // The comparison unboxes the Short argument, so passing null throws
            // NullPointerException. Codes are compared numerically, so (short)2 matches
            // _20_MINUTES.
            if (code==e.getCode()){
                return e;
            }
        }
        return INVALID;
    }


    /**
     * Get the code value of a ReminderInterval object.
     * @return the integer corresponding to the code of the ReminderInterval object.
     */
    public short getCode(){
        return msgCode;
    }


    /**
     * Get the string representation of a ReminderInterval object.
     * @param input the ReminderInterval object
     * @return the string representation of the ReminderInterval object name.
     */
    public static String toName(ReminderInterval input){
        // The result is the constant's identifier, including the leading underscore, for example
        // "_10_MINUTES". A null input throws NullPointerException.
        return input.name();
    }

}
