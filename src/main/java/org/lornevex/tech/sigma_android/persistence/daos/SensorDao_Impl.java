/*
 * Stores, changes and reads rows of the Sensor table on a Room database, mapping each row to a
 * Sensor object built from thirteen columns. The constructor builds one insert adapter, one delete
 * adapter, one update adapter and three shared delete statements, all tied to the same database.
 * Every write runs inside a begin, mark-successful, end transaction, so an exception before the
 * mark rolls the change back. Reads bind their argument into a pooled query, walk a cursor and
 * convert each row field by field: NULL text becomes null, the isSetup integer becomes a Boolean
 * and timeLastSynced becomes a Long. The two Flow methods hand the same row mapping to
 * CoroutinesRoom, which reruns it whenever the Sensor table changes, while the blocking methods
 * first assert that they are not inside a suspending transaction.
 */
package org.lornevex.tech.sigma_android.persistence.daos;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import org.lornevex.tech.sigma_android.persistence.models.Sensor;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SensorDao_Impl implements SensorDao {
  // Database that owns every adapter and shared statement below; each write method begins and ends
  // its transaction on it, and each read runs its cursor query against it.
  private final RoomDatabase __db;

  // Writes a complete Sensor row. Because the statement uses OR IGNORE, a row that hits a
  // uniqueness conflict is dropped silently instead of raising an error.
  private final EntityInsertionAdapter<Sensor> __insertionAdapterOfSensor;

  // Removes the row whose sensorId and make both equal the given object's values; no other field
  // of the object takes part in the match.
  private final EntityDeletionOrUpdateAdapter<Sensor> __deletionAdapterOfSensor;

  // Overwrites all thirteen columns of the row found by the object's sensorId and make, aborting
  // the statement on a constraint conflict.
  private final EntityDeletionOrUpdateAdapter<Sensor> __updateAdapterOfSensor;

  // Compiled once and reused by deleteSensorsForSensor; acquire and release bracket each use so
  // concurrent callers do not share bindings.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSensorsForSensor;

  // Reused statement for deleteSensorsForParticipant, following the same acquire and release
  // pattern as the one above.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSensorsForParticipant;

  // Reused statement for deleteSensorsForStudy, following the same acquire and release pattern.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSensorsForStudy;

  // Builds every adapter and statement against the one database, so all of them share its
  // connection and transactions. No SQL runs here; the queries are compiled when first used.
  public SensorDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSensor = new EntityInsertionAdapter<Sensor>(__db) {
      @Override
      protected String createQuery() {
        // The column list and the thirteen placeholders must stay in the same order as the bind
        // indexes below. Adding a column means updating the list, a new placeholder and a new bind
        // call together.
        return "INSERT OR IGNORE INTO `Sensor` (`sensorId`,`studyId`,`participantId`,`make`,`model`,`uuid`,`firmwareVersion`,`battery`,`deviceId`,`isSetup`,`timeLastSynced`,`syncCount`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Sensor value) {
        // Each nullable text field follows the same rule: null binds SQL NULL and any other value
        // binds as text at its fixed index.
        if (value.sensorId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.sensorId);
        }
        if (value.studyId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.studyId);
        }
        if (value.participantId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.participantId);
        }
        if (value.make == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.make);
        }
        if (value.model == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.model);
        }
        if (value.uuid == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.uuid);
        }
        if (value.firmwareVersion == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.firmwareVersion);
        }
        // battery is bound as a primitive number, so this column always receives a value and never
        // NULL.
        stmt.bindLong(8, value.battery);
        if (value.deviceId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.deviceId);
        }
        final Integer _tmp_10;
        // SQLite has no boolean type, so isSetup is stored as an integer: true becomes 1, false
        // becomes 0 and null stays NULL. For example, a Sensor with isSetup false writes 0 into
        // column 10.
        _tmp_10 = value.isSetup == null ? null : (value.isSetup ? 1 : 0);
        if (_tmp_10 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_10);
        }
        // timeLastSynced is a boxed Long, so an unsynced sensor stores NULL instead of 0, and a
        // sort on this column can tell the two apart.
        if (value.timeLastSynced == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.timeLastSynced);
        }
        // syncCount is primitive like battery and is always written as a number.
        stmt.bindLong(12, value.syncCount);
        if (value.status == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.status);
        }
      }
    };
    // The delete adapter binds only the two key fields. Deleting with an object whose make differs
    // from the stored row matches nothing and leaves the table unchanged.
    this.__deletionAdapterOfSensor = new EntityDeletionOrUpdateAdapter<Sensor>(__db) {
      @Override
      protected String createQuery() {
        // The table name is quoted and capitalised here, while the hand-written queries below use
        // lowercase sensor. SQLite treats table names without regard to case, so both forms reach
        // the same table.
        return "DELETE FROM `Sensor` WHERE `sensorId` = ? AND `make` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Sensor value) {
        // A null sensorId binds NULL, and in SQL a comparison with NULL is never true, so such a
        // delete removes no row.
        if (value.sensorId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.sensorId);
        }
        if (value.make == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.make);
        }
      }
    };
    // Binds fifteen values: the thirteen new column values for SET, followed by sensorId and make
    // again for the WHERE clause.
    this.__updateAdapterOfSensor = new EntityDeletionOrUpdateAdapter<Sensor>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw and undo only this statement. updateSensor
        // then ends its transaction without marking it successful, so the change is rolled back.
        return "UPDATE OR ABORT `Sensor` SET `sensorId` = ?,`studyId` = ?,`participantId` = ?,`make` = ?,`model` = ?,`uuid` = ?,`firmwareVersion` = ?,`battery` = ?,`deviceId` = ?,`isSetup` = ?,`timeLastSynced` = ?,`syncCount` = ?,`status` = ? WHERE `sensorId` = ? AND `make` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Sensor value) {
        // Positions 1 to 13 mirror the insert binding exactly, so the two adapters must change
        // together if a column is added or reordered.
        if (value.sensorId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.sensorId);
        }
        if (value.studyId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.studyId);
        }
        if (value.participantId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.participantId);
        }
        if (value.make == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.make);
        }
        if (value.model == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.model);
        }
        if (value.uuid == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.uuid);
        }
        if (value.firmwareVersion == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.firmwareVersion);
        }
        // battery is written unconditionally, the same as in the insert.
        stmt.bindLong(8, value.battery);
        if (value.deviceId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.deviceId);
        }
        final Integer _tmp_10;
        // Same boolean encoding as the insert: true is stored as 1, false as 0 and null as NULL.
        _tmp_10 = value.isSetup == null ? null : (value.isSetup ? 1 : 0);
        if (_tmp_10 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_10);
        }
        if (value.timeLastSynced == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.timeLastSynced);
        }
        stmt.bindLong(12, value.syncCount);
        if (value.status == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.status);
        }
        // The WHERE values come from the same object as the SET values. Example: updating with
        // sensorId "B" writes to the row that already has sensorId "B", not to an earlier "A".
        // Changing a key therefore needs a delete followed by an insert.
        if (value.sensorId == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.sensorId);
        }
        if (value.make == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.make);
        }
      }
    };
    // The lowercase table name is the same table as `Sensor` above. Only the column named in each
    // WHERE clause differs among these three statements.
    this.__preparedStmtOfDeleteSensorsForSensor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with this sensorId, whatever its make, unlike deleteSensor, which also
        // requires make to match.
        final String _query = "DELETE FROM sensor WHERE sensorId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSensorsForParticipant = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all sensors attached to one participant in a single statement.
        final String _query = "DELETE FROM sensor WHERE participantId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSensorsForStudy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all sensors attached to one study in a single statement.
        final String _query = "DELETE FROM sensor WHERE studyId = ?";
        return _query;
      }
    };
  }

  // Returns the SQLite row id of the new row. Because of OR IGNORE, a conflicting insert changes
  // nothing and the call returns -1 rather than throwing, so callers must check for -1.
  @Override
  public long insertSensor(final Sensor sensor) {
    // Refuses a blocking call made from inside a coroutine-driven transaction, where running it on
    // this thread could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSensor.insertAndReturnId(sensor);
      // Marks the transaction successful before endTransaction. If the insert throws, this line is
      // skipped and the finally block rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path; without it the transaction would stay open on the connection and block
      // later writes.
      __db.endTransaction();
    }
  }

  // Runs the key-matched delete in its own transaction. The number of rows removed is not
  // returned, so deleting an absent sensor passes silently.
  @Override
  public void deleteSensor(final Sensor sensor) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the two key fields and executes the delete; the row count it reports is
      // discarded.
      __deletionAdapterOfSensor.handle(sensor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored row that matches the object's sensorId and make. If no row matches,
  // nothing changes and no error is raised.
  @Override
  public void updateSensor(final Sensor sensor) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflict under OR ABORT throws here, so the success mark below is skipped and the update
      // is rolled back.
      __updateAdapterOfSensor.handle(sensor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes through the shared statement. Acquiring happens before the transaction and releasing
  // happens after it ends, so the statement is returned even if the delete or the commit throws.
  @Override
  public void deleteSensorsForSensor(final String sensorId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement when it is free, and a fresh one otherwise,
    // so parallel calls never overwrite each other's bindings.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSensorsForSensor.acquire();
    int _argIndex = 1;
    // The argument goes into the single placeholder at index 1. It is bound before the transaction
    // starts, so a failure here happens before any transaction is opened.
    _stmt.bindString(_argIndex, sensorId);
    try {
      __db.beginTransaction();
      try {
        // Returns the number of deleted rows, which is ignored; zero matches is a normal outcome.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returning the statement in the outer finally lets the next caller reuse it. Skipping this
      // would force every later call to compile a new statement.
      __preparedStmtOfDeleteSensorsForSensor.release(_stmt);
    }
  }

  // Same flow as deleteSensorsForSensor, with the participantId as the bound value.
  @Override
  public void deleteSensorsForParticipant(final String participantId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSensorsForParticipant.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, participantId);
    try {
      __db.beginTransaction();
      try {
        // Deletes every row for the participant; the removed-row count is not reported.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSensorsForParticipant.release(_stmt);
    }
  }

  // Same flow as deleteSensorsForSensor, with the studyId as the bound value.
  @Override
  public void deleteSensorsForStudy(final String studyId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSensorsForStudy.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, studyId);
    try {
      __db.beginTransaction();
      try {
        // Deletes every row for the study; the removed-row count is not reported.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSensorsForStudy.release(_stmt);
    }
  }

  // Counts every row in the table. The query holds no arguments, so the pooled query is acquired
  // with zero bind slots.
  @Override
  public int getSensorCount() {
    final String _sql = "SELECT COUNT(*) FROM sensor";
    // RoomSQLiteQuery objects are taken from a pool sized by the number of arguments and must be
    // released after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The third argument false asks for the live cursor rather than a copied one, and null means
    // the query takes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, so the branch to 0 only guards against an
      // unexpectedly empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, since the pooled query may be
      // reused at once by another caller.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the single Sensor whose sensorId matches, or null when no row does. If several rows
  // share the sensorId with different makes, only the first one the cursor returns is mapped.
  @Override
  public Sensor getSensorForSensor(final String sensorId) {
    final String _sql = "SELECT * FROM sensor WHERE sensorId = ?";
    // One bind slot is reserved for the sensorId placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sensorId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by column name, so column order in the table does not matter. A
      // missing column throws, which surfaces a schema mismatch at the first read.
      final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId");
      final int _cursorIndexOfStudyId = CursorUtil.getColumnIndexOrThrow(_cursor, "studyId");
      final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfIsSetup = CursorUtil.getColumnIndexOrThrow(_cursor, "isSetup");
      final int _cursorIndexOfTimeLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLastSynced");
      final int _cursorIndexOfSyncCount = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCount");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final Sensor _result;
      // moveToFirst is false on an empty result, so no fields are read and the method returns
      // null.
      if(_cursor.moveToFirst()) {
        final String _tmpSensorId;
        if (_cursor.isNull(_cursorIndexOfSensorId)) {
          _tmpSensorId = null;
        } else {
          _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
        }
        final String _tmpStudyId;
        if (_cursor.isNull(_cursorIndexOfStudyId)) {
          _tmpStudyId = null;
        } else {
          _tmpStudyId = _cursor.getString(_cursorIndexOfStudyId);
        }
        final String _tmpParticipantId;
        if (_cursor.isNull(_cursorIndexOfParticipantId)) {
          _tmpParticipantId = null;
        } else {
          _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
        }
        final String _tmpMake;
        if (_cursor.isNull(_cursorIndexOfMake)) {
          _tmpMake = null;
        } else {
          _tmpMake = _cursor.getString(_cursorIndexOfMake);
        }
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpFirmwareVersion;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmpFirmwareVersion = null;
        } else {
          _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        final int _tmpBattery;
        // battery is read as an int with no NULL check, matching the primitive field it fills.
        _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final Boolean _tmpIsSetup;
        // The stored integer is read into a boxed Integer first so that NULL can stay distinct
        // from 0 before the Boolean conversion.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsSetup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsSetup);
        }
        // Any non-zero value counts as true: a stored 1 gives true, a stored 0 gives false and
        // NULL gives null.
        _tmpIsSetup = _tmp == null ? null : _tmp != 0;
        final Long _tmpTimeLastSynced;
        if (_cursor.isNull(_cursorIndexOfTimeLastSynced)) {
          _tmpTimeLastSynced = null;
        } else {
          // A NULL timeLastSynced stays null instead of becoming 0, keeping "never synced"
          // separate from a real time value.
          _tmpTimeLastSynced = _cursor.getLong(_cursorIndexOfTimeLastSynced);
        }
        final int _tmpSyncCount;
        _tmpSyncCount = _cursor.getInt(_cursorIndexOfSyncCount);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        // The constructor arguments follow the column order used by the insert: sensorId, studyId,
        // participantId, make, model, uuid, firmwareVersion, battery, deviceId, isSetup,
        // timeLastSynced, syncCount, status.
        _result = new Sensor(_tmpSensorId,_tmpStudyId,_tmpParticipantId,_tmpMake,_tmpModel,_tmpUuid,_tmpFirmwareVersion,_tmpBattery,_tmpDeviceId,_tmpIsSetup,_tmpTimeLastSynced,_tmpSyncCount,_tmpStatus);
      } else {
        // An absent sensor is reported as null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released on every path, including when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the matching Sensor, or null when it is missing, and emits again after every change to
  // the Sensor table. It does not assert the transaction state, because the query runs later on
  // the collector's side.
  @Override
  public Flow<Sensor> getNullableSensorFlowForSensor(final String sensorId) {
    final String _sql = "SELECT * FROM sensor WHERE sensorId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The sensorId is bound once, when the Flow is created; every later emission reruns the same
    // bound query.
    _statement.bindString(_argIndex, sensorId);
    // false means the callable is not wrapped in a transaction. The table list names what to
    // watch: any write to Sensor reruns call, even one that does not touch this sensorId.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Sensor"}, new Callable<Sensor>() {
      @Override
      public Sensor call() throws Exception {
        // Runs on each emission. The query object is not released here, because the next rerun
        // needs it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId");
          final int _cursorIndexOfStudyId = CursorUtil.getColumnIndexOrThrow(_cursor, "studyId");
          final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
          final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfIsSetup = CursorUtil.getColumnIndexOrThrow(_cursor, "isSetup");
          final int _cursorIndexOfTimeLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLastSynced");
          final int _cursorIndexOfSyncCount = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCount");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final Sensor _result;
          // Only the first matching row is mapped, just as in getSensorForSensor.
          if(_cursor.moveToFirst()) {
            final String _tmpSensorId;
            if (_cursor.isNull(_cursorIndexOfSensorId)) {
              _tmpSensorId = null;
            } else {
              _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
            }
            final String _tmpStudyId;
            if (_cursor.isNull(_cursorIndexOfStudyId)) {
              _tmpStudyId = null;
            } else {
              _tmpStudyId = _cursor.getString(_cursorIndexOfStudyId);
            }
            final String _tmpParticipantId;
            if (_cursor.isNull(_cursorIndexOfParticipantId)) {
              _tmpParticipantId = null;
            } else {
              _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
            }
            final String _tmpMake;
            if (_cursor.isNull(_cursorIndexOfMake)) {
              _tmpMake = null;
            } else {
              _tmpMake = _cursor.getString(_cursorIndexOfMake);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
              _tmpFirmwareVersion = null;
            } else {
              _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
            }
            final int _tmpBattery;
            _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final Boolean _tmpIsSetup;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsSetup)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsSetup);
            }
            // Same integer-to-Boolean rule as the blocking read: non-zero is true and NULL stays
            // null.
            _tmpIsSetup = _tmp == null ? null : _tmp != 0;
            final Long _tmpTimeLastSynced;
            if (_cursor.isNull(_cursorIndexOfTimeLastSynced)) {
              _tmpTimeLastSynced = null;
            } else {
              _tmpTimeLastSynced = _cursor.getLong(_cursorIndexOfTimeLastSynced);
            }
            final int _tmpSyncCount;
            _tmpSyncCount = _cursor.getInt(_cursorIndexOfSyncCount);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result = new Sensor(_tmpSensorId,_tmpStudyId,_tmpParticipantId,_tmpMake,_tmpModel,_tmpUuid,_tmpFirmwareVersion,_tmpBattery,_tmpDeviceId,_tmpIsSetup,_tmpTimeLastSynced,_tmpSyncCount,_tmpStatus);
          } else {
            // A deleted or never-inserted sensor yields a null emission instead of ending the
            // Flow.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query stays bound for later reruns.
          _cursor.close();
        }
      }

      // The pooled query goes back only when this callable is finalized, that is after the Flow
      // and its callable become unreachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Despite the parameter name sensorId, the value is matched against the studyId column, so
  // callers pass a study id here.
  @Override
  public List<Sensor> getSensorsForStudy(final String sensorId) {
    final String _sql = "SELECT * FROM sensor WHERE studyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The study id fills the only placeholder.
    _statement.bindString(_argIndex, sensorId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId");
      final int _cursorIndexOfStudyId = CursorUtil.getColumnIndexOrThrow(_cursor, "studyId");
      final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfIsSetup = CursorUtil.getColumnIndexOrThrow(_cursor, "isSetup");
      final int _cursorIndexOfTimeLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLastSynced");
      final int _cursorIndexOfSyncCount = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCount");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The list capacity comes from the row count, so filling it does not cause a resize.
      final List<Sensor> _result = new ArrayList<Sensor>(_cursor.getCount());
      // moveToNext starts before the first row and is false at once on an empty result, leaving an
      // empty list instead of null.
      while (_cursor.moveToNext()) {
        final Sensor _item;
        final String _tmpSensorId;
        if (_cursor.isNull(_cursorIndexOfSensorId)) {
          _tmpSensorId = null;
        } else {
          _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
        }
        final String _tmpStudyId;
        if (_cursor.isNull(_cursorIndexOfStudyId)) {
          _tmpStudyId = null;
        } else {
          _tmpStudyId = _cursor.getString(_cursorIndexOfStudyId);
        }
        final String _tmpParticipantId;
        if (_cursor.isNull(_cursorIndexOfParticipantId)) {
          _tmpParticipantId = null;
        } else {
          _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
        }
        final String _tmpMake;
        if (_cursor.isNull(_cursorIndexOfMake)) {
          _tmpMake = null;
        } else {
          _tmpMake = _cursor.getString(_cursorIndexOfMake);
        }
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpFirmwareVersion;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmpFirmwareVersion = null;
        } else {
          _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        final int _tmpBattery;
        _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final Boolean _tmpIsSetup;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsSetup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsSetup);
        }
        // Same Boolean decoding as the single-row read, applied to each row.
        _tmpIsSetup = _tmp == null ? null : _tmp != 0;
        final Long _tmpTimeLastSynced;
        if (_cursor.isNull(_cursorIndexOfTimeLastSynced)) {
          _tmpTimeLastSynced = null;
        } else {
          _tmpTimeLastSynced = _cursor.getLong(_cursorIndexOfTimeLastSynced);
        }
        final int _tmpSyncCount;
        _tmpSyncCount = _cursor.getInt(_cursorIndexOfSyncCount);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        // Each row becomes a new Sensor, added in the order the cursor returns rows; the query has
        // no ORDER BY, so that order is not fixed.
        _item = new Sensor(_tmpSensorId,_tmpStudyId,_tmpParticipantId,_tmpMake,_tmpModel,_tmpUuid,_tmpFirmwareVersion,_tmpBattery,_tmpDeviceId,_tmpIsSetup,_tmpTimeLastSynced,_tmpSyncCount,_tmpStatus);
        _result.add(_item);
      }
      // The list is never null; a study with no sensors gives an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every sensor for one participant, or an empty list when there are none.
  @Override
  public List<Sensor> getSensorsForParticipant(final String participantId) {
    final String _sql = "SELECT * FROM sensor WHERE participantId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The participant id fills the only placeholder.
    _statement.bindString(_argIndex, participantId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId");
      final int _cursorIndexOfStudyId = CursorUtil.getColumnIndexOrThrow(_cursor, "studyId");
      final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfIsSetup = CursorUtil.getColumnIndexOrThrow(_cursor, "isSetup");
      final int _cursorIndexOfTimeLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLastSynced");
      final int _cursorIndexOfSyncCount = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCount");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<Sensor> _result = new ArrayList<Sensor>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Sensor _item;
        final String _tmpSensorId;
        if (_cursor.isNull(_cursorIndexOfSensorId)) {
          _tmpSensorId = null;
        } else {
          _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
        }
        final String _tmpStudyId;
        if (_cursor.isNull(_cursorIndexOfStudyId)) {
          _tmpStudyId = null;
        } else {
          _tmpStudyId = _cursor.getString(_cursorIndexOfStudyId);
        }
        final String _tmpParticipantId;
        if (_cursor.isNull(_cursorIndexOfParticipantId)) {
          _tmpParticipantId = null;
        } else {
          _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
        }
        final String _tmpMake;
        if (_cursor.isNull(_cursorIndexOfMake)) {
          _tmpMake = null;
        } else {
          _tmpMake = _cursor.getString(_cursorIndexOfMake);
        }
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpFirmwareVersion;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmpFirmwareVersion = null;
        } else {
          _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        final int _tmpBattery;
        _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final Boolean _tmpIsSetup;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsSetup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsSetup);
        }
        // Same Boolean decoding: a stored 0 gives false and any other number gives true.
        _tmpIsSetup = _tmp == null ? null : _tmp != 0;
        final Long _tmpTimeLastSynced;
        if (_cursor.isNull(_cursorIndexOfTimeLastSynced)) {
          _tmpTimeLastSynced = null;
        } else {
          _tmpTimeLastSynced = _cursor.getLong(_cursorIndexOfTimeLastSynced);
        }
        final int _tmpSyncCount;
        _tmpSyncCount = _cursor.getInt(_cursorIndexOfSyncCount);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item = new Sensor(_tmpSensorId,_tmpStudyId,_tmpParticipantId,_tmpMake,_tmpModel,_tmpUuid,_tmpFirmwareVersion,_tmpBattery,_tmpDeviceId,_tmpIsSetup,_tmpTimeLastSynced,_tmpSyncCount,_tmpStatus);
        _result.add(_item);
      }
      // The list is never null; a participant with no sensors gives an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all sensors, most recently synced first.
  @Override
  public List<Sensor> getSensorsByLastSynced() {
    // SQLite sorts NULL below every number, so with DESC the sensors that have never synced
    // (timeLastSynced NULL) come last. Example: values 300, NULL, 500 come back as 500, 300, NULL.
    final String _sql = "SELECT * FROM sensor ORDER BY timeLastSynced DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId");
      final int _cursorIndexOfStudyId = CursorUtil.getColumnIndexOrThrow(_cursor, "studyId");
      final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfIsSetup = CursorUtil.getColumnIndexOrThrow(_cursor, "isSetup");
      final int _cursorIndexOfTimeLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLastSynced");
      final int _cursorIndexOfSyncCount = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCount");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<Sensor> _result = new ArrayList<Sensor>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Sensor _item;
        final String _tmpSensorId;
        if (_cursor.isNull(_cursorIndexOfSensorId)) {
          _tmpSensorId = null;
        } else {
          _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
        }
        final String _tmpStudyId;
        if (_cursor.isNull(_cursorIndexOfStudyId)) {
          _tmpStudyId = null;
        } else {
          _tmpStudyId = _cursor.getString(_cursorIndexOfStudyId);
        }
        final String _tmpParticipantId;
        if (_cursor.isNull(_cursorIndexOfParticipantId)) {
          _tmpParticipantId = null;
        } else {
          _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
        }
        final String _tmpMake;
        if (_cursor.isNull(_cursorIndexOfMake)) {
          _tmpMake = null;
        } else {
          _tmpMake = _cursor.getString(_cursorIndexOfMake);
        }
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpFirmwareVersion;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmpFirmwareVersion = null;
        } else {
          _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        final int _tmpBattery;
        _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final Boolean _tmpIsSetup;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsSetup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsSetup);
        }
        // Same Boolean decoding as the other list reads.
        _tmpIsSetup = _tmp == null ? null : _tmp != 0;
        final Long _tmpTimeLastSynced;
        if (_cursor.isNull(_cursorIndexOfTimeLastSynced)) {
          _tmpTimeLastSynced = null;
        } else {
          _tmpTimeLastSynced = _cursor.getLong(_cursorIndexOfTimeLastSynced);
        }
        final int _tmpSyncCount;
        _tmpSyncCount = _cursor.getInt(_cursorIndexOfSyncCount);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item = new Sensor(_tmpSensorId,_tmpStudyId,_tmpParticipantId,_tmpMake,_tmpModel,_tmpUuid,_tmpFirmwareVersion,_tmpBattery,_tmpDeviceId,_tmpIsSetup,_tmpTimeLastSynced,_tmpSyncCount,_tmpStatus);
        _result.add(_item);
      }
      // An empty table gives an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every sensor sorted by participantId, once, without watching for changes.
  @Override
  public List<Sensor> getAllSensors() {
    // In ascending order NULL sorts first, so sensors without a participant lead the list. Rows
    // that share a participant have no defined order among themselves.
    final String _sql = "SELECT * FROM sensor ORDER BY participantId ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId");
      final int _cursorIndexOfStudyId = CursorUtil.getColumnIndexOrThrow(_cursor, "studyId");
      final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfIsSetup = CursorUtil.getColumnIndexOrThrow(_cursor, "isSetup");
      final int _cursorIndexOfTimeLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLastSynced");
      final int _cursorIndexOfSyncCount = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCount");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<Sensor> _result = new ArrayList<Sensor>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Sensor _item;
        final String _tmpSensorId;
        if (_cursor.isNull(_cursorIndexOfSensorId)) {
          _tmpSensorId = null;
        } else {
          _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
        }
        final String _tmpStudyId;
        if (_cursor.isNull(_cursorIndexOfStudyId)) {
          _tmpStudyId = null;
        } else {
          _tmpStudyId = _cursor.getString(_cursorIndexOfStudyId);
        }
        final String _tmpParticipantId;
        if (_cursor.isNull(_cursorIndexOfParticipantId)) {
          _tmpParticipantId = null;
        } else {
          _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
        }
        final String _tmpMake;
        if (_cursor.isNull(_cursorIndexOfMake)) {
          _tmpMake = null;
        } else {
          _tmpMake = _cursor.getString(_cursorIndexOfMake);
        }
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpFirmwareVersion;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmpFirmwareVersion = null;
        } else {
          _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        final int _tmpBattery;
        _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final Boolean _tmpIsSetup;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsSetup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsSetup);
        }
        // Same Boolean decoding as the other list reads.
        _tmpIsSetup = _tmp == null ? null : _tmp != 0;
        final Long _tmpTimeLastSynced;
        if (_cursor.isNull(_cursorIndexOfTimeLastSynced)) {
          _tmpTimeLastSynced = null;
        } else {
          _tmpTimeLastSynced = _cursor.getLong(_cursorIndexOfTimeLastSynced);
        }
        final int _tmpSyncCount;
        _tmpSyncCount = _cursor.getInt(_cursorIndexOfSyncCount);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item = new Sensor(_tmpSensorId,_tmpStudyId,_tmpParticipantId,_tmpMake,_tmpModel,_tmpUuid,_tmpFirmwareVersion,_tmpBattery,_tmpDeviceId,_tmpIsSetup,_tmpTimeLastSynced,_tmpSyncCount,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Observable form of getAllSensors: emits the full sorted list now and again after each write to
  // the Sensor table.
  @Override
  public Flow<List<Sensor>> getAllSensorsFlow() {
    // Uses the same ordering as getAllSensors, so both forms list the rows alike.
    final String _sql = "SELECT * FROM sensor ORDER BY participantId ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable is not wrapped in a transaction and watches only the Sensor table, so each
    // change re-reads the whole table.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Sensor"}, new Callable<List<Sensor>>() {
      @Override
      public List<Sensor> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorId");
          final int _cursorIndexOfStudyId = CursorUtil.getColumnIndexOrThrow(_cursor, "studyId");
          final int _cursorIndexOfParticipantId = CursorUtil.getColumnIndexOrThrow(_cursor, "participantId");
          final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfIsSetup = CursorUtil.getColumnIndexOrThrow(_cursor, "isSetup");
          final int _cursorIndexOfTimeLastSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLastSynced");
          final int _cursorIndexOfSyncCount = CursorUtil.getColumnIndexOrThrow(_cursor, "syncCount");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // A new list is built on every emission, so the lists emitted earlier are not changed by
          // later reruns.
          final List<Sensor> _result = new ArrayList<Sensor>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Sensor _item;
            final String _tmpSensorId;
            if (_cursor.isNull(_cursorIndexOfSensorId)) {
              _tmpSensorId = null;
            } else {
              _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
            }
            final String _tmpStudyId;
            if (_cursor.isNull(_cursorIndexOfStudyId)) {
              _tmpStudyId = null;
            } else {
              _tmpStudyId = _cursor.getString(_cursorIndexOfStudyId);
            }
            final String _tmpParticipantId;
            if (_cursor.isNull(_cursorIndexOfParticipantId)) {
              _tmpParticipantId = null;
            } else {
              _tmpParticipantId = _cursor.getString(_cursorIndexOfParticipantId);
            }
            final String _tmpMake;
            if (_cursor.isNull(_cursorIndexOfMake)) {
              _tmpMake = null;
            } else {
              _tmpMake = _cursor.getString(_cursorIndexOfMake);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
              _tmpFirmwareVersion = null;
            } else {
              _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
            }
            final int _tmpBattery;
            _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final Boolean _tmpIsSetup;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsSetup)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsSetup);
            }
            // Same Boolean decoding as the blocking reads.
            _tmpIsSetup = _tmp == null ? null : _tmp != 0;
            final Long _tmpTimeLastSynced;
            if (_cursor.isNull(_cursorIndexOfTimeLastSynced)) {
              _tmpTimeLastSynced = null;
            } else {
              _tmpTimeLastSynced = _cursor.getLong(_cursorIndexOfTimeLastSynced);
            }
            final int _tmpSyncCount;
            _tmpSyncCount = _cursor.getInt(_cursorIndexOfSyncCount);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item = new Sensor(_tmpSensorId,_tmpStudyId,_tmpParticipantId,_tmpMake,_tmpModel,_tmpUuid,_tmpFirmwareVersion,_tmpBattery,_tmpDeviceId,_tmpIsSetup,_tmpTimeLastSynced,_tmpSyncCount,_tmpStatus);
            _result.add(_item);
          }
          // An empty table is emitted as an empty list, not null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in getNullableSensorFlowForSensor, the query object is returned to the pool only when
      // the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because no converter classes are used; the boolean and nullable number
  // mappings are written inline in the bind and read code.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
