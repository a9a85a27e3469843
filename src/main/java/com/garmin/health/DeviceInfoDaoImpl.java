/*
 * Stores and reads `device_info` rows as DeviceInfoDto objects through a Room database, and hands
 * every operation back as a Guava ListenableFuture whose SQL runs on a database executor. Writes
 * use one insertion adapter, one update adapter and two reusable shared statements. All four are
 * built once in the constructor against the same database, and each write runs inside its own
 * transaction. Reads acquire and bind a RoomSQLiteQuery on the calling thread, then map cursor
 * columns to DeviceInfoDto by name inside the future. A missing single row gives null and no
 * matching rows give an empty list. Nullable columns are written as SQL NULL and read back as
 * null, so those fields round-trip unchanged.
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

/**
 * Implements DeviceInfoDao on top of Room. The only fields are final references fixed in the
 * constructor, so nothing here changes between calls.
 */
public final class DeviceInfoDaoImpl implements DeviceInfoDao {
  /**
   * Every adapter, shared statement and future in this class is bound to this database, and the
   * transactions begun in the write callables run on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes all thirteen columns of a DeviceInfoDto with INSERT OR REPLACE. An entity that
   * conflicts with an existing row's unique key replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<DeviceInfoDto> __insertionAdapterOfDeviceInfoDto;

  /**
   * Rewrites all thirteen columns of the row whose unit_id and mac_address equal the entity's own,
   * using the bind order defined in the constructor.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceInfoDto> __updateAdapterOfDeviceInfoDto;

  /**
   * One compiled DELETE reused across calls. A caller must acquire it before binding and release
   * it afterwards so the next call can use it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUnitId;

  /**
   * One compiled UPDATE of only the logging_setting_dirty column, reused the same way as the
   * delete statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLoggingSetting;

  /**
   * Only builds the statement objects. None of them touches the database until a DAO method's
   * future actually runs.
   */
  public DeviceInfoDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceInfoDto = new EntityInsertionAdapter<DeviceInfoDto>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final DeviceInfoDto entity) {
        // Bind indices 1 to 13 must follow the column list in createQuery position by position. A
        // new column has to be added at the same index in both places, or values land in the wrong
        // columns.
        statement.bindLong(1, entity.getUnitId());
        statement.bindString(2, entity.getMacAddress());
        statement.bindLong(3, entity.getProductNumber());
        statement.bindString(4, entity.getDeviceName());
        statement.bindLong(5, entity.getFirmwareVersionNumber());
        // A null jsonString is stored as SQL NULL, which the read methods turn back into null
        // rather than into an empty string.
        if (entity.getJsonString() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getJsonString());
        }
        statement.bindLong(7, entity.getLastConnectedTimestamp());
        statement.bindLong(8, entity.getMinAndroidVersionCode());
        // Categories follow the same null rule as jsonString, so an absent value stays absent
        // after a save and reload.
        if (entity.getCategories() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCategories());
        }
        // The three byte-array fields are stored as blobs, with SQL NULL when the array is null.
        // The reads use isNull checks to restore null instead of returning an empty array.
        if (entity.getLtk() == null) {
          statement.bindNull(10);
        } else {
          statement.bindBlob(10, entity.getLtk());
        }
        if (entity.getEdiv() == null) {
          statement.bindNull(11);
        } else {
          statement.bindBlob(11, entity.getEdiv());
        }
        if (entity.getRand() == null) {
          statement.bindNull(12);
        } else {
          statement.bindBlob(12, entity.getRand());
        }
        // The dirty flag is written as a plain integer from an int getter, so it always has a
        // value and is never NULL.
        statement.bindLong(13, entity.getLoggingSettingsDirty());
      }

      @Override
      protected String createQuery() {
        // With OR REPLACE, a conflict on a uniqueness constraint deletes the clashing row before
        // inserting. Calling insert twice with the same key therefore leaves one row holding the
        // second call's values.
        return "INSERT OR REPLACE INTO `device_info` (`unit_id`,`mac_address`,`product_number`,`device_name`,`firmware_version`,`json_string`,`last_connected`,`android_version`,`categories`,`ltk`,`ediv`,`rand`,`logging_setting_dirty`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__updateAdapterOfDeviceInfoDto = new EntityDeletionOrUpdateAdapter<DeviceInfoDto>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final DeviceInfoDto entity) {
        // The first thirteen binds mirror the insertion adapter exactly and fill the SET list of
        // the UPDATE in column order.
        statement.bindLong(1, entity.getUnitId());
        statement.bindString(2, entity.getMacAddress());
        statement.bindLong(3, entity.getProductNumber());
        statement.bindString(4, entity.getDeviceName());
        statement.bindLong(5, entity.getFirmwareVersionNumber());
        if (entity.getJsonString() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getJsonString());
        }
        statement.bindLong(7, entity.getLastConnectedTimestamp());
        statement.bindLong(8, entity.getMinAndroidVersionCode());
        if (entity.getCategories() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCategories());
        }
        if (entity.getLtk() == null) {
          statement.bindNull(10);
        } else {
          statement.bindBlob(10, entity.getLtk());
        }
        if (entity.getEdiv() == null) {
          statement.bindNull(11);
        } else {
          statement.bindBlob(11, entity.getEdiv());
        }
        if (entity.getRand() == null) {
          statement.bindNull(12);
        } else {
          statement.bindBlob(12, entity.getRand());
        }
        statement.bindLong(13, entity.getLoggingSettingsDirty());
        // Indices 14 and 15 feed the WHERE clause from the same entity, so the update targets the
        // row matching its current unitId and macAddress. For an entity with unitId 7 and
        // macAddress "A", only the row with unit_id 7 and mac_address "A" changes. If no such row
        // exists, nothing changes and no error is raised.
        statement.bindLong(14, entity.getUnitId());
        statement.bindString(15, entity.getMacAddress());
      }

      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint violation aborts this statement and throws. The surrounding
        // transaction then ends without being marked successful and is rolled back.
        return "UPDATE OR ABORT `device_info` SET `unit_id` = ?,`mac_address` = ?,`product_number` = ?,`device_name` = ?,`firmware_version` = ?,`json_string` = ?,`last_connected` = ?,`android_version` = ?,`categories` = ?,`ltk` = ?,`ediv` = ?,`rand` = ?,`logging_setting_dirty` = ? WHERE `unit_id` = ? AND `mac_address` = ?";
      }
    };
    this.__preparedStmtOfDeleteByUnitId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on unit_id alone, so it removes every row with that unit id whatever its
        // mac_address.
        final String _query = "DELETE FROM device_info WHERE unit_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLoggingSetting = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is setting, then mac_address, then unit_id, which differs from the
        // parameter order of updateLoggingSetting. That method binds by these positions.
        final String _query = "UPDATE device_info SET logging_setting_dirty=? WHERE mac_address = ? AND unit_id = ?";
        return _query;
      }
    };
  }

  @Override
  public ListenableFuture<Void> insert(final DeviceInfoDto deviceInfo) {
    // The true flag runs the callable as a transaction on the database's transaction executor. The
    // future completes with null on success or fails with the thrown exception.
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // setTransactionSuccessful is reached only if insert returns normally. If insert throws,
        // endTransaction in the finally block rolls the write back, and the exception fails the
        // future.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceInfoDto.insert(deviceInfo);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Void> update(final DeviceInfoDto deviceInfo) {
    // Same transaction pattern as insert, but it goes through the update adapter, so it never
    // creates a row.
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter's count of changed rows is discarded. The future completes with null even
          // when no row matched the entity's unitId and macAddress.
          __updateAdapterOfDeviceInfoDto.handle(deviceInfo);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Void> deleteByUnitId(final long unitId) {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired and bound before the try. The outer finally then
        // releases exactly the statement that was acquired.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUnitId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, unitId);
        try {
          // The transaction is opened inside the outer try, so a failure to begin it still
          // releases the statement.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release happens after endTransaction and whatever the outcome, so a failing delete
          // does not keep the shared statement checked out.
          __preparedStmtOfDeleteByUnitId.release(_stmt);
        }
      }
    });
  }

  @Override
  public ListenableFuture<DeviceInfoDto> getByUnitId(final long deviceUnitId) {
    // The query is acquired and bound on the calling thread, before the future exists. The
    // callable only reads the already-bound statement.
    final String _sql = "SELECT * FROM device_info WHERE unit_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deviceUnitId);
    // The same signal is handed to the query and to the future, so cancelling the returned future
    // can cancel a running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read runs without a transaction. Passing the statement with
    // releaseQuery true makes GuavaRoom release the query once the future finishes.
    return GuavaRoom.createListenableFuture(__db, false, new Callable<DeviceInfoDto>() {
      @Override
      public DeviceInfoDto call() throws Exception {
        // The cursor is opened on the executor thread when the callable runs. The false argument
        // asks DBUtil not to copy the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Because the SQL is SELECT *, each column is looked up by name, so table column order
          // does not matter. A missing column throws and fails the future.
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
          final int _cursorIndexOfProductNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "product_number");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_version");
          final int _cursorIndexOfJsonString = CursorUtil.getColumnIndexOrThrow(_cursor, "json_string");
          final int _cursorIndexOfLastConnectedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_connected");
          final int _cursorIndexOfMinAndroidVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "android_version");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfLtk = CursorUtil.getColumnIndexOrThrow(_cursor, "ltk");
          final int _cursorIndexOfEdiv = CursorUtil.getColumnIndexOrThrow(_cursor, "ediv");
          final int _cursorIndexOfRand = CursorUtil.getColumnIndexOrThrow(_cursor, "rand");
          final int _cursorIndexOfLoggingSettingsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "logging_setting_dirty");
          final DeviceInfoDto _result;
          // Only the first matching row is mapped. If two rows share unit_id 5 with different mac
          // addresses, the one SQLite returns first wins and the rest are ignored. An empty cursor
          // makes the result null.
          if (_cursor.moveToFirst()) {
            final long _tmpUnitId2;
            _tmpUnitId2 = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpMacAddress;
            _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            final int _tmpProductNumber2;
            _tmpProductNumber2 = _cursor.getInt(_cursorIndexOfProductNumber);
            final String _tmpDeviceName;
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            final int _tmpFirmwareVersion;
            _tmpFirmwareVersion = _cursor.getInt(_cursorIndexOfFirmwareVersion);
            final String _tmpJsonString;
            // Nullable text and blob columns are checked with isNull first, so a stored NULL comes
            // back as null instead of as a default value.
            if (_cursor.isNull(_cursorIndexOfJsonString)) {
              _tmpJsonString = null;
            } else {
              _tmpJsonString = _cursor.getString(_cursorIndexOfJsonString);
            }
            final long _tmpLastConnectedTimestamp;
            _tmpLastConnectedTimestamp = _cursor.getLong(_cursorIndexOfLastConnectedTimestamp);
            final int _tmpMinAndroidVersionCode;
            _tmpMinAndroidVersionCode = _cursor.getInt(_cursorIndexOfMinAndroidVersionCode);
            final String _tmpCategories;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmpCategories = null;
            } else {
              _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
            }
            final byte[] _tmpLtk;
            if (_cursor.isNull(_cursorIndexOfLtk)) {
              _tmpLtk = null;
            } else {
              _tmpLtk = _cursor.getBlob(_cursorIndexOfLtk);
            }
            final byte[] _tmpEdiv;
            if (_cursor.isNull(_cursorIndexOfEdiv)) {
              _tmpEdiv = null;
            } else {
              _tmpEdiv = _cursor.getBlob(_cursorIndexOfEdiv);
            }
            final byte[] _tmpRand;
            if (_cursor.isNull(_cursorIndexOfRand)) {
              _tmpRand = null;
            } else {
              _tmpRand = _cursor.getBlob(_cursorIndexOfRand);
            }
            final int _tmpLoggingSettingsDirty;
            // The dirty flag is read with getInt without a null check, matching the writes, which
            // always bind an integer.
            _tmpLoggingSettingsDirty = _cursor.getInt(_cursorIndexOfLoggingSettingsDirty);
            // Arguments must match the DeviceInfoDto constructor's parameter order, which mirrors
            // the insert column order.
            _result = new DeviceInfoDto(_tmpUnitId2,_tmpMacAddress,_tmpProductNumber2,_tmpDeviceName,_tmpFirmwareVersion,_tmpJsonString,_tmpLastConnectedTimestamp,_tmpMinAndroidVersionCode,_tmpCategories,_tmpLtk,_tmpEdiv,_tmpRand,_tmpLoggingSettingsDirty);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even when a column lookup throws.
          _cursor.close();
        }
      }
    }, _statement, true, _cancellationSignal);
  }

  @Override
  public ListenableFuture<Void> updateLoggingSetting(final long unitId, final String macAddress,
      final int loggingSetting) {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired and bound before the try, like the delete, so the outer finally can always
        // release it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLoggingSetting.acquire();
        int _argIndex = 1;
        // Index 1 is the SET value, which is why loggingSetting, the last parameter, is bound
        // first.
        _stmt.bindLong(_argIndex, loggingSetting);
        _argIndex = 2;
        // A null macAddress is bound as SQL NULL. Since `mac_address = NULL` is never true in SQL,
        // the update then changes no rows.
        if (macAddress == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, macAddress);
        }
        _argIndex = 3;
        // Index 3 is unit_id, the last condition in the WHERE clause.
        _stmt.bindLong(_argIndex, unitId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally for the same reason as in deleteByUnitId.
          __preparedStmtOfUpdateLoggingSetting.release(_stmt);
        }
      }
    });
  }

  @Override
  public ListenableFuture<List<DeviceInfoDto>> getByMacAddress(final String macAddress) {
    // Matches on mac_address alone, so one address can return rows for several unit ids.
    final String _sql = "SELECT * FROM device_info WHERE mac_address = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The address is bound on the calling thread, before the future is created.
    _statement.bindString(_argIndex, macAddress);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return GuavaRoom.createListenableFuture(__db, false, new Callable<List<DeviceInfoDto>>() {
      @Override
      public List<DeviceInfoDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
          final int _cursorIndexOfProductNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "product_number");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_version");
          final int _cursorIndexOfJsonString = CursorUtil.getColumnIndexOrThrow(_cursor, "json_string");
          final int _cursorIndexOfLastConnectedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_connected");
          final int _cursorIndexOfMinAndroidVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "android_version");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfLtk = CursorUtil.getColumnIndexOrThrow(_cursor, "ltk");
          final int _cursorIndexOfEdiv = CursorUtil.getColumnIndexOrThrow(_cursor, "ediv");
          final int _cursorIndexOfRand = CursorUtil.getColumnIndexOrThrow(_cursor, "rand");
          final int _cursorIndexOfLoggingSettingsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "logging_setting_dirty");
          // The list is pre-sized from the cursor's row count. Three matches give a list of
          // capacity three, and no matches give an empty list, never null.
          final List<DeviceInfoDto> _result = new ArrayList<DeviceInfoDto>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row in order and
          // stops after the last one.
          while (_cursor.moveToNext()) {
            final DeviceInfoDto _item;
            final long _tmpUnitId2;
            _tmpUnitId2 = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpMacAddress;
            _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            final int _tmpProductNumber2;
            _tmpProductNumber2 = _cursor.getInt(_cursorIndexOfProductNumber);
            final String _tmpDeviceName;
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            final int _tmpFirmwareVersion;
            _tmpFirmwareVersion = _cursor.getInt(_cursorIndexOfFirmwareVersion);
            final String _tmpJsonString;
            if (_cursor.isNull(_cursorIndexOfJsonString)) {
              _tmpJsonString = null;
            } else {
              _tmpJsonString = _cursor.getString(_cursorIndexOfJsonString);
            }
            final long _tmpLastConnectedTimestamp;
            _tmpLastConnectedTimestamp = _cursor.getLong(_cursorIndexOfLastConnectedTimestamp);
            final int _tmpMinAndroidVersionCode;
            _tmpMinAndroidVersionCode = _cursor.getInt(_cursorIndexOfMinAndroidVersionCode);
            final String _tmpCategories;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmpCategories = null;
            } else {
              _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
            }
            final byte[] _tmpLtk;
            if (_cursor.isNull(_cursorIndexOfLtk)) {
              _tmpLtk = null;
            } else {
              _tmpLtk = _cursor.getBlob(_cursorIndexOfLtk);
            }
            final byte[] _tmpEdiv;
            if (_cursor.isNull(_cursorIndexOfEdiv)) {
              _tmpEdiv = null;
            } else {
              _tmpEdiv = _cursor.getBlob(_cursorIndexOfEdiv);
            }
            final byte[] _tmpRand;
            if (_cursor.isNull(_cursorIndexOfRand)) {
              _tmpRand = null;
            } else {
              _tmpRand = _cursor.getBlob(_cursorIndexOfRand);
            }
            final int _tmpLoggingSettingsDirty;
            _tmpLoggingSettingsDirty = _cursor.getInt(_cursorIndexOfLoggingSettingsDirty);
            // Each row becomes a separate DeviceInfoDto and is appended in cursor order.
            _item = new DeviceInfoDto(_tmpUnitId2,_tmpMacAddress,_tmpProductNumber2,_tmpDeviceName,_tmpFirmwareVersion,_tmpJsonString,_tmpLastConnectedTimestamp,_tmpMinAndroidVersionCode,_tmpCategories,_tmpLtk,_tmpEdiv,_tmpRand,_tmpLoggingSettingsDirty);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, _statement, true, _cancellationSignal);
  }

  @Override
  public ListenableFuture<Integer> getLoggingSettingDirty(final long unitId,
      final String macAddress) {
    // Only the one column is selected, and LIMIT 1 caps the cursor at one row even if several rows
    // share the same pair.
    final String _sql = "SELECT logging_setting_dirty FROM device_info WHERE mac_address = ? AND unit_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null macAddress is bound as NULL, which matches no row, so the future then yields null.
    if (macAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, macAddress);
    }
    // Index 2 is unit_id, following the placeholder order in the SQL.
    _argIndex = 2;
    _statement.bindLong(_argIndex, unitId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return GuavaRoom.createListenableFuture(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // No matching row and a matching row with a NULL value both produce null, so callers
          // cannot tell these cases apart from the result.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column index 0 is used directly because the query selects exactly one column.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // The int from the cursor is boxed into the Integer result.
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
    }, _statement, true, _cancellationSignal);
  }

  @Override
  public ListenableFuture<List<DeviceInfoDto>> getAll() {
    // No WHERE clause, so every stored device row is returned.
    final String _sql = "SELECT * FROM device_info";
    // The query has zero placeholders, so nothing is bound before the future is created.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return GuavaRoom.createListenableFuture(__db, false, new Callable<List<DeviceInfoDto>>() {
      @Override
      public List<DeviceInfoDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
          final int _cursorIndexOfProductNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "product_number");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_version");
          final int _cursorIndexOfJsonString = CursorUtil.getColumnIndexOrThrow(_cursor, "json_string");
          final int _cursorIndexOfLastConnectedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_connected");
          final int _cursorIndexOfMinAndroidVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "android_version");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfLtk = CursorUtil.getColumnIndexOrThrow(_cursor, "ltk");
          final int _cursorIndexOfEdiv = CursorUtil.getColumnIndexOrThrow(_cursor, "ediv");
          final int _cursorIndexOfRand = CursorUtil.getColumnIndexOrThrow(_cursor, "rand");
          final int _cursorIndexOfLoggingSettingsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "logging_setting_dirty");
          // Same mapping as getByMacAddress. An empty table yields an empty list.
          final List<DeviceInfoDto> _result = new ArrayList<DeviceInfoDto>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceInfoDto _item;
            final long _tmpUnitId2;
            _tmpUnitId2 = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpMacAddress;
            _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            final int _tmpProductNumber2;
            _tmpProductNumber2 = _cursor.getInt(_cursorIndexOfProductNumber);
            final String _tmpDeviceName;
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            final int _tmpFirmwareVersion;
            _tmpFirmwareVersion = _cursor.getInt(_cursorIndexOfFirmwareVersion);
            final String _tmpJsonString;
            if (_cursor.isNull(_cursorIndexOfJsonString)) {
              _tmpJsonString = null;
            } else {
              _tmpJsonString = _cursor.getString(_cursorIndexOfJsonString);
            }
            final long _tmpLastConnectedTimestamp;
            _tmpLastConnectedTimestamp = _cursor.getLong(_cursorIndexOfLastConnectedTimestamp);
            final int _tmpMinAndroidVersionCode;
            _tmpMinAndroidVersionCode = _cursor.getInt(_cursorIndexOfMinAndroidVersionCode);
            final String _tmpCategories;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmpCategories = null;
            } else {
              _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
            }
            final byte[] _tmpLtk;
            if (_cursor.isNull(_cursorIndexOfLtk)) {
              _tmpLtk = null;
            } else {
              _tmpLtk = _cursor.getBlob(_cursorIndexOfLtk);
            }
            final byte[] _tmpEdiv;
            if (_cursor.isNull(_cursorIndexOfEdiv)) {
              _tmpEdiv = null;
            } else {
              _tmpEdiv = _cursor.getBlob(_cursorIndexOfEdiv);
            }
            final byte[] _tmpRand;
            if (_cursor.isNull(_cursorIndexOfRand)) {
              _tmpRand = null;
            } else {
              _tmpRand = _cursor.getBlob(_cursorIndexOfRand);
            }
            final int _tmpLoggingSettingsDirty;
            _tmpLoggingSettingsDirty = _cursor.getInt(_cursorIndexOfLoggingSettingsDirty);
            // Each row, including its nullable blob and text fields, is rebuilt with the same
            // constructor call as in the single-row reads.
            _item = new DeviceInfoDto(_tmpUnitId2,_tmpMacAddress,_tmpProductNumber2,_tmpDeviceName,_tmpFirmwareVersion,_tmpJsonString,_tmpLastConnectedTimestamp,_tmpMinAndroidVersionCode,_tmpCategories,_tmpLtk,_tmpEdiv,_tmpRand,_tmpLoggingSettingsDirty);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, _statement, true, _cancellationSignal);
  }

  @Override
  public ListenableFuture<DeviceInfoDto> getByUnitIdAndMacAddress(final long unitId,
      final String macAddress) {
    // Filters on both key columns. When several rows still match, only the first is mapped below.
    final String _sql = "SELECT * FROM device_info WHERE mac_address = ? AND unit_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null macAddress matches no row, so the future resolves to null.
    if (macAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, macAddress);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, unitId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return GuavaRoom.createListenableFuture(__db, false, new Callable<DeviceInfoDto>() {
      @Override
      public DeviceInfoDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
          final int _cursorIndexOfProductNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "product_number");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_version");
          final int _cursorIndexOfJsonString = CursorUtil.getColumnIndexOrThrow(_cursor, "json_string");
          final int _cursorIndexOfLastConnectedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_connected");
          final int _cursorIndexOfMinAndroidVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "android_version");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfLtk = CursorUtil.getColumnIndexOrThrow(_cursor, "ltk");
          final int _cursorIndexOfEdiv = CursorUtil.getColumnIndexOrThrow(_cursor, "ediv");
          final int _cursorIndexOfRand = CursorUtil.getColumnIndexOrThrow(_cursor, "rand");
          final int _cursorIndexOfLoggingSettingsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "logging_setting_dirty");
          final DeviceInfoDto _result;
          // moveToFirst returns false on an empty cursor, which sends the method to the null
          // branch.
          if (_cursor.moveToFirst()) {
            final long _tmpUnitId2;
            _tmpUnitId2 = _cursor.getLong(_cursorIndexOfUnitId);
            final String _tmpMacAddress;
            _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            final int _tmpProductNumber2;
            _tmpProductNumber2 = _cursor.getInt(_cursorIndexOfProductNumber);
            final String _tmpDeviceName;
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            final int _tmpFirmwareVersion;
            _tmpFirmwareVersion = _cursor.getInt(_cursorIndexOfFirmwareVersion);
            final String _tmpJsonString;
            if (_cursor.isNull(_cursorIndexOfJsonString)) {
              _tmpJsonString = null;
            } else {
              _tmpJsonString = _cursor.getString(_cursorIndexOfJsonString);
            }
            final long _tmpLastConnectedTimestamp;
            _tmpLastConnectedTimestamp = _cursor.getLong(_cursorIndexOfLastConnectedTimestamp);
            final int _tmpMinAndroidVersionCode;
            _tmpMinAndroidVersionCode = _cursor.getInt(_cursorIndexOfMinAndroidVersionCode);
            final String _tmpCategories;
            if (_cursor.isNull(_cursorIndexOfCategories)) {
              _tmpCategories = null;
            } else {
              _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
            }
            final byte[] _tmpLtk;
            if (_cursor.isNull(_cursorIndexOfLtk)) {
              _tmpLtk = null;
            } else {
              _tmpLtk = _cursor.getBlob(_cursorIndexOfLtk);
            }
            final byte[] _tmpEdiv;
            if (_cursor.isNull(_cursorIndexOfEdiv)) {
              _tmpEdiv = null;
            } else {
              _tmpEdiv = _cursor.getBlob(_cursorIndexOfEdiv);
            }
            final byte[] _tmpRand;
            if (_cursor.isNull(_cursorIndexOfRand)) {
              _tmpRand = null;
            } else {
              _tmpRand = _cursor.getBlob(_cursorIndexOfRand);
            }
            final int _tmpLoggingSettingsDirty;
            _tmpLoggingSettingsDirty = _cursor.getInt(_cursorIndexOfLoggingSettingsDirty);
            _result = new DeviceInfoDto(_tmpUnitId2,_tmpMacAddress,_tmpProductNumber2,_tmpDeviceName,_tmpFirmwareVersion,_tmpJsonString,_tmpLastConnectedTimestamp,_tmpMinAndroidVersionCode,_tmpCategories,_tmpLtk,_tmpEdiv,_tmpRand,_tmpLoggingSettingsDirty);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, _statement, true, _cancellationSignal);
  }

  /**
   * Returns an empty list because every column maps directly to long, int, String or byte[], so no
   * type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
