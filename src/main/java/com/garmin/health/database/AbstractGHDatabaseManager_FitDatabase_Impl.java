/*
 * Builds and checks the Room database that keeps FIT files in raw_fit_files and rows with an error
 * text in fit_file_errors. createOpenHelper gives Room a delegate that creates both tables and the
 * identity row on a new file, checks their columns after migrations, and passes create, open and
 * destructive-migration events to the registered callbacks. createInvalidationTracker watches both
 * tables. clearAllTables empties them in one transaction and then compacts the file, and each DAO
 * getter builds its DAO once and shares it. The SQL in createAllTables and the TableInfo expected
 * in onValidateSchema must stay identical.
 */
package com.garmin.health.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garmin.health.ActivityRecordStore;
import com.garmin.health.FitFileDao;
import com.garmin.health.FitFileErrorDao;
import com.garmin.health.RawFitFileDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for the FIT file tables, with schema version 8: raw_fit_files for
 * {@link com.garmin.health.database.dtos.FitFile} and fit_file_errors for
 * {@link com.garmin.health.database.dtos.FitFileRecord}. The identity hash is the one the 5 -> 6
 * migration writes into room_master_table.
 */
public final class AbstractGHDatabaseManager_FitDatabase_Impl extends AbstractGHDatabaseManager.FitDatabase {
  /**
   * Built on the first call to fitErrorDao(). It is volatile so that the unlocked first check
   * there sees a fully built instance.
   */
  private volatile ActivityRecordStore _fitErrorDao;

