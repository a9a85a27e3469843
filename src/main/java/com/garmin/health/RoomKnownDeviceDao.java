/*
 * Implements StorageService over the known_devices table of a Room database. It inserts or
 * replaces whole rows, updates one row's usb_id, and loads a single row by usb_id or by unit_id.
 * Writes run in a transaction on Room's transaction executor; both loads share loadFirst, which
 * reads one row under a cancellation signal. The insertion adapter and the update statement are
 * built once in the constructor and reused by every call.
 */
package com.garmin.health;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.guava.GuavaRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style data access for the known_devices table (unit_id, usb_id, json). Every call returns a
 * ListenableFuture and runs on Room's executor.
 */
public final class RoomKnownDeviceDao implements StorageService {
    private final RoomDatabase database;

    /**
     * Binds a KnownDevice to INSERT OR REPLACE, so a row that clashes on a unique or primary key
     * is replaced by the new one.
     */
    private final EntityInsertionAdapter<KnownDevice> insertAdapter;

    /**
     * One compiled UPDATE statement reused across calls; each acquire must be paired with a
     * release so it can be handed out again.
     */
    private final SharedSQLiteStatement updateUsbIdStatement;

    /**
     * Only keeps the database and prepares the statements; no SQL runs until a method is called.
     */
    public RoomKnownDeviceDao(final RoomDatabase __db) {
        this.database = __db;

        this.insertAdapter = new EntityInsertionAdapter<KnownDevice>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `known_devices` (`unit_id`,`usb_id`,`json`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final KnownDevice entity) {
                // Bind indices start at 1 and follow the INSERT column order: unit_id, usb_id,
                // json.
                statement.bindLong(1, entity.getUnitId());
                // bindString does not take null, so a null usb_id or json is stored as SQL NULL
                // through bindNull.
                if (entity.getUsbId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUsbId());
                }
                if (entity.getJson() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getJson());
                }
            }
        };
        this.updateUsbIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE known_devices SET usb_id = ? WHERE unit_id = ?";
            }
        };
    }

    @Override
    public ListenableFuture<Void> store(final long id, final String deviceIdentifier) {
        // The true flag makes Room run this work on its transaction executor.
        return GuavaRoom.createListenableFuture(database, true, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = updateUsbIdStatement.acquire();
                if (deviceIdentifier == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, deviceIdentifier);
                }
                // Parameter 2 is the WHERE value; the order follows the ? marks in the UPDATE
                // text.
                _stmt.bindLong(2, id);
                // The transaction begins after binding, and setTransactionSuccessful is reached
                // only when the update did not throw, so a failure rolls back.
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    // endTransaction commits or rolls back, and the statement is released even on
                    // failure so later calls can acquire it.
                    database.endTransaction();
                    updateUsbIdStatement.release(_stmt);
                }
                return null;
            }
        });
    }

    @Override
    public ListenableFuture<Void> store(final KnownDevice knownDevice) {
        return GuavaRoom.createListenableFuture(database, true, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    insertAdapter.insert(knownDevice);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
        });
    }

    @Override
    public ListenableFuture<KnownDevice> load(final String deviceIdentifier) {
        // The query is acquired and bound on the caller's thread; the read itself runs later on
        // Room's executor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM known_devices WHERE usb_id = ?", 1);
        // A null identifier binds SQL NULL, and usb_id = NULL is never true in SQL, so such a load
        // yields null.
        if (deviceIdentifier == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, deviceIdentifier);
        }
        return loadFirst(_statement);
    }

    @Override
    public ListenableFuture<KnownDevice> load(final long gdiId) {
        // unit_id is matched as a long, so any id can be looked up, with no row giving null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM known_devices WHERE unit_id = ?", 1);
        _statement.bindLong(1, gdiId);
        return loadFirst(_statement);
    }

    /**
     * Reads the first matching row, or null when none matches.
     */
    private ListenableFuture<KnownDevice> loadFirst(final RoomSQLiteQuery _statement) {
        // One signal per load, given to both the query and the future, so cancelling the future
        // can stop the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means no transaction executor is needed for a read; the arguments after the
        // callable pass the query with a true flag, so Room releases it once the future completes.
        return GuavaRoom.createListenableFuture(database, false, new Callable<KnownDevice>() {
            @Override
            public KnownDevice call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
                try {
                    // Columns are found by name, so the order of SELECT * does not matter; a
                    // missing column throws IllegalArgumentException.
                    final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
                    final int _cursorIndexOfUsbId = CursorUtil.getColumnIndexOrThrow(_cursor, "usb_id");
                    final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
                    // Only the first row is read; extra matches are ignored, and an empty result
                    // returns null.
                    if (_cursor.moveToFirst()) {
                        return new KnownDevice(
                                _cursor.getLong(_cursorIndexOfUnitId),
                                _cursor.isNull(_cursorIndexOfUsbId) ? null : _cursor.getString(_cursorIndexOfUsbId),
                                _cursor.isNull(_cursorIndexOfJson) ? null : _cursor.getString(_cursorIndexOfJson));
                    }
                    return null;
                } finally {
                    // The cursor is closed on every path, including when a column lookup throws.
                    _cursor.close();
                }
            }
        }, _statement, true, _cancellationSignal);
    }

    /**
     * The entities here use no Room type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
