/*
 * Encodes and parses one notification action as a byte record: action id, a flag byte built from
 * ActionFlag bits, a title length byte, then the title bytes in the default charset. The field
 * constructor, together with toBytes and getLength, serialises the action and caps the title at
 * maxTitleLength bytes. The byte-array constructors read the same layout back, taking the length
 * byte as maxTitleLength.
 */
package com.garmin.health;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public class NotificationAction extends AncsMessage{
    public enum ActionFlag {
        REQUEST_INPUT((byte)0x1),
        POSITIVE_ACTION((byte)0x2),
        NEGATIVE_ACTION((byte)0x4),
        DISMISS_ACTION((byte) 0x8);

        public final byte flag;
        ActionFlag(byte flag){
            this.flag = flag;
        }

        /**
         * A flag is included only when all its bits are set; for example 0x0A yields
         * POSITIVE_ACTION and DISMISS_ACTION, and the bits above 0x8 are ignored.
         */
        public static EnumSet<ActionFlag> decodeFlags(byte flags) {
            EnumSet<ActionFlag> actionFlags = EnumSet.noneOf(ActionFlag.class);
            for (ActionFlag flagDef : ActionFlag.values()) {
                if ((flags & flagDef.flag) == flagDef.flag)
                    actionFlags.add(flagDef);
            }
            return actionFlags;
        }
    }

    private static final int ACTION_TYPE_VERSION = 1;
    private static final int ACTION_FLAGS_VERSION = 1;
    private static final int ACTION_TITLE_VERSION = 1;

    public final byte actionId;
    public final Set<ActionFlag> actionFlags;
    public final String title;
    private final int maxTitleLength;

    public NotificationAction(byte actionId, Set<ActionFlag> actionFlags, String title, int maxTitleLength){
        this.actionId = actionId;
        // Stores an unmodifiable view, so a null set throws here.
        this.actionFlags = Collections.unmodifiableSet(actionFlags);
        this.title = title;
        this.maxTitleLength = maxTitleLength;
    }

    @Override
    public byte[] toBytes(){
        byte[] buffer = new byte[getLength()];
        AncsMessage.writeByte(buffer, 0, actionId);
        byte actionFlags = 0;
        for (ActionFlag flag : this.actionFlags)
        {
            actionFlags |= flag.flag;
        }
        AncsMessage.writeByte(buffer, 1, actionFlags);
        byte[] titleBytes = this.title.getBytes();
        if( titleBytes.length > maxTitleLength )
        {
            // Truncation counts bytes, not characters. getLength applies the same cap, so the
            // buffer is exactly 3 plus the kept title bytes; for example, a 5-byte title with a
            // cap of 20 gives an 8-byte buffer.
            titleBytes = Arrays.copyOfRange(titleBytes, 0, maxTitleLength);
        }
        AncsMessage.writeByte(buffer, 2, (byte)titleBytes.length);
        AncsMessage.writeBytes(buffer, 3, titleBytes);

        return buffer;
    }

    @Override
    protected int getLength() {
        return Math.min(title.getBytes().length, maxTitleLength) + 3;
    }

    public NotificationAction(byte[] payload) throws LibraryException {
        this(payload, 0);
    }

    public NotificationAction(byte[] payload, int offset) throws LibraryException {
        try {
            this.actionId = AncsMessage.readByte(payload, 0 + offset);
            this.actionFlags = Collections.unmodifiableSet(ActionFlag.decodeFlags(AncsMessage.readByte(payload, 1 + offset)));
            this.maxTitleLength = AncsMessage.readByte(payload, 2 + offset);
            this.title = new String(payload, 3 + offset, maxTitleLength, Charset.defaultCharset());
        }
        catch (Exception e) {
            // Any failure, such as a payload shorter than its length byte promises, is rethrown as
            // LibraryException.
            throw new LibraryException("Failed to parse notification action", e);
        }
    }
}
