/*
 * Sets up a Room SQLite database that holds fifteen per-device log tables and hands out
 * data-access objects for them. createOpenHelper wires a RoomOpenHelper delegate that creates,
 * drops and validates the schema at version 12, and it forwards lifecycle events to registered
 * callbacks. createInvalidationTracker registers the same fifteen tables for change notification.
 * Each DAO getter lazily builds one implementation bound to this database and caches it in a
 * volatile field under double-checked locking, so all callers share one instance per database
 * object. clearAllTables empties every table in one transaction, then checkpoints and vacuums the
 * file. The table list must stay consistent across createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables.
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

import com.garmin.health.AccelerometerLogDao;
import com.garmin.health.AccelerometerLogDaoImpl;
import com.garmin.health.ActigraphyDao;
import com.garmin.health.ActigraphyLogDao;
import com.garmin.health.DeviceStore;
import com.garmin.health.EcgLogDaoImpl;
import com.garmin.health.EnhancedBbiDao;
import com.garmin.health.GyroscopeLogDao;
import com.garmin.health.GyroscopeLogDao2;
import com.garmin.health.GyroscopeLogDaoImpl;
import com.garmin.health.HeartRateLogDaoImpl;
import com.garmin.health.HeartRateLogRepository;
import com.garmin.health.HeartRateVariabilityLogDao_Impl;
import com.garmin.health.HeartRateVariabilityLogStore;
import com.garmin.health.LoggingSettingsDaoImpl;
import com.garmin.health.PulseOxLogStore_Impl;
import com.garmin.health.PulseOxLogStore;
import com.garmin.health.RawEcgLogDao;
import com.garmin.health.RawPpgLogDao;
import com.garmin.health.RawPpgLogDaoImpl;
import com.garmin.health.RespirationLogDao;
import com.garmin.health.RespirationLogDao2;
import com.garmin.health.RoomEnhancedBbiDao;
import com.garmin.health.RoomStressLogDao;
import com.garmin.health.StepLogDaoImpl;
import com.garmin.health.StepLogStore;
import com.garmin.health.StressLogDao;
import com.garmin.health.WristEventDaoImpl;
import com.garmin.health.WristStatusRepository;
import com.garmin.health.ZeroCrossingLogDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete LoggingDatabase. The abstract DAO getters of GHLoggingDatabaseManager.LoggingDatabase
 * are answered here. Room calls createOpenHelper, createInvalidationTracker and
 * getRequiredTypeConverters while it builds the database. The only state this class adds is the
 * DAO caches below, which start out null.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GHLoggingDatabaseManager_LoggingDatabase_Impl
        extends GHLoggingDatabaseManager.LoggingDatabase {
  // Cache for getStepDao, null until the first call. Like every DAO field here it is volatile, so
  // the unlocked null check in its getter sees a fully built object once another thread has stored
  // it.
  private volatile StepLogStore _stepLogStore;

  private volatile HeartRateLogRepository _heartRateLogRepository;

  private volatile AccelerometerLogDao _accelerometerLogDao;

  private volatile GyroscopeLogDao _gyroscopeLogDao;

  private volatile RawEcgLogDao _rawEcgLogDao;

  private volatile HeartRateVariabilityLogStore _heartRateVariabilityLogStore;

  private volatile EnhancedBbiDao _enhancedBbiDao;

  private volatile StressLogDao _stressLogDao;

  private volatile PulseOxLogStore _pulseOxLogStore;

  private volatile RespirationLogDao _respirationLogDao;

  // Filled only by getZeroCrossingDao, which stores a ZeroCrossingLogDao here. Match this field to
  // its getter, not to its type name.
  private volatile GyroscopeLogDao2 _gyroscopeLogDao2;

  private volatile RawPpgLogDao _rawPpgLogDao;

  private volatile WristStatusRepository _wristStatusRepository;

  private volatile DeviceStore _deviceStore;

  private volatile ActigraphyDao _actigraphyDao;

  // Builds the SupportSQLiteOpenHelper that Room uses for its connections. Nothing is opened here.
  // When the returned helper first opens the file, the delegate runs createAllTables and onCreate
  // for a new file or migrations for an older one, then onValidateSchema, then onOpen.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 12 is the schema version. RoomOpenHelper checks it, together with the two hash strings
    // passed after the delegate, against what the file records. If a table definition below
    // changes but the version stays 12, existing files keep the old layout and onValidateSchema
    // rejects them.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
      // Runs only for a brand-new database file, before onCreate. Each statement uses IF NOT
      // EXISTS, so a table already in the file is skipped rather than failing, and its existing
      // columns are left as they are.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each log table keys rows by device address plus a timestamp column, so one device holds
        // at most one row per timestamp. A second row with the same pair breaks the primary key
        // unless the inserting DAO picks a conflict strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `heart_rate_log` (`mac_address` TEXT NOT NULL, `unix_timestamp` INTEGER NOT NULL, `heart_rate` INTEGER NOT NULL, `status_value` INTEGER NOT NULL, PRIMARY KEY(`mac_address`, `unix_timestamp`))");
        // The second key column here is unix_timestamp_ms, not unix_timestamp, and queries must
        // use that name. The same column name keys accelerometer_log, ppg_log, ecg_log and
        // gyroscope_log.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `heart_rate_variability_log` (`mac_address` TEXT NOT NULL, `unix_timestamp_ms` INTEGER NOT NULL, `bbi` INTEGER NOT NULL, PRIMARY KEY(`mac_address`, `unix_timestamp_ms`))");
        // deadband is the only column in the whole schema declared without NOT NULL, so it is the
        // only one that can hold SQL NULL. onValidateSchema mirrors this by passing notNull false
        // for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `zero_crossing_log` (`mac_address` TEXT NOT NULL, `unix_timestamp` INTEGER NOT NULL, `time_elapsed` INTEGER NOT NULL, `energy_total` INTEGER NOT NULL, `zero_crossing_count` INTEGER NOT NULL, `deadband` INTEGER, PRIMARY KEY(`mac_address`, `unix_timestamp`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stress_log` (`mac_address` TEXT NOT NULL, `unix_timestamp` INTEGER NOT NULL, `stress_score` INTEGER NOT NULL, PRIMARY KEY(`mac_address`, `unix_timestamp`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `step_log` (`mac_address` TEXT NOT NULL, `unix_timestamp` INTEGER NOT NULL, `step_count` INTEGER NOT NULL, `total_steps` INTEGER NOT NULL, `duration_sec` INTEGER NOT NULL, PRIMARY KEY(`mac_address`, `unix_timestamp`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pulse_ox_log` (`mac_address` TEXT NOT NULL, `unix_timestamp` INTEGER NOT NULL, `pulse_ox` INTEGER NOT NULL, PRIMARY KEY(`mac_address`, `unix_timestamp`))");
        // respiration_value is REAL, unlike the INTEGER value columns of stress_log, pulse_ox_log
        // and heart_rate_log.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `respiration_log` (`mac_address` TEXT NOT NULL, `unix_timestamp` INTEGER NOT NULL, `respiration_value` REAL NOT NULL, PRIMARY KEY(`mac_address`, `unix_timestamp`))");
        // Each raw-sensor row stores its sample array as a single TEXT column. SQL does not look
        // inside that text, so samples cannot be filtered by the database itself.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `accelerometer_log` (`mac_address` TEXT NOT NULL, `unix_timestamp_ms` INTEGER NOT NULL, `micro_fractional` REAL NOT NULL, `interval_value` INTEGER NOT NULL, `accel_array_json` TEXT NOT NULL, PRIMARY KEY(`mac_address`, `unix_timestamp_ms`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ppg_log` (`mac_address` TEXT NOT NULL, `unix_timestamp_ms` INTEGER NOT NULL, `interval_value` INTEGER NOT NULL, `ppg_array_json` TEXT NOT NULL, PRIMARY KEY(`mac_address`, `unix_timestamp_ms`))");
        // interval_value is REAL here but INTEGER in accelerometer_log, ppg_log and gyroscope_log.
        // Validation checks the type per table, so a change to either type must be made in both
        // places for that table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ecg_log` (`mac_address` TEXT NOT NULL, `unix_timestamp_ms` INTEGER NOT NULL, `interval_value` REAL NOT NULL, `fractional_ms` REAL NOT NULL, `sample_id` INTEGER NOT NULL, `ecg_array_json` TEXT NOT NULL, PRIMARY KEY(`mac_address`, `unix_timestamp_ms`))");
        // The key is device address plus logging_type_name, with no timestamp in it, so a device
        // keeps at most one settings row per logging type. In this table unix_timestamp is an
        // ordinary data column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `logging_settings` (`mac_address` TEXT NOT NULL, `logging_type_name` TEXT NOT NULL, `unix_timestamp` INTEGER NOT NULL, `settings_json` TEXT NOT NULL, PRIMARY KEY(`mac_address`, `logging_type_name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gyroscope_log` (`mac_address` TEXT NOT NULL, `unix_timestamp_ms` INTEGER NOT NULL, `interval_value` INTEGER NOT NULL, `gyro_array_json` TEXT NOT NULL, PRIMARY KEY(`mac_address`, `unix_timestamp_ms`))");
        // This table has a three-column key. Rows for the same device and start time are told
        // apart by instance_value, so two rows with equal start times but different instance_value
        // values can coexist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `actigraphy_log` (`mac_address` TEXT NOT NULL, `unix_start_timestamp` INTEGER NOT NULL, `unix_end_timestamp` INTEGER NOT NULL, `instance_value` INTEGER NOT NULL, `total_energy` INTEGER NOT NULL, `zero_crossing_count` INTEGER NOT NULL, `time_above_threshold` REAL NOT NULL, PRIMARY KEY(`mac_address`, `unix_start_timestamp`, `instance_value`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `enhanced_bbi_log` (`mac_address` TEXT NOT NULL, `unix_timestamp` INTEGER NOT NULL, `time` INTEGER NOT NULL, `status_value` INTEGER NOT NULL, PRIMARY KEY(`mac_address`, `unix_timestamp`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wrist_events_log` (`mac_address` TEXT NOT NULL, `unix_timestamp` INTEGER NOT NULL, `event` INTEGER NOT NULL, PRIMARY KEY(`mac_address`, `unix_timestamp`))");
        // Room's bookkeeping table. It is not one of the fifteen log tables, and it is left out of
        // dropAllTables, the invalidation tracker and clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash in one fixed row, and INSERT OR REPLACE overwrites that
        // row instead of adding a second one. This literal must stay identical to the first hash
        // passed to RoomOpenHelper below, or opening the file is rejected.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b254e7c6a1bb09e5276985dfa364a517')");
      }

      // Room calls this when it falls back to a destructive migration. It drops the fifteen log
      // tables and all their data, leaving room_master_table in place, and then notifies
      // callbacks. RoomOpenHelper recreates the tables afterwards through createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `heart_rate_log`");
        _db.execSQL("DROP TABLE IF EXISTS `heart_rate_variability_log`");
        _db.execSQL("DROP TABLE IF EXISTS `zero_crossing_log`");
        _db.execSQL("DROP TABLE IF EXISTS `stress_log`");
        _db.execSQL("DROP TABLE IF EXISTS `step_log`");
        _db.execSQL("DROP TABLE IF EXISTS `pulse_ox_log`");
        _db.execSQL("DROP TABLE IF EXISTS `respiration_log`");
        _db.execSQL("DROP TABLE IF EXISTS `accelerometer_log`");
        _db.execSQL("DROP TABLE IF EXISTS `ppg_log`");
        _db.execSQL("DROP TABLE IF EXISTS `ecg_log`");
        _db.execSQL("DROP TABLE IF EXISTS `logging_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `gyroscope_log`");
        _db.execSQL("DROP TABLE IF EXISTS `actigraphy_log`");
        _db.execSQL("DROP TABLE IF EXISTS `enhanced_bbi_log`");
        _db.execSQL("DROP TABLE IF EXISTS `wrist_events_log`");
        // mCallbacks holds the callbacks registered on the database builder and can be null when
        // none were added, hence the guard. Each callback gets onDestructiveMigration only after
        // all drops, so it sees the emptied file.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Forwards creation to each registered callback. RoomOpenHelper calls this after
        // createAllTables, so a callback that seeds data finds the tables already present.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration and after validation has passed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection in mDatabase before the tracker setup and callbacks below, so both
        // can reach it through this database object.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection before any user callback runs, so
        // change tracking is already in place when callback code writes to the tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. It drops FTS sync triggers, but createAllTables defines no
      // FTS tables, so on this schema there is nothing for it to remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Does nothing after migrations. The schema defines no triggers or views that would need
      // rebuilding.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table's live structure with its expected definition, in the same order as
      // createAllTables. It returns on the first mismatch, so a failure message names only the
      // first table that differs. A false result makes Room refuse the database, for example after
      // a migration that left out a column.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The Column arguments are name, SQL type, not-null, primary-key position and default
        // value. Positions 1 and 2 put mac_address first and unix_timestamp second in the
        // composite key, matching PRIMARY KEY(mac_address, unix_timestamp), while 0 marks a
        // non-key column. Swapping the two positions would fail validation even though the same
        // columns exist.
        final HashMap<String, TableInfo.Column> _columnsHeartRateLog = new HashMap<String, TableInfo.Column>(4);
        _columnsHeartRateLog.put("mac_address", new TableInfo.Column("mac_address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateLog.put("unix_timestamp", new TableInfo.Column("unix_timestamp", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateLog.put("heart_rate", new TableInfo.Column("heart_rate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateLog.put("status_value", new TableInfo.Column("status_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These sets are empty to match createAllTables, which declares no foreign keys or indices
        // for this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeartRateLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeartRateLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHeartRateLog = new TableInfo("heart_rate_log", _columnsHeartRateLog, _foreignKeysHeartRateLog, _indicesHeartRateLog);
        // Reads the table as it actually exists in the file. A table missing from the file yields
        // no columns, so the comparison below fails for it too.
        final TableInfo _existingHeartRateLog = TableInfo.read(_db, "heart_rate_log");
        // TableInfo equality covers the table name, columns with their types, not-null flags and
        // key positions, foreign keys and indices. A difference in any of these sends control to
        // the failure return.
        if (!_infoHeartRateLog.equals(_existingHeartRateLog)) {
          // The message names the table and its entity class, then prints both the expected and
          // the found definition. This text is what appears in Room's error when validation fails.
          return new RoomOpenHelper.ValidationResult(false, "heart_rate_log(com.garmin.health.database.dtos.HeartRateLog).\n"
                  + " Expected:\n" + _infoHeartRateLog + "\n"
                  + " Found:\n" + _existingHeartRateLog);
        }
        // Three columns, with unix_timestamp_ms at key position 2. A table keyed on unix_timestamp
        // would not match this definition.
        final HashMap<String, TableInfo.Column> _columnsHeartRateVariabilityLog = new HashMap<String, TableInfo.Column>(3);
        _columnsHeartRateVariabilityLog.put("mac_address", new TableInfo.Column("mac_address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateVariabilityLog.put("unix_timestamp_ms", new TableInfo.Column("unix_timestamp_ms", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateVariabilityLog.put("bbi", new TableInfo.Column("bbi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeartRateVariabilityLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeartRateVariabilityLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHeartRateVariabilityLog = new TableInfo("heart_rate_variability_log", _columnsHeartRateVariabilityLog, _foreignKeysHeartRateVariabilityLog, _indicesHeartRateVariabilityLog);
        final TableInfo _existingHeartRateVariabilityLog = TableInfo.read(_db, "heart_rate_variability_log");
        if (!_infoHeartRateVariabilityLog.equals(_existingHeartRateVariabilityLog)) {
          return new RoomOpenHelper.ValidationResult(false, "heart_rate_variability_log(com.garmin.health.database.dtos.HeartRateVariabilityLog).\n"
                  + " Expected:\n" + _infoHeartRateVariabilityLog + "\n"
                  + " Found:\n" + _existingHeartRateVariabilityLog);
        }
        // Six columns, of which only deadband is passed notNull false. If deadband gained NOT NULL
        // in createAllTables while this flag stayed false, a freshly created file would fail its
        // own validation.
        final HashMap<String, TableInfo.Column> _columnsZeroCrossingLog = new HashMap<String, TableInfo.Column>(6);
        _columnsZeroCrossingLog.put("mac_address", new TableInfo.Column("mac_address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZeroCrossingLog.put("unix_timestamp", new TableInfo.Column("unix_timestamp", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZeroCrossingLog.put("time_elapsed", new TableInfo.Column("time_elapsed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZeroCrossingLog.put("energy_total", new TableInfo.Column("energy_total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZeroCrossingLog.put("zero_crossing_count", new TableInfo.Column("zero_crossing_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZeroCrossingLog.put("deadband", new TableInfo.Column("deadband", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZeroCrossingLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZeroCrossingLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZeroCrossingLog = new TableInfo("zero_crossing_log", _columnsZeroCrossingLog, _foreignKeysZeroCrossingLog, _indicesZeroCrossingLog);
        final TableInfo _existingZeroCrossingLog = TableInfo.read(_db, "zero_crossing_log");
        if (!_infoZeroCrossingLog.equals(_existingZeroCrossingLog)) {
          return new RoomOpenHelper.ValidationResult(false, "zero_crossing_log(com.garmin.health.database.dtos.ZeroCrossingLog).\n"
                  + " Expected:\n" + _infoZeroCrossingLog + "\n"
                  + " Found:\n" + _existingZeroCrossingLog);
        }
        // Three columns: address, timestamp and the INTEGER stress_score. pulse_ox_log below has
        // the same shape with pulse_ox as its value column.
        final HashMap<String, TableInfo.Column> _columnsStressLog = new HashMap<String, TableInfo.Column>(3);
        _columnsStressLog.put("mac_address", new TableInfo.Column("mac_address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStressLog.put("unix_timestamp", new TableInfo.Column("unix_timestamp", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStressLog.put("stress_score", new TableInfo.Column("stress_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStressLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStressLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStressLog = new TableInfo("stress_log", _columnsStressLog, _foreignKeysStressLog, _indicesStressLog);
        final TableInfo _existingStressLog = TableInfo.read(_db, "stress_log");
        if (!_infoStressLog.equals(_existingStressLog)) {
          return new RoomOpenHelper.ValidationResult(false, "stress_log(com.garmin.health.database.dtos.StressLog).\n"
                  + " Expected:\n" + _infoStressLog + "\n"
                  + " Found:\n" + _existingStressLog);
        }
        // Five columns, all NOT NULL. step_count, total_steps and duration_sec all have key
        // position 0.
        final HashMap<String, TableInfo.Column> _columnsStepLog = new HashMap<String, TableInfo.Column>(5);
        _columnsStepLog.put("mac_address", new TableInfo.Column("mac_address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepLog.put("unix_timestamp", new TableInfo.Column("unix_timestamp", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepLog.put("step_count", new TableInfo.Column("step_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepLog.put("total_steps", new TableInfo.Column("total_steps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepLog.put("duration_sec", new TableInfo.Column("duration_sec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStepLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStepLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStepLog = new TableInfo("step_log", _columnsStepLog, _foreignKeysStepLog, _indicesStepLog);
        final TableInfo _existingStepLog = TableInfo.read(_db, "step_log");
        if (!_infoStepLog.equals(_existingStepLog)) {
          return new RoomOpenHelper.ValidationResult(false, "step_log(com.garmin.health.database.dtos.StepLog).\n"
                  + " Expected:\n" + _infoStepLog + "\n"
                  + " Found:\n" + _existingStepLog);
        }
        // Same layout as stress_log, but the value column is pulse_ox.
        final HashMap<String, TableInfo.Column> _columnsPulseOxLog = new HashMap<String, TableInfo.Column>(3);
        _columnsPulseOxLog.put("mac_address", new TableInfo.Column("mac_address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPulseOxLog.put("unix_timestamp", new TableInfo.Column("unix_timestamp", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPulseOxLog.put("pulse_ox", new TableInfo.Column("pulse_ox", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPulseOxLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPulseOxLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPulseOxLog = new TableInfo("pulse_ox_log", _columnsPulseOxLog, _foreignKeysPulseOxLog, _indicesPulseOxLog);
        final TableInfo _existingPulseOxLog = TableInfo.read(_db, "pulse_ox_log");
        if (!_infoPulseOxLog.equals(_existingPulseOxLog)) {
          return new RoomOpenHelper.ValidationResult(false, "pulse_ox_log(com.garmin.health.database.dtos.PulseOxLog).\n"
                  + " Expected:\n" + _infoPulseOxLog + "\n"
                  + " Found:\n" + _existingPulseOxLog);
        }
        // respiration_value is expected as REAL. An INTEGER column under this name would be
        // reported as a mismatch.
        final HashMap<String, TableInfo.Column> _columnsRespirationLog = new HashMap<String, TableInfo.Column>(3);
        _columnsRespirationLog.put("mac_address", new TableInfo.Column("mac_address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRespirationLog.put("unix_timestamp", new TableInfo.Column("unix_timestamp", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRespirationLog.put("respiration_value", new TableInfo.Column("respiration_value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRespirationLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRespirationLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRespirationLog = new TableInfo("respiration_log", _columnsRespirationLog, _foreignKeysRespirationLog, _indicesRespirationLog);
        final TableInfo _existingRespirationLog = TableInfo.read(_db, "respiration_log");
        if (!_infoRespirationLog.equals(_existingRespirationLog)) {
          return new RoomOpenHelper.ValidationResult(false, "respiration_log(com.garmin.health.database.dtos.RespirationLog).\n"
                  + " Expected:\n" + _infoRespirationLog + "\n"
                  + " Found:\n" + _existingRespirationLog);
        }
        // Five columns: micro_fractional is REAL and accel_array_json is TEXT. The key is the
        // address plus unix_timestamp_ms.
        final HashMap<String, TableInfo.Column> _columnsAccelerometerLog = new HashMap<String, TableInfo.Column>(5);
        _columnsAccelerometerLog.put("mac_address", new TableInfo.Column("mac_address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccelerometerLog.put("unix_timestamp_ms", new TableInfo.Column("unix_timestamp_ms", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccelerometerLog.put("micro_fractional", new TableInfo.Column("micro_fractional", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccelerometerLog.put("interval_value", new TableInfo.Column("interval_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccelerometerLog.put("accel_array_json", new TableInfo.Column("accel_array_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccelerometerLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccelerometerLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccelerometerLog = new TableInfo("accelerometer_log", _columnsAccelerometerLog, _foreignKeysAccelerometerLog, _indicesAccelerometerLog);
        final TableInfo _existingAccelerometerLog = TableInfo.read(_db, "accelerometer_log");
        if (!_infoAccelerometerLog.equals(_existingAccelerometerLog)) {
          return new RoomOpenHelper.ValidationResult(false, "accelerometer_log(com.garmin.health.database.dtos.RawAccelerometerLog).\n"
                  + " Expected:\n" + _infoAccelerometerLog + "\n"
                  + " Found:\n" + _existingAccelerometerLog);
        }
        // Four columns, with interval_value expected as INTEGER, unlike in ecg_log.
        final HashMap<String, TableInfo.Column> _columnsPpgLog = new HashMap<String, TableInfo.Column>(4);
        _columnsPpgLog.put("mac_address", new TableInfo.Column("mac_address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPpgLog.put("unix_timestamp_ms", new TableInfo.Column("unix_timestamp_ms", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPpgLog.put("interval_value", new TableInfo.Column("interval_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPpgLog.put("ppg_array_json", new TableInfo.Column("ppg_array_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPpgLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPpgLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPpgLog = new TableInfo("ppg_log", _columnsPpgLog, _foreignKeysPpgLog, _indicesPpgLog);
        final TableInfo _existingPpgLog = TableInfo.read(_db, "ppg_log");
        if (!_infoPpgLog.equals(_existingPpgLog)) {
          return new RoomOpenHelper.ValidationResult(false, "ppg_log(com.garmin.health.database.dtos.RawPpgLog).\n"
                  + " Expected:\n" + _infoPpgLog + "\n"
                  + " Found:\n" + _existingPpgLog);
        }
        // Both interval_value and fractional_ms are expected as REAL. sample_id is an ordinary NOT
        // NULL column and not part of the key.
        final HashMap<String, TableInfo.Column> _columnsEcgLog = new HashMap<String, TableInfo.Column>(6);
        _columnsEcgLog.put("mac_address", new TableInfo.Column("mac_address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgLog.put("unix_timestamp_ms", new TableInfo.Column("unix_timestamp_ms", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgLog.put("interval_value", new TableInfo.Column("interval_value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgLog.put("fractional_ms", new TableInfo.Column("fractional_ms", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgLog.put("sample_id", new TableInfo.Column("sample_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgLog.put("ecg_array_json", new TableInfo.Column("ecg_array_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEcgLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEcgLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEcgLog = new TableInfo("ecg_log", _columnsEcgLog, _foreignKeysEcgLog, _indicesEcgLog);
        final TableInfo _existingEcgLog = TableInfo.read(_db, "ecg_log");
        if (!_infoEcgLog.equals(_existingEcgLog)) {
          return new RoomOpenHelper.ValidationResult(false, "ecg_log(com.garmin.health.database.dtos.RawEcgLog).\n"
                  + " Expected:\n" + _infoEcgLog + "\n"
                  + " Found:\n" + _existingEcgLog);
        }
        // Key positions 1 and 2 go to mac_address and logging_type_name, both TEXT. unix_timestamp
        // gets position 0 because in this table it is data, not key.
        final HashMap<String, TableInfo.Column> _columnsLoggingSettings = new HashMap<String, TableInfo.Column>(4);
        _columnsLoggingSettings.put("mac_address", new TableInfo.Column("mac_address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoggingSettings.put("logging_type_name", new TableInfo.Column("logging_type_name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoggingSettings.put("unix_timestamp", new TableInfo.Column("unix_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoggingSettings.put("settings_json", new TableInfo.Column("settings_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoggingSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoggingSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoggingSettings = new TableInfo("logging_settings", _columnsLoggingSettings, _foreignKeysLoggingSettings, _indicesLoggingSettings);
        final TableInfo _existingLoggingSettings = TableInfo.read(_db, "logging_settings");
        if (!_infoLoggingSettings.equals(_existingLoggingSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "logging_settings(com.garmin.health.database.dtos.LoggingSettings).\n"
                  + " Expected:\n" + _infoLoggingSettings + "\n"
                  + " Found:\n" + _existingLoggingSettings);
        }
        // Same layout as ppg_log, with gyro_array_json as the payload column.
        final HashMap<String, TableInfo.Column> _columnsGyroscopeLog = new HashMap<String, TableInfo.Column>(4);
        _columnsGyroscopeLog.put("mac_address", new TableInfo.Column("mac_address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGyroscopeLog.put("unix_timestamp_ms", new TableInfo.Column("unix_timestamp_ms", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGyroscopeLog.put("interval_value", new TableInfo.Column("interval_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGyroscopeLog.put("gyro_array_json", new TableInfo.Column("gyro_array_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGyroscopeLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGyroscopeLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGyroscopeLog = new TableInfo("gyroscope_log", _columnsGyroscopeLog, _foreignKeysGyroscopeLog, _indicesGyroscopeLog);
        final TableInfo _existingGyroscopeLog = TableInfo.read(_db, "gyroscope_log");
        if (!_infoGyroscopeLog.equals(_existingGyroscopeLog)) {
          return new RoomOpenHelper.ValidationResult(false, "gyroscope_log(com.garmin.health.database.dtos.RawGyroscopeLog).\n"
                  + " Expected:\n" + _infoGyroscopeLog + "\n"
                  + " Found:\n" + _existingGyroscopeLog);
        }
        // Key positions 1, 2 and 3 go to mac_address, unix_start_timestamp and instance_value.
        // Only the position numbers matter, not the order of the puts, so instance_value is the
        // third key column even though it is added after unix_end_timestamp.
        final HashMap<String, TableInfo.Column> _columnsActigraphyLog = new HashMap<String, TableInfo.Column>(7);
        _columnsActigraphyLog.put("mac_address", new TableInfo.Column("mac_address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActigraphyLog.put("unix_start_timestamp", new TableInfo.Column("unix_start_timestamp", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActigraphyLog.put("unix_end_timestamp", new TableInfo.Column("unix_end_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActigraphyLog.put("instance_value", new TableInfo.Column("instance_value", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActigraphyLog.put("total_energy", new TableInfo.Column("total_energy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActigraphyLog.put("zero_crossing_count", new TableInfo.Column("zero_crossing_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActigraphyLog.put("time_above_threshold", new TableInfo.Column("time_above_threshold", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActigraphyLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActigraphyLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActigraphyLog = new TableInfo("actigraphy_log", _columnsActigraphyLog, _foreignKeysActigraphyLog, _indicesActigraphyLog);
        final TableInfo _existingActigraphyLog = TableInfo.read(_db, "actigraphy_log");
        if (!_infoActigraphyLog.equals(_existingActigraphyLog)) {
          return new RoomOpenHelper.ValidationResult(false, "actigraphy_log(com.garmin.health.database.dtos.ActigraphyDto).\n"
                  + " Expected:\n" + _infoActigraphyLog + "\n"
                  + " Found:\n" + _existingActigraphyLog);
        }
        // The non-key columns are time and status_value. heart_rate_log also has a status_value
        // column, but each table is validated on its own.
        final HashMap<String, TableInfo.Column> _columnsEnhancedBbiLog = new HashMap<String, TableInfo.Column>(4);
        _columnsEnhancedBbiLog.put("mac_address", new TableInfo.Column("mac_address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnhancedBbiLog.put("unix_timestamp", new TableInfo.Column("unix_timestamp", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnhancedBbiLog.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnhancedBbiLog.put("status_value", new TableInfo.Column("status_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnhancedBbiLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnhancedBbiLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnhancedBbiLog = new TableInfo("enhanced_bbi_log", _columnsEnhancedBbiLog, _foreignKeysEnhancedBbiLog, _indicesEnhancedBbiLog);
        final TableInfo _existingEnhancedBbiLog = TableInfo.read(_db, "enhanced_bbi_log");
        if (!_infoEnhancedBbiLog.equals(_existingEnhancedBbiLog)) {
          return new RoomOpenHelper.ValidationResult(false, "enhanced_bbi_log(com.garmin.health.database.dtos.EnhancedBBIDto).\n"
                  + " Expected:\n" + _infoEnhancedBbiLog + "\n"
                  + " Found:\n" + _existingEnhancedBbiLog);
        }
        // This is the last table checked, so passing here means all fifteen tables matched.
        final HashMap<String, TableInfo.Column> _columnsWristEventsLog = new HashMap<String, TableInfo.Column>(3);
        _columnsWristEventsLog.put("mac_address", new TableInfo.Column("mac_address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWristEventsLog.put("unix_timestamp", new TableInfo.Column("unix_timestamp", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWristEventsLog.put("event", new TableInfo.Column("event", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWristEventsLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWristEventsLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWristEventsLog = new TableInfo("wrist_events_log", _columnsWristEventsLog, _foreignKeysWristEventsLog, _indicesWristEventsLog);
        final TableInfo _existingWristEventsLog = TableInfo.read(_db, "wrist_events_log");
        if (!_infoWristEventsLog.equals(_existingWristEventsLog)) {
          return new RoomOpenHelper.ValidationResult(false, "wrist_events_log(com.garmin.health.database.dtos.WristStatusDto).\n"
                  + " Expected:\n" + _infoWristEventsLog + "\n"
                  + " Found:\n" + _existingWristEventsLog);
        }
        // Reached only when every table matched. A successful result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b254e7c6a1bb09e5276985dfa364a517", "fd815ede6f215ce9d9f2fad33ba08395");
    // The database name comes from the builder configuration, and a null name gives an in-memory
    // database. The callback attached here is what runs the delegate above when the file is
    // opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory carried in the configuration chooses the concrete SQLite implementation. This
    // method only supplies the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the fifteen log tables whose writes Room tracks, so observers of queries over them are
  // told when data changes. The shadow-table and view maps are empty because the schema has no FTS
  // tables or views. A table added to createAllTables but not to this list would never notify
  // observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "heart_rate_log","heart_rate_variability_log","zero_crossing_log","stress_log","step_log","pulse_ox_log","respiration_log","accelerometer_log","ppg_log","ecg_log","logging_settings","gyroscope_log","actigraphy_log","enhanced_bbi_log","wrist_events_log");
  }

  // Deletes all rows from every log table but keeps the schema and room_master_table.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All fifteen DELETEs share one transaction, so either every table is emptied or none is. If
      // a statement throws, the transaction ends without being marked successful and rolls back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `heart_rate_log`");
      _db.execSQL("DELETE FROM `heart_rate_variability_log`");
      _db.execSQL("DELETE FROM `zero_crossing_log`");
      _db.execSQL("DELETE FROM `stress_log`");
      _db.execSQL("DELETE FROM `step_log`");
      _db.execSQL("DELETE FROM `pulse_ox_log`");
      _db.execSQL("DELETE FROM `respiration_log`");
      _db.execSQL("DELETE FROM `accelerometer_log`");
      _db.execSQL("DELETE FROM `ppg_log`");
      _db.execSQL("DELETE FROM `ecg_log`");
      _db.execSQL("DELETE FROM `logging_settings`");
      _db.execSQL("DELETE FROM `gyroscope_log`");
      _db.execSQL("DELETE FROM `actigraphy_log`");
      _db.execSQL("DELETE FROM `enhanced_bbi_log`");
      _db.execSQL("DELETE FROM `wrist_events_log`");
      // Marks the transaction successful only after the last DELETE has run.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back. It sits in finally so the transaction is closed even when a DELETE
      // throws, and the checkpoint and VACUUM below run in both cases.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletions reach the main database file.
      // The returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when the connection is still in one,
      // as when clearAllTables is called from inside an outer transaction that stays open after
      // the nested endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Tells Room which type-converter classes each DAO implementation needs, keyed by the DAO
  // interface the getter returns. Each list comes from a static method on the class that the
  // matching getter constructs. There are fifteen entries, one per DAO getter, and a new DAO needs
  // both a getter and an entry here.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys and values pair by the getters, not by name. GyroscopeLogDao2 is served by
    // ZeroCrossingLogDao, exactly as in getZeroCrossingDao.
    _typeConvertersMap.put(GyroscopeLogDao2.class, ZeroCrossingLogDao.listClassesEmpty());
    _typeConvertersMap.put(ActigraphyDao.class, ActigraphyLogDao.getDependencies());
    _typeConvertersMap.put(HeartRateLogRepository.class, HeartRateLogDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HeartRateVariabilityLogStore.class, HeartRateVariabilityLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EnhancedBbiDao.class, RoomEnhancedBbiDao.getRequiredConverters());
    _typeConvertersMap.put(StressLogDao.class, RoomStressLogDao.getDependencies());
    _typeConvertersMap.put(PulseOxLogStore.class, PulseOxLogStore_Impl.getRequiredConverters());
    _typeConvertersMap.put(StepLogStore.class, StepLogDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RespirationLogDao.class, RespirationLogDao2.getEntityClasses());
    _typeConvertersMap.put(AccelerometerLogDao.class, AccelerometerLogDaoImpl.emptyClassList());
    _typeConvertersMap.put(GyroscopeLogDao.class, GyroscopeLogDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WristStatusRepository.class, WristEventDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RawPpgLogDao.class, RawPpgLogDaoImpl.emptyClassList());
    _typeConvertersMap.put(RawEcgLogDao.class, EcgLogDaoImpl.getEntityClasses());
    _typeConvertersMap.put(DeviceStore.class, LoggingSettingsDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are required, so the returned set is empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns a new empty list, so this class contributes no auto-migrations. Any migration between
  // schema versions has to be supplied through the builder.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  // Uses double-checked lazy creation. The first read skips the lock once the field is set. Inside
  // the lock the field is checked again, so two threads that both saw null still create only one
  // StepLogDaoImpl and both return it.
  @Override
  public StepLogStore getStepDao() {
    if (_stepLogStore != null) {
      return _stepLogStore;
    } else {
      // All fifteen getters lock on the database object itself, so a first-time creation in one
      // getter briefly blocks creation in the others. Reads of an already cached DAO never take
      // the lock.
      synchronized(this) {
        if(_stepLogStore == null) {
          // Passing this binds the DAO to this database instance, so a second database object gets
          // its own set of DAOs.
          _stepLogStore = new StepLogDaoImpl(this);
        }
        return _stepLogStore;
      }
    }
  }

  // Same pattern as getStepDao: one HeartRateLogDaoImpl, bound to this database, cached in
  // _heartRateLogRepository.
  @Override
  public HeartRateLogRepository getHeartRateDao() {
    if (_heartRateLogRepository != null) {
      return _heartRateLogRepository;
    } else {
      synchronized(this) {
        if(_heartRateLogRepository == null) {
          _heartRateLogRepository = new HeartRateLogDaoImpl(this);
        }
        return _heartRateLogRepository;
      }
    }
  }

  // Caches a single AccelerometerLogDaoImpl in _accelerometerLogDao using the same double-checked
  // lock.
  @Override
  public AccelerometerLogDao getAccelerometerDao() {
    if (_accelerometerLogDao != null) {
      return _accelerometerLogDao;
    } else {
      synchronized(this) {
        if(_accelerometerLogDao == null) {
          _accelerometerLogDao = new AccelerometerLogDaoImpl(this);
        }
        return _accelerometerLogDao;
      }
    }
  }

  // Caches a GyroscopeLogDaoImpl in _gyroscopeLogDao. This cache is separate from
  // _gyroscopeLogDao2, which getZeroCrossingDao fills.
  @Override
  public GyroscopeLogDao getGyroscopeDao() {
    if (_gyroscopeLogDao != null) {
      return _gyroscopeLogDao;
    } else {
      synchronized(this) {
        if(_gyroscopeLogDao == null) {
          _gyroscopeLogDao = new GyroscopeLogDaoImpl(this);
        }
        return _gyroscopeLogDao;
      }
    }
  }

  // Returns the RawEcgLogDao type but constructs EcgLogDaoImpl, cached in _rawEcgLogDao.
  @Override
  public RawEcgLogDao getRawEcgDao() {
    if (_rawEcgLogDao != null) {
      return _rawEcgLogDao;
    } else {
      synchronized(this) {
        if(_rawEcgLogDao == null) {
          _rawEcgLogDao = new EcgLogDaoImpl(this);
        }
        return _rawEcgLogDao;
      }
    }
  }

  // getBbiDao builds a HeartRateVariabilityLogDao_Impl behind the HeartRateVariabilityLogStore
  // type. Its cache is separate from the one used by getEnhancedBbiDao.
  @Override
  public HeartRateVariabilityLogStore getBbiDao() {
    if (_heartRateVariabilityLogStore != null) {
      return _heartRateVariabilityLogStore;
    } else {
      synchronized(this) {
        if(_heartRateVariabilityLogStore == null) {
          _heartRateVariabilityLogStore = new HeartRateVariabilityLogDao_Impl(this);
        }
        return _heartRateVariabilityLogStore;
      }
    }
  }

  // Caches a RoomEnhancedBbiDao in _enhancedBbiDao, created once per database under the shared
  // lock.
  @Override
  public EnhancedBbiDao getEnhancedBbiDao() {
    if (_enhancedBbiDao != null) {
      return _enhancedBbiDao;
    } else {
      synchronized(this) {
        if(_enhancedBbiDao == null) {
          _enhancedBbiDao = new RoomEnhancedBbiDao(this);
        }
        return _enhancedBbiDao;
      }
    }
  }

  // Caches a RoomStressLogDao in _stressLogDao using the same check, lock and recheck sequence.
  @Override
  public StressLogDao getStressDao() {
    if (_stressLogDao != null) {
      return _stressLogDao;
    } else {
      synchronized(this) {
        if(_stressLogDao == null) {
          _stressLogDao = new RoomStressLogDao(this);
        }
        return _stressLogDao;
      }
    }
  }

  // Caches a PulseOxLogStore_Impl in _pulseOxLogStore, created on first call and reused
  // afterwards.
  @Override
  public PulseOxLogStore getPulseOxDao() {
    if (_pulseOxLogStore != null) {
      return _pulseOxLogStore;
    } else {
      synchronized(this) {
        if(_pulseOxLogStore == null) {
          _pulseOxLogStore = new PulseOxLogStore_Impl(this);
        }
        return _pulseOxLogStore;
      }
    }
  }

  // RespirationLogDao2 is the class constructed behind the RespirationLogDao return type, cached
  // in _respirationLogDao.
  @Override
  public RespirationLogDao getRespirationDao() {
    if (_respirationLogDao != null) {
      return _respirationLogDao;
    } else {
      synchronized(this) {
        if(_respirationLogDao == null) {
          _respirationLogDao = new RespirationLogDao2(this);
        }
        return _respirationLogDao;
      }
    }
  }

  // Returns the GyroscopeLogDao2 type but constructs ZeroCrossingLogDao. Only this getter reads or
  // writes _gyroscopeLogDao2.
  @Override
  public GyroscopeLogDao2 getZeroCrossingDao() {
    if (_gyroscopeLogDao2 != null) {
      return _gyroscopeLogDao2;
    } else {
      synchronized(this) {
        if(_gyroscopeLogDao2 == null) {
          _gyroscopeLogDao2 = new ZeroCrossingLogDao(this);
        }
        return _gyroscopeLogDao2;
      }
    }
  }

  // Caches a RawPpgLogDaoImpl in _rawPpgLogDao, with the same recheck inside the lock.
  @Override
  public RawPpgLogDao getRawPpgDao() {
    if (_rawPpgLogDao != null) {
      return _rawPpgLogDao;
    } else {
      synchronized(this) {
        if(_rawPpgLogDao == null) {
          _rawPpgLogDao = new RawPpgLogDaoImpl(this);
        }
        return _rawPpgLogDao;
      }
    }
  }

  // Builds a WristEventDaoImpl behind the WristStatusRepository type and caches it in
  // _wristStatusRepository.
  @Override
  public WristStatusRepository getWristEventsDao() {
    if (_wristStatusRepository != null) {
      return _wristStatusRepository;
    } else {
      synchronized(this) {
        if(_wristStatusRepository == null) {
          _wristStatusRepository = new WristEventDaoImpl(this);
        }
        return _wristStatusRepository;
      }
    }
  }

  // getLoggingSettingsDao returns the DeviceStore type, built from LoggingSettingsDaoImpl and
  // cached in _deviceStore.
  @Override
  public DeviceStore getLoggingSettingsDao() {
    if (_deviceStore != null) {
      return _deviceStore;
    } else {
      synchronized(this) {
        if(_deviceStore == null) {
          _deviceStore = new LoggingSettingsDaoImpl(this);
        }
        return _deviceStore;
      }
    }
  }

  // This is the last of the fifteen getters. It builds ActigraphyLogDao with this database under
  // the same double-checked lock and caches it in _actigraphyDao.
  @Override
  public ActigraphyDao getActigraphyDao() {
    if (_actigraphyDao != null) {
      return _actigraphyDao;
    } else {
      synchronized(this) {
        if(_actigraphyDao == null) {
          _actigraphyDao = new ActigraphyLogDao(this);
        }
        return _actigraphyDao;
      }
    }
  }
}
