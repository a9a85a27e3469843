/*
 * Applies the inherited payload mapping, then empties the remote device's text.
 */
package com.garmin.health;

public class DescriptionClearer extends ConfigurableDataMapper {
    @Override
    protected void mapPayload(NotificationState payload) {
        super.mapPayload(payload);
        payload.remoteDevice.text = "";
    }
}
