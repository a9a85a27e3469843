package com.garmin.health;

/**
 * A command that can be completed
 */
public interface Completable {
    /**
     * @return whether the command has completed
     */
    boolean isComplete();

}
