/*
 * A contract to acquire and release ActivityRecords, set two millisecond intervals and report a
 * count.
 */
package com.garmin.health;

public interface TransferHandler {

    boolean tryAcquire(ActivityRecord record);

    void release(ActivityRecord record);

    void setInterval(long millis, long millis1);

    int getCount();

}
