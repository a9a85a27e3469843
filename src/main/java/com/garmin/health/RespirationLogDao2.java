/*
 * Implements RespirationLogDao with Room against the respiration_log table, whose rows hold a MAC
 * address, a Unix timestamp and a respiration value. Writes go through one insertion adapter and
 * two shared delete statements, all built in the constructor over the same RoomDatabase. Each
 * write runs in its own transaction. Reads bind a MAC address and an inclusive range into a pooled
 * RoomSQLiteQuery and release it together with the cursor. The millisecond-named methods and
 * addResult delegate to the interface's DefaultImpls, passing this instance.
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
import com.garmin.health.database.dtos.RespirationLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class RespirationLogDao2 implements RespirationLogDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<RespirationLog> insertAdapter;

  /**
   * A shared statement is handed out by acquire and must be given back by release; both delete
   * methods do this in an outer finally.
   */
  private final SharedSQLiteStatement deleteRangeStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public RespirationLogDao2(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<RespirationLog>(database) {
      @Override
      protected String createQuery() {
        // With INSERT OR REPLACE, a row that conflicts with an existing one on a uniqueness
        // constraint replaces it instead of failing the insert.
        return "INSERT OR REPLACE INTO `respiration_log` (`mac_address`,`unix_timestamp`,`respiration_value`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final RespirationLog value) {
        // Bind positions 1 to 3 follow the column order in the query above; reordering one without
        // the other stores values in the wrong columns.
        statement.bindString(1, value.getMacAddress());
        statement.bindLong(2, value.getTimestamp());
        statement.bindDouble(3, value.getRespirationValue());
      }
    };
    this.deleteRangeStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM respiration_log WHERE mac_address = ? AND unix_timestamp >= ? AND unix_timestamp <= ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM respiration_log";
        return _query;
      }
    };
  }

  public static List<Class<?>> getEntityClasses() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final RespirationLog record) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(record);
      // The transaction is marked for commit only after the insert returns; if the insert throws,
      // endTransaction runs without this mark and the insert is rolled back.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insertAll(final Collection<RespirationLog> records) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // All records go in under one transaction, so a failure part way leaves none of them stored;
      // an empty collection commits nothing.
      this.insertAdapter.insert(records);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void clear() {
    this.database.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so it returns to the shared slot even when
    // the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    try {
      this.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void purgeRange(final String macAddress, final long earliestSeconds,
                         final long recentSeconds) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteRangeStatement.acquire();
    // A null MAC address is bound as SQL NULL, and mac_address = NULL matches no row, so the call
    // then deletes nothing.
    if (macAddress == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, macAddress);
    }
    // Both bounds are inclusive: earliestSeconds 100 and recentSeconds 200 delete rows stamped 100
    // through 200, and a reversed range deletes nothing.
    _stmt.bindLong(2, earliestSeconds);
    _stmt.bindLong(3, recentSeconds);
    try {
      this.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.deleteRangeStatement.release(_stmt);
    }
  }

  @Override
  public int countBySeconds(final String macAddress, final long earliestSeconds,
                            final long recentSeconds) {
    final String _sql = "SELECT COUNT(*) FROM respiration_log WHERE mac_address = ? AND unix_timestamp >= ? AND unix_timestamp <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, macAddress);
    _argIndex = 2;
    _statement.bindLong(_argIndex, earliestSeconds);
    _argIndex = 3;
    _statement.bindLong(_argIndex, recentSeconds);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even when nothing matches, so the 0 branch covers only a cursor
      // with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether or not reading succeeded.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countRecords(final String macAddress, final long startMs,
                          final long endMs) {
    return RespirationLogDao.DefaultImpls.countRecords(this, macAddress, startMs, endMs);
  }

  @Override
  public List<RespirationLog> getLogsBySeconds(final String macAddress,
                                               final long earliestSecond, final long recentSecond) {
    final String _sql = "SELECT * FROM respiration_log WHERE mac_address = ? AND unix_timestamp >= ? AND unix_timestamp <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, macAddress);
    _argIndex = 2;
    _statement.bindLong(_argIndex, earliestSecond);
    _argIndex = 3;
    _statement.bindLong(_argIndex, recentSecond);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Column positions are looked up once by name; a missing column throws before any row is
      // read.
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unix_timestamp");
      final int _cursorIndexOfRespirationValue = CursorUtil.getColumnIndexOrThrow(_cursor, "respiration_value");
      // The list is presized to the row count, and an empty range returns an empty list. Rows come
      // in SQLite's order, since the query has no ORDER BY.
      final List<RespirationLog> _result = new ArrayList<RespirationLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpMacAddress;
        _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final float _tmpRespirationValue;
        _tmpRespirationValue = _cursor.getFloat(_cursorIndexOfRespirationValue);
        final RespirationLog _item = new RespirationLog(_tmpMacAddress,_tmpTimestamp,_tmpRespirationValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RespirationLog> getRecords(final String macAddress, final long startMs,
                                         final long endMs) {
    return RespirationLogDao.DefaultImpls.getRecords(this, macAddress, startMs, endMs);
  }

  @Override
  public void addResult(final LoggingResult.LoggingResultBuilder result, final String macAddress,
                        final long startMs, final long endMs) {
    RespirationLogDao.DefaultImpls.addResult(this, result, macAddress, startMs, endMs);
  }
}
