/*
 * Maps each readiness level constant to a short code and back. The constructor stores one code per
 * constant; getCode returns it, fromCode scans every constant for a matching code, and nameOf
 * returns the constant's declared identifier. A code that no constant carries comes back as
 * INVALID rather than as null or an exception, so callers can decode any short without checking
 * ranges first.
 */
package com.garmin.health;

/**
 * Readiness level codes.
 */
public enum ReadinessLevel {
    /**
     * Codes run without gaps from 0 to 109 in declaration order, so each of these constants has an
     * ordinal equal to its code. INVALID breaks that pattern, with ordinal 110 and code 255.
     * fromCode matches on the stored code, so adding a constant anywhere except the end keeps
     * lookups correct but shifts ordinals.
     */
    UNKNOWN((short)0),
    POOR_HRV_LOW((short)1),
    POOR_HRV_UNBALANCED((short)2),
    POOR_RT_HIGH_SS_GOOD_OR_MOD((short)3),
    POOR_RT_HIGH_SS_POOR((short)4),
    POOR_RT_HIGH_SS_UNKNOWN((short)5),
    POOR_RT_MOD_OR_LOW_SS_GOOD_ACWR_NEG((short)6),
    POOR_RT_MOD_OR_LOW_SS_GOOD_SLEEP_HISTORY_NEG((short)7),
    POOR_RT_MOD_OR_LOW_SS_GOOD_STRESS_HISTORY_NEG((short)8),
    POOR_RT_MOD_OR_LOW_SS_GOOD_AWAKE_NEG((short)9),
    POOR_RT_MOD_OR_LOW_SS_MOD((short)10),
    POOR_RT_MOD_OR_LOW_SS_MOD_ACWR_NEG((short)11),
    POOR_RT_MOD_OR_LOW_SS_MOD_SLEEP_HISTORY_NEG((short)12),
    POOR_RT_MOD_OR_LOW_SS_MOD_STRESS_HISTORY_NEG((short)13),
    POOR_RT_MOD_OR_LOW_SS_MOD_AWAKE_NEG((short)14),
    POOR_RT_MOD_OR_LOW_SS_POOR((short)15),
    POOR_RT_MOD_OR_LOW_SS_UNKNOWN_ACWR_NEG((short)16),
    POOR_RT_MOD_OR_LOW_SS_UNKNOWN_SLEEP_HISTORY_NEG((short)17),
    POOR_RT_MOD_OR_LOW_SS_UNKNOWN_STRESS_HISTORY_NEG((short)18),
    LOW_HRV_LOW((short)19),
    LOW_HRV_UNBALANCED((short)20),
    LOW_RT_HIGH_SS_GOOD_OR_MOD((short)21),
    LOW_RT_HIGH_SS_POOR((short)22),
    LOW_RT_HIGH_SS_UNKNOWN((short)23),
    LOW_RT_MOD_OR_LOW_SS_GOOD((short)24),
    LOW_RT_MOD_OR_LOW_SS_GOOD_ACWR_NEG((short)25),
    LOW_RT_MOD_OR_LOW_SS_GOOD_SLEEP_HISTORY_NEG((short)26),
    LOW_RT_MOD_OR_LOW_SS_GOOD_STRESS_HISTORY_NEG((short)27),
    LOW_RT_MOD_OR_LOW_SS_GOOD_AWAKE_NEG((short)28),
    LOW_RT_MOD_OR_LOW_SS_MOD((short)29),
    LOW_RT_MOD_OR_LOW_SS_MOD_ACWR_NEG((short)30),
    LOW_RT_MOD_OR_LOW_SS_MOD_SLEEP_HISTORY_NEG((short)31),
    LOW_RT_MOD_OR_LOW_SS_MOD_STRESS_HISTORY_NEG((short)32),
    LOW_RT_MOD_OR_LOW_SS_MOD_AWAKE_NEG((short)33),
    LOW_RT_MOD_OR_LOW_SS_POOR((short)34),
    LOW_RT_MOD_OR_LOW_SS_UNKNOWN((short)35),
    LOW_RT_MOD_OR_LOW_SS_UNKNOWN_ACWR_NEG((short)36),
    LOW_RT_MOD_OR_LOW_SS_UNKNOWN_SLEEP_HISTORY_NEG((short)37),
    LOW_RT_MOD_OR_LOW_SS_UNKNOWN_STRESS_HISTORY_NEG((short)38),
    MOD_HRV_LOW((short)39),
    MOD_HRV_UNBALANCED((short)40),
    MOD_RT_HIGH_SS_GOOD((short)41),
    MOD_RT_HIGH_SS_MOD((short)42),
    MOD_RT_HIGH_SS_MOD_ACWR_POS((short)43),
    MOD_RT_HIGH_SS_MOD_SLEEP_HISTORY_POS((short)44),
    MOD_RT_HIGH_SS_POOR((short)45),
    MOD_RT_HIGH_SS_UNKNOWN((short)46),
    MOD_RT_HIGH_SS_UNKNOWN_ACWR_POS((short)47),
    MOD_RT_HIGH_SS_UNKNOWN_SLEEP_HISTORY_POS((short)48),
    MOD_RT_MOD_SS_GOOD((short)49),
    MOD_RT_LOW_SS_GOOD((short)50),
    MOD_RT_LOW_SS_GOOD_ACWR_NEG((short)51),
    MOD_RT_MOD_SS_GOOD_ACWR_NEG((short)52),
    MOD_RT_MOD_OR_LOW_SS_GOOD_SLEEP_HISTORY_NEG((short)53),
    MOD_RT_MOD_OR_LOW_SS_GOOD_STRESS_HISTORY_NEG((short)54),
    MOD_RT_MOD_OR_LOW_SS_GOOD_AWAKE_NEG((short)55),
    MOD_RT_MOD_SS_MOD((short)56),
    MOD_RT_MOD_SS_MOD_ACWR_POS((short)57),
    MOD_RT_MOD_SS_MOD_SLEEP_HISTORY_POS((short)58),
    MOD_RT_MOD_OR_LOW_SS_POOR((short)59),
    MOD_RT_MOD_OR_LOW_SS_POOR_ACWR_POS((short)60),
    MOD_RT_MOD_OR_LOW_SS_POOR_SLEEP_HISTORY_POS((short)61),
    MOD_RT_LOW_SS_MOD((short)62),
    MOD_RT_LOW_SS_MOD_ACWR_NEG((short)63),
    MOD_RT_LOW_SS_MOD_SLEEP_HISTORY_NEG((short)64),
    MOD_RT_LOW_SS_MOD_STRESS_HISTORY_NEG((short)65),
    MOD_RT_LOW_SS_MOD_AWAKE_NEG((short)66),
    MOD_RT_MOD_SS_UNKNOWN((short)67),
    MOD_RT_MOD_OR_LOW_SS_UNKNOWN_ACWR_POS((short)68),
    MOD_RT_MOD_OR_LOW_SS_UNKNOWN_SLEEP_HISTORY_POS((short)69),
    MOD_RT_LOW_SS_UNKNOWN((short)70),
    MOD_RT_LOW_SS_UNKNOWN_ACWR_NEG((short)71),
    MOD_RT_LOW_SS_UNKNOWN_SLEEP_HISTORY_NEG((short)72),
    MOD_RT_LOW_SS_UNKNOWN_STRESS_HISTORY_NEG((short)73),
    HIGH_HRV_LOW((short)74),
    HIGH_HRV_UNBALANCED((short)75),
    HIGH_RT_HIGHEST_SS_AVAILABLE((short)76),
    HIGH_RT_HIGHEST_SS_AVAILABLE_ACWR_POS((short)77),
    HIGH_RT_HIGHEST_SS_AVAILABLE_SLEEP_HISTORY_POS((short)78),
    HIGH_RT_AVAILABLE_SS_HIGHEST((short)79),
    HIGH_RT_AVAILABLE_SS_HIGHEST_ACWR_POS((short)80),
    HIGH_RT_AVAILABLE_SS_HIGHEST_SLEEP_HISTORY_POS((short)81),
    HIGH_RT_AVAILABLE_SS_UNKNOWN((short)82),
    HIGH_RT_AVAILABLE_SS_UNKNOWN_ACWR_POS((short)83),
    HIGH_RT_AVAILABLE_SS_UNKNOWN_SLEEP_HISTORY_POS((short)84),
    PRIME_RT_HIGHEST_SS_AVAILABLE((short)85),
    PRIME_RT_HIGHEST_SS_AVAILABLE_ACWR_POS((short)86),
    PRIME_RT_HIGHEST_SS_AVAILABLE_SLEEP_HISTORY_POS((short)87),
    PRIME_SS_HIGHEST_SS_AVAILABLE((short)88),
    PRIME_SS_HIGHEST_SS_AVAILABLE_ACWR_POS((short)89),
    PRIME_SS_HIGHEST_SS_AVAILABLE_SLEEP_HISTORY_POS((short)90),
    /**
     * Codes 91 to 109 come after every name-prefixed group above, so a shared prefix such as POOR
     * or LOW does not put a code inside one numeric range.
     */
    POOR_EVENT_DATE((short)91),
    LOW_EVENT_DATE((short)92),
    MOD_EVENT_DATE((short)93),
    HIGH_EVENT_DATE((short)94),
    PRIME_EVENT_DATE((short)95),
    POOR_SS_POOR_JET_LAG((short)96),
    POOR_RT_HIGH_JET_LAG((short)97),
    TR_POOR_JET_LAG((short)98),
    TR_LOW_SS_POOR_JET_LAG((short)99),
    TR_LOW_RT_HIGH_JET_LAG((short)100),
    TR_LOW_JET_LAG((short)101),
    POOR_NAP((short)102),
    POOR_NAP_SHORT((short)103),
    LOW_NAP((short)104),
    LOW_NAP_SHORT((short)105),
    MODERATE_NAP((short)106),
    MODERATE_NAP_SHORT((short)107),
    HIGH_NAP((short)108),
    PRIME_NAP((short)109),
    /**
     * Returned for unrecognized codes.
     */
    INVALID((short)255);

