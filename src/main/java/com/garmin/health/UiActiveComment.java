/*
 * Typed wrapper for message number 76 carrying a comment index, a value and a decimals count, plus
 * checksum and pad. Its static TYPE template declares each field with scale 1 and offset 0, and
 * every accessor forwards to the generic Message2 field methods at index 0 of the main field.
 */
package com.garmin.health;

import com.garmin.health.BaseType;

public class UiActiveComment extends Message2 {
    public static final int COMMENT_INDEX = 0;
    public static final int COMMENT_VALUE = 1;
    public static final int COMMENT_DECIMALS = 2;

    public static final int CHECKSUM = 252;

    public static final int PAD = 251;

    /**
     * Template populated once by the static block; its number matches the one the no-argument
     * constructor requests.
     */
    protected static final Message2 TYPE = new Message2("ui_active_comment", 76);

    static {
        // Field numbers 0, 1 and 2 are the constants above; the base types UINT16, UINT32 and
        // UINT8 line up with the Integer, Long and Short accessor types.
        TYPE.addField(new FieldDefinition("comment_index", COMMENT_INDEX, 0x84, 1d, 0d, "", false, BaseType.UINT16));
        TYPE.addField(new FieldDefinition("comment_value", COMMENT_VALUE, 0x86, 1d, 0d, "", false, BaseType.UINT32));
        TYPE.addField(new FieldDefinition("comment_decimals", COMMENT_DECIMALS, 2, 1d, 0d, "", false, BaseType.UINT8));
        TYPE.addField(new FieldDefinition("checksum", CHECKSUM, 2, 1d, 0d, "", false, BaseType.CHECKSUM));
        TYPE.addField(new FieldDefinition("pad", PAD, 13, 1d, 0d, "", false, BaseType.BYTE));
    }

    public UiActiveComment() {
        // Builds from MessageRegistry.createMessage(76), the same number as TYPE.
        super(MessageRegistry.createMessage(76));
    }

    public UiActiveComment(Message2 msg) {
        super(msg);
    }

    /**
     * Set comment_index.
     *
     * @param commentIndex
     */
    public void setCommentIndex(Integer commentIndex) {
        // Field 0, main value. The MAIN_FIELD selects no sub-field.
        setFieldValue(COMMENT_INDEX, 0, commentIndex, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set comment_value.
     *
     * @param commentValue
     */
    public void setCommentValue(Long commentValue) {
        // The value and its decimals count are stored as separate fields; no arithmetic combines
        // them in this class.
        setFieldValue(COMMENT_VALUE, 0, commentValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set comment_decimals.
     *
     * @param commentDecimals
     */
    public void setCommentDecimals(Short commentDecimals) {
        setFieldValue(COMMENT_DECIMALS, 0, commentDecimals, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set checksum.
     *
     * @param checksum
     */
    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set pad.
     *
     * @param pad
     */
    public void setPad(Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get comment_index.
     *
     * @return comment_index
     */
    public Integer getCommentIndex() {
        // Returned as Integer since the field is UINT16, whose top value 65535 exceeds Short's
        // 32767.
        return getFieldIntegerValue(COMMENT_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get checksum.
     *
     * @return checksum
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get comment_value.
     *
     * @return comment_value
     */
    public Long getCommentValue() {
        // Long holds the full UINT32 range, which exceeds Integer.
        return getFieldLongValue(COMMENT_VALUE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get pad.
     *
     * @return pad
     */
    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get comment_decimals.
     *
     * @return comment_decimals
     */
    public Short getCommentDecimals() {
        return getFieldShortValue(COMMENT_DECIMALS, 0, FieldDefinition.MAIN_FIELD);
    }

}
