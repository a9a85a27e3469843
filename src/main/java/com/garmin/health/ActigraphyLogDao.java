/*
 * Stores and queries actigraphy log rows in a Room-managed SQLite table, one row per device mac
 * address and time window, each with an instance value and three activity metrics. The constructor
 * builds one insertion adapter and three reusable delete statements against the shared
 * RoomDatabase. Writes run inside a transaction, while reads bind parameters into pooled
 * RoomSQLiteQuery objects and map the cursor back into ActigraphyDto objects. Every filtered query
 * and delete uses the same window rule: a row matches only when its start is at or after the given
 * start and its end is at or before the given end, so a row that straddles either bound is left
 * out. Three interface methods hand this DAO to ActigraphyDao.DefaultImpls instead of running SQL
 * here.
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
import com.garmin.health.database.dtos.ActigraphyDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ActigraphyLogDao implements ActigraphyDao {
    /**
     * Owns the connection and the transactions; every adapter, shared statement and pooled query
     * in this class is created against it.
     */
    private final RoomDatabase __db;
    /**
     * Compiled once and reused for every insert; it binds one ActigraphyDto into the seven
     * placeholders of the INSERT OR REPLACE statement.
     */
    private final EntityInsertionAdapter<ActigraphyDto> __insertionAdapterOfActigraphyDto;
    /**
     * Each shared statement hands out one compiled delete per acquire and must get it back through
     * release, which every delete method does in an outer finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteInstance;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByMacInRange;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ActigraphyLogDao(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfActigraphyDto = new EntityInsertionAdapter<ActigraphyDto>(__db) {
            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final ActigraphyDto value) {
                // Placeholder positions follow the column list in createQuery, so reordering
                // either side writes values into the wrong columns.
                statement.bindString(1, value.getMacAddress());
                statement.bindLong(2, value.getUnixStartTimestamp());
                statement.bindLong(3, value.getUnixEndTimestamp());
                statement.bindLong(4, value.getInstanceValue());
                statement.bindLong(5, value.getTotalEnergy());
                statement.bindLong(6, value.getZeroCrossingCount());
                statement.bindDouble(7, value.getTimeAboveThreshold());
            }

            @Override
            protected String createQuery() {
                // OR REPLACE means a new row that collides with an existing one on a unique or
                // primary key replaces it instead of failing, so inserting the same record twice
                // does not throw.
                return "INSERT OR REPLACE INTO `actigraphy_log` (`mac_address`,`unix_start_timestamp`,`unix_end_timestamp`,`instance_value`,`total_energy`,`zero_crossing_count`,`time_above_threshold`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteInstance = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Adds an instance value filter to the window delete, so rows with other instance
                // values in the same window are kept.
                final String _query = "DELETE FROM actigraphy_log WHERE mac_address = ? AND instance_value = ? AND unix_start_timestamp >= ? AND unix_end_timestamp <= ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByMacInRange = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With start 1000 and end 2000, a row spanning 1200 to 1800 is deleted, while rows
                // spanning 900 to 1500 or 1500 to 2100 survive because they reach outside the
                // window.
                final String _query = "DELETE FROM actigraphy_log WHERE mac_address = ? AND unix_start_timestamp >= ? AND unix_end_timestamp <= ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so rows for every mac address are removed.
                final String _query = "DELETE FROM actigraphy_log";
                return _query;
            }
        };
    }

    @Override
    public void insert(final ActigraphyDto actigraphyLogs) {
        // Room's guard against running this blocking call while a suspending transaction is in
        // progress.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the write back.
            __insertionAdapterOfActigraphyDto.insert(actigraphyLogs);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final Collection<ActigraphyDto> actigraphyLogs) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole collection goes in under one transaction: if any row fails, none of them
            // is kept, and an empty collection commits nothing.
            __insertionAdapterOfActigraphyDto.insert(actigraphyLogs);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteRecords(final String macAddress, final long startTimeMillis,
            final long endTimeMillis) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction starts; the outer finally
        // returns it to the shared slot even when the delete throws, so the next caller can reuse
        // it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMacInRange.acquire();
        _stmt.bindString(1, macAddress);
        _stmt.bindLong(2, startTimeMillis);
        _stmt.bindLong(3, endTimeMillis);
        try {
            __db.beginTransaction();
            try {
                // The affected row count this returns is discarded, so callers cannot tell whether
                // any row matched.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteByMacInRange.release(_stmt);
        }
    }

    @Override
    public void purge(final String macAddress, final int instanceValue,
            final long startTimeMillis, final long endTimeMillis) {
        __db.assertNotSuspendingTransaction();
        // Binds four parameters in query order: mac address, instance value, window start, window
        // end; the int instance value widens to a long for binding.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInstance.acquire();
        _stmt.bindString(1, macAddress);
        _stmt.bindLong(2, instanceValue);
        _stmt.bindLong(3, startTimeMillis);
        _stmt.bindLong(4, endTimeMillis);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteInstance.release(_stmt);
        }
    }

    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        // This delete has no placeholders, so nothing is bound before it runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<ActigraphyDto> getAll() {
        final String _sql = "SELECT * FROM actigraphy_log";
        // Pooled query with zero argument slots; it has to be released after the cursor closes,
        // which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Passing false skips copying the cursor into memory and null gives no cancellation
        // signal, so the cursor reads from the database until it is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws here instead of reading the wrong data later.
            final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
            final int _cursorIndexOfUnixStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unix_start_timestamp");
            final int _cursorIndexOfUnixEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unix_end_timestamp");
            final int _cursorIndexOfInstanceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "instance_value");
            final int _cursorIndexOfTotalEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "total_energy");
            final int _cursorIndexOfZeroCrossingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "zero_crossing_count");
            final int _cursorIndexOfTimeAboveThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "time_above_threshold");
            // Sized to the row count up front; an empty table gives an empty list, never null.
            final List<ActigraphyDto> _result = new ArrayList<ActigraphyDto>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ActigraphyDto _item;
                final String _tmpMacAddress;
                _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
                final long _tmpUnixStartTimestamp;
                _tmpUnixStartTimestamp = _cursor.getLong(_cursorIndexOfUnixStartTimestamp);
                final long _tmpUnixEndTimestamp;
                _tmpUnixEndTimestamp = _cursor.getLong(_cursorIndexOfUnixEndTimestamp);
                final int _tmpInstanceValue;
                _tmpInstanceValue = _cursor.getInt(_cursorIndexOfInstanceValue);
                final long _tmpTotalEnergy;
                _tmpTotalEnergy = _cursor.getLong(_cursorIndexOfTotalEnergy);
                final int _tmpZeroCrossingCount;
                _tmpZeroCrossingCount = _cursor.getInt(_cursorIndexOfZeroCrossingCount);
                final float _tmpTimeAboveThreshold;
                _tmpTimeAboveThreshold = _cursor.getFloat(_cursorIndexOfTimeAboveThreshold);
                // Constructor arguments follow the table's column order: mac address, start, end,
                // instance value, total energy, zero-crossing count, time above threshold.
                _item = new ActigraphyDto(_tmpMacAddress,_tmpUnixStartTimestamp,_tmpUnixEndTimestamp,_tmpInstanceValue,_tmpTotalEnergy,_tmpZeroCrossingCount,_tmpTimeAboveThreshold);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool, and both happen
            // even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ActigraphyDto> getRecordsBetween(final String macAddress, final long startTimeMillis,
            final long endTimeMillis) {
        final String _sql = "SELECT * FROM actigraphy_log WHERE mac_address = ? AND unix_start_timestamp >= ? AND unix_end_timestamp <= ?";
        // Three argument slots, one per placeholder, with binding indices starting at 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindString(_argIndex, macAddress);
        _argIndex = 2;
        _statement.bindLong(_argIndex, startTimeMillis);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endTimeMillis);
        __db.assertNotSuspendingTransaction();
        // Returns only rows lying wholly inside the window for that mac address, in whatever order
        // SQLite yields them, since the query has no ORDER BY.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
            final int _cursorIndexOfUnixStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unix_start_timestamp");
            final int _cursorIndexOfUnixEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unix_end_timestamp");
            final int _cursorIndexOfInstanceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "instance_value");
            final int _cursorIndexOfTotalEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "total_energy");
            final int _cursorIndexOfZeroCrossingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "zero_crossing_count");
            final int _cursorIndexOfTimeAboveThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "time_above_threshold");
            final List<ActigraphyDto> _result = new ArrayList<ActigraphyDto>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ActigraphyDto _item;
                final String _tmpMacAddress;
                _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
                final long _tmpUnixStartTimestamp;
                _tmpUnixStartTimestamp = _cursor.getLong(_cursorIndexOfUnixStartTimestamp);
                final long _tmpUnixEndTimestamp;
                _tmpUnixEndTimestamp = _cursor.getLong(_cursorIndexOfUnixEndTimestamp);
                final int _tmpInstanceValue;
                _tmpInstanceValue = _cursor.getInt(_cursorIndexOfInstanceValue);
                final long _tmpTotalEnergy;
                _tmpTotalEnergy = _cursor.getLong(_cursorIndexOfTotalEnergy);
                final int _tmpZeroCrossingCount;
                _tmpZeroCrossingCount = _cursor.getInt(_cursorIndexOfZeroCrossingCount);
                final float _tmpTimeAboveThreshold;
                _tmpTimeAboveThreshold = _cursor.getFloat(_cursorIndexOfTimeAboveThreshold);
                _item = new ActigraphyDto(_tmpMacAddress,_tmpUnixStartTimestamp,_tmpUnixEndTimestamp,_tmpInstanceValue,_tmpTotalEnergy,_tmpZeroCrossingCount,_tmpTimeAboveThreshold);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countEntries(final String macAddress, final long startTimeMillis,
            final long endTimeMillis) {
        // Counts only rows with instance value 1 inside the window; the next two counts differ
        // only in that constant, using 2 and 3.
        final String _sql = "SELECT COUNT(*) FROM actigraphy_log WHERE mac_address = ? AND unix_start_timestamp >= ? AND unix_end_timestamp <= ? AND instance_value = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindString(_argIndex, macAddress);
        _argIndex = 2;
        _statement.bindLong(_argIndex, startTimeMillis);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endTimeMillis);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) always produces one row, so the zero fallback only covers a cursor with no
            // rows.
            if (_cursor.moveToFirst()) {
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
    public int countInRange(final String macAddress, final long startTimeMillis,
            final long endTimeMillis) {
        // Same window rule as the other counts, limited to rows whose instance value is 2.
        final String _sql = "SELECT COUNT(*) FROM actigraphy_log WHERE mac_address = ? AND unix_start_timestamp >= ? AND unix_end_timestamp <= ? AND instance_value = 2";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindString(_argIndex, macAddress);
        _argIndex = 2;
        _statement.bindLong(_argIndex, startTimeMillis);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endTimeMillis);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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
    public int countDistinct(final String macAddress, final long startTimeMillis,
            final long endTimeMillis) {
        // Same window rule, limited to rows whose instance value is 3.
        final String _sql = "SELECT COUNT(*) FROM actigraphy_log WHERE mac_address = ? AND unix_start_timestamp >= ? AND unix_end_timestamp <= ? AND instance_value = 3";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindString(_argIndex, macAddress);
        _argIndex = 2;
        _statement.bindLong(_argIndex, startTimeMillis);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endTimeMillis);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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
    public int countRecordsBetween(final String macAddress, final long startTimeMillis,
            final long endTimeMillis) {
        // No instance filter, so for one mac and window this equals the three filtered counts plus
        // any rows with other instance values.
        final String _sql = "SELECT COUNT(*) FROM actigraphy_log WHERE mac_address = ? AND unix_start_timestamp >= ? AND unix_end_timestamp <= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindString(_argIndex, macAddress);
        _argIndex = 2;
        _statement.bindLong(_argIndex, startTimeMillis);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endTimeMillis);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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
    public int countRecords(final String macAddress, final long startMs, final long endMs) {
        // Passes this DAO as the first argument to ActigraphyDao.DefaultImpls; no SQL runs in this
        // method itself.
        return ActigraphyDao.DefaultImpls.countRecords(this, macAddress, startMs, endMs);
    }

    @Override
    public List<ActigraphyDto> getRecords(final String macAddress, final long startMs,
            final long endMs) {
        // Same delegation as countRecords, returning whatever list the shared implementation
        // builds.
        return ActigraphyDao.DefaultImpls.getRecords(this, macAddress, startMs, endMs);
    }

    @Override
    public void addResult(final LoggingResult.LoggingResultBuilder result, final String macAddress,
            final long startMs, final long endMs) {
        // The builder is handed to the shared implementation as given, together with this DAO and
        // the window.
        ActigraphyDao.DefaultImpls.addResult(this, result, macAddress, startMs, endMs);
    }

    public static List<Class<?>> getDependencies() {
        // Immutable empty list, so callers cannot add entries to it.
        return Collections.emptyList();
    }
}
