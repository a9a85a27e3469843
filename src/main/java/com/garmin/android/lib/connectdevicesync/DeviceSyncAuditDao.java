package com.garmin.android.lib.connectdevicesync;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.garmin.health.AuditRecord;
import com.garmin.health.LogManager;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * A singleton Data Access Object for the audit cache.
 *
 */
class DeviceSyncAuditDao {

    /**
     * Used to identify this class in log messages.
     */
    private static final String TAG = "SYNC#DeviceSyncAuditDAO";

    /**
     * Maximum number of rows of audit infor to keep.
     */
    private static final long MAX_ROWS = 100;

    /**
     * Singleton instance of this class.
     */
    private static DeviceSyncAuditDao instance;

    /**
     * Application context.
     */
    private Context context;

    /**
     * SQLite db helper.
     */
    private DeviceSyncAuditDbHelper dbHelper;
    /**
     * Database being used to persist cache.
     */
    private SQLiteDatabase database;

    /**
     * Initializes the singleton instance of this database.
     * @param context Context.
     */
    public static void init(Context context) {
        // Not synchronized: two threads calling init() at the same time could each build an
        // instance, and the last assignment wins.
        if (null == DeviceSyncAuditDao.instance) {
            DeviceSyncAuditDao.instance = new DeviceSyncAuditDao(context);
        }
    }

    /**
     * Get the singleton instance.
     * @return Singleton instance, null if init() hasn't been called yet.
     */
    public static DeviceSyncAuditDao getInstance() {
        // Callers must check for null, because init() must have run first.
        return DeviceSyncAuditDao.instance;
    }

    /**
     * Recreate the audit db.
     */
    public void recreate() {
        // The drop comes first so that onCreate's "create table if not exists" actually builds a
        // fresh, empty table. All stored audits are lost.
        this.dbHelper.dropTable(this.database);
        this.dbHelper.onCreate(this.database);
    }

    /**
     * Get all currently stored audit records.
     * @return List of audit records, or null if the query failed or returned no cursor.
     */
    public List<AuditRecord> getRecentAudits() {
        Cursor cursor = null;
        try {
            // The limit caps the result at MAX_ROWS rows, but there is no order by, so the row
            // order is whatever SQLite returns.
            cursor = database.query(DeviceSyncAuditColumns.TABLE_NAME, null, null, null, null, null, null, Long.toString(MAX_ROWS));
            if (cursor != null) {
                // The new cursor sits before the first row, so the moveToNext loop in readAudits
                // starts at row one. An empty table gives an empty list, not null.
                return readAudits(cursor);
            }
        } catch (SQLException e) {
            this.logger.error(".retrieveMostRecent()", e);
        } finally {
            closeCursor(cursor);
        }
        return null;
    }

    /**
     * Get the most recently inserted audit.
     * @return Most recent inserted audit record, null if no audit records are found.
     */
    public AuditRecord getMostRecent() {
        Cursor cursor = null;
        try {
            // Because _id is autoincrement, it grows with each insert, so the highest _id is the
            // newest row even after old rows are trimmed.
            cursor = database.rawQuery("select * from " + DeviceSyncAuditDao.DeviceSyncAuditColumns.TABLE_NAME + " order by _id desc limit 1", null);
            // moveToFirst returns false on an empty table, and the method then falls through to
            // return null.
            if (null != cursor && cursor.moveToFirst()) {
                return readAudit(cursor);
            }
        } catch (SQLException e) {
            logger.error(".retrieveMostRecent()", e);
        } finally {
                closeCursor(cursor);
            }
        return null;
    }

    /**
     * Read a AuditRecord from the current cursor position.
     * @param cursor SQLite cursor.
     * @return AuditRecord built from cursor.
     */
    private AuditRecord readAudit(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException if the schema lacks a column. This
        // is not an SQLException, so the callers' catch blocks do not handle it.
        long rowId = cursor.getLong(cursor.getColumnIndexOrThrow(DeviceSyncAuditColumns._ID));
        long created = cursor.getLong(cursor.getColumnIndexOrThrow(DeviceSyncAuditColumns.CREATED_TIMESTAMP));
        String deviceInfo = cursor.getString(cursor.getColumnIndexOrThrow(DeviceSyncAuditColumns.DEVICE_INFO));
        String auditText = cursor.getString(cursor.getColumnIndexOrThrow(DeviceSyncAuditColumns.AUDIT_TEXT));
        String appVersion = cursor.getString(cursor.getColumnIndexOrThrow(DeviceSyncAuditColumns.APP_VERSION));
        AuditRecord rec = new AuditRecord(rowId, created, deviceInfo, auditText, appVersion);
        return rec;
    }

