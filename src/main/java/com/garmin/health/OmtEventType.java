/*
 * Names the OMT events for device sync, handshake, pairing and disconnect, each constant holding
 * its event name string in eventName.
 */
package com.garmin.health;

/**
 * Known OMT event types
 */

public enum OmtEventType {

    GARMIN_DEVICE_SYNC("ConnectMobileDeviceSync"),
    GARMIN_DEVICE_HANDSHAKE("ConnectMobileHandshake"),
    GARMIN_DEVICE_PAIRING("ConnectMobileDevicePair"),
    GARMIN_DEVICE_DISCONNECT("ConnectMobileDeviceDisconnect");

    public String eventName;

    OmtEventType(String omtEventTypeValue){
        this.eventName = omtEventTypeValue;
    }

}
