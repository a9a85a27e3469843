/*
 * Stores and reads Survey rows through Room for the SurveyDao interface. The constructor builds
 * three statement adapters on one RoomDatabase, and the insert, delete and update methods each run
 * one adapter inside its own transaction. Reads bind their arguments into a pooled
 * RoomSQLiteQuery, walk the cursor and build each Survey from surveyURL, surveyTitle and the
 * nullable whenAvailable column, then close the cursor and release the query. The flow variant
 * runs the same ordered read again whenever the Survey table changes. Delete and update find a row
 * by the surveyURL and surveyTitle pair.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import org.lornevex.tech.sigma_android.persistence.models.Survey;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SurveyDao_Impl implements SurveyDao {
  // Database that every adapter and query in this class runs against, supplied once by the
  // constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Survey> __insertionAdapterOfSurvey;

  // Deletes by the surveyURL and surveyTitle pair, so whenAvailable plays no part in matching.
  private final EntityDeletionOrUpdateAdapter<Survey> __deletionAdapterOfSurvey;

  // Rewrites the row matched by the surveyURL and surveyTitle pair of the object passed in.
  private final EntityDeletionOrUpdateAdapter<Survey> __updateAdapterOfSurvey;

  public SurveyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR IGNORE, so inserting a row whose key already exists leaves it as it is and
    // returns -1.
    this.__insertionAdapterOfSurvey = new EntityInsertionAdapter<Survey>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `Survey` (`surveyURL`,`surveyTitle`,`whenAvailable`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Survey value) {
        // surveyURL and surveyTitle go to bindString with no null branch, unlike whenAvailable, so
        // whenAvailable is the only column this adapter can store as SQL NULL.
        stmt.bindString(1, value.surveyURL);
        stmt.bindString(2, value.surveyTitle);
        if (value.whenAvailable == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.whenAvailable);
        }
      }
    };
    this.__deletionAdapterOfSurvey = new EntityDeletionOrUpdateAdapter<Survey>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Survey` WHERE `surveyURL` = ? AND `surveyTitle` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Survey value) {
        // Only the two key columns are bound, one for each placeholder in the DELETE.
        stmt.bindString(1, value.surveyURL);
        stmt.bindString(2, value.surveyTitle);
      }
    };
    this.__updateAdapterOfSurvey = new EntityDeletionOrUpdateAdapter<Survey>(__db) {
      @Override
      protected String createQuery() {
        // The SET values for surveyURL and surveyTitle equal the WHERE values, so an update can
        // only change whenAvailable. If a Survey's title is edited from A to B, the statement
        // looks for a row titled B, and when none exists nothing changes.
        return "UPDATE OR REPLACE `Survey` SET `surveyURL` = ?,`surveyTitle` = ?,`whenAvailable` = ? WHERE `surveyURL` = ? AND `surveyTitle` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Survey value) {
        stmt.bindString(1, value.surveyURL);
        stmt.bindString(2, value.surveyTitle);
        if (value.whenAvailable == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.whenAvailable);
        }
        // Placeholders 4 and 5 repeat the key from the same object to find the row, in the order
        // of the WHERE clause.
        stmt.bindString(4, value.surveyURL);
        stmt.bindString(5, value.surveyTitle);
      }
    };
  }

  @Override
  public long insertSurvey(Survey survey) {
    // Room's guard, which throws if this blocking method is called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSurvey.insertAndReturnId(survey);
      // Marking success before endTransaction is what commits the insert. If insertAndReturnId
      // throws, this step is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSurvey(Survey survey) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this one Survey. No row count is returned, so a call that
      // matches no row ends quietly.
      __deletionAdapterOfSurvey.handle(survey);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSurvey(Survey survey) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same commit-or-roll-back pattern as insert. An update that matches no row is not reported
      // to the caller.
      __updateAdapterOfSurvey.handle(survey);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Survey> getAllSurveys() {
    // Rows come back sorted by surveyTitle, using SQLite's default comparison for that column.
    final String _sql = "SELECT * FROM Survey ORDER BY surveyTitle";
    // The second argument is the number of bound parameters, zero here. The pooled query is handed
    // back by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the read runs to completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow fails
      // at once if the result lacks one of these columns.
      final int _cursorIndexOfSurveyURL = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyURL");
      final int _cursorIndexOfSurveyTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyTitle");
      final int _cursorIndexOfWhenAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "whenAvailable");
      // getCount sizes the list to the exact number of rows. An empty table gives an empty list,
      // not null.
      final List<Survey> _result = new ArrayList<Survey>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Survey _item;
        final String _tmpSurveyURL;
        _tmpSurveyURL = _cursor.getString(_cursorIndexOfSurveyURL);
        final String _tmpSurveyTitle;
        _tmpSurveyTitle = _cursor.getString(_cursorIndexOfSurveyTitle);
        final String _tmpWhenAvailable;
        // A NULL whenAvailable becomes a Java null, so callers must handle a Survey with no
        // availability value.
        if (_cursor.isNull(_cursorIndexOfWhenAvailable)) {
          _tmpWhenAvailable = null;
        } else {
          _tmpWhenAvailable = _cursor.getString(_cursorIndexOfWhenAvailable);
        }
        _item = new Survey(_tmpSurveyURL,_tmpSurveyTitle,_tmpWhenAvailable);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every exit, including an exception thrown
      // partway through the loop.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<Survey>> getAllSurveysFlow() {
    final String _sql = "SELECT * FROM Survey ORDER BY surveyTitle";
    // Acquired once for the life of the flow and reused by every run of call, so it is not
    // released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the Survey table named here: each write to Survey runs call again and emits a
    // fresh list. The false means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Survey"}, new Callable<List<Survey>>() {
      @Override
      public List<Survey> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSurveyURL = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyURL");
          final int _cursorIndexOfSurveyTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyTitle");
          final int _cursorIndexOfWhenAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "whenAvailable");
          final List<Survey> _result = new ArrayList<Survey>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Survey _item;
            final String _tmpSurveyURL;
            _tmpSurveyURL = _cursor.getString(_cursorIndexOfSurveyURL);
            final String _tmpSurveyTitle;
            _tmpSurveyTitle = _cursor.getString(_cursorIndexOfSurveyTitle);
            final String _tmpWhenAvailable;
            if (_cursor.isNull(_cursorIndexOfWhenAvailable)) {
              _tmpWhenAvailable = null;
            } else {
              _tmpWhenAvailable = _cursor.getString(_cursorIndexOfWhenAvailable);
            }
            _item = new Survey(_tmpSurveyURL,_tmpSurveyTitle,_tmpWhenAvailable);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run. The shared statement stays open for the next
          // emission.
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
  public List<Survey> getSurveyByURL(String surveyURL) {
    // Uses =, so the argument must equal the stored URL exactly, including letter case. Several
    // rows can still come back when surveys share a URL.
    final String _sql = "SELECT * FROM Survey WHERE surveyURL = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Argument positions are 1-based and match the single placeholder in the query.
    int _argIndex = 1;
    _statement.bindString(_argIndex, surveyURL);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSurveyURL = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyURL");
      final int _cursorIndexOfSurveyTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyTitle");
      final int _cursorIndexOfWhenAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "whenAvailable");
      // A URL with no stored row gives an empty list rather than null.
      final List<Survey> _result = new ArrayList<Survey>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Survey _item;
        final String _tmpSurveyURL;
        _tmpSurveyURL = _cursor.getString(_cursorIndexOfSurveyURL);
        final String _tmpSurveyTitle;
        _tmpSurveyTitle = _cursor.getString(_cursorIndexOfSurveyTitle);
        final String _tmpWhenAvailable;
        if (_cursor.isNull(_cursorIndexOfWhenAvailable)) {
          _tmpWhenAvailable = null;
        } else {
          _tmpWhenAvailable = _cursor.getString(_cursorIndexOfWhenAvailable);
        }
        _item = new Survey(_tmpSurveyURL,_tmpSurveyTitle,_tmpWhenAvailable);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Survey> getSurveyByName(String surveyTitle) {
    // Uses the same exact matching as the URL lookup. A title matches only an identical stored
    // title.
    final String _sql = "SELECT * FROM Survey WHERE surveyTitle = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, surveyTitle);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSurveyURL = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyURL");
      final int _cursorIndexOfSurveyTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyTitle");
      final int _cursorIndexOfWhenAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "whenAvailable");
      // As with the URL lookup, no match gives an empty list. Rows come in no defined order
      // because the query has no ORDER BY.
      final List<Survey> _result = new ArrayList<Survey>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Survey _item;
        final String _tmpSurveyURL;
        _tmpSurveyURL = _cursor.getString(_cursorIndexOfSurveyURL);
        final String _tmpSurveyTitle;
        _tmpSurveyTitle = _cursor.getString(_cursorIndexOfSurveyTitle);
        final String _tmpWhenAvailable;
        if (_cursor.isNull(_cursorIndexOfWhenAvailable)) {
          _tmpWhenAvailable = null;
        } else {
          _tmpWhenAvailable = _cursor.getString(_cursorIndexOfWhenAvailable);
        }
        _item = new Survey(_tmpSurveyURL,_tmpSurveyTitle,_tmpWhenAvailable);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Survey getSurveyByURLAndName(String surveyURL, String surveyTitle) {
    // Both arguments must match exactly, so at most the row with this key matches. Only the first
    // is returned.
    final String _sql = "SELECT * FROM Survey WHERE surveyURL = ? AND surveyTitle = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // surveyURL fills the first placeholder and surveyTitle the second, the same order as the
    // WHERE clause.
    _statement.bindString(_argIndex, surveyURL);
    _argIndex = 2;
    _statement.bindString(_argIndex, surveyTitle);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSurveyURL = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyURL");
      final int _cursorIndexOfSurveyTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyTitle");
      final int _cursorIndexOfWhenAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "whenAvailable");
      final Survey _result;
      // When the cursor is empty the method returns null rather than throwing, so callers must
      // check for null.
      if(_cursor.moveToFirst()) {
        final String _tmpSurveyURL;
        _tmpSurveyURL = _cursor.getString(_cursorIndexOfSurveyURL);
        final String _tmpSurveyTitle;
        _tmpSurveyTitle = _cursor.getString(_cursorIndexOfSurveyTitle);
        final String _tmpWhenAvailable;
        if (_cursor.isNull(_cursorIndexOfWhenAvailable)) {
          _tmpWhenAvailable = null;
        } else {
          _tmpWhenAvailable = _cursor.getString(_cursorIndexOfWhenAvailable);
        }
        _result = new Survey(_tmpSurveyURL,_tmpSurveyTitle,_tmpWhenAvailable);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because all three columns map directly to String fields, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
