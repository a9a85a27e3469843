/*
 * Stores per-device feature support rows in the device_feature_support table through Room,
 * matching single-row writes, deletes and lookups on mac_address. The constructor builds three
 * reusable statements that the methods share: an insert-or-replace, an update keyed on
 * mac_address, and a delete by mac_address. Inserts, updates and deletes wrap those statements in
 * a transaction, while the two reads map cursor rows to Entity by column name. Every method except
 * clearRecord returns a Guava ListenableFuture, so the work runs off the caller's thread;
 * clearRecord blocks the calling thread until its delete commits.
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

public final class DeviceFeatureSupportDaoImpl implements EntityStore {
    /**
     * The adapters and the shared delete statement are created once here and reused by every call
     * on this instance.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter<Entity> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<Entity> deleteOrUpdateAdapter;
    private final SharedSQLiteStatement deleteStatement;

    public DeviceFeatureSupportDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter<Entity>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `device_feature_support` (`mac_address`,`unit_id`,`software_version`,`feature_map`,`logging_map`,`is_complete`,`supports_generic_query`,`hsa_supported_features`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Entity entity) {
                // The eight placeholders follow the INSERT column list in order; feature_map and
                // logging_map get SQL NULL when absent, because bindString does not accept null.
                statement.bindString(1, entity.getMacAddress());
                statement.bindLong(2, entity.getUnitId());
                statement.bindLong(3, entity.getSoftwareVersion());
                if (entity.getFeatureMapJson() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getFeatureMapJson());
                }
                if (entity.getLoggingJson() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLoggingJson());
                }
                statement.bindLong(6, entity.getCompleteFlag());
                statement.bindLong(7, entity.getSupportsGenericQuery());
                // The eighth placeholder, hsa_supported_features, is filled from getSyncSequence.
                statement.bindLong(8, entity.getSyncSequence());
            }
        };
        this.deleteOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<Entity>(__db) {
            @Override
            protected String createQuery() {
                // UPDATE OR ABORT makes a constraint violation abort this statement and raise an
                // error, which then fails the future returned by updateRecord.
                return "UPDATE OR ABORT `device_feature_support` SET `mac_address` = ?,`unit_id` = ?,`software_version` = ?,`feature_map` = ?,`logging_map` = ?,`is_complete` = ?,`supports_generic_query` = ?,`hsa_supported_features` = ? WHERE `mac_address` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Entity entity) {
                statement.bindString(1, entity.getMacAddress());
                statement.bindLong(2, entity.getUnitId());
                statement.bindLong(3, entity.getSoftwareVersion());
                if (entity.getFeatureMapJson() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getFeatureMapJson());
                }
                if (entity.getLoggingJson() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLoggingJson());
                }
                statement.bindLong(6, entity.getCompleteFlag());
                statement.bindLong(7, entity.getSupportsGenericQuery());
                statement.bindLong(8, entity.getSyncSequence());
                // Placeholder 9 is the WHERE key, and it comes from the same getMacAddress as
                // placeholder 1, so an update can change every column except the row's
                // mac_address.
                statement.bindString(9, entity.getMacAddress());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // One delete shared by clearRecord and deleteRecordByName; each caller must
                // acquire it, bind the address and release it, so the statement can be reused
                // afterwards.
                return "DELETE FROM device_feature_support WHERE mac_address = ?";
            }
        };
    }

    // Inserts the entity, replacing any row with the same mac_address.
    @Override
    public ListenableFuture<Void> insertRecord(final Entity entity) {
        return GuavaRoom.createListenableFuture(this.database, true, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // If the insert throws, setTransactionSuccessful is skipped, endTransaction rolls
                // the work back, and the exception fails the returned future.
                DeviceFeatureSupportDaoImpl.this.database.beginTransaction();
                try {
                    DeviceFeatureSupportDaoImpl.this.insertAdapter.insert(entity);
                    DeviceFeatureSupportDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    DeviceFeatureSupportDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    // Updates the existing row that has the entity's mac_address.
    @Override
    public ListenableFuture<Void> updateRecord(final Entity entity) {
        return GuavaRoom.createListenableFuture(this.database, true, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Same transaction pattern as the insert path, so a failed update leaves the table
                // unchanged.
                DeviceFeatureSupportDaoImpl.this.database.beginTransaction();
                try {
                    // handle returns the number of rows changed, which is discarded, so updating
                    // an address with no row completes normally and writes nothing.
                    DeviceFeatureSupportDaoImpl.this.deleteOrUpdateAdapter.handle(entity);
                    DeviceFeatureSupportDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    DeviceFeatureSupportDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    @Override
    public void clearRecord(String macAddress) {
        // Unlike deleteRecordByName, this runs on the calling thread and does not return until the
        // delete has committed.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        _stmt.bindString(1, macAddress);
        try {
            this.database.beginTransaction();
            try {
                // Deleting an address that has no row is not an error; the affected-row count is
                // simply discarded.
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // Release sits in the outer finally so the shared statement is handed back even when
            // the transaction throws.
            this.deleteStatement.release(_stmt);
        }
    }

    @Override
    public ListenableFuture<List<Entity>> getAllRecords() {
        // The query takes no arguments, hence the count of 0; the true flag passed below lets
        // GuavaRoom release this query object once the future finishes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM device_feature_support", 0);
        // Cancelling the returned future uses this signal to abort the query if it is still
        // running.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return GuavaRoom.createListenableFuture(this.database, false, new Callable<List<Entity>>() {
            @Override
            public List<Entity> call() throws Exception {
                Cursor _cursor = DBUtil.query(DeviceFeatureSupportDaoImpl.this.database, _statement, false, _cancellationSignal);
                List<Entity> _result;
                try {
                    // Column positions are looked up by name once, before the loop; a missing
                    // column throws, failing the future instead of reading the wrong data.
                    int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
                    int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
                    int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "software_version");
                    int _cursorIndexOfFeatureMap = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_map");
                    int _cursorIndexOfLoggingMap = CursorUtil.getColumnIndexOrThrow(_cursor, "logging_map");
                    int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
                    int _cursorIndexOfSupportsGenericQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "supports_generic_query");
                    int _cursorIndexOfHsaSupportedFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "hsa_supported_features");
                    // An empty table gives an empty list, never null.
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
                        long _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
                        int _tmpSoftwareVersion = _cursor.getInt(_cursorIndexOfSoftwareVersion);
                        // Only feature_map and logging_map are read as nullable; the other columns
                        // are read straight into primitives.
                        String _tmpFeatureMap = _cursor.isNull(_cursorIndexOfFeatureMap) ? null : _cursor.getString(_cursorIndexOfFeatureMap);
                        String _tmpLoggingMap = _cursor.isNull(_cursorIndexOfLoggingMap) ? null : _cursor.getString(_cursorIndexOfLoggingMap);
                        int _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
                        int _tmpSupportsGenericQuery = _cursor.getInt(_cursorIndexOfSupportsGenericQuery);
                        int _tmpHsaSupportedFeatures = _cursor.getInt(_cursorIndexOfHsaSupportedFeatures);
                        // Arguments are positional and must follow the Entity constructor's order:
                        // address, unit id, software version, the two map strings, then the three
                        // int columns.
                        _result.add(new Entity(_tmpMacAddress, _tmpUnitId, _tmpSoftwareVersion, _tmpFeatureMap, _tmpLoggingMap, _tmpIsComplete, _tmpSupportsGenericQuery, _tmpHsaSupportedFeatures));
                    }
                } finally {
                    // Closed in finally so the cursor is freed even when mapping a row throws.
                    _cursor.close();
                }
                return _result;
            }
        }, _statement, true, _cancellationSignal);
    }

    @Override
    public ListenableFuture<Void> deleteRecordByName(final String macAddress) {
        return GuavaRoom.createListenableFuture(this.database, true, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Same acquire, bind, transaction and release sequence as clearRecord, but run
                // inside the future so the caller is not blocked.
                SupportSQLiteStatement _stmt = DeviceFeatureSupportDaoImpl.this.deleteStatement.acquire();
                _stmt.bindString(1, macAddress);
                try {
                    DeviceFeatureSupportDaoImpl.this.database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        DeviceFeatureSupportDaoImpl.this.database.setTransactionSuccessful();
                    } finally {
                        DeviceFeatureSupportDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    DeviceFeatureSupportDaoImpl.this.deleteStatement.release(_stmt);
                }
                return null;
            }
        });
    }

    public static List<Class<?>> getDependencies() {
        // No other classes are reported, and the returned list is immutable.
        return Collections.emptyList();
    }

    @Override
    public ListenableFuture<Entity> getRecordByName(String macAddress) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM device_feature_support WHERE mac_address = ?", 1);
        // The address is bound when this method is called, not when the query later runs.
        _statement.bindString(1, macAddress);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return GuavaRoom.createListenableFuture(this.database, false, new Callable<Entity>() {
            @Override
            public Entity call() throws Exception {
                Cursor _cursor = DBUtil.query(DeviceFeatureSupportDaoImpl.this.database, _statement, false, _cancellationSignal);
                Entity _result;
                try {
                    int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
                    int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
                    int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "software_version");
                    int _cursorIndexOfFeatureMap = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_map");
                    int _cursorIndexOfLoggingMap = CursorUtil.getColumnIndexOrThrow(_cursor, "logging_map");
                    int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
                    int _cursorIndexOfSupportsGenericQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "supports_generic_query");
                    int _cursorIndexOfHsaSupportedFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "hsa_supported_features");
                    // Stays null when no row matches, so the future completes with null rather
                    // than failing.
                    _result = null;
                    // Only the first row is read; any further rows with the same address are
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        String _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
                        _result = new Entity(_tmpMacAddress, _cursor.getLong(_cursorIndexOfUnitId), _cursor.getInt(_cursorIndexOfSoftwareVersion), _cursor.isNull(_cursorIndexOfFeatureMap) ? null : _cursor.getString(_cursorIndexOfFeatureMap), _cursor.isNull(_cursorIndexOfLoggingMap) ? null : _cursor.getString(_cursorIndexOfLoggingMap), _cursor.getInt(_cursorIndexOfIsComplete), _cursor.getInt(_cursorIndexOfSupportsGenericQuery), _cursor.getInt(_cursorIndexOfHsaSupportedFeatures));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }
        }, _statement, true, _cancellationSignal);
    }
}
