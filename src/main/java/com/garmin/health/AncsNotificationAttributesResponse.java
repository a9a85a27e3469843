/*
 * Models the response to a get-notification-attributes command as a command byte, a four-byte
 * notification id and a run of attributes, each framed by a one-byte id and a two-byte length. The
 * byte-array constructor checks the command byte, reads the id at offset 1 and passes the rest to
 * parseAttributes. toBytes writes the same layout into an array sized by getLength, so the two
 * must agree on every attribute's size. ACTIONS attributes are used at full length and all others
 * in truncated form; execute only logs the contents.
 */
package com.garmin.health;

import com.garmin.health.AncsMessage.CommandId;
import com.garmin.health.AncsMessage.NotificationAttributeId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ANCS notification attributes response.  Provides helper methods for retrieving and encoding
 * notification response data.
 */
public class AncsNotificationAttributesResponse extends BaseCommand {
	private static final int FLAG_ONE = 1;
	private static final int FLAG_TWO = 2;
	/**
	 * Serves two widths: the header is 1 + 4 (command byte plus four-byte notification id), and 4
	 * - 1 = 3 is each attribute's header (id byte plus two-byte length).
	 */
	private static final int ATTRIBUTE_HEADER_SIZE = 4;

	/** Notification Id */
	public final long notificationId;

	/** List of attributes returned by notification */
	public final List<NotificationAttribute> attributes;

	/**
	* Convenience constructor
	* @param id
	* @param list
	*/
	public AncsNotificationAttributesResponse(long id, List<NotificationAttribute> list) {
		super(CommandId.GET_NOTIFICATION_ATTRIBUTES);
		notificationId = id;
		// The list is wrapped read-only; a null list makes Collections.unmodifiableList throw
		// NullPointerException.
		attributes = Collections.unmodifiableList(list);
	}

	@Override
	public int getLength() {
		// Example: attributes with encoded lengths 10 and 0 give 5 + (3 + 10) + (3 + 0) = 21
		// bytes.
		int size = 1 + ATTRIBUTE_HEADER_SIZE;
		for (NotificationAttribute attribute : attributes) {
			size += ATTRIBUTE_HEADER_SIZE - 1;
			// Same truncation choice as toBytes and execute; if they differ, the buffer size no
			// longer fits the bytes written.
			boolean shouldTruncate = attribute.attributeId != NotificationAttributeId.ACTIONS;
			size += attribute.getLength(shouldTruncate);
		}
		return size;
	}

	@Override
	public void execute() {
		StringBuilder msg = new StringBuilder();
		msg.append("ANCSGetNotificationAttributesResponse").append('\n');
		msg.append("    NotificationId: ").append(notificationId).append('\n');
		// Attribute ids and hex-dumped values are added only when verbose logging is on; the
		// notification id is always logged.
		if (SmartNotificationsConfig.getInstance().isVerboseLogging()) {
			msg.append("    Attributes >>>").append('\n');
			for (NotificationAttribute attribute : attributes) {
				msg.append("        ID: ").append(attribute.attributeId).append('\n');
				msg.append("        Value: ").
						append(HexDump.formatBytes(attribute.getBytes(attribute.attributeId != NotificationAttributeId.ACTIONS)))
						.append('\n');
			}
		}
		Log.log(msg.toString());
	}

	/**
	 * Parses a response from its raw bytes.
	 * @param data the raw response bytes.
	 */
	public AncsNotificationAttributesResponse(byte[] data) throws LibraryException,
			InvalidCommandException, ActionCountException {
		super(CommandId.GET_NOTIFICATION_ATTRIBUTES);

		// The first byte must be the get-notification-attributes command id; any other byte is
		// reported through InvalidCommandException.
		if (AncsMessage.readByte(data, 0) == CommandId.GET_NOTIFICATION_ATTRIBUTES.id) {

			try {
				// Any exception from reading offsets 1 to 4 is wrapped in LibraryException.
				notificationId = AncsMessage.readInt(data, 1);
			} catch (Exception e) {
				throw new LibraryException("Failed to parse notification ID", e);
			}

			try {
				attributes = Collections.unmodifiableList(parseAttributes(data));
			} catch (Exception e) {
				throw new LibraryException("Failed to parse attributes", e);
			}

			// A response with nothing after the five-byte header is rejected here.
			if (attributes.isEmpty()) {
				throw new ActionCountException("No attributes specified");
			}

		} else {
			throw new InvalidCommandException(AncsMessage.readByte(data, 0));
		}
	}

	@Override
	public byte[] toBytes() {
		byte bytes[] = new byte[getLength()];
		AncsMessage.writeByte(bytes, 0, commandId.id);
		// The id is narrowed to the four bytes it was read from.
		AncsMessage.writeInt(bytes, 1, (int)notificationId);
		// Attributes start right after the five-byte header, the same offset parseAttributes
		// begins at.
		int index = 5;
		for (NotificationAttribute attribute : attributes) {
			AncsMessage.writeByte(bytes, index, attribute.attributeId.id);
			boolean shouldTruncate = attribute.attributeId != NotificationAttributeId.ACTIONS;
			byte attrBytes[] = attribute.getBytes(shouldTruncate);
			// The length written is the encoded byte count, narrowed to a short, placed after the
			// id byte before index moves past the three-byte header.
			AncsMessage.writeShort(bytes, index + 1, (short)attrBytes.length);
			index += ATTRIBUTE_HEADER_SIZE - 1;
			AncsMessage.writeBytes(bytes, index, attrBytes);
			index += attrBytes.length;
		}
		return bytes;
	}

	private static List<NotificationAttribute> parseAttributes(byte[] data) {
		byte[] cursor = data;
		int index;
		List<NotificationAttribute> list = new ArrayList<NotificationAttribute>();

		int dataSize = 5;
		// Each pass advances by the 3-byte header plus the declared length. Example: 12 bytes with
		// a length of 4 at offset 6 moves index from 5 to 12 and the loop ends.
		for (index = dataSize; index < data.length; ) {
			NotificationAttributeId id = NotificationAttributeId.fromId(AncsMessage.readByte(cursor, index));
			short len = AncsMessage.readShort(cursor, index + 1);
			index += ATTRIBUTE_HEADER_SIZE - 1;
			// Value stays null when the declared length is zero.
			byte[] value = null;
			if (len > 0) {
				value = AncsMessage.readBytes(cursor, index, len);
			}
			index += len;

			// Empty text attributes are given a length of 50
			if (len == 0) {
				if (id == NotificationAttributeId.TITLE ||
						id == NotificationAttributeId.SUBTITLE ||
						id == NotificationAttributeId.MESSAGE ||
						id == NotificationAttributeId.PHONE_NUMBER) {
					// Applied after index has already advanced by the real zero length, so it
					// changes only the recorded length, not the parse position.
					len = 50;
				}
			}

			NotificationAttribute attribute = new NotificationAttribute(id, len, 0, 0, value);
			list.add(attribute);
		}
		return list;
	}
}
