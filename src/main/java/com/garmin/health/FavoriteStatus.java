/*
 * Maps favorite states to short codes, with 255 reserved for INVALID.
 */
package com.garmin.health;

public enum FavoriteStatus {
    STARRED((short)0),
    SUGGESTED((short)1),
    INVALID((short)255);
    
    protected short value;
    
    private FavoriteStatus(short value) {
        this.value = value;
    }
    
    /**
     * Linear search over the three constants; an unmatched code such as 7 yields INVALID, and a
     * null argument throws when shortValue() is called.
     */
    public static FavoriteStatus fromCode(Short value) {
        for (FavoriteStatus type : values()) {
            if (value.shortValue() == type.value) {
                return type;
            }
        }
        return INVALID;
    }
    
    public short getValue() {
        return value;
    }
    
    public static String toLabel(FavoriteStatus favoriteStatus) {
        return favoriteStatus.name();
    }
}