    /**
     * Read all remaining AuditRecords from the cursor.
     * @param cursor SQLite cursor.
     * @return List of AuditRecords built from cursor.
     */
    private List<AuditRecord> readAudits(Cursor cursor) {
        List<AuditRecord> audits = new ArrayList<AuditRecord>();
        // Uses moveToNext, not moveToFirst. Rows before the cursor's current position are skipped,
        // so the cursor must not have been advanced beforehand.
        while (cursor.moveToNext()) {
            long rowId = cursor.getLong(cursor.getColumnIndexOrThrow(DeviceSyncAuditColumns._ID));
            long created = cursor.getLong(cursor.getColumnIndexOrThrow(DeviceSyncAuditColumns.CREATED_TIMESTAMP));
            String deviceInfo = cursor.getString(cursor.getColumnIndexOrThrow(DeviceSyncAuditColumns.DEVICE_INFO));
            String auditText = cursor.getString(cursor.getColumnIndexOrThrow(DeviceSyncAuditColumns.AUDIT_TEXT));
            String appVersion = cursor.getString(cursor.getColumnIndexOrThrow(DeviceSyncAuditColumns.APP_VERSION));
            AuditRecord rec = new AuditRecord(rowId, created, deviceInfo, auditText, appVersion);
            audits.add(rec);
        }
        return audits;
    }

    /**
     * Number of audits.
     * @return Count.
     */
    public long getCount() {
        // Runs a count query on every insert.
        return DatabaseUtils.queryNumEntries(this.database, DeviceSyncAuditColumns.TABLE_NAME);
    }

    /**
     * Insert an audit.
     * @param deviceInfoText Supplementary info about the device.
     * @param auditText String audit info.
     * @param appVersion apk version of the sync sdk.
     */
    public void insert(String deviceInfoText, String auditText, String appVersion) {
        // The capacity of 4 matches the four columns put below; _id is left for SQLite to assign.
        ContentValues values = new ContentValues(4);
        values.put(DeviceSyncAuditColumns.APP_VERSION, appVersion);
        values.put(DeviceSyncAuditColumns.CREATED_TIMESTAMP, System.currentTimeMillis());
        values.put(DeviceSyncAuditColumns.DEVICE_INFO, deviceInfoText);
        values.put(DeviceSyncAuditColumns.AUDIT_TEXT, auditText);
        //check if we've go too many
        if (getCount() < MAX_ROWS) {
            // Count check and insert are separate, unguarded steps, so concurrent inserts can both
            // see room and push the table past MAX_ROWS.
            this.database.insert(DeviceSyncAuditColumns.TABLE_NAME, null, values);
        } else {
            // Entered once the count reaches MAX_ROWS (100). Each call removes one row and adds
            // one, so a table already above 100 stays above 100.
            trimAndInsert(values);
        }
    }

