/*
 * Stores and reads UploadInfo objects in the SQLite table UploadInfo through Room. Write methods
 * reuse adapters and a shared statement built once in the constructor, and each write runs in its
 * own transaction. Blocking read methods borrow a pooled query for each call, map each cursor row
 * to an UploadInfo by column name, then close the cursor and return the query to the pool.
 * Flow-returning reads bind their arguments once when the Flow is created, and run the query again
 * whenever Room reports a change to the UploadInfo table. Rows are keyed by participantId,
 * uploaderName and sensorId together, the three columns every delete and update matches on.
 */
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import org.lornevex.tech.sigma_android.persistence.models.UploadInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UploadInfoDao_Impl implements UploadInfoDao {
  // The database every method checks the calling context against, opens transactions on and runs
  // queries through.
  private final RoomDatabase __db;

  // Writes all six columns of an entity. Only insertUploadInfo uses it.
  private final EntityInsertionAdapter<UploadInfo> __insertionAdapterOfUploadInfo;

  // Matches rows on the three key columns. Only deleteUploadInfo uses it.
  private final EntityDeletionOrUpdateAdapter<UploadInfo> __deletionAdapterOfUploadInfo;

  // Rewrites the row found by the entity's own key. Only updateUploadInfo uses it.
  private final EntityDeletionOrUpdateAdapter<UploadInfo> __updateAdapterOfUploadInfo;

  // A reusable DELETE for one participant. A caller must acquire it, bind it and release it when
  // done, in that order, as deleteUploadInfoForParticipant does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUploadInfoForParticipant;

  public UploadInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapters are created once per DAO instance and shared by every later call, rather than
    // being rebuilt per call.
    this.__insertionAdapterOfUploadInfo = new EntityInsertionAdapter<UploadInfo>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE leaves a row whose three key columns already exist untouched, so its upload
        // progress is kept.
        return "INSERT OR IGNORE INTO `UploadInfo` (`participantId`,`uploaderName`,`sensorId`,`readingIdLastUploaded`,`timeLastUploaded`,`apiKey`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UploadInfo value) {
        // Columns 1 to 4 are bound with no null check, so participantId, uploaderName and sensorId
        // must be set before insert. The two nullable columns below are bound as SQL NULL instead.
        stmt.bindString(1, value.participantId);
        stmt.bindString(2, value.uploaderName);
        stmt.bindString(3, value.sensorId);
        stmt.bindLong(4, value.readingIdLastUploaded);
        // timeLastUploaded is a boxed Long, so an entity that has never uploaded is stored with
        // NULL rather than 0.
        if (value.timeLastUploaded == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.timeLastUploaded);
        }
        // Rows stored with a null apiKey are the ones getDTECTUploadInfoFlow selects through its
        // apiKey IS NULL filter.
        if (value.apiKey == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.apiKey);
        }
      }
    };
    this.__deletionAdapterOfUploadInfo = new EntityDeletionOrUpdateAdapter<UploadInfo>(__db) {
      @Override
      protected String createQuery() {
        // A row is removed only when all three key values match the entity's. An entity with no
        // matching row deletes nothing and raises no error.
        return "DELETE FROM `UploadInfo` WHERE `participantId` = ? AND `uploaderName` = ? AND `sensorId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UploadInfo value) {
        stmt.bindString(1, value.participantId);
        stmt.bindString(2, value.uploaderName);
        stmt.bindString(3, value.sensorId);
      }
    };
    this.__updateAdapterOfUploadInfo = new EntityDeletionOrUpdateAdapter<UploadInfo>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, if the update breaks a uniqueness constraint, SQLite deletes the
        // conflicting row instead of failing the statement.
        return "UPDATE OR REPLACE `UploadInfo` SET `participantId` = ?,`uploaderName` = ?,`sensorId` = ?,`readingIdLastUploaded` = ?,`timeLastUploaded` = ?,`apiKey` = ? WHERE `participantId` = ? AND `uploaderName` = ? AND `sensorId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UploadInfo value) {
        stmt.bindString(1, value.participantId);
        stmt.bindString(2, value.uploaderName);
        stmt.bindString(3, value.sensorId);
        stmt.bindLong(4, value.readingIdLastUploaded);
        if (value.timeLastUploaded == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.timeLastUploaded);
        }
        if (value.apiKey == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.apiKey);
        }
        // Parameters 7 to 9 repeat the key for the WHERE clause. Parameters 1 to 3 set those same
        // values, so this update never changes a row's key. For example, the entity (p1, u1, s1,
        // 42, ...) rewrites only the row keyed (p1, u1, s1), setting readingIdLastUploaded to 42.
        stmt.bindString(7, value.participantId);
        stmt.bindString(8, value.uploaderName);
        stmt.bindString(9, value.sensorId);
      }
    };
    // One compiled DELETE is kept and shared across calls, instead of being prepared again each
    // time.
    this.__preparedStmtOfDeleteUploadInfoForParticipant = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the participantId exactly, so only that participant's rows are deleted.
        final String _query = "DELETE FROM UploadInfo WHERE participantId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertUploadInfo(UploadInfo info) {
    // Room rejects blocking DAO calls made from inside a suspending transaction, and this check
    // throws in that case. The same check opens every other blocking method here.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the new row, or -1 for a duplicate key.
      long _result = __insertionAdapterOfUploadInfo.insertAndReturnId(info);
      // This must come before endTransaction. Without it the insert would be rolled back even
      // though an id was already returned.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // This runs on success and on failure alike, so no transaction is left open on this thread.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUploadInfo(UploadInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle counts the rows it removes, and this method discards that count. A missing row is a
      // silent no-op.
      __deletionAdapterOfUploadInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUploadInfo(UploadInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A key with no existing row leaves the table unchanged and creates no row. Adding a row
      // takes insertUploadInfo.
      __updateAdapterOfUploadInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUploadInfoForParticipant(String participantId) {
    __db.assertNotSuspendingTransaction();
    // acquire reuses the one compiled statement when no other caller holds it, and otherwise
    // builds a new one. The bind below replaces any argument left from an earlier call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUploadInfoForParticipant.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, participantId);
    // The outer try exists so the statement is released even when the transaction throws. That
    // keeps it free for the next caller.
    try {
      __db.beginTransaction();
      try {
        // This removes every row for the participant, across all uploaders and sensors. Matching
        // zero rows is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteUploadInfoForParticipant.release(_stmt);
    }
  }

  @Override
  public List<UploadInfo> getAllUploadInfo() {
    // With no WHERE and no ORDER BY, this returns every row in whatever order SQLite yields them.
    final String _sql = "SELECT * FROM UploadInfo";
    // The query object is borrowed from Room's pool, and the finally block returns it. It must not
    // be used after this method ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order produced by SELECT * does not matter. A
      // column missing from the table makes this lookup throw.
      final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
      final int _cursorIndexOfUploaderName = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaderName");
      final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId");
      final int _cursorIndexOfReadingIdLastUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "readingIdLastUploaded");
      final int _cursorIndexOfTimeLastUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLastUploaded");
      final int _cursorIndexOfApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "apiKey");
      // The list is presized to the row count. An empty table gives an empty list, never null.
      final List<UploadInfo> _result = new ArrayList<UploadInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadInfo _item;
        final String _tmpParticipantId;
        // Each text column turns SQL NULL into Java null rather than passing it to getString. The
        // same pattern repeats for every nullable column.
        if (_cursor.isNull(_cursorIndexOfParticipantId)) {
          _tmpParticipantId = null;
        } else {
          _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
        }
        final String _tmpUploaderName;
        if (_cursor.isNull(_cursorIndexOfUploaderName)) {
          _tmpUploaderName = null;
        } else {
          _tmpUploaderName = _cursor.getString(_cursorIndexOfUploaderName);
        }
        final String _tmpSensorId;
        if (_cursor.isNull(_cursorIndexOfSensorId)) {
          _tmpSensorId = null;
        } else {
          _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
        }
        final long _tmpReadingIdLastUploaded;
        // readingIdLastUploaded is read without a null check because the field is a primitive
        // long.
        _tmpReadingIdLastUploaded = _cursor.getLong(_cursorIndexOfReadingIdLastUploaded);
        final Long _tmpTimeLastUploaded;
        if (_cursor.isNull(_cursorIndexOfTimeLastUploaded)) {
          _tmpTimeLastUploaded = null;
        } else {
          _tmpTimeLastUploaded = _cursor.getLong(_cursorIndexOfTimeLastUploaded);
        }
        final String _tmpApiKey;
        if (_cursor.isNull(_cursorIndexOfApiKey)) {
          _tmpApiKey = null;
        } else {
          _tmpApiKey = _cursor.getString(_cursorIndexOfApiKey);
        }
        // The constructor arguments follow the table's column order: participantId, uploaderName,
        // sensorId, readingIdLastUploaded, timeLastUploaded, apiKey.
        _item = new UploadInfo(_tmpParticipantId,_tmpUploaderName,_tmpSensorId,_tmpReadingIdLastUploaded,_tmpTimeLastUploaded,_tmpApiKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, whether the mapping succeeded or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<UploadInfo>> getAllUploadInfoFlow() {
    final String _sql = "SELECT * FROM UploadInfo";
    // This query object is held for the whole life of the Flow and reused on every re-query, not
    // acquired once per emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow runs call() when the Flow is collected, and again each time Room invalidates the
    // UploadInfo table, emitting a fresh list every time. The false argument means the query does
    // not run inside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"UploadInfo"}, new Callable<List<UploadInfo>>() {
      @Override
      public List<UploadInfo> call() throws Exception {
        // Each emission runs the same statement again. The cursor is closed after every run, but
        // the statement stays held.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
          final int _cursorIndexOfUploaderName = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaderName");
          final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId");
          final int _cursorIndexOfReadingIdLastUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "readingIdLastUploaded");
          final int _cursorIndexOfTimeLastUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLastUploaded");
          final int _cursorIndexOfApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "apiKey");
          final List<UploadInfo> _result = new ArrayList<UploadInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UploadInfo _item;
            final String _tmpParticipantId;
            if (_cursor.isNull(_cursorIndexOfParticipantId)) {
              _tmpParticipantId = null;
            } else {
              _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
            }
            final String _tmpUploaderName;
            if (_cursor.isNull(_cursorIndexOfUploaderName)) {
              _tmpUploaderName = null;
            } else {
              _tmpUploaderName = _cursor.getString(_cursorIndexOfUploaderName);
            }
            final String _tmpSensorId;
            if (_cursor.isNull(_cursorIndexOfSensorId)) {
              _tmpSensorId = null;
            } else {
              _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
            }
            final long _tmpReadingIdLastUploaded;
            _tmpReadingIdLastUploaded = _cursor.getLong(_cursorIndexOfReadingIdLastUploaded);
            final Long _tmpTimeLastUploaded;
            if (_cursor.isNull(_cursorIndexOfTimeLastUploaded)) {
              _tmpTimeLastUploaded = null;
            } else {
              _tmpTimeLastUploaded = _cursor.getLong(_cursorIndexOfTimeLastUploaded);
            }
            final String _tmpApiKey;
            if (_cursor.isNull(_cursorIndexOfApiKey)) {
              _tmpApiKey = null;
            } else {
              _tmpApiKey = _cursor.getString(_cursorIndexOfApiKey);
            }
            _item = new UploadInfo(_tmpParticipantId,_tmpUploaderName,_tmpSensorId,_tmpReadingIdLastUploaded,_tmpTimeLastUploaded,_tmpApiKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement can go back to the pool only when the callable itself is
        // garbage-collected, because any later table change may need to run it again.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<UploadInfo>> getDTECTUploadInfoFlow(final String uploaderName) {
    // This keeps only rows whose apiKey is NULL, among uploader names that match the LIKE pattern.
    final String _sql = "SELECT * FROM UploadInfo WHERE uploaderName LIKE ? AND apiKey IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, when the Flow is created. Every later emission uses this same
    // uploaderName, and a different name needs a new Flow.
    _statement.bindString(_argIndex, uploaderName);
    // The callable maps rows exactly as getAllUploadInfoFlow does. Only the bound filter differs.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"UploadInfo"}, new Callable<List<UploadInfo>>() {
      @Override
      public List<UploadInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
          final int _cursorIndexOfUploaderName = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaderName");
          final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId");
          final int _cursorIndexOfReadingIdLastUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "readingIdLastUploaded");
          final int _cursorIndexOfTimeLastUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLastUploaded");
          final int _cursorIndexOfApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "apiKey");
          final List<UploadInfo> _result = new ArrayList<UploadInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UploadInfo _item;
            final String _tmpParticipantId;
            if (_cursor.isNull(_cursorIndexOfParticipantId)) {
              _tmpParticipantId = null;
            } else {
              _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
            }
            final String _tmpUploaderName;
            if (_cursor.isNull(_cursorIndexOfUploaderName)) {
              _tmpUploaderName = null;
            } else {
              _tmpUploaderName = _cursor.getString(_cursorIndexOfUploaderName);
            }
            final String _tmpSensorId;
            if (_cursor.isNull(_cursorIndexOfSensorId)) {
              _tmpSensorId = null;
            } else {
              _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
            }
            final long _tmpReadingIdLastUploaded;
            _tmpReadingIdLastUploaded = _cursor.getLong(_cursorIndexOfReadingIdLastUploaded);
            final Long _tmpTimeLastUploaded;
            if (_cursor.isNull(_cursorIndexOfTimeLastUploaded)) {
              _tmpTimeLastUploaded = null;
            } else {
              _tmpTimeLastUploaded = _cursor.getLong(_cursorIndexOfTimeLastUploaded);
            }
            final String _tmpApiKey;
            if (_cursor.isNull(_cursorIndexOfApiKey)) {
              _tmpApiKey = null;
            } else {
              _tmpApiKey = _cursor.getString(_cursorIndexOfApiKey);
            }
            _item = new UploadInfo(_tmpParticipantId,_tmpUploaderName,_tmpSensorId,_tmpReadingIdLastUploaded,_tmpTimeLastUploaded,_tmpApiKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released when the callable is collected, for the same reason as in
        // getAllUploadInfoFlow.
        _statement.release();
      }
    });
  }

  @Override
  public UploadInfo getUploadInfoByName(String uploaderName) {
    // The match uses LIKE rather than =. In SQLite, LIKE ignores the case of ASCII letters, and
    // '%' or '_' in the argument act as wildcards, so "abc" also finds "ABC".
    final String _sql = "SELECT * FROM UploadInfo WHERE uploaderName LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uploaderName);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
      final int _cursorIndexOfUploaderName = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaderName");
      final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId");
      final int _cursorIndexOfReadingIdLastUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "readingIdLastUploaded");
      final int _cursorIndexOfTimeLastUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLastUploaded");
      final int _cursorIndexOfApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "apiKey");
      final UploadInfo _result;
      // Only the first row is mapped. One uploader can have rows for several participants and
      // sensors, and the query sets no order, so which of them is returned is not fixed. No match
      // returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpParticipantId;
        if (_cursor.isNull(_cursorIndexOfParticipantId)) {
          _tmpParticipantId = null;
        } else {
          _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
        }
        final String _tmpUploaderName;
        if (_cursor.isNull(_cursorIndexOfUploaderName)) {
          _tmpUploaderName = null;
        } else {
          _tmpUploaderName = _cursor.getString(_cursorIndexOfUploaderName);
        }
        final String _tmpSensorId;
        if (_cursor.isNull(_cursorIndexOfSensorId)) {
          _tmpSensorId = null;
        } else {
          _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
        }
        final long _tmpReadingIdLastUploaded;
        _tmpReadingIdLastUploaded = _cursor.getLong(_cursorIndexOfReadingIdLastUploaded);
        final Long _tmpTimeLastUploaded;
        if (_cursor.isNull(_cursorIndexOfTimeLastUploaded)) {
          _tmpTimeLastUploaded = null;
        } else {
          _tmpTimeLastUploaded = _cursor.getLong(_cursorIndexOfTimeLastUploaded);
        }
        final String _tmpApiKey;
        if (_cursor.isNull(_cursorIndexOfApiKey)) {
          _tmpApiKey = null;
        } else {
          _tmpApiKey = _cursor.getString(_cursorIndexOfApiKey);
        }
        _result = new UploadInfo(_tmpParticipantId,_tmpUploaderName,_tmpSensorId,_tmpReadingIdLastUploaded,_tmpTimeLastUploaded,_tmpApiKey);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UploadInfo> getUploadInfoByParticipant(String participantId) {
    // Every row matching the participant pattern is returned, one for each uploader and sensor
    // pair. Wildcard characters in the argument widen the match.
    final String _sql = "SELECT * FROM UploadInfo WHERE participantId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, participantId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
      final int _cursorIndexOfUploaderName = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaderName");
      final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId");
      final int _cursorIndexOfReadingIdLastUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "readingIdLastUploaded");
      final int _cursorIndexOfTimeLastUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLastUploaded");
      final int _cursorIndexOfApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "apiKey");
      final List<UploadInfo> _result = new ArrayList<UploadInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadInfo _item;
        final String _tmpParticipantId;
        if (_cursor.isNull(_cursorIndexOfParticipantId)) {
          _tmpParticipantId = null;
        } else {
          _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
        }
        final String _tmpUploaderName;
        if (_cursor.isNull(_cursorIndexOfUploaderName)) {
          _tmpUploaderName = null;
        } else {
          _tmpUploaderName = _cursor.getString(_cursorIndexOfUploaderName);
        }
        final String _tmpSensorId;
        if (_cursor.isNull(_cursorIndexOfSensorId)) {
          _tmpSensorId = null;
        } else {
          _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
        }
        final long _tmpReadingIdLastUploaded;
        _tmpReadingIdLastUploaded = _cursor.getLong(_cursorIndexOfReadingIdLastUploaded);
        final Long _tmpTimeLastUploaded;
        if (_cursor.isNull(_cursorIndexOfTimeLastUploaded)) {
          _tmpTimeLastUploaded = null;
        } else {
          _tmpTimeLastUploaded = _cursor.getLong(_cursorIndexOfTimeLastUploaded);
        }
        final String _tmpApiKey;
        if (_cursor.isNull(_cursorIndexOfApiKey)) {
          _tmpApiKey = null;
        } else {
          _tmpApiKey = _cursor.getString(_cursorIndexOfApiKey);
        }
        _item = new UploadInfo(_tmpParticipantId,_tmpUploaderName,_tmpSensorId,_tmpReadingIdLastUploaded,_tmpTimeLastUploaded,_tmpApiKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UploadInfo getUploadInfoByParticipantAndName(String participantId, String uploaderName) {
    // Only sensorId is left unconstrained, so one row per sensor can match. Just the first row is
    // mapped.
    final String _sql = "SELECT * FROM UploadInfo WHERE participantId LIKE ? AND uploaderName LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, participantId);
    _argIndex = 2;
    _statement.bindString(_argIndex, uploaderName);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
      final int _cursorIndexOfUploaderName = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaderName");
      final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId");
      final int _cursorIndexOfReadingIdLastUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "readingIdLastUploaded");
      final int _cursorIndexOfTimeLastUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLastUploaded");
      final int _cursorIndexOfApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "apiKey");
      final UploadInfo _result;
      // This takes the first matching row, or returns null when nothing matches.
      if(_cursor.moveToFirst()) {
        final String _tmpParticipantId;
        if (_cursor.isNull(_cursorIndexOfParticipantId)) {
          _tmpParticipantId = null;
        } else {
          _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
        }
        final String _tmpUploaderName;
        if (_cursor.isNull(_cursorIndexOfUploaderName)) {
          _tmpUploaderName = null;
        } else {
          _tmpUploaderName = _cursor.getString(_cursorIndexOfUploaderName);
        }
        final String _tmpSensorId;
        if (_cursor.isNull(_cursorIndexOfSensorId)) {
          _tmpSensorId = null;
        } else {
          _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
        }
        final long _tmpReadingIdLastUploaded;
        _tmpReadingIdLastUploaded = _cursor.getLong(_cursorIndexOfReadingIdLastUploaded);
        final Long _tmpTimeLastUploaded;
        if (_cursor.isNull(_cursorIndexOfTimeLastUploaded)) {
          _tmpTimeLastUploaded = null;
        } else {
          _tmpTimeLastUploaded = _cursor.getLong(_cursorIndexOfTimeLastUploaded);
        }
        final String _tmpApiKey;
        if (_cursor.isNull(_cursorIndexOfApiKey)) {
          _tmpApiKey = null;
        } else {
          _tmpApiKey = _cursor.getString(_cursorIndexOfApiKey);
        }
        _result = new UploadInfo(_tmpParticipantId,_tmpUploaderName,_tmpSensorId,_tmpReadingIdLastUploaded,_tmpTimeLastUploaded,_tmpApiKey);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UploadInfo getUploadInfoByParticipantSensorAndName(String participantId, String sensorId,
      String uploaderName) {
    // All three key columns are filtered, so plain arguments normally select a single row. Because
    // LIKE ignores ASCII case, keys that differ only in case can still both match, and then the
    // first row wins.
    final String _sql = "SELECT * FROM UploadInfo WHERE participantId LIKE ? AND sensorId LIKE ? AND uploaderName LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, participantId);
    _argIndex = 2;
    _statement.bindString(_argIndex, sensorId);
    _argIndex = 3;
    _statement.bindString(_argIndex, uploaderName);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
      final int _cursorIndexOfUploaderName = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaderName");
      final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId");
      final int _cursorIndexOfReadingIdLastUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "readingIdLastUploaded");
      final int _cursorIndexOfTimeLastUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLastUploaded");
      final int _cursorIndexOfApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "apiKey");
      final UploadInfo _result;
      // No match gives null. Otherwise the first row's six columns are mapped.
      if(_cursor.moveToFirst()) {
        final String _tmpParticipantId;
        if (_cursor.isNull(_cursorIndexOfParticipantId)) {
          _tmpParticipantId = null;
        } else {
          _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
        }
        final String _tmpUploaderName;
        if (_cursor.isNull(_cursorIndexOfUploaderName)) {
          _tmpUploaderName = null;
        } else {
          _tmpUploaderName = _cursor.getString(_cursorIndexOfUploaderName);
        }
        final String _tmpSensorId;
        if (_cursor.isNull(_cursorIndexOfSensorId)) {
          _tmpSensorId = null;
        } else {
          _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
        }
        final long _tmpReadingIdLastUploaded;
        _tmpReadingIdLastUploaded = _cursor.getLong(_cursorIndexOfReadingIdLastUploaded);
        final Long _tmpTimeLastUploaded;
        if (_cursor.isNull(_cursorIndexOfTimeLastUploaded)) {
          _tmpTimeLastUploaded = null;
        } else {
          _tmpTimeLastUploaded = _cursor.getLong(_cursorIndexOfTimeLastUploaded);
        }
        final String _tmpApiKey;
        if (_cursor.isNull(_cursorIndexOfApiKey)) {
          _tmpApiKey = null;
        } else {
          _tmpApiKey = _cursor.getString(_cursorIndexOfApiKey);
        }
        _result = new UploadInfo(_tmpParticipantId,_tmpUploaderName,_tmpSensorId,_tmpReadingIdLastUploaded,_tmpTimeLastUploaded,_tmpApiKey);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UploadInfo> getUploadInfoBySensor(String sensorId) {
    // This returns every row for the sensor, across all participants and uploaders. An empty list
    // means none match.
    final String _sql = "SELECT * FROM UploadInfo WHERE sensorId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sensorId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
      final int _cursorIndexOfUploaderName = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaderName");
      final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId");
      final int _cursorIndexOfReadingIdLastUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "readingIdLastUploaded");
      final int _cursorIndexOfTimeLastUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLastUploaded");
      final int _cursorIndexOfApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "apiKey");
      final List<UploadInfo> _result = new ArrayList<UploadInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadInfo _item;
        final String _tmpParticipantId;
        if (_cursor.isNull(_cursorIndexOfParticipantId)) {
          _tmpParticipantId = null;
        } else {
          _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
        }
        final String _tmpUploaderName;
        if (_cursor.isNull(_cursorIndexOfUploaderName)) {
          _tmpUploaderName = null;
        } else {
          _tmpUploaderName = _cursor.getString(_cursorIndexOfUploaderName);
        }
        final String _tmpSensorId;
        if (_cursor.isNull(_cursorIndexOfSensorId)) {
          _tmpSensorId = null;
        } else {
          _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
        }
        final long _tmpReadingIdLastUploaded;
        _tmpReadingIdLastUploaded = _cursor.getLong(_cursorIndexOfReadingIdLastUploaded);
        final Long _tmpTimeLastUploaded;
        if (_cursor.isNull(_cursorIndexOfTimeLastUploaded)) {
          _tmpTimeLastUploaded = null;
        } else {
          _tmpTimeLastUploaded = _cursor.getLong(_cursorIndexOfTimeLastUploaded);
        }
        final String _tmpApiKey;
        if (_cursor.isNull(_cursorIndexOfApiKey)) {
          _tmpApiKey = null;
        } else {
          _tmpApiKey = _cursor.getString(_cursorIndexOfApiKey);
        }
        _item = new UploadInfo(_tmpParticipantId,_tmpUploaderName,_tmpSensorId,_tmpReadingIdLastUploaded,_tmpTimeLastUploaded,_tmpApiKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UploadInfo getUploadInfoBySensorAndName(String sensorId, String uploaderName) {
    // participantId is left free, so several rows can match. The first one yielded is returned, or
    // null if there is none.
    final String _sql = "SELECT * FROM UploadInfo WHERE sensorId LIKE ? AND uploaderName LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sensorId);
    _argIndex = 2;
    _statement.bindString(_argIndex, uploaderName);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
      final int _cursorIndexOfUploaderName = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaderName");
      final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId");
      final int _cursorIndexOfReadingIdLastUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "readingIdLastUploaded");
      final int _cursorIndexOfTimeLastUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLastUploaded");
      final int _cursorIndexOfApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "apiKey");
      final UploadInfo _result;
      if(_cursor.moveToFirst()) {
        final String _tmpParticipantId;
        if (_cursor.isNull(_cursorIndexOfParticipantId)) {
          _tmpParticipantId = null;
        } else {
          _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
        }
        final String _tmpUploaderName;
        if (_cursor.isNull(_cursorIndexOfUploaderName)) {
          _tmpUploaderName = null;
        } else {
          _tmpUploaderName = _cursor.getString(_cursorIndexOfUploaderName);
        }
        final String _tmpSensorId;
        if (_cursor.isNull(_cursorIndexOfSensorId)) {
          _tmpSensorId = null;
        } else {
          _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
        }
        final long _tmpReadingIdLastUploaded;
        _tmpReadingIdLastUploaded = _cursor.getLong(_cursorIndexOfReadingIdLastUploaded);
        final Long _tmpTimeLastUploaded;
        if (_cursor.isNull(_cursorIndexOfTimeLastUploaded)) {
          _tmpTimeLastUploaded = null;
        } else {
          _tmpTimeLastUploaded = _cursor.getLong(_cursorIndexOfTimeLastUploaded);
        }
        final String _tmpApiKey;
        if (_cursor.isNull(_cursorIndexOfApiKey)) {
          _tmpApiKey = null;
        } else {
          _tmpApiKey = _cursor.getString(_cursorIndexOfApiKey);
        }
        _result = new UploadInfo(_tmpParticipantId,_tmpUploaderName,_tmpSensorId,_tmpReadingIdLastUploaded,_tmpTimeLastUploaded,_tmpApiKey);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<Long> getLastUploadTimeFlow() {
    // The sort runs on the raw stored number. Only the single top
    // row's timeLastUploaded is read.
    final String _sql = "SELECT timeLastUploaded FROM UploadInfo ORDER BY timeLastUploaded DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"UploadInfo"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // SQLite sorts NULLs last under DESC, so a NULL time reaches the top row only when every
          // row's time is NULL. An empty table emits 0L instead of null.
          if(_cursor.moveToFirst()) {
            // The query selects a single column, so it is read by position rather than by name.
            _result = _cursor.getLong(0);
          } else {
            _result = 0L;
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
  public Flow<UploadInfo> getLastUploadByParticipant(final String participantId) {
    // The query has no ORDER BY and no time filter. The Flow emits the first row matching the
    // participant pattern, re-evaluated on each change to UploadInfo.
    final String _sql = "SELECT * FROM UploadInfo WHERE participantId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The participant is bound once, when the Flow is created. Following another participant needs
    // a new Flow.
    _statement.bindString(_argIndex, participantId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"UploadInfo"}, new Callable<UploadInfo>() {
      @Override
      public UploadInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
          final int _cursorIndexOfUploaderName = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaderName");
          final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId");
          final int _cursorIndexOfReadingIdLastUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "readingIdLastUploaded");
          final int _cursorIndexOfTimeLastUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLastUploaded");
          final int _cursorIndexOfApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "apiKey");
          final UploadInfo _result;
          // This maps the first matching row in the same way as the blocking single-row lookups.
          if(_cursor.moveToFirst()) {
            final String _tmpParticipantId;
            if (_cursor.isNull(_cursorIndexOfParticipantId)) {
              _tmpParticipantId = null;
            } else {
              _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
            }
            final String _tmpUploaderName;
            if (_cursor.isNull(_cursorIndexOfUploaderName)) {
              _tmpUploaderName = null;
            } else {
              _tmpUploaderName = _cursor.getString(_cursorIndexOfUploaderName);
            }
            final String _tmpSensorId;
            if (_cursor.isNull(_cursorIndexOfSensorId)) {
              _tmpSensorId = null;
            } else {
              _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
            }
            final long _tmpReadingIdLastUploaded;
            _tmpReadingIdLastUploaded = _cursor.getLong(_cursorIndexOfReadingIdLastUploaded);
            final Long _tmpTimeLastUploaded;
            if (_cursor.isNull(_cursorIndexOfTimeLastUploaded)) {
              _tmpTimeLastUploaded = null;
            } else {
              _tmpTimeLastUploaded = _cursor.getLong(_cursorIndexOfTimeLastUploaded);
            }
            final String _tmpApiKey;
            if (_cursor.isNull(_cursorIndexOfApiKey)) {
              _tmpApiKey = null;
            } else {
              _tmpApiKey = _cursor.getString(_cursorIndexOfApiKey);
            }
            _result = new UploadInfo(_tmpParticipantId,_tmpUploaderName,_tmpSensorId,_tmpReadingIdLastUploaded,_tmpTimeLastUploaded,_tmpApiKey);
          } else {
            // When no row matches, the Flow emits null rather than skipping the emission.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released when the callable is collected. Until then every re-query
        // reuses it.
        _statement.release();
      }
    });
  }

  // Room asks for this list. It is empty because every column maps directly to String, long or
  // Long, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
