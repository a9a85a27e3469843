package com.garmin.health;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Static utility class for application-wide asynchronous operations
 */
public final class AsyncUtils {
   /**
    * Unbounded cached pool: each task that finds no idle thread gets a new one, so blocking work
    * here does not starve other tasks.
    */
   private static final ListeningExecutorService ioExecutor = MoreExecutors.listeningDecorator(Executors.newCachedThreadPool());
   /**
    * Single thread: scheduled tasks run one after another, so a long task delays all the ones
    * behind it.
    */
   private static final ScheduledExecutorService scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
   private static final ListeningScheduledExecutorService listeningScheduler = MoreExecutors.listeningDecorator(Executors.newSingleThreadScheduledExecutor());
   /**
    * Keyed by MAC address. Each entry holds its own single-thread executor, so work for one device
    * runs in order.
    */
   private static final ConcurrentHashMap<String, ListeningExecutorService> deviceExecutors = new ConcurrentHashMap<>();

   /**
    * Each call creates a new single-thread executor that this class never shuts down. The caller
    * owns its lifetime.
    */
   public static ListeningExecutorService newSerialExecutor() {
      return MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
   }

   /**
    * Gets the Application-wide work executor service.
    *
    * @return Java Executor Service for asynchronous operations.
    */
   public static ListeningExecutorService getIoExecutor() {
      return ioExecutor;
   }

   /**
    * Gets the Application-wide Schedule/Future-Computation.
    *
    * @return Guava scheduled executor service.
    */
   public static ListeningScheduledExecutorService getListeningScheduler() {
      return listeningScheduler;
   }

   /**
    * Gets the Application-wide one-time Scheduled-Execution.
    *
    * @return Executor Service scheduled future executor
    */
   public static ScheduledExecutorService getScheduler() {
      return scheduledExecutor;
   }

   /**
    * The result completes with null once the source finishes, whether it succeeded, failed or was
    * cancelled, so only completion is passed on, never the value or the error.
    */
   public static <T> ListenableFuture<T> signalOnComplete(ListenableFuture<T> source) {
      SettableFuture<T> signal = SettableFuture.create();
      source.addListener(() -> signal.set(null), getIoExecutor());
      return signal;
   }

   /**
    * Blocks until the future is done. A failure, an interrupt or a cancellation is logged at debug
    * level and turned into null, so a null result cannot be told apart from a null success value.
    */
   public static <T> T getOrNull(ListenableFuture<T> future) {
      try {
         return Futures.getChecked(future, Exception.class);
      }
      catch (Exception error) {
         GarminLogger.forClass(AsyncUtils.class).debug("Logging Ignored Error: %s", error);
         return null;
      }
   }

   /**
    * Returns null on success and the caught exception on failure. That exception is the wrapper
    * from getChecked, not the unwrapped cause.
    */
   public static Exception getErrorOrNull(ListenableFuture<?> future) {
      try {
         Futures.getChecked(future, Exception.class);
         return null;
      }
      catch (Exception error) {
         GarminLogger.forClass(AsyncUtils.class).debug("Logging Ignored Error: %s", error);
         return error;
      }
   }

   /**
    * Rethrows the cause of the wrapper when there is one, so callers see the task's own exception
    * instead of the wrapper from getChecked.
    */
   public static <T> T getOrThrow(ListenableFuture<T> future) throws Throwable {
      try {
         return Futures.getChecked(future, Exception.class);
      }
      catch (Exception error) {
         Throwable failure = error;
         if (error.getCause() != null) {
            failure = error.getCause();
         }

         GarminLogger.forClass(AsyncUtils.class).debug("Logging Error: %s", failure);
         throw failure;
      }
   }

   public static <T> T getBlocking(ListenableFuture<T> future) throws Exception {
      return Futures.getChecked(future, Exception.class);
   }

   /**
    * A timeout is treated like any other failure: it is logged and gives null.
    */
   public static <T> T getOrNullWithin(ListenableFuture<T> future, long timeout, TimeUnit timeUnit) {
      try {
         return Futures.getChecked(future, Exception.class, timeout, timeUnit);
      }
      catch (Exception error) {
         GarminLogger.forClass(AsyncUtils.class).debug("Logging Ignored Error: %s", error);
         return null;
      }
   }

   /**
    * Gets the ListeningExecutorService for a given device MAC address
    * @param macAddress device MAC address
    * @return Executor for the MAC address specified
    */
   public static ListeningExecutorService getDeviceExecutor (String macAddress) {
      // The check and the put are two separate steps, so two threads can both see the key as
      // missing. The second put then replaces the first executor, and work already sent to that
      // one no longer shares a queue with later work.
      if (!deviceExecutors.containsKey(macAddress)) {
         deviceExecutors.put(macAddress, AsyncUtils.newSerialExecutor());
      }
      return deviceExecutors.get(macAddress);
   }

   /**
    * {@link FutureCallback} that delivers both success and failure as an {@link Outcome}.
    *
    * @param <T>: Value type
    */
   public abstract static class OutcomeCallback<T> implements FutureCallback<T> {
      @Override
      public void onFailure(Throwable t) {
         // A failure becomes an outcome with a null value and a non-null error.
         onOutcome(new SimpleOutcome<>(null, t));
      }

      @Override
      public void onSuccess(T result) {
         // Success is decided by error == null, so a null result still counts as success here.
         onOutcome(new SimpleOutcome<>(result, null));
      }

      protected abstract void onOutcome(Outcome<T> outcome);
   }

   /**
    * Simple concrete implementation for Success/Failure
    *
    * @param <T>: Value type
    */
   public static class SimpleOutcome<T> implements Outcome<T> {
      private final Throwable error;
      private final T value;

      private SimpleOutcome(T value, Throwable error) {
         this.error = error;
         this.value = value;
      }

      public boolean isFailure() {
         return error != null;
      }

      public T getValue() {
         return value;
      }

      public Throwable getError() {
         return error;
      }

      public boolean isSuccess() {
         // Exactly one of isFailure and isSuccess is true for any instance.
         return error == null;
      }
   }

   /**
    * Common result parent type
    *
    * @param <T>: Value type
    */
   public interface Outcome<T> {
      boolean isFailure();

      T getValue();

      Throwable getError();

      boolean isSuccess();
   }

   /**
    * {@link FutureCallback} with an empty default onSuccess, so only onFailure needs implementing.
    */
   public interface FailureOnlyCallback extends FutureCallback<Object> {
      @Override
      default void onSuccess(Object result) {
      }
   }

   /**
    * {@link FutureCallback} with an empty default onFailure, so only onSuccess needs implementing.
    */
   public interface SuccessOnlyCallback<T> extends FutureCallback<T> {
      @Override
      default void onFailure(Throwable t) {
      }
   }

   /**
    * Extension of {@link OutcomeCallback} that reports an {@link IllegalStateException} as failure when a null value is returned.
    * @param <T>: Value type
    */
   public abstract static class NonNullCallback<T> extends OutcomeCallback<T> {
      @Override
      public void onSuccess(T result) {
         // A null success is sent on as an IllegalStateException failure, so onOutcome never
         // receives a successful null.
         if (result == null) {
            onFailure(new IllegalStateException("Null value returned for asserted non-null result."));
         } else {
            super.onSuccess(result);
         }
      }
   }
}
