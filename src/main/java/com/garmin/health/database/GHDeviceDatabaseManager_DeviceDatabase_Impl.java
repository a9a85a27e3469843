/*
 * Implements the Room database for device data: it creates, validates and drops seven tables
 * (device info, device XML, feature support, settings, connection auth, known devices and known
 * addresses), wires their change tracking, clears them on request and hands out one DAO per table.
 * Room calls createOpenHelper when the database is built. The RoomOpenHelper it returns then runs
 * createAllTables on first creation, onValidateSchema when it must confirm the tables match, and
 * dropAllTables on a destructive migration. Each DAO getter builds its DAO the first time it is
 * asked and returns that same object afterwards, using this database as the lock.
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

import com.garmin.health.ConnectionAuth;
import com.garmin.health.ConnectionAuthDaoImpl;
import com.garmin.health.DeviceFeatureSupportDaoImpl;
import com.garmin.health.DeviceInfoDao;
import com.garmin.health.DeviceInfoDaoImpl;
import com.garmin.health.DeviceSettingsDaoImpl;
import com.garmin.health.DeviceXmlDao;
import com.garmin.health.EntityStore;
import com.garmin.health.KnownAddressDaoImpl;
import com.garmin.health.QueueRepository;
import com.garmin.health.RecordDao;
import com.garmin.health.RemoteQueryService;
import com.garmin.health.RoomKnownDeviceDao;
import com.garmin.health.StorageService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GHDeviceDatabaseManager_DeviceDatabase_Impl extends GHDeviceDatabaseManager.DeviceDatabase {
  /**
   * Each DAO field starts null and is filled once by its getter; volatile lets the unlocked first
   * read in a getter see a DAO that another thread finished building under the lock.
   */
  private volatile DeviceInfoDao _deviceInfoDao;

  /**
   * Field names and their types differ (this one holds the RecordDao returned by getDeviceXmlDao);
   * the getters below show which field backs which DAO.
   */
  private volatile RecordDao _deviceXmlDao;

  private volatile EntityStore _deviceFeatureSupportDao;

  private volatile QueueRepository _deviceSettingsDao;

  private volatile ConnectionAuth.ConnectionAuthDao _connectionAuthDao;

  private volatile StorageService _knownDeviceDao;

  private volatile RemoteQueryService _knownAddressDao;

  /**
   * Builds the SQLite open helper Room uses for every connection, wrapping the table create, drop,
   * open and validation logic in a RoomOpenHelper.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate's 12 is the schema version; a file stored at another version makes
    // RoomOpenHelper run migrations, or a destructive reset if the builder allows it, to reach 12.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // device_info is keyed on the pair (unit_id, mac_address), so one unit may have several
        // rows, one per address; json_string, categories and the three BLOB columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_info` (`unit_id` INTEGER NOT NULL, `mac_address` TEXT NOT NULL, `product_number` INTEGER NOT NULL, `device_name` TEXT NOT NULL, `firmware_version` INTEGER NOT NULL, `json_string` TEXT, `last_connected` INTEGER NOT NULL, `android_version` INTEGER NOT NULL, `categories` TEXT, `ltk` BLOB, `ediv` BLOB, `rand` BLOB, `logging_setting_dirty` INTEGER NOT NULL, PRIMARY KEY(`unit_id`, `mac_address`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_xml` (`unit_id` INTEGER NOT NULL, `xml_bytes` BLOB NOT NULL, `uuid` TEXT, PRIMARY KEY(`unit_id`))");
        // device_feature_support and known_addresses are keyed by mac_address alone, so a second
        // row with the same address collides instead of adding a row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_feature_support` (`mac_address` TEXT NOT NULL, `unit_id` INTEGER NOT NULL, `software_version` INTEGER NOT NULL, `feature_map` TEXT, `logging_map` TEXT, `is_complete` INTEGER NOT NULL, `supports_generic_query` INTEGER NOT NULL, `hsa_supported_features` INTEGER NOT NULL, PRIMARY KEY(`mac_address`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_settings` (`unit_id` INTEGER NOT NULL, `json_string` TEXT NOT NULL, `mac_address` TEXT NOT NULL, PRIMARY KEY(`unit_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `connection_auth_details` (`connection_id` TEXT NOT NULL, `json_string` TEXT NOT NULL, PRIMARY KEY(`connection_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `known_devices` (`unit_id` INTEGER NOT NULL, `usb_id` TEXT, `json` TEXT, PRIMARY KEY(`unit_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `known_addresses` (`mac_address` TEXT NOT NULL, `unit_id` INTEGER NOT NULL, PRIMARY KEY(`mac_address`))");
        // room_master_table is Room's bookkeeping table; row id 42 stores the schema identity
        // hash, which RoomOpenHelper compares on later opens with the hash passed below, and
        // INSERT OR REPLACE keeps exactly that one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ec0240145ef4d44d921c8767ac5414b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the seven entity tables and leaves room_master_table; a destructive migration
        // then recreates the tables, and createAllTables rewrites the hash row.
        _db.execSQL("DROP TABLE IF EXISTS `device_info`");
        _db.execSQL("DROP TABLE IF EXISTS `device_xml`");
        _db.execSQL("DROP TABLE IF EXISTS `device_feature_support`");
        _db.execSQL("DROP TABLE IF EXISTS `device_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `connection_auth_details`");
        _db.execSQL("DROP TABLE IF EXISTS `known_devices`");
        _db.execSQL("DROP TABLE IF EXISTS `known_addresses`");
        // mCallbacks holds the callbacks registered on the database builder and may be null; each
        // is told of the destructive reset after the tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the file is first created, after the tables exist, so callbacks can seed
        // data into the empty tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised, because the
        // tracker works through this connection; user onOpen callbacks run last so they see a
        // ready database.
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
        // Removes any full-text-search sync triggers in the file before migrations run, so
        // migration SQL does not trip over them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table as this code expects it with what TableInfo.read finds in the file, in
      // creation order, and reports the first difference; once one table fails, the rest are not
      // checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map is sized to the 13 columns of device_info.
        final HashMap<String, TableInfo.Column> _columnsDeviceInfo = new HashMap<String, TableInfo.Column>(13);
        // Column arguments are name, SQL type, not-null flag, position in the primary key (0 when
        // not part of it, 1 and 2 for this composite key) and default value; they must mirror the
        // CREATE TABLE statement above or validation fails even on a freshly created file.
        _columnsDeviceInfo.put("unit_id", new TableInfo.Column("unit_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("mac_address", new TableInfo.Column("mac_address", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("product_number", new TableInfo.Column("product_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("device_name", new TableInfo.Column("device_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("firmware_version", new TableInfo.Column("firmware_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("json_string", new TableInfo.Column("json_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("last_connected", new TableInfo.Column("last_connected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("android_version", new TableInfo.Column("android_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("ltk", new TableInfo.Column("ltk", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("ediv", new TableInfo.Column("ediv", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("rand", new TableInfo.Column("rand", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("logging_setting_dirty", new TableInfo.Column("logging_setting_dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so empty sets are expected.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceInfo = new TableInfo("device_info", _columnsDeviceInfo, _foreignKeysDeviceInfo, _indicesDeviceInfo);
        final TableInfo _existingDeviceInfo = TableInfo.read(_db, "device_info");
        // A mismatch returns a failed result whose text shows both shapes. For example, a file
        // whose device_info lacks logging_setting_dirty yields 12 found columns against 13
        // expected, equals returns false, and validation stops here.
        if (!_infoDeviceInfo.equals(_existingDeviceInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "device_info(com.garmin.health.database.dtos.DeviceInfoDto).\n"
                  + " Expected:\n" + _infoDeviceInfo + "\n"
                  + " Found:\n" + _existingDeviceInfo);
        }
        // In device_xml, xml_bytes is required, uuid may be null and unit_id alone is the key.
        final HashMap<String, TableInfo.Column> _columnsDeviceXml = new HashMap<String, TableInfo.Column>(3);
        _columnsDeviceXml.put("unit_id", new TableInfo.Column("unit_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceXml.put("xml_bytes", new TableInfo.Column("xml_bytes", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceXml.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceXml = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceXml = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceXml = new TableInfo("device_xml", _columnsDeviceXml, _foreignKeysDeviceXml, _indicesDeviceXml);
        final TableInfo _existingDeviceXml = TableInfo.read(_db, "device_xml");
        if (!_infoDeviceXml.equals(_existingDeviceXml)) {
          return new RoomOpenHelper.ValidationResult(false, "device_xml(com.garmin.health.database.dtos.DeviceXmlDto).\n"
                  + " Expected:\n" + _infoDeviceXml + "\n"
                  + " Found:\n" + _existingDeviceXml);
        }
        // Eight columns; mac_address is position 1 of the key while unit_id is an ordinary
        // non-null column here, unlike in device_info.
        final HashMap<String, TableInfo.Column> _columnsDeviceFeatureSupport = new HashMap<String, TableInfo.Column>(8);
        _columnsDeviceFeatureSupport.put("mac_address", new TableInfo.Column("mac_address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceFeatureSupport.put("unit_id", new TableInfo.Column("unit_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceFeatureSupport.put("software_version", new TableInfo.Column("software_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceFeatureSupport.put("feature_map", new TableInfo.Column("feature_map", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceFeatureSupport.put("logging_map", new TableInfo.Column("logging_map", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceFeatureSupport.put("is_complete", new TableInfo.Column("is_complete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceFeatureSupport.put("supports_generic_query", new TableInfo.Column("supports_generic_query", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceFeatureSupport.put("hsa_supported_features", new TableInfo.Column("hsa_supported_features", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceFeatureSupport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceFeatureSupport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceFeatureSupport = new TableInfo("device_feature_support", _columnsDeviceFeatureSupport, _foreignKeysDeviceFeatureSupport, _indicesDeviceFeatureSupport);
        final TableInfo _existingDeviceFeatureSupport = TableInfo.read(_db, "device_feature_support");
        if (!_infoDeviceFeatureSupport.equals(_existingDeviceFeatureSupport)) {
          return new RoomOpenHelper.ValidationResult(false, "device_feature_support(com.garmin.health.database.dtos.DeviceFeatureSupportDto).\n"
                  + " Expected:\n" + _infoDeviceFeatureSupport + "\n"
                  + " Found:\n" + _existingDeviceFeatureSupport);
        }
        // In device_settings both the JSON text and mac_address are required, unlike json_string
        // in device_info, which may be null.
        final HashMap<String, TableInfo.Column> _columnsDeviceSettings = new HashMap<String, TableInfo.Column>(3);
        _columnsDeviceSettings.put("unit_id", new TableInfo.Column("unit_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSettings.put("json_string", new TableInfo.Column("json_string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSettings.put("mac_address", new TableInfo.Column("mac_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceSettings = new TableInfo("device_settings", _columnsDeviceSettings, _foreignKeysDeviceSettings, _indicesDeviceSettings);
        final TableInfo _existingDeviceSettings = TableInfo.read(_db, "device_settings");
        if (!_infoDeviceSettings.equals(_existingDeviceSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "device_settings(com.garmin.health.database.dtos.DeviceSettingsDto).\n"
                  + " Expected:\n" + _infoDeviceSettings + "\n"
                  + " Found:\n" + _existingDeviceSettings);
        }
        // connection_auth_details has just two required TEXT columns, keyed by connection_id.
        final HashMap<String, TableInfo.Column> _columnsConnectionAuthDetails = new HashMap<String, TableInfo.Column>(2);
        _columnsConnectionAuthDetails.put("connection_id", new TableInfo.Column("connection_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionAuthDetails.put("json_string", new TableInfo.Column("json_string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConnectionAuthDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConnectionAuthDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConnectionAuthDetails = new TableInfo("connection_auth_details", _columnsConnectionAuthDetails, _foreignKeysConnectionAuthDetails, _indicesConnectionAuthDetails);
        final TableInfo _existingConnectionAuthDetails = TableInfo.read(_db, "connection_auth_details");
        if (!_infoConnectionAuthDetails.equals(_existingConnectionAuthDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "connection_auth_details(com.garmin.health.database.dtos.ConnectionAuthDto).\n"
                  + " Expected:\n" + _infoConnectionAuthDetails + "\n"
                  + " Found:\n" + _existingConnectionAuthDetails);
        }
        // known_devices allows both usb_id and json to be null; only unit_id is required.
        final HashMap<String, TableInfo.Column> _columnsKnownDevices = new HashMap<String, TableInfo.Column>(3);
        _columnsKnownDevices.put("unit_id", new TableInfo.Column("unit_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKnownDevices.put("usb_id", new TableInfo.Column("usb_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKnownDevices.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKnownDevices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKnownDevices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKnownDevices = new TableInfo("known_devices", _columnsKnownDevices, _foreignKeysKnownDevices, _indicesKnownDevices);
        final TableInfo _existingKnownDevices = TableInfo.read(_db, "known_devices");
        if (!_infoKnownDevices.equals(_existingKnownDevices)) {
          return new RoomOpenHelper.ValidationResult(false, "known_devices(com.garmin.health.database.dtos.KnownDeviceDto).\n"
                  + " Expected:\n" + _infoKnownDevices + "\n"
                  + " Found:\n" + _existingKnownDevices);
        }
        // known_addresses is the last table checked.
        final HashMap<String, TableInfo.Column> _columnsKnownAddresses = new HashMap<String, TableInfo.Column>(2);
        _columnsKnownAddresses.put("mac_address", new TableInfo.Column("mac_address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKnownAddresses.put("unit_id", new TableInfo.Column("unit_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKnownAddresses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKnownAddresses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKnownAddresses = new TableInfo("known_addresses", _columnsKnownAddresses, _foreignKeysKnownAddresses, _indicesKnownAddresses);
        final TableInfo _existingKnownAddresses = TableInfo.read(_db, "known_addresses");
        if (!_infoKnownAddresses.equals(_existingKnownAddresses)) {
          return new RoomOpenHelper.ValidationResult(false, "known_addresses(com.garmin.health.database.dtos.KnownAddressDto).\n"
                  + " Expected:\n" + _infoKnownAddresses + "\n"
                  + " Found:\n" + _existingKnownAddresses);
        }
        // Reached only when all seven tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9ec0240145ef4d44d921c8767ac5414b", "b641574999351351c311d6d15f186def");
    // The file name and the helper factory both come from the builder's configuration, so the
    // factory decides how the file is actually opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The tracker watches the seven tables so observers are told when writes change them; there are
   * no shadow tables or views to map, hence the empty maps.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device_info","device_xml","device_feature_support","device_settings","connection_auth_details","known_devices","known_addresses");
  }

  /**
   * Empties every table while keeping the schema and the room_master_table row.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // this blocks on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes run in one transaction, so a failure partway rolls back and no table is
      // left half-cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `device_info`");
      _db.execSQL("DELETE FROM `device_xml`");
      _db.execSQL("DELETE FROM `device_feature_support`");
      _db.execSQL("DELETE FROM `device_settings`");
      _db.execSQL("DELETE FROM `connection_auth_details`");
      _db.execSQL("DELETE FROM `known_devices`");
      _db.execSQL("DELETE FROM `known_addresses`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed even when a DELETE throws; the
      // checkpoint and VACUUM then run in both cases.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call was nested in an
      // outer transaction the caller still holds open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by the DAO types the getters return; each value lists the type converters that DAO
    // needs, which Room checks against the converters supplied on the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeviceInfoDao.class, DeviceInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RecordDao.class, DeviceXmlDao.getRequiredConverters());
    _typeConvertersMap.put(EntityStore.class, DeviceFeatureSupportDaoImpl.getDependencies());
    _typeConvertersMap.put(QueueRepository.class, DeviceSettingsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ConnectionAuth.ConnectionAuthDao.class, ConnectionAuthDaoImpl.getDependencies());
    _typeConvertersMap.put(StorageService.class, RoomKnownDeviceDao.getRequiredConverters());
    _typeConvertersMap.put(RemoteQueryService.class, KnownAddressDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so Room gets an empty set here and an empty migration
    // list below.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Double-checked locking: the unlocked volatile read returns an existing DAO without contention,
   * and the second null check inside the lock stops two racing threads from each building one.
   */
  @Override
  public QueueRepository getDeviceSettingsDao() {
    if (_deviceSettingsDao != null) {
      return _deviceSettingsDao;
    } else {
      synchronized(this) {
        if(_deviceSettingsDao == null) {
          _deviceSettingsDao = new DeviceSettingsDaoImpl(this);
        }
        return _deviceSettingsDao;
      }
    }
  }

  /**
   * Same pattern; all getters lock on this database, so creating one DAO briefly blocks creation
   * of any other.
   */
  @Override
  public DeviceInfoDao getDeviceInfoDao() {
    if (_deviceInfoDao != null) {
      return _deviceInfoDao;
    } else {
      synchronized(this) {
        if(_deviceInfoDao == null) {
          _deviceInfoDao = new DeviceInfoDaoImpl(this);
        }
        return _deviceInfoDao;
      }
    }
  }

  /**
   * Returns the DeviceFeatureSupportDaoImpl typed as EntityStore; it is built with this database
   * and reused for the object's life.
   */
  @Override
  public EntityStore getDeviceFeatureSupportDao() {
    if (_deviceFeatureSupportDao != null) {
      return _deviceFeatureSupportDao;
    } else {
      synchronized(this) {
        if(_deviceFeatureSupportDao == null) {
          _deviceFeatureSupportDao = new DeviceFeatureSupportDaoImpl(this);
        }
        return _deviceFeatureSupportDao;
      }
    }
  }

  /**
   * getDeviceXmlDao hands back a DeviceXmlDao typed as RecordDao, stored in _deviceXmlDao.
   */
  @Override
  public RecordDao getDeviceXmlDao() {
    if (_deviceXmlDao != null) {
      return _deviceXmlDao;
    } else {
      synchronized(this) {
        if(_deviceXmlDao == null) {
          _deviceXmlDao = new DeviceXmlDao(this);
        }
        return _deviceXmlDao;
      }
    }
  }

  /**
   * The known-address DAO is typed RemoteQueryService and held in _knownAddressDao.
   */
  @Override
  public RemoteQueryService getKnownAddressDao() {
    if (_knownAddressDao != null) {
      return _knownAddressDao;
    } else {
      synchronized(this) {
        if(_knownAddressDao == null) {
          _knownAddressDao = new KnownAddressDaoImpl(this);
        }
        return _knownAddressDao;
      }
    }
  }

  /**
   * Returns the RoomKnownDeviceDao held in _knownDeviceDao as a StorageService.
   */
  @Override
  public StorageService getKnownDeviceDao() {
    if (_knownDeviceDao != null) {
      return _knownDeviceDao;
    } else {
      synchronized(this) {
        if(_knownDeviceDao == null) {
          _knownDeviceDao = new RoomKnownDeviceDao(this);
        }
        return _knownDeviceDao;
      }
    }
  }

  /**
   * The last getter follows the same create-once rule; the ConnectionAuthDaoImpl made here lives
   * as long as this database object.
   */
  @Override
  public ConnectionAuth.ConnectionAuthDao getConnectionAuthDao() {
    if (_connectionAuthDao != null) {
      return _connectionAuthDao;
    } else {
      synchronized(this) {
        if(_connectionAuthDao == null) {
          _connectionAuthDao = new ConnectionAuthDaoImpl(this);
        }
        return _connectionAuthDao;
      }
    }
  }
}
