/*
 * Stores and reads a per-package enabled flag in the application_info table through Room. The
 * constructor builds two reusable pieces: an insertion adapter that binds the package name and a 1
 * or 0 flag into an INSERT OR REPLACE, and a shared delete statement keyed by package name. Writes
 * run inside a transaction that is marked successful only after the statement returns. Reads run a
 * one-off query, map the cursor, then close the cursor and release the query in a finally block.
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

import java.util.Collections;
import java.util.List;

public final class ApplicationInfoDao implements ItemStore {
  private final RoomDatabase database;
  private final EntityInsertionAdapter<PackageEnablement> insertionAdapter;
  private final SharedSQLiteStatement deleteByNameStatement;

  public ApplicationInfoDao(final RoomDatabase database) {
    this.database = database;
    insertionAdapter = new EntityInsertionAdapter<PackageEnablement>(database) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final PackageEnablement entity) {
        // The boolean goes into column 2 as 1 for true and 0 for false, the form that findByName
        // reads back with != 0.
        statement.bindString(1, entity.packageName);
        statement.bindLong(2, (long) (entity.enabled ? 1 : 0));
      }

      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that breaks a uniqueness constraint replace the existing one
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `application_info` (`packageName`,`enabled`) VALUES (?,?)";
      }
    };
    deleteByNameStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM application_info where packageName = ?";
      }
    };
  }

  @Override
  public void add(final PackageEnablement application) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(application);
      // Reached only if insert returns; if it throws, endTransaction in the finally ends the
      // transaction without this mark, so the insert is not committed.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public PackageEnablement findByName(final String packageName) {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM application_info WHERE packageName = ?", 1);
    query.bindString(1, packageName);
    database.assertNotSuspendingTransaction();
    PackageEnablement result = null;
    Cursor cursor = DBUtil.query(database, query, false, null);
    try {
      int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
      int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
      // Only the first row is read; with no matching row the method returns null.
      if (cursor.moveToFirst()) {
        String name = cursor.getString(packageNameIndex);
        boolean enabled = cursor.getInt(enabledIndex) != 0;
        result = new PackageEnablement(name, enabled);
      }
    } finally {
      cursor.close();
      query.release();
    }
    return result;
  }

  @Override
  public void addAll(final List<PackageEnablement> applications) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list goes into one transaction, so a failure partway commits none of it.
      insertionAdapter.insert(applications);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void removeByName(final String packageName) {
    database.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // is returned even when the delete throws.
    SupportSQLiteStatement statement = deleteByNameStatement.acquire();
    statement.bindString(1, packageName);
    try {
      database.beginTransaction();
      try {
        statement.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteByNameStatement.release(statement);
    }
  }

  public static List<Class<?>> emptyClassList() {
    // Returns an immutable empty list and touches no database state.
    return Collections.emptyList();
  }

  @Override
  public int count() {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(packageName) FROM application_info", 0);
    database.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(database, query, false, null);
    try {
      // COUNT normally yields one row; the fallback to 0 covers a cursor with no rows.
      return cursor.moveToFirst() ? cursor.getInt(0) : 0;
    } finally {
      cursor.close();
      query.release();
    }
  }
}
