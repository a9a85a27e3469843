/*
 * Writes lists of TestEntity rows to a Room database as one suspending batch. The constructor
 * builds an insertion adapter whose SQL and binding run for each item; accept hands a callable to
 * CoroutinesRoom.execute, which runs it inside a transaction so that either all items in the list
 * are stored or none are.
 */
package com.garmin.health;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TestEntityDaoImpl implements ItemListSink {
   private final RoomDatabase database;

   private final EntityInsertionAdapter<TestEntity> insertionAdapter;

   public TestEntityDaoImpl(final RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new EntityInsertionAdapter<TestEntity>(database) {
         @Override
         @NonNull
         protected String createQuery() {
            // On a conflicting key the old row is replaced rather than the insert failing, so
            // sending an item again overwrites it.
            return "INSERT OR REPLACE INTO `TestEntity` (`id1`,`id2`,`col1`,`col2`,`col3`,`col4`,`col5`) VALUES (?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(@NonNull final SupportSQLiteStatement statement,
             final TestEntity entity) {
            // Indexes are 1-based and follow the column order in the query above.
            statement.bindLong(1, entity.getId1());
            statement.bindLong(2, entity.getId2());
            statement.bindString(3, entity.getCol1());
            statement.bindLong(4, entity.getCol2());
            statement.bindDouble(5, entity.getCol3());
            // SQLite has no boolean column type, so true is stored as 1 and false as 0.
            final int _tmp = entity.getCol4() ? 1 : 0;
            statement.bindLong(6, _tmp);
            statement.bindLong(7, entity.getCol5());
         }
      };
   }

   @Override
   public Object accept(final List<TestEntity> items,
       final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
         @Override
         @NonNull
         public Unit call() throws Exception {
            // Without this transaction each insert would commit on its own; endTransaction in
            // finally rolls back unless setTransactionSuccessful was reached.
            database.beginTransaction();
            try {
               insertionAdapter.insert(items);
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
            }
         }
      }, $completion);
   }

   @NonNull
   public static List<Class<?>> getDependencies() {
      return Collections.emptyList();
   }
}
