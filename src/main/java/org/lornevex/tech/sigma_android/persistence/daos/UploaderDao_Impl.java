/*
 * Stores and reads Uploader rows through Room: the constructor builds three statement adapters
 * once against the shared database, and each write method runs one adapter inside its own
 * transaction. Inserts skip rows whose uploaderName already exists, and updates and deletes find
 * their row by uploaderName. Both reads map each cursor row back into an Uploader through its
 * nine-argument constructor. Text columns may be null, readingsPerUpload is read as a plain int
 * and isQRNeeded is stored as the integer 1 or 0. Each read closes its cursor and releases its
 * pooled query in a finally block, so a failed mapping still frees both.
 */
package org.lornevex.tech.sigma_android.persistence.daos;

import android.database.Cursor;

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

import org.lornevex.tech.sigma_android.persistence.models.Uploader;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UploaderDao_Impl implements UploaderDao {
  // Shared by the three adapters and both queries; every method first asserts on it that it is not
  // being called inside a suspending transaction.
  private final RoomDatabase __db;

  // The insert SQL and its bind logic are set once in the constructor and reused for every insert.
  private final EntityInsertionAdapter<Uploader> __insertionAdapterOfUploader;

  // Binds only uploaderName, so a delete matches by primary key and ignores every other field of
  // the object passed in.
  private final EntityDeletionOrUpdateAdapter<Uploader> __deletionAdapterOfUploader;

  // Binds ten values: the nine columns in SET order, then uploaderName again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<Uploader> __updateAdapterOfUploader;

  public UploaderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR IGNORE: a second row with an existing uploaderName is ignored and returns -1
    // instead of replacing the row.
    this.__insertionAdapterOfUploader = new EntityInsertionAdapter<Uploader>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `Uploader` (`uploaderName`,`baseURL`,`dataEndpoint`,`registerEndpoint`,`key`,`readingsPerUpload`,`isQRNeeded`,`readingTypesToUpload`,`trackBy`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Uploader value) {
        // uploaderName is the primary key and is bound with no null branch, unlike the nullable
        // text columns that follow, so callers must set it.
        stmt.bindString(1, value.uploaderName);
        if (value.baseURL == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.baseURL);
        }
        if (value.dataEndpoint == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.dataEndpoint);
        }
        if (value.registerEndpoint == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.registerEndpoint);
        }
        if (value.key == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.key);
        }
        // readingsPerUpload is a primitive int, so it is always bound as a number and never as
        // NULL.
        stmt.bindLong(6, value.readingsPerUpload);
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the reads turn any non-zero
        // value back into true.
        _tmp = value.isQRNeeded ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.readingTypesToUpload == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.readingTypesToUpload);
        }
        if (value.trackBy == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.trackBy);
        }
      }
    };
    this.__deletionAdapterOfUploader = new EntityDeletionOrUpdateAdapter<Uploader>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Uploader` WHERE `uploaderName` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Uploader value) {
        stmt.bindString(1, value.uploaderName);
      }
    };
    this.__updateAdapterOfUploader = new EntityDeletionOrUpdateAdapter<Uploader>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE settles a constraint conflict during the update by deleting the conflicting
        // row. Because SET and WHERE both take the same uploaderName, this statement cannot rename
        // a row, and an Uploader whose name has no row changes nothing.
        return "UPDATE OR REPLACE `Uploader` SET `uploaderName` = ?,`baseURL` = ?,`dataEndpoint` = ?,`registerEndpoint` = ?,`key` = ?,`readingsPerUpload` = ?,`isQRNeeded` = ?,`readingTypesToUpload` = ?,`trackBy` = ? WHERE `uploaderName` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Uploader value) {
        stmt.bindString(1, value.uploaderName);
        if (value.baseURL == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.baseURL);
        }
        if (value.dataEndpoint == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.dataEndpoint);
        }
        if (value.registerEndpoint == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.registerEndpoint);
        }
        if (value.key == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.key);
        }
        stmt.bindLong(6, value.readingsPerUpload);
        final int _tmp;
        _tmp = value.isQRNeeded ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.readingTypesToUpload == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.readingTypesToUpload);
        }
        if (value.trackBy == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.trackBy);
        }
        // Index 10 fills the WHERE placeholder with the name already bound at index 1, so an
        // object named "north" updates only the row keyed "north".
        stmt.bindString(10, value.uploaderName);
      }
    };
  }

  @Override
  public long insertUploader(final Uploader uploader) {
    // The insert runs in its own transaction; if insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the insert
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // On success this is the SQLite rowid of the new row.
      long _result = __insertionAdapterOfUploader.insertAndReturnId(uploader);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUploader(final Uploader uploader) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is dropped here, so deleting a name that
      // has no row is silent.
      __deletionAdapterOfUploader.handle(uploader);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUploader(final Uploader uploader) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the count of updated rows is dropped, so callers cannot tell an update of
      // a missing uploader from a real one.
      __updateAdapterOfUploader.handle(uploader);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Uploader> getAllUploaders() {
    // Sorted by name so callers get a stable order; with no rows the loop never runs and an empty
    // list, not null, is returned.
    final String _sql = "SELECT * FROM Uploader ORDER BY uploaderName ASC";
    // acquire takes a pooled query object with zero arguments; the finally block hands it back
    // through release, so it must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the column order SELECT * returns; a missing column throws.
      final int _cursorIndexOfUploaderName = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaderName");
      final int _cursorIndexOfBaseURL = CursorUtil.getColumnIndexOrThrow(_cursor, "baseURL");
      final int _cursorIndexOfDataEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "dataEndpoint");
      final int _cursorIndexOfRegisterEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "registerEndpoint");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfReadingsPerUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "readingsPerUpload");
      final int _cursorIndexOfIsQRNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "isQRNeeded");
      final int _cursorIndexOfReadingTypesToUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "readingTypesToUpload");
      final int _cursorIndexOfTrackBy = CursorUtil.getColumnIndexOrThrow(_cursor, "trackBy");
      // Sized to the row count so the list does not grow while it fills.
      final List<Uploader> _result = new ArrayList<Uploader>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Uploader _item;
        final String _tmpUploaderName;
        _tmpUploaderName = _cursor.getString(_cursorIndexOfUploaderName);
        final String _tmpBaseURL;
        // Each nullable text column is checked with isNull first so a SQL NULL maps to a Java
        // null.
        if (_cursor.isNull(_cursorIndexOfBaseURL)) {
          _tmpBaseURL = null;
        } else {
          _tmpBaseURL = _cursor.getString(_cursorIndexOfBaseURL);
        }
        final String _tmpDataEndpoint;
        if (_cursor.isNull(_cursorIndexOfDataEndpoint)) {
          _tmpDataEndpoint = null;
        } else {
          _tmpDataEndpoint = _cursor.getString(_cursorIndexOfDataEndpoint);
        }
        final String _tmpRegisterEndpoint;
        if (_cursor.isNull(_cursorIndexOfRegisterEndpoint)) {
          _tmpRegisterEndpoint = null;
        } else {
          _tmpRegisterEndpoint = _cursor.getString(_cursorIndexOfRegisterEndpoint);
        }
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final int _tmpReadingsPerUpload;
        _tmpReadingsPerUpload = _cursor.getInt(_cursorIndexOfReadingsPerUpload);
        final boolean _tmpIsQRNeeded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsQRNeeded);
        // Any non-zero stored value reads as true, matching the 1 or 0 the adapters write.
        _tmpIsQRNeeded = _tmp != 0;
        final String _tmpReadingTypesToUpload;
        if (_cursor.isNull(_cursorIndexOfReadingTypesToUpload)) {
          _tmpReadingTypesToUpload = null;
        } else {
          _tmpReadingTypesToUpload = _cursor.getString(_cursorIndexOfReadingTypesToUpload);
        }
        final String _tmpTrackBy;
        if (_cursor.isNull(_cursorIndexOfTrackBy)) {
          _tmpTrackBy = null;
        } else {
          _tmpTrackBy = _cursor.getString(_cursorIndexOfTrackBy);
        }
        _item = new Uploader(_tmpUploaderName,_tmpBaseURL,_tmpDataEndpoint,_tmpRegisterEndpoint,_tmpKey,_tmpReadingsPerUpload,_tmpIsQRNeeded,_tmpReadingTypesToUpload,_tmpTrackBy);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping a row throws, so the cursor is closed and the query returned to the
      // pool on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Uploader getUploaderByName(final String uploaderName) {
    // LIKE, not =: in SQLite it ignores ASCII case by default and treats % and _ in the argument
    // as wildcards, so "Alpha" also finds a row named "alpha".
    final String _sql = "SELECT * FROM Uploader WHERE uploaderName LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uploaderName);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUploaderName = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaderName");
      final int _cursorIndexOfBaseURL = CursorUtil.getColumnIndexOrThrow(_cursor, "baseURL");
      final int _cursorIndexOfDataEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "dataEndpoint");
      final int _cursorIndexOfRegisterEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "registerEndpoint");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfReadingsPerUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "readingsPerUpload");
      final int _cursorIndexOfIsQRNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "isQRNeeded");
      final int _cursorIndexOfReadingTypesToUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "readingTypesToUpload");
      final int _cursorIndexOfTrackBy = CursorUtil.getColumnIndexOrThrow(_cursor, "trackBy");
      final Uploader _result;
      // Only the first matching row is used. With no match, moveToFirst is false and null is
      // returned. When a pattern matches several rows, there is no ORDER BY to fix which one comes
      // first.
      if(_cursor.moveToFirst()) {
        final String _tmpUploaderName;
        _tmpUploaderName = _cursor.getString(_cursorIndexOfUploaderName);
        final String _tmpBaseURL;
        if (_cursor.isNull(_cursorIndexOfBaseURL)) {
          _tmpBaseURL = null;
        } else {
          _tmpBaseURL = _cursor.getString(_cursorIndexOfBaseURL);
        }
        final String _tmpDataEndpoint;
        if (_cursor.isNull(_cursorIndexOfDataEndpoint)) {
          _tmpDataEndpoint = null;
        } else {
          _tmpDataEndpoint = _cursor.getString(_cursorIndexOfDataEndpoint);
        }
        final String _tmpRegisterEndpoint;
        if (_cursor.isNull(_cursorIndexOfRegisterEndpoint)) {
          _tmpRegisterEndpoint = null;
        } else {
          _tmpRegisterEndpoint = _cursor.getString(_cursorIndexOfRegisterEndpoint);
        }
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final int _tmpReadingsPerUpload;
        _tmpReadingsPerUpload = _cursor.getInt(_cursorIndexOfReadingsPerUpload);
        final boolean _tmpIsQRNeeded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsQRNeeded);
        _tmpIsQRNeeded = _tmp != 0;
        final String _tmpReadingTypesToUpload;
        if (_cursor.isNull(_cursorIndexOfReadingTypesToUpload)) {
          _tmpReadingTypesToUpload = null;
        } else {
          _tmpReadingTypesToUpload = _cursor.getString(_cursorIndexOfReadingTypesToUpload);
        }
        final String _tmpTrackBy;
        if (_cursor.isNull(_cursorIndexOfTrackBy)) {
          _tmpTrackBy = null;
        } else {
          _tmpTrackBy = _cursor.getString(_cursorIndexOfTrackBy);
        }
        _result = new Uploader(_tmpUploaderName,_tmpBaseURL,_tmpDataEndpoint,_tmpRegisterEndpoint,_tmpKey,_tmpReadingsPerUpload,_tmpIsQRNeeded,_tmpReadingTypesToUpload,_tmpTrackBy);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column is text, an int or a boolean stored as an integer, so none needs a
  // type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
