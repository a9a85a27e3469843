/*
 * Callback contract with one handler per event kind (activity, device, sensor, status, sync,
 * connection and error), so an implementer must supply all seven.
 */
package com.garmin.health;

public interface FitMessageListener {
    void handleActivityEvent(ActivityEvent activityEvent);

    void handleDeviceEvent(DeviceEvent deviceEventMessage);

    void handleSensorEvent(BaseMessage baseMessage);

    void handleStatusEvent(StatusEvent4 statusEvent);

    void handleSyncEvent(MessageEvent2 syncEvent);

    void handleConnectionEvent(SportProfile connectionEvent);

    void handleErrorEvent(ErrorEvent errorEvent);
}
