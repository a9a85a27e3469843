/*
 * Five-step quality scale, from TOO_LOW (code 0) to GREAT (code 4), plus INVALID at 255. fromCode
 * does a linear lookup and maps any code it does not know, such as 5, to INVALID.
 */
package com.garmin.health;

public enum QualityRating {

    TOO_LOW ((short)0),
    POOR ((short)1),
    OK ((short)2),
    GOOD ((short)3),
    GREAT ((short)4),
	INVALID ((short)255);

	protected short value;

    QualityRating(short value) {
        this.value = value;
    }

    public static QualityRating fromCode(Short code) {
        for (QualityRating values : QualityRating.values()) {
            // The Short code is unboxed here, so passing null throws NullPointerException.
            if (code == values.value) {
                return values;
            }
        }

        return INVALID;
    }

    public short getCode() {
        return value;
    }

    public static String toName(QualityRating qualityrating) {
        return qualityrating.name();
    }
}
