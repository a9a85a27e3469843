/*
 * An immutable row that pairs a connection id with the JSON of its key blocks. The nested DAO
 * reads and writes these rows asynchronously, and each call returns a ListenableFuture.
 */
package com.garmin.health;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * One row of the connection_auth_details table: the JSON of a connection's key blocks, keyed by
 * its connection id.
 */
public class ConnectionAuth {
    private final String connectionId;
    /**
     * Kept as raw JSON text; this class never parses it.
     */
    private final String jsonString;

    public ConnectionAuth(String connectionId, String jsonString) {
        this.connectionId = connectionId;
        this.jsonString = jsonString;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public String getJsonString() {
        return jsonString;
    }

    /**
     * The DAO for the connection_auth_details table.
     */
    public interface ConnectionAuthDao {
        ListenableFuture<Void> update(ConnectionAuth value);

        ListenableFuture<Void> insert(ConnectionAuth value);

        /**
         * Deletes by id alone, so no row object is needed.
         */
        ListenableFuture<Void> delete(String connectionId);

        ListenableFuture<ConnectionAuth> findByConnectionId(String connectionId);

        ListenableFuture<List<ConnectionAuth>> getAll();
    }
}
