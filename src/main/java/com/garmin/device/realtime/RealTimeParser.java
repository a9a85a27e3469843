package com.garmin.device.realtime;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The real-time data parser.
 * <p>
 * The parser handles the parsing of the provided bytes of Real Time
 * data and provides a {@code RealTimeResult} of the parsed data.
 */

public final class RealTimeParser
{
    /**
     * This stays null until an accelerometer timestamp is set, and accelerometer packets are
     * dropped while it is null. deinit clears it back to null.
     */
    public static final AtomicReference<Long> sAccelTimestamp = new AtomicReference<>(null);
    /**
     * Zero means no accelerometer packet has been handled yet in this session.
     */
    public static final AtomicLong sAccelOffset = new AtomicLong(0);

    public static void deinit()
    {
        sAccelTimestamp.set(null);
        sAccelOffset.set(0);
    }

    /**
     * Processes the given Real Time data bytes.
     *
     * @param dataType the type of Real Time data to parse.
     * @param data     the byte array from the device.
     * @return the parsed {@code RealTimeResult}.
     */
    public static RealTimeResult processRealTimeData(RealTimeDataType dataType, byte[] data)
    {
        // Null or empty input gives a null result rather than an exception.
        if (dataType == null || data == null || data.length == 0)
        {
            return null;
        }

        RealTimeResult result = new RealTimeResult(dataType);

        // Any exception a parser throws, including a short-length or all-invalid packet, is turned
        // into a null result.
        try
        {
            switch (dataType)
            {
                case STEPS:
                    result.setSteps(new RealTimeSteps(data));
                    break;
                case HEART_RATE_VARIABILITY:
                    result.setHeartRateVariability(new RealTimeHeartRateVariability(data));
                    break;
                case CALORIES:
                    result.setCalories(new RealTimeCalories(data));
                    break;
                case ASCENT:
                    result.setMeters(new RealTimeAscent(data));
                    break;
                case INTENSITY_MINUTES:
                    result.setIntensityMinutes(new RealTimeIntensityMinutes(data));
                    break;
                case HEART_RATE:
                    result.setHeartRate(new RealTimeHeartRate(data));
                    break;
                case STRESS:
                    result.setStress(new RealTimeStress(data));
                    break;
                case ACCELEROMETER:
                    Long newAccelTimestamp = sAccelTimestamp.get();

                    if (newAccelTimestamp == null)
                    {
                        // The device has not provided an accelerometer timestamp yet, so we cannot process this packet
                        return null;
                    }

                    // The first packet is parsed only for its side effects and is not returned.
                    // Later packets are set on the result.
                    if (sAccelOffset.get() == 0)
                    {
                        // This is the first accelerometer packet of the session, so initialize our offset
                        new RealTimeAccelerometer(data, newAccelTimestamp);
                        return null;
                    }
                    else
                    {
                        // Process the packet
                        result.setAccelerometer(new RealTimeAccelerometer(data, newAccelTimestamp));
                        break;
                    }

                case SPO2:
                    result.setSpo2(new RealTimeSpo2(data));
                    break;
                case RESPIRATION:
                    result.setRespiration(new RealTimeRespiration(data));
                    break;
                case BODY_BATTERY:
                    result.setBodyBattery(new RealTimeBodyBattery(data));
                    break;
                default:
                    return null;
            }
        }
        catch (final Exception e)
        {
            return null;
        }

        return result;
    }

    public static void reset()
    {
        // This sets the timestamp to 0 rather than null, so accelerometer packets keep being
        // accepted, unlike after deinit.
        sAccelTimestamp.set(0L);
    }
}
