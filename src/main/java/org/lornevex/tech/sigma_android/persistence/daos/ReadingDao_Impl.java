package org.lornevex.tech.sigma_android.persistence.daos;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.Integer;
import java.lang.Long;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import org.lornevex.tech.sigma_android.persistence.models.Reading;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadingDao_Impl implements ReadingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Reading> __insertionAdapterOfReading;

  private final EntityDeletionOrUpdateAdapter<Reading> __deletionAdapterOfReading;

  private final EntityDeletionOrUpdateAdapter<Reading> __updateAdapterOfReading;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllReadingsForParticipant;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReadingsForParticipantBeforeTime;

  public ReadingDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReading = new EntityInsertionAdapter<Reading>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `Reading` (`readingId`,`sensorId`,`participantId`,`time`,`value`,`type`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Reading value) {
        stmt.bindLong(1, value.readingId);
        if (value.sensorId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sensorId);
        }
        if (value.participantId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.participantId);
        }
        if (value.time == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.time);
        }
        if (value.value == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.value);
        }
        if (value.type == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.type);
        }
      }
    };
    this.__deletionAdapterOfReading = new EntityDeletionOrUpdateAdapter<Reading>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Reading` WHERE `readingId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Reading value) {
        stmt.bindLong(1, value.readingId);
      }
    };
    this.__updateAdapterOfReading = new EntityDeletionOrUpdateAdapter<Reading>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `Reading` SET `readingId` = ?,`sensorId` = ?,`participantId` = ?,`time` = ?,`value` = ?,`type` = ? WHERE `readingId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Reading value) {
        stmt.bindLong(1, value.readingId);
        if (value.sensorId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sensorId);
        }
        if (value.participantId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.participantId);
        }
        if (value.time == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.time);
        }
        if (value.value == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.value);
        }
        if (value.type == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.type);
        }
        stmt.bindLong(7, value.readingId);
      }
    };
    this.__preparedStmtOfDeleteAllReadingsForParticipant = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reading WHERE participantId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReadingsForParticipantBeforeTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reading WHERE sensorId = ? AND time < ?";
        return _query;
      }
    };
  }

  @Override
  public long insertReading(final Reading reading) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfReading.insertAndReturnId(reading);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertReadings(final List<? extends Reading> reading) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfReading.insertAndReturnIdsList(reading);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateReading(final Reading reading) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReading.handle(reading);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateReadings(final List<? extends Reading> readings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfReading.handleMultiple(readings);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteReading(final Reading reading) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfReading.handle(reading);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllReadingsForParticipant(final String participantId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReadingsForParticipant.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, participantId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllReadingsForParticipant.release(_stmt);
    }
  }

  @Override
  public void deleteReadingsForParticipantBeforeTime(final String sensorId, final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReadingsForParticipantBeforeTime.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, sensorId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, time);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteReadingsForParticipantBeforeTime.release(_stmt);
    }
  }

  @Override
  public Flow<Integer> getReadingsCountFlow() {
    final String _sql = "SELECT COUNT(*) FROM reading";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Reading"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Integer> getReadingsCountFlowBeforeId(final long readingId) {
    final String _sql = "SELECT COUNT(*) FROM reading WHERE readingId <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, readingId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Reading"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Integer> getReadingsCountFlowBeforeTime(final long time) {
    final String _sql = "SELECT COUNT(*) FROM reading WHERE time <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Reading"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getReadingsCountForSensorAfterId(final String sensorId, final long readingId) {
    final String _sql = "SELECT COUNT(*) FROM reading WHERE sensorId = ? AND readingId > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sensorId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, readingId);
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
  public int getReadingsCountForSensorAfterTime(final String sensorId, final long time) {
    final String _sql = "SELECT COUNT(*) FROM reading WHERE sensorId = ? AND time > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sensorId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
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
  public List<Reading> getReadingsForSensorWithLimitAfterId(final String sensorId, final int limitSize, final long readingId) {
    final String _sql = "SELECT * FROM reading WHERE sensorId = ? AND readingId > ? ORDER BY readingId ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sensorId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, readingId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limitSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "readingId");
      final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId");
      final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<Reading> _result = new ArrayList<Reading>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Reading _item;
        final long _tmpReadingId;
        _tmpReadingId = _cursor.getLong(_cursorIndexOfReadingId);
        final String _tmpSensorId;
        if (_cursor.isNull(_cursorIndexOfSensorId)) {
          _tmpSensorId = null;
        } else {
          _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
        }
        final String _tmpParticipantId;
        if (_cursor.isNull(_cursorIndexOfParticipantId)) {
          _tmpParticipantId = null;
        } else {
          _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
        }
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item = new Reading(_tmpSensorId,_tmpParticipantId,_tmpTime,_tmpValue,_tmpType);
        _item.readingId = _tmpReadingId;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Reading> getReadingsForSensorWithLimitAfterTime(final String sensorId, final int limitSize, final long time) {
    final String _sql = "SELECT * FROM reading WHERE sensorId = ? AND time > ? ORDER BY time ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sensorId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limitSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfReadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "readingId");
      final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId");
      final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<Reading> _result = new ArrayList<Reading>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Reading _item;
        final long _tmpReadingId;
        _tmpReadingId = _cursor.getLong(_cursorIndexOfReadingId);
        final String _tmpSensorId;
        if (_cursor.isNull(_cursorIndexOfSensorId)) {
          _tmpSensorId = null;
        } else {
          _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
        }
        final String _tmpParticipantId;
        if (_cursor.isNull(_cursorIndexOfParticipantId)) {
          _tmpParticipantId = null;
        } else {
          _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
        }
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item = new Reading(_tmpSensorId,_tmpParticipantId,_tmpTime,_tmpValue,_tmpType);
        _item.readingId = _tmpReadingId;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getOldestReadingTimeForSensorBeforeTime(final String sensorId, final long time) {
    final String _sql = "SELECT MIN(time) FROM reading WHERE sensorId = ? AND time > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sensorId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
