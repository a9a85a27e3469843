/*
 * Room database implementation for eight tables: Participant, Reading, Sensor, Study, Survey,
 * SurveyInfo, Uploader and UploadInfo. When the database is first created, the open helper runs
 * the CREATE statements. On each open, it checks every table against the column layout this class
 * expects and starts change tracking. Each DAO getter builds its implementation once on first use,
 * handing it this database, and returns that same object afterwards. The class has no
 * auto-migrations. Its clear operation empties all eight tables in one transaction and then
 * compacts the file.
 */
package org.lornevex.tech.sigma_android.persistence.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.lornevex.tech.sigma_android.persistence.daos.ParticipantDao;
import org.lornevex.tech.sigma_android.persistence.daos.ParticipantDao_Impl;
import org.lornevex.tech.sigma_android.persistence.daos.ReadingDao;
import org.lornevex.tech.sigma_android.persistence.daos.ReadingDao_Impl;
import org.lornevex.tech.sigma_android.persistence.daos.SensorDao;
import org.lornevex.tech.sigma_android.persistence.daos.SensorDao_Impl;
import org.lornevex.tech.sigma_android.persistence.daos.StudyDao;
import org.lornevex.tech.sigma_android.persistence.daos.StudyDao_Impl;
import org.lornevex.tech.sigma_android.persistence.daos.SurveyDao;
import org.lornevex.tech.sigma_android.persistence.daos.SurveyDao_Impl;
import org.lornevex.tech.sigma_android.persistence.daos.SurveyInfoDao;
import org.lornevex.tech.sigma_android.persistence.daos.SurveyInfoDao_Impl;
import org.lornevex.tech.sigma_android.persistence.daos.UploadInfoDao;
import org.lornevex.tech.sigma_android.persistence.daos.UploadInfoDao_Impl;
import org.lornevex.tech.sigma_android.persistence.daos.UploaderDao;
import org.lornevex.tech.sigma_android.persistence.daos.UploaderDao_Impl;

