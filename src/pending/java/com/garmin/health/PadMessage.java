package com.garmin.health;

/**
 * Message number 105, with no fields registered.
 */
public class PadMessage extends FitMessage {

    protected static final FitMessage TYPE = new FitMessage("pad", 105);

    public PadMessage() {
        super(MessageTypes.createMessage(105));
    }

    public PadMessage(FitMessage msg) {
        super(msg);
    }

}
