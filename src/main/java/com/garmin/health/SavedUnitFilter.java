package com.garmin.health;

import java.util.function.Function;

/**
 * Filter class that uses the given function to filter for saved unit ids.
 */
public class SavedUnitFilter {

    /**
     * The field is static, so each create call replaces the check used by every existing instance.
     */
    private static Function<Long, Boolean> savedCheck;

    public static SavedUnitFilter create(Function<Long, Boolean> isSavedFun) {
        savedCheck = isSavedFun;
        return new SavedUnitFilter();
    }

    public boolean isUnitSaved(long unitId) {
        Function<Long, Boolean> check = savedCheck;
        // When no check has been set, every unit counts as unsaved.
        return check != null && check.apply(unitId);
    }
}
