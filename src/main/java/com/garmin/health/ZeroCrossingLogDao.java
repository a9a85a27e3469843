/*
 * Reads and writes zero_crossing_log rows through a Room database, one row per ZeroCrossingLog
 * holding a MAC address, timestamp, elapsed time, energy total, crossing count and an optional
 * deadband. The constructor prepares one insert adapter and two reusable delete statements. Both
 * inserts and both deletes each run inside their own transaction, while the count and select
 * methods acquire a fresh pooled query on every call. Every range method matches one MAC address
 * and an inclusive unix_timestamp range, and three interface methods are passed on to
 * GyroscopeLogDao2's defaults with this DAO as the target.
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
import com.garmin.health.database.dtos.ZeroCrossingLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ZeroCrossingLogDao implements GyroscopeLogDao2 {
  private final RoomDatabase __db;

  // Binds each entity into the INSERT OR REPLACE statement, so a row whose key already exists is
  // overwritten rather than rejected.
  private final EntityInsertionAdapter<ZeroCrossingLog> __insertionAdapterOfZeroCrossingLog;

  // Shared statements are compiled once and reused; each use must acquire them and later release
  // them.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLogsInRange;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLogs;

  public ZeroCrossingLogDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZeroCrossingLog = new EntityInsertionAdapter<ZeroCrossingLog>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final ZeroCrossingLog value) {
        // Bind positions 1 to 6 follow the column order in createQuery; reordering either side
        // stores values in the wrong columns.
        stmt.bindString(1, value.getMacAddress());
        stmt.bindLong(2, value.getTimestamp());
        stmt.bindLong(3, value.getTimeElapsed());
        stmt.bindLong(4, value.getEnergyTotal());
        stmt.bindLong(5, value.getZeroCrossingCount());
        // deadband is the only nullable column, so a null is bound as SQL NULL rather than
        // unboxed.
        if (value.getDeadband() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDeadband());
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `zero_crossing_log` (`mac_address`,`unix_timestamp`,`time_elapsed`,`energy_total`,`zero_crossing_count`,`deadband`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteLogsInRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM zero_crossing_log WHERE mac_address = ? AND unix_timestamp >= ? AND unix_timestamp <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM zero_crossing_log";
        return _query;
      }
    };
  }

  // Returns an empty list of classes.
  @SuppressWarnings("unchecked")
  public static List<Class<?>> listClassesEmpty() {
    return (Collections.<Class<?>>emptyList());
  }

  @Override
  public int countRecordsInSeconds(final String macAddress, final long startTimestamp,
      final long endTimestamp) {
    // Both bounds are inclusive, so a row at exactly startTimestamp or endTimestamp is counted.
    final String _sql = "SELECT COUNT(*) FROM zero_crossing_log WHERE mac_address = ? AND unix_timestamp >= ? AND unix_timestamp <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, macAddress);
    _statement.bindLong(2, startTimestamp);
    _statement.bindLong(3, endTimestamp);
    // Throws if called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) always yields one row, and the 0 fallback covers an empty cursor.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      // The cursor is closed and the query returned to Room's pool even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final ZeroCrossingLog zeroCrossingLog) {
    __db.assertNotSuspendingTransaction();
    // Without setTransactionSuccessful, endTransaction rolls the insert back, which is what
    // happens when insert throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfZeroCrossingLog.insert(zeroCrossingLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Collection<ZeroCrossingLog> zeroCrossingLogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole collection goes in one transaction, so either every log is written or none is.
      __insertionAdapterOfZeroCrossingLog.insert(zeroCrossingLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The following three methods forward to the interface's default implementations.
  @Override
  public int countRecords(final String macAddress, final long startMs, final long endMs) {
    return GyroscopeLogDao2.DefaultImpls.countRecords(this, macAddress, startMs, endMs);
  }

  @Override
  public List<ZeroCrossingLog> getRecords(final String macAddress, final long startMs,
      final long endMs) {
    return GyroscopeLogDao2.DefaultImpls.getRecords(this, macAddress, startMs, endMs);
  }

  @Override
  public void addResult(final LoggingResult.LoggingResultBuilder result, final String macAddress,
      final long startMs, final long endMs) {
    GyroscopeLogDao2.DefaultImpls.addResult(this, result, macAddress, startMs, endMs);
  }

  @Override
  public void deleteRecords(final String macAddress, final long startMs, final long endMs) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLogsInRange.acquire();
    // A null MAC address is bound as NULL, and mac_address = NULL matches no row, so nothing is
    // deleted.
    if (macAddress == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, macAddress);
    }
    _stmt.bindLong(2, startMs);
    _stmt.bindLong(3, endMs);
    // The transaction is nested inside a try so that the statement is released even when beginning
    // or ending the transaction throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteLogsInRange.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLogs.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes every row of the table regardless of MAC address.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllLogs.release(_stmt);
    }
  }

  @Override
  public List<ZeroCrossingLog> getRecordsInSeconds(final String macAddress, final long startMs,
      final long endMs) {
    // There is no ORDER BY, so callers get rows in whatever order SQLite returns them; the bounds
    // are inclusive and compared with unix_timestamp.
    final String _sql = "SELECT * FROM zero_crossing_log WHERE mac_address = ? AND unix_timestamp >= ? AND unix_timestamp <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, macAddress);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startMs);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endMs);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop, and a missing column throws rather
      // than reading a wrong index.
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unix_timestamp");
      final int _cursorIndexOfTimeElapsed = CursorUtil.getColumnIndexOrThrow(_cursor, "time_elapsed");
      final int _cursorIndexOfEnergyTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "energy_total");
      final int _cursorIndexOfZeroCrossingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "zero_crossing_count");
      final int _cursorIndexOfDeadband = CursorUtil.getColumnIndexOrThrow(_cursor, "deadband");
      // Presized to the row count so the list does not grow during the loop.
      final List<ZeroCrossingLog> _result = new ArrayList<ZeroCrossingLog>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpMacAddress;
        _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpTimeElapsed;
        _tmpTimeElapsed = _cursor.getInt(_cursorIndexOfTimeElapsed);
        final long _tmpEnergyTotal;
        _tmpEnergyTotal = _cursor.getLong(_cursorIndexOfEnergyTotal);
        final int _tmpZeroCrossingCount;
        _tmpZeroCrossingCount = _cursor.getInt(_cursorIndexOfZeroCrossingCount);
        final Integer _tmpDeadband;
        // isNull is checked first because getInt would turn a NULL deadband into 0.
        if (_cursor.isNull(_cursorIndexOfDeadband)) {
          _tmpDeadband = null;
        } else {
          _tmpDeadband = _cursor.getInt(_cursorIndexOfDeadband);
        }
        _result.add(new ZeroCrossingLog(_tmpMacAddress,_tmpTimestamp,_tmpTimeElapsed,_tmpEnergyTotal,_tmpZeroCrossingCount,_tmpDeadband));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