    /**
     * Set once by the constructor. getCode and fromCode both read this value, so it is the only
     * link between a constant and its code.
     */
    protected short code;

    private ReadinessLevel(short val){
        this.code = val;
    }

    /**
     * Converts a short code to an object
     * @param code Short code
     * @return Object
     */
    public static ReadinessLevel fromCode(Short code){
        // Linear scan in declaration order over the 111 constants. Codes are unique, so at most
        // one constant can match.
        for(ReadinessLevel val : ReadinessLevel.values()) {
            // The Short argument is unboxed for this comparison, so a null code throws
            // NullPointerException instead of returning INVALID. For example, fromCode((short)42)
            // stops at MOD_RT_HIGH_SS_MOD.
            if(code == val.getCode()){
                return val;
            }
        }
        // Reached when no constant has the code. For example, fromCode((short)200) returns
        // INVALID, and fromCode((short)255) also ends as INVALID, through the match above.
        return ReadinessLevel.INVALID;
    }

    /**
     * Gets the code that identifies this object
     */
    public short getCode(){
        // For any constant c except INVALID, fromCode(c.getCode()) returns c again.
        return this.code;
    }

    /**
     * Converts an object to the name
     * @param readinesslevel ReadinessLevel object
     * @return Name
     */
    public static String nameOf(ReadinessLevel readinesslevel){
        // Returns the identifier exactly as declared, so nameOf(PRIME_NAP) is "PRIME_NAP". A null
        // argument throws NullPointerException.
        return readinesslevel.name();
    }

}
