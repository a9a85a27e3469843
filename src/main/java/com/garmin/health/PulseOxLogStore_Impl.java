/*
 * Implements PulseOxLogStore on the Room table pulse_ox_log, whose rows hold a MAC address, a unix
 * timestamp and a pulse-ox reading. Writes go through an insertion adapter or two reusable delete
 * statements, each wrapped in a transaction that commits only if the statement finishes without
 * throwing. Reads bind the MAC address and an inclusive timestamp range into pooled queries and
 * map cursor rows back to PulseOxLog objects or to a count. The remaining interface methods hand
 * this instance to PulseOxLogStore.DefaultImpls.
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
import com.garmin.health.database.dtos.PulseOxLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class PulseOxLogStore_Impl implements PulseOxLogStore {
  /**
   * Database that every statement runs against; it supplies the transactions used below.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for both single and bulk inserts.
   */
  private final EntityInsertionAdapter<PulseOxLog> __insertionAdapterOfPulseOxLog;

  /**
   * Shared delete statements are handed out by acquire; each use must release it afterwards so
   * later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRange;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PulseOxLogStore_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPulseOxLog = new EntityInsertionAdapter<PulseOxLog>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE means a row colliding with an existing key replaces it instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `pulse_ox_log` (`mac_address`,`unix_timestamp`,`pulse_ox`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PulseOxLog value) {
        // Parameter indices are 1-based and follow the column order in the query above.
        stmt.bindString(1, value.getMacAddress());
        stmt.bindLong(2, value.getTimestamp());
        stmt.bindLong(3, value.getPulseOx());
      }
    };
    this.__preparedStmtOfDeleteRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both bounds are inclusive, so deleting 100 to 200 also removes rows stamped exactly 100
        // or 200.
        final String _query = "DELETE FROM pulse_ox_log WHERE mac_address = ? AND unix_timestamp >= ? AND unix_timestamp <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pulse_ox_log";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PulseOxLog pulseOxLog) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the write atomic; endTransaction rolls it back unless
    // setTransactionSuccessful ran first.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPulseOxLog.insert(pulseOxLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Collection<PulseOxLog> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole collection shares one transaction, so a failure on any record rolls back every
      // record in the call.
      __insertionAdapterOfPulseOxLog.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLogs(final String userDeviceMacAddress, final long sinceTimestampSeconds,
      final long untilTimestampSeconds) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRange.acquire();
    int _argIndex = 1;
    // A null address binds SQL NULL, and mac_address = NULL is never true in SQL, so no rows are
    // deleted.
    if (userDeviceMacAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userDeviceMacAddress);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sinceTimestampSeconds);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, untilTimestampSeconds);
    // The outer finally releases the shared statement even if the delete throws.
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
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row for every device.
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
  public List<PulseOxLog> queryLogs(final String userDeviceMacAddress,
      final long sinceTimestampSeconds, final long untilTimestampSeconds) {
    final String _sql = "SELECT * FROM pulse_ox_log WHERE mac_address = ? AND unix_timestamp >= ? AND unix_timestamp <= ?";
    // Takes a pooled query sized for three arguments; it is released in the finally block once the
    // cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userDeviceMacAddress);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sinceTimestampSeconds);
    _argIndex = 3;
    _statement.bindLong(_argIndex, untilTimestampSeconds);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unix_timestamp");
      final int _cursorIndexOfPulseOx = CursorUtil.getColumnIndexOrThrow(_cursor, "pulse_ox");
      // Presized to the row count; an empty range returns an empty list, never null.
      final List<PulseOxLog> _result = new ArrayList<PulseOxLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PulseOxLog _item;
        final String _tmpMacAddress;
        _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpPulseOx;
        _tmpPulseOx = _cursor.getInt(_cursorIndexOfPulseOx);
        _item = new PulseOxLog(_tmpMacAddress,_tmpTimestamp,_tmpPulseOx);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool whether mapping succeeds or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countLogsBySeconds(final String userDeviceMacAddress,
      final long sinceTimestampSeconds, final long untilTimestampSeconds) {
    final String _sql = "SELECT COUNT(*) FROM pulse_ox_log WHERE mac_address = ? AND unix_timestamp >= ? AND unix_timestamp <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userDeviceMacAddress);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sinceTimestampSeconds);
    _argIndex = 3;
    _statement.bindLong(_argIndex, untilTimestampSeconds);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row; the zero fallback covers a cursor with no rows.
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

  // The following delegate to the interface's default implementations
  @Override
  public int countRecords(final String macAddress, final long startMs, final long endMs) {
    return PulseOxLogStore.DefaultImpls.countRecords(this, macAddress, startMs, endMs);
  }

  @Override
  public List<PulseOxLog> getRecords(final String macAddress, final long startMs, final long endMs) {
    return PulseOxLogStore.DefaultImpls.getRecords(this, macAddress, startMs, endMs);
  }

  @Override
  public void addResult(final LoggingResult.LoggingResultBuilder result, final String macAddress,
      final long startMs, final long endMs) {
    PulseOxLogStore.DefaultImpls.addResult(this, result, macAddress, startMs, endMs);
  }

  /**
   * No Room type converters are needed, since every column is bound and read as a String, long or
   * int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
