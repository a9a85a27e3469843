/*
 * Maps a short code to a ProductCategory; INVALID, the only constant, has code 0xFF (255) and is
 * also the fallback.
 */
package com.garmin.health;

public enum ProductCategory {
    INVALID((short) 0xFF);

    protected short value;

    private ProductCategory(short value) {
        this.value = value;
    }

    public static ProductCategory getByValue(Short value) {
        for (ProductCategory type : ProductCategory.values()) {
            // The boxed argument is unboxed for this comparison, so a null value throws
            // NullPointerException instead of returning INVALID.
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
