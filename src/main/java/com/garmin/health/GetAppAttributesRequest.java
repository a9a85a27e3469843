/*
 * Encodes and decodes the ANCS Get App Attributes command: a command id byte, the application
 * identifier, then one id byte per requested attribute. One constructor takes values for toBytes
 * to serialize; the other parses received bytes and rejects a wrong command id, an empty
 * identifier or an empty attribute list. execute only logs the request.
 */
package com.garmin.health;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GetAppAttributesRequest extends BaseCommand
{
    private static final int VERSION = 1;

    public final String appIdentifier;
    public final List<AppAttribute> attributes;

    public GetAppAttributesRequest(String appIdentifier, List<AppAttribute> attributes)
    {
        super(AncsMessage.CommandId.GET_APP_ATTRIBUTES);

        this.appIdentifier = appIdentifier;
        this.attributes = Collections.unmodifiableList(attributes);
    }

    @Override
    protected int getLength()
    {
        // One byte for the command id, the identifier's bytes in the platform default charset, one
        // more byte, and one byte per attribute; identifier "abc" with two attributes gives 2 + 3
        // + 2 = 7 bytes.
        return 2 + appIdentifier.getBytes().length + attributes.size();
    }

    @Override
    public byte[] toBytes()
    {
        byte[] data = new byte[getLength()];

        int index = 0;

        AncsMessage.writeByte(data, index++, commandId.id);
        // writeString's return value advances index past everything it wrote, so the attribute ids
        // follow directly after the identifier.
        index += AncsMessage.writeString(data, index, appIdentifier);

        for (AppAttribute aa : attributes)
        {
            AncsMessage.writeByte(data, index++, aa.attributeId.id);
        }

        return data;
    }

    public GetAppAttributesRequest(byte[] messageBytes) throws LibraryException, ActionCountException, InvalidCommandException
    {
        super(AncsMessage.CommandId.GET_APP_ATTRIBUTES);

        int index = 0;
        // Byte 0 must be the command id; the byte is read again for the exception so the offending
        // value is reported.
        if (AncsMessage.readByte(messageBytes, index++) != AncsMessage.CommandId.GET_APP_ATTRIBUTES.id)
        {
            throw new InvalidCommandException(AncsMessage.readByte(messageBytes, index - 1));
        }

        try
        {
            appIdentifier = AncsMessage.readString(messageBytes, index);
        }
        catch (Exception e)
        {
            throw new LibraryException("Failed to parse application identifier", e);
        }

        // parseAttributes rescans from byte 1 for the zero byte ending the identifier,
        // independently of readString. Example: command id, 'a', 'b', 0, 5, 7 gives identifier
        // "ab" and two attributes with ids 5 and 7.
        if (!appIdentifier.isEmpty()) {
            try {
                attributes = Collections.unmodifiableList(parseAttributes(messageBytes));
            } catch (Exception e) {
                throw new LibraryException("Failed to parse attributes", e);
            }

            if (!attributes.isEmpty()) {
                return;
            }
            throw new ActionCountException("No attributes specified");
        }
        throw new ActionCountException("Application identifier is empty");
    }

    private static List<AppAttribute> parseAttributes(byte[] messageBytes)
    {
        // Skip the null-terminated application identifier
        int index = 1;
        while (index < messageBytes.length) {
            if (AncsMessage.readByte(messageBytes, index++) == 0) {
                break;
            }
        }

        List<AppAttribute> attributes = new ArrayList<>();
        while (index < messageBytes.length) {
            AncsMessage.AppAttributeId attributeId = AncsMessage.AppAttributeId.fromId(AncsMessage.readByte(messageBytes, index++));
            // Every id, DISPLAY_NAME or any other, takes the same branch and becomes one
            // AppAttribute, so each byte after the identifier adds exactly one entry.
            switch (attributeId) {
                case DISPLAY_NAME:
                default:
                    attributes.add(new AppAttribute(attributeId));
                    break;
            }
        }

        return attributes;
    }

    @Override
    public void execute()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("ANCSGetAppAttributesRequest\n");
        sb.append("    AppIdentifier: ").append(appIdentifier).append('\n');

        // Attribute ids and max lengths are written only when verbose logging is on; otherwise
        // just the identifier is logged.
        if (SmartNotificationsConfig.getInstance().isVerboseLogging())
        {
            sb.append("    Attributes >>>\n");
            for (AppAttribute attrib : attributes)
            {
                sb.append("        ID: ").append(attrib.attributeId)
                        .append("\n        MaxLength: ").append(attrib.maxLength).append('\n');
            }
        }

        Log.log(sb.toString());
    }

}
