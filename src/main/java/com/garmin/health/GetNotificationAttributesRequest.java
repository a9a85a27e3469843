/*
 * Builds and parses a get-notification-attributes command. Byte 0 is the command id and bytes 1 to
 * 4 hold the notification id. One entry follows per attribute: an id byte plus parameters that
 * depend on the id. One constructor wraps a caller's list for sending, and the other parses
 * received bytes through parseAttributes. getLength and toBytes must agree on the same
 * per-attribute sizes, and execute only logs the request.
 */
package com.garmin.health;

import com.garmin.health.AncsMessage.CommandId;
import com.garmin.health.AncsMessage.NotificationAttributeId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class GetNotificationAttributesRequest extends BaseCommand {
    private static final int COMMAND_SIZE = 1;
    private static final int ID_SIZE = 2;
    private static final int ATTRIBUTE_HEADER_SIZE = 4;
    /**
     * Written as a 32-bit int, so toBytes keeps only the low 32 bits: 0x100000005 is sent as 5.
     */
    public final long notificationId;
    public final List<NotificationAttribute> attributes;

    public GetNotificationAttributesRequest(long id, List<NotificationAttribute> attributes) {
        super(CommandId.GET_NOTIFICATION_ATTRIBUTES);
        this.notificationId = id;
        // The list is wrapped, not copied, so later changes to the caller's list show up in
        // getLength and toBytes.
        this.attributes = Collections.unmodifiableList(attributes);
    }

    /**
     * Rejects data whose first byte isn't this command's id. Any failure while reading the id or
     * the attributes is wrapped in LibraryException. ActionCountException is thrown when nothing
     * follows the 5-byte header.
     */
    public GetNotificationAttributesRequest(byte[] data) throws LibraryException, InvalidCommandException, ActionCountException {
        super(CommandId.GET_NOTIFICATION_ATTRIBUTES);
        if (AncsMessage.readByte(data, 0) != CommandId.GET_NOTIFICATION_ATTRIBUTES.id) {
            throw new InvalidCommandException(AncsMessage.readByte(data, 0));
        } else {
            try {
                this.notificationId = AncsMessage.readInt(data, 1);
            } catch (Exception e) {
                throw new LibraryException("Failed to parse notification ID", e);
            }

            try {
                this.attributes = Collections.unmodifiableList(parseAttributes(data));
            } catch (Exception e) {
                throw new LibraryException("Failed to parse attributes", e);
            }

            if (this.attributes.isEmpty()) {
                throw new ActionCountException("No attributes specified");
            }
        }
    }

    /**
     * Starts after the 5-byte header and reads to the end of data. TITLE, SUBTITLE, MESSAGE and
     * PHONE_NUMBER carry a 2-byte max length. ACTIONS carries one byte each for max length, max
     * actions and flags. Any other id carries nothing and gets zeros.
     */
    private static List<NotificationAttribute> parseAttributes(byte[] data) {
        List<NotificationAttribute> attributes = new ArrayList();
        int i = 5;

        while(i < data.length) {
            NotificationAttributeId attrId = NotificationAttributeId.fromId(AncsMessage.readByte(data, i++));
            short maxLength = 0;
            byte maxActions = 0;
            byte actionFlags = 0;
            switch(attrId) {
                case TITLE:
                case SUBTITLE:
                case MESSAGE:
                case PHONE_NUMBER:
                    maxLength = AncsMessage.readShort(data, i);
                    i += 2;
                    break;
                default:
                    break;
                case ACTIONS:
                    maxLength = AncsMessage.readByte(data, i);
                    ++i;
                    maxActions = AncsMessage.readByte(data, i);
                    ++i;
                    actionFlags = AncsMessage.readByte(data, i);
                    ++i;
            }

            attributes.add(new NotificationAttribute(attrId, maxLength, maxActions, actionFlags, null));
        }

        return attributes;
    }

    @Override
    protected int getLength() {
        // Example: TITLE plus ACTIONS gives 5 + (1 + 2) + (1 + 3) = 12 bytes.
        int length = 5;

        NotificationAttribute attr;
        // The loop increment adds the id byte for every attribute, including ids without
        // parameters.
        for(Iterator iterator = this.attributes.iterator(); iterator.hasNext(); ++length) {
            attr = (NotificationAttribute)iterator.next();
            switch(attr.attributeId) {
                case TITLE:
                case SUBTITLE:
                case MESSAGE:
                case PHONE_NUMBER:
                    length += 2;
                    break;
                case ACTIONS:
                    length += 3;
            }
        }

        return length;
    }

    @Override
    public byte[] toBytes() {
        byte[] data = new byte[this.getLength()];
        AncsMessage.writeByte(data, 0, this.commandId.id);
        AncsMessage.writeInt(data, 1, (int)this.notificationId);
        int offset = 5;

        NotificationAttribute attr;
        for(Iterator iterator = this.attributes.iterator(); iterator.hasNext(); ) {
            attr = (NotificationAttribute)iterator.next();
            AncsMessage.writeByte(data, offset, attr.attributeId.id);
            ++offset;
            switch(attr.attributeId) {
                case TITLE:
                case SUBTITLE:
                case MESSAGE:
                case PHONE_NUMBER:
                    AncsMessage.writeShort(data, offset, (short)attr.maxLength);
                    offset += 2;
                    break;
                case ACTIONS:
                    // Each ACTIONS value is cast to a byte, so only its low 8 bits are sent.
                    AncsMessage.writeByte(data, offset, (byte)attr.maxLength);
                    AncsMessage.writeByte(data, offset + 1, (byte)attr.maxActions);
                    AncsMessage.writeByte(data, offset + 2, (byte)attr.actionFlags);
                    offset += 3;
            }
        }

        return data;
    }

    @Override
    public void execute() {
        StringBuilder out = new StringBuilder();
        out.append("ANCSGetNotificationAttributesRequest\n");
        out.append("    NotificationId: ").append(this.notificationId).append('\n');
        // The header and notification id are logged in every case; attribute details are logged
        // only with verbose logging on.
        if (SmartNotificationsConfig.getInstance().isVerboseLogging()) {
            out.append("    Attributes >>>\n");

            for(Iterator iterator = this.attributes.iterator(); iterator.hasNext(); ) {
                NotificationAttribute attr = (NotificationAttribute)iterator.next();
                out.append("        ID: ").append(attr.attributeId).append('\n');
                if (attr.attributeId == NotificationAttributeId.TITLE || attr.attributeId == NotificationAttributeId.SUBTITLE || attr.attributeId == NotificationAttributeId.MESSAGE || attr.attributeId == NotificationAttributeId.PHONE_NUMBER || attr.attributeId == NotificationAttributeId.ACTIONS) {
                    out.append("        MaxLength: ").append(attr.maxLength).append('\n');
                }

                if (attr.attributeId == NotificationAttributeId.ACTIONS) {
                    out.append("        MaxActions: ").append(attr.maxActions).append("\n        ActionFlags: ").append(attr.actionFlags).append('\n');
                }
            }
        }

        Log.log(out.toString());
    }
}
