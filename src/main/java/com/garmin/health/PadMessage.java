/*
 * Message2 subtype for number 105; no fields are added to its TYPE template.
 */
package com.garmin.health;

public class PadMessage extends Message2 {

    protected static final Message2 TYPE = new Message2("pad", 105);

    public PadMessage() {
        super(MessageRegistry.createMessage(105));
    }

    public PadMessage(Message2 msg) {
        super(msg);
    }

}
