/*
 * Feeds raw bytes to the real-time data manager and checks which listeners receive parsed results.
 * Every test calls configureInstance before getInstance to set up the singleton, in one case
 * limited to a set of types. The listener just collects results in a list, which starts empty
 * because each test runs on a new instance.
 */
package com.garmin.device.realtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garmin.device.realtime.listeners.RealTimeDataListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RealTimeDataManagerTest {

    private final List<RealTimeResult> received = new ArrayList<>();
    /**
     * The mac address and type arguments are ignored, and only the parsed result is kept.
     */
    private final RealTimeDataListener listener = (macAddress, type, result) -> received.add(result);

    @Test
    public void bytesForASubscribedTypeReachTheListenerParsed() {
        RealTimeDataManager.configureInstance();
        RealTimeDataManager manager = RealTimeDataManager.getInstance();
        manager.addListener(listener, RealTimeDataType.HEART_RATE, "dev1");

        // source, current, resting, daily low, daily high (0xFF: no value)
        manager.handleMessage("dev1", RealTimeDataType.HEART_RATE, new byte[]{0, 72, 60, 55, (byte) 0xFF});
        // Steps bytes go to no one: the listener was added for heart rate only.
        manager.handleMessage("dev1", RealTimeDataType.STEPS, new byte[]{1, 0, 0, 0, 2, 0, 0, 0});

        assertEquals(1, received.size());
        RealTimeResult result = received.get(0);
        assertSame(RealTimeDataType.HEART_RATE, result.getDataType());
        // Byte 1 gives the current rate of 72 and byte 2 the resting rate of 60. The 0xFF in the
        // last byte comes out as -1 rather than 255.
        assertEquals(72, result.getHeartRate().getCurrentHeartRate());
        assertEquals(60, result.getHeartRate().getCurrentRestingHeartRate());
        assertEquals(-1, result.getHeartRate().getDailyHighHeartRate());

        // Once the listener is removed it gets nothing, so the later heart rate message leaves the
        // count at 1.
        manager.removeListener(listener, RealTimeDataType.HEART_RATE, "dev1");
        manager.handleMessage("dev1", RealTimeDataType.HEART_RATE, new byte[]{0, 80, 60, 55, 90});
        assertEquals(1, received.size());
    }

    @Test
    public void aPlainStressReadingIsValid() {
        RealTimeDataManager.configureInstance();
        RealTimeDataManager manager = RealTimeDataManager.getInstance();
        manager.addListener(listener, RealTimeDataType.STRESS, "dev1");

        // score 25 (little-endian short), then the stress index
        manager.handleMessage("dev1", RealTimeDataType.STRESS, new byte[]{25, 0, 10});

        assertEquals(1, received.size());
        // Bytes 25 and 0 read little-endian give a score of 25, and with an index of 10 the
        // reading counts as valid.
        assertEquals(25, received.get(0).getStress().getStressScore());
        assertTrue(received.get(0).getStress().isValid());
    }

    @Test
    public void typeNotConfiguredTakesNoListenerAndBadBytesGiveNothing() {
        RealTimeDataManager.configureInstance(Collections.singleton(RealTimeDataType.STEPS));
        RealTimeDataManager manager = RealTimeDataManager.getInstance();
        // With only STEPS configured, this heart rate listener is not taken, so the next message
        // reaches no one.
        manager.addListener(listener, RealTimeDataType.HEART_RATE, "dev1");
        manager.handleMessage("dev1", RealTimeDataType.HEART_RATE, new byte[]{0, 72, 60, 55, 90});

        manager.addListener(listener, RealTimeDataType.STEPS, "dev1");
        // Too short for a steps update: the parser drops it instead of failing the caller.
        manager.handleMessage("dev1", RealTimeDataType.STEPS, new byte[]{1, 2});

        // Neither message delivers anything, and no exception escapes from either.
        assertTrue(received.isEmpty());
    }
}
