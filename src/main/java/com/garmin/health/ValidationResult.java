/*
 * Holds the outcome of one named check: a name and Level fixed at construction, plus a Status and
 * message that can be changed later.
 */
package com.garmin.health;

public class ValidationResult {

    private final String name;
    private final Level level;
    private Status status;
    private String message;

    public ValidationResult(final String name, final Level level) {
        this.name = name;
        this.level = level;
        // A new result starts as SKIPPED until setStatus records another outcome.
        this.status = Status.SKIPPED;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public Level getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(final Status status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // The message is left out, so a new result named "x" prints as "x - Level: REQUIRED
        // Status: SKIPPED".
        return getName() + " - Level: " + getLevel() + " Status: " + getStatus();
    }

    public enum Level {
        REQUIRED,
        OPTIONAL
    }

    public enum Status {
        SKIPPED,
        WARNING,
        FAILED,
        PASSED
    }


}
