/*
 * Opens one shared Room database file named fit_database through an SQLCipher open helper built
 * from a caller-supplied key, and carries its schema from version 1 up to 8 with hand-written
 * migrations. The protected constructor first hands the file to DatabaseEncryption.encrypt when
 * its state is UNLOCKED, then builds the database and stores it in a static field. Every manager,
 * and the static deleteForDevice, therefore use whichever database was built last. The 5-to-6 step
 * copies legacy fit_files and fit_error_files rows into raw_fit_files and fit_file_errors through
 * two row-to-ContentValues helpers, and the 6-to-7 step reruns it while the legacy table survives.
 */
package com.garmin.health.database;

import static android.database.sqlite.SQLiteDatabase.CONFLICT_IGNORE;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.garmin.health.ActivityRecordStore;
import com.garmin.health.FitFileDao;
import com.garmin.health.GarminLogger;
import com.garmin.health.internal.InitArgs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

public abstract class AbstractGHDatabaseManager {
    /**
     * Static, so each constructor call replaces the database seen by all instances and by the
     * static delete method.
     */
    protected static FitDatabase database;
    /**
     * isInitialized only tests this field for null.
     */
    protected static AbstractGHDatabaseManager instance;
    protected final long initToken;
    /**
     * The same name is used for the encryption state check, for encryption and for the Room file,
     * so all three act on one file.
     */
    private static final String databaseName = "fit_database";

    private static final GarminLogger LOG = GarminLogger.forClass(AbstractGHDatabaseManager.class);

    /**
     * @return whether the database manager instance has been set.
     */
    public static boolean isInitialized() {
        return instance != null;
    }

