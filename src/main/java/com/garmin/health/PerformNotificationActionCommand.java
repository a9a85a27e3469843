/*
 * Builds and parses a six-byte command that asks for an action on a notification: byte 0 holds the
 * command id, bytes 1 to 4 the notification uid and byte 5 the action id. toBytes writes this
 * layout and the byte[] constructor reads it back.
 */
package com.garmin.health;

public class PerformNotificationActionCommand extends BaseCommand {
    private static final int UID_LENGTH = 4;
    private static final int UID_OFFSET = 1;

    public final long notificationUid;
    public final AncsMessage.ActionType actionId;

    public PerformNotificationActionCommand(long notificationUid, AncsMessage.ActionType actionId) {
        super(AncsMessage.CommandId.PERFORM_NOTIFICATION_ACTION);
        this.notificationUid = notificationUid;
        this.actionId = actionId;
    }

    @Override
    public byte[] toBytes() {
        final byte[] buffer = new byte[getLength()];
        int offsetIndex = 0;
        AncsMessage.writeByte(buffer, offsetIndex++, commandId.id);
        // The cast keeps only the low 32 bits of the long uid.
        AncsMessage.writeInt(buffer, offsetIndex, (int) notificationUid);
        offsetIndex += UID_LENGTH;
        AncsMessage.writeByte(buffer, offsetIndex++, actionId.id);
        return buffer;
    }

    @Override
    public void execute() {
        Log.log("ANCSPerformNotificationAction\n" +
                "    NotificationId: " + notificationUid + "\n" +
                "    ActionId: " + actionId);
    }

    public PerformNotificationActionCommand(byte[] rawBuffer) throws LibraryException, InvalidCommandException {
        super(AncsMessage.CommandId.PERFORM_NOTIFICATION_ACTION);
        // The first byte must equal this command's id; otherwise that byte goes into
        // InvalidCommandException before any field is read.
        if (AncsMessage.readByte(rawBuffer, 0) != AncsMessage.CommandId.PERFORM_NOTIFICATION_ACTION.id) {
            throw new InvalidCommandException(AncsMessage.readByte(rawBuffer, 0));
        }

        try {
            this.notificationUid = AncsMessage.readInt(rawBuffer, UID_OFFSET);
            this.actionId = AncsMessage.ActionType.fromId(AncsMessage.readByte(rawBuffer, UID_OFFSET + UID_LENGTH));
        } catch (Exception e) {
            throw new LibraryException("Failed to perform notification action", e);
        }
    }

    @Override
    protected int getLength() {
        // 1 command byte + UID_LENGTH of 4 + 1 action byte = 6, matching the offsets used by
        // toBytes and the parsing constructor.
        return 6;
    }
}
