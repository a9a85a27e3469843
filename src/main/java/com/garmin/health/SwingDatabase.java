package com.garmin.health;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.Observable;

import org.slf4j.Logger;

/**
 * The SwingDatabase class provides an API for storing and retrieving
 * swing collection data to/from an SQLite Database.
 */
public class SwingDatabase extends Observable {

    //====================================================================================
    //  CONSTANTS
    //------------------------------------------------------------------------------------
    private static final String TAG = "i80";
    private static final Logger log = LogManager.getLogger(TAG);
    protected static final long EPOCH_OFFSET = 631065600L;
    //====================================================================================
    //  INTERNAL VARIABLES
    //------------------------------------------------------------------------------------
    protected Context context;
    protected SwingDatabaseHelper helper = null;
    protected SQLiteDatabase database = null;
    //====================================================================================
    //  INTERNAL CLASSES/INTERFACES
    //------------------------------------------------------------------------------------

    /**
     * Implement a custom SQLiteOpenHelper class to handle opening and managing the
     * SwingDatabase database.  This SQLiteOpenHelper will create the database
     * if it doesn't exist.
     */
    private static class SwingDatabaseHelper extends SQLiteOpenHelper {
        //==================================================================================
        // DATABASE & TABLE CONSTANTS
        //----------------------------------------------------------------------------------
        private static final String DB_NAME = "gcm_swings.db";
        private static final int DB_VERSION = 1;

        public SwingDatabaseHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.beginTransaction();
            try {
                db.execSQL(SwingColumns.CREATE_TABLE_SQL);
                db.setTransactionSuccessful();

                log.warn("Created database [" + DB_NAME + "], version [" + DB_VERSION + "].");
            } finally {
                db.endTransaction();
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Nothing to do.
        }
    }

    /**
     * Each row in the swing table will have the columns described by the
     * SwingColumns interface.  This interface will specify the constants
     * to be used as column names as well as the SQL string for creating
     * the table.
     */
    public interface SwingColumns extends BaseColumns {
        public static final String TABLE_NAME = "swings";

        // Column Names
        public static final String COLUMN_CREATED = "created";
        public static final String COLUMN_TIME_STAMP = "time_stamp";
        public static final String COLUMN_CLUB_SWING_FILE = "club_swing_file";
        public static final String COLUMN_WRIST_SWING_FILE = "wrist_swing_file";
        public static final String COLUMN_CLUB_TYPE_NAME = "club_type_name";
        public static final String COLUMN_CLUB_NAME = "club_name";
        public static final String COLUMN_CLUB_ID = "club_id";

        public static final String[] PROJECTION = {
                _ID,
                COLUMN_CREATED,
                COLUMN_TIME_STAMP,
                COLUMN_CLUB_SWING_FILE,
                COLUMN_WRIST_SWING_FILE,
                COLUMN_CLUB_NAME,
                COLUMN_CLUB_TYPE_NAME,
                COLUMN_CLUB_ID
        };

        // CREATE TABLE SQL
        public static final String CREATE_TABLE_SQL =
                "create table if not exists " + TABLE_NAME + " (" +
                        _ID + " integer primary key autoincrement, " +
                        COLUMN_CREATED + " integer, " +
                        COLUMN_TIME_STAMP + " integer, " +
                        COLUMN_CLUB_SWING_FILE + " text, " +
                        COLUMN_WRIST_SWING_FILE + " text, " +
                        COLUMN_CLUB_NAME + " text, " +
                        COLUMN_CLUB_TYPE_NAME + " text, " +
                        COLUMN_CLUB_ID + " integer" +
                        ");";

        public static final String DROP_TABLE_SQL = "drop table if exists " + TABLE_NAME;
    }

    public static class SwingEvent {
        public enum EventType {
            NEW_SWING_DATA,
            NEW_CLUB_LIST,
            NEW_ACTIVE_CLUB,
            NEW_BATTERY_STATUS
        }

        public EventType type;
        public Object data;

        public SwingEvent(EventType type, Object data) {
            this.type = type;
            this.data = data;
        }
    }

    //====================================================================================
    //  SINGLETON IMPLEMENTATION
    //------------------------------------------------------------------------------------
    private static SwingDatabase instance = null;

    /**
     * Protected constructor.  Use init2() instead.
     */
    protected SwingDatabase(Context context) {
        super();
        if (instance == null) {
            instance = this;
            log.debug("GolfSwingSensorDatabaseOperator initialized successfully.");
        } else
            log.error("Already initialized! Why are you calling me again? You should be calling getInstance() instead!");

        this.context = context;
        helper = new SwingDatabaseHelper(context);
        database = helper.getWritableDatabase();
    }

    /**
     * Use this method to initialize the singleton instance of SwingDatabase
     * in your application.
     */
    public static void init2(Context context) {
        if (instance == null) {
            instance = new SwingDatabase(context.getApplicationContext());
            log.debug("GolfSwingSensorDatabaseOperator initialized successfully.");
        } else
            log.error("Already initialized! Why are you calling me again? You should be calling getInstance() instead!");
    }

