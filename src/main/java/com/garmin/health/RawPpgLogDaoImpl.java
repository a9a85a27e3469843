/*
 * Stores and reads raw PPG log rows in the ppg_log table through Room. Inserts go through one
 * insertion adapter, deletes through two reusable shared statements, and counts and selects
 * through pooled RoomSQLiteQuery objects. Every method asserts it is not inside a suspending
 * transaction. Each write is wrapped in begin and end transaction calls and is marked successful
 * only after the statement returns, so an exception rolls it back. Range filters match one MAC
 * address and include both ends of the millisecond window.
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
import com.garmin.health.database.dtos.RawPpgLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class RawPpgLogDaoImpl implements RawPpgLogDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<RawPpgLog> insertAdapter;
    private final SharedSQLiteStatement deleteRangeStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    public RawPpgLogDaoImpl(final RoomDatabase db) {
        this.database = db;
        this.insertAdapter = new EntityInsertionAdapter<RawPpgLog>(db) {
            @Override
            protected void bind(final SupportSQLiteStatement statement, final RawPpgLog entity) {
                // Binds entity properties to the four placeholders in column order, so these
                // indexes must stay aligned with the column list in the query.
                statement.bindString(1, entity.getMacAddress());
                statement.bindLong(2, entity.getTimestampMs());
                statement.bindLong(3, entity.getIntervalValue());
                statement.bindString(4, entity.getPpgArrayJson());
            }

            @Override
            protected String createQuery() {
                // OR REPLACE means a row that conflicts on the table's key or a unique constraint
                // is overwritten instead of making the insert fail.
                return "INSERT OR REPLACE INTO `ppg_log` (`mac_address`,`unix_timestamp_ms`,`interval_value`,`ppg_array_json`) VALUES (?,?,?,?)";
            }
        };
        this.deleteRangeStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ppg_log WHERE mac_address = ? AND unix_timestamp_ms >= ? AND unix_timestamp_ms <= ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ppg_log";
            }
        };
    }

    @Override
    public void insert(final RawPpgLog ppgLog) {
        // Room throws if this is called from a suspending transaction, and the check runs before
        // any database work.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(ppgLog);
            // Without this call endTransaction rolls the insert back; an exception from insert
            // skips it, so nothing is committed.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAll(final Collection<RawPpgLog> ppgLogs) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All rows are inserted in the same transaction, so a failure partway through leaves
            // none of them written.
            this.insertAdapter.insert(ppgLogs);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteLogs(final String address, final long startTimestampMs, final long endTimestampMs) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement acquire = this.deleteRangeStatement.acquire();
        // A null address binds SQL NULL, and since mac_address = NULL is never true the delete
        // then removes no rows.
        if (address == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, address);
        }
        // Both bounds are inclusive: start 1000 and end 2000 delete rows stamped 1000 and 2000 as
        // well as those between.
        acquire.bindLong(2, startTimestampMs);
        acquire.bindLong(3, endTimestampMs);
        try {
            this.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // Release happens in the outer finally so the shared statement is returned for reuse
            // even if the transaction throws.
            this.deleteRangeStatement.release(acquire);
        }
    }

    @Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        // Removes every row of ppg_log regardless of address or time.
        final SupportSQLiteStatement acquire = this.deleteAllStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllStatement.release(acquire);
        }
    }

    @Override
    public int countRawPpgLogs(final String macAddress, final long startTimestampMs, final long endTimestampMs) {
        // The second argument is the number of bind arguments and matches the three placeholders.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ppg_log WHERE mac_address = ? AND unix_timestamp_ms >= ? AND unix_timestamp_ms <= ?", 3);
        acquire.bindString(1, macAddress);
        acquire.bindLong(2, startTimestampMs);
        acquire.bindLong(3, endTimestampMs);
        this.database.assertNotSuspendingTransaction();
        final Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Defaults to 0 if the cursor has no first row; COUNT(*) returns a single row, which
            // holds 0 for an empty range.
            int int1 = 0;
            if (query.moveToFirst()) {
                int1 = query.getInt(0);
            }
            return int1;
        } finally {
            // The cursor and the pooled query are both released in finally, so an exception while
            // reading still frees them.
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<RawPpgLog> queryRawPpgLogs(final String macAddress, final long startTimestampMs, final long endTimestampMs) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ppg_log WHERE mac_address = ? AND unix_timestamp_ms >= ? AND unix_timestamp_ms <= ?", 3);
        acquire.bindString(1, macAddress);
        acquire.bindLong(2, startTimestampMs);
        acquire.bindLong(3, endTimestampMs);
        this.database.assertNotSuspendingTransaction();
        final Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Column positions are looked up by name once, before the loop, and a missing column
            // throws instead of yielding a bad index.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "mac_address");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "unix_timestamp_ms");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "interval_value");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "ppg_array_json");
            // Pre-sizes the list to the cursor's row count; an empty range returns an empty list,
            // never null.
            final ArrayList<RawPpgLog> list = new ArrayList<RawPpgLog>(query.getCount());
            // Rows are added in cursor order, because the query has no ORDER BY clause.
            while (query.moveToNext()) {
                list.add(new RawPpgLog(query.getString(columnIndexOrThrow), query.getLong(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.getString(columnIndexOrThrow4)));
            }
            return list;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns an immutable empty list of classes.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    @Override
    public int countRecords(final String macAddress, final long startTimestampMs, final long endTimestampMs) {
        // Delegates to the interface's default implementation and passes this DAO as the receiver;
        // the next two methods follow the same pattern.
        return RawPpgLogDao.DefaultImpls.countRecords(this, macAddress, startTimestampMs, endTimestampMs);
    }

    @Override
    public List<RawPpgLog> getRecords(final String macAddress, final long startTimestampMs, final long endTimestampMs) {
        return RawPpgLogDao.DefaultImpls.getRecords(this, macAddress, startTimestampMs, endTimestampMs);
    }

    @Override
    public void addResult(final LoggingResult.LoggingResultBuilder result, final String macAddress, final long startTimestampMs, final long endTimestampMs) {
        RawPpgLogDao.DefaultImpls.addResult(this, result, macAddress, startTimestampMs, endTimestampMs);
    }
}
