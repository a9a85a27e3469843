/*
 * Reads the requested device info pages over a GATT connection one page at a time. For each page
 * it writes the handle and the page code to writeUuid. A listener on readUuid in the multi-link
 * service then completes the one per-page promise held in pendingResponse. Each parsed page is
 * removed from pages and the next page is requested. When none remain, resultFuture completes with
 * getInfo(). Each request allows up to five retries after a GattException or a one-second timeout,
 * and when the retries run out the whole result fails.
 */
package com.garmin.health;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Reads multi-link device info pages.
 */
class InfoPageReader extends PageReadOperation {
    private final GattConnection gatt;
    private final UUID readUuid;
    private final UUID writeUuid;
    private final byte handle;
    /**
     * Holds the promise of the single outstanding page request, or null when nothing is awaited.
     */
    private AtomicReference<SettableFuture<MultiLinkInfo>> pendingResponse = new AtomicReference<>();
    /**
     * Overall result shared by the listener, the retry path and the cleanup hook.
     */
    private SettableFuture<MultiLinkInfo> resultFuture = SettableFuture.create();

    InfoPageReader(GattConnection gatt, UUID readUuid, UUID writeUuid, byte handle,
                   Collection<DeviceInfoType> pages) {
        super(gatt.getMacAddress(), pages);
        this.gatt = gatt;
        this.readUuid = readUuid;
        this.writeUuid = writeUuid;
        this.handle = handle;
    }

    @Override
    public ListenableFuture<MultiLinkInfo> readInfoPages() {
        if (debugEnabled) {
            logger.info("Start info page read");
        }

        // An empty request completes at once and never touches the connection or the executor.
        if (pages.isEmpty()) {
            // No pages requested
            return Futures.immediateFuture(getInfo());
        }

        // Runs the response chain, the timeouts and the retries. It is shut down once resultFuture
        // completes.
        final ScheduledExecutorService pool = Executors.newSingleThreadScheduledExecutor();

        final CharacteristicChangeListener listener =
                (gatt, serviceUuid, charUuid, value) -> {
                    // Takes and clears the pending promise, so each notification completes at most
                    // one request.
                    SettableFuture<MultiLinkInfo> waiting = pendingResponse.getAndSet(null);
                    if (waiting != null && GarminUuids.MULTI_LINK_SERVICE_UUID.equals(serviceUuid) &&
                            readUuid.equals(charUuid)) {
                        // Replies whose first byte is a different handle are ignored. A null or
                        // empty value falls into the failure branch below.
                        if (value == null || value.length < 1 ||
                                value[0] == handle) {
                            // At least one payload byte must follow the handle byte. A reply of
                            // {handle} or {handle, x} counts as a failed page change.
                            if (value != null &&
                                    value.length > 2) {
                                DeviceInfoType page = parsePage(Arrays.copyOfRange(value, 1, value
                                        .length));
                                if (page != null) {
                                    // Removing the parsed page makes the iterator's first element
                                    // the next page to request, so pages must be mutable.
                                    pages.remove(page);

                                    // Completing the per-page promise resolves the chain in
                                    // readPage, so its timeout and retry do not fire.
                                    waiting.set(getInfo());

                                    Iterator<DeviceInfoType> left = pages.iterator();
                                    if (left.hasNext()) {
                                        // Each new page starts with a fresh budget of five
                                        // retries.
                                        readPage(pool, 5, left.next());
                                    } else {
                                        if (debugEnabled) {
                                            logger.info("Info page reads complete");
                                        }
                                        // All done
                                        resultFuture.set(getInfo());
                                    }
                                } else {
                                    logger.warn("Device failed to provide valid multi-link info page: " +
                                                        HexDump.formatBytes(value));
                                    waiting.setException(new
                                            GattException("Device failed to provide valid " +
                                                                  "multi-link info page"));
                                }
                            } else {
                                if (debugEnabled) {
                                    logger.warn("Device failed to change multi-link info page");
                                }
                                waiting.setException(new
                                        GattException("Device failed to change multi-link " +
                                                              "info page"));
                            }
                        }
                    }
                };

        gatt.subscribe(GarminUuids.MULTI_LINK_SERVICE_UUID, readUuid, listener);

        // The listener is subscribed before this first write, so a reply that arrives straight
        // after the write can reach it.
        readPage(pool, 5, pages.iterator().next());

        // Runs on the thread that completes resultFuture, whether it succeeds or fails.
        resultFuture.addListener(() -> {
            if (debugEnabled) {
                logger.debug("Cleanup info page listener");
            }
            gatt.setListener(listener);
            pool.shutdown();
        }, MoreExecutors.directExecutor());

        return resultFuture;
    }

    private ListenableFuture<MultiLinkInfo> readPage(final ScheduledExecutorService pool,
                                                     final int retries,
                                                     final DeviceInfoType page) {
        // The request is two bytes: the connection handle, then the page code.
        final byte[] requestPage = {handle, page.code};

        final SettableFuture<MultiLinkInfo> promise = SettableFuture.create();
        // Replaces any earlier promise, so only the newest request can be matched by a reply.
        pendingResponse.set(promise);

        if (debugEnabled) {
            logger.debug("Requesting info page " + page);
        }

        // Failing the whole result and rethrowing makes the returned chain fail as well. Starting
        // from 5 retries, calls with 5, 4, 3, 2 and 1 each recurse, and the call with 0 gives up,
        // so a page gets six writes at most.
        AsyncFunction<Exception, MultiLinkInfo> retryFunction = t -> {
            if (cancelled.get() ||
                    retries == 0) {
                logger.warn(t.getMessage(), t);
                resultFuture.setException(t);
                throw t;
            } else {
                logger.warn("Remaining retries " + (retries - 1) + " for page " + page);
                return readPage(pool, retries - 1, page);
            }
        };

        // The one-second timeout covers both the write and the wait for the notification. Only
        // GattException and TimeoutException lead to a retry.
        return FluentFuture.from(gatt.writeCharacteristic(GarminUuids.MULTI_LINK_SERVICE_UUID, writeUuid,
                                                          requestPage))
                .transformAsync((v) -> {
                    return promise;
                }, pool)
                .withTimeout(1, TimeUnit.SECONDS, pool)
                .catchingAsync(GattException.class, retryFunction::apply, pool)
                .catchingAsync(TimeoutException.class, retryFunction::apply, pool);
    }
}
