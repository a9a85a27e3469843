/*
 * Buffers notification sources so that each uid is queued once and only its latest source is
 * handed out. The blocking queue keeps the uids in order, while the map, guarded by the instance
 * lock, holds the current sources.
 */
package com.garmin.health

import com.garmin.health.AncsMessage.EventId
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

internal class NotificationQueue {
  private val pendingIds = LinkedBlockingQueue<Long>()
  private val sourcesById = HashMap<Long, NotificationSource>()

  fun putSource(source: NotificationSource) {
    synchronized(this) {
      val existing = sourcesById[source.notificationUid]
      if (existing == null) {
        pendingIds.add(source.notificationUid)
        sourcesById[source.notificationUid] = source
      } else if (existing.eventId == EventId.NOTIFICATION_ADDED
          && source.eventId == EventId.NOTIFICATION_MODIFIED) {
        // An added notification that is later modified stays ADDED but keeps the newer fields.
        sourcesById[source.notificationUid] = NotificationSource(EventId.NOTIFICATION_ADDED, source.eventFlags, source.categoryId,
            source.categoryCount, source.notificationUid, source.featureFlags)
      } else {
        sourcesById[source.notificationUid] = source
      }
    }
  }

  @Throws(InterruptedException::class)
  fun pollWithTimeout(timeout: Long, unit: TimeUnit): NotificationSource? {
    // Returns null if no uid arrives within the timeout.
    return pendingIds.poll(timeout, unit)?.let {
      synchronized(this) {
        return sourcesById.remove(it)
      }
    }
  }
}
