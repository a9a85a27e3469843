/*
 * Fans status bar notification post and remove events out to registered NotificationListener7
 * instances. The private constructor means instances come only from the ManagerServiceRegistration
 * factory.
 */
package com.garmin.health

import android.service.notification.StatusBarNotification

import java.util.concurrent.CopyOnWriteArraySet

class StatusBarNotificationListenerManager private constructor() {

    /**
     * forEach iterates a snapshot, so listeners added or removed during delivery do not affect the
     * current pass; adding a listener twice keeps one entry.
     */
    private val listeners = CopyOnWriteArraySet<NotificationListener7>()

    /**
     * Posted events are delivered through onPosted on each listener.
     */
    fun notifyPosted(sbn: StatusBarNotification) {
        listeners.forEach {
            it.onPosted(sbn)
        }
    }

    /**
     * Removed events are delivered through onRemoved on each listener.
     */
    fun notifyRemoved(sbn: StatusBarNotification) {
        listeners.forEach {
            it.onRemoved(sbn)
        }
    }

    fun removeListener(listener: NotificationListener7) {
        listeners.remove(listener)
    }

    fun addListener(listener: NotificationListener7) {
        listeners.add(listener)
    }

    class ManagerServiceRegistration: ObjectRegistry() {
        override fun configure() {
            registerFactory(StatusBarNotificationListenerManager::class.java) { createManager() }
        }

        private fun createManager(): StatusBarNotificationListenerManager {
            return StatusBarNotificationListenerManager()
        }
    }

}
