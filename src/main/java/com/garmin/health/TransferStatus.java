/*
 * Lists the states of a transfer and marks each as terminal or not; STARTED and REJECTED are the
 * only non-terminal ones.
 */
package com.garmin.health;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransferStatus {
    STARTED(false), REJECTED(false), NO_ITEMS(true), FAILURE(true), INTERRUPTED(true), SUCCESS(true);

    /**
     * Built once at class load from values(), in declaration order.
     */
    private static final EnumEntries<TransferStatus> entries = EnumEntriesKt.enumEntries(values());

    private final boolean terminal;

    TransferStatus(boolean terminal) {
        this.terminal = terminal;
    }

    public final boolean isTerminal() {
        return this.terminal;
    }

    public static EnumEntries<TransferStatus> getEntries() {
        return entries;
    }
}
