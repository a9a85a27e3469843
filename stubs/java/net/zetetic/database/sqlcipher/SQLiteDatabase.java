/*
 * Replacement for SQLCipher's SQLiteDatabase (net.zetetic:sqlcipher-android), whose native library
 * cannot run here. Only the members the SDK calls, handing on to Android's own SQLite. Android's
 * SQLite takes no key: a database attached with KEY is attached plain, and sqlcipher_export copies
 * the schema, the rows and the user version into the attached database as SQLCipher's does.
 */
package net.zetetic.database.sqlcipher;

import android.database.Cursor;
import android.database.DatabaseErrorHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SQLiteDatabase {

    public static final int OPEN_READWRITE = android.database.sqlite.SQLiteDatabase.OPEN_READWRITE;

    private static final Pattern ATTACH_WITH_KEY =
            Pattern.compile("(?i)\\s*ATTACH\\s+DATABASE\\s+\\?\\s+AS\\s+(\\w+)\\s+KEY\\s+\\?\\s*");
    private static final Pattern EXPORT =
            Pattern.compile("(?i)\\s*SELECT\\s+sqlcipher_export\\s*\\(\\s*'(\\w+)'\\s*\\)\\s*");

    private final android.database.sqlite.SQLiteDatabase db;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * @param password the key; Android's SQLite takes none.
     * @param factory  SQLCipher's cursor factory; none is used.
     * @param hook     SQLCipher's key hook; none is run.
     */
    public static SQLiteDatabase openDatabase(String path, byte[] password, Object factory, int flags,
            DatabaseErrorHandler errorHandler, Object hook) {
        // The password is dropped, so only unencrypted files can be opened here, while SQLCipher
        // opens a file encrypted with that password.
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags, errorHandler));
    }

    public void rawExecSQL(String sql, Object... args) {
        Matcher attach = ATTACH_WITH_KEY.matcher(sql);
        if (attach.matches()) {
            db.execSQL("ATTACH DATABASE ? AS " + attach.group(1), new Object[]{args[0]});
            return;
        }
        Matcher export = EXPORT.matcher(sql);
        if (export.matches()) {
            export(export.group(1));
            return;
        }
        if (args.length == 0) {
            db.execSQL(sql);
        } else {
            db.execSQL(sql, args);
        }
    }

    private void export(String schema) {
        List<String[]> objects = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT type, name, sql FROM main.sqlite_master WHERE sql IS NOT NULL"
                + " AND name NOT LIKE 'sqlite_%' AND name <> 'android_metadata' ORDER BY type = 'table' DESC", null)) {
            while (cursor.moveToNext()) {
                objects.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2)});
            }
        }
        db.beginTransaction();
        try {
            for (String[] object : objects) {
                String type = object[0].toUpperCase(Locale.ROOT);
                // CREATE TABLE name / CREATE INDEX name: the object is created in the attached schema
                db.execSQL(object[2].replaceFirst("(?i)^CREATE\\s+(UNIQUE\\s+)?" + type + "\\s+",
                        "CREATE $1" + type + " " + schema + "."));
                if ("TABLE".equals(type)) {
                    db.execSQL("INSERT INTO " + schema + ".`" + object[1] + "` SELECT * FROM main.`" + object[1] + "`");
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        db.execSQL("PRAGMA " + schema + ".user_version = " + db.getVersion());
    }

    public void close() {
        db.close();
    }
}
