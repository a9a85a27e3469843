/*
 * Gives tests the app's database through one worker thread, and each onIo call blocks until its
 * block has run there and returns the block's result.
 */
package org.lornevex.tech.sigma_android.persistence.database

import java.util.concurrent.Executors
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/**
 * The app's database for a test: queries run off the test's thread (Room refuses queries on the
 * main thread, which is the test's thread here), and the tables are cleared after each test.
 */
class AppDatabaseRule : ExternalResource() {
    private val io = Executors.newSingleThreadExecutor()

    fun <T> onIo(block: AppDatabase.() -> T): T =
        io.submit<T> { AppDatabase.getInstance(RuntimeEnvironment.getApplication()).block() }.get()

    override fun after() {
        // Clearing goes through onIo first, because after shutdown the executor takes no more
        // tasks.
        onIo { clearAllTables() }
        io.shutdown()
    }
}
