/*
 * Contract for records that fill themselves from an Android Cursor row and can be reset.
 */
package com.garmin.health;

import android.database.Cursor;

public interface CursorRecord {
    boolean readFromCursor(Cursor cursor);
    void clear();
}
