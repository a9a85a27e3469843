/*
 * Reads and writes heart-rate samples in the heart_rate_log table, keyed by MAC address and unix
 * timestamp. The constructor prepares one insertion adapter and two reusable delete statements.
 * The write methods acquire these, run them inside a transaction and release them. The read
 * methods acquire a pooled RoomSQLiteQuery per call, bind the MAC address and inclusive timestamp
 * bounds, and release it with the cursor in a finally block. countRecords, getRecords and
 * addResult pass this instance to HeartRateLogRepository.DefaultImpls.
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
import com.garmin.health.database.dtos.HeartRateLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class HeartRateLogDaoImpl implements HeartRateLogRepository {
  private final RoomDatabase database;

  /**
   * Binds each entity's fields to the four placeholders of the INSERT, in the column order given
   * in createQuery.
   */
  private final EntityInsertionAdapter<HeartRateLog> heartRateLogInsertionAdapter;

  private final SharedSQLiteStatement deleteRangeStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public HeartRateLogDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.heartRateLogInsertionAdapter = new EntityInsertionAdapter<HeartRateLog>(database) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final HeartRateLog entity) {
        // Bind indexes are 1-based and must follow the column list in createQuery, so reordering
        // either one alone stores values in the wrong columns.
        statement.bindString(1, entity.getMacAddress());
        statement.bindLong(2, entity.getTimestamp());
        statement.bindLong(3, entity.getHeartRate());
        statement.bindLong(4, entity.getStatusValue());
      }

      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that collides with an existing one on a unique constraint
        // replaces it instead of aborting the insert.
        return "INSERT OR REPLACE INTO `heart_rate_log` (`mac_address`,`unix_timestamp`,`heart_rate`,`status_value`) VALUES (?,?,?,?)";
      }
    };
    this.deleteRangeStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Both bounds are inclusive: with start 1000 and end 2000, rows stamped exactly 1000 and
        // 2000 are deleted.
        final String query = "DELETE FROM heart_rate_log WHERE mac_address = ? AND unix_timestamp >= ? AND unix_timestamp <= ?";
        return query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM heart_rate_log";
        return query;
      }
    };
  }

  /**
   * This DAO needs no type converters, so it returns an empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final Collection<HeartRateLog> heartRateLogs) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // If any row fails, setTransactionSuccessful is skipped and endTransaction rolls back the
      // whole batch, so a collection is stored in full or not at all.
      this.heartRateLogInsertionAdapter.insert(heartRateLogs);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public int countRecords(final String macAddress, final long startMs, final long endMs) {
    return HeartRateLogRepository.DefaultImpls.countRecords(this, macAddress, startMs, endMs);
  }

  @Override
  public void delete(final String macAddress, final long startTimestamp, final long endTimestamp) {
    this.database.assertNotSuspendingTransaction();
    // The acquired statement is shared, and the outer finally returns it to deleteRangeStatement
    // even when the transaction fails.
    final SupportSQLiteStatement stmt = this.deleteRangeStatement.acquire();
    stmt.bindString(1, macAddress);
    stmt.bindLong(2, startTimestamp);
    stmt.bindLong(3, endTimestamp);
    try {
      this.database.beginTransaction();
      try {
        stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.deleteRangeStatement.release(stmt);
    }
  }

  @Override
  public int countInRange(final String macAddress, final long startTimestamp,
      final long endTimestamp) {
    final String sql = "SELECT COUNT(*) FROM heart_rate_log WHERE mac_address = ? AND unix_timestamp >= ? AND unix_timestamp <= ?";
    // The argument count of 3 matches the three placeholders bound below.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 3);
    int _argIndex = 1;
    statement.bindString(_argIndex, macAddress);
    _argIndex = 2;
    statement.bindLong(_argIndex, startTimestamp);
    _argIndex = 3;
    statement.bindLong(_argIndex, endTimestamp);
    this.database.assertNotSuspendingTransaction();
    // DBUtil.query runs the count against this database and returns a cursor that the finally
    // block closes before the query object is released.
    final Cursor _cursor = DBUtil.query(this.database, statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields a single row, and the 0 branch only covers a cursor that has no first row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  @Override
  public List<HeartRateLog> getInRange(final String macAddress, final long startTimestamp,
      final long endTimestamp) {
    final String sql = "SELECT * FROM heart_rate_log WHERE mac_address = ? AND unix_timestamp >= ? AND unix_timestamp <= ?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 3);
    int _argIndex = 1;
    statement.bindString(_argIndex, macAddress);
    _argIndex = 2;
    statement.bindLong(_argIndex, startTimestamp);
    _argIndex = 3;
    statement.bindLong(_argIndex, endTimestamp);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, statement, false, null);
    try {
      // getColumnIndexOrThrow fails fast if a column is missing from SELECT *, instead of reading
      // values from the wrong column.
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unix_timestamp");
      final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heart_rate");
      final int _cursorIndexOfStatusValue = CursorUtil.getColumnIndexOrThrow(_cursor, "status_value");
      // The cursor's row count presizes the list so it does not grow while rows are read.
      final List<HeartRateLog> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpMacAddress;
        _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpHeartRate;
        _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
        final short _tmpStatusValue;
        // status_value is read as a short to match the HeartRateLog constructor; heart_rate is
        // read as an int.
        _tmpStatusValue = _cursor.getShort(_cursorIndexOfStatusValue);
        final HeartRateLog _item = new HeartRateLog(_tmpMacAddress,_tmpTimestamp,_tmpHeartRate,_tmpStatusValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  @Override
  public void insert(final HeartRateLog heartRateLog) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // A single entity goes through the same adapter and transaction pattern as insertAll.
      this.heartRateLogInsertionAdapter.insert(heartRateLog);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void clear() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
    try {
      this.database.beginTransaction();
      try {
        // The statement has no WHERE clause, so it removes the rows of every MAC address.
        stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.deleteAllStatement.release(stmt);
    }
  }

  @Override
  public List<HeartRateLog> getRecords(final String macAddress, final long startMs,
      final long endMs) {
    // Delegates to the interface's default implementation, which can call back into this DAO's own
    // queries.
    return HeartRateLogRepository.DefaultImpls.getRecords(this, macAddress, startMs, endMs);
  }

  @Override
  public void addResult(final LoggingResult.LoggingResultBuilder result, final String macAddress,
      final long startMs, final long endMs) {
    HeartRateLogRepository.DefaultImpls.addResult(this, result, macAddress, startMs, endMs);
  }
}
