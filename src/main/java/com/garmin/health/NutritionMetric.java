/*
 * Nutrition metric kinds, each carrying a short wire code. fromCode scans values() and maps any
 * unmatched code (for example 7) to INVALID, whose code is 255.
 */
package com.garmin.health;

public enum NutritionMetric {

    CARB_INTAKE((short) 0),
    ENERGY_EXPENDITURE((short) 1),
	INVALID ((short)255);

	protected short value;

    NutritionMetric(short value) {
        this.value = value;
    }

    public static NutritionMetric fromCode(Short code) {
        for (NutritionMetric values : NutritionMetric.values()) {
            // The Short argument is unboxed for this comparison, so a null code throws
            // NullPointerException instead of returning INVALID.
            if (code == values.value) {
                return values;
            }
        }

        return INVALID;
    }

    public short getCode() {
        return value;
    }

    public static String toName(NutritionMetric nutritionmetric) {
        return nutritionmetric.name();
    }
}
