package com.garmin.health;

/** Definition of the possible values for the AlertFrequency2 field.
 * <p>
 * AlertFrequency2
 * <ul>
 *   <li>0 : OCCASIONAL
 *   <li>1 : FREQUENT
 *   </ul>
 * <p>
 * For an instance of AlertFrequency2, x, use
 * <ul>
 *   <li>AlertFrequency2.<TT style="color:red">toName</TT>(x) to get the name of x
 * </ul>
 *
 */
public enum AlertFrequency2 {
    OCCASIONAL((short)0),
    FREQUENT((short)1),
    /**
     * 255 is the catch-all for any code that matches no other constant, and fromCode returns it
     * rather than null.
     */
    INVALID((short)255);

    protected short msgCode;

    private AlertFrequency2(short code){
        msgCode = code;
    }


    /**
     * Get a AlertFrequency2 object given the appropriate code
     * @param code  the input integer representation
     * @return      the AlertFrequency2 object corresponding to the input code
     */
    public static AlertFrequency2 fromCode(Short code){
        for (AlertFrequency2 e : AlertFrequency2.values()){
            // The Short argument is unboxed for this comparison, so a null code throws
            // NullPointerException instead of returning INVALID.
            if (code==e.getCode()){
                return e;
            }
        }
        return INVALID;
    }


    /**
     * Get the code value of a AlertFrequency2 object.
     * @return the integer corresponding to the code of the AlertFrequency2 object.
     */
    public short getCode(){
        return msgCode;
    }


    /**
     * Get the string representation of a AlertFrequency2 object.
     * @param input the AlertFrequency2 object
     * @return the string representation of the AlertFrequency2 object name.
     */
    public static String toName(AlertFrequency2 input){
        // A null input throws NullPointerException. Otherwise the result is the constant's
        // declared name, for example "FREQUENT".
        return input.name();
    }

}
