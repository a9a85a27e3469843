/*
 * Keeps the latest server status in a StateFlow and refetches it on a Dispatchers.IO coroutine in
 * scope, once at construction and whenever refreshIfNeeded sees a suspect code.
 */
package com.garmin.health

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Polls the server status endpoint once at start and again when a response code hints that the
 * servers are in trouble (404, 408, 5xx) or the last status was not good.
 */
class StatusPoller(
    private val scope: CoroutineScope,
    private val isProduction: Boolean,
    private val getStatus: () -> HttpResponse2,
) {
    private val logger: Logger = LoggerFactory.getLogger("StatusPoller")

    private val status = MutableStateFlow<ServerStatusResponse?>(null)
    /**
     * Lets only one fetch run at a time: a poll call made while one is in flight returns without
     * queuing, and finally clears the flag even when the fetch fails.
     */
    private val polling = AtomicBoolean(false)

    init {
        poll()
    }

    fun observeStatus(): Flow<ServerStatusResponse> = status.filterNotNull()

    fun refreshIfNeeded(reason: Int) {
        val last = status.value
        // For example, 503 polls; 200 polls only when the last status lies outside 0..2, such as
        // 3; before any result arrives last is null, so only the code counts.
        if (reason == 404 || reason == 408 || reason in 500..599 || (last != null && last.serverStatus !in 0..2)) {
            poll()
        }
    }

    private fun poll() {
        if (!polling.compareAndSet(false, true)) {
            return
        }
        scope.launch(Dispatchers.IO) {
            try {
                status.value = getStatus().parse()
            } catch (e: Exception) {
                logger.debug("Server status poll failed (production: $isProduction)", e)
                // Status 0 lies inside 0..2, so a failed fetch does not by itself make
                // refreshIfNeeded poll again.
                status.value = ServerStatusResponse(0)
            } finally {
                polling.set(false)
            }
        }
    }
}