    /**
     * Gets the singleton instance of SwingDatabase if it exists.
     * If it does not exist, returns null.
     */
    public static SwingDatabase getInstance2() {
        synchronized (SwingDatabase.class) {
            if (instance != null)
                return instance;
            else
                log.error("Not yet initialized! This class should have been initialized by calling init() on app startup.");
        }

        return null;
    }

    public SwingDetails getLastSwing() {
        SwingDetails result = null;

        Cursor cursor = null;
        try {
            cursor = database.query(SwingColumns.TABLE_NAME, SwingColumns.PROJECTION, null, null, null, null, SwingColumns.COLUMN_TIME_STAMP + " DESC");
            if (cursor != null && cursor.moveToFirst()) {
                result = new SwingDetails();
                result.setTimeStamp(readLongColumn(cursor, cursor.getColumnIndexOrThrow(SwingColumns.COLUMN_TIME_STAMP)));
                result.setSensorSwingPathFile(cursor.getString(cursor.getColumnIndexOrThrow(SwingColumns.COLUMN_CLUB_SWING_FILE)));
                result.setRemoteSwingPathFile(cursor.getString(cursor.getColumnIndexOrThrow(SwingColumns.COLUMN_WRIST_SWING_FILE)));
                result.setClubName(cursor.getString(cursor.getColumnIndexOrThrow(SwingColumns.COLUMN_CLUB_NAME)));
                result.setClubTypeName(cursor.getString(cursor.getColumnIndexOrThrow(SwingColumns.COLUMN_CLUB_TYPE_NAME)));
                result.setClubId(cursor.getLong(cursor.getColumnIndexOrThrow(SwingColumns.COLUMN_CLUB_ID)));
            }
        } catch (Exception e) {
            log.error("Error while getting last swing: ", e);
            result = null;
        } finally {
            closeCursor(cursor);
        }

        return result;
    }

    protected SwingDetails readSwing(Cursor cursor) {
        SwingDetails result = new SwingDetails();

        result.setTimeStamp(readLongColumn(cursor, cursor.getColumnIndexOrThrow(SwingColumns.COLUMN_TIME_STAMP)));
        result.setSensorSwingPathFile(cursor.getString(cursor.getColumnIndexOrThrow(SwingColumns.COLUMN_CLUB_SWING_FILE)));
        result.setRemoteSwingPathFile(cursor.getString(cursor.getColumnIndexOrThrow(SwingColumns.COLUMN_WRIST_SWING_FILE)));
        result.setClubName(cursor.getString(cursor.getColumnIndexOrThrow(SwingColumns.COLUMN_CLUB_NAME)));
        result.setClubTypeName(cursor.getString(cursor.getColumnIndexOrThrow(SwingColumns.COLUMN_CLUB_TYPE_NAME)));
        result.setClubId(cursor.getLong(cursor.getColumnIndexOrThrow(SwingColumns.COLUMN_CLUB_ID)));

        return result;
    }

    public SwingDetails findSwingNear(long timestamp) {
        SwingDetails result = null;

        Cursor cursor = null;
        try {
            String whereClause = SwingColumns.COLUMN_TIME_STAMP + " >= ? AND " + SwingColumns.COLUMN_TIME_STAMP + " <= ?";
            String[] whereArgs = new String[]{String.valueOf(timestamp - 2), String.valueOf(timestamp + 2)};
            cursor = database.query(SwingColumns.TABLE_NAME, SwingColumns.PROJECTION, whereClause, whereArgs, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                result = readSwing(cursor);
            }
        } catch (Exception e) {
            // Ignored; treated as no swing found.
        } finally {
            closeCursor(cursor);
        }

        return result;
    }

    //====================================================================================
    //  CURSOR UTILITY METHODS
    //------------------------------------------------------------------------------------

    /**
     * Utility to get the Long value from a cursor given the column index.
     * This method returns 0L if the underlying value is null or cannot be read.
     */
    private long readLongColumn(Cursor cursor, int columnIndex) {
        try {
            if (!cursor.isNull(columnIndex))
                return cursor.getLong(columnIndex);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }

        return 0L;
    }

    public void closeCursor(Cursor cursor) {
        if (cursor != null)
            cursor.close();
    }

