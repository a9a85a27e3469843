/*
 * Enumerates action kinds, each tied to a short code from 0 to 4, with INVALID at 255 standing for
 * any code not listed.
 */
package com.garmin.health;

public enum ActionType {
    GENERIC((short)0),
    DRINK((short)1),
    EAT((short)2),
    TURN_AROUND((short)3),
    GO_HOME((short)4),
    INVALID((short)255);
    
    protected short code;
    
    ActionType(short c) {
        this.code = c;
    }
    
    /**
     * Scans the constants in order, so fromCode(3) returns TURN_AROUND. Unboxing a null c throws
     * NullPointerException.
     */
    public static ActionType fromCode(Short c) {
        for (ActionType a: ActionType.values()) {
            if (c.shortValue() == a.code) return a;
        }
        return ActionType.INVALID;
    }
    public short getCode() { return this.code; }
    public static String toName(ActionType v) { return v.name(); }
}
