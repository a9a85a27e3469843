/*
 * Decodes one raw accelerometer packet into three AccelerometerSample objects, oldest first, along
 * with the gRate code and sampling rate packed into its header bits. The one-argument constructor
 * stamps samples with the wall clock truncated to whole seconds. The two-argument constructor runs
 * it, then rebuilds the list with a millisecond time taken from static counters in RealTimeParser
 * that every instance shares, so packets must be parsed in arrival order.
 */
package com.garmin.device.realtime;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class RealTimeAccelerometer implements Parcelable {

    private final List<AccelerometerSample> mAccelerometerSamples;
    private final byte mGRate;
    private final byte mActualSamplingRate;

    /**
     * Layout: the low 13 bits of bytes 0-1 hold a counter, the top 3 bits of byte 1 a gRate code,
     * bytes 2-15 nine packed 12-bit axis values, and the top nibble of byte 15 the rate divided by
     * 25.
     */
    public RealTimeAccelerometer(final byte[] rawRealtimeData) {
        final short timestamp13 = (short) readUInt13LSB(rawRealtimeData);
        final long currentTimeMillis = System.currentTimeMillis();
        // Truncates to the whole second, e.g. 12,345,678 becomes 12,345,000.
        final long epochTimeMillis = currentTimeMillis - (currentTimeMillis % 1000);

        // Code 0..7 maps to a gRate of 2..16 in steps of 2; it is set before any axis read because
        // unpackData divides by it.
        mGRate = (byte) ((readInt3MSB(rawRealtimeData[1]) + 1) * 2);
        mAccelerometerSamples = new ArrayList<>();
        // Set before the samples because getSamplingPeriod divides by it; nibble 4 gives 100, and
        // nibble 0 gives 0, which makes that division throw ArithmeticException.
        mActualSamplingRate = (byte) (readInt4MSB(rawRealtimeData[15]) * 25);
        // Earlier samples back the counter off by whole periods, so counter 500 at rate 100 gives
        // 480, 490 and 500.
        mAccelerometerSamples.add(new AccelerometerSample(readInt12MSB(rawRealtimeData, 2), readInt12LSB(rawRealtimeData, 3), readInt12MSB(rawRealtimeData, 5), (short) (timestamp13 - getSamplingPeriod() * 2), epochTimeMillis));
        mAccelerometerSamples.add(new AccelerometerSample(readInt12LSB(rawRealtimeData, 6), readInt12MSB(rawRealtimeData, 8), readInt12LSB(rawRealtimeData, 9), (short) (timestamp13 - getSamplingPeriod()), epochTimeMillis));
        mAccelerometerSamples.add(new AccelerometerSample(readInt12MSB(rawRealtimeData, 11), readInt12LSB(rawRealtimeData, 12), readInt12MSB(rawRealtimeData, 14), timestamp13, epochTimeMillis));
    }

    /**
     * Offset of an earlier sample before the newest: pSubdivide times a third of the gap, plus an
     * unscaled 1 when the gap is not a multiple of 3, so gap 31 with 2 gives 21.
     */
    private Long calculateSubdivide(int pSubdivide, int pCalculatedOffset) {
        return (long) pSubdivide * (pCalculatedOffset / 3) + (((pCalculatedOffset % 3) - 1L) >= 0L ? 1 : 0);
    }

    private int getGRate() {
        return mGRate;
    }

    /**
     * The high nibble of data[offset] gives the low 4 bits and data[offset+1] the upper 8; sign
     * bits from that byte are cut by the 12-bit mask in unpackData.
     */
    private int readInt12LSB(final byte[] data, final int offset) {
        if (data == null) {
            throw new IllegalArgumentException("buffer is null");
        }
        if (offset < 0 || offset + 1 > data.length) {
            throw new IndexOutOfBoundsException("offset");
        }

        return unpackData(((data[offset] & 0xF0) >> 4) + (data[offset + 1] << 4));
    }

    private int readInt12MSB(final byte[] data, final int offset) {
        if (data == null) {
            throw new IllegalArgumentException("buffer is null");
        }
        if (offset < 0 || offset + 1 > data.length) {
            throw new IndexOutOfBoundsException("offset is out of bounds");
        }

        final int value = data[offset] & 0xFF;
        return unpackData(value | (data[offset + 1] & 0x0F) << 8);
    }

    private int getSamplingPeriod() {
        return 1000 / (mActualSamplingRate & 0xFF);
    }

    private int readUInt13LSB(final byte[] data) {
        if (data == null) {
            throw new IllegalArgumentException("buffer is null");
        }
        if (1 > data.length) {
            throw new IndexOutOfBoundsException("offset");
        }

        return (data[0] & 0xFF) + ((data[1] & 0x1F) << 8);
    }

    /**
     * Shifting left 4 moves bit 11 into the short's sign bit, so the cast sign-extends the value
     * at 16 times its size; dividing by 16/(gRate/2) then scales it, so gRate 2 divides by 16 (raw
     * 0xFFF gives -1) and gRate 16 divides by 2.
     */
    private short unpackData(int rawSample) {
        short signExtendedSample12Bit = (short) (((short) rawSample) & 0x0FFF);
        short signExtendedSample16Bit = (short) (signExtendedSample12Bit << 4);
        return (short) (signExtendedSample16Bit / (16 / (getGRate() / 2)));
    }

    public List<AccelerometerSample> getAccelerometerSamples() {
        return mAccelerometerSamples;
    }

    public int getActualSamplingRate() {
        return mActualSamplingRate & 0xFF;
    }

    @Override
    public String toString() {
        return "RealTimeAccelerometer{" + "AccelerometerSamples=" + mAccelerometerSamples + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel pDest, int i) {
        pDest.writeTypedList(mAccelerometerSamples);
        pDest.writeByte(mGRate);
        pDest.writeByte(mActualSamplingRate);
    }

    public static final Parcelable.Creator<RealTimeAccelerometer> CREATOR = new Parcelable.Creator<RealTimeAccelerometer>() {

        @Override
        public RealTimeAccelerometer createFromParcel(Parcel in) {
            return new RealTimeAccelerometer(in);
        }

        @Override
        public RealTimeAccelerometer[] newArray(int size) {
            return new RealTimeAccelerometer[size];
        }

    };

    public RealTimeAccelerometer(final byte[] rawRealtimeData, final long epochTimeFromDevice) {
        this(rawRealtimeData);

        final short timestamp13 = (short) readUInt13LSB(rawRealtimeData);
        final long currentTimeMillis = System.currentTimeMillis();
        final long epochTimeMillis = currentTimeMillis - (currentTimeMillis % 1000);

        // getAndSet saves this counter for the next packet and returns the previous one; a saved 0
        // counts as no previous packet and gives a gap of 0.
        final AtomicLong previousAccelerometerEpochOffset = RealTimeParser.sAccelOffset;
        final short accelDiff = subtract13Bit(timestamp13, previousAccelerometerEpochOffset.getAndSet(timestamp13));

        final AtomicReference<Long> accelerometerTime = RealTimeParser.sAccelTimestamp;
        // The first packet seeds the running time from the truncated wall clock plus the counter;
        // later packets advance it only by the counter gap.
        if (accelerometerTime.get() == 0) {
            accelerometerTime.set(epochTimeMillis + timestamp13);
        } else {
            accelerometerTime.set(accelerometerTime.get() + accelDiff);
        }

        // Spreads the samples back across the gap, e.g. gap 30 gives T-20, T-10 and T; with gap 0
        // all three share T.
        final long plus2 = accelerometerTime.get() - calculateSubdivide(2, accelDiff);
        final long plus1 = accelerometerTime.get() - calculateSubdivide(1, accelDiff);
        final long plus0 = accelerometerTime.get();

        mAccelerometerSamples.clear();
        mAccelerometerSamples.add(new AccelerometerSample(readInt12MSB(rawRealtimeData, 2), readInt12LSB(rawRealtimeData, 3), readInt12MSB(rawRealtimeData, 5), (short) (timestamp13 - getSamplingPeriod() * 2), epochTimeMillis, plus2));
        mAccelerometerSamples.add(new AccelerometerSample(readInt12LSB(rawRealtimeData, 6), readInt12MSB(rawRealtimeData, 8), readInt12LSB(rawRealtimeData, 9), (short) (timestamp13 - getSamplingPeriod()), epochTimeMillis, plus1));
        mAccelerometerSamples.add(new AccelerometerSample(readInt12MSB(rawRealtimeData, 11), readInt12LSB(rawRealtimeData, 12), readInt12MSB(rawRealtimeData, 14), timestamp13, epochTimeMillis, plus0));
    }

    private byte readInt3MSB(byte pRawByte) {
        return (byte) ((pRawByte & 0xE0) >> 5);
    }

    private byte readInt4MSB(byte pRawByte) {
        return (byte) ((pRawByte & 0xF0) >> 4);
    }

    private RealTimeAccelerometer(Parcel pParcel) {
        mAccelerometerSamples = pParcel.createTypedArrayList(AccelerometerSample.CREATOR);
        mGRate = pParcel.readByte();
        mActualSamplingRate = pParcel.readByte();
    }

    /**
     * Counter difference modulo 8192, so wraparound still yields the forward step: new 5 after old
     * 8190 gives (8197 - 16382) & 8191 = 7.
     */
    private short subtract13Bit(final short timestampNew, final long timestampOld) {
        if (timestampOld == 0) return 0;
        return (short) ((short) (timestampNew | 0x2000) - (short) (int) (timestampOld | 0x2000L) & 8191);
    }

}
