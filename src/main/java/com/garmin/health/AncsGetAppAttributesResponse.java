/*
 * Models the reply to an ANCS get-app-attributes command: an application identifier plus a list of
 * attribute id and value-byte pairs. An instance is built either from those values or by parsing a
 * received byte array. Both directions use one layout: the command id byte at index 0, the
 * identifier as a zero-terminated string from index 1, then for each attribute one id byte, a
 * two-byte length and the value bytes. getLength sizes that layout, toBytes fills an array of
 * exactly that size, and execute only logs the contents.
 */
package com.garmin.health;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ANCS Get App Attributes Response.
 */

public class AncsGetAppAttributesResponse extends BaseCommand {

    public final String appIdentifier;
    public final List<AppAttribute> attributes;

    public AncsGetAppAttributesResponse(String appIdentifier, List<AppAttribute> attributes) {
        super(AncsMessage.CommandId.GET_APP_ATTRIBUTES);

        this.appIdentifier = appIdentifier;
        this.attributes = Collections.unmodifiableList(attributes);
    }

    @Override
    public int getLength() {
        // One byte for the command id, the identifier's bytes in the default charset, and one for
        // its zero terminator. For example, identifier "abc" with one 5-byte attribute gives 1 + 3
        // + 1 = 5 here, then 5 + 3 + 5 = 13 after the loop.
        int length = START_INDEX + appIdentifier.getBytes().length + 1;
        for (AppAttribute appAttribute : attributes) {
            // attribute id (1 byte) + length (2 bytes)
            length += 3;
            length += appAttribute.getLength();
        }

        return length;
    }

    @Override
    public void execute() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ANCSGetAppAttributesResponse\n");
        stringBuilder.append("    AppIdentifier: ").append(appIdentifier).append("\n");
        // Attribute ids and max lengths are appended only when verbose logging is on; the
        // identifier is logged in every case.
        if (SmartNotificationsConfig.getInstance().isVerboseLogging()) {
            stringBuilder.append("    Attributes >>>\n");
            for (AppAttribute appAttribute : attributes) {
                stringBuilder.append("        ID: ").append(appAttribute.attributeId).append("\n");
                stringBuilder.append("        MaxLength: ").append(appAttribute.maxLength).append("\n");
            }
        }
        Log.log(stringBuilder.toString());
    }

    private static final int START_INDEX = 1;
    private static final int ATTRIBUTE_TAG = 2;

    public AncsGetAppAttributesResponse(byte[] data) throws LibraryException, ActionCountException, InvalidCommandException {
        super(AncsMessage.CommandId.GET_APP_ATTRIBUTES);

        // Rejects any array whose first byte is not this command's id, before any other field is
        // read.
        if (AncsMessage.readByte(data, 0) != AncsMessage.CommandId.GET_APP_ATTRIBUTES.id) {
            throw new InvalidCommandException(AncsMessage.readByte(data, 0));
        }

        // The application identifier is a null-terminated string.
        try {
            // A failure inside readString is rethrown as LibraryException. The empty checks below
            // sit outside the try blocks, so they surface as ActionCountException instead.
            appIdentifier = AncsMessage.readString(data, START_INDEX);
        } catch (Exception e) {
            throw new LibraryException("Failed to parse application identifier", e);
        }
        if (this.appIdentifier.isEmpty()) {
            throw new ActionCountException("Application identifier is empty");
        }

        try {
            this.attributes = Collections.unmodifiableList(parseAttributes(data));
        } catch (Exception e) {
            throw new LibraryException("Failed to parse attributes", e);
        }
        if (attributes.isEmpty()) {
            throw new ActionCountException("No attributes specified");
        }
    }

    /**
     * Finds the end of the identifier again by scanning from index 1 for the first zero byte, then
     * starts just after it. With no zero byte, position stops at data.length and the list comes
     * back empty, which the constructor rejects. Each attribute then takes 1 id byte, 2 length
     * bytes and that many value bytes.
     */
    private static List<AppAttribute> parseAttributes(byte[] data) {
        int position;
        for (position = START_INDEX; position < data.length; position++) {
            if (AncsMessage.readByte(data, position) == 0x00) {
                //end of 'appIdentifier'
                position++;
                break;
            }
        }

        List<AppAttribute> attributes = new ArrayList<>();
        while (position < data.length) {
            //1 byte
            AncsMessage.AppAttributeId attributeId = AncsMessage.AppAttributeId.fromId(AncsMessage.readByte(data, position));
            //2 bytes
            short length = AncsMessage.readShort(data, position + 1);
            //next field
            position += 3;
            //Variable Length
            byte[] bytes = AncsMessage.readBytes(data, position, length);
            // Advances by the number of bytes readBytes actually returned, not by the declared
            // length.
            position += bytes.length;

            attributes.add(new AppAttribute(attributeId, bytes));
        }

        return attributes;
    }

    @Override
    public byte[] toBytes() {
        byte [] bytes = new byte[getLength()];

        AncsMessage.writeByte(bytes, 0, commandId.id);

        // Continues one byte past the position writeString returns. The new array is zero-filled,
        // so that skipped byte stays 0 and acts as the terminator counted in getLength.
        int position = AncsMessage.writeString(bytes, START_INDEX, appIdentifier) + 1;

        for (AppAttribute attribute : attributes) {
            AncsMessage.writeByte(bytes, position, attribute.attributeId.id);

            // The length field carries the attribute's own getLength, the same count added to
            // position below, so toBytes fills exactly the space getLength reserved.
            AncsMessage.writeShort(bytes, position + 1, (short) attribute.getLength());
            position += 3;

            AncsMessage.writeBytes(bytes, position, attribute.getBytes());
            position += attribute.getLength();
        }

        return bytes;
    }

}
