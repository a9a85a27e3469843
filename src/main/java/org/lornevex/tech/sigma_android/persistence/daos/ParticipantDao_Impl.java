/*
 * Stores and reads Participant rows in a Room database through SQLite. The constructor compiles
 * the insert, delete and update statements once, and each write method runs its statement inside
 * its own transaction on the shared database, ending it in a finally block so a failure rolls the
 * change back. Read methods bind their argument into a pooled query, map every cursor row to a
 * Participant through the three named columns, and then close the cursor and release the query.
 * The Flow variant hands the same mapping to Room, which re-runs it whenever the Participant table
 * changes.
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

import org.lornevex.tech.sigma_android.persistence.models.Participant;

public final class ParticipantDao_Impl implements ParticipantDao {
  /**
   * Shared by every adapter, statement and query below; all reads and writes go through this one
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once and reused for every insert; insertAndReturnId yields the SQLite row id of the
   * new row.
   */
  private final EntityInsertionAdapter<Participant> __insertionAdapterOfParticipant;

  /**
   * Deletes by the composite key of participantId plus studyId, so a participant with the same id
   * under another study is left alone.
   */
  private final EntityDeletionOrUpdateAdapter<Participant> __deletionAdapterOfParticipant;

  private final EntityDeletionOrUpdateAdapter<Participant> __updateAdapterOfParticipant;

  /**
   * Reusable statement holders: acquire hands out the cached compiled statement, and a matching
   * release is needed so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteParticipantByParticipantId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteParticipantsByStudyId;

  public ParticipantDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParticipant = new EntityInsertionAdapter<Participant>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE leaves a row with an existing key untouched, and insertParticipant returns -1.
        return "INSERT OR IGNORE INTO `Participant` (`participantId`,`studyId`,`sensorIds`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Participant value) {
        // participantId and studyId are bound with no null check, so both must be non-null here;
        // only sensorIds may be stored as SQL NULL.
        stmt.bindString(1, value.participantId);
        stmt.bindString(2, value.studyId);
        if (value.sensorIds == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.sensorIds);
        }
      }
    };
    this.__deletionAdapterOfParticipant = new EntityDeletionOrUpdateAdapter<Participant>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Participant` WHERE `participantId` = ? AND `studyId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Participant value) {
        stmt.bindString(1, value.participantId);
        stmt.bindString(2, value.studyId);
      }
    };
    this.__updateAdapterOfParticipant = new EntityDeletionOrUpdateAdapter<Participant>(__db) {
      @Override
      protected String createQuery() {
        // The WHERE clause uses the same key values as the SET clause, so the key columns keep
        // their values and only sensorIds really changes; OR REPLACE resolves a constraint
        // conflict by deleting the conflicting row instead of aborting.
        return "UPDATE OR REPLACE `Participant` SET `participantId` = ?,`studyId` = ?,`sensorIds` = ? WHERE `participantId` = ? AND `studyId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Participant value) {
        stmt.bindString(1, value.participantId);
        stmt.bindString(2, value.studyId);
        if (value.sensorIds == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.sensorIds);
        }
        // Parameters 4 and 5 fill the WHERE clause, locating the row to update by its composite
        // key.
        stmt.bindString(4, value.participantId);
        stmt.bindString(5, value.studyId);
      }
    };
    this.__preparedStmtOfDeleteParticipantByParticipantId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the participantId exactly, so only that participant is deleted.
        final String _query = "DELETE FROM Participant WHERE participantId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteParticipantsByStudyId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE matching, so every participant of every matching study is removed.
        final String _query = "DELETE FROM Participant WHERE studyId LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public long insertParticipant(final Participant participant) {
    // Guards against running this blocking call inside a coroutine-based Room transaction on the
    // current thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is captured before committing so it can still be returned after endTransaction runs
      // in the finally block.
      long _result = __insertionAdapterOfParticipant.insertAndReturnId(participant);
      // Without this mark, endTransaction rolls the insert back instead of committing it.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteParticipant(final Participant participant) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A Participant with no matching row deletes nothing and raises no error; the affected-row
      // count from handle is discarded.
      __deletionAdapterOfParticipant.handle(participant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateParticipant(final Participant participant) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this participantId and studyId pair, nothing changes and no error is raised.
      __updateAdapterOfParticipant.handle(participant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteParticipantByParticipantId(final String participantId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteParticipantByParticipantId.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction starts; the outer finally still releases the
    // statement if the transaction throws.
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
      // Release always runs, so the cached statement is handed back even after a failed delete.
      __preparedStmtOfDeleteParticipantByParticipantId.release(_stmt);
    }
  }

  @Override
  public void deleteParticipantsByStudyId(final String studyId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteParticipantsByStudyId.acquire();
    int _argIndex = 1;
    // The argument is a LIKE pattern, so % and _ in it act as wildcards; a plain id such as "S1"
    // matches that study, ignoring ASCII case in SQLite.
    _stmt.bindString(_argIndex, studyId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteParticipantsByStudyId.release(_stmt);
    }
  }

  @Override
  public List<Participant> getAllParticipants() {
    // Sorted by participantId so callers get a stable order; an empty table yields an empty list,
    // never null.
    final String _sql = "SELECT * FROM Participant ORDER BY participantId ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before the loop; a missing column throws rather
      // than reading the wrong data.
      final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
      final int _cursorIndexOfStudyId = CursorUtil.getColumnIndexOrThrow(_cursor, "studyId");
      final int _cursorIndexOfSensorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorIds");
      // Capacity is set to the row count so the list never has to grow while it is filled.
      final List<Participant> _result = new ArrayList<Participant>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Participant _item;
        final String _tmpParticipantId;
        // Each column is null-checked before reading so a SQL NULL becomes a Java null in the
        // Participant.
        if (_cursor.isNull(_cursorIndexOfParticipantId)) {
          _tmpParticipantId = null;
        } else {
          _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
        }
        final String _tmpStudyId;
        if (_cursor.isNull(_cursorIndexOfStudyId)) {
          _tmpStudyId = null;
        } else {
          _tmpStudyId = _cursor.getString(_cursorIndexOfStudyId);
        }
        final String _tmpSensorIds;
        if (_cursor.isNull(_cursorIndexOfSensorIds)) {
          _tmpSensorIds = null;
        } else {
          _tmpSensorIds = _cursor.getString(_cursorIndexOfSensorIds);
        }
        _item = new Participant(_tmpParticipantId,_tmpStudyId,_tmpSensorIds);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<Participant>> getAllParticipantsFlow() {
    final String _sql = "SELECT * FROM Participant ORDER BY participantId ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs the callable now and again after any write that touches the Participant table,
    // emitting each new list; false means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Participant"}, new Callable<List<Participant>>() {
      @Override
      public List<Participant> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
          final int _cursorIndexOfStudyId = CursorUtil.getColumnIndexOrThrow(_cursor, "studyId");
          final int _cursorIndexOfSensorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorIds");
          final List<Participant> _result = new ArrayList<Participant>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Participant _item;
            final String _tmpParticipantId;
            if (_cursor.isNull(_cursorIndexOfParticipantId)) {
              _tmpParticipantId = null;
            } else {
              _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
            }
            final String _tmpStudyId;
            if (_cursor.isNull(_cursorIndexOfStudyId)) {
              _tmpStudyId = null;
            } else {
              _tmpStudyId = _cursor.getString(_cursorIndexOfStudyId);
            }
            final String _tmpSensorIds;
            if (_cursor.isNull(_cursorIndexOfSensorIds)) {
              _tmpSensorIds = null;
            } else {
              _tmpSensorIds = _cursor.getString(_cursorIndexOfSensorIds);
            }
            _item = new Participant(_tmpParticipantId,_tmpStudyId,_tmpSensorIds);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the query stays acquired because later
          // re-runs reuse it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when this callable is garbage collected, once the flow can no
        // longer re-run it.
        _statement.release();
      }
    });
  }

  @Override
  public Participant getParticipantByParticipantId(final String participantId) {
    // LIKE matching: a pattern containing % or _ can match several participants.
    final String _sql = "SELECT * FROM Participant WHERE participantId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, participantId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
      final int _cursorIndexOfStudyId = CursorUtil.getColumnIndexOrThrow(_cursor, "studyId");
      final int _cursorIndexOfSensorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorIds");
      final Participant _result;
      // Only the first matching row is mapped; with no ORDER BY, which of several matches comes
      // first is left to SQLite, and no match gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpParticipantId;
        if (_cursor.isNull(_cursorIndexOfParticipantId)) {
          _tmpParticipantId = null;
        } else {
          _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
        }
        final String _tmpStudyId;
        if (_cursor.isNull(_cursorIndexOfStudyId)) {
          _tmpStudyId = null;
        } else {
          _tmpStudyId = _cursor.getString(_cursorIndexOfStudyId);
        }
        final String _tmpSensorIds;
        if (_cursor.isNull(_cursorIndexOfSensorIds)) {
          _tmpSensorIds = null;
        } else {
          _tmpSensorIds = _cursor.getString(_cursorIndexOfSensorIds);
        }
        _result = new Participant(_tmpParticipantId,_tmpStudyId,_tmpSensorIds);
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
  public List<Participant> getParticipantsByStudyId(final String studyId) {
    // Uses the same LIKE test as deleteParticipantsByStudyId, so it lists exactly the rows that
    // call would delete, ordered by participantId.
    final String _sql = "SELECT * FROM Participant WHERE studyId LIKE ? ORDER BY participantId ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, studyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
      final int _cursorIndexOfStudyId = CursorUtil.getColumnIndexOrThrow(_cursor, "studyId");
      final int _cursorIndexOfSensorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorIds");
      final List<Participant> _result = new ArrayList<Participant>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Participant _item;
        final String _tmpParticipantId;
        if (_cursor.isNull(_cursorIndexOfParticipantId)) {
          _tmpParticipantId = null;
        } else {
          _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
        }
        final String _tmpStudyId;
        if (_cursor.isNull(_cursorIndexOfStudyId)) {
          _tmpStudyId = null;
        } else {
          _tmpStudyId = _cursor.getString(_cursorIndexOfStudyId);
        }
        final String _tmpSensorIds;
        if (_cursor.isNull(_cursorIndexOfSensorIds)) {
          _tmpSensorIds = null;
        } else {
          _tmpSensorIds = _cursor.getString(_cursorIndexOfSensorIds);
        }
        _item = new Participant(_tmpParticipantId,_tmpStudyId,_tmpSensorIds);
        _result.add(_item);
      }
      // No matching study gives an empty list rather than null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because all three columns map straight to strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
