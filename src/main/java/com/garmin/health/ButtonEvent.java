package com.garmin.health;

/**
 * Identifies buttons and types of button events. <br>
 **/
public enum ButtonEvent
{
    /** Long Press on Up Key */
    LONG_PRESS_UP_KEY ((short) 0),
    
    /** Setting option */
    SETTING_OPTION    ((short) 1),
    
    /**
     * 255 marks an invalid event and is also what fromCode returns for any code it does not know.
     */
    INVALID           ((short) 255);
    
    /**
     * Initialize the button event with an internal code value
     * 
     * @param code internal code value
     */
    ButtonEvent(short code)
    {
        this.code = code;
    }
    
    /**
     * Unmatched codes such as 2 return INVALID; a null Short throws NullPointerException when
     * unboxed for the comparison.
     */
    public static ButtonEvent fromCode(Short code)
    {
        for(ButtonEvent event : values())
        {
            if(code == event.code)
            {
                return event;
            }
        }
        
        return INVALID;
    }
    
    public short getCode()
    {
        return this.code;
    }
    
    /**
     * Return a string of the given ButtonEvent variable, use valueOf(string) to reverse.
     * <p>
     * 
     * @param  ButtonEvent_variable The particular ButtonEvent variable whose string returned
     * @return                     String representation of the ButtonEvent
     */
    public static String nameOf(ButtonEvent ButtonEvent_variable)
    {
        // Declared name of the constant; null input throws.
        return ButtonEvent_variable.name();
    }
    
    protected short code;
}
