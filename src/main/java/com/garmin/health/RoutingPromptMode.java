/*
 * Maps routing prompt modes to short codes 0 to 3, with INVALID at 255.
 */
package com.garmin.health;

public enum RoutingPromptMode {

    ALWAYS_PAUSE((short) 0),
    ALWAYS_REROUTE((short) 1),
    PROMPT((short) 2),
    PROMPT_AND_COUNTDOWN((short) 3),
    INVALID((short) 255);

    protected short value;

    RoutingPromptMode(short v) {
        value = v;
    }

    public short getValue() {
        return value;
    }

    /**
     * v must be non-null since it is unboxed; an unknown code such as 7 returns INVALID, as does
     * 255.
     */
    public static RoutingPromptMode fromValue(Short v) {
        RoutingPromptMode[] values = values();

        for (RoutingPromptMode value: values) {
            if (v == value.value) {
                return value;
            }
        }
        return INVALID;
    }

    public static String toName(RoutingPromptMode v) {
        return v.name();
    }
}
