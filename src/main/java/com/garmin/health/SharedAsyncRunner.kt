package com.garmin.health

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.yield

/**
 * Holds at most one in-flight Deferred; whichever call wins the compareAndSet from null owns the
 * slot until its block completes.
 */
internal class SharedAsyncRunner<T> {
    private val current = AtomicReference<Deferred<T>?>(null)

    // Run the given coroutine block exclusively. In other words, if there are multiple concurrent
    // calls to runExclusive(), only one will be actively running its block, while the other
    // calls are blocked until the first call's block finishes. Furthermore, if this method is
    // called with a block B2, while a block B1 is already running from an existing call of
    // runExclusive(), block B1 will be immediately cancelled (if B1 is cooperative with cancellation)
    // or no new block, including B2, is entered until B1 completes normally (e.g., if B1 uninterruptibly runs forever).
    //
    // Throws a CancellationException if cancelled, otherwise returns the result of block
    suspend fun runExclusive(block: suspend () -> T): T {
        // Cancels the running block up front so a waiting caller does not sit through it; join
        // ensures its completion handler has cleared the slot.
        current.get()?.apply { cancelAndJoin() }
        return coroutineScope {
            // LAZY start means the block does not run until await(), so it only begins after this
            // call has claimed the slot.
            val run = async(start = CoroutineStart.LAZY) {
                block()
            }
            // Clears the slot only if it still points at this run, so a later claimant's Deferred
            // is never wiped by an older completion.
            run.invokeOnCompletion {
                current.compareAndSet(run, null)
            }
            while (true) {
                val claimed = current.compareAndSet(null, run)
                when (claimed) {
                    true -> return@coroutineScope run.await()
                    false -> {
                        // Another caller claimed the slot between the first cancel and the claim
                        // attempt; cancel that one too and retry.
                        current.get()?.apply { cancelAndJoin() }
                        yield()
                    }
                }
            }

            run.await()
        }
    }

    // Run the given coroutine block shared. In other words, if another call to runShared() is
    // currently running with a given block B1, this method waits for B1 to finish and then
    // returns the result of B1. Otherwise (i.e., if no such block is active), a given block B2
    // will be executed and the result returned.
    suspend fun runShared(block: suspend () -> T): T {
        // Fast path: join the in-flight block instead of starting a second one.
        current.get()?.let { return it.await() }

        return coroutineScope {
            val run = async(start = CoroutineStart.LAZY) {
                block()
            }
            run.invokeOnCompletion {
                current.compareAndSet(run, null)
            }
            while (true) {
                val claimed = current.compareAndSet(null, run)
                when (claimed) {
                    true -> return@coroutineScope run.await()
                    false -> {
                        // Lost the race to another caller, so drop the unstarted run and share the
                        // winner's result; if the slot emptied meanwhile, yield and try again.
                        current.get()?.let {
                            run.cancel()
                            return@coroutineScope it.await()
                        } ?: yield()
                    }
                }
            }
            run.await()
        }
    }
}
