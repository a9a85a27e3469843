/*
 * Lists four pairing outcomes as plain constants with no attached values.
 */
package com.garmin.health;

public enum PairingStatus {
    NEW_PAIR,
    SOFTWARE_UPDATE,
    ALREADY_PAIRED,
    ALREADY_PAIRED_SYNC_SUPPRESSED
}
