/*
 * Stores and reads the Study configuration through Room. The constructor builds three statement
 * adapters over one RoomDatabase: insert, delete and update. Each write method opens a
 * transaction, hands the Study to its adapter and commits. The blocking reads acquire a pooled
 * query, map at most the first row and release the query in a finally block. Rows are keyed by
 * studyPIN, which both the delete and the update WHERE clauses match on. getStudyFlow is the only
 * observable read, and Room re-runs it whenever the Study table changes.
 */
package org.lornevex.tech.sigma_android.persistence.daos;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import org.lornevex.tech.sigma_android.persistence.models.Study;

@SuppressWarnings("unchecked")
public final class StudyDao_Impl implements StudyDao {
  /**
   * The database every adapter and query runs against; the write methods use it to open and close
   * the transaction around each adapter call.
   */
  private final RoomDatabase __db;

  /**
   * Prepared insert used only by insertStudy; it binds all thirteen columns in the column order of
   * its SQL.
   */
  private final EntityInsertionAdapter<Study> __insertionAdapterOfStudy;

  /**
   * Delete matches a single row by studyPIN alone, so the other fields of the Study passed in are
   * never read.
   */
  private final EntityDeletionOrUpdateAdapter<Study> __deletionAdapterOfStudy;

  /**
   * Update writes every column back and matches the row by the same studyPIN it sets, so it cannot
   * move a row to a new key.
   */
  private final EntityDeletionOrUpdateAdapter<Study> __updateAdapterOfStudy;

