/*
 * Enumerates gear positions as short codes: P, R, N, D and L take 0 to 4, and _1 to _6 take 5 to
 * 10. INVALID, at 255, covers unknown codes.
 */
package com.garmin.health;

public enum GearPosition {
    P((short)0),
    R((short)1),
    N((short)2),
    D((short)3),
    L((short)4),
    _1((short)5),
    _2((short)6),
    _3((short)7),
    _4((short)8),
    _5((short)9),
    _6((short)10),
    INVALID((short)255);
    
    protected short code;
    
    GearPosition(short c) {
        this.code = c;
    }
    
    /**
     * Linear search by code, so fromCode(7) returns _3 and fromCode(11) returns INVALID. A null
     * argument fails on unboxing.
     */
    public static GearPosition fromCode(Short c) {
        for (GearPosition a: GearPosition.values()) {
            if (c.shortValue() == a.code) return a;
        }
        return GearPosition.INVALID;
    }
    public short getCode() { return this.code; }
    public static String toName(GearPosition v) { return v.name(); }
}
