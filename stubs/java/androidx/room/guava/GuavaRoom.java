/*
 * Stand-in for Room's Guava support (androidx.room:room-guava), which the registry does not serve.
 * Only the members the generated DAOs call: the work runs on the database's own executors and its
 * outcome is handed back as a ListenableFuture.
 */
package androidx.room.guava;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class GuavaRoom {

    private GuavaRoom() {
    }

    /**
     * Runs the callable on the database's transaction executor (writes) or query executor (reads).
     */
    public static <T> ListenableFuture<T> createListenableFuture(
            final RoomDatabase roomDatabase,
            final boolean inTransaction,
            final Callable<T> callable) {
        final Executor executor = inTransaction
                ? roomDatabase.getTransactionExecutor()
                : roomDatabase.getQueryExecutor();
        final ListenableFutureTask<T> task = ListenableFutureTask.create(callable);
        executor.execute(task);
        return task;
    }

    /**
     * As above; the query is released once the work is done (if asked), and cancelling the
     * future cancels the running query.
     */
    public static <T> ListenableFuture<T> createListenableFuture(
            final RoomDatabase roomDatabase,
            final boolean inTransaction,
            final Callable<T> callable,
            final SupportSQLiteQuery query,
            final boolean releaseQuery,
            final CancellationSignal cancellationSignal) {
        final ListenableFuture<T> future = createListenableFuture(roomDatabase, inTransaction, callable);
        future.addListener(new Runnable() {
            @Override
            public void run() {
                if (future.isCancelled() && cancellationSignal != null) {
                    cancellationSignal.cancel();
                }
                if (releaseQuery && query instanceof RoomSQLiteQuery) {
                    ((RoomSQLiteQuery) query).release();
                }
            }
        }, MoreExecutors.directExecutor());
        return future;
    }
}
