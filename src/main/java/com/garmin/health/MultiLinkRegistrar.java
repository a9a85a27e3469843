/*
 * Registers a multi-link session on one of a device's GATT characteristics and reports which read
 * and write characteristics, revision and handle were granted. register picks a random entry from
 * a fixed family of ten characteristic UUIDs that the caller's list also contains, derives a write
 * partner for it, and hands off to registerOn. registerOn chains enabling notifications, closing
 * all handles and a registration request through futures, and retries on a characteristic the
 * device names when the response asks for it. If an attempt's final result fails, notifications
 * are turned off again on that attempt's read characteristic.
 */
package com.garmin.health;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class MultiLinkRegistrar {
    /**
     * Size of the candidate family, whose first UUID groups run from 6A4E2810 to 6A4E2819.
     */
    private static final int MAX_CHARACTERISTICS = 10;

    private final Logger logger;
    private final GattConnection gatt;
    private final long applicationUuid;

    public MultiLinkRegistrar(GattConnection gatt, long applicationUuid) {
        if (gatt == null) {
            throw new IllegalArgumentException("gatt is null");
        }

        // The log tag combines the task name, this instance and the device's mac address.
        this.logger = LoggerFactory.getLogger(GfdiTag.INSTANCE.buildTag("RegisterCharacteristicTask", this, gatt.getMacAddress()));
        this.gatt = gatt;
        this.applicationUuid = applicationUuid;
    }

    public ListenableFuture<RegisteredCharacteristic> register(UUID[] characteristics) {
        if (characteristics == null) {
            throw new IllegalArgumentException("characteristics is null");
        }

        // A copy of the caller's array used only as the reference list for retainAll below.
        List<UUID> characteristicsList = new ArrayList<>(Arrays.asList(characteristics));

        // Candidate multi-link characteristics, kept only if they are among the given ones.
        List<UUID> uuids = new ArrayList<>();
        for (int i = 0; i < MAX_CHARACTERISTICS; ++i) {
            // For example, i = 3 gives 0x2813, so the candidate is
            // 6A4E2813-667B-11E3-949A-0800200C9A66.
            uuids.add(UUID.fromString(String.format(Locale.US, "6A4E%04X-667B-11E3-949A-0800200C9A66", 0x2810 + i)));
        }
        // Keeps only candidates the caller listed, in candidate order; duplicates in the input add
        // nothing.
        uuids.retainAll(characteristicsList);

        // Fail the registration if no multi-link characteristics were given.
        if (uuids.size() == 0) {
            return Futures.immediateFailedFuture(new GattException("Device has no multi-link data characteristics"));
        }

        // Select one of the multi-link characteristics to use for read/write.
        UUID readCharacteristic = uuids.get(new Random().nextInt(uuids.size()));
        // alternateUuid swaps the first 1 in the lowercase string for a 2, so 6a4e2813-... pairs
        // with 6a4e2823-....
        UUID writeCharacteristic = alternateUuid(readCharacteristic);

        // If the derived write characteristic is not among the given ones,
        // use the read characteristic for both.
        if (!Arrays.asList(characteristics).contains(writeCharacteristic)) {
            logger.warn("Using {} for ML read and write", readCharacteristic);
            // Read and write share one characteristic from here on, and a later retry keeps that
            // arrangement.
            writeCharacteristic = readCharacteristic;
        }

        return registerOn(readCharacteristic, writeCharacteristic);
    }

    private ListenableFuture<RegisteredCharacteristic> registerOn(final UUID readCharacteristic, final UUID writeCharacteristic) {
        // Notifications on the read characteristic are enabled first; the command manager is built
        // right away but is only used once that step completes.
        final ListenableFuture<?> enableResult =
                gatt.enableNotifications(GarminUuids.MULTI_LINK_SERVICE_UUID, readCharacteristic, true);
        final CommandManager commandManager =
                new CommandManager(gatt, readCharacteristic, writeCharacteristic, applicationUuid);

        // Steps run in order: enable notifications, close all handles, then register the
        // registration feature; with the direct executor each step runs on the thread that
        // completed the previous one, and a failure at any step skips the rest.
        final ListenableFuture<RegisterResponse> registerResult = Futures.transformAsync(
                Futures.transformAsync(enableResult, b -> commandManager.closeAllHandles(),
                        MoreExecutors.directExecutor()),
                closeAllResponse -> {
                    logger.trace("Close All Result: {}", closeAllResponse.getStatus());
                    return commandManager.registerService(FeatureType.REGISTRATION.code, 0);
                }, MoreExecutors.directExecutor());

        // Close the command manager once the registration request has completed or failed.
        registerResult.addListener(commandManager::close, MoreExecutors.directExecutor());
        
        // Status 0 succeeds with the response's revision and its handle narrowed to a byte; status
        // 3 with a characteristic starts a new attempt there with a new command manager; any other
        // status fails with the described status.
        ListenableFuture<RegisteredCharacteristic> resultFuture = Futures.transformAsync(registerResult, p -> {
            if (p.getStatus() == 0) {
                logger.debug("Multi-Link registered on {}\\{}", readCharacteristic, writeCharacteristic);
                return Futures.immediateFuture(
                        new RegisteredCharacteristic(readCharacteristic, writeCharacteristic, p.getRevision(), (byte) p.getHandle()));
            } else if (p.getStatus() == 3 && p.getCharacteristic() != null) {
                // Retry on the characteristic given in the response.
                logger.debug("Multi-Link registration failed on {}. Retrying on {}", readCharacteristic, p.getCharacteristic());
                UUID replacementRead = p.getCharacteristic();
                UUID replacementWrite;

                // A retry keeps the failed attempt's arrangement: a shared characteristic stays
                // shared, otherwise the write partner is derived with alternateUuid as in
                // register.
                if (readCharacteristic.equals(writeCharacteristic)) {
                    replacementWrite = replacementRead;
                    logger.warn("Using {} for ML read and write", replacementWrite);
                } else {
                    replacementWrite = alternateUuid(replacementRead);
                }

                // Recursive, so this attempt's result follows the retry's future, and repeated
                // status 3 responses keep chaining attempts.
                return registerOn(replacementRead, replacementWrite);
            } else {
                String responseStatus = RegisterResponse.describeStatus(p.getStatus());

                return Futures.immediateFailedFuture(new RegisterFailedException("Register failed: " + responseStatus));
            }
        }, MoreExecutors.directExecutor());

        Futures.addCallback(resultFuture, new FutureCallback<RegisteredCharacteristic>() {
            @Override
            public void onSuccess(MultiLinkRegistrar.RegisteredCharacteristic result) {
                // Notifications stay enabled after a successful registration.
            }

            @Override
            public void onFailure(Throwable t) {
                // Runs for this attempt's read characteristic whenever its result fails, including
                // when a nested retry fails, so each attempt in the chain turns off its own
                // notifications.
                gatt.enableNotifications(GarminUuids.MULTI_LINK_SERVICE_UUID, readCharacteristic, false);
            }
        }, MoreExecutors.directExecutor());

        return resultFuture;
    }

    private static UUID alternateUuid(UUID uuid) {
        String uuidString = uuid.toString();
        // UUID.toString gives lowercase hex; for each candidate built in register the first 1 sits
        // at index 6, as in 6a4e2813.
        int idx = uuidString.indexOf('1');

        if (idx == -1) {
            // A UUID with no 1 in its string comes back unchanged, which makes read and write the
            // same characteristic.
            return uuid;
        }

        String s1 = uuidString.substring(0, idx);
        String s2 = uuidString.substring(idx + 1);

        return UUID.fromString(s1 + "2" + s2);
    }

    static class RegisteredCharacteristic {
        final UUID readCharacteristic;
        final UUID writeCharacteristic;
        final int revision;
        final byte handle;

        /**
         * Private, so only MultiLinkRegistrar builds these, and in this class only on a status 0
         * response.
         */
        private RegisteredCharacteristic(UUID readCharacteristic, UUID writeCharacteristic, int revision, byte handle) {
            this.readCharacteristic = readCharacteristic;
            this.writeCharacteristic = writeCharacteristic;
            this.revision = revision;
            this.handle = handle;
        }
    }
}
