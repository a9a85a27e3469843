/*
 * Times bulk inserts into a Room database named benchmark-db. init builds the database from a
 * Context, and runBatchBenchmark needs init to have run first. runBatchBenchmark launches a
 * coroutine that hands fifty generated lists to the logging DAO and prints how many milliseconds
 * each list took.
 */
package com.garmin.health

import android.content.Context
import androidx.room.Room
import com.garmin.health.database.AppDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object DatabaseBenchmark {

    /**
     * Set only by init, so reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var db: AppDatabase


    @JvmStatic
    fun runBatchBenchmark() {
        GlobalScope.launch {
            val dao = db.getLoggingDao()

            // Insert 50 batches of 100,000 rows each
            for (batch in 0 until 50) {
                // id1 keeps counting across batches, while id2 restarts at zero in each batch; for
                // example, batch 2 with i 5 gives id1 200,005 and id2 5.
                val entities = List(100_000) { i ->
                    TestEntity(
                        id1 = batch * 100_000 + i,
                        id2 = i,
                        col1 = "Test",
                        col2 = i,
                        col3 = i.toDouble(),
                        col4 = i % 2 == 0,
                        col5 = i.toLong()
                    )
                }

                println("DATABASE TESTING!!! Time for batch ${batch + 1}: ${kotlin.system.measureTimeMillis {
                    dao.accept(entities)
                }} ms" )
            }
        }
    }

    @JvmStatic
    fun init(context: Context) {
        db = Room.databaseBuilder(context, AppDatabase::class.java, "benchmark-db").build()
    }
}
