/*
 * Stores and reads ConnectionAuth rows in the connection_auth_details table, keyed by
 * connection_id with a json_string payload. Every operation returns a Guava ListenableFuture that
 * runs its work later on one of the database's executors. The three writes pass true, so GuavaRoom
 * uses the transaction executor, and each wraps its statement in begin, mark successful and end.
 * The two reads pass false, bind their query on the caller's thread and let GuavaRoom release that
 * query and hook up a cancellation signal. The constructor prepares the insert, update and delete
 * statements once, and every later call shares them.
 */
package com.garmin.health;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.guava.GuavaRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ConnectionAuthDaoImpl implements ConnectionAuth.ConnectionAuthDao {
    private final RoomDatabase database;
    /**
     * Insert uses INSERT OR ABORT: if a row breaks a table constraint, the statement aborts, the
     * transaction is never marked successful, and the returned future fails instead of replacing
     * the row.
     */
    private final EntityInsertionAdapter<ConnectionAuth> insertAdapter;
    /**
     * Update keyed on connection_id; a ConnectionAuth whose id matches no row changes nothing and
     * does not fail.
     */
    private final EntityDeletionOrUpdateAdapter<ConnectionAuth> updateAdapter;
    /**
     * One delete statement reused across calls; each use must acquire it and then release it when
     * done.
     */
    private final SharedSQLiteStatement deleteStatement;

    public ConnectionAuthDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ConnectionAuth>(database) {

            @Override
            protected void bind(final SupportSQLiteStatement supportSQLiteStatement, final ConnectionAuth connectionAuth) {
                // Bind order follows the column order in the query: placeholder 1 is the id,
                // placeholder 2 the JSON text.
                supportSQLiteStatement.bindString(1, connectionAuth.getConnectionId());
                supportSQLiteStatement.bindString(2, connectionAuth.getJsonString());
            }

            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `connection_auth_details` (`connection_id`,`json_string`) VALUES (?,?)";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ConnectionAuth>(database) {

            @Override
            protected void bind(final SupportSQLiteStatement supportSQLiteStatement, final ConnectionAuth connectionAuth) {
                supportSQLiteStatement.bindString(1, connectionAuth.getConnectionId());
                supportSQLiteStatement.bindString(2, connectionAuth.getJsonString());
                // Placeholder 3 is the WHERE key, so the id is bound twice; an update can rewrite
                // json_string, while the row's key is set to the same value it already had.
                supportSQLiteStatement.bindString(3, connectionAuth.getConnectionId());
            }

            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `connection_auth_details` SET `connection_id` = ?,`json_string` = ? WHERE `connection_id` = ?";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String s = "DELETE FROM connection_auth_details WHERE connection_id = ?";
                return s;
            }
        };
    }

    @Override
    public ListenableFuture<Void> update(final ConnectionAuth value) {
        return GuavaRoom.createListenableFuture(this.database, true, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The transaction makes the write all-or-nothing: if handle throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the change back.
                database.beginTransaction();
                try {
                    updateAdapter.handle(value);
                    database.setTransactionSuccessful();
                    return null;
                }
                finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public ListenableFuture<Void> insert(final ConnectionAuth value) {
        return GuavaRoom.createListenableFuture(this.database, true, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    insertAdapter.insert(value);
                    database.setTransactionSuccessful();
                    return null;
                }
                finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public ListenableFuture<Void> delete(final String value) {
        return GuavaRoom.createListenableFuture(this.database, true, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement is acquired and bound before the transaction and released in the
                // outer finally, so it returns to the shared statement even when the delete
                // throws.
                final SupportSQLiteStatement acquire = deleteStatement.acquire();
                acquire.bindString(1, value);
                try {
                    database.beginTransaction();
                    try {
                        // Deleting an id that has no row affects zero rows and still completes
                        // normally.
                        acquire.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return null;
                    }
                    finally {
                        database.endTransaction();
                    }
                }
                finally {
                    deleteStatement.release(acquire);
                }
            }
        });
    }

    @Override
    public ListenableFuture<ConnectionAuth> findByConnectionId(final String connectionId) {
        final String s = "SELECT * FROM connection_auth_details WHERE connection_id = ?";
        final int n = 1;
        // The query is built and bound now, on the caller's thread; the true flag passed to
        // GuavaRoom releases it once the future completes.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(s, n);
        acquire.bindString(n, connectionId);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return GuavaRoom.createListenableFuture(this.database, false, new Callable<ConnectionAuth>() {
            @Override
            public ConnectionAuth call() throws Exception {
                final Cursor query = DBUtil.query(database, acquire, false, cancellationSignal);
                ConnectionAuth connectionAuth;
                try {
                    // Columns are looked up by name, so a result missing either column throws here
                    // and fails the future; the finally still closes the cursor.
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "connection_id");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "json_string");
                    // Only the first row is read; if none matches, the future completes with null
                    // rather than failing.
                    if (query.moveToFirst()) {
                        final String string = query.getString(columnIndexOrThrow);
                        final String string2 = query.getString(columnIndexOrThrow2);
                        connectionAuth = new ConnectionAuth(string, string2);
                    } else {
                        connectionAuth = null;
                    }
                }
                finally {
                    query.close();
                }
                return connectionAuth;
            }
        }, acquire, true, cancellationSignal);
    }

    @Override
    public ListenableFuture<List<ConnectionAuth>> getAll() {
        final String s = "SELECT * FROM connection_auth_details";
        final int n = 0;
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(s, n);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return GuavaRoom.createListenableFuture(this.database, false, new Callable<List<ConnectionAuth>>() {
            @Override
            public List<ConnectionAuth> call() throws Exception {
                final Cursor query = DBUtil.query(database, acquire, false, cancellationSignal);
                final List<ConnectionAuth> list;
                try {
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "connection_id");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "json_string");
                    // The list is sized from the row count; an empty table yields an empty list,
                    // not null.
                    list = new ArrayList<ConnectionAuth>(query.getCount());
                    while (query.moveToNext()) {
                        final String string = query.getString(columnIndexOrThrow);
                        final String string2 = query.getString(columnIndexOrThrow2);
                        final ConnectionAuth connectionAuth = new ConnectionAuth(string, string2);
                        list.add(connectionAuth);
                    }
                }
                finally {
                    query.close();
                }
                return list;
            }
        }, acquire, true, cancellationSignal);
    }

    /**
     * Returns an empty list: this DAO declares no other classes it depends on.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }
}
