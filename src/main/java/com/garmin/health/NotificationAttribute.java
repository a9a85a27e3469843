package com.garmin.health;

/**
 * Attribute of a Notification Source (e.g. Notification Title)
 */

public class NotificationAttribute extends BoundedByteArray {

    /**
     * ANCS attribute id
     */
    public final AncsMessage.NotificationAttributeId attributeId;

    /**
     * Constructor for a ANCS notification attribute
     *
     * @param attributeId Attribute id as specified by ANCS
     * @param maxLength   Maximum length of the value
     * @param maxActions Number of actions
     * @param actionFlags Action flags
     * @param value   Actual value of the attribute
     * @throws IllegalArgumentException if maxLength is not positive for a title, subtitle,
     *                                  message, phone number or actions attribute
     */
    public NotificationAttribute(
            final AncsMessage.NotificationAttributeId attributeId,
            final int maxLength,
            final int maxActions,
            final int actionFlags,
            final byte[] value) {
        // The superclass constructor runs before the length check, so it already sees a
        // non-positive maxLength.
        super(maxLength, maxActions, actionFlags, value);
        // Only these five attribute ids need a positive maxLength. Other ids accept zero or a
        // negative value.
        switch(attributeId) {
            case TITLE:
            case SUBTITLE:
            case MESSAGE:
            case PHONE_NUMBER:
            case ACTIONS:
                if(maxLength <= 0) {
                    throw new IllegalArgumentException();
                }
                break;
            default:
                break;
        }

        // The field is set only after validation, so a rejected attribute never gets an id.
        this.attributeId = attributeId;
    }
}
