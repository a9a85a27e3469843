/*
 * Maps onboarding statuses to short codes that run without gaps from 0x00 to 0x57, plus INVALID at
 * 0xFF; fromValue decodes a received code and getValue returns the code to encode. Most entries
 * come in blocks of eight that share one suffix order, so a code's position in its block gives its
 * suffix.
 */
package com.garmin.health;

public enum OnboardingStatus {
    
    /**
     * 0x00 is a real status, distinct from INVALID, so fromValue(0) returns UNKNOWN.
     */
    UNKNOWN((short) 0x00),
    
    EARLY_ONBOARDING_NO_VO2MAX((short) 0x01),/* EARLY ONBOARDING */
    EARLY_ONBOARDING_WITH_VO2MAX((short) 0x02),
    EARLY_ONBOARDING_FIRST_OUTPUT((short) 0x03),
    
    /**
     * Ten codes pair each fitness level with a volume: LOW_VOLUME codes are even and HIGH_VOLUME
     * codes odd, e.g. POOR_FITNESS is 0x06 and 0x07.
     */
    ONBOARDING_NO_VO2MAX_LOW_VOLUME((short) 0x04),
    ONBOARDING_NO_VO2MAX_HIGH_VOLUME((short) 0x05),
    ONBOARDING_POOR_FITNESS_LOW_VOLUME((short) 0x06),
    ONBOARDING_POOR_FITNESS_HIGH_VOLUME((short) 0x07),
    ONBOARDING_FAIR_FITNESS_LOW_VOLUME((short) 0x08),
    ONBOARDING_FAIR_FITNESS_HIGH_VOLUME((short) 0x09),
    ONBOARDING_GOOD_FITNESS_LOW_VOLUME((short) 0x0A),
    ONBOARDING_GOOD_FITNESS_HIGH_VOLUME((short) 0x0B),
    ONBOARDING_EXCELLENT_FITNESS_LOW_VOLUME((short) 0x0C),
    ONBOARDING_EXCELLENT_FITNESS_HIGH_VOLUME((short) 0x0D),

    /**
     * Suffix order used by every eight-code block below: VO2MAX, LTWV, STWV, LTWTL, STWTL, 5L,
     * TLF, RTP; this block spans 0x0E to 0x15.
     */
    DECREASING_INTERMEDIATE_CLASS_GOOD_FITNESS_VO2MAX((short) 0x0E),
    DECREASING_INTERMEDIATE_CLASS_GOOD_FITNESS_LTWV((short) 0x0F),
    DECREASING_INTERMEDIATE_CLASS_GOOD_FITNESS_STWV((short) 0x10),
    DECREASING_INTERMEDIATE_CLASS_GOOD_FITNESS_LTWTL((short) 0x11),
    DECREASING_INTERMEDIATE_CLASS_GOOD_FITNESS_STWTL((short) 0x12),
    DECREASING_INTERMEDIATE_CLASS_GOOD_FITNESS_5L((short) 0x13),
    DECREASING_INTERMEDIATE_CLASS_GOOD_FITNESS_TLF((short) 0x14),
    DECREASING_INTERMEDIATE_CLASS_GOOD_FITNESS_RTP((short) 0x15),
    
    /**
     * The block without GOOD_FITNESS follows directly, so DECREASING_INTERMEDIATE_CLASS_5L is 0x16
     * + 5 = 0x1B.
     */
    DECREASING_INTERMEDIATE_CLASS_VO2MAX((short) 0x16),
    DECREASING_INTERMEDIATE_CLASS_LTWV((short) 0x17),
    DECREASING_INTERMEDIATE_CLASS_STWV((short) 0x18),
    DECREASING_INTERMEDIATE_CLASS_LTWTL((short) 0x19),
    DECREASING_INTERMEDIATE_CLASS_STWTL((short) 0x1A),
    DECREASING_INTERMEDIATE_CLASS_5L((short) 0x1B),
    DECREASING_INTERMEDIATE_CLASS_TLF((short) 0x1C),
    DECREASING_INTERMEDIATE_CLASS_RTP((short) 0x1D),
    
    /**
     * Each class has one STEADY code between its decreasing and increasing blocks: 0x1E, 0x37 and
     * 0x48.
     */
    STEADY_INTERMEDIATE_CLASS((short) 0x1E),
    
    /**
     * Only the intermediate class has GOOD_FITNESS blocks, in both directions; the well-trained
     * and elite classes have one block per direction.
     */
    INCREASING_INTERMEDIATE_CLASS_GOOD_FITNESS_VO2MAX((short) 0x1F),
    INCREASING_INTERMEDIATE_CLASS_GOOD_FITNESS_LTWV((short) 0x20),
    INCREASING_INTERMEDIATE_CLASS_GOOD_FITNESS_STWV((short) 0x21),
    INCREASING_INTERMEDIATE_CLASS_GOOD_FITNESS_LTWTL((short) 0x22),
    INCREASING_INTERMEDIATE_CLASS_GOOD_FITNESS_STWTL((short) 0x23),
    INCREASING_INTERMEDIATE_CLASS_GOOD_FITNESS_5L((short) 0x24),
    INCREASING_INTERMEDIATE_CLASS_GOOD_FITNESS_TLF((short) 0x25),
    INCREASING_INTERMEDIATE_CLASS_GOOD_FITNESS_RTP((short) 0x26),
    
