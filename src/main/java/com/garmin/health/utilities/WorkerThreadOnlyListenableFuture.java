/*
 * Wraps an existing Guava ListenableFuture and passes each call straight through, adding no
 * behaviour of its own, so the wrapped future fully decides results, cancellation and listener
 * timing. Instances come only from create, because the constructor is private.
 */
package com.garmin.health.utilities;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@SuppressWarnings("UnstableApiUsage")
public class WorkerThreadOnlyListenableFuture<T> implements ListenableFuture<T> {

	/**
	 * The future every method forwards to; it is fixed at construction.
	 */
	private final ListenableFuture<T> delegate;

	private WorkerThreadOnlyListenableFuture(ListenableFuture<T> delegate) {
		this.delegate = delegate;
	}

	public static <T> WorkerThreadOnlyListenableFuture<T> create(ListenableFuture<T> delegate) {
		return new WorkerThreadOnlyListenableFuture<>(delegate);
	}

	@Override
	public void addListener(Runnable runnable, Executor executor) {
		delegate.addListener(runnable, executor);
	}

	@Override
	public boolean cancel(boolean mayInterruptIfRunning) {
		return delegate.cancel(mayInterruptIfRunning);
	}

	@Override
	public T get() throws ExecutionException, InterruptedException {
		// Blocks until the wrapped future completes, as the wrapped future does; no thread check
		// is made here.
		return delegate.get();
	}

	@Override
	public boolean isCancelled() {
		return delegate.isCancelled();
	}

	@Override
	public boolean isDone() {
		return delegate.isDone();
	}

	@Override
	public T get(long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
		return delegate.get(timeout, unit);
	}
}
