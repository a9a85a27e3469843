/*
 * Runs a Callable at most once through one FutureTask and, when it finishes or fails, notifies
 * registered ResultSource listeners on a chosen Looper's thread, the main looper by default. The
 * work can be started by start on a fresh single-thread executor, by submitTo on a caller's
 * executor, or by call inline; the task field records the first of these under the object's lock
 * so later ones do not start it again. ResultCallable stores the outcome in result and posts
 * MSG_COMPLETE in its finally block, and handleMessage then calls setListener(this) on each
 * listener.
 */
package com.garmin.health;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ObservableTask<T> implements Callable<T>, Future<T>, Handler.Callback
{
	private static final int MSG_COMPLETE = 1;

	protected Callable<? extends T> callable;
	protected T result;

	protected ArrayList<ResultSource<? super T>> listeners;
	protected Future<?> task;
	protected FutureTask<T> futureTask;
	protected Handler handler;

	/**
	 * Leaves callable null, so a subclass using this or the next constructor must override
	 * compute, which otherwise calls call() on null.
	 */
	protected ObservableTask()
	{
		this(null, null);
	}
	
	protected ObservableTask(T result)
	{
		this(null, result);
	}
	
	public ObservableTask(Callable<? extends T> callable, T result)
	{
		this(callable, result, Looper.getMainLooper());
	}

	public ObservableTask(Callable<? extends T> callable, T result, Looper looper)
	{
		listeners = new ArrayList<ResultSource<? super T>>();

		this.callable = callable;
		// getResult returns this starting value until compute succeeds, and keeps it if compute
		// throws.
		this.result = result;

		futureTask = new FutureTask<T>(new ResultCallable());

		handler = new Handler(looper, this);
	}
	
	public void addListener(ResultSource<? super T> listener)
	{
		synchronized (this)
		{
			if (!listeners.contains(listener))
				listeners.add(listener);
		}
	}
	
	public void removeListener(ResultSource<? super T> listener)
	{
		synchronized (this)
		{
			listeners.remove(listener);
		}
	}

	public void start()
	{
		synchronized (this)
		{
			if (task == null)
			{
				ExecutorService executorService = Executors.newSingleThreadExecutor();
				task = executorService.submit(futureTask);
				// Shutting down right after submit still lets the submitted task run, then lets
				// the executor's thread end.
				executorService.shutdown();
			}
		}
	}

	public T call() throws Exception {
		boolean shouldCompute = false;

		synchronized (this) {
			if (task == null) {
				// Claims the run for this thread so a later start or submitTo does nothing; if
				// another path claimed it first, this thread only waits on get.
				task = this;
				shouldCompute = true;
			}
		}

		if (shouldCompute) {
			futureTask.run();
		}

		return futureTask.get();
	}

	protected T compute() throws Exception {
		return callable.call();
	}

	@Override
	public boolean cancel(boolean mayInterruptIfRunning) {
		// Cancelling before the task runs means ResultCallable never runs, so no MSG_COMPLETE is
		// posted and listeners are not told.
		return futureTask.cancel(mayInterruptIfRunning);
	}

	@Override
	public T get() throws InterruptedException, ExecutionException {
		return futureTask.get();
	}

	@Override
	public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
		return futureTask.get(timeout, unit);
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what != MSG_COMPLETE)
			return false;

		// Locks this, as add/removeListener do, so the list cannot change while it is iterated.
		synchronized (this) {
			for (ResultSource<? super T> listener : listeners) {
				listener.setListener(this);
			}
		}

		return true;
	}

	@Override
	public boolean isCancelled() {
		return futureTask.isCancelled();
	}

	@Override
	public boolean isDone() {
		return futureTask.isDone();
	}

	public T getResult() {
		return result;
	}

	public void submitTo(ExecutorService executorService) {
		synchronized (this) {
			if (task == null) {
				task = executorService.submit(futureTask);
			}
		}
	}

	private class ResultCallable implements Callable<T> {

		@Override
		public T call() throws Exception {
			try {
				result = compute();
				return result;
			} finally {
				handler.sendMessage(handler.obtainMessage(MSG_COMPLETE, result));
			}
		}
	}
}
