/*
 * Room-backed store for heart rate variability rows, each keyed by MAC address and millisecond
 * timestamp and holding a beat-to-beat interval. The constructor builds one insertion adapter and
 * two reusable delete statements on the same RoomDatabase, and every method here works against
 * that database. Each write runs in its own transaction, and each read closes its cursor and
 * releases its pooled query in a finally block. countRecords, getRecords and addResult hand this
 * instance to HeartRateVariabilityLogStore.DefaultImpls rather than querying directly.
 */
package com.garmin.health;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garmin.health.customlog.LoggingResult;
import com.garmin.health.database.dtos.HeartRateVariabilityLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of {@link HeartRateVariabilityLogDao}.
 */
public final class HeartRateVariabilityLogDao_Impl implements HeartRateVariabilityLogStore {
    /**
     * Each method checks assertNotSuspendingTransaction on this database before touching it
     * directly.
     */
    private final RoomDatabase db;
    private final EntityInsertionAdapter<HeartRateVariabilityLog> insertionAdapter;
    /**
     * SharedSQLiteStatement reuses one compiled statement between acquire and release, so every
     * acquire must be paired with a release, as deleteLogs and deleteAll do in finally blocks.
     */
    private final SharedSQLiteStatement deleteLogsStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    public HeartRateVariabilityLogDao_Impl(final RoomDatabase database) {
        db = database;
        insertionAdapter = new EntityInsertionAdapter<HeartRateVariabilityLog>(database) {
            @Override
            protected void bind(final SupportSQLiteStatement statement, final HeartRateVariabilityLog entity) {
                // Placeholders are 1-based and follow the column order in createQuery:
                // mac_address, then unix_timestamp_ms, then bbi.
                statement.bindString(1, entity.getMacAddress());
                statement.bindLong(2, entity.getTimestampMs());
                statement.bindLong(3, entity.getBeatBeatInterval());
            }

            @Override
            protected String createQuery() {
                // OR REPLACE means a row that conflicts with a unique or primary key replaces the
                // stored row instead of aborting the insert.
                return "INSERT OR REPLACE INTO `heart_rate_variability_log` (`mac_address`,`unix_timestamp_ms`,`bbi`) VALUES (?,?,?)";
            }
        };
        deleteLogsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Both bounds are inclusive, matching countLogs and loadLogs, so the three methods
                // select or delete the same rows for the same arguments.
                return "DELETE FROM heart_rate_variability_log WHERE mac_address = ? AND unix_timestamp_ms >= ? AND unix_timestamp_ms <= ?";
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM heart_rate_variability_log";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public int countLogs(final String macAddress, final long startTimestampMs, final long endTimestampMs) {
        // The second argument, 3, is the number of bind arguments the pooled query must hold.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM heart_rate_variability_log WHERE mac_address = ? AND unix_timestamp_ms >= ? AND unix_timestamp_ms <= ?",
                3);
        query.bindString(1, macAddress);
        query.bindLong(2, startTimestampMs);
        query.bindLong(3, endTimestampMs);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // COUNT(*) returns one row, so the 0 fallback only covers an empty cursor. For
            // example, start 1000 and end 2000 count rows stamped 1000 through 2000, both ends
            // included.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            // release returns the query object to Room's shared pool, so it must not be used after
            // this point.
            query.release();
        }
    }

    @Override
    public void insertAll(final Collection<HeartRateVariabilityLog> hrvLogs) {
        db.assertNotSuspendingTransaction();
        // One transaction covers the whole collection. If insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back every row of the batch.
        db.beginTransaction();
        try {
            insertionAdapter.insert(hrvLogs);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int countRecords(final String macAddress, final long startMs, final long endMs) {
        // Delegates to the interface's default implementation, passing this store as the receiver.
        return HeartRateVariabilityLogStore.DefaultImpls.countRecords(this, macAddress, startMs, endMs);
    }

    @Override
    public void deleteLogs(final String address, final long startTimestamp, final long endTimestamp) {
        db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction begins. The outer finally releases it even
        // if the delete or the transaction throws.
        SupportSQLiteStatement statement = deleteLogsStatement.acquire();
        statement.bindString(1, address);
        statement.bindLong(2, startTimestamp);
        statement.bindLong(3, endTimestamp);
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            deleteLogsStatement.release(statement);
        }
    }

    @Override
    public List<HeartRateVariabilityLog> loadLogs(final String macAddress, final long startTimestampMs,
            final long endTimestampMs) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM heart_rate_variability_log WHERE mac_address = ? AND unix_timestamp_ms >= ? AND unix_timestamp_ms <= ?",
                3);
        query.bindString(1, macAddress);
        query.bindLong(2, startTimestampMs);
        query.bindLong(3, endTimestampMs);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        List<HeartRateVariabilityLog> list;
        try {
            // Column indexes are looked up once by name before the loop; a missing column throws
            // instead of reading from the wrong position.
            int macAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mac_address");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unix_timestamp_ms");
            int bbiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bbi");
            // The list is presized to the row count; an empty range returns an empty list, never
            // null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String address = cursor.getString(macAddressIndex);
                long timestampMs = cursor.getLong(timestampIndex);
                int beatBeatInterval = cursor.getInt(bbiIndex);
                list.add(new HeartRateVariabilityLog(address, timestampMs, beatBeatInterval));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public void insert(final HeartRateVariabilityLog hrvLog) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // A single row gets its own transaction, and a conflicting row replaces the stored one
            // through the INSERT OR REPLACE query.
            insertionAdapter.insert(hrvLog);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // No arguments are bound, so every row for every MAC address is removed.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            deleteAllStatement.release(statement);
        }
    }

    @Override
    public List<HeartRateVariabilityLog> getRecords(final String macAddress, final long startMs, final long endMs) {
        // Delegates to the interface's default implementation with this store as the receiver.
        return HeartRateVariabilityLogStore.DefaultImpls.getRecords(this, macAddress, startMs, endMs);
    }

    @Override
    public void addResult(final LoggingResult.LoggingResultBuilder result, final String macAddress, final long startMs, final long endMs) {
        // Hands the builder and range to the interface's default implementation along with this
        // store.
        HeartRateVariabilityLogStore.DefaultImpls.addResult(this, result, macAddress, startMs, endMs);
    }
}