/**
 * Concrete database that Room instantiates for AppDatabase; it supplies the open helper,
 * invalidation tracker, converter map and DAO instances the base class asks for.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is filled at most once by its getter; volatile lets the
  // unsynchronized fast-path read in the getter see a fully built instance written by another
  // thread.
  private volatile ParticipantDao _participantDao;

  private volatile ReadingDao _readingDao;

  private volatile SensorDao _sensorDao;

  private volatile StudyDao _studyDao;

  private volatile SurveyDao _surveyDao;

  private volatile SurveyInfoDao _surveyInfoDao;

  private volatile UploaderDao _uploaderDao;

  private volatile UploadInfoDao _uploadInfoDao;

  // Builds the SupportSQLiteOpenHelper for this database by wrapping the schema delegate below in
  // a RoomOpenHelper callback and passing it to the configured helper factory.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate carries schema version 2, and the identity string given after it must equal the
    // one written into room_master_table by createAllTables; RoomOpenHelper compares the stored
    // value on open to detect a schema that differs from this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      // Runs only for a fresh database file; because every statement uses IF NOT EXISTS, running
      // it over an existing table leaves that table unchanged rather than failing.
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // Participant rows are keyed by the pair (participantId, studyId), so the same
        // participantId may appear once per study; a second insert with the same pair conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Participant` (`participantId` TEXT NOT NULL, `studyId` TEXT NOT NULL, `sensorIds` TEXT, PRIMARY KEY(`participantId`, `studyId`))");
        // Reading is the only table with a rowid-style AUTOINCREMENT key, so readingId values grow
        // and are not reused after deletes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Reading` (`readingId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sensorId` TEXT NOT NULL, `participantId` TEXT NOT NULL, `time` INTEGER NOT NULL, `value` TEXT NOT NULL, `type` TEXT NOT NULL)");
        // Sensor rows are keyed by (sensorId, make), so one sensorId can exist under several
        // makes; columns without NOT NULL here must also be nullable in the validation map below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Sensor` (`sensorId` TEXT NOT NULL, `studyId` TEXT NOT NULL, `participantId` TEXT NOT NULL, `make` TEXT NOT NULL, `model` TEXT, `uuid` TEXT, `firmwareVersion` TEXT, `battery` INTEGER NOT NULL, `deviceId` TEXT, `isSetup` INTEGER, `timeLastSynced` INTEGER, `syncCount` INTEGER NOT NULL, `status` TEXT, PRIMARY KEY(`sensorId`, `make`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Study` (`studyPIN` TEXT NOT NULL, `studyId` TEXT NOT NULL, `isMultiSensor` INTEGER NOT NULL, `syncStartOffsetInDays` INTEGER NOT NULL, `participantIdPattern` TEXT, `readingTypesToRecord` TEXT, `collectGPS` INTEGER NOT NULL, `gpsPrecision` INTEGER NOT NULL, `syncIntervalForeground` INTEGER NOT NULL, `syncIntervalBackground` INTEGER, `uploaders` TEXT, `syncStatus` TEXT, `uploadStatus` TEXT, PRIMARY KEY(`studyPIN`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Survey` (`surveyURL` TEXT NOT NULL, `surveyTitle` TEXT NOT NULL, `whenAvailable` TEXT, PRIMARY KEY(`surveyURL`, `surveyTitle`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SurveyInfo` (`participantId` TEXT NOT NULL, `surveyUrl` TEXT NOT NULL, `timeLastCompleted` INTEGER, `takenToday` INTEGER, PRIMARY KEY(`participantId`, `surveyUrl`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Uploader` (`uploaderName` TEXT NOT NULL, `baseURL` TEXT, `dataEndpoint` TEXT, `registerEndpoint` TEXT, `key` TEXT, `readingsPerUpload` INTEGER NOT NULL, `isQRNeeded` INTEGER NOT NULL, `readingTypesToUpload` TEXT, `trackBy` TEXT, PRIMARY KEY(`uploaderName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UploadInfo` (`participantId` TEXT NOT NULL, `uploaderName` TEXT NOT NULL, `sensorId` TEXT NOT NULL, `readingIdLastUploaded` INTEGER NOT NULL, `timeLastUploaded` INTEGER, `apiKey` TEXT, PRIMARY KEY(`participantId`, `uploaderName`, `sensorId`))");
        // room_master_table holds the schema identity used by RoomOpenHelper; it is not part of
        // the entity list and is not dropped, cleared or tracked by the other methods here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed primary key keeps exactly one row in room_master_table,
        // overwriting any earlier identity value.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f8cc57d91bbbb4da9052e9bbe34337d7')");
      }

      // Called during destructive migration to remove all eight entity tables before
      // createAllTables rebuilds them; every row in those tables is lost.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Participant`");
        _db.execSQL("DROP TABLE IF EXISTS `Reading`");
        _db.execSQL("DROP TABLE IF EXISTS `Sensor`");
        _db.execSQL("DROP TABLE IF EXISTS `Study`");
        _db.execSQL("DROP TABLE IF EXISTS `Survey`");
        _db.execSQL("DROP TABLE IF EXISTS `SurveyInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `Uploader`");
        _db.execSQL("DROP TABLE IF EXISTS `UploadInfo`");
        // Registered database callbacks are told about the destructive migration after the drops,
        // so they observe the empty state; mCallbacks may be null when none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Forwards first-time creation to each registered callback; the tables already exist at this
      // point because createAllTables runs first.
      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration has finished.
      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised and before
        // callbacks run, because both may issue statements through this database object.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes full-text-search sync triggers before any migration step runs, so migrations that
      // alter tables are not blocked by those triggers.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing extra is needed after migration; validation and onOpen follow through
      // RoomOpenHelper.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      // Checks the tables one by one in a fixed order and returns at the first table whose actual
      // layout differs, so a failure message names only that table; success requires all eight to
      // match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Each Column entry gives name, declared type, whether it is NOT NULL, its position in the
        // primary key (0 when not part of it), default value and origin; for Participant,
        // participantId is position 1 and studyId position 2, matching PRIMARY KEY(participantId,
        // studyId).
        final HashMap<String, TableInfo.Column> _columnsParticipant = new HashMap<String, TableInfo.Column>(3);
        _columnsParticipant.put("participantId", new TableInfo.Column("participantId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("studyId", new TableInfo.Column("studyId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("sensorIds", new TableInfo.Column("sensorIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParticipant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParticipant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParticipant = new TableInfo("Participant", _columnsParticipant, _foreignKeysParticipant, _indicesParticipant);
        // TableInfo.read inspects the live table through SQLite metadata, so the comparison
        // reflects what is actually on disk rather than what createAllTables intended.
        final TableInfo _existingParticipant = TableInfo.read(_db, "Participant");
        // Equality covers columns, foreign keys and indices; the message embeds both the expected
        // and found layouts so the mismatch can be read directly from the error.
        if (!_infoParticipant.equals(_existingParticipant)) {
          return new RoomOpenHelper.ValidationResult(false, "Participant(org.lornevex.tech.sigma_android.persistence.models.Participant).\n"
                  + " Expected:\n" + _infoParticipant + "\n"
                  + " Found:\n" + _existingParticipant);
        }
        // readingId is the single-column primary key (position 1), and all six Reading columns are
        // NOT NULL, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsReading = new HashMap<String, TableInfo.Column>(6);
        _columnsReading.put("readingId", new TableInfo.Column("readingId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReading.put("sensorId", new TableInfo.Column("sensorId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReading.put("participantId", new TableInfo.Column("participantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReading.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReading.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReading.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReading = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReading = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReading = new TableInfo("Reading", _columnsReading, _foreignKeysReading, _indicesReading);
        final TableInfo _existingReading = TableInfo.read(_db, "Reading");
        if (!_infoReading.equals(_existingReading)) {
          return new RoomOpenHelper.ValidationResult(false, "Reading(org.lornevex.tech.sigma_android.persistence.models.Reading).\n"
                  + " Expected:\n" + _infoReading + "\n"
                  + " Found:\n" + _existingReading);
        }
        // Sensor expects 13 columns; sensorId has key position 1 and make has key position 2. Only
        // sensorId, studyId, participantId, make, battery and syncCount are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSensor = new HashMap<String, TableInfo.Column>(13);
        _columnsSensor.put("sensorId", new TableInfo.Column("sensorId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensor.put("studyId", new TableInfo.Column("studyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensor.put("participantId", new TableInfo.Column("participantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensor.put("make", new TableInfo.Column("make", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensor.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensor.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensor.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensor.put("battery", new TableInfo.Column("battery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensor.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensor.put("isSetup", new TableInfo.Column("isSetup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensor.put("timeLastSynced", new TableInfo.Column("timeLastSynced", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensor.put("syncCount", new TableInfo.Column("syncCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensor.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSensor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSensor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSensor = new TableInfo("Sensor", _columnsSensor, _foreignKeysSensor, _indicesSensor);
        final TableInfo _existingSensor = TableInfo.read(_db, "Sensor");
        if (!_infoSensor.equals(_existingSensor)) {
          return new RoomOpenHelper.ValidationResult(false, "Sensor(org.lornevex.tech.sigma_android.persistence.models.Sensor).\n"
                  + " Expected:\n" + _infoSensor + "\n"
                  + " Found:\n" + _existingSensor);
        }
        // Study is keyed by studyPIN alone, so studyId is an ordinary NOT NULL column and two rows
        // may share it; syncIntervalBackground is nullable while syncIntervalForeground is not.
        final HashMap<String, TableInfo.Column> _columnsStudy = new HashMap<String, TableInfo.Column>(13);
        _columnsStudy.put("studyPIN", new TableInfo.Column("studyPIN", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudy.put("studyId", new TableInfo.Column("studyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudy.put("isMultiSensor", new TableInfo.Column("isMultiSensor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudy.put("syncStartOffsetInDays", new TableInfo.Column("syncStartOffsetInDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudy.put("participantIdPattern", new TableInfo.Column("participantIdPattern", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudy.put("readingTypesToRecord", new TableInfo.Column("readingTypesToRecord", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudy.put("collectGPS", new TableInfo.Column("collectGPS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudy.put("gpsPrecision", new TableInfo.Column("gpsPrecision", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudy.put("syncIntervalForeground", new TableInfo.Column("syncIntervalForeground", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudy.put("syncIntervalBackground", new TableInfo.Column("syncIntervalBackground", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudy.put("uploaders", new TableInfo.Column("uploaders", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudy.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudy.put("uploadStatus", new TableInfo.Column("uploadStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudy = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudy = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudy = new TableInfo("Study", _columnsStudy, _foreignKeysStudy, _indicesStudy);
        final TableInfo _existingStudy = TableInfo.read(_db, "Study");
        if (!_infoStudy.equals(_existingStudy)) {
          return new RoomOpenHelper.ValidationResult(false, "Study(org.lornevex.tech.sigma_android.persistence.models.Study).\n"
                  + " Expected:\n" + _infoStudy + "\n"
                  + " Found:\n" + _existingStudy);
        }
        // Survey uses the pair (surveyURL, surveyTitle) as its key, so the same URL can appear
        // under different titles.
        final HashMap<String, TableInfo.Column> _columnsSurvey = new HashMap<String, TableInfo.Column>(3);
        _columnsSurvey.put("surveyURL", new TableInfo.Column("surveyURL", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("surveyTitle", new TableInfo.Column("surveyTitle", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("whenAvailable", new TableInfo.Column("whenAvailable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurvey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurvey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurvey = new TableInfo("Survey", _columnsSurvey, _foreignKeysSurvey, _indicesSurvey);
        final TableInfo _existingSurvey = TableInfo.read(_db, "Survey");
        if (!_infoSurvey.equals(_existingSurvey)) {
          return new RoomOpenHelper.ValidationResult(false, "Survey(org.lornevex.tech.sigma_android.persistence.models.Survey).\n"
                  + " Expected:\n" + _infoSurvey + "\n"
                  + " Found:\n" + _existingSurvey);
        }
        // SurveyInfo spells its key column surveyUrl, unlike Survey's surveyURL; the names here
        // must match this table's CREATE statement exactly, since column lookup is by name.
        final HashMap<String, TableInfo.Column> _columnsSurveyInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsSurveyInfo.put("participantId", new TableInfo.Column("participantId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyInfo.put("surveyUrl", new TableInfo.Column("surveyUrl", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyInfo.put("timeLastCompleted", new TableInfo.Column("timeLastCompleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyInfo.put("takenToday", new TableInfo.Column("takenToday", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurveyInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurveyInfo = new TableInfo("SurveyInfo", _columnsSurveyInfo, _foreignKeysSurveyInfo, _indicesSurveyInfo);
        final TableInfo _existingSurveyInfo = TableInfo.read(_db, "SurveyInfo");
        if (!_infoSurveyInfo.equals(_existingSurveyInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "SurveyInfo(org.lornevex.tech.sigma_android.persistence.models.SurveyInfo).\n"
                  + " Expected:\n" + _infoSurveyInfo + "\n"
                  + " Found:\n" + _existingSurveyInfo);
        }
        // Uploader is keyed by uploaderName; readingsPerUpload and isQRNeeded are the only NOT
        // NULL columns besides the key.
        final HashMap<String, TableInfo.Column> _columnsUploader = new HashMap<String, TableInfo.Column>(9);
        _columnsUploader.put("uploaderName", new TableInfo.Column("uploaderName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploader.put("baseURL", new TableInfo.Column("baseURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploader.put("dataEndpoint", new TableInfo.Column("dataEndpoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploader.put("registerEndpoint", new TableInfo.Column("registerEndpoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploader.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploader.put("readingsPerUpload", new TableInfo.Column("readingsPerUpload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploader.put("isQRNeeded", new TableInfo.Column("isQRNeeded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploader.put("readingTypesToUpload", new TableInfo.Column("readingTypesToUpload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploader.put("trackBy", new TableInfo.Column("trackBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploader = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploader = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploader = new TableInfo("Uploader", _columnsUploader, _foreignKeysUploader, _indicesUploader);
        final TableInfo _existingUploader = TableInfo.read(_db, "Uploader");
        if (!_infoUploader.equals(_existingUploader)) {
          return new RoomOpenHelper.ValidationResult(false, "Uploader(org.lornevex.tech.sigma_android.persistence.models.Uploader).\n"
                  + " Expected:\n" + _infoUploader + "\n"
                  + " Found:\n" + _existingUploader);
        }
        // UploadInfo has a three-part key (participantId, uploaderName, sensorId), so each
        // participant, uploader and sensor combination holds at most one row.
        final HashMap<String, TableInfo.Column> _columnsUploadInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsUploadInfo.put("participantId", new TableInfo.Column("participantId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadInfo.put("uploaderName", new TableInfo.Column("uploaderName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadInfo.put("sensorId", new TableInfo.Column("sensorId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadInfo.put("readingIdLastUploaded", new TableInfo.Column("readingIdLastUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadInfo.put("timeLastUploaded", new TableInfo.Column("timeLastUploaded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadInfo.put("apiKey", new TableInfo.Column("apiKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploadInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploadInfo = new TableInfo("UploadInfo", _columnsUploadInfo, _foreignKeysUploadInfo, _indicesUploadInfo);
        final TableInfo _existingUploadInfo = TableInfo.read(_db, "UploadInfo");
        if (!_infoUploadInfo.equals(_existingUploadInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "UploadInfo(org.lornevex.tech.sigma_android.persistence.models.UploadInfo).\n"
                  + " Expected:\n" + _infoUploadInfo + "\n"
                  + " Found:\n" + _existingUploadInfo);
        }
        // Reached only when all eight tables compared equal; a null message accompanies a valid
        // result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f8cc57d91bbbb4da9052e9bbe34337d7", "5a2d994a8997d0dbae22c6f25b5a8b42");
    // The helper configuration takes the context and database name from Room's configuration and
    // installs the RoomOpenHelper callback, which is how the schema delegate gets invoked.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration decides the concrete SQLite helper, so this class does not
    // depend on a particular SQLite binding.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Sets up change tracking for the eight entity tables so observers are notified when they are
  // written.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty because there are no FTS shadow tables or views; the table names listed
    // must match the created tables or writes to a table would go unnoticed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Participant","Reading","Sensor","Study","Survey","SurveyInfo","Uploader","UploadInfo");
  }

  // Deletes all rows from every entity table but keeps the tables and room_master_table.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM block until done.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes commit together or not at all; the shown tables declare no foreign keys,
      // so their order does not matter.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Participant`");
      _db.execSQL("DELETE FROM `Reading`");
      _db.execSQL("DELETE FROM `Sensor`");
      _db.execSQL("DELETE FROM `Study`");
      _db.execSQL("DELETE FROM `Survey`");
      _db.execSQL("DELETE FROM `SurveyInfo`");
      _db.execSQL("DELETE FROM `Uploader`");
      _db.execSQL("DELETE FROM `UploadInfo`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if a delete throws; without setTransactionSuccessful having been
      // reached, the deletes are rolled back.
      super.endTransaction();
      // A full WAL checkpoint moves logged changes into the main file before compaction; the
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when the caller had an outer transaction
      // open the nested end leaves it active and compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports, letting the base
  // class check that required converters were supplied.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ParticipantDao.class, ParticipantDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReadingDao.class, ReadingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SensorDao.class, SensorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StudyDao.class, StudyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SurveyDao.class, SurveyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SurveyInfoDao.class, SurveyInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UploaderDao.class, UploaderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UploadInfoDao.class, UploadInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so an empty set is returned.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // There are no auto-migrations; any schema change must come from manually added migrations or
  // destructive migration.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Lazily creates the ParticipantDao implementation using double-checked locking on this database
  // object.
  @Override
  public ParticipantDao participantDao() {
    // Fast path: once set, the field is returned without taking the lock.
    if (_participantDao != null) {
      return _participantDao;
    } else {
      // The second null check inside the lock stops two threads that both saw null from building
      // two instances.
      synchronized(this) {
        if(_participantDao == null) {
          _participantDao = new ParticipantDao_Impl(this);
        }
        return _participantDao;
      }
    }
  }

  // Same lazy, single-instance pattern as participantDao, for ReadingDao.
  @Override
  public ReadingDao readingDao() {
    if (_readingDao != null) {
      return _readingDao;
    } else {
      synchronized(this) {
        if(_readingDao == null) {
          _readingDao = new ReadingDao_Impl(this);
        }
        return _readingDao;
      }
    }
  }

  // Same lazy, single-instance pattern, for SensorDao.
  @Override
  public SensorDao sensorDao() {
    if (_sensorDao != null) {
      return _sensorDao;
    } else {
      synchronized(this) {
        if(_sensorDao == null) {
          _sensorDao = new SensorDao_Impl(this);
        }
        return _sensorDao;
      }
    }
  }

  // Same lazy, single-instance pattern, for StudyDao.
  @Override
  public StudyDao studyDao() {
    if (_studyDao != null) {
      return _studyDao;
    } else {
      synchronized(this) {
        if(_studyDao == null) {
          _studyDao = new StudyDao_Impl(this);
        }
        return _studyDao;
      }
    }
  }

  // Same lazy, single-instance pattern, for SurveyDao.
  @Override
  public SurveyDao surveyDao() {
    if (_surveyDao != null) {
      return _surveyDao;
    } else {
      synchronized(this) {
        if(_surveyDao == null) {
          _surveyDao = new SurveyDao_Impl(this);
        }
        return _surveyDao;
      }
    }
  }

  // Same lazy, single-instance pattern, for SurveyInfoDao.
  @Override
  public SurveyInfoDao surveyInfoDao() {
    if (_surveyInfoDao != null) {
      return _surveyInfoDao;
    } else {
      synchronized(this) {
        if(_surveyInfoDao == null) {
          _surveyInfoDao = new SurveyInfoDao_Impl(this);
        }
        return _surveyInfoDao;
      }
    }
  }

  // Same lazy, single-instance pattern, for UploaderDao.
  @Override
  public UploaderDao uploaderDao() {
    if (_uploaderDao != null) {
      return _uploaderDao;
    } else {
      synchronized(this) {
        if(_uploaderDao == null) {
          _uploaderDao = new UploaderDao_Impl(this);
        }
        return _uploaderDao;
      }
    }
  }

  // Same lazy, single-instance pattern, for UploadInfoDao; the instance is tied to this database
  // object for its lifetime.
  @Override
  public UploadInfoDao uploadInfoDao() {
    if (_uploadInfoDao != null) {
      return _uploadInfoDao;
    } else {
      synchronized(this) {
        if(_uploadInfoDao == null) {
          _uploadInfoDao = new UploadInfoDao_Impl(this);
        }
        return _uploadInfoDao;
      }
    }
  }
}
