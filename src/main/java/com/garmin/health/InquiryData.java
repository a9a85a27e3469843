/*
 * Common type for decoded SCSI replies, so callers can read a status from any reply without
 * knowing its command.
 */
package com.garmin.health;

/**
 * A decoded reply to a SCSI command sent over USB mass storage.
 */
public interface InquiryData {

    /**
     * SCSI status of the reply; 0 (GOOD) for replies that carry no status of their own.
     */
    default int getResponseStatus() {
        return 0;
    }
}
