/*
 * Carries a sync failure message plus a map of per-part failure details keyed by request type
 * name, which toString renders as pretty-printed JSON. Sub-failures passed to addPartError are
 * recorded in that map and also kept as suppressed exceptions.
 */
package com.garmin.health.sync;

import com.garmin.health.SyncRequestType;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

public final class SyncException extends Exception {
    private static final Gson gson = new GsonBuilder()
            .setPrettyPrinting()
            .create();

    /**
     * Starts empty; constructors that take a map replace it with the caller's map, which may be
     * null.
     */
    private Map<String, String> failureDetails = new HashMap<>();

    public SyncException(String message, Throwable throwable, Map<String, String> failureDetails) {
        super(message, throwable);
        this.failureDetails = failureDetails;
    }

    public SyncException(String message, Throwable throwable) {
        // A null message becomes a fixed placeholder text.
        super(message != null ? message : "No Error Code Provided", throwable);
    }

    public SyncException(String message) {
        super(message != null ? message : "No Error Message Provided");
    }

    public SyncException(Throwable throwable) {
        super(throwable);
    }

    public SyncException(String message, Map<String, String> failureDetails) {
        super(message != null ? message : "No Error Code Provided");
        this.failureDetails = failureDetails;
    }

    public SyncException(Throwable throwable, Map<String, String> failureDetails) {
        super(throwable);
        this.failureDetails = failureDetails;
    }

    /**
     * Only the part's message is stored, under the enum name, so a second error for the same type
     * replaces the first entry while both exceptions stay attached as suppressed.
     */
    public void addPartError(SyncRequestType syncRequestType, SyncException exception) {
        failureDetails.put(syncRequestType.name(), exception.getMessage());
        addSuppressed(exception);
    }

    /**
     * Combines the parent string with the failure details rendered as pretty-printed JSON.
     */
    @Override
    public String toString() {
        String parentString = super.toString();
        return "SyncException{"
                + "\n\tparentString=" + parentString
                + "\n\tfailureDetails=" + gson.toJson(failureDetails != null ? failureDetails : "null")
                + '}'
                + "\n";
    }
}
