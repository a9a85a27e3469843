package com.garmin.health;

/**
 * Status of a safety alert.
 *
 */
public enum SafetyAlertStatus {
    /**
     * ******************* ALERT TRIGGER *******************.
     */
    ALERT_START((short) 0),

    /**
     * *************** CANCELLATION REQUEST ****************.
     */
    CANCELLATION_REQUEST((short) 1),

    /**
     * ****************** CANCELLATION SUCCESS **************.
     */
    CANCELLATION_SUCCESS((short) 2),

    /**
     * ****************** CANCELLATION SUCCESS_REMOTE *******.
     */
    CANCELLATION_SUCCESS_REMOTE((short) 3),

    /**
     * ****************** CONTACT NOTIFYING FAIL ************.
     */
    CONTACT_NOTIFYING_FAIL((short) 4),

    /**
     * ****************** CONTACT NOTIFYING SUCCESS *********.
     */
    CONTACT_NOTIFYING_SUCCESS((short) 5),

    /**
     * ****************** SAFETY NOTIFYING REQUEST **********.
     */
    SAFETY_NOTIFYING_REQUEST((short) 6),

    /**
     * ****************** SAFETY NOTIFYING SUCCESS **********.
     */
    SAFETY_NOTIFYING_SUCCESS((short) 7),

    /**
     * ****************** SAFETY NOTIFYING SUCCESS_REMOTE ***.
     */
    SAFETY_NOTIFYING_SUCCESS_REMOTE((short) 8),

    /**
     * ****************** NO GPS FIX ************************.
     */
    NO_GPS_FIX((short) 9),

    /**
     * ****************** No contacts on the watch **********.
     */
    CONTACTS_NOT_READY((short) 10),

    /**
     * ****************** Alert is already ongoing **********.
     */
    ALERT_ONGOING((short) 11),

    /**
     * ****************** unknown ***************************.
     */
    INVALID((short) 0xff),
    /**
     * Codes 0 through 11 are contiguous. 0xff is reserved for INVALID.
     */
    ;

    /**
     * *********************** For converting primitive value. ***********************
     */

    protected short value;

    /**
     * get primitive value.
     * @return short primitive value
     */
    public short getValue() {
        return this.value;
    }

    SafetyAlertStatus(short value) {
        this.value = value;
    }

    /**
     * Does a linear match on the code. A null argument throws on unboxing, and a value that
     * matches no constant returns INVALID rather than null.
     */
    public static SafetyAlertStatus fromValue(Short val) {
        for (SafetyAlertStatus e : values()) {
            if ((val == e.value)) {
                return e;
            }
        }
        return SafetyAlertStatus.INVALID;
    }

    /**
     * Returns the string representation of this value.
     * @param inst Instance for which a string representation is desired.
     * @return the string representation of this value.
     */
    public static String nameOf(SafetyAlertStatus inst) {
        return inst.name();
    }
}
