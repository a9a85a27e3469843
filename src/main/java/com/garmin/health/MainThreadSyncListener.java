/*
 * Relays sync events from one source to a set of other sync listeners, handing each delivery to an
 * Android Handler instead of calling listeners directly. Every callback drops events with a null
 * device, asks the supplier for the current listener set, and posts one task per listener. The
 * methods synchronize on this instance, so the tasks for one event are queued together among
 * events relayed through this object, but listeners run later on the handler's thread.
 */
package com.garmin.health;

import android.os.Handler;

import com.garmin.health.sync.SyncException;
import com.garmin.health.sync.SyncListener;

import java.io.File;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

/**
 * A sync listener implementation that forwards each callback to other sync listeners by posting it on a handler.
 *
 */
public class MainThreadSyncListener implements SyncListener {

	/**
	 * Queried again on every callback, so listeners added or removed are seen at the next event; a
	 * null result posts nothing.
	 */
	private final Supplier<Set<SyncListener>> listenerSupplier;
	private final Handler handler;

	/**
	 * Create a listener that posts callbacks on the given handler.
	 *
	 * @param handler The handler to post on.
	 * @param listenerSupplier Supplier of listeners to notify.
	 */
	public MainThreadSyncListener(Handler handler, Supplier<Set<SyncListener>> listenerSupplier) {
		this.listenerSupplier = listenerSupplier;
		this.handler = handler;
	}

	@Override
	public synchronized void onSyncAuditComplete(Device device, boolean success, Callable<File> auditFileGenerator) {
		// A null device ends the callback silently, and no listener is told.
		if (device == null) {
			return;
		}

		Collection<SyncListener> listeners = listenerSupplier.get();
		if (listeners != null) {
			for (SyncListener listener : listeners) {
				// Posting returns at once; the listener runs when the handler's thread reaches the
				// task, in the order the tasks were posted.
				handler.post(() -> listener.onSyncAuditComplete(device, success, auditFileGenerator));
			}
		}
	}

	@Override
	public synchronized void onSyncComplete(Device device) {
		if (device == null) {
			return;
		}

		Collection<SyncListener> listeners = listenerSupplier.get();
		if (listeners != null) {
			for (SyncListener listener : listeners) {
				handler.post(() -> listener.onSyncComplete(device));
			}
		}
	}

	@Override
	public synchronized void onSyncFailed(Device device, SyncException exception) {
		if (device == null) {
			return;
		}

		Collection<SyncListener> listeners = listenerSupplier.get();
		if (listeners != null) {
			for (SyncListener listener : listeners) {
				handler.post(() -> listener.onSyncFailed(device, exception));
			}
		}
	}

	@Override
	public synchronized void onSyncProgress(Device device, int progress) {
		if (device == null) {
			return;
		}

		Collection<SyncListener> listeners = listenerSupplier.get();
		if (listeners != null) {
			for (SyncListener listener : listeners) {
				handler.post(() -> listener.onSyncProgress(device, progress));
			}
		}
	}

	@Override
	public synchronized void onSyncStarted(Device device) {
		if (device == null) {
			return;
		}

		Collection<SyncListener> listeners = listenerSupplier.get();
		if (listeners != null) {
			for (SyncListener listener : listeners) {
				handler.post(() -> listener.onSyncStarted(device));
			}
		}
	}
}