  /**
   * Set once by fitFileDao() under the database's lock, in the same way as _fitErrorDao.
   */
  private volatile FitFileDao _fitFileDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room compares the file's stored version with 8: a new file gets createAllTables and
    // onCreate, and an older file runs the configured migrations between onPreMigrate and
    // onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Both tables have an AUTOINCREMENT uid and a nullable BLOB content, and every other
        // column is a NOT NULL integer. Each column must match the TableInfo in onValidateSchema,
        // or validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `raw_fit_files` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` BLOB, `device_id` INTEGER NOT NULL, `start_timestamp` INTEGER NOT NULL, `end_timestamp` INTEGER NOT NULL, `processed` INTEGER NOT NULL, `local_date_begin` INTEGER NOT NULL, `local_date_end` INTEGER NOT NULL, `is_encrypted` INTEGER NOT NULL, `is_logging_file` INTEGER NOT NULL, `is_compressed` INTEGER NOT NULL)");
        // Repeats the columns of raw_fit_files except processed, and adds id_timestamp and a
        // nullable error text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fit_file_errors` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` BLOB, `device_id` INTEGER NOT NULL, `start_timestamp` INTEGER NOT NULL, `end_timestamp` INTEGER NOT NULL, `local_date_begin` INTEGER NOT NULL, `local_date_end` INTEGER NOT NULL, `id_timestamp` INTEGER NOT NULL, `error` TEXT, `is_encrypted` INTEGER NOT NULL, `is_logging_file` INTEGER NOT NULL, `is_compressed` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash stored in row 42 equals the two hashes passed at the end of the
        // delegate, which Room checks on open to catch a schema change made without a version
        // bump.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7221f94b659d1c0fb77135cd5c0bfb96')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room runs this when it rebuilds the schema without a migration path; every registered
        // callback is then told of the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `raw_fit_files`");
        _db.execSQL("DROP TABLE IF EXISTS `fit_file_errors`");
        // The null check lets a database built without callbacks skip the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the invalidation tracker is set up and before the
        // callbacks run, so both can use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape of raw_fit_files: each column's type, NOT NULL flag and primary key
        // position, with no foreign keys or indices. The capacity of 11 is the column count.
        final HashMap<String, TableInfo.Column> _columnsRawFitFiles = new HashMap<String, TableInfo.Column>(11);
        // uid has primary key position 1, and every other column has 0, so it is not part of the
        // key.
        _columnsRawFitFiles.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRawFitFiles.put("content", new TableInfo.Column("content", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRawFitFiles.put("device_id", new TableInfo.Column("device_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRawFitFiles.put("start_timestamp", new TableInfo.Column("start_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRawFitFiles.put("end_timestamp", new TableInfo.Column("end_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRawFitFiles.put("processed", new TableInfo.Column("processed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRawFitFiles.put("local_date_begin", new TableInfo.Column("local_date_begin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRawFitFiles.put("local_date_end", new TableInfo.Column("local_date_end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRawFitFiles.put("is_encrypted", new TableInfo.Column("is_encrypted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRawFitFiles.put("is_logging_file", new TableInfo.Column("is_logging_file", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRawFitFiles.put("is_compressed", new TableInfo.Column("is_compressed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRawFitFiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRawFitFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRawFitFiles = new TableInfo("raw_fit_files", _columnsRawFitFiles, _foreignKeysRawFitFiles, _indicesRawFitFiles);
        // Reads the actual table from the file. equals compares columns, foreign keys and indices,
        // so a column that is added, missing or retyped fails validation.
        final TableInfo _existingRawFitFiles = TableInfo.read(_db, "raw_fit_files");
        if (!_infoRawFitFiles.equals(_existingRawFitFiles)) {
          // Returns at the first mismatch, so fit_file_errors is not checked when raw_fit_files
          // fails; the message shows the expected and found shapes.
          return new RoomOpenHelper.ValidationResult(false, "raw_fit_files(com.garmin.health.database.dtos.FitFile).\n"
                  + " Expected:\n" + _infoRawFitFiles + "\n"
                  + " Found:\n" + _existingRawFitFiles);
        }
        // The same check for fit_file_errors and its 12 columns.
        final HashMap<String, TableInfo.Column> _columnsFitFileErrors = new HashMap<String, TableInfo.Column>(12);
        _columnsFitFileErrors.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFitFileErrors.put("content", new TableInfo.Column("content", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFitFileErrors.put("device_id", new TableInfo.Column("device_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFitFileErrors.put("start_timestamp", new TableInfo.Column("start_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFitFileErrors.put("end_timestamp", new TableInfo.Column("end_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFitFileErrors.put("local_date_begin", new TableInfo.Column("local_date_begin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFitFileErrors.put("local_date_end", new TableInfo.Column("local_date_end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFitFileErrors.put("id_timestamp", new TableInfo.Column("id_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFitFileErrors.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFitFileErrors.put("is_encrypted", new TableInfo.Column("is_encrypted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFitFileErrors.put("is_logging_file", new TableInfo.Column("is_logging_file", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFitFileErrors.put("is_compressed", new TableInfo.Column("is_compressed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFitFileErrors = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFitFileErrors = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFitFileErrors = new TableInfo("fit_file_errors", _columnsFitFileErrors, _foreignKeysFitFileErrors, _indicesFitFileErrors);
        final TableInfo _existingFitFileErrors = TableInfo.read(_db, "fit_file_errors");
        if (!_infoFitFileErrors.equals(_existingFitFileErrors)) {
          return new RoomOpenHelper.ValidationResult(false, "fit_file_errors(com.garmin.health.database.dtos.FitFileRecord).\n"
                  + " Expected:\n" + _infoFitFileErrors + "\n"
                  + " Found:\n" + _existingFitFileErrors);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7221f94b659d1c0fb77135cd5c0bfb96", "7221f94b659d1c0fb77135cd5c0bfb96");
    // The helper is made through configuration.sqliteOpenHelperFactory with the configured name
    // and the callback above; the file opens only when the helper's database is first requested.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Watches both tables so that observers of queries on them are notified of changes; the maps
    // are empty because there are no FTS shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "raw_fit_files","fit_file_errors");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes, checkpoint and VACUUM below all touch the
    // disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes share one transaction, so both tables are emptied or neither is.
      _db.execSQL("DELETE FROM `raw_fit_files`");
      _db.execSQL("DELETE FROM `fit_file_errors`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the log back into the main file.
      // VACUUM then shrinks the file, but only when no outer transaction is still open, since
      // SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists the type converters each DAO needs, so Room can check that they were supplied: none
    // for the error DAO, and whatever RawFitFileDao lists for the file DAO.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ActivityRecordStore.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FitFileDao.class, RawFitFileDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migrations, so version changes depend only on what the configuration
    // provides.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ActivityRecordStore fitErrorDao() {
    // Double-checked locking: the unlocked read returns an existing DAO at once, and the second
    // check under the lock keeps two threads from each building one.
    if (_fitErrorDao != null) {
      return _fitErrorDao;
    } else {
      synchronized(this) {
        if(_fitErrorDao == null) {
          _fitErrorDao = new FitFileErrorDao(this);
        }
        return _fitErrorDao;
      }
    }
  }

  @Override
  public FitFileDao fitFileDao() {
    // The same pattern as fitErrorDao() on the same lock, so the two DAOs are never built at the
    // same moment.
    if (_fitFileDao != null) {
      return _fitFileDao;
    } else {
      synchronized(this) {
        if(_fitFileDao == null) {
          _fitFileDao = new RawFitFileDao(this);
        }
        return _fitFileDao;
      }
    }
  }
}
