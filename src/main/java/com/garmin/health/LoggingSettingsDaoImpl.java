/*
 * Persists CustomLogConfig rows in the logging_settings SQLite table through Room and returns
 * every result as a Guava ListenableFuture. Writes go through one insertion adapter and two
 * reusable delete statements, all built once in the constructor. Each write runs inside a database
 * transaction, so a failure leaves the table unchanged. Reads bind their arguments on the calling
 * thread and map cursor columns into CustomLogConfig objects when the future runs. A config is
 * addressed by MAC address alone for bulk load and delete, or by MAC address plus logging type
 * name for single lookup and delete.
 */
package com.garmin.health;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.guava.GuavaRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoggingSettingsDaoImpl implements DeviceStore {
  private final RoomDatabase database;

  // Shared by save and saveAll; it binds a CustomLogConfig into the four placeholders of its
  // INSERT OR REPLACE statement.
  private final EntityInsertionAdapter<CustomLogConfig> insertionAdapter;

  // Compiled delete statements that Room hands out through acquire and takes back through release,
  // so the SQL is prepared once and reused across calls.
  private final SharedSQLiteStatement deleteByMacStatement;

  private final SharedSQLiteStatement deleteByMacAndTypeStatement;

  public LoggingSettingsDaoImpl(final RoomDatabase db) {
    this.database = db;
    this.insertionAdapter = new EntityInsertionAdapter<CustomLogConfig>(db) {
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CustomLogConfig value) {
        // Placeholder positions 1 to 4 must follow the column order in createQuery; reordering
        // either side silently stores values in the wrong columns.
        stmt.bindString(1, value.getMacAddress());
        stmt.bindString(2, value.getLoggingTypeName());
        stmt.bindLong(3, value.getTimestamp());
        stmt.bindString(4, value.getSettingsJson());
      }

      @Override
      protected String createQuery() {
        // OR REPLACE means an insert that clashes with an existing row on a unique constraint
        // overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `logging_settings` (`mac_address`,`logging_type_name`,`unix_timestamp`,`settings_json`) VALUES (?,?,?,?)";
      }
    };
    this.deleteByMacStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM logging_settings WHERE mac_address = ?";
        return _query;
      }
    };
    this.deleteByMacAndTypeStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM logging_settings WHERE mac_address = ? AND logging_type_name = ?";
        return _query;
      }
    };
  }

  @Override
  public ListenableFuture<Void> saveAll(final Collection<CustomLogConfig> entities) {
    // The whole collection is inserted in one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row of the batch. An
    // empty collection commits nothing.
    return GuavaRoom.createListenableFuture(database, true, new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(entities);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public ListenableFuture<Void> remove(final String macAddress) {
    return GuavaRoom.createListenableFuture(database, true, new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it returns to the pool even when the delete or the transaction fails.
        final SupportSQLiteStatement _stmt = deleteByMacStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, macAddress);
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return null;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteByMacStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public ListenableFuture<Void> save(final CustomLogConfig entity) {
    return GuavaRoom.createListenableFuture(database, true, new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          // A single row is saved with the same replace-on-conflict rule and commit-or-roll-back
          // pattern as saveAll.
          insertionAdapter.insert(entity);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public ListenableFuture<CustomLogConfig> find(final String macAddress, final String loggingTypeName) {
    final String _sql = "SELECT * FROM logging_settings WHERE mac_address = ? AND logging_type_name = ? LIMIT 1";
    // The query has two bind slots, and both are filled here on the caller's thread before the
    // future is created.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, macAddress);
    _argIndex = 2;
    // A null type is bound as SQL NULL. Because comparing NULL with = is never true, such a lookup
    // matches no row and the future yields null.
    if (loggingTypeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loggingTypeName);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing the query, true and the cancellation signal lets the future release the query once
    // it finishes and cancel the running query if the future is cancelled.
    return GuavaRoom.createListenableFuture(database, false, new Callable<CustomLogConfig>() {
      @Override
      public CustomLogConfig call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
        try {
          // Columns are looked up by name and a missing one throws, so the SELECT * result must
          // keep these four column names.
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
          final int _cursorIndexOfLoggingTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "logging_type_name");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unix_timestamp");
          final int _cursorIndexOfSettingsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_json");
          final CustomLogConfig _result;
          // LIMIT 1 allows at most one row; when nothing matches, the result is null rather than
          // an exception.
          if (_cursor.moveToFirst()) {
            final String _tmpMacAddress;
            _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            final String _tmpLoggingTypeName;
            _tmpLoggingTypeName = _cursor.getString(_cursorIndexOfLoggingTypeName);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpSettingsJson;
            _tmpSettingsJson = _cursor.getString(_cursorIndexOfSettingsJson);
            _result = new CustomLogConfig(_tmpMacAddress,_tmpLoggingTypeName,_tmpTimestamp,_tmpSettingsJson);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping a row throws.
          _cursor.close();
        }
      }
    }, _statement, true, _cancellationSignal);
  }

  @Override
  public ListenableFuture<Void> remove(final String macAddress, final String loggingTypeName) {
    return GuavaRoom.createListenableFuture(database, true, new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteByMacAndTypeStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, macAddress);
        _argIndex = 2;
        // The same NULL rule applies here: a null type deletes nothing, while a non-null type
        // removes only the row for that MAC and type.
        if (loggingTypeName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, loggingTypeName);
        }
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return null;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteByMacAndTypeStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public ListenableFuture<List<CustomLogConfig>> loadAll(final String macAddress) {
    final String _sql = "SELECT * FROM logging_settings WHERE mac_address = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, macAddress);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return GuavaRoom.createListenableFuture(database, false, new Callable<List<CustomLogConfig>>() {
      @Override
      public List<CustomLogConfig> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
          final int _cursorIndexOfLoggingTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "logging_type_name");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unix_timestamp");
          final int _cursorIndexOfSettingsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "settings_json");
          // The list is presized to the row count. No matching rows give an empty list, never
          // null.
          final List<CustomLogConfig> _result = new ArrayList<CustomLogConfig>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomLogConfig _item;
            final String _tmpMacAddress;
            _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            final String _tmpLoggingTypeName;
            _tmpLoggingTypeName = _cursor.getString(_cursorIndexOfLoggingTypeName);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpSettingsJson;
            _tmpSettingsJson = _cursor.getString(_cursorIndexOfSettingsJson);
            _item = new CustomLogConfig(_tmpMacAddress,_tmpLoggingTypeName,_tmpTimestamp,_tmpSettingsJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, _statement, true, _cancellationSignal);
  }

  // No type converters are needed because every column maps to a String or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
