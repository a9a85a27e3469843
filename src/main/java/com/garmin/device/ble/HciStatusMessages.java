/*
 * Gives readable text for Bluetooth HCI status codes through a constant array of strings, where a
 * status code is used directly as the array index, so code 0 gives "Success". A code past the last
 * entry, or a negative one, has no text, and indexing with it throws
 * ArrayIndexOutOfBoundsException, so callers must check the array length first. Several positions
 * hold the word "Reserved", so a lookup can return that word rather than a description. The class
 * keeps no state besides the array.
 */
package com.garmin.device.ble;

/**
 * A class that holds friendlier messages for common HCI status errors.
 */
final class HciStatusMessages {

    /**
     * The private constructor stops instances from being created, so the class only holds the
     * static array.
     */
    private HciStatusMessages() {
    }

    /**
     * Array of friendlier error messages for common HCI errors, indexed by status code.
     */
    static final String[] errorMessages = {
        "Success",
        "Unknown HCI Command",
        "No Connection",
        "Hardware Failure",
        "Page Timeout",
        "Authentication Failure",
        "Key Missing",
        "Memory Full",
        "Connection Timeout",
        "Max Number Of Connections",
        "Max Number Of SCO Connections To A Device",
        "ACL Connection Already Exists",
        "Command Disallowed",
        "Host Rejected Due To Limited Resources",
        "Host Rejected Due To Security Reasons",
        "Host Rejected Due To A Remote Device Only A Personal Device",
        "Host Timeout",
        "Unsupported Feature Or Parameter Value",
        "Invalid HCI Command Parameters",
        "Other End Terminated Connection: User Ended Connection",
        "Other End Terminated Connection: Low Resources",
        "Other End Terminated Connection: About To Power Off",
        "Connection Terminated By Local Host",
        "Repeated Attempts",
        "Pairing Not Allowed",
        "Unknown LMP PDU",
        "Unsupported Remote Feature",
        "SCO Offset Rejected",
        "SCO Interval Rejected",
        "SCO Air Mode Rejected",
        "Invalid LMP Parameters",
        "Unspecified Error",
        "Unsupported LMP Parameter",
        "Role Change Not Allowed",
        "LMP Response Timeout",
        "LMP Error Transaction Collision",
        "LMP PDU Not Allowed",
        "Encryption Mode Not Acceptable",
        "Unit Key Used",
        "QoS Not Supported",
        "Instant Passed",
        "Pairing With Unit Key Not Supported",
        "Different Transaction Collision",
        "Reserved",
        "QOS Unacceptable Parameter",
        "QOS Reject",
        "Channel Assessment Not Supported",
        "Insufficient Security",
        "Parameter out of Mandatory Range",
        "Reserved",
        "Role Switch Pending",
        "Reserved",
        "Reserved Slot Violation",
        "Role Switch Failed",
        "Extended Inquiry Response too Large",
        "Simple Pairing Not Supported by Host",
        "Host Busy Pairing",
        "Connection Rejected No Suitable Channel Found",
        "Controller Busy",
        "Unacceptable Connection Parameters",
        "Directed Advertising Timeout",
        "Connection Terminated due to MIC Failure",
        "Connection Failed to Establish",
        "MAC Connection Failed",
        "Coarse Clock Adjust Rejected",
    };
}
