/*
 * Stores and reads per-device step records in the `step_log` table through Room, as the
 * StepLogStore implementation. Reads bind a MAC address and an inclusive timestamp range, then map
 * cursor rows into StepLog objects. Each write or delete runs in its own transaction. The insert
 * and delete statements are built once in the constructor and reused, being acquired and released
 * on every call. countRecords, getRecords and addResult go to StepLogStore.DefaultImpls with this
 * instance passed in.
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
import com.garmin.health.database.dtos.StepLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class StepLogDaoImpl implements StepLogStore {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StepLog> __insertionAdapterOfStepLog;

  /**
   * Shared statement reused across calls; each acquire must be paired with a release, which
   * deleteRecords does in a finally block.
   */
  private final SharedSQLiteStatement __deleteByRangeStatement;

  private final SharedSQLiteStatement __deleteAllStatement;

  public StepLogDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStepLog = new EntityInsertionAdapter<StepLog>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final StepLog value) {
        // Parameter indexes 1 to 5 follow the column order of the INSERT below, so a column added
        // there needs a matching bind here.
        stmt.bindString(1, value.getMacAddress());
        stmt.bindLong(2, value.getStartTimestamp());
        stmt.bindLong(3, value.getStepCount());
        stmt.bindLong(4, value.getTotalSteps());
        stmt.bindLong(5, value.getDuration());
      }

      @Override
      protected String createQuery() {
        // OR REPLACE means a row that collides with a uniqueness constraint overwrites the stored
        // row instead of making the insert fail.
        return "INSERT OR REPLACE INTO `step_log` (`mac_address`,`unix_timestamp`,`step_count`,`total_steps`,`duration_sec`) VALUES (?,?,?,?,?)";
      }
    };
    this.__deleteByRangeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM step_log WHERE mac_address = ? AND unix_timestamp >= ? AND unix_timestamp <= ?";
        return _query;
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM step_log";
        return _query;
      }
    };
  }

  /**
   * All columns map to strings or integers, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<StepLog> getStepLogs(final String macAddress, final long start, final long end) {
    // Both bounds are inclusive: with start 100 and end 200, rows stamped exactly 100 and 200 are
    // returned.
    final String _sql = "SELECT * FROM step_log WHERE mac_address = ? AND unix_timestamp >= ? AND unix_timestamp <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, macAddress);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, end);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so their order in SELECT * does not matter; a missing column
      // throws here.
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unix_timestamp");
      final int _cursorIndexOfStepCount = CursorUtil.getColumnIndexOrThrow(_cursor, "step_count");
      final int _cursorIndexOfTotalSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "total_steps");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_sec");
      final List<StepLog> _result = new ArrayList<StepLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StepLog _item;
        final String _tmpMacAddress;
        _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        final long _tmpStartTimestamp;
        _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
        final long _tmpStepCount;
        _tmpStepCount = _cursor.getLong(_cursorIndexOfStepCount);
        final long _tmpTotalSteps;
        _tmpTotalSteps = _cursor.getLong(_cursorIndexOfTotalSteps);
        final int _tmpDuration;
        // Duration is read as an int, while the other numeric columns are read as longs.
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item = new StepLog(_tmpMacAddress,_tmpStartTimestamp,_tmpStepCount,_tmpTotalSteps,_tmpDuration);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query also happens when row mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final Collection<StepLog> logs) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole collection, so if any insert throws, endTransaction runs
    // without the success flag and none of the rows are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStepLog.insert(logs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countRecords(final String macAddress, final long start, final long end) {
    return StepLogStore.DefaultImpls.countRecords(StepLogDaoImpl.this, macAddress, start, end);
  }

  @Override
  public void deleteRecords(final String macAddress, final long start, final long end) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteByRangeStatement.acquire();
    int _argIndex = 1;
    // A null address is bound as SQL NULL, and `mac_address = NULL` never evaluates true, so a
    // null address deletes no rows.
    if (macAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, macAddress);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, start);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, end);
    try {
      __db.beginTransaction();
      try {
        // Removes only this device's rows within the inclusive range; rows stamped exactly at
        // start or end are deleted too.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deleteByRangeStatement.release(_stmt);
    }
  }

  @Override
  public int sumSteps(final String macAddress, final long start, final long end) {
    // The query returns the number of matching rows via COUNT(*), not a total of step_count
    // values.
    final String _sql = "SELECT COUNT(*) FROM step_log WHERE mac_address = ? AND unix_timestamp >= ? AND unix_timestamp <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, macAddress);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, end);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Aggregate queries normally yield one row; this branch returns 0 if the cursor has none.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final StepLog log) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStepLog.insert(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes every row in the table for all devices, not only one address.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public List<StepLog> getRecords(final String macAddress, final long start, final long end) {
    // Record reading is handed to the interface default with this DAO as the receiver, so
    // overriding getStepLogs here does not change this path.
    return StepLogStore.DefaultImpls.getRecords(StepLogDaoImpl.this, macAddress, start, end);
  }

  @Override
  public void addResult(final LoggingResult.LoggingResultBuilder result, final String macAddress, final long start,
      final long end) {
    StepLogStore.DefaultImpls.addResult(StepLogDaoImpl.this, result, macAddress, start, end);
  }
}
