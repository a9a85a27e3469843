package com.garmin.health;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

// Writes the data queued for several service handles to one characteristic of a GATT connection
// from a single thread, sending the queued writes round robin.
public final class MultiLinkWriter
implements Closeable {
	private static final int STATE_IDLE = 0;
	private static final int STATE_RUNNING = 1;
	private static final int STATE_CLOSED = 2;

	private final GattConnection gatt;
	private final UUID characteristic;
	private final AtomicInteger writerState = new AtomicInteger(STATE_IDLE);
	private Thread writerThread;
	private final ReentrantLock lock = new ReentrantLock();
	private final Condition condition = this.lock.newCondition();
	private final HashMap<Integer, Queue<WriteRequest>> queues = new HashMap<Integer, Queue<WriteRequest>>();
	/**
	 * Guarded by lock. It is set by enqueueWrite and cleared by the writer, so a signal sent
	 * before the writer waits is not lost.
	 */
	private boolean hasPendingWork;

	public MultiLinkWriter(GattConnection gatt, UUID characteristic) {
		if (gatt == null) {
			throw new IllegalArgumentException("gatt is null");
		}

		if (characteristic == null) {
			throw new IllegalArgumentException("characteristic is null");
		}

		this.gatt = gatt;
		this.characteristic = characteristic;
	}

	/**
	 * Body of the writer thread; sends queued writes until the writer is closed.
	 */
	private void writeLoop() {
		while (this.writerState.get() == STATE_RUNNING) {
			this.lock.lock();
			try {
				while (this.hasPendingWork == false) {
					this.condition.await();
				}

				// Cleared before draining; writes enqueued during a round set it again and cause
				// one more wake-up.
				this.hasPendingWork = false;
			} catch (InterruptedException error) {
				// Interrupted by close()
				Thread.currentThread().interrupt();
				return;
			} finally {
				this.lock.unlock();
			}

			// Send all pending writes round robin style
			while (true) {
				/*
				 * Additional work may arrive while we are sending round robin style (which could result in starvation since we have
				 * only one thread). hasPendingWork is checked inside the lock to ensure we don't miss new work.
				 */
				boolean hasPendingWork = false;

				this.lock.lock();
				try {
					Iterator<Queue<WriteRequest>> it = this.queues.values().iterator();
					while (it.hasNext()) {
						Queue<WriteRequest> queue = it.next();
						WriteRequest request = queue.poll();
						if (request == null) {
							continue;
						}

						// Only one request per queue is taken per pass, so a busy handle cannot
						// starve the others; another pass runs while any queue still holds items.
						hasPendingWork = hasPendingWork || queue.isEmpty() == false;

						// The GATT write is issued while holding the lock, so enqueueWrite blocks
						// until write returns.
						ListenableFuture<Void> future = this.gatt.writeCharacteristic(GarminUuids.MULTI_LINK_SERVICE_UUID, this.characteristic, request.data);
						// The caller's future follows the GATT write's result.
						request.future.setFuture(future);
					}
				} finally {
					this.lock.unlock();
				}

				if (hasPendingWork == false) {
					break;
				}
			}
		}
	}

	/**
	 * Starts writer thread
	 */
	public void start() {
		this.lock.lock();
		try {
			// Only the first call from idle starts a thread; calls after close do nothing, so a
			// closed writer cannot be restarted.
			if (this.writerState.compareAndSet(STATE_IDLE, STATE_RUNNING) == false) {
				return;
			}

			this.writerThread = new Thread(this::writeLoop, "Multi-Link Writer: " + this.gatt.getMacAddress());
			this.writerThread.start();
		} finally {
			this.lock.unlock();
		}
	}

	/**
	 * Stops the writer thread and fails all queued writes.
	 */
	@Override
	public void close() {
		this.lock.lock();
		try {
			// Closing an idle writer, one never started, does nothing and leaves it idle.
			if (this.writerState.compareAndSet(STATE_RUNNING, STATE_CLOSED) == false) {
				return;
			}

			// Wakes the writer if it is waiting; a writer in the middle of a round stops when it
			// next checks the state.
			this.writerThread.interrupt();

			Iterator<Queue<WriteRequest>> it = this.queues.values().iterator();
			while (it.hasNext()) {
				Queue<WriteRequest> queue = it.next();
				while (true) {
					WriteRequest request = queue.poll();
					if (request == null) {
						break;
					}

					// Only writes not yet handed to GATT are failed; ones already sent keep their
					// GATT result.
					request.future.setException(new ConnectionException("Multi-Link connection closed"));
				}
			}
		} finally {
			this.lock.unlock();
		}
	}

	/**
	 * Queues data to be written for the given service handle.
	 * @param serviceInstanceId service handle whose queue receives the data
	 * @param data bytes to write
	 * @return future completed by the write, or failed if the writer is not running
	 */
	public ListenableFuture<Void> enqueueWrite(int serviceInstanceId, byte[] data) {
		this.lock.lock();
		try {
			// Checked under the lock so no request is queued after close has drained the queues.
			if (this.writerState.get() != STATE_RUNNING) {
				return Futures.immediateFailedFuture(new ConnectionException("Multi-Link connection closed"));
			}

			Queue<WriteRequest> queue = this.queues.get(serviceInstanceId);
			if (queue == null) {
				// Queues are created on first use and never removed.
				queue = new LinkedList<WriteRequest>();
				this.queues.put(serviceInstanceId, queue);
			}

			WriteRequest request = new WriteRequest(data);

			queue.add(request);
			this.hasPendingWork = true;
			this.condition.signal();
			return request.future;
		} finally {
			this.lock.unlock();
		}
	}

	private static class WriteRequest {
		public final byte[] data;
		public final SettableFuture<Void> future;

		WriteRequest(byte[] data) {
			this.data = data;
			this.future = SettableFuture.create();
		}
	}
}
