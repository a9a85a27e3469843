package com.garmin.health;

/**
 * DoubleCrossStatus FIT message.
 *
 * This class provides methods to read the fields of a monitoring_hr_data message.
 */
public class DoubleCrossStatus extends Message2 {

    protected static final Message2 MONITORING_HR_DATA = new Message2("monitoring_hr_data", 211);
    static {
    }

    public DoubleCrossStatus(Message2 message) {
        super(message);
    }
}
