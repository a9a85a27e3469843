/*
 * Maps a short code to a RouteNavigationTransitionMode; INVALID, code 0xFF (255), is the only
 * constant, so every non-null code resolves to it.
 */
package com.garmin.health;

public enum RouteNavigationTransitionMode {
    INVALID((short) 0xFF);

    protected short value;

    private RouteNavigationTransitionMode(short value) {
        this.value = value;
    }

    public static RouteNavigationTransitionMode getByValue(Short value) {
        for (RouteNavigationTransitionMode type : RouteNavigationTransitionMode.values()) {
            // The boxed Short is unboxed to compare, so passing null throws NullPointerException
            // instead of falling through to INVALID.
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