    /**
     * Requires a non-null initArgs, whose app id becomes initToken; encKey may be null and is then
     * passed on as null to both encryption and the open helper.
     */
    protected AbstractGHDatabaseManager(Context context, byte[] encKey, InitArgs initArgs) throws IOException {
        initToken = initArgs.getAppId();

        // A private copy means later changes by the caller to its array don't alter the key
        // already given to the encryption step and the factory.
        byte[] key = encKey == null ? null : Arrays.copyOf(encKey, encKey.length);

        // Only a file reported as UNLOCKED is encrypted before Room opens it, so the helper below
        // can open it with the same key.
        if (DatabaseEncryption.getState(context, databaseName) == DatabaseEncryption.EncryptionState.UNLOCKED) {
            DatabaseEncryption.encrypt(context, databaseName, key);
        }

        // The open helper factory opens the file with this key, so it must match the key the file
        // was encrypted with.
        SupportOpenHelperFactory supportFactory = new SupportOpenHelperFactory(key);

        // Room runs the chain of steps from the file's stored version up to the schema version.
        // For example, a file at version 4 with a schema at 8 runs 4->5, 5->6, 6->7 and 7->8 in
        // that order.
        database = Room.databaseBuilder(context, FitDatabase.class, databaseName)
                               .openHelperFactory(supportFactory)
                               .addMigrations(
                                       new Migration(1, 2) {
                                           // Version 1 to 2: the new columns are NOT NULL with
                                           // DEFAULT 0, so every existing row gets 0 before the
                                           // flag is recomputed below.
                                           @Override
                                           public void migrate(SupportSQLiteDatabase database) {
                                               // Add the new "is_encrypted" column to both the fit_files & fit_error_files tables.
                                               database.execSQL("ALTER TABLE fit_files ADD is_encrypted INTEGER DEFAULT 0 NOT NULL");
                                               database.execSQL("ALTER TABLE fit_error_files ADD is_encrypted INTEGER DEFAULT 0 NOT NULL");

                                               // Migrate the BLOB data stored in the fit_files table.
                                               Cursor cursor = database.query("SELECT uid FROM fit_files");
                                               // Each uid gets its own query for its content, so a
                                               // single row is read and rewritten at a time.
                                               while (cursor.moveToNext()) {
                                                   long uid = cursor.getLong(0);
                                                   Cursor content = database.query("SELECT content FROM fit_files WHERE uid = ?", new Object[]{uid});
                                                   if (content.moveToNext()) {
                                                       byte[] blob = content.getBlob(0);
                                                       // The flag follows only whether content is NULL. A
                                                       // row with a blob gets is_encrypted = 1, a row with
                                                       // NULL content gets 0, and the blob is written back
                                                       // unchanged.
                                                       boolean is_encrypted = blob != null;
                                                       database.execSQL("UPDATE fit_files SET content = ?, is_encrypted = ? WHERE uid = ?", new Object[]{blob, is_encrypted ? 1 : 0, uid});
                                                   }
                                                   // Closing the inner cursor on each pass keeps one
                                                   // content cursor open at a time.
                                                   content.close();
                                               }
                                               cursor.close();

                                               // Migrate the BLOB data stored in the fit_error_files table.
                                               cursor = database.query("SELECT uid FROM fit_error_files");
                                               // Same per-row pass as above, applied to the error
                                               // table.
                                               while (cursor.moveToNext()) {
                                                   long uid = cursor.getLong(0);
                                                   Cursor content = database.query("SELECT content FROM fit_error_files WHERE uid = ?", new Object[]{uid});
                                                   if (content.moveToNext()) {
                                                       byte[] blob = content.getBlob(0);
                                                       boolean is_encrypted = blob != null;
                                                       database.execSQL("UPDATE fit_error_files SET content = ?, is_encrypted = ? WHERE uid = ?", new Object[]{blob, is_encrypted ? 1 : 0, uid});
                                                   }
                                                   content.close();
                                               }
                                               cursor.close();
                                           }
                                       },
                                       new Migration(2, 3) {
                                           @Override
                                           public void migrate(SupportSQLiteDatabase database) {
                                               // Version 2 to 3 changes no schema; it empties both
                                               // tables.
                                               database.execSQL("DELETE FROM fit_files");
                                               database.execSQL("DELETE FROM fit_error_files");
                                           }
                                       },
                                       new Migration(3, 4) {
                                           @Override
                                           public void migrate(SupportSQLiteDatabase database) {
                                               // Version 3 to 4 adds a table whose uid is a plain
                                               // primary key, without AUTOINCREMENT.
                                               database.execSQL("CREATE TABLE hrv_analysis_files (uid INTEGER NOT NULL, content BLOB, device_id INTEGER NOT NULL, start_timestamp INTEGER NOT NULL, end_timestamp INTEGER NOT NULL, completed INTEGER NOT NULL, local_date INTEGER NOT NULL, PRIMARY KEY (uid))");
                                           }
                                       },
                                       new Migration(4, 5) {
                                           @Override
                                           public void migrate(SupportSQLiteDatabase database) {
                                               // Version 4 to 5 adds the same two flag columns,
                                               // defaulting to 0, to both legacy tables; the 5-to-6
                                               // helpers read them by name.
                                               database.execSQL("ALTER TABLE fit_files ADD is_logging_file INTEGER DEFAULT 0 NOT NULL");
                                               database.execSQL("ALTER TABLE fit_files ADD is_compressed INTEGER DEFAULT 0 NOT NULL");
                                               database.execSQL("ALTER TABLE fit_error_files ADD is_logging_file INTEGER DEFAULT 0 NOT NULL");
                                               database.execSQL("ALTER TABLE fit_error_files ADD is_compressed INTEGER DEFAULT 0 NOT NULL");
                                           }
                                       },
                                       migration5To6,
                                       new Migration(6, 7) {
                                           // Version 6 to 7 checks for the legacy table and reruns
                                           // the 5-to-6 copy only when that table is still
                                           // present.
                                           @Override
                                           public void migrate(SupportSQLiteDatabase database) {
                                               // Repair step: re-runs the 5 -> 6 migration if the legacy fit_files table still exists.
                                               try {
                                                   LOG.debug("Attempting repair migration for v3.0.0.");
                                                   // Ensure that we don't accidentally run the 5 -> 6 migration if it was properly ran.
                                                   Cursor cursor = database.query("SELECT COUNT(name) AS does_exist FROM sqlite_master\n" +
                                                       "WHERE type='table' AND name='fit_files'\n" +
                                                       "ORDER BY name;");
                                                   LOG.debug("Queried existence of legacy fit_file table.");
                                                   // An aggregate COUNT always returns exactly one row,
                                                   // so this move lands on it.
                                                   cursor.moveToNext();
                                                   int count = cursor.getInt(cursor.getColumnIndexOrThrow("does_exist"));
                                                   LOG.error("Count of legacy fit_file table = %d.", count);
                                                   if (count == 1) {
                                                       LOG.debug("Re-running the 5->6 Migration.");
                                                       // Because the 5-to-6 step rolls back as a whole on
                                                       // failure, the legacy tables are intact here and the
                                                       // full copy can run again.
                                                       migration5To6.migrate(database);
                                                   } else {
                                                       LOG.debug("Migration Already Complete.");
                                                   }
                                               } catch (Exception ex) {
                                                   LOG.error("Migration From 6->7 Failed with Exception", new Object[]{ex});
                                               }
                                           }
                                       },
                                       new Migration(7, 8) {
                                           // No SQL here: the step only lets Room move the stored
                                           // version from 7 to 8.
                                           @Override
                                           public void migrate(SupportSQLiteDatabase database) {

                                           }
                                       }
                                         )
                               .build();
    }

