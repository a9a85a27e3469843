package com.garmin.health;

import java.util.LinkedList;
import java.util.List;

/**
 * Listens to decoded messages and forwards any sample data that it finds
 * to the registered <code>ResultListener</code>s.
 */
public class SampleStreamProcessor implements EndOfFileMesgListener, StatusListener9, ResultListener9, SleepLevelMesgListener {

	/**
	 * Shift that places the second byte of each pair in the high half of a 16-bit value.
	 */
	private static final byte BYTE_SHIFT = 8;

	private static final short BYTE_MASK = 0xFF;

	private static final int HIGH_BYTE_MASK = 0xFF00;

	private Short channelId;

	private Integer sampleInterval;

	private Long lastTimestamp;


	private boolean started = false;

	private boolean hasPreviousSample = false;

	private List<ResultListener> listeners = new LinkedList<ResultListener>();

	/**
	 * Difference between local time and the reference timestamp; it stays 0 until an info message
	 * carries both times.
	 */
	private Long timestampOffset = 0L;

	/**
	 * Whether the start message has been received
	 *
	 * @return True if started, else false
	 */
	public boolean isStarted() {
		return started;
	}

	/**
	 * Adds the specified ResultListener to the list of registered ResultListeners
	 *
	 * @param listener listener to register
	 */
	public void addListener(ResultListener listener) {
		if (listener != null) {
			listeners.add(listener);
		}
	}

	/**
	 * Called when the start message has arrived
	 *
	 * @param mesg Data from the source
	 */
	@Override
	public void onStart(EndOfFileMesg mesg) {
		started = true;
	}

	/**
	 * Called when raw sample data has arrived
	 *
	 * @param sensorData Data from the source
	 */
	@Override
	public void onUpdate(NeuralNetworkData sensorData) {
		Byte[] rawData = sensorData.getNetworkData();

		// Samples are dropped until an info message has supplied interval, timestamp and channel.
		if (sampleInterval == null || lastTimestamp == null || channelId == null) {
			return;
		}
		else if (rawData == null || rawData.length == 0) {
			return;
		}

		//rawData has 2 bytes per element.
		int length = rawData.length;

		// Two bytes per value; an odd trailing byte would be read past the end at rawIndex + 1.
		float[] fids = new float[length / 2];

		for (int rawIndex = 0; rawIndex < length; rawIndex += 2) {
			//Interpret the bytes as a half-float.
			int halfFloat = (rawData[rawIndex].byteValue() & BYTE_MASK) | ((rawData[rawIndex + 1].byteValue() << BYTE_SHIFT) & HIGH_BYTE_MASK);
			float floatValue = HalfFloatDecoder.halfToFloat(halfFloat);

			fids[rawIndex / 2] = floatValue;
		}

		// The first sample after an info message keeps its timestamp; each later one advances by
		// sampleInterval.
		if (hasPreviousSample) {
			lastTimestamp = lastTimestamp + sampleInterval;
		}
		else {
			hasPreviousSample = true;
		}

		// Local time is derived as lastTimestamp plus the offset; e.g. 1000 with an offset of
		// -3600 gives 4600 less, i.e. -2600.
		SensorSample newMessage = new SensorSample(lastTimestamp, lastTimestamp + timestampOffset, new Long(sampleInterval), channelId, fids);

		for (ResultListener listener : listeners) {
			listener.onResult(newMessage);
		}
	}

	/**
	 * Called when the info message describing the samples has arrived
	 *
	 * @param info Data from the source
	 */
	@Override
	public void onResult(NeuralNetworkInfoMessage info) {
		GarminTime2 timestamp = info.getTimestamp();
		Long localTimestamp = info.getLocalTimestamp();

		channelId = info.getNetworkVersion();
		hasPreviousSample = false;
		// A null interval here makes later onUpdate calls return early.
		sampleInterval = info.getImplicitMessageDuration();
		if (timestamp != null) {
			lastTimestamp = timestamp.getSeconds();
			if (localTimestamp != null) {
				// Offset is only updated when both times are present; otherwise the previous
				// offset is kept.
				timestampOffset = localTimestamp - lastTimestamp;
			}
		}
	}

	@Override
	public void onEvent(SleepLevelMesg sleepLevelMesg) {
		GarminTime2 timestamp = sleepLevelMesg.getTimestamp();
		SensorMetadata sleepLevel = sleepLevelMesg.getSleepLevel();
		if (timestamp == null || sleepLevel == null) {
			return;
		}

		if (channelId == null) {
			return;
		}

		Long curTimestamp = timestamp.getSeconds();
		Long interval;
		// Interval is the gap since the previous sample; for the first one, sampleInterval is used
		// instead.
		if (hasPreviousSample) {
			interval = curTimestamp - lastTimestamp;
		}
		else {
			// Without an info message that set sampleInterval, the first sample has no interval.
			interval = sampleInterval == null ? null : new Long(sampleInterval);
			hasPreviousSample = true;
		}
		lastTimestamp = curTimestamp;

		SensorSample newMessage = new SensorSample(curTimestamp, curTimestamp + timestampOffset, interval, channelId, sleepLevel);

		for (ResultListener listener : listeners) {
			listener.onResult(newMessage);
		}
	}
}
