package com.garmin.health;

/**
 * Keys for message data.
 */
public final class MessageKeys {
    /** The static instance of the object */
    public final static MessageKeys INSTANCE = new MessageKeys();
    /**
     * Private so the only instance is INSTANCE; the keys themselves are static and need no
     * instance.
     */
    private MessageKeys() { }
    /**
     * The key for the message sender.
     */
    public static final String SENDER_KEY = "sender";
    /**
     * The key for the sender person.
     */
    public static final String SENDER_PERSON_KEY = "sender_person";
    /**
     * The key for the message text.
     */
    public static final String TEXT_KEY = "text";
}
