/*
 * A single-method callback that receives a DeviceReport through onReport.
 */
package com.garmin.health;

public interface EventCallback5 {

    void onReport(DeviceReport report);

}
