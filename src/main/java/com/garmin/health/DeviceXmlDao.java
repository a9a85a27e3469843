/*
 * Reads and writes rows of the device_xml table, each keyed by unit_id and holding an XML blob and
 * an optional uuid, as suspending calls for Kotlin coroutines. The constructor builds three
 * reusable statements on the one RoomDatabase: an insert-or-replace adapter, an update adapter and
 * a delete-by-unit_id statement. Each write method runs one of them through CoroutinesRoom.execute
 * inside an explicit transaction and completes with Unit. Each read method acquires a query per
 * call, maps cursor rows to DeviceXmlDto, and closes the cursor and releases the query before
 * returning.
 */
package com.garmin.health;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * <p>
 * The DAO for querying the device_xml table of the database.
 */
public final class DeviceXmlDao implements RecordDao {
    /**
     * Every adapter, statement and transaction below goes through this one database.
     */
    private final RoomDatabase database;
    /**
     * Binds unit_id, xml_bytes and uuid, in that order, to the three placeholders of the insert
     * query.
     */
    private final EntityInsertionAdapter<DeviceXmlDto> insertionAdapter;
    /**
     * Binds the same three columns plus a fourth placeholder for the WHERE key.
     */
    private final EntityDeletionOrUpdateAdapter<DeviceXmlDto> updateAdapter;
    /**
     * One compiled delete statement shared across calls; each use must acquire it and then release
     * it.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    public DeviceXmlDao(final RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<DeviceXmlDto>(database) {
            @Override
            protected void bind(final SupportSQLiteStatement statement, final DeviceXmlDto entity) {
                // Bind positions 1 to 3 must match the column order written in createQuery.
                statement.bindLong(1, entity.getUnitId());
                statement.bindBlob(2, entity.getXmlBytes());
                // uuid is the only column bound as nullable here; a null uuid is stored as SQL
                // NULL.
                if (entity.getUuid() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUuid());
                }
            }

            @Override
            protected String createQuery() {
                // OR REPLACE means an insert whose unit_id already exists overwrites that row
                // instead of failing.
                return "INSERT OR REPLACE INTO `device_xml` (`unit_id`,`xml_bytes`,`uuid`) VALUES (?,?,?)";
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<DeviceXmlDto>(database) {
            @Override
            protected void bind(final SupportSQLiteStatement statement, final DeviceXmlDto entity) {
                statement.bindLong(1, entity.getUnitId());
                statement.bindBlob(2, entity.getXmlBytes());
                if (entity.getUuid() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUuid());
                }
                // Position 4 is the WHERE key and gets the same unitId as position 1, so a row is
                // matched and rewritten under its own key; if no row has that unit_id, nothing
                // changes.
                statement.bindLong(4, entity.getUnitId());
            }

            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint violation abort the statement and surface as an
                // exception to the caller.
                return "UPDATE OR ABORT `device_xml` SET `unit_id` = ?,`xml_bytes` = ?,`uuid` = ? WHERE `unit_id` = ?";
            }
        };
        deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM device_xml WHERE unit_id = ?";
            }
        };
    }

    /**
     * <p>
     * Update a record in the database.
     *
     * @param deviceXmlDto valid DeviceXmlDto record.
     */
    @Override
    public Object update(final DeviceXmlDto deviceXmlDto, final Continuation<? super Unit> $completion) {
        // Passing true asks Room for a write transaction context; the begin/end pair below still
        // makes the update commit only when handle returns normally.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    updateAdapter.handle(deviceXmlDto);
                    // Without this mark, endTransaction rolls back, so an exception thrown by
                    // handle leaves the table as it was.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * <p>
     * Insert a record into the database.
     * Replaces existing data.
     *
     * @param deviceXmlDto valid DeviceXmlDto record.
     */
    @Override
    public Object insert(final DeviceXmlDto deviceXmlDto, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // For example, inserting unit 42 twice with different bytes leaves a single
                    // row for 42 holding the second bytes.
                    insertionAdapter.insert(deviceXmlDto);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * <p>
     * Delete a record from the database.
     *
     * @param deviceUnitID valid DeviceUnitID to delete
     */
    @Override
    public Object deleteById(final long deviceUnitID, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is bound before the transaction starts and released in the outer
                // finally, even if the delete throws, so later deletes can acquire it again.
                SupportSQLiteStatement statement = deleteByIdStatement.acquire();
                statement.bindLong(1, deviceUnitID);
                Unit unit;
                try {
                    database.beginTransaction();
                    try {
                        // Deleting a unit_id that has no row affects zero rows and still completes
                        // with Unit.
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteByIdStatement.release(statement);
                }
                return unit;
            }
        }, $completion);
    }

    /**
     * <p>
     * Uses the device unit ID as primary key.
     *
     * @param deviceUnitID Possible device unit id.
     * @return the matching record, or null if there is none
     */
    @Override
    public Object getById(final long deviceUnitID, final Continuation<? super DeviceXmlDto> $completion) {
        // Acquired with one bind argument; it is released in the callable's finally, after the
        // cursor is closed.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM device_xml WHERE unit_id = ?", 1);
        query.bindLong(1, deviceUnitID);
        // The signal lets a cancelled calling coroutine cancel the running query.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new Callable<DeviceXmlDto>() {
            @Override
            public DeviceXmlDto call() throws Exception {
                DeviceXmlDto result = null;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Columns are found by name and a missing column throws here, so a renamed
                    // column fails loudly instead of reading the wrong data.
                    int unitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit_id");
                    int xmlBytesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "xml_bytes");
                    int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    // Only the first row is read; when nothing matches, result stays null and the
                    // caller receives null.
                    if (cursor.moveToFirst()) {
                        long unitId = cursor.getLong(unitIdIndex);
                        byte[] xmlBytes = cursor.getBlob(xmlBytesIndex);
                        // Mirrors the nullable uuid binding in the adapters, so a stored NULL
                        // comes back as null.
                        String uuid = cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex);
                        result = new DeviceXmlDto(unitId, xmlBytes, uuid);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return result;
            }
        }, $completion);
    }

    /**
     * <p>
     * Get all devices
     *
     * @return List of all devices
     */
    @Override
    public Object getAll(final Continuation<? super List<DeviceXmlDto>> $completion) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM device_xml", 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new Callable<List<DeviceXmlDto>>() {
            @Override
            public List<DeviceXmlDto> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                List<DeviceXmlDto> list;
                try {
                    int unitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit_id");
                    int xmlBytesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "xml_bytes");
                    int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    // Presized to the row count; an empty table yields an empty list rather than
                    // null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long unitId = cursor.getLong(unitIdIndex);
                        byte[] xmlBytes = cursor.getBlob(xmlBytesIndex);
                        String uuid = cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex);
                        list.add(new DeviceXmlDto(unitId, xmlBytes, uuid));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return list;
            }
        }, $completion);
    }

    /**
     * <p>
     * Type converters required by this DAO; there are none.
     */
    public static List<Class<?>> getRequiredConverters() {
        // Collections.emptyList returns an immutable list, so callers cannot add converters to it.
        return Collections.emptyList();
    }
}
