package com.garmin.health;

@SuppressWarnings("unused")
public enum LightMode {

    OFF((short) 0),
    BEAM_STEADY_HIGHEST((short) 1),
    BEAM_STEADY_HIGH((short) 2),
    BEAM_STEADY_MEDIUM((short) 3),
    BEAM_STEADY_LOW((short) 4),
    BEAM_STEADY_LOWEST((short) 5),
    SLOW_FLASH((short) 6),
    FAST_FLASH((short) 7),
    RANDOM_FLASH((short) 8),
    AUTO((short) 9),
    TURN_SIGNAL_LEFT_SELF_CANCELLING((short) 10),
    TURN_SIGNAL_LEFT_ONGOING((short) 11),
    TURN_SIGNAL_RIGHT_SELF_CANCELLING((short) 12),
    TURN_SIGNAL_RIGHT_ONGOING((short) 13),
    HAZARD_LIGHTS((short) 14),
    CUSTOM_5((short) 59),
    CUSTOM_4((short) 60),
    CUSTOM_3((short) 61),
    CUSTOM_2((short) 62),
    CUSTOM_1((short) 63),
    INVALID((short) 255);

    protected short code;

    LightMode(short code) {
        this.code = code;
    }

    public static LightMode fromCode(Short code) {
        for (LightMode value : values())
            if (code == value.code)
                return value;
        return INVALID;
    }

    public short getCode() {
        return code;
    }

    public static String nameOf(LightMode type) {
        return type.name();
    }
}
