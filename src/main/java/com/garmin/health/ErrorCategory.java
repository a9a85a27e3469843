/*
 * Names four report groups, each with a text code, and turns whether a transfer was critical, or
 * whether it succeeded, into a Priority3.
 */
package com.garmin.health;

/**
 * Group of an {@link ErrorCode} in transfer analytics; the code names the group in the error
 * report, and only a failure of the transfer itself can be reported with high priority.
 */
public enum ErrorCategory {
    INTERRUPTED("Interrupted"),
    TRANSIENT("Transient"),
    DECLINED("Declined"),
    FAILED("Failed");

    private final String code;

    ErrorCategory(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * HIGH for a failed transfer that was critical to its batch, NORMAL otherwise; null when it
     * is not known whether it was critical.
     */
    public Priority3 priorityFor(Boolean critical) {
        if (critical == null) {
            return null;
        }
        return (this == FAILED && critical) ? Priority3.HIGH : Priority3.NORMAL;
    }

    /**
     * The priority of a single file's failure from its result: one whose result still counts as
     * a success is not critical.
     */
    public Priority3 resolve(Boolean success) {
        // FAILED.resolve(false) inverts to critical true and gives HIGH; FAILED.resolve(true) and
        // any other category give NORMAL; resolve(null) gives null.
        return priorityFor(success == null ? null : !success);
    }
}
