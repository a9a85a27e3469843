package com.garmin.health;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.base.Verify;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base class for a sqLite backed DAO
 *
 * @param <T> The type of object managed by this DAO
 */
public abstract class AbstractSqliteDao<T> {
    private static final String TAG = "ol";
    private static final GarminLogger LOGGER = GarminLogger.forClass(AbstractSqliteDao.class);

    private final HealthDatabaseHelper openHelper;
    private final SQLiteDatabase database;

    public AbstractSqliteDao(Context context) {
        // Uses the application context so the helper does not hold a shorter-lived one. The
        // database is opened writable once and kept until close().
        openHelper = new HealthDatabaseHelper(context.getApplicationContext());
        database = openHelper.getWritableDatabase();
    }

    /**
     * Convert a row from the database into an object based on the current cursor position.
     * @param cursor The cursor to read from
     * @return The object representation of the current cursor position.
     */
    protected abstract T readRow(Cursor cursor);

    /**
     * Retrieve all entries from the given table
     * @return List of data objects
     */
    protected List<T> selectAll(final String tableName) {
        // Null filters produce no WHERE clause, so every row is returned.
        return retrieveByColumns(null, null, tableName);
    }

    /**
     * Drop the device, queue and notification tables and recreate the database schema.
     */
    public void dropAndRecreateTables() {
        // Drops only these three tables, losing their rows, then onCreate rebuilds the schema.
        database.execSQL("drop table if exists devices");
        database.execSQL("drop table if exists device_queue");
        database.execSQL("drop table if exists notifications");

        openHelper.onCreate(database);
    }

    /**
     * Retrieve the first entry from the given table matching the given filters
     *
     * @param values The filter values
     * @param columns Columns these values should be compared against
     * @return T an object containing the filtered column data
     */
    protected T retrieveFirst(final String[] values, final String[] columns, final String tableName) {
        T data = null;
        Cursor cursor = null;

        String where = null;
        String[] columnArgs = null;

        // Column names are concatenated into the SQL text and only the values are bound. Values
        // must line up one-to-one with columns; unlike retrieveByColumns, the lengths are not
        // checked here.
        if (columns != null && columns.length > 0) {
            where = columns[0] + "=?";
            for (int i = 1; i < columns.length; ++i) {
                where += " AND " + columns[i] + "=?";
            }

            columnArgs = values;
        }
        // The LIMIT rides on the order-by argument, so at most one row is read.
        try {
            // sort by the insertion order to keep this predictable
            cursor = database.query(tableName, null, where, columnArgs, null, null, "_id ASC LIMIT 1");

            if (cursor != null && cursor.moveToFirst()) {
                data = readRow(cursor);
            }
        } catch (SQLException err) {
            // Errors are logged and null returned, the same result as no match.
            LOGGER.error(TAG, ".retrieveFirst(" + tableName + ")", err);
        } finally {
            closeCursor(cursor);
        }

        return data;
    }

    /**
     * Retrieve all entries from the given table matching the given filter
     *
     * @param value The filter value
     * @param column Column this value should be compared against
     * @return List of all matching data objects
     */
    protected List<T> retrieveByColumn(final String value, final String column, final String tableName) {
        // Returns null, not an empty list, when value or column is null.
        if (value != null && column != null) {
            return retrieveByColumns(new String[]{value}, new String[]{column}, tableName);
        }

        return null;
    }

    /**
     * Retrieve the first entry from the given table matching the given filter
     *
     * @param value The filter value
     * @param column Column this value should be compared against
     * @return T an object containing the filtered column data
     */
    protected T retrieveFirstByColumn(final String value, final String column, final String tableName) {
        if (value != null && column != null) {
            return retrieveFirst(new String[]{value}, new String[]{column}, tableName);
        }

        return null;
    }

    /**
     * Delete one or more rows from the database
     * 
     * @param value The filter value
     * @param column Column this value should be compared against
     */
    protected boolean deleteByColumn(final String value, final String column, final String tableName) {
        final String where = column + "=?";
        final String[] args = new String[]{value};
        return deleteWhere(where, args, tableName);
    }

    /**
     * Delete one or more rows from the database
     * 
     * @param where The where clause for the query
     * @param args The arguments for the where clause
     */
    private boolean deleteWhere(final String where, final String[] args, final String tableName) {
        // Returns true whenever no exception is thrown, even if no row matched. It returns false
        // only after a logged failure.
        try {
            database.delete(tableName, where, args);
        } catch (Exception e) {
            LOGGER.error(TAG, new Object[]{null, e});
            return false;
        }
        return true;
    }

