/*
 * Pairs each result state with the string kept in its public value field.
 */
package com.garmin.health;

public enum ResultStatus {
    SUCCESS("Success"),
    FAILURE("Failure"),
    ABORT("Abort");

    public String value;

    ResultStatus(String jsonValue) {
        this.value = jsonValue;
    }
}
