/*
 * Stores and reads enhanced BBI rows in the enhanced_bbi_log table through Room's low-level API.
 * The constructor prepares one insertion adapter and two shared delete statements that are reused
 * across calls, and every acquire is matched by a release in a finally block. Each range query
 * filters by MAC address and an inclusive unix_timestamp window. Each write runs in its own
 * transaction, and each method first asserts that no suspending transaction is in progress.
 * countRecords, getRecords and addResult hand this instance to EnhancedBbiDao.DefaultImpls.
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
import com.garmin.health.database.dtos.EnhancedBBIDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class RoomEnhancedBbiDao implements EnhancedBbiDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<EnhancedBBIDto> insertionAdapter;
    private final SharedSQLiteStatement deleteRangeStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    public RoomEnhancedBbiDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<EnhancedBBIDto>(database) {
            @Override
            protected void bind(final SupportSQLiteStatement statement, final EnhancedBBIDto entity) {
                // Placeholder indexes start at 1 and must follow the column order in createQuery
                // below; swapping two binds would store values in the wrong columns.
                statement.bindString(1, entity.getMacAddress());
                statement.bindLong(2, entity.getUnixTimestamp());
                statement.bindLong(3, entity.getTime());
                statement.bindLong(4, entity.getStatusValue());
            }

            @Override
            protected String createQuery() {
                // OR REPLACE means a row whose unique key matches an existing row overwrites that
                // row instead of raising a constraint error. Which columns form the key is set by
                // the entity.
                return "INSERT OR REPLACE INTO `enhanced_bbi_log` (`mac_address`,`unix_timestamp`,`time`,`status_value`) VALUES (?,?,?,?)";
            }
        };
        this.deleteRangeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Both bounds are inclusive, as in countForMac and listInRange. For example, a
                // window of 1000 to 2000 deletes rows stamped exactly 1000 or 2000.
                return "DELETE FROM enhanced_bbi_log WHERE mac_address = ? AND unix_timestamp >= ? AND unix_timestamp <= ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM enhanced_bbi_log";
            }
        };
    }

    /**
     * Returns an empty list because the bound columns are only strings and integers, so no type
     * converters are listed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public int countForMac(final String macAddress, final long startMs, final long endMs) {
        final String sql = "SELECT COUNT(*) FROM enhanced_bbi_log WHERE mac_address = ? AND unix_timestamp >= ? AND unix_timestamp <= ?";
        // Acquiring with 3 arguments takes a pooled query object. statement.release in the finally
        // block returns it to the pool, so it must not be used afterwards.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 3);
        statement.bindString(1, macAddress);
        statement.bindLong(2, startMs);
        statement.bindLong(3, endMs);
        // Checks that no suspending transaction is in progress before this blocking query runs.
        this.database.assertNotSuspendingTransaction();
        // The cursor is used directly, without copying and with no cancellation signal.
        final Cursor result = DBUtil.query(this.database, statement, false, null);

        int count;
        try {
            int value;
            // COUNT(*) yields one row, but if the cursor is empty the count falls back to 0
            // instead of reading a missing row.
            if (result.moveToFirst()) {
                value = result.getInt(0);
            } else {
                value = 0;
            }

            count = value;
        } finally {
            result.close();
            statement.release();
        }

        return count;
    }

    @Override
    public void insertAll(final Collection<EnhancedBBIDto> items) {
        this.database.assertNotSuspendingTransaction();
        // The whole collection is inserted in one transaction, so a failure partway through rolls
        // back every row in the batch.
        this.database.beginTransaction();

        try {
            this.insertionAdapter.insert(items);
            // The transaction commits only if this line is reached. If insert throws,
            // endTransaction in the finally block rolls the batch back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public int countRecords(final String macAddress, final long startMs, final long endMs) {
        // Delegates to the interface's default body and passes this DAO so that body can use the
        // queries here.
        return EnhancedBbiDao.DefaultImpls.countRecords(this, macAddress, startMs, endMs);
    }

    @Override
    public void deleteInRange(final String macAddress, final long startMs, final long endMs) {
        this.database.assertNotSuspendingTransaction();
        // Binding happens before the transaction begins. The release in the outer finally block
        // still runs if beginTransaction or the delete throws.
        final SupportSQLiteStatement statement = this.deleteRangeStatement.acquire();
        statement.bindString(1, macAddress);
        statement.bindLong(2, startMs);
        statement.bindLong(3, endMs);

        try {
            this.database.beginTransaction();

            try {
                // The row count returned by executeUpdateDelete is discarded, so callers are not
                // told how many rows were removed.
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteRangeStatement.release(statement);
        }

    }

    @Override
    public List<EnhancedBBIDto> listInRange(final String macAddress, final long startMs, final long endMs) {
        final String sql = "SELECT * FROM enhanced_bbi_log WHERE mac_address = ? AND unix_timestamp >= ? AND unix_timestamp <= ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 3);
        statement.bindString(1, macAddress);
        statement.bindLong(2, startMs);
        statement.bindLong(3, endMs);
        this.database.assertNotSuspendingTransaction();
        final Cursor result = DBUtil.query(this.database, statement, false, null);

        List<EnhancedBBIDto> list;
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter, and
            // a missing column throws. Note that timeIndex reads unix_timestamp, valuesIndex reads
            // time, and flagsIndex reads status_value.
            final int macIndex = CursorUtil.getColumnIndexOrThrow(result, "mac_address");
            final int timeIndex = CursorUtil.getColumnIndexOrThrow(result, "unix_timestamp");
            final int valuesIndex = CursorUtil.getColumnIndexOrThrow(result, "time");
            final int flagsIndex = CursorUtil.getColumnIndexOrThrow(result, "status_value");
            // Pre-sized to the row count. An empty range yields an empty list, not null.
            final List<EnhancedBBIDto> res = new ArrayList<>(result.getCount());

            while (result.moveToNext()) {
                final String mac = result.getString(macIndex);
                final long unixTimestamp = result.getLong(timeIndex);
                final int time = result.getInt(valuesIndex);
                final int statusValue = result.getInt(flagsIndex);
                // The constructor arguments follow the insert binding order: MAC address, unix
                // timestamp, time, status value.
                res.add(new EnhancedBBIDto(mac, unixTimestamp, time, statusValue));
            }

            list = res;
        } finally {
            result.close();
            statement.release();
        }

        return list;
    }

    @Override
    public void insert(final EnhancedBBIDto item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // A single row still gets its own transaction, which commits only if insert returns
            // normally.
            this.insertionAdapter.insert(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void clearAll() {
        this.database.assertNotSuspendingTransaction();
        // Removes the rows for every device, not only those for one MAC address.
        final SupportSQLiteStatement statement = this.deleteAllStatement.acquire();

        try {
            this.database.beginTransaction();

            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllStatement.release(statement);
        }

    }

    @Override
    public List<EnhancedBBIDto> getAll() {
        final String sql = "SELECT * FROM enhanced_bbi_log";

        // There is nothing to bind, hence the argument count of 0. Unlike listInRange, this
        // returns every device's rows, and with no ORDER BY their order is up to SQLite.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor result = DBUtil.query(this.database, statement, false, null);

        List<EnhancedBBIDto> list;
        try {
            final int macIndex = CursorUtil.getColumnIndexOrThrow(result, "mac_address");
            final int timeIndex = CursorUtil.getColumnIndexOrThrow(result, "unix_timestamp");
            final int valuesIndex = CursorUtil.getColumnIndexOrThrow(result, "time");
            final int flagsIndex = CursorUtil.getColumnIndexOrThrow(result, "status_value");
            final List<EnhancedBBIDto> res = new ArrayList<>(result.getCount());

            while (result.moveToNext()) {
                final String mac = result.getString(macIndex);
                final long unixTimestamp = result.getLong(timeIndex);
                final int time = result.getInt(valuesIndex);
                final int statusValue = result.getInt(flagsIndex);
                res.add(new EnhancedBBIDto(mac, unixTimestamp, time, statusValue));
            }

            list = res;
        } finally {
            result.close();
            statement.release();
        }

        return list;
    }

    @Override
    public List<EnhancedBBIDto> getRecords(final String macAddress, final long startMs, final long endMs) {
        // Delegates to the interface's default body and passes this DAO.
        return EnhancedBbiDao.DefaultImpls.getRecords(this, macAddress, startMs, endMs);
    }

    @Override
    public void addResult(final LoggingResult.LoggingResultBuilder result, final String macAddress, final long startMs, final long endMs) {
        // Hands the builder and the window to the interface's default body together with this DAO.
        EnhancedBbiDao.DefaultImpls.addResult(this, result, macAddress, startMs, endMs);
    }
}
