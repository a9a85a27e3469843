/*
 * Stores and queries raw ECG log rows in the ecg_log table of a Room database. Each row holds a
 * device address, a millisecond timestamp, two float timing values, a sample id and the samples as
 * JSON text. Every range query and range delete filters on one address and an inclusive timestamp
 * range. Writes and deletes each run in their own transaction, and the prepared delete statements
 * are borrowed from shared pools and handed back afterwards. The count, get and result methods
 * forward to RawEcgLogDao.DefaultImpls, passing this object along.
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
import com.garmin.health.database.dtos.RawEcgLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EcgLogDaoImpl implements RawEcgLogDao {
  // Database every statement runs against and whose transactions wrap each write.
  private final RoomDatabase __db;

  // Builds and binds the insert statement for single rows and for collections.
  private final EntityInsertionAdapter<RawEcgLog> __insertionAdapterOfRawEcgLog;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInRange;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EcgLogDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRawEcgLog = new EntityInsertionAdapter<RawEcgLog>(__db) {
      @Override
      protected String createQuery() {
        // With INSERT OR REPLACE, a row that breaks a uniqueness constraint of the table replaces
        // the existing row instead of failing the insert.
        return "INSERT OR REPLACE INTO `ecg_log` (`mac_address`,`unix_timestamp_ms`,`interval_value`,`fractional_ms`,`sample_id`,`ecg_array_json`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final RawEcgLog value) {
        // Parameter positions 1 to 6 follow the column order in the INSERT text, so both must
        // change together.
        statement.bindString(1, value.getMacAddress());
        statement.bindLong(2, value.getTimestampMs());
        statement.bindDouble(3, value.getIntervalValue());
        statement.bindDouble(4, value.getFractionalMs());
        statement.bindLong(5, value.getSampleId());
        statement.bindString(6, value.getEcgArrayJson());
      }
    };
    this.__preparedStmtOfDeleteInRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ecg_log WHERE mac_address = ? AND unix_timestamp_ms >= ? AND unix_timestamp_ms <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ecg_log";
        return _query;
      }
    };
  }

  public static List<Class<?>> getEntityClasses() {
    // Returns an empty list; this DAO reports no extra entity classes.
    return Collections.emptyList();
  }

  @Override
  public int countInRange(final String macAddress, final long startTimestampMs,
      final long endTimestampMs) {
    // Both bounds are inclusive: for the range 1000 to 2000, rows at exactly 1000 and at exactly
    // 2000 are counted.
    final String _sql = "SELECT COUNT(*) FROM ecg_log WHERE mac_address = ? AND unix_timestamp_ms >= ? AND unix_timestamp_ms <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, macAddress);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTimestampMs);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTimestampMs);
    __db.assertNotSuspendingTransaction();
    // The false flag asks DBUtil not to copy the cursor, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) without grouping yields one row; the zero fallback covers only a cursor with no
      // rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even when reading throws, so the
      // query object can be reused.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final RawEcgLog ecgLog) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRawEcgLog.insert(ecgLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Collection<RawEcgLog> ecgLogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so a failure on any row leaves none of the collection
      // written; an empty collection commits nothing.
      __insertionAdapterOfRawEcgLog.insert(ecgLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countRecords(final String address, final long startMs, final long endMs) {
    return RawEcgLogDao.DefaultImpls.countRecords(this, address, startMs, endMs);
  }

  @Override
  public void deleteInRange(final String macAddress, final long startTimestampMs,
      final long endTimestampMs) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInRange.acquire();
    int _argIndex = 1;
    // A null address is bound as SQL NULL; since mac_address = NULL is never true in SQL, such a
    // call deletes no rows.
    if (macAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, macAddress);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, startTimestampMs);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, endTimestampMs);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Handing the statement back in the outer finally returns it to the shared pool even when
      // the transaction fails.
      __preparedStmtOfDeleteInRange.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Has no WHERE clause, so rows of every address are removed in one transaction.
    __db.assertNotSuspendingTransaction();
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
  public List<RawEcgLog> findInRange(final String macAddress, final long startTimestampMs,
      final long endTimestampMs) {
    final String _sql = "SELECT * FROM ecg_log WHERE mac_address = ? AND unix_timestamp_ms >= ? AND unix_timestamp_ms <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, macAddress);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTimestampMs);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTimestampMs);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if the result lacks a column.
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfUnixTimestampMs = CursorUtil.getColumnIndexOrThrow(_cursor, "unix_timestamp_ms");
      final int _cursorIndexOfIntervalValue = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_value");
      final int _cursorIndexOfFractionalMs = CursorUtil.getColumnIndexOrThrow(_cursor, "fractional_ms");
      final int _cursorIndexOfSampleId = CursorUtil.getColumnIndexOrThrow(_cursor, "sample_id");
      final int _cursorIndexOfEcgArrayJson = CursorUtil.getColumnIndexOrThrow(_cursor, "ecg_array_json");
      // Sized to the cursor's row count, which is exactly the number of items the loop adds.
      final List<RawEcgLog> _result = new ArrayList<RawEcgLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RawEcgLog _item;
        final String _tmpMacAddress;
        _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        final long _tmpUnixTimestampMs;
        _tmpUnixTimestampMs = _cursor.getLong(_cursorIndexOfUnixTimestampMs);
        final float _tmpIntervalValue;
        _tmpIntervalValue = _cursor.getFloat(_cursorIndexOfIntervalValue);
        final float _tmpFractionalMs;
        _tmpFractionalMs = _cursor.getFloat(_cursorIndexOfFractionalMs);
        final int _tmpSampleId;
        _tmpSampleId = _cursor.getInt(_cursorIndexOfSampleId);
        final String _tmpEcgArrayJson;
        _tmpEcgArrayJson = _cursor.getString(_cursorIndexOfEcgArrayJson);
        // Arguments follow the RawEcgLog constructor order: address, timestamp, interval,
        // fractional ms, sample id, JSON array text.
        _item = new RawEcgLog(_tmpMacAddress,_tmpUnixTimestampMs,_tmpIntervalValue,_tmpFractionalMs,_tmpSampleId,_tmpEcgArrayJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RawEcgLog> getRecords(final String macAddress, final long startMs, final long endMs) {
    return RawEcgLogDao.DefaultImpls.getRecords(this, macAddress, startMs, endMs);
  }

  @Override
  public void addResult(final LoggingResult.LoggingResultBuilder result, final String macAddress,
      final long startMs, final long endMs) {
    RawEcgLogDao.DefaultImpls.addResult(this, result, macAddress, startMs, endMs);
  }
}
