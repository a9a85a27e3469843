/*
 * Room database declaring one abstract accessor that returns an ItemListSink.
 */
package com.garmin.health.database

import androidx.room.RoomDatabase
import com.garmin.health.ItemListSink

internal abstract class AppDatabase : RoomDatabase() {
    abstract fun getLoggingDao(): ItemListSink

}