  public StudyDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStudy = new EntityInsertionAdapter<Study>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE leaves the row of an existing studyPIN untouched, and insertStudy returns -1.
        return "INSERT OR IGNORE INTO `Study` (`studyPIN`,`studyId`,`isMultiSensor`,`syncStartOffsetInDays`,`participantIdPattern`,`readingTypesToRecord`,`collectGPS`,`gpsPrecision`,`syncIntervalForeground`,`syncIntervalBackground`,`uploaders`,`syncStatus`,`uploadStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Study value) {
        // studyPIN and studyId are bound with no NULL branch, unlike the nullable columns below,
        // so callers must set both before inserting or updating.
        stmt.bindString(1, value.studyPIN);
        stmt.bindString(2, value.studyId);
        final int _tmp;
        // Booleans are stored as the integers 1 or 0, and the readers turn any nonzero value back
        // into true.
        _tmp = value.isMultiSensor ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.syncStartOffsetInDays);
        // Nullable fields get an explicit bindNull so the column holds SQL NULL. The readers check
        // isNull before reading them, which keeps null distinct from an empty string.
        if (value.participantIdPattern == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.participantIdPattern);
        }
        if (value.readingTypesToRecord == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.readingTypesToRecord);
        }
        final int _tmp_1;
        _tmp_1 = value.collectGPS ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // gpsPrecision and syncIntervalForeground are primitive ints, so they are always bound as
        // values and never as NULL.
        stmt.bindLong(8, value.gpsPrecision);
        stmt.bindLong(9, value.syncIntervalForeground);
        // syncIntervalBackground is a boxed Long and is the only nullable numeric column. A null
        // is stored as NULL rather than as 0.
        if (value.syncIntervalBackground == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.syncIntervalBackground);
        }
        if (value.uploaders == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.uploaders);
        }
        if (value.syncStatus == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.syncStatus);
        }
        if (value.uploadStatus == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.uploadStatus);
        }
      }
    };
    this.__deletionAdapterOfStudy = new EntityDeletionOrUpdateAdapter<Study>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Study` WHERE `studyPIN` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Study value) {
        stmt.bindString(1, value.studyPIN);
      }
    };
    this.__updateAdapterOfStudy = new EntityDeletionOrUpdateAdapter<Study>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE resolves a uniqueness conflict raised by this update by deleting the
        // conflicting existing rows before the updated row is written.
        return "UPDATE OR REPLACE `Study` SET `studyPIN` = ?,`studyId` = ?,`isMultiSensor` = ?,`syncStartOffsetInDays` = ?,`participantIdPattern` = ?,`readingTypesToRecord` = ?,`collectGPS` = ?,`gpsPrecision` = ?,`syncIntervalForeground` = ?,`syncIntervalBackground` = ?,`uploaders` = ?,`syncStatus` = ?,`uploadStatus` = ? WHERE `studyPIN` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Study value) {
        // Parameters 1 to 13 mirror the insert binding exactly; keep both blocks in step when a
        // column is added or reordered.
        stmt.bindString(1, value.studyPIN);
        stmt.bindString(2, value.studyId);
        final int _tmp;
        _tmp = value.isMultiSensor ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.syncStartOffsetInDays);
        if (value.participantIdPattern == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.participantIdPattern);
        }
        if (value.readingTypesToRecord == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.readingTypesToRecord);
        }
        final int _tmp_1;
        _tmp_1 = value.collectGPS ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.gpsPrecision);
        stmt.bindLong(9, value.syncIntervalForeground);
        if (value.syncIntervalBackground == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.syncIntervalBackground);
        }
        if (value.uploaders == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.uploaders);
        }
        if (value.syncStatus == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.syncStatus);
        }
        if (value.uploadStatus == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.uploadStatus);
        }
        // Parameter 14 feeds the WHERE clause and repeats studyPIN from parameter 1, so the update
        // targets the row that already holds that key.
        stmt.bindString(14, value.studyPIN);
      }
    };
  }

  @Override
  public long insertStudy(final Study study) {
    // Room's guard against making this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfStudy.insertAndReturnId(study);
      // Success is marked only after the insert returns. An exception skips this line, and
      // endTransaction in the finally block then rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteStudy(final Study study) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows were deleted, but the count is dropped here. Deleting a Study
      // whose studyPIN has no row therefore finishes without error.
      __deletionAdapterOfStudy.handle(study);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStudy(final Study study) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, a studyPIN that matches no row changes zero rows and raises no error.
      __updateAdapterOfStudy.handle(study);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Study getStudy() {
    // Without LIMIT or ORDER BY this query may return several rows, and only the first row SQLite
    // yields is mapped. Every read in this class takes only the first row.
    final String _sql = "SELECT * FROM Study";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so their order in the table does not matter. A missing column
      // throws instead of filling the wrong field.
      final int _cursorIndexOfStudyPIN = CursorUtil.getColumnIndexOrThrow(_cursor, "studyPIN");
      final int _cursorIndexOfStudyId = CursorUtil.getColumnIndexOrThrow(_cursor, "studyId");
      final int _cursorIndexOfIsMultiSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultiSensor");
      final int _cursorIndexOfSyncStartOffsetInDays = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStartOffsetInDays");
      final int _cursorIndexOfParticipantIdPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "participantIdPattern");
      final int _cursorIndexOfReadingTypesToRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "readingTypesToRecord");
      final int _cursorIndexOfCollectGPS = CursorUtil.getColumnIndexOrThrow(_cursor, "collectGPS");
      final int _cursorIndexOfGpsPrecision = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsPrecision");
      final int _cursorIndexOfSyncIntervalForeground = CursorUtil.getColumnIndexOrThrow(_cursor, "syncIntervalForeground");
      final int _cursorIndexOfSyncIntervalBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "syncIntervalBackground");
      final int _cursorIndexOfUploaders = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaders");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final Study _result;
      // When the table is empty, moveToFirst is false and the method returns null, so callers must
      // handle a missing study.
      if(_cursor.moveToFirst()) {
        final String _tmpStudyPIN;
        _tmpStudyPIN = _cursor.getString(_cursorIndexOfStudyPIN);
        final String _tmpStudyId;
        _tmpStudyId = _cursor.getString(_cursorIndexOfStudyId);
        final boolean _tmpIsMultiSensor;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMultiSensor);
        _tmpIsMultiSensor = _tmp != 0;
        final long _tmpSyncStartOffsetInDays;
        _tmpSyncStartOffsetInDays = _cursor.getLong(_cursorIndexOfSyncStartOffsetInDays);
        final String _tmpParticipantIdPattern;
        if (_cursor.isNull(_cursorIndexOfParticipantIdPattern)) {
          _tmpParticipantIdPattern = null;
        } else {
          _tmpParticipantIdPattern = _cursor.getString(_cursorIndexOfParticipantIdPattern);
        }
        final String _tmpReadingTypesToRecord;
        if (_cursor.isNull(_cursorIndexOfReadingTypesToRecord)) {
          _tmpReadingTypesToRecord = null;
        } else {
          _tmpReadingTypesToRecord = _cursor.getString(_cursorIndexOfReadingTypesToRecord);
        }
        final boolean _tmpCollectGPS;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCollectGPS);
        _tmpCollectGPS = _tmp_1 != 0;
        final int _tmpGpsPrecision;
        // Read as int to match the Study constructor. syncStartOffsetInDays is read as long, and
        // the nullable syncIntervalBackground as a boxed Long.
        _tmpGpsPrecision = _cursor.getInt(_cursorIndexOfGpsPrecision);
        final int _tmpSyncIntervalForeground;
        _tmpSyncIntervalForeground = _cursor.getInt(_cursorIndexOfSyncIntervalForeground);
        final Long _tmpSyncIntervalBackground;
        if (_cursor.isNull(_cursorIndexOfSyncIntervalBackground)) {
          _tmpSyncIntervalBackground = null;
        } else {
          _tmpSyncIntervalBackground = _cursor.getLong(_cursorIndexOfSyncIntervalBackground);
        }
        final String _tmpUploaders;
        if (_cursor.isNull(_cursorIndexOfUploaders)) {
          _tmpUploaders = null;
        } else {
          _tmpUploaders = _cursor.getString(_cursorIndexOfUploaders);
        }
        final String _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        }
        final String _tmpUploadStatus;
        if (_cursor.isNull(_cursorIndexOfUploadStatus)) {
          _tmpUploadStatus = null;
        } else {
          _tmpUploadStatus = _cursor.getString(_cursorIndexOfUploadStatus);
        }
        _result = new Study(_tmpStudyPIN,_tmpStudyId,_tmpIsMultiSensor,_tmpSyncStartOffsetInDays,_tmpParticipantIdPattern,_tmpReadingTypesToRecord,_tmpCollectGPS,_tmpGpsPrecision,_tmpSyncIntervalForeground,_tmpSyncIntervalBackground,_tmpUploaders,_tmpSyncStatus,_tmpUploadStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released in finally, so both happen even
      // when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<Study> getStudyFlow() {
    // LIMIT 1 here, where getStudy has none; both map only the first row.
    final String _sql = "SELECT * FROM Study LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable each time a write invalidates the Study table. Collectors then
    // receive a fresh Study, or null once the table is empty. The false flag means the query does
    // not run inside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Study"}, new Callable<Study>() {
      @Override
      public Study call() throws Exception {
        // One statement serves every re-run, so only the cursor is closed after each run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStudyPIN = CursorUtil.getColumnIndexOrThrow(_cursor, "studyPIN");
          final int _cursorIndexOfStudyId = CursorUtil.getColumnIndexOrThrow(_cursor, "studyId");
          final int _cursorIndexOfIsMultiSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultiSensor");
          final int _cursorIndexOfSyncStartOffsetInDays = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStartOffsetInDays");
          final int _cursorIndexOfParticipantIdPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "participantIdPattern");
          final int _cursorIndexOfReadingTypesToRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "readingTypesToRecord");
          final int _cursorIndexOfCollectGPS = CursorUtil.getColumnIndexOrThrow(_cursor, "collectGPS");
          final int _cursorIndexOfGpsPrecision = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsPrecision");
          final int _cursorIndexOfSyncIntervalForeground = CursorUtil.getColumnIndexOrThrow(_cursor, "syncIntervalForeground");
          final int _cursorIndexOfSyncIntervalBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "syncIntervalBackground");
          final int _cursorIndexOfUploaders = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaders");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          final Study _result;
          if(_cursor.moveToFirst()) {
            final String _tmpStudyPIN;
            _tmpStudyPIN = _cursor.getString(_cursorIndexOfStudyPIN);
            final String _tmpStudyId;
            _tmpStudyId = _cursor.getString(_cursorIndexOfStudyId);
            final boolean _tmpIsMultiSensor;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMultiSensor);
            _tmpIsMultiSensor = _tmp != 0;
            final long _tmpSyncStartOffsetInDays;
            _tmpSyncStartOffsetInDays = _cursor.getLong(_cursorIndexOfSyncStartOffsetInDays);
            final String _tmpParticipantIdPattern;
            if (_cursor.isNull(_cursorIndexOfParticipantIdPattern)) {
              _tmpParticipantIdPattern = null;
            } else {
              _tmpParticipantIdPattern = _cursor.getString(_cursorIndexOfParticipantIdPattern);
            }
            final String _tmpReadingTypesToRecord;
            if (_cursor.isNull(_cursorIndexOfReadingTypesToRecord)) {
              _tmpReadingTypesToRecord = null;
            } else {
              _tmpReadingTypesToRecord = _cursor.getString(_cursorIndexOfReadingTypesToRecord);
            }
            final boolean _tmpCollectGPS;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCollectGPS);
            _tmpCollectGPS = _tmp_1 != 0;
            final int _tmpGpsPrecision;
            _tmpGpsPrecision = _cursor.getInt(_cursorIndexOfGpsPrecision);
            final int _tmpSyncIntervalForeground;
            _tmpSyncIntervalForeground = _cursor.getInt(_cursorIndexOfSyncIntervalForeground);
            final Long _tmpSyncIntervalBackground;
            if (_cursor.isNull(_cursorIndexOfSyncIntervalBackground)) {
              _tmpSyncIntervalBackground = null;
            } else {
              _tmpSyncIntervalBackground = _cursor.getLong(_cursorIndexOfSyncIntervalBackground);
            }
            final String _tmpUploaders;
            if (_cursor.isNull(_cursorIndexOfUploaders)) {
              _tmpUploaders = null;
            } else {
              _tmpUploaders = _cursor.getString(_cursorIndexOfUploaders);
            }
            final String _tmpSyncStatus;
            if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
              _tmpSyncStatus = null;
            } else {
              _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
            }
            final String _tmpUploadStatus;
            if (_cursor.isNull(_cursorIndexOfUploadStatus)) {
              _tmpUploadStatus = null;
            } else {
              _tmpUploadStatus = _cursor.getString(_cursorIndexOfUploadStatus);
            }
            _result = new Study(_tmpStudyPIN,_tmpStudyId,_tmpIsMultiSensor,_tmpSyncStartOffsetInDays,_tmpParticipantIdPattern,_tmpReadingTypesToRecord,_tmpCollectGPS,_tmpGpsPrecision,_tmpSyncIntervalForeground,_tmpSyncIntervalBackground,_tmpUploaders,_tmpSyncStatus,_tmpUploadStatus);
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
        // The statement is released only when the callable is finalized, because the flow may
        // query again at any time until then.
        _statement.release();
      }
    });
  }

  @Override
  public int getStudyCount() {
    // COUNT(studyId) counts only rows whose studyId is non-null. With two rows, one of them
    // holding a NULL studyId, the result is 1.
    final String _sql = "SELECT COUNT(studyId) FROM Study";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT returns one row even for an empty table, so the 0 branch is only a fallback for a
      // cursor with no rows.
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
  public String getStudyId() {
    final String _sql = "SELECT studyId FROM Study";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // The result is null in two cases: an empty table, or a first row whose studyId is NULL.
        // Callers cannot tell these apart.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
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

  /**
   * The list is empty because every column maps to a String, a primitive or a Long, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
