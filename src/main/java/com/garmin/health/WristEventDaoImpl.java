/*
 * Room-based data access for the wrist_events_log table, whose rows hold a MAC address, a Unix
 * timestamp and an integer event. The constructor prepares one insertion adapter and two reusable
 * delete statements on the given RoomDatabase. Writes then run inside explicit transactions, while
 * reads bind parameters into a RoomSQLiteQuery and map cursor rows to WristStatusDto. Range
 * filters on unix_timestamp include both ends, and countRecords, addResult and getRecords route
 * back through the repository's default logic or getStatusesWithin.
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
import com.garmin.health.database.dtos.WristStatusDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class WristEventDaoImpl implements WristStatusRepository {
  /**
   * Every statement, transaction and query in this class runs against this one database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WristStatusDto> __insertionAdapterOfWristEventLog;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStatuses;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public WristEventDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the three DTO getters to the INSERT placeholders as 1 to 3, an order that must match
    // the column list in createQuery.
    this.__insertionAdapterOfWristEventLog = new EntityInsertionAdapter<WristStatusDto>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, WristStatusDto value) {
        statement.bindString(1, value.getMacAddress());
        statement.bindLong(2, value.getUnixTimestamp());
        statement.bindLong(3, value.getEvent());
      }

      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique or primary key replace the stored one
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `wrist_events_log` (`mac_address`,`unix_timestamp`,`event`) VALUES (?,?,?)";
      }
    };
    // Compiled once and shared; acquire and release in deleteStatuses hand it out for reuse.
    this.__preparedStmtOfDeleteStatuses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM wrist_events_log WHERE mac_address = ? AND unix_timestamp >= ? AND unix_timestamp <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM wrist_events_log";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every column maps directly to String, long or int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(Collection<WristStatusDto> wristEventLogs) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole collection goes into one transaction, so if an insert throws before
    // setTransactionSuccessful none of the rows commit.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWristEventLog.insert(wristEventLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countRecords(String macAddress, long startUnixTimestamp, long endUnixTimestamp) {
    // Delegates to the default implementation supplied with WristStatusRepository, passing this
    // DAO so it can call back into the query methods.
    return WristStatusRepository.DefaultImpls.countRecords(this, macAddress, startUnixTimestamp, endUnixTimestamp);
  }

  @Override
  public void deleteStatuses(String macAddress, long fromUnixTimestamp, long toUnixTimestamp) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound fresh on each call, and the outer finally releases it even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStatuses.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, macAddress);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, fromUnixTimestamp);
    _argIndex = 3;
    // Bounds are inclusive: with from 100 and to 200, rows at 100 and at 200 are both deleted.
    _stmt.bindLong(_argIndex, toUnixTimestamp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteStatuses.release(_stmt);
    }
  }

  @Override
  public List<WristStatusDto> getAll() {
    final String _sql = "SELECT * FROM wrist_events_log";
    // No placeholders, hence an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name and throw if a column is missing, so a schema
      // rename surfaces here.
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfUnixTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unix_timestamp");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      // Presized to the cursor's row count; an empty table yields an empty list.
      final List<WristStatusDto> _result = new ArrayList<WristStatusDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WristStatusDto _item;
        final String _tmpMacAddress;
        _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        final long _tmpUnixTimestamp;
        _tmpUnixTimestamp = _cursor.getLong(_cursorIndexOfUnixTimestamp);
        final int _tmpEvent;
        _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
        _item = new WristStatusDto(_tmpMacAddress,_tmpUnixTimestamp,_tmpEvent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if row mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countWithin(String macAddress, long fromUnixTimestamp, long toUnixTimestamp) {
    final String _sql = "SELECT COUNT(*) FROM wrist_events_log WHERE mac_address = ? AND unix_timestamp >= ? AND unix_timestamp <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null address is bound as SQL NULL, and since mac_address = NULL is never true in SQL, the
    // count is then 0.
    if (macAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, macAddress);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, fromUnixTimestamp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, toUnixTimestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row; the 0 fallback covers a cursor that has none.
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
  public List<WristStatusDto> getStatusesWithin(String macAddress, long fromUnixTimestamp,
      long toUnixTimestamp) {
    final String _sql = "SELECT * FROM wrist_events_log WHERE mac_address = ? AND unix_timestamp >= ? AND unix_timestamp <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, macAddress);
    _argIndex = 2;
    _statement.bindLong(_argIndex, fromUnixTimestamp);
    _argIndex = 3;
    // Same inclusive WHERE clause as countWithin, so for one address and range the list size
    // equals that count.
    _statement.bindLong(_argIndex, toUnixTimestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfUnixTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unix_timestamp");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      // Empty list when no row falls in the range.
      final List<WristStatusDto> _result = new ArrayList<WristStatusDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WristStatusDto _item;
        final String _tmpMacAddress;
        _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        final long _tmpUnixTimestamp;
        _tmpUnixTimestamp = _cursor.getLong(_cursorIndexOfUnixTimestamp);
        final int _tmpEvent;
        _tmpEvent = _cursor.getInt(_cursorIndexOfEvent);
        _item = new WristStatusDto(_tmpMacAddress,_tmpUnixTimestamp,_tmpEvent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(WristStatusDto wristStatus) {
    __db.assertNotSuspendingTransaction();
    // Single-row counterpart of insertAll, with the same INSERT OR REPLACE rule and transaction
    // handling.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWristEventLog.insert(wristStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Removes every row in the table, whatever its address or timestamp.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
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
  public List<WristStatusDto> getRecords(String macAddress, long startUnixTimestamp,
      long endUnixTimestamp) {
    // Returns exactly what getStatusesWithin returns for the same address and inclusive bounds.
    return getStatusesWithin(macAddress, startUnixTimestamp, endUnixTimestamp);
  }

  @Override
  public void addResult(LoggingResult.LoggingResultBuilder builder, String macAddress,
      long fromUnixTimestamp, long toUnixTimestamp) {
    // Hands the builder and range to the repository's default implementation along with this DAO.
    WristStatusRepository.DefaultImpls.addResult(this, builder, macAddress, fromUnixTimestamp, toUnixTimestamp);
  }
}
