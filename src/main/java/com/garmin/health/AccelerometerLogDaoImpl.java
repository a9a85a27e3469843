/*
 * Stores and reads accelerometer log rows in the accelerometer_log table through the Room database
 * given to the constructor. The constructor builds one insertion adapter and two reusable delete
 * statements. Each write (insertAll, insert, deleteRange, clear) runs in its own transaction. The
 * count and select queries bind a device address and an inclusive millisecond range, then read the
 * cursor by hand. The record-level methods at the end hand this DAO to
 * AccelerometerLogDao.DefaultImpls, so their results rest on the queries here.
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
import com.garmin.health.database.dtos.RawAccelerometerLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class AccelerometerLogDaoImpl implements AccelerometerLogDao {
    private final RoomDatabase __db;

    /**
     * Uses INSERT OR REPLACE, so a row that breaks a uniqueness constraint replaces the stored row
     * instead of making the insert fail.
     */
    private final EntityInsertionAdapter<RawAccelerometerLog> __insertionAdapterOfRawAccelerometerLog;

    /**
     * Shared statements are compiled once and reused across calls. Each use must pair acquire with
     * release so the statement goes back to the pool.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteRange;

    private final SharedSQLiteStatement __preparedStmtOfClear;

    public AccelerometerLogDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRawAccelerometerLog = new EntityInsertionAdapter<RawAccelerometerLog>(__db) {
            @Override
            protected String createQuery() {
                // The column order here fixes the bind indexes in bind(): mac_address is 1 and
                // accel_array_json is 5.
                return "INSERT OR REPLACE INTO `accelerometer_log` (`mac_address`,`unix_timestamp_ms`,`micro_fractional`,`interval_value`,`accel_array_json`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt,
                    final RawAccelerometerLog value) {
                stmt.bindString(1, value.getMacAddress());
                stmt.bindLong(2, value.getTimestampMs());
                stmt.bindDouble(3, value.getMicroFractional());
                stmt.bindLong(4, value.getIntervalValue());
                stmt.bindString(5, value.getAccelArrayJson());
            }
        };
        // Holds the range delete used by deleteRange. Its WHERE clause matches countSamples and
        // getSamples, so the same arguments count, read and delete the same rows.
        this.__preparedStmtOfDeleteRange = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Both bounds are inclusive. For example, startTs 1000 and endTs 2000 delete rows
                // stamped 1000, 1500 and 2000, but not 2001.
                final String _query = "DELETE FROM accelerometer_log WHERE mac_address = ? AND unix_timestamp_ms >= ? AND unix_timestamp_ms <= ?";
                return _query;
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM accelerometer_log";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final Collection<RawAccelerometerLog> accelLogs) {
        __db.assertNotSuspendingTransaction();
        // The whole collection goes in one transaction. If any row throws, endTransaction runs
        // without setTransactionSuccessful and no row from this call is kept.
        __db.beginTransaction();
        try {
            __insertionAdapterOfRawAccelerometerLog.insert(accelLogs);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int getCount() {
        final String _sql = "SELECT COUNT(*) FROM accelerometer_log";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) yields one row even on an empty table, so the 0 branch only covers a cursor
            // with no rows at all.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Closes the cursor and releases the pooled query in finally, so both happen even when
            // reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteRange(final String macAddress, final long startTs, final long endTs) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRange.acquire();
        int _argIndex = 1;
        // A null address binds SQL NULL. The condition mac_address = NULL is never true, so a null
        // address deletes nothing.
        if (macAddress == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, macAddress);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, startTs);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, endTs);
        // The release sits in the outer finally, so the statement goes back to the pool even if
        // the transaction itself throws.
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteRange.release(_stmt);
        }
    }

    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        try {
            __db.beginTransaction();
            try {
                // Deletes every row for every device in one transaction. The statement is released
                // in the outer finally, as in deleteRange.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public int countSamples(final String macAddress, final long startTs, final long endTs) {
        final String _sql = "SELECT COUNT(*) FROM accelerometer_log WHERE mac_address = ? AND unix_timestamp_ms >= ? AND unix_timestamp_ms <= ?";
        // The 3 is the number of placeholders in the query. The bind indexes that follow must stay
        // in step with the order of the ? marks.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // Unlike deleteRange, the address goes straight to bindString with no null branch.
        _statement.bindString(_argIndex, macAddress);
        _argIndex = 2;
        _statement.bindLong(_argIndex, startTs);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endTs);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<RawAccelerometerLog> getSamples(final String macAddress, final long startTs,
            final long endTs) {
        final String _sql = "SELECT * FROM accelerometer_log WHERE mac_address = ? AND unix_timestamp_ms >= ? AND unix_timestamp_ms <= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindString(_argIndex, macAddress);
        _argIndex = 2;
        _statement.bindLong(_argIndex, startTs);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endTs);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop. A missing column throws
            // instead of reading the wrong field.
            final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
            final int _cursorIndexOfTimestampMs = CursorUtil.getColumnIndexOrThrow(_cursor, "unix_timestamp_ms");
            final int _cursorIndexOfMicroFractional = CursorUtil.getColumnIndexOrThrow(_cursor, "micro_fractional");
            final int _cursorIndexOfIntervalValue = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_value");
            final int _cursorIndexOfAccelArrayJson = CursorUtil.getColumnIndexOrThrow(_cursor, "accel_array_json");
            // The list is sized to the cursor's row count. When no rows match, the loop never runs
            // and an empty list is returned, never null.
            final List<RawAccelerometerLog> _result = new ArrayList<RawAccelerometerLog>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RawAccelerometerLog _item;
                final String _tmpMacAddress;
                _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
                final long _tmpTimestampMs;
                _tmpTimestampMs = _cursor.getLong(_cursorIndexOfTimestampMs);
                final double _tmpMicroFractional;
                _tmpMicroFractional = _cursor.getDouble(_cursorIndexOfMicroFractional);
                final int _tmpIntervalValue;
                _tmpIntervalValue = _cursor.getInt(_cursorIndexOfIntervalValue);
                final String _tmpAccelArrayJson;
                _tmpAccelArrayJson = _cursor.getString(_cursorIndexOfAccelArrayJson);
                // The constructor takes its arguments in the same order as the column list in the
                // insert query.
                _item = new RawAccelerometerLog(_tmpMacAddress,_tmpTimestampMs,_tmpMicroFractional,_tmpIntervalValue,_tmpAccelArrayJson);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(final RawAccelerometerLog accelLog) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A single row still gets its own transaction, with the same replace-on-conflict rule
            // as insertAll.
            __insertionAdapterOfRawAccelerometerLog.insert(accelLog);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int countRecords(final String macAddress, final long startMs, final long endMs) {
        // Delegates to the interface's default logic, passing this DAO in so that logic can call
        // the count and sample queries above.
        return AccelerometerLogDao.DefaultImpls.countRecords(this, macAddress, startMs, endMs);
    }

    @Override
    public List<RawAccelerometerLog> getRecords(final String macAddress, final long startMs, final long endMs) {
        return AccelerometerLogDao.DefaultImpls.getRecords(this, macAddress, startMs, endMs);
    }

    @Override
    public void addResult(final LoggingResult.LoggingResultBuilder result, final String macAddress, final long startMs, final long endMs) {
        // Fills the given builder through the interface's default logic, with this DAO as the data
        // source for the address and range.
        AccelerometerLogDao.DefaultImpls.addResult(this, result, macAddress, startMs, endMs);
    }

    /**
     * Returns the library's shared immutable empty list, so callers cannot add to it.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }
}
