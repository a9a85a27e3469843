/*
 * Stores and reads gyroscope log rows in the `gyroscope_log` table through Room, filtered by
 * device MAC address and a millisecond timestamp. One insertion adapter and one shared delete
 * statement are built once in the constructor and reused, while each read builds a fresh pooled
 * query. Every write runs inside a database transaction, and every range filter includes both of
 * its bounds. The record-level methods hand off to the interface's DefaultImpls helpers, with this
 * DAO passed as the receiver.
 */
package com.garmin.health;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garmin.health.customlog.LoggingResult;
import com.garmin.health.database.dtos.RawGyroscopeLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class GyroscopeLogDaoImpl implements GyroscopeLogDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<RawGyroscopeLog> __insertionAdapterOfRawGyroscopeLog;
    private final SharedSQLiteStatement __preparedStmtOfDeleteLogs;

    public GyroscopeLogDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // The column order in the INSERT must match the bind indexes below: 1 is the MAC, 2 the
        // timestamp, 3 the interval and 4 the gyro JSON. OR REPLACE means a row that clashes with
        // an existing one on a unique constraint overwrites it instead of failing.
        this.__insertionAdapterOfRawGyroscopeLog = new EntityInsertionAdapter<RawGyroscopeLog>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `gyroscope_log` (`mac_address`,`unix_timestamp_ms`,`interval_value`,`gyro_array_json`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, RawGyroscopeLog rawGyroscopeLog) {
                supportSQLiteStatement.bindString(1, rawGyroscopeLog.getMacAddress());
                supportSQLiteStatement.bindLong(2, rawGyroscopeLog.getTimestampMs());
                supportSQLiteStatement.bindLong(3, rawGyroscopeLog.getIntervalValue());
                supportSQLiteStatement.bindString(4, rawGyroscopeLog.getGyroArrayJson());
            }
        };
        // The shared statement is compiled once and handed out through acquire and release, so
        // deleteLogs must give it back after each use.
        this.__preparedStmtOfDeleteLogs = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM gyroscope_log WHERE mac_address = ? AND unix_timestamp_ms >= ? AND unix_timestamp_ms <= ?";
            }
        };
    }

    @Override
    public void insertLog(RawGyroscopeLog rawGyroscopeLog) {
        // This is Room's guard against running this blocking call inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        // Without setTransactionSuccessful, the endTransaction in the finally block rolls the
        // insert back, so an exception leaves nothing written.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfRawGyroscopeLog.insert(rawGyroscopeLog);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertLogs(Collection<RawGyroscopeLog> collection) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole collection goes through one transaction, so if any row throws, none of the
            // rows are kept.
            this.__insertionAdapterOfRawGyroscopeLog.insert(collection);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteLogs(String macAddress, long startTimestampMs, long endTimestampMs) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteLogs.acquire();
        // A null MAC is bound as SQL NULL. Because `mac_address = NULL` is never true in SQL, that
        // call deletes no rows.
        if (macAddress == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, macAddress);
        }
        // Both bounds are inclusive: start 1000 and end 2000 also remove rows stamped 1000 and
        // 2000. A start greater than the end matches nothing.
        acquire.bindLong(2, startTimestampMs);
        acquire.bindLong(3, endTimestampMs);
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // The statement is returned to the shared slot even if the delete throws.
            this.__preparedStmtOfDeleteLogs.release(acquire);
        }
    }

    @Override
    public List<RawGyroscopeLog> getLogsInTimeRange(String macAddress, long startTimestampMs, long endTimestampMs) {
        // The query has no ORDER BY, so rows come back in whatever order SQLite scans them.
        // Callers that need time order must sort the list.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM gyroscope_log WHERE mac_address = ? AND unix_timestamp_ms >= ? AND unix_timestamp_ms <= ?", 3);
        acquire.bindString(1, macAddress);
        acquire.bindLong(2, startTimestampMs);
        acquire.bindLong(3, endTimestampMs);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Columns are looked up by name rather than position, so the column order of SELECT *
            // does not matter. A missing column throws instead of reading the wrong data.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "mac_address");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "unix_timestamp_ms");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "interval_value");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "gyro_array_json");
            // The list is presized to the cursor's row count, and an empty range gives an empty
            // list, not null.
            ArrayList<RawGyroscopeLog> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new RawGyroscopeLog(query.getString(columnIndexOrThrow), query.getLong(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.getString(columnIndexOrThrow4)));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the pooled query is returned to Room even when mapping a
            // row throws.
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<RawGyroscopeLog> getRecords(String macAddress, long startMs, long endMs) {
        // The logic lives in the interface's default helper, which receives this DAO as the object
        // to work on.
        return GyroscopeLogDao.DefaultImpls.getRecords(this, macAddress, startMs, endMs);
    }

    @Override
    public int countLogsInRange(String macAddress, long startTimestampMs, long endTimestampMs) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM gyroscope_log WHERE mac_address = ? AND unix_timestamp_ms >= ? AND unix_timestamp_ms <= ?", 3);
        acquire.bindString(1, macAddress);
        acquire.bindLong(2, startTimestampMs);
        acquire.bindLong(3, endTimestampMs);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // COUNT(*) always yields one row, so the 0 fallback is used only if the cursor comes
            // back empty.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public int countRecords(String macAddress, long startMs, long endMs) {
        return GyroscopeLogDao.DefaultImpls.countRecords(this, macAddress, startMs, endMs);
    }

    @Override
    public void addResult(LoggingResult.LoggingResultBuilder loggingResultBuilder, String macAddress, long startMs, long endMs) {
        GyroscopeLogDao.DefaultImpls.addResult(this, loggingResultBuilder, macAddress, startMs, endMs);
    }

    /**
     * No type converters are needed because each column maps directly to a String, long or int.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
