package com.garmin.health

import java.util.PriorityQueue
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Use [OperationQueue] from util-coroutines.
 *
 * An operation queue that runs one operation at a time.
 */
@Deprecated("Use OperationQueue from util-coroutines")
class OperationQueue {

  /**
   * Holder of the running slot; null means the next submitted ticket may start at once. Guarded by
   * the queue lock.
   */
  private var current: Ticket? = null

  private val supervisor = SupervisorJob()

  private val queue = PriorityQueue<Ticket>()

  var isOpen = true

  get() = synchronized(queue)  {
    field
  }
  private set

  fun close() {
    synchronized(queue) {
      queue.clear()
      isOpen = false
    }
    supervisor.cancel("OperationQueue closed")
  }

  /**
   * Execute [block] waiting in line with any previously submitted operations.
   * Only one operation will be executed at a time.
   */
  suspend fun <T> execute(block: suspend () -> T): T =
    executeWithPriority(DEFAULT_PRIORITY, block)

  /**
   * Execute [block] using [priority]. Higher [priority] values jump operations already waiting
   * in line but will not interrupt an already-running operation.
   */
  suspend fun <T> executeWithPriority(priority: Int, block: suspend () -> T): T {
    // Tickets are children of the supervisor, so close() cancels every waiting ticket and await()
    // throws.
    val ticket = Ticket(priority, supervisor)

    synchronized(queue) {
      if (current == null) {
        current = ticket
        ticket.complete(Unit)
      } else {
        queue.add(ticket)
      }
    }

    // Release runs on success and on failure, including cancellation while still waiting in line.
    return try {
      coroutineScope {
        ticket.await()
        withContext(supervisor) { block() }
      }
    } catch (t: Throwable) {
      release(ticket)
      throw t
    }.also {
      release(ticket)
    }
  }

  private fun release(ticket: Ticket) {
    val next = synchronized(queue) {
      // A ticket that never became current is only dropped from the line, leaving the running slot
      // untouched.
      if (current != ticket) {
        queue.remove(ticket)
        null
      } else {
        // Hands the slot to the best waiting ticket; an empty queue sets current back to null.
        queue.poll().also {
          current = it
        }
      }
    }

    // Completed outside the lock so the woken caller never runs while the lock is held.
    next?.complete(Unit)
  }

  private class Ticket(private val priority: Int, parent: Job) :
      CompletableDeferred<Unit> by CompletableDeferred(parent),
      Comparable<Ticket> {

    private val enqueuedAt = System.currentTimeMillis()

    // Higher priority first; equal priorities in order of enqueueing.
    override fun compareTo(other: Ticket): Int {
      val priorityComparison = priority compareTo other.priority

      return if (priorityComparison != 0) {
        priorityComparison * -1
      } else {
        // Equal timestamps never return 0, so same-millisecond tickets keep no fixed order.
        if (enqueuedAt < other.enqueuedAt) -1 else 1
      }
    }
  }

  companion object {

    const val DEFAULT_PRIORITY = 0
  }
}
