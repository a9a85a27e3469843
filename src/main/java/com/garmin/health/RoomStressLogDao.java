/*
 * Persists stress log rows in the stress_log table of a Room database, selected for reads and
 * deletes by MAC address plus an inclusive unix_timestamp range. Writes go through a shared
 * insertion adapter or reusable shared statements, each wrapped in its own transaction, while
 * reads build one-off pooled queries and map cursor rows into StressLog objects. countRecords,
 * getRecords and addResult delegate to StressLogDao.DefaultImpls, passing this DAO as the
 * receiver.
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
import com.garmin.health.database.dtos.StressLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class RoomStressLogDao implements StressLogDao {
    /**
     * Database that owns the transactions and cursors opened by the methods here.
     */
    private final RoomDatabase __db;

    /**
     * Binds one StressLog into the INSERT OR REPLACE statement; built once in the constructor and
     * reused for every insert.
     */
    private final EntityInsertionAdapter<StressLog> __insertionAdapterOfStressLog;

    /**
     * Reusable statements: each use acquires one and must release it in a finally block so later
     * calls can acquire it again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteInRange;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public RoomStressLogDao(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStressLog = new EntityInsertionAdapter<StressLog>(__db) {
            @Override
            protected void bind(final SupportSQLiteStatement statement, final StressLog entity) {
                // Bind positions 1 to 3 follow the column order of the INSERT below; the int
                // stress score is widened to long.
                statement.bindString(1, entity.getMacAddress());
                statement.bindLong(2, entity.getTimestamp());
                statement.bindLong(3, entity.getStressScore());
            }

            @Override
            protected String createQuery() {
                // OR REPLACE makes a row that collides with an existing unique key overwrite it
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `stress_log` (`mac_address`,`unix_timestamp`,`stress_score`) VALUES (?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteInRange = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Both range ends are inclusive.
                final String _query = "DELETE FROM stress_log WHERE mac_address = ? AND unix_timestamp >= ? AND unix_timestamp <= ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM stress_log";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final Collection<StressLog> stressLogs) {
        // Throws if the thread is inside a suspending transaction, which this blocking call must
        // not join.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole collection goes in one transaction: if inserting the second of three logs
            // throws, setTransactionSuccessful is skipped and endTransaction rolls back the first
            // as well.
            __insertionAdapterOfStressLog.insert(stressLogs);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int countRecords(final String macAddress, final long startMs, final long endMs) {
        return StressLogDao.DefaultImpls.countRecords(this, macAddress, startMs, endMs);
    }

    @Override
    public void deleteRecords(final String macAddress, final long startTimeMs, final long endTimeMs) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInRange.acquire();
        // A null address is bound as SQL NULL; since mac_address = NULL is never true, nothing is
        // deleted.
        if (macAddress == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, macAddress);
        }
        // Example: bounds 1000 and 2000 delete this address's rows at 1000, at 2000 and anything
        // between.
        _stmt.bindLong(2, startTimeMs);
        _stmt.bindLong(3, endTimeMs);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Released even if the delete throws, so the shared statement can be acquired again.
            __preparedStmtOfDeleteInRange.release(_stmt);
        }
    }

    @Override
    public List<StressLog> getRecordsBetween(final String macAddress, final long startTimeMs,
            final long endTimeMs) {
        final String _sql = "SELECT * FROM stress_log WHERE mac_address = ? AND unix_timestamp >= ? AND unix_timestamp <= ?";
        // Taken from Room's query pool sized for three arguments; released in the finally below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindString(_argIndex, macAddress);
        _argIndex = 2;
        _statement.bindLong(_argIndex, startTimeMs);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endTimeMs);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are resolved once by name before the loop; getColumnIndexOrThrow
            // throws if a column is missing.
            final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unix_timestamp");
            final int _cursorIndexOfStressScore = CursorUtil.getColumnIndexOrThrow(_cursor, "stress_score");
            // Presized to the row count; an empty range yields an empty list, not null.
            final List<StressLog> _result = new ArrayList<StressLog>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StressLog _item;
                final String _tmpMacAddress;
                _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final int _tmpStressScore;
                _tmpStressScore = _cursor.getInt(_cursorIndexOfStressScore);
                _item = new StressLog(_tmpMacAddress,_tmpTimestamp,_tmpStressScore);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor and pooled query are freed whether or not row mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countRecordsBetween(final String macAddress, final long startTimestamp,
            final long endTimestamp) {
        final String _sql = "SELECT COUNT(*) FROM stress_log WHERE mac_address = ? AND unix_timestamp >= ? AND unix_timestamp <= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindString(_argIndex, macAddress);
        _argIndex = 2;
        _statement.bindLong(_argIndex, startTimestamp);
        _argIndex = 3;
        _statement.bindLong(_argIndex, endTimestamp);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) yields one row, so the 0 fallback covers only a cursor that has no rows.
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
    public void insert(final StressLog stressLog) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The single insert gets its own transaction, the same way insertAll wraps a
            // collection.
            __insertionAdapterOfStressLog.insert(stressLog);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                // Removes every row, for all addresses.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    @Override
    public List<StressLog> getRecords(final String macAddress, final long startMs,
            final long endMs) {
        return StressLogDao.DefaultImpls.getRecords(this, macAddress, startMs, endMs);
    }

    @Override
    public void addResult(final LoggingResult.LoggingResultBuilder result, final String macAddress,
            final long startMs, final long endMs) {
        StressLogDao.DefaultImpls.addResult(this, result, macAddress, startMs, endMs);
    }
}
