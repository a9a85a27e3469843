/*
 * Stores and reads SurveyInfo rows, keyed for delete and update by the participantId and surveyUrl
 * pair, for the SurveyInfoDao interface. The constructor prepares insert, delete and update
 * adapters and a shared DELETE that clears one participant's rows; each write method runs its
 * statement inside its own transaction. timeLastCompleted is stored as a nullable integer and
 * takenToday as a nullable 0 or 1. The reads turn them back into a Long and a Boolean. The flow
 * variant runs the full-table read again after each change to SurveyInfo.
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

import org.lornevex.tech.sigma_android.persistence.models.SurveyInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SurveyInfoDao_Impl implements SurveyInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SurveyInfo> __insertionAdapterOfSurveyInfo;

  private final EntityDeletionOrUpdateAdapter<SurveyInfo> __deletionAdapterOfSurveyInfo;

  private final EntityDeletionOrUpdateAdapter<SurveyInfo> __updateAdapterOfSurveyInfo;

  // One compiled statement reused across calls. Each acquire must be paired with a release so the
  // next call can get it back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSurveyInfoForParticipant;

  public SurveyInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSurveyInfo = new EntityInsertionAdapter<SurveyInfo>(__db) {
      @Override
      protected String createQuery() {
        // Uses OR IGNORE, so inserting a second row for the same participant and survey keeps the
        // existing one and returns -1.
        return "INSERT OR IGNORE INTO `SurveyInfo` (`participantId`,`surveyUrl`,`timeLastCompleted`,`takenToday`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SurveyInfo value) {
        // participantId and surveyUrl are bound with no null branch. Only the last two columns can
        // be stored as NULL.
        stmt.bindString(1, value.participantId);
        stmt.bindString(2, value.surveyUrl);
        if (value.timeLastCompleted == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.timeLastCompleted);
        }
        // takenToday is stored as an integer with three states: true becomes 1, false becomes 0,
        // and null stays NULL.
        final Integer _tmp;
        if (value.takenToday == null) {
          _tmp = null;
        } else {
          _tmp = value.takenToday ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfSurveyInfo = new EntityDeletionOrUpdateAdapter<SurveyInfo>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `SurveyInfo` WHERE `participantId` = ? AND `surveyUrl` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SurveyInfo value) {
        // The delete matches on participantId and surveyUrl only, so the object's timing and flag
        // fields are ignored.
        stmt.bindString(1, value.participantId);
        stmt.bindString(2, value.surveyUrl);
      }
    };
    this.__updateAdapterOfSurveyInfo = new EntityDeletionOrUpdateAdapter<SurveyInfo>(__db) {
      @Override
      protected String createQuery() {
        // The key columns are set to the same values used to find the row, so an update only
        // changes timeLastCompleted and takenToday. It cannot move a record to another participant
        // or survey URL.
        return "UPDATE OR REPLACE `SurveyInfo` SET `participantId` = ?,`surveyUrl` = ?,`timeLastCompleted` = ?,`takenToday` = ? WHERE `participantId` = ? AND `surveyUrl` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SurveyInfo value) {
        stmt.bindString(1, value.participantId);
        stmt.bindString(2, value.surveyUrl);
        if (value.timeLastCompleted == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.timeLastCompleted);
        }
        final Integer _tmp;
        if (value.takenToday == null) {
          _tmp = null;
        } else {
          _tmp = value.takenToday ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // Placeholders 5 and 6 take the key from the same object to find the row being rewritten.
        stmt.bindString(5, value.participantId);
        stmt.bindString(6, value.surveyUrl);
      }
    };
    this.__preparedStmtOfDeleteSurveyInfoForParticipant = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the participantId exactly, so only that participant's rows are deleted.
        final String _query = "DELETE FROM SurveyInfo WHERE participantId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertSurveyInfo(SurveyInfo surveyInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSurveyInfo.insertAndReturnId(surveyInfo);
      // Committing depends on reaching this line. If the insert throws, endTransaction rolls the
      // work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSurveyInfo(SurveyInfo surveyInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row for this pair, if there is one. No count comes back, so deleting an absent
      // record has no visible effect.
      __deletionAdapterOfSurveyInfo.handle(surveyInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSurveyInfo(SurveyInfo participant) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The SurveyInfo passed in is matched by its participantId and surveyUrl, and its other two
      // fields overwrite the stored ones.
      __updateAdapterOfSurveyInfo.handle(participant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSurveyInfoForParticipant(String participantId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens. The outer finally returns it to the
    // shared slot even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSurveyInfoForParticipant.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, participantId);
    try {
      __db.beginTransaction();
      try {
        // Removes every row for this participant across all surveys. For a participant with three
        // survey records, all three go in one transaction.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSurveyInfoForParticipant.release(_stmt);
    }
  }

  @Override
  public List<SurveyInfo> getAllSurveyInfos() {
    // The query has no ORDER BY, so the list comes back in whatever order SQLite returns.
    final String _sql = "SELECT * FROM SurveyInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
      final int _cursorIndexOfSurveyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyUrl");
      final int _cursorIndexOfTimeLastCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLastCompleted");
      final int _cursorIndexOfTakenToday = CursorUtil.getColumnIndexOrThrow(_cursor, "takenToday");
      final List<SurveyInfo> _result = new ArrayList<SurveyInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SurveyInfo _item;
        final String _tmpParticipantId;
        _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
        final String _tmpSurveyUrl;
        _tmpSurveyUrl = _cursor.getString(_cursorIndexOfSurveyUrl);
        final Long _tmpTimeLastCompleted;
        if (_cursor.isNull(_cursorIndexOfTimeLastCompleted)) {
          _tmpTimeLastCompleted = null;
        } else {
          // A NULL completion time stays null instead of reading as 0.
          _tmpTimeLastCompleted = _cursor.getLong(_cursorIndexOfTimeLastCompleted);
        }
        final Boolean _tmpTakenToday;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfTakenToday)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfTakenToday);
        }
        if (_tmp == null) {
          _tmpTakenToday = null;
        } else {
          // Any nonzero value reads as true: a stored 1 gives true and 0 gives false, and a stored
          // 2 would also give true.
          _tmpTakenToday = _tmp != 0;
        }
        _item = new SurveyInfo(_tmpParticipantId,_tmpSurveyUrl,_tmpTimeLastCompleted,_tmpTakenToday);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<SurveyInfo>> getAllSurveyInfosFlow() {
    final String _sql = "SELECT * FROM SurveyInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs call again and emits a new list each time the SurveyInfo table is written,
    // including by deleteSurveyInfoForParticipant.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"SurveyInfo"}, new Callable<List<SurveyInfo>>() {
      @Override
      public List<SurveyInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
          final int _cursorIndexOfSurveyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyUrl");
          final int _cursorIndexOfTimeLastCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLastCompleted");
          final int _cursorIndexOfTakenToday = CursorUtil.getColumnIndexOrThrow(_cursor, "takenToday");
          final List<SurveyInfo> _result = new ArrayList<SurveyInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SurveyInfo _item;
            final String _tmpParticipantId;
            _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
            final String _tmpSurveyUrl;
            _tmpSurveyUrl = _cursor.getString(_cursorIndexOfSurveyUrl);
            final Long _tmpTimeLastCompleted;
            if (_cursor.isNull(_cursorIndexOfTimeLastCompleted)) {
              _tmpTimeLastCompleted = null;
            } else {
              _tmpTimeLastCompleted = _cursor.getLong(_cursorIndexOfTimeLastCompleted);
            }
            final Boolean _tmpTakenToday;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfTakenToday)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfTakenToday);
            }
            if (_tmp == null) {
              _tmpTakenToday = null;
            } else {
              _tmpTakenToday = _tmp != 0;
            }
            _item = new SurveyInfo(_tmpParticipantId,_tmpSurveyUrl,_tmpTimeLastCompleted,_tmpTakenToday);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when this callable is finalized, because every emission uses the same
        // statement.
        _statement.release();
      }
    });
  }

  // Empty because the Long and Boolean columns are converted inline above, with no type
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
