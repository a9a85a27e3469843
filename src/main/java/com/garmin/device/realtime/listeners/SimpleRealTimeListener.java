package com.garmin.device.realtime.listeners;

import com.garmin.device.realtime.RealTimeAccelerometer;
import com.garmin.device.realtime.RealTimeAscent;
import com.garmin.device.realtime.RealTimeBodyBattery;
import com.garmin.device.realtime.RealTimeCalories;
import com.garmin.device.realtime.RealTimeDataType;
import com.garmin.device.realtime.RealTimeHeartRate;
import com.garmin.device.realtime.RealTimeHeartRateVariability;
import com.garmin.device.realtime.RealTimeIntensityMinutes;
import com.garmin.device.realtime.RealTimeRespiration;
import com.garmin.device.realtime.RealTimeResult;
import com.garmin.device.realtime.RealTimeSpo2;
import com.garmin.device.realtime.RealTimeSteps;
import com.garmin.device.realtime.RealTimeStress;

/**
 * Most applications only need to support a subset of the real time data types. This allows you to
 * not implement {@link #onDataUpdate(String, RealTimeDataType, RealTimeResult)} and instead
 * implement only the data types you care about. Any data types you do not implement will result in
 * a NoOp so you don't have to worry about any side effects in the case any future monitoring data
 * types are added.
 */
public abstract class SimpleRealTimeListener implements RealTimeDataListener {

    /**
     * Final, so the per-type dispatch cannot be bypassed. Subclasses override only the on* methods
     * they need, and the rest stay empty no-ops.
     */
    @Override
    public final void onDataUpdate(String macAddress, RealTimeDataType type, RealTimeResult result) {
        // A null type or null result throws NullPointerException. Exactly one case runs per
        // update, so the case order does not matter. A type with no case here falls out of the
        // switch and is ignored, with no callback and no error.
        switch (type) {
            case STEPS:
                // Each case reads only the getter matching the type. When that getter returns null
                // the callback is skipped, so on* methods are never handed a null value.
                RealTimeSteps steps = result.getSteps();
                if (null != steps) {
                    onSteps(macAddress, steps);
                }
                // Every case must end in break. Falling through would also call the next type's
                // getter and possibly its callback.
                break;
            case HEART_RATE_VARIABILITY:
                RealTimeHeartRateVariability heartRateVariability = result.getHeartRateVariability();
                if (null != heartRateVariability) {
                    onHeartRateVariability(macAddress, heartRateVariability);
                }
                break;
            case CALORIES:
                RealTimeCalories calories = result.getCalories();
                if (null != calories) {
                    onCalories(macAddress, calories);
                }
                break;
            case ASCENT:
                RealTimeAscent ascent = result.getAscent();
                if (null != ascent) {
                    onAscent(macAddress, ascent);
                }
                break;
            case INTENSITY_MINUTES:
                RealTimeIntensityMinutes intensityMinutes = result.getIntensityMinutes();
                if (null != intensityMinutes) {
                    onIntensityMinutes(macAddress, intensityMinutes);
                }
                break;
            case HEART_RATE:
                RealTimeHeartRate heartRate = result.getHeartRate();
                if (null != heartRate) {
                    onHeartRate(macAddress, heartRate);
                }
                break;
            case STRESS:
                RealTimeStress stress = result.getStress();
                if (null != stress) {
                    onStress(macAddress, stress);
                }
                break;
            case ACCELEROMETER:
                RealTimeAccelerometer accelerometer = result.getAccelerometer();
                if (null != accelerometer) {
                    onAccelerometer(macAddress, accelerometer);
                }
                break;
            case SPO2:
                RealTimeSpo2 realTimeSPO2 = result.getSpo2();
                if (null != realTimeSPO2) {
                    onSpo2(macAddress, realTimeSPO2);
                }
                break;
            case RESPIRATION:
                RealTimeRespiration respiration = result.getRespiration();
                if (null != respiration) {
                    onRespiration(macAddress, respiration);
                }
                break;
            case BODY_BATTERY:
                RealTimeBodyBattery realTimeBodyBattery = result.getBodyBattery();
                if (null != realTimeBodyBattery) {
                    onBodyBattery(macAddress, realTimeBodyBattery);
                }
                break;
        }
    }

    /**
     * Called when the device has updated {@link RealTimeDataType#STEPS} values
     * @param macAddress the mac address of the watch receiving steps
     * @param steps an object containing information about the updated steps
     */
    public void onSteps(String macAddress, RealTimeSteps steps) {}

    /**
     * Called when the device has updated {@link RealTimeDataType#HEART_RATE_VARIABILITY} values
     * @param macAddress the mac address of the watch receiving heart rate variability
     * @param hrv an object containing information about the updated value
     */
    public void onHeartRateVariability(String macAddress, RealTimeHeartRateVariability hrv) {}

    /**
     * Called when the device has updated {@link RealTimeDataType#CALORIES} values
     * @param macAddress the mac address of the watch receiving calories
     * @param calories an object containing information about the updated value
     */
    public void onCalories(String macAddress, RealTimeCalories calories) {}

    /**
     * Called when the user has updated {@link RealTimeDataType#ASCENT} values
     * @param macAddress the mac address of the watch receiving ascent
     * @param ascent an object containing information about the updated value
     */
    public void onAscent(String macAddress, RealTimeAscent ascent) {}

    /**
     * Called when the user has updated {@link RealTimeDataType#INTENSITY_MINUTES} values
     * @param macAddress the mac address of the watch receiving intensity minutes
     * @param intensityMinutes an object containing information about the updated value
     */
    public void onIntensityMinutes(String macAddress, RealTimeIntensityMinutes intensityMinutes) {}

    /**
     * Called when the user has updated {@link RealTimeDataType#HEART_RATE} values
     * @param macAddress the mac address of the watch receiving heart rate
     * @param heartRate an object containing information about the updated value
     */
    public void onHeartRate(String macAddress, RealTimeHeartRate heartRate) {}

    /**
     * Called when the user has updated {@link RealTimeDataType#STRESS} values
     * @param macAddress the mac address of the watch receiving stress
     * @param stress an object containing information about the updated value
     */
    public void onStress(String macAddress, RealTimeStress stress) {}

    /**
     * Called when the user has updated {@link RealTimeDataType#ACCELEROMETER} values
     * @param macAddress the mac address of the watch receiving accelerometer
     * @param accelerometer an object containing information about the updated value
     */
    public void onAccelerometer(String macAddress, RealTimeAccelerometer accelerometer) {}

    /**
     * Called when the user has updated {@link RealTimeDataType#SPO2} values
     * @param macAddress the mac address of the watch receiving spo2
     * @param realTimeSpo2 an object containing information about the updated value
     */
    public void onSpo2(String macAddress, RealTimeSpo2 realTimeSpo2) {}

    /**
     * Called when the user has updated {@link RealTimeDataType#RESPIRATION} values
     * @param macAddress the mac address of the watch receiving respiration
     * @param respiration an object containing information about the updated value
     */
    public void onRespiration(String macAddress, RealTimeRespiration respiration) {}

    /**
     * Called when the user has updated {@link RealTimeDataType#BODY_BATTERY} values
     * @param macAddress the mac address of the watch receiving bodyBattery
     * @param bodyBattery an object containing information about the updated value
     */
    public void onBodyBattery(String macAddress, RealTimeBodyBattery bodyBattery) {}
}