    INCREASING_INTERMEDIATE_CLASS_VO2MAX((short) 0x27),
    INCREASING_INTERMEDIATE_CLASS_LTWV((short) 0x28),
    INCREASING_INTERMEDIATE_CLASS_STWV((short) 0x29),
    INCREASING_INTERMEDIATE_CLASS_LTWTL((short) 0x2A),
    INCREASING_INTERMEDIATE_CLASS_STWTL((short) 0x2B),
    INCREASING_INTERMEDIATE_CLASS_5L((short) 0x2C),
    INCREASING_INTERMEDIATE_CLASS_TLF((short) 0x2D),
    INCREASING_INTERMEDIATE_CLASS_RTP((short) 0x2E),
    
    /**
     * Well-trained layout: 0x2F to 0x36 decreasing, steady at 0x37, then 0x38 to 0x3F increasing.
     */
    DECREASING_WELL_TRAINED_CLASS_VO2MAX((short) 0x2F),
    DECREASING_WELL_TRAINED_CLASS_LTWV((short) 0x30),
    DECREASING_WELL_TRAINED_CLASS_STWV((short) 0x31),
    DECREASING_WELL_TRAINED_CLASS_LTWTL((short) 0x32),
    DECREASING_WELL_TRAINED_CLASS_STWTL((short) 0x33),
    DECREASING_WELL_TRAINED_CLASS_5L((short) 0x34),
    DECREASING_WELL_TRAINED_CLASS_TLF((short) 0x35),
    DECREASING_WELL_TRAINED_CLASS_RTP((short) 0x36),
    
    STEADY_WELL_TRAINED_CLASS((short) 0x37),
    
    INCREASING_WELL_TRAINED_CLASS_VO2MAX((short) 0x38),
    INCREASING_WELL_TRAINED_CLASS_LTWV((short) 0x39),
    INCREASING_WELL_TRAINED_CLASS_STWV((short) 0x3A),
    INCREASING_WELL_TRAINED_CLASS_LTWTL((short) 0x3B),
    INCREASING_WELL_TRAINED_CLASS_STWTL((short) 0x3C),
    INCREASING_WELL_TRAINED_CLASS_5L((short) 0x3D),
    INCREASING_WELL_TRAINED_CLASS_TLF((short) 0x3E),
    INCREASING_WELL_TRAINED_CLASS_RTP((short) 0x3F),
    
    /**
     * Elite codes follow the same layout, from 0x40 to 0x50.
     */
    DECREASING_ELITE_CLASS_VO2MAX((short) 0x40),
    DECREASING_ELITE_CLASS_LTWV((short) 0x41),
    DECREASING_ELITE_CLASS_STWV((short) 0x42),
    DECREASING_ELITE_CLASS_LTWTL((short) 0x43),
    DECREASING_ELITE_CLASS_STWTL((short) 0x44),
    DECREASING_ELITE_CLASS_5L((short) 0x45),
    DECREASING_ELITE_CLASS_TLF((short) 0x46),
    DECREASING_ELITE_CLASS_RTP((short) 0x47),
    
    STEADY_ELITE_CLASS((short) 0x48),
    
    INCREASING_ELITE_CLASS_VO2MAX((short) 0x49),
    INCREASING_ELITE_CLASS_LTWV((short) 0x4A),
    INCREASING_ELITE_CLASS_STWV((short) 0x4B),
    INCREASING_ELITE_CLASS_LTWTL((short) 0x4C),
    INCREASING_ELITE_CLASS_STWTL((short) 0x4D),
    INCREASING_ELITE_CLASS_5L((short) 0x4E),
    INCREASING_ELITE_CLASS_TLF((short) 0x4F),
    INCREASING_ELITE_CLASS_RTP((short) 0x50),
    
    NO_TRAINING_HISTORY_CONTRIBUTION((short) 0x51),
    
    /**
     * Trend codes without a suffix follow, from 0x52 to 0x57, two per class in decreasing then
     * increasing order.
     */
    DECREASING_INTERMEDIATE_CLASS((short) 0x52),
    INCREASING_INTERMEDIATE_CLASS((short) 0x53),
    DECREASING_WELL_TRAINED_CLASS((short) 0x54),
    INCREASING_WELL_TRAINED_CLASS((short) 0x55),
    DECREASING_ELITE_CLASS((short) 0x56),
    INCREASING_ELITE_CLASS((short) 0x57),
    /**
     * 0xFF lies outside the 0x00 to 0x57 range, and fromValue returns INVALID both for 0xFF and
     * for any unmatched code.
     */
    INVALID((short) 0xFF);

    protected short value;

    OnboardingStatus(short value) {
        this.value = value;
    }

    /**
     * Scans all 89 constants in declaration order; the codes are unique, so at most one matches.
     * value must not be null, since the comparison unboxes it.
     */
    public static OnboardingStatus fromValue(Short value) {
        OnboardingStatus[] values = values();
        for (OnboardingStatus blah : values) {
            if ( value == blah.value ) {
               return blah;
            }
        }
        return INVALID;
    }

    public short getValue() {
        return this.value;
    }

    public static String describe( OnboardingStatus type ) {
        return type.name();
    }
}
