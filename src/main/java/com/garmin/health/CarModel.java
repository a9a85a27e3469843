package com.garmin.health;

/**
 * Car models. <br>
 **/
public enum CarModel
{
    /** Model in crest */
    CREST      ((short) 0),
    
    /** Model in lettering */
    LETTERING  ((short) 1),
    
    /** Model in 911 */
    M911       ((short) 2),
    
    /** Model in macan */
    MACAN      ((short) 3),
    
    /** Model in cayman */
    CAYMAN     ((short) 4),
    
    /** Model in boxster */
    BOXSTER    ((short) 5),
    
    /** Model in 911 speedster */
    M911_SPEEDSTER ((short) 6),
    
    /** Model in 718 */
    M718       ((short) 7),
    
    /** Model in cayenne */
    CAYENNE    ((short) 8),
    
    /** Model in 911 targa */
    M911_TARGA ((short) 9),
    
    /** Model in panamera */
    PANAMERA   ((short) 10),
    
    /** Model in taycan */
    TAYCAN     ((short) 11),
    
    /** Model in 918 spyder */
    M918_SYPDER ((short) 12),
    
    /** Model in 911 r */
    M911_R     ((short) 13),
    
    /** An invalid car model */
    INVALID    ((short) 255);
    
    /**
     * Initialize the car model with an internal code value
     * 
     * @param code internal code value
     */
    CarModel(short code)
    {
        // Codes 0 to 13 are contiguous; 255 is the invalid marker. Constants whose names start
        // with a digit carry an M prefix because Java identifiers cannot start with a digit.
        this.code = code;
    }
    
    /**
     * Codes 14 to 254 map to INVALID; a null Short throws NullPointerException when unboxed for
     * the comparison.
     */
    public static CarModel fromCode(Short code)
    {
        for(CarModel model : values())
        {
            if(code == model.code)
            {
                return model;
            }
        }
        
        return INVALID;
    }
    
    public short getCode()
    {
        return this.code;
    }
    
    /**
     * Return a string of the given CarModel variable, use valueOf(string) to reverse.
     * <p>
     * 
     * @param  CarModel_variable The particular CarModel variable whose string returned
     * @return                   String representation of the CarModel
     */
    public static String nameOf(CarModel CarModel_variable)
    {
        // Declared name of the constant, such as "M918_SYPDER" spelled exactly as declared; null
        // input throws.
        return CarModel_variable.name();
    }
    
    protected short code;
}