    /**
     * Retrieve all entries from the given table matching the given filters
     *
     * @param values The filter values
     * @param columns Columns these values should be compared against
     * @return List of all matching data objects
     */
    protected List<T> retrieveByColumns(final String[] values, final String[] columns, final String tableName) {
        // Both null means an unfiltered query. Any other null, or a length mismatch, yields an
        // empty list without querying.
        final boolean values_match_cols = (columns == null && values == null)
                || (columns != null && values != null && columns.length == values.length);

        if (!values_match_cols) {
            return Collections.emptyList();
        }

        // Collections.emptyList() is immutable, so callers receiving it cannot add to it.
        List<T> data = Collections.emptyList();

        Cursor cursor = null;
        String where = null;
        String[] columnArgs = null;

        // If there are columns involved
        if (columns != null && columns.length > 0) {
            where = columns[0] + "=?";
            for (int i = 1; i < columns.length; ++i) {
                where += " AND " +  columns[i] + "=?";
            }

            columnArgs = values;
        }

        try {
            cursor = database.query(tableName, null, where, columnArgs, null, null, null);

            // Reads the first row, then steps until the last, so each row is read once.
            if (cursor != null && cursor.moveToFirst()) {
                data = new ArrayList<T>(cursor.getCount());
                data.add(readRow(cursor));
                while (!cursor.isLast()) {
                    cursor.moveToNext();
                    data.add(readRow(cursor));
                }
            }
        } catch (SQLException err) {
            // Whatever was read before the error is returned, possibly an empty list.
            LOGGER.error(TAG, ".retrieveByColumn()", err);
        } finally {
            closeCursor(cursor);
        }

        return data;
    }

    /**
     * Save the given values (setup as a ContentValues instance) in the database.
     * If the columnValues exists it will be updated otherwise inserted.
     *
     * @param values The values to save
     * @param value  The id's value
     * @param column The id column name
     * @return true if the save was successful
     */
    protected boolean saveByColumn(final ContentValues values, final String value, final String column, final String tableName) {
        return save(values, new String[]{value}, new String[]{column}, tableName);
    }

    /**
     * Save the given values (setup as a ContentValues instance) in the database. If the columnValues exists it will be updated
     * otherwise inserted.
     *
     * @param values  The values to save
     * @param columnValues The id's values
     * @param columns The id column names
     * @param tablename The name of the table to use
     * @return true if the save was successful
     */
    protected boolean save(final ContentValues values, final String[] columnValues, final String[] columns, final String tablename) {
        // A length mismatch throws VerifyException before any query runs.
        Verify.verify(columnsMatch(columnValues, columns));

        long recordId = findRecordId(columnValues, columns, tablename);

        boolean saved = true;
        // -1 from findRecordId means no matching row, so the values are inserted. Otherwise the
        // found row is updated by _id.
        if (recordId == -1) {
            // Add the new data to the db
            saved = database.insert(tablename, null, values) != -1;
        } else {
            // Update the data in the db
            String where = "_id=?";
            String[] args = new String[]{String.valueOf(recordId)};

            // Result is false when the insert returns -1 or the update touches no row.
            saved = database.update(tablename, values, where, args) > 0;
        }

        return saved;
    }

    protected long insert(final ContentValues values, final String tablename) {
        return database.insert(tablename, null, values);
    }

    /**
     * Does a data with the given values already exist?
     *
     * @param columnValues The values we're looking for
     * @param columns The columns they exist in
     * @param tablename The name of the table to use
     *
     * @return The data's id in the db
     * @throws android.database.SQLException If an error occurs accessing the database
     */
    protected long findRecordId(final String[] columnValues, final String[] columns, final String tablename) throws SQLException {
        // If we don't have the right param set up
        Verify.verify(columnsMatch(columnValues, columns));
        final String where = buildWhereClause(columns);

        Cursor cursor = null;
        try {
            cursor = database.query(tablename, null, where, columnValues, null, null, null);

            // Reads column 0 of an all-columns query, so this relies on _id being the table's
            // first column. Returns -1 when nothing matches.
            return (cursor != null && cursor.moveToFirst()) ? cursor.getLong(0) : -1;
        } catch (SQLException err) {
            LOGGER.error(TAG, ".recordExists(" + tablename + ")", err);
            // Logged then rethrown, so save() propagates the failure to its caller.
            throw err;
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * Find the id of given record
     *
     * @param value The column's value
     * @param column The column's name
     * @return The id of the given record or -1
     * @throws android.database.SQLException If an error occurs accessing the database
     */
    protected long findRecordIdByColumn(final String value, final String column, final String tableName) throws SQLException {
        if (value != null && column != null) {
            return findRecordId(new String[]{value}, new String[]{column}, tableName);
        }

        // A null value or column gives -1, the same as not found.
        return -1;
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    private boolean columnsMatch(String[] columnValues, String[] columns) {
        // Two nulls count as matching, meaning no filter.
        return (columns == null && columnValues == null)
                || (columns != null && columnValues != null && columns.length == columnValues.length);
    }

    /**
     * ["a", "b"] gives "a=? AND b=?". Null or empty columns give null, which matches every row.
     */
    private String buildWhereClause(String[] columns) {
        String where = null;

        // If there are columns involved
        if (columns != null && columns.length > 0) {
            where = columns[0] + "=?";

            for (int i = 1; i < columns.length; ++i) {
                where += " AND " + columns[i] + "=?";
            }
        }
        return where;
    }

    protected boolean deleteWhereLessOrEqual(final String value, final String column, final String tableName) {
        return deleteWhere(column + "<=?", new String[]{value}, tableName);
    }

    public void close() {
        // The database field is final and never reopened, so the DAO cannot be used after this.
        database.close();
        openHelper.close();
    }
}
