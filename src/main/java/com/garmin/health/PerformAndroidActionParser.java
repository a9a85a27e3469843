/*
 * Builds and parses the perform-Android-action command, laid out as command id, four-byte
 * notification id, one-byte action id and optional text. toBytes sizes its buffer from getLength,
 * and the byte-array constructor reads the same offsets back.
 */
package com.garmin.health;

import com.garmin.android.gncs.NotificationFilter;
import com.garmin.health.AncsMessage.CommandId;

public class PerformAndroidActionParser extends BaseCommand {
	
	public final long notificationId;
	public final int actionId;
	public final String text;

	private static final int HEADER_LENGTH = 4;
	private static final int FIELD_COUNT = 1;
	
	public PerformAndroidActionParser(long notificationId, int actionId, String text) {
		super(CommandId.PERFORM_ANDROID_ACTION);
		
		this.notificationId = notificationId;
		this.actionId = actionId;
		this.text = text;
	}
	
	@Override
	public byte[] toBytes() {
		byte[] bytes = new byte[getLength()];
		AncsMessage.writeByte(bytes, 0, commandId.id);
		// Only the low 32 bits of the long id are written, matching the four bytes the parser
		// reads back.
		AncsMessage.writeInt(bytes, 1, (int)notificationId);
		AncsMessage.writeByte(bytes, 5, (byte)actionId);
		if (text != null)
			AncsMessage.writeString(bytes, 6, text);
		
		return bytes;
	}
	
	@Override
  	protected int getLength() {
		int payloadLength = 6;
		// String.getBytes uses the platform default charset; for example, text "ok" gives 6 + 2 +
		// 1 = 9 bytes.
		if (text != null) payloadLength += text.getBytes().length + 1; // text + additional term char (\0)
		return payloadLength;
  	}

	@Override
	public void execute() {
		Log.debug("ANCSPerformAndroidAction\n"
				+ "    NotificationId: "
				+ notificationId
				+ "\n"
				+ "    ActionId: "
				+ actionId
				+ "\n"
				+ "    Text: "
				+ NotificationFilter.sanitize(text));
	}
		
	public PerformAndroidActionParser(byte[] data) throws LibraryException, InvalidCommandException {
		super(CommandId.PERFORM_ANDROID_ACTION);
		
		int commandId = AncsMessage.readByte(data, 0);
		// Rejects data whose first byte is not this command's id before any field is read.
		if (commandId != CommandId.PERFORM_ANDROID_ACTION.id)
		{
			throw new InvalidCommandException(AncsMessage.readByte(data, 0));
		}
		
		try {
			notificationId = AncsMessage.readInt(data, 1);
			actionId = AncsMessage.readByte(data, 5);
			// Text is read only when bytes follow the six-byte header; exactly six bytes leaves
			// text null.
			if (6 < data.length)
				text = AncsMessage.readString(data, 6);
			else
				text = null;
		} catch (Exception e) {
			// Any failure while reading a field surfaces as a LibraryException that carries the
			// cause.
			throw new LibraryException("Failed to perform Android action", e);
		}
	}
	
}
