/*
 * Bridges Boolean results between a local Guava ListenableFuture and the FutureWrapper remote
 * interface. FutureWrapperStub exposes a local future to remote callers and pushes its outcome to
 * each registered Consumer2 as an int status or a GHException. RemoteFutureAdapter goes the other
 * way: it registers a fresh remote consumer for every get or addListener call and turns the status
 * back into a Boolean. Both sides share one status encoding: 0 for a null result, a positive value
 * for true and a negative value for false.
 */
package com.garmin.health;

import android.os.RemoteException;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FutureBridge {
   public static ListenableFuture<Boolean> toListenableFuture(FutureWrapper remoteFuture) {
      return new FutureBridge.RemoteFutureAdapter(remoteFuture);
   }

   public static FutureWrapper toRemoteFuture(long identifier, ListenableFuture<Boolean> future) {
      return new FutureBridge.FutureWrapperStub(identifier, future);
   }

   public static class FutureWrapperStub extends FutureWrapper.Stub {
      /**
       * Guards the consumers list, its lazy creation and each round of notifications.
       */
      private final byte[] lock = new byte[0];
      private List<Consumer2> consumers = null;
      private final long identifier;
      private final ListenableFuture<Boolean> future;

      public FutureWrapperStub(long identifier, ListenableFuture<Boolean> future) {
         this.identifier = identifier;
         this.future = future;
      }

      private void notifyConsumer(Consumer2 consumer) {
         try {
            Boolean result = (Boolean)this.future.get();
            // Sends Integer.MAX_VALUE for true and Integer.MIN_VALUE for false; the adapter only
            // looks at the sign.
            consumer.onStatus(result == null ? 0 : (result ? Integer.MAX_VALUE : Integer.MIN_VALUE));
         } catch (Throwable e) {
            try {
               consumer.onException(new GHException(e));
            } catch (RemoteException ignored) {
            }
         }

      }

      @Override
      public boolean cancel(boolean mayInterrupt) {
         return this.future.cancel(mayInterrupt);
      }

      @Override
      public void addConsumer(Consumer2 consumer) throws RemoteException {
         synchronized(this.lock) {
            // A future that is already done is reported at once on the calling thread, without
            // going through the list.
            if (this.future.isDone()) {
               this.notifyConsumer(consumer);
            } else {
               if (this.consumers == null) {
                  this.consumers = new CopyOnWriteArrayList<>();
                  // Only the first waiting consumer starts a background task. The task calls
                  // AsyncUtils.getOrNull on the future, then notifies every listed consumer while
                  // holding the lock. Because the add below also holds the lock, each consumer
                  // added before the task takes the lock is in the list the task walks.
                  AsyncUtils.getIoExecutor().execute(() -> {
                     AsyncUtils.getOrNull(this.future);
                     synchronized(this.lock) {
                        for(Consumer2 c : this.consumers) {
                           this.notifyConsumer(c);
                        }

                     }
                  });
               }

               this.consumers.add(consumer);
            }
         }

      }

      @Override
      public long getIdentifier() throws RemoteException {
         return this.identifier;
      }

      @Override
      public boolean isCancelled() {
         return this.future.isCancelled();
      }

      @Override
      public boolean isDone() {
         return this.future.isDone();
      }
   }

   public static class RemoteFutureAdapter implements ListenableFuture<Boolean> {
      private final List<SettableFuture<?>> pendingFutures = new CopyOnWriteArrayList<>();
      private final FutureWrapper wrapper;

      public RemoteFutureAdapter(FutureWrapper wrapper) {
         this.wrapper = wrapper;
      }

      /**
       * Each call makes a new SettableFuture and a new remote registration, so two get calls mean
       * two round trips. The method is synchronized with failPending, so a future is never added
       * while the list is being failed and cleared.
       */
      private synchronized ListenableFuture<Boolean> requestFuture() {
         final SettableFuture<Boolean> future = SettableFuture.create();
         this.pendingFutures.add(future);

         try {
            this.wrapper.addConsumer(new GarminHealthService.IdentifiedClient("FutureWrapper.get()") {
               @Override
               public void onStatus(int response) {
                  if (response == 0) {
                     future.set(null);
                  } else {
                     if (response > 0) {
                        future.set(true);
                     } else {
                        future.set(false);
                     }

                  }
               }

               @Override
               public void onException(GHException error) {
                  future.setException(error.getReason());
               }
            });
         } catch (RemoteException e) {
            // The new future is already in pendingFutures, so failPending fails it, and the
            // setException after it has no further effect.
            this.failPending(e);
            future.setException(e);
         }

         return future;
      }

      @Override
      public Boolean get() throws ExecutionException, InterruptedException {
         return (Boolean)this.requestFuture().get();
      }

      @Override
      public void addListener(Runnable listener, Executor executor) {
         this.requestFuture().addListener(listener, executor);
      }

      @Override
      public boolean cancel(boolean mayInterrupt) {
         try {
            return this.wrapper.cancel(mayInterrupt);
         } catch (RemoteException e) {
            // A lost connection fails all pending futures and reports not cancelled.
            this.failPending(e);
            return false;
         }
      }

      @Override
      public boolean isCancelled() {
         try {
            return this.wrapper.isCancelled();
         } catch (RemoteException e) {
            this.failPending(e);
            return false;
         }
      }

      @Override
      public boolean isDone() {
         try {
            return this.wrapper.isDone();
         } catch (RemoteException e) {
            this.failPending(e);
            // On a lost connection isDone reports true, agreeing with the pending futures that
            // were just failed.
            return true;
         }
      }

      @Override
      public Boolean get(long l, TimeUnit timeUnit) throws ExecutionException, InterruptedException, TimeoutException {
         return (Boolean)this.requestFuture().get(l, timeUnit);
      }

      private synchronized void failPending(RemoteException e) {
         AbstractGarminHealthService.logRemoteException(e);

         for(SettableFuture<?> future : this.pendingFutures) {
            future.setException(e);
         }

         this.pendingFutures.clear();
      }
   }
}
