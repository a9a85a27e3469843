package stubs.watch

import com.garmin.health.MessageType2
import java.io.ByteArrayOutputStream
import java.util.concurrent.LinkedBlockingQueue

/**
 * The stand-in watch's side of phone notifications and music controls (GNCS), a plain stand-in
 * written from the phone's GncsDataHandler, GfdiDataTransfer and MusicControlHandler: it keeps the
 * notification sources the phone sends (5033), puts the phone's data source chunks (5035: total
 * length, CRC and offset, u16 LE each, then the data) together into whole answers and acknowledges
 * each chunk with status 0 (transfer successful), keeps the media entity updates (0x13B9), and
 * sends the phone its subscription (5036), control point messages (5034), music capabilities
 * (0x13B2) and music commands (0x13B1).
 */
class WatchNotifications(private val watch: StandInWatch) {
    /** The notification sources the phone sent, in order. */
    val sources = LinkedBlockingQueue<ByteArray>()

    /** The phone's answers to control point messages, each put together from its data source chunks. */
    val answers = LinkedBlockingQueue<ByteArray>()

    /** The media entity updates the phone sent, in order. */
    val mediaUpdates = LinkedBlockingQueue<ByteArray>()

    private val answer = ByteArrayOutputStream()

    init {
        watch.handle(5033) { sources.add(it); StandInWatch.Answer(MessageType2.ACK) }
        watch.handle(5035) { chunk ->
            val length = (chunk[0].toInt() and 0xFF) or ((chunk[1].toInt() and 0xFF) shl 8)
            val offset = (chunk[4].toInt() and 0xFF) or ((chunk[5].toInt() and 0xFF) shl 8)
            if (offset == 0) answer.reset()
            answer.write(chunk, 6, chunk.size - 6)
            if (answer.size() >= length) answers.add(answer.toByteArray())
            StandInWatch.Answer(MessageType2.ACK, byteArrayOf(0))
        }
        watch.handle(0x13B9) { mediaUpdates.add(it); StandInWatch.Answer(MessageType2.ACK) }
    }

    /** Subscribes to the phone's notifications (intent 1, feature flag 1); returns the phone's answer. */
    suspend fun subscribe() = watch.send(5036, byteArrayOf(1, 1))

    /** Sends the phone a control point message (an ANCS command); returns its status and error code. */
    suspend fun controlPoint(message: ByteArray) = watch.send(5034, message)

    /** Tells the phone which music entity updates it wants (0 unsubscribes); returns the phone's capabilities. */
    suspend fun musicCapabilities(flags: Int) = watch.send(0x13B2, byteArrayOf(flags.toByte()))

    /** A press of one of its music keys. */
    suspend fun musicCommand(command: Byte) = watch.send(0x13B1, byteArrayOf(command))
}