    public void saveSwing(SwingDetails data) {
        if (data == null || (data.getSensorSwingPathFile() == null && data.getRemoteSwingPathFile() == null))
            return;

        log.debug("Saving swing data to database");
        log.debug("=============================");
        log.debug("UTC: " + System.currentTimeMillis());
        log.debug("Timestamp: " + data.getTimeStamp());
        log.debug("Sensor File: " + (data.getSensorSwingPathFile() == null ? "NONE" : data.getSensorSwingPathFile()));
        log.debug("Remote File: " + (data.getRemoteSwingPathFile() == null ? "NONE" : data.getRemoteSwingPathFile()));
        log.debug("Club Name: " + (data.getClubName() == null ? "NONE" : data.getClubName()));
        log.debug("Club Type Name: " + (data.getClubTypeName() == null ? "NONE" : data.getClubTypeName()));
        log.debug("Club Id: " + (data.getClubId() != 0 ? data.getClubId() : "NONE"));
        log.debug("=============================");

        SwingDetails existingSwing = getLastSwing();
        if (existingSwing != null && !isSameDay(existingSwing.getTimeStamp(), data.getTimeStamp())) {
            clearCache();
            existingSwing = null;
        } else
            existingSwing = findSwingNear(data.getTimeStamp());

        // Timestamp of the stored row, before the merge below may change it
        long storedTimeStamp = existingSwing != null ? existingSwing.getTimeStamp() : 0L;

        // If the found swing has no sensor file, take the sensor file and timestamp of the new data.
        // If the found swing has no remote file, take the new data's remote file; otherwise give
        // the new data the found swing's remote file when it has none.
        if (existingSwing != null) {
            if (existingSwing.getSensorSwingPathFile() == null) {
                existingSwing.setSensorSwingPathFile(data.getSensorSwingPathFile());
                existingSwing.setTimeStamp(data.getTimeStamp());
            }

            if (existingSwing.getRemoteSwingPathFile() == null)
                existingSwing.setRemoteSwingPathFile(data.getRemoteSwingPathFile());
            else if (data.getRemoteSwingPathFile() == null)
                data.setRemoteSwingPathFile(existingSwing.getRemoteSwingPathFile());
        }

        // Prepare values for sqlite
        ContentValues values = new ContentValues();
        if (existingSwing == null) {
            values.put(SwingColumns.COLUMN_CREATED, System.currentTimeMillis());
            values.put(SwingColumns.COLUMN_TIME_STAMP, data.getTimeStamp());
        }

        if (data.getSensorSwingPathFile() != null) {
            values.put(SwingColumns.COLUMN_CLUB_SWING_FILE, data.getSensorSwingPathFile());
            values.put(SwingColumns.COLUMN_TIME_STAMP, data.getTimeStamp());
        }

        if (data.getRemoteSwingPathFile() != null)
            values.put(SwingColumns.COLUMN_WRIST_SWING_FILE, data.getRemoteSwingPathFile());

        if (data.getClubName() != null)
            values.put(SwingColumns.COLUMN_CLUB_NAME, data.getClubName());

        if (data.getClubTypeName() != null)
            values.put(SwingColumns.COLUMN_CLUB_TYPE_NAME, data.getClubTypeName());

        if (data.getClubId() != 0 || existingSwing == null)
            values.put(SwingColumns.COLUMN_CLUB_ID, data.getClubId());

        // Save data to sqlite
        database.beginTransaction();
        try {
            if (existingSwing == null)
                database.insert(SwingColumns.TABLE_NAME, null, values);
            else {
                String whereClause = SwingColumns.COLUMN_TIME_STAMP + " = ?";
                String[] whereArgs = new String[]{"" + storedTimeStamp};
                database.update(SwingColumns.TABLE_NAME, values, whereClause, whereArgs);
            }

            database.setTransactionSuccessful();
        } catch (SQLException e) {
            log.error("SQLException", e);
        } finally {
            database.endTransaction();
        }

        if (existingSwing != null && existingSwing.getSensorSwingPathFile() != null
                || data.getSensorSwingPathFile() != null) {
            log.debug("======> Notifying observers of new swing data.  Sending " + (existingSwing != null ? "existing" : "new"));
            setChanged();
            notifyObservers(new SwingEvent(SwingEvent.EventType.NEW_SWING_DATA, existingSwing != null ? existingSwing : data));
            clearChanged();
        }
    }

    public void clearCache() {
        log.debug("Clearing cache.");

        Cursor cursor = null;
        try {
            cursor = database.query(SwingColumns.TABLE_NAME, SwingColumns.PROJECTION, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(SwingColumns.COLUMN_CLUB_SWING_FILE)));
                    if (file.exists())
                        file.delete();
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            log.error("Error while clearing cache: ", e);
        } finally {
            closeCursor(cursor);
        }
        database.delete(SwingColumns.TABLE_NAME, null, null);
    }

    private boolean isSameDay(long timea, long timeb) {
        Calendar calendara = Calendar.getInstance();
        Calendar calendarb = Calendar.getInstance();
        calendara.setTime(new Date((timea + EPOCH_OFFSET) * 1000L));
        calendarb.setTime(new Date((timeb + EPOCH_OFFSET) * 1000L));
        return (calendara.get(Calendar.YEAR) == calendarb.get(Calendar.YEAR) &&
                calendara.get(Calendar.DAY_OF_YEAR) == calendarb.get(Calendar.DAY_OF_YEAR));
    }

}
