/*
 * Pairs two file kinds and INVALID with short codes. fromCode searches in a linear scan and falls
 * back to INVALID.
 */
package com.garmin.health;

public enum FileKind {
    WORKOUT((short) 0), COURSE((short) 1), INVALID((short) 255);

    protected short code;

    FileKind(short code) {
        this.code = code;
    }

    /**
     * A null argument throws NullPointerException on unboxing. Code 255 matches INVALID directly.
     */
    public static FileKind fromCode(Short code) {
        for (FileKind value : values()) {
            if (code == value.code) {
                return value;
            }
        }
        return INVALID;
    }

    public short getCode() {
        return code;
    }

    public static String toName(FileKind value) {
        return value.name();
    }
}