    /**
     * Instance field initializers run before the constructor body, so this field is already set
     * when the constructor puts it in the migration list.
     */
    private final Migration migration5To6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Every statement runs in one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls all of them back.
            database.beginTransaction();
            try {
                // Delete the encrypted fit files from both legacy tables.
                database.execSQL("DELETE FROM fit_error_files WHERE is_encrypted > 0");
                database.execSQL("DELETE FROM fit_files WHERE is_encrypted > 0");
                // Read the remaining rows of both legacy tables into content values.
                Cursor normalContent = database.query("SELECT * FROM fit_files");
                Cursor errorContent = database.query("SELECT * FROM fit_error_files");
                List<ContentValues> normalValues = fitFileToValues(normalContent);
                List<ContentValues> errorValues = fitErrorToValues(errorContent);
                normalContent.close();
                errorContent.close();

                // Create the new tables
                database.execSQL("CREATE TABLE IF NOT EXISTS `raw_fit_files` " +
                    "(`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` BLOB, " +
                    "`device_id` INTEGER NOT NULL, `start_timestamp` INTEGER NOT NULL, " +
                    "`end_timestamp` INTEGER NOT NULL, `processed` INTEGER NOT NULL, " +
                    "`local_date_begin` INTEGER NOT NULL, `local_date_end` INTEGER NOT NULL, " +
                    "`is_encrypted` INTEGER NOT NULL, `is_logging_file` INTEGER NOT NULL, " +
                    "`is_compressed` INTEGER NOT NULL)");
                // Unlike raw_fit_files, this table has id_timestamp and error and no processed
                // column, matching fitErrorToValues.
                database.execSQL("CREATE TABLE IF NOT EXISTS `fit_file_errors` " +
                    "(`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` BLOB, " +
                    "`device_id` INTEGER NOT NULL, `start_timestamp` INTEGER NOT NULL, " +
                    "`end_timestamp` INTEGER NOT NULL, `local_date_begin` INTEGER NOT NULL, " +
                    "`local_date_end` INTEGER NOT NULL, `id_timestamp` INTEGER NOT NULL, " +
                    "`error` TEXT, `is_encrypted` INTEGER NOT NULL, `is_logging_file` INTEGER NOT NULL, " +
                    "`is_compressed` INTEGER NOT NULL)");
                // Insert each row into the new tables one by one.
                for (ContentValues values : normalValues) {
                    // The old uid is kept. With CONFLICT_IGNORE, a row whose uid is already in the
                    // target table is skipped instead of replacing it.
                    database.insert("raw_fit_files", CONFLICT_IGNORE, values);
                }
                for (ContentValues values : errorValues) {
                    database.insert("fit_file_errors", CONFLICT_IGNORE, values);
                }
                // Once fit_files is dropped, the 6-to-7 check counts 0 and does not run this step
                // again.
                database.execSQL("DROP TABLE fit_files");
                database.execSQL("DROP TABLE fit_error_files");
                database.execSQL("DROP TABLE sync_record");
                database.execSQL("DROP TABLE sync_device_time_data");
                database.query("SELECT * FROM sqlite_master");
                database.query("SELECT * FROM room_master_table");
                // Room keeps a schema identity hash in row 42 of room_master_table and compares it
                // with its compiled schema on open; this sets that stored value.
                database.execSQL("UPDATE room_master_table SET identity_hash = '7221f94b659d1c0fb77135cd5c0bfb96' WHERE id = 42");
                database.setTransactionSuccessful();
            } catch (Throwable throwable) {
                // Catching Throwable here leaves the transaction unmarked, so the finally block
                // rolls it back and the legacy tables remain for the 6-to-7 step.
                LOG.error("Error Occurred Migrating Fit File Database.", throwable);
                // Do Nothing to allow the repair migration to try a second time.
            } finally {
                database.endTransaction();
            }
        }
    };

    /**
     * Room generates the implementation of this abstract class; the two accessors give the DAOs
     * used by the delete methods.
     */
    public abstract static class FitDatabase extends RoomDatabase {
        public abstract ActivityRecordStore fitErrorDao();

        public abstract FitFileDao fitFileDao();
    }

    /**
     * Converts each row of a query result into content values keyed by column name.
     *
     * @param cursor a query result from the fit_files table.
     * @return A list of content values, one for each row of the query result.
     */
    private List<ContentValues> fitFileToValues(Cursor cursor) {
        List<ContentValues> values = new ArrayList<>();
        // A cursor from a fresh query starts before the first row, so this loop reads every row
        // exactly once.
        while (cursor.moveToNext()) {
            // getColumnIndexOrThrow throws if a column is missing, for example a legacy table
            // without is_compressed. Inside the 5-to-6 step that lands in its catch block and
            // rolls everything back.
            long uid = cursor.getLong(cursor.getColumnIndexOrThrow("uid"));
            // NULL content comes back as null and is put as null, so the new row keeps NULL
            // content.
            byte[] content = cursor.getBlob(cursor.getColumnIndexOrThrow("content"));
            long device_id = cursor.getLong(cursor.getColumnIndexOrThrow("device_id"));
            long start_time = cursor.getLong(cursor.getColumnIndexOrThrow("start_timestamp"));
            long end_time = cursor.getLong(cursor.getColumnIndexOrThrow("end_timestamp"));
            int processed = cursor.getInt(cursor.getColumnIndexOrThrow("processed"));
            int local_date_begin = cursor.getInt(cursor.getColumnIndexOrThrow("local_date_begin"));
            int local_date_end = cursor.getInt(cursor.getColumnIndexOrThrow("local_date_end"));
            int is_encrypted = cursor.getInt(cursor.getColumnIndexOrThrow("is_encrypted"));
            int is_logging = cursor.getInt(cursor.getColumnIndexOrThrow("is_logging_file"));
            int is_compressed = cursor.getInt(cursor.getColumnIndexOrThrow("is_compressed"));
            ContentValues contentValues = new ContentValues();
            contentValues.put("uid", uid);
            contentValues.put("content", content);
            contentValues.put("device_id", device_id);
            contentValues.put("start_timestamp", start_time);
            contentValues.put("end_timestamp", end_time);
            contentValues.put("processed", processed);
            contentValues.put("local_date_begin", local_date_begin);
            contentValues.put("local_date_end", local_date_end);
            contentValues.put("is_encrypted", is_encrypted);
            contentValues.put("is_logging_file", is_logging);
            contentValues.put("is_compressed", is_compressed);
            values.add(contentValues);
        }
        return values;
    }

    /**
     * Returns the static database, which is the one built by the most recent constructor call.
     */
    public FitDatabase getDatabase() {
        return database;
    }

    /**
     * Needs a manager to have been constructed first, since it reads the static database. Error
     * rows are deleted before file rows, as two separate DAO calls.
     */
    public static void deleteForDevice(long deviceId) {
        FitDatabase db = database;
        db.fitErrorDao().deleteByDevice(deviceId);
        db.fitFileDao().deleteByDevice(deviceId);
    }

    /**
     * Mirrors fitFileToValues for the error table: it reads error and id_timestamp and no
     * processed column.
     */
    private List<ContentValues> fitErrorToValues(Cursor cursor) {
        List<ContentValues> values = new ArrayList<>();
        while (cursor.moveToNext()) {
            long uid = cursor.getLong(cursor.getColumnIndexOrThrow("uid"));
            byte[] content = cursor.getBlob(cursor.getColumnIndexOrThrow("content"));
            long device_id = cursor.getLong(cursor.getColumnIndexOrThrow("device_id"));
            long start_time = cursor.getLong(cursor.getColumnIndexOrThrow("start_timestamp"));
            long end_time = cursor.getLong(cursor.getColumnIndexOrThrow("end_timestamp"));
            String error = cursor.getString(cursor.getColumnIndexOrThrow("error"));
            // The text value goes into an INTEGER column, where SQLite type affinity turns numeric
            // text such as "1700" into the integer 1700.
            String id_timestamp = cursor.getString(cursor.getColumnIndexOrThrow("id_timestamp"));
            int local_date_begin = cursor.getInt(cursor.getColumnIndexOrThrow("local_date_begin"));
            int local_date_end = cursor.getInt(cursor.getColumnIndexOrThrow("local_date_end"));
            int is_encrypted = cursor.getInt(cursor.getColumnIndexOrThrow("is_encrypted"));
            int is_logging = cursor.getInt(cursor.getColumnIndexOrThrow("is_logging_file"));
            int is_compressed = cursor.getInt(cursor.getColumnIndexOrThrow("is_compressed"));
            ContentValues contentValues = new ContentValues();
            contentValues.put("uid", uid);
            contentValues.put("content", content);
            contentValues.put("device_id", device_id);
            contentValues.put("start_timestamp", start_time);
            contentValues.put("end_timestamp", end_time);
            contentValues.put("error", error);
            contentValues.put("id_timestamp", id_timestamp);
            contentValues.put("local_date_begin", local_date_begin);
            contentValues.put("local_date_end", local_date_end);
            contentValues.put("is_encrypted", is_encrypted);
            contentValues.put("is_logging_file", is_logging);
            contentValues.put("is_compressed", is_compressed);
            values.add(contentValues);
        }
        return values;
    }

    /**
     * Both DAOs get the same device and time bounds; each DAO decides how the bounds are compared,
     * with error records removed first.
     */
    public void deleteInRange(long deviceId, long startTime, long endTime) {
        FitDatabase db = database;
        db.fitErrorDao().deleteRecordsInRange(deviceId, startTime, endTime);
        db.fitFileDao().deleteInRange(deviceId, startTime, endTime);
    }

    private String cursorToString(Cursor cursor) {
        StringBuilder sb = new StringBuilder();
        if (cursor.moveToFirst()) {
            String[] columnNames = cursor.getColumnNames();
            for (String name : columnNames) {
                sb.append(String.format("%s ][ ", name));
            }
            sb.append("\n");
            do {
                for (String name : columnNames) {
                    sb.append(String.format("%s ][ ", cursor.getString(cursor.getColumnIndex(name))));
                }
                sb.append("\n");
            } while (cursor.moveToNext());
        }
        return sb.toString();
    }
}
