package com.garmin.health;

/**
 * CapabilitiesMessage FIT message: the capabilities a device reports over its FIT channel.
 * <p>
 * No file of the SDK gives this message's global number or its fields: the message takes a number
 * in the manufacturer-specific range ({@link ManufacturerRange}), which no profile of
 * {@link MessageRegistry} uses.
 */
public class CapabilitiesMessage extends Message2 {

    protected static final Message2 PROFILE =
        new Message2("capabilities", ManufacturerRange.MFG_RANGE_MIN + 9);

    public CapabilitiesMessage(Message2 message) {
        super(message);
    }
}
