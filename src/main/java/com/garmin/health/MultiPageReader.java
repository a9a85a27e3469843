/*
 * Fetches device info pages over GATT as a chain of futures. readInfoPages starts by reading
 * characteristic 8022, and each response is parsed and its page dropped from pages.
 * sendNextPageRequest then writes the next page code and reads again, until pages is empty or five
 * responses fail to parse. A GattException anywhere in the chain restarts the read through
 * readInfoPages, up to the limit kept in counter or until cancelled. All callbacks run on
 * directExecutor, so each step runs on the thread that completed the previous future.
 */
package com.garmin.health;

import static com.google.common.util.concurrent.Futures.catchingAsync;
import static com.google.common.util.concurrent.Futures.immediateFailedFuture;
import static com.google.common.util.concurrent.Futures.immediateFuture;
import static com.google.common.util.concurrent.Futures.transformAsync;
import static com.google.common.util.concurrent.MoreExecutors.directExecutor;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Reads each requested multi-link page by writing its code and then reading the characteristic
 * back. Pages are removed from pages as they arrive.
 */
class MultiPageReader extends PageReadOperation {

	private final GattConnection gatt;
	/**
	 * Counts responses that parsePage could not match to a page. It is never reset here, so
	 * unparsed responses add up across retries.
	 */
	private final AtomicInteger failureCount = new AtomicInteger();

	MultiPageReader(final GattConnection gatt, final Collection<DeviceInfoType> pageCodes) {
		super(gatt.getMacAddress(), pageCodes);
		this.gatt = gatt;

	}

	private ListenableFuture<MultiLinkInfo> readPageResponse() {
		return transformAsync(
			gatt.readCharacteristic(GarminUuids.MULTI_LINK_SERVICE_UUID, GarminUuids.CHARACTERISTIC_8022_UUID),
			new AsyncFunction<byte[], MultiLinkInfo>() {
				public ListenableFuture<MultiLinkInfo> apply(byte[] packet) throws Exception {
					final DeviceInfoType pageCode = parsePage(packet);
					if (pageCode != null) {
						// The page removed is the one named in the response, which need not be the
						// page just requested; that page then stays in pages and is requested
						// again.
						pages.remove(pageCode);
					} else {
						failureCount.incrementAndGet();
					}
					return sendNextPageRequest();
				}
			},
			directExecutor()
		);
	}

	@Override
	public ListenableFuture<MultiLinkInfo> readInfoPages() {

		if (pages.isEmpty()) {
			return immediateFuture(getInfo());
		}
		return catchingAsync(
			readPageResponse(),
			GattException.class,
			new AsyncFunction<GattException, MultiLinkInfo>() {
				@Override
				public ListenableFuture<MultiLinkInfo> apply(GattException ex) throws Exception {
					// counter is incremented before the comparison, so a retry happens only while
					// the incremented value stays below 5.
					if (cancelled.get() || counter.incrementAndGet() >= 5) {
						throw ex;
					}
					return readInfoPages();
				}
			},
			directExecutor()
		);
	}

	private ListenableFuture<MultiLinkInfo> sendNextPageRequest() {
		Iterator<DeviceInfoType> it = pages.iterator();
		if (!it.hasNext()) {
			return immediateFuture(getInfo());
		} else if (failureCount.get() >= 5) {
			return immediateFailedFuture(new GattException("Device failed to change multi-link info page"));
		}
		DeviceInfoType infoType = it.next();
		
		// Random delay of 500-1000 ms before requesting the next page
		try {
			// Math.random() lies in [0, 1), so the sleep lasts 500 to 999 ms; for example, 0.3
			// gives 650. The sleep blocks the thread that completed the prior future.
			Thread.sleep((long) ((Math.random() * 500) + 500));
		} catch(Exception ex) {}
		
		return transformAsync(
			gatt.writeCharacteristicQueued(
				GarminUuids.MULTI_LINK_SERVICE_UUID,
				GarminUuids.CHARACTERISTIC_8022_UUID,
				new byte[] {infoType.code}
			),
			new AsyncFunction<Object, MultiLinkInfo>() {
				public ListenableFuture<MultiLinkInfo> apply(Object result) throws Exception {
					return readPageResponse();
				}
			},
			directExecutor()
		);
	}
}
