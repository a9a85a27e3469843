/*
 * Stores device settings rows (unit_id, json_string, mac_address) in a Room table and exposes each
 * operation as a Guava ListenableFuture. The constructor prepares reusable SQL for insert, update
 * and delete-by-id. The write methods run those statements inside an explicit transaction within
 * the future's callable. The read methods bind a query on the caller's thread, run it later with a
 * cancellation signal, and map cursor rows to DeviceSettingsDto through column indexes looked up
 * by name. No state is shared beyond the RoomDatabase and the three prepared adapters or
 * statements.
 */
package com.garmin.health;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeviceSettingsDaoImpl implements QueueRepository {

  private final RoomDatabase database;

  /**
   * These three are built once per DAO and reused for every call. Each one supplies its SQL
   * through createQuery and its parameters through bind.
   */
  private final EntityInsertionAdapter<DeviceSettingsDto> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<DeviceSettingsDto> updateAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public DeviceSettingsDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<DeviceSettingsDto>(database) {
      @Override
      protected String createQuery() {
        // OR REPLACE turns insert into an upsert: on a constraint conflict SQLite deletes the old
        // row and writes this one instead of failing. Placeholders follow the column order
        // unit_id, json_string, mac_address.
        return "INSERT OR REPLACE INTO `device_settings` (`unit_id`,`json_string`,`mac_address`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DeviceSettingsDto entity) {
        statement.bindLong(1, entity.getUnitId());
        // Both strings are bound with bindString and no null branch, so the DTO must supply
        // non-null JSON and MAC values.
        statement.bindString(2, entity.getJsonString());
        statement.bindString(3, entity.getMacAddress());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DeviceSettingsDto>(database) {
      @Override
      protected String createQuery() {
        // The fourth placeholder is the WHERE key. unit_id is also rewritten with that same value,
        // so an update never moves a row to another key. OR ABORT makes a constraint violation
        // throw, which skips setTransactionSuccessful and rolls the change back.
        return "UPDATE OR ABORT `device_settings` SET `unit_id` = ?,`json_string` = ?,`mac_address` = ? WHERE `unit_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DeviceSettingsDto entity) {
        statement.bindLong(1, entity.getUnitId());
        statement.bindString(2, entity.getJsonString());
        statement.bindString(3, entity.getMacAddress());
        statement.bindLong(4, entity.getUnitId());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM device_settings WHERE unit_id = ?";
        return query;
      }
    };
  }

  @Override
  public ListenableFuture<Void> update(final DeviceSettingsDto entity) {
    // The true argument makes GuavaRoom run the callable on the database's transaction executor,
    // and the explicit begin and end nest inside it. The affected-row count from handle is
    // discarded, so updating an unknown unit_id still completes with null.
    return GuavaRoom.createListenableFuture(database, true, new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          updateAdapter.handle(entity);
          database.setTransactionSuccessful();
          return null;
        }
        finally {
          // endTransaction commits only if setTransactionSuccessful was reached. If the adapter
          // throws, the flag stays unset and the work is rolled back.
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Void> insert(final DeviceSettingsDto entity) {
    return GuavaRoom.createListenableFuture(database, true, new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(entity);
          database.setTransactionSuccessful();
          return null;
        }
        finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Void> deleteById(final long unitId) {
    return GuavaRoom.createListenableFuture(database, true, new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired and bound before the transaction and released in the
        // outer finally, so it returns for reuse even when the delete throws. Deleting an id with
        // no row affects zero rows and still succeeds.
        final SupportSQLiteStatement stmt = deleteStatement.acquire();
        int _argIndex = 1;
        stmt.bindLong(_argIndex, unitId);
        try {
          database.beginTransaction();
          try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return null;
          }
          finally {
            database.endTransaction();
          }
        }
        finally {
          deleteStatement.release(stmt);
        }
      }
    });
  }

  @Override
  public ListenableFuture<DeviceSettingsDto> getById(final long unitId) {
    final String _sql = "SELECT * FROM device_settings WHERE unit_id = ?";
    // The query is acquired and bound on the calling thread before the future runs. The trailing
    // true passed with it below tells GuavaRoom to release it once the future finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitId);
    // Cancelling the returned future cancels this signal, and DBUtil.query hands the signal to the
    // underlying query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return GuavaRoom.createListenableFuture(database, false, new Callable<DeviceSettingsDto>() {
      @Override
      public DeviceSettingsDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
        try {
          // Columns are located by name, so the column order from SELECT * does not matter, and a
          // missing column throws instead of yielding -1.
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
          final int _cursorIndexOfJsonString = CursorUtil.getColumnIndexOrThrow(_cursor, "json_string");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
          final DeviceSettingsDto _result;
          // Only the first row is read. An empty result makes the future complete with null rather
          // than fail.
          if(_cursor.moveToFirst()) {
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpJsonString;
            _tmpJsonString = _cursor.getString(_cursorIndexOfJsonString);
            final String _tmpMacAddress;
            _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            _result = new DeviceSettingsDto(_tmpUnitId,_tmpJsonString,_tmpMacAddress);
          }
          else {
            _result = null;
          }
          return _result;
        }
        finally {
          _cursor.close();
        }
      }
    }, _statement, true, _cancellationSignal);
  }

  @Override
  public ListenableFuture<List<DeviceSettingsDto>> getAll() {
    final String _sql = "SELECT * FROM device_settings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return GuavaRoom.createListenableFuture(database, false, new Callable<List<DeviceSettingsDto>>() {
      @Override
      public List<DeviceSettingsDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
          final int _cursorIndexOfJsonString = CursorUtil.getColumnIndexOrThrow(_cursor, "json_string");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
          // The list is presized to the cursor's row count. An empty table yields an empty list,
          // never null.
          final List<DeviceSettingsDto> _result = new ArrayList<DeviceSettingsDto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceSettingsDto _item;
            final long _tmpUnitId;
            _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpJsonString;
            _tmpJsonString = _cursor.getString(_cursorIndexOfJsonString);
            final String _tmpMacAddress;
            _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            _item = new DeviceSettingsDto(_tmpUnitId,_tmpJsonString,_tmpMacAddress);
            _result.add(_item);
          }
          return _result;
        }
        finally {
          _cursor.close();
        }
      }
    }, _statement, true, _cancellationSignal);
  }

  /**
   * Empty because every column maps to long or String, which Room handles without a TypeConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
