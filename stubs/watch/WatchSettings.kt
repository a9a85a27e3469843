package stubs.watch

import com.garmin.health.MessageType2
import com.garmin.health.SystemEvent
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The stand-in watch's side of the phone's system events, device settings and current time, a
 * plain stand-in written from the phone's SystemEventSender, SetDeviceSettingsManager and
 * CurrentTimeManager: it keeps the system events the phone sends (5030: the event's code, then 0)
 * and answers each with status 0 (OK); it keeps the settings the phone sends (5026: a count, then
 * id, length and value of each) and acknowledges them; and it asks the phone for the current time
 * (5052).
 */
class WatchSettings(private val watch: StandInWatch) {
    /** The system events the phone sent, in order. */
    val events: MutableList<SystemEvent> = CopyOnWriteArrayList()

    /** The settings the phone sent, by id: the latest value of each. */
    val settings: MutableMap<Int, ByteArray> = ConcurrentHashMap()

    init {
        watch.handle(5030) { payload ->
            events.add(SystemEvent.values()[payload[0].toInt()])
            StandInWatch.Answer(MessageType2.ACK, byteArrayOf(0))
        }
        watch.handle(5026) { payload ->
            var at = 1
            repeat(payload[0].toInt()) {
                val length = payload[at + 1].toInt()
                settings[payload[at].toInt()] = payload.copyOfRange(at + 2, at + 2 + length)
                at += 2 + length
            }
            StandInWatch.Answer(MessageType2.ACK)
        }
    }

    /**
     * Asks the phone for the current time. The answer, after the request's 4 bytes echoed: the UTC
     * time in seconds since 1989-12-31, the zone's offset in seconds and two daylight-saving
     * transitions, u32 LE each.
     */
    suspend fun requestTime(): ByteArray = watch.send(5052, byteArrayOf(1, 0, 0, 0))
}
