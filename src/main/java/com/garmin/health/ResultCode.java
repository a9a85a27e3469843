package com.garmin.health;

@SuppressWarnings("unused")
public enum ResultCode {

    /** The action completed. */
    END((short) 0),
    /** The action failed to complete. */
    FAIL((short) 1),
    /** Invalid result code. */
    INVALID((short) 255);

    protected short code;

    ResultCode(short code) {
        this.code = code;
    }

    public static ResultCode fromCode(Short code) {
        for (ResultCode value : values())
            if (code == value.code)
                return value;
        return INVALID;
    }

    public short getCode() {
        return code;
    }

    public static String nameOf(ResultCode type) {
        return type.name();
    }

}