    /**
     * Trims the audit table for the oldest record, then inserts the current values into the
     * audit table. Assumes that the audit table is currently full and needs to be trimmed before
     * inserting the value.
     * @param vals ContentValue to insert.
     */
    private void trimAndInsert(ContentValues vals) {
        try {
            // Delete and insert run in one transaction, so if the insert fails the oldest row is
            // not lost either.
            database.beginTransaction();
            // The lowest _id is the oldest row. With rows 1..100, row 1 is deleted and the new row
            // gets _id 101.
            database.execSQL("delete from " + DeviceSyncAuditColumns.TABLE_NAME + " where _id in (select _id from " + DeviceSyncAuditColumns.TABLE_NAME + " order by _id limit 1)");
            database.insert(DeviceSyncAuditColumns.TABLE_NAME, null, vals);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // All exceptions are logged and swallowed. Without setTransactionSuccessful,
            // endTransaction rolls back both statements.
            this.logger.error(null, e);
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Find an audit by table row.
     * @param rowId Row ID of the audit to fetch.
     * @return Audit, or null if not found.
     */
    public AuditRecord getByRowId(long rowId) {
        Cursor cursor = null;
        String[] selectionArgs = {String.valueOf(rowId)};
        try {
            // rowId is passed as a bound argument rather than concatenated into the SQL string.
            cursor = database.query(DeviceSyncAuditColumns.TABLE_NAME, null, DeviceSyncAuditColumns._ID + "=?", selectionArgs, null,  null, null);
            if (null != cursor && cursor.moveToFirst()) {
                return readAudit(cursor);
            }
        } catch (SQLException e) {
            this.logger.error(".retrieveByRowID(" + rowId + ")", e);
        } finally {
            closeCursor(cursor);
        }
        return null;
    }

    /**
     * Closes the cursor if it is not null.
     * @param cursor Cursor.
     */
    private void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Creates a new DeviceSyncAuditDao.
     * @param context Application context.
     */
    private DeviceSyncAuditDao(Context context) {
        this.context = context;
        this.dbHelper = new DeviceSyncAuditDbHelper(this.context);
        // Opens or creates the database file on the calling thread; onCreate runs here the first
        // time.
        this.database = this.dbHelper.getWritableDatabase();
        this.logger = LogManager.getLogger(TAG);
    }

    /**
     * Logger for this class.
     */
    private final Logger logger;

    /**
     * Schema definition for the sync audit table.
     */
    public interface DeviceSyncAuditColumns extends BaseColumns {

        /**
         * Table name.
         */
        public static final String TABLE_NAME = "device_sync_audit";

        /**
         * Supplementary information about the device.
         */
        public static final String DEVICE_INFO = "device_info";

        /**
         * Text of the audit entry.
         */
        public static final String AUDIT_TEXT = "audit_text";

        /**
         * Version of the codes from which the audit was captured.
         */
        public static final String APP_VERSION = "app_version";

        /**
         * Date and time when the audit was inserted.
         */
        public static final String CREATED_TIMESTAMP = "created_timestamp";

        /**
         * Table creation SQL.
         */
        public static final String CREATE_TABLE_SQL = "create table if not exists " + TABLE_NAME + " (_id integer primary key autoincrement"
            + ", " + DEVICE_INFO + " text"
            + ", " + AUDIT_TEXT + " text"
            + ", " + APP_VERSION + " text"
            + "," + CREATED_TIMESTAMP + " integer);";

        /**
         * Table drop SQL.
         */
        public static final String DROP_TABLE_SQL = "drop table if exists " + TABLE_NAME;

    }

    /**
     * SQLite helper for the sync audit cache.
     *
     */
    private static class DeviceSyncAuditDbHelper extends SQLiteOpenHelper {

        /**
         * Database name.
         */
        private static final String DB_NAME =  "sync_cache.db";
        /**
         * Database version.
         */
        private static final int DB_VERSION = 1;
        /**
         * Used to identify this class in log messages.
         */
        private static final String TAG = "SYNC#DeviceSyncAuditDBHelper";

        /**
         * Logger for this class.
         */
        private Logger logger;

        /**
         * Creates a helper.
         * @param context Application context.
         */
        public DeviceSyncAuditDbHelper(Context context) {
            // The null argument selects the default cursor factory.
            super(context, DB_NAME, null, DB_VERSION);
            this.logger = LogManager.getLogger(TAG);
        }

        /**
         * Drops the audit table.
         * @param db Database to drop table from.
         */
        public void dropTable(SQLiteDatabase db) {
            db.execSQL(DeviceSyncAuditColumns.DROP_TABLE_SQL);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            this.logger.debug("CacheHelper:onCreate **** BEGIN");

            // Run in its own transaction; if the create fails, endTransaction rolls back and the
            // exception still propagates.
            db.beginTransaction();
            try {
                db.execSQL(DeviceSyncAuditColumns.CREATE_TABLE_SQL);
                db.setTransactionSuccessful();
                this.logger.warn("CacheHelper:onCreate: database [" + DB_NAME + "], version [" + DB_VERSION + "]");
            } finally {
                db.endTransaction();
            }

            this.logger.debug("CacheHelper:onCreate **** END");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            this.logger.warn("CacheHelper:onUpgrade: from version [" + oldVersion + "] to [" + newVersion + "]");
            this.logger.warn("CacheHelper:onUpgrade: upgrade from version [" + oldVersion + "] to [" + newVersion + "] successful");
        }
    }

}
