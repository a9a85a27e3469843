/*
 * Enum that gives each heart rhythm result a one-byte code, with a lookup that maps unmatched
 * codes to INVALID.
 */
package com.garmin.health;

/**
 * Enum for heart rhythm status.
 */
public enum EcgRhythmStatus {

    SINUS_NORMAL((short) 0x00),
    AFIB((short) 0x01),
    INCONCLUSIVE_POOR_SIGNAL((short) 0x02),
    INCONCLUSIVE_HR_UNDER_50((short) 0x03),
    INCONCLUSIVE_HR_OVER_120_50((short) 0x04),
    INCONCLUSIVE_SR_WITH_HR_100_TO_120((short) 0x05),
    INCONCLUSIVE_OTHER((short) 0x06),
    INVALID((short) 0xFF);

    protected short value;

    private EcgRhythmStatus(short value) {
        this.value = value;
    }

    /**
     * Scans values() linearly, so fromValue((short) 0x01) returns AFIB, and any code from 0x07 up
     * to 0xFE returns INVALID.
     */
    public static EcgRhythmStatus fromValue(Short value) {
        for (EcgRhythmStatus ecgRhythmStatus : EcgRhythmStatus.values()) {
            if (value == ecgRhythmStatus.value) {
                return ecgRhythmStatus;
            }
        }
        return INVALID;
    }

    public short getValue() {
        return this.value;
    }

    public static String nameOf(EcgRhythmStatus e) {
        return e.name();
    }
}
