/*
 * Carries the outcome of parsing one real-time packet: the data type it was parsed as, plus one
 * slot for each kind of reading, each null until set. RealTimeParser.processRealTimeData builds it
 * with the type and then calls the one package-private setter that matches that type. Callers
 * should therefore read the getter that matches getDataType() and expect the other getters to
 * return null. The whole object, readings included, crosses process boundaries as a Parcelable:
 * writeToParcel flattens it, and CREATOR rebuilds it through the private Parcel constructor.
 */
package com.garmin.device.realtime;

import android.os.Parcel;
import android.os.Parcelable;

public final class RealTimeResult implements Parcelable
{
    /**
     * Android finds this static field by name when unparceling; createFromParcel hands off to the
     * private constructor, which reads fields in the order writeToParcel wrote them.
     */
    public static final Creator<RealTimeResult> CREATOR = new Creator<RealTimeResult>()
    {
        @Override
        public RealTimeResult createFromParcel(Parcel source)
        {
            return new RealTimeResult(source);
        }

        @Override
        public RealTimeResult[] newArray(int size)
        {
            return new RealTimeResult[size];
        }
    };

    /**
     * Only the data type is final; the reading fields stay mutable so the parser can fill one in
     * after construction.
     */
    private final RealTimeDataType mDataType;
    private RealTimeHeartRateVariability mHeartRateVariability;
    private RealTimeSteps mSteps;
    private RealTimeCalories mCalories;
    /**
     * Holds the ascent reading; it is filled by setMeters and returned by getAscent.
     */
    private RealTimeAscent mMeters;
    private RealTimeIntensityMinutes mIntensityMinutes;
    private RealTimeHeartRate mHeartRate;
    private RealTimeStress mStress;
    private RealTimeAccelerometer mRealTimeAccelerometer;
    private RealTimeSpo2 mSpo2;
    private RealTimeRespiration mRespiration;
    private RealTimeBodyBattery mBodyBattery;

    /**
     * Package-private, so only code in this package creates results; every reading starts out
     * null.
     */
    RealTimeResult(RealTimeDataType dataType)
    {
        mDataType = dataType;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public RealTimeAccelerometer getAccelerometer()
    {
        return mRealTimeAccelerometer;
    }

    public RealTimeAscent getAscent()
    {
        return mMeters;
    }

    public RealTimeBodyBattery getBodyBattery()
    {
        return mBodyBattery;
    }

    public RealTimeCalories getCalories()
    {
        return mCalories;
    }

    public RealTimeDataType getDataType()
    {
        return mDataType;
    }

    public RealTimeHeartRate getHeartRate()
    {
        return mHeartRate;
    }

    public RealTimeHeartRateVariability getHeartRateVariability()
    {
        return mHeartRateVariability;
    }

    public RealTimeIntensityMinutes getIntensityMinutes()
    {
        return mIntensityMinutes;
    }

    public RealTimeRespiration getRespiration()
    {
        return mRespiration;
    }

    public RealTimeSpo2 getSpo2()
    {
        return mSpo2;
    }

    public RealTimeSteps getSteps()
    {
        return mSteps;
    }

    public RealTimeStress getStress()
    {
        return mStress;
    }

    /**
     * The setters are package-private, so code outside the package can read a result but not
     * change it.
     */
    void setAccelerometer(RealTimeAccelerometer realTimeAccelerometer)
    {
        mRealTimeAccelerometer = realTimeAccelerometer;
    }

    void setBodyBattery(RealTimeBodyBattery bodyBattery)
    {
        mBodyBattery = bodyBattery;
    }

    void setCalories(RealTimeCalories calories)
    {
        mCalories = calories;
    }

    void setHeartRate(RealTimeHeartRate heartRate)
    {
        mHeartRate = heartRate;
    }

    void setHeartRateVariability(RealTimeHeartRateVariability heartRateVariability)
    {
        mHeartRateVariability = heartRateVariability;
    }

    void setIntensityMinutes(RealTimeIntensityMinutes intensityMinutes)
    {
        mIntensityMinutes = intensityMinutes;
    }

    void setMeters(RealTimeAscent meters)
    {
        mMeters = meters;
    }

    void setRespiration(RealTimeRespiration respiration)
    {
        mRespiration = respiration;
    }

    void setSpo2(RealTimeSpo2 spo2)
    {
        mSpo2 = spo2;
    }

    void setSteps(RealTimeSteps steps)
    {
        mSteps = steps;
    }

    void setStress(RealTimeStress stress)
    {
        mStress = stress;
    }

    /**
     * A Parcel stores values by position, with no field names. The write order here must match the
     * read order in the private constructor exactly, or every later field is read back wrong. A
     * reading that was never set is written as a null marker and reads back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeParcelable(mDataType, i);
        parcel.writeParcelable(mHeartRateVariability, i);
        parcel.writeParcelable(mSteps, i);
        parcel.writeParcelable(mCalories, i);
        parcel.writeParcelable(mMeters, i);
        parcel.writeParcelable(mIntensityMinutes, i);
        parcel.writeParcelable(mHeartRate, i);
        parcel.writeParcelable(mStress, i);
        parcel.writeParcelable(mRealTimeAccelerometer, i);
        parcel.writeParcelable(mSpo2, i);
        parcel.writeParcelable(mRespiration, i);
        parcel.writeParcelable(mBodyBattery, i);
    }

    /**
     * Each read passes the class loader of the type expected at that position, so the Parcel can
     * find that type's CREATOR.
     */
    private RealTimeResult(Parcel source)
    {
        mDataType = source.readParcelable(RealTimeDataType.class.getClassLoader());
        mHeartRateVariability = source.readParcelable(RealTimeHeartRateVariability.class.getClassLoader());
        mSteps = source.readParcelable(RealTimeSteps.class.getClassLoader());
        mCalories = source.readParcelable(RealTimeCalories.class.getClassLoader());
        mMeters = source.readParcelable(RealTimeAscent.class.getClassLoader());
        mIntensityMinutes = source.readParcelable(RealTimeIntensityMinutes.class.getClassLoader());
        mHeartRate = source.readParcelable(RealTimeHeartRate.class.getClassLoader());
        mStress = source.readParcelable(RealTimeStress.class.getClassLoader());
        mRealTimeAccelerometer = source.readParcelable(RealTimeAccelerometer.class.getClassLoader());
        mSpo2 = source.readParcelable(RealTimeSpo2.class.getClassLoader());
        mRespiration = source.readParcelable(RealTimeRespiration.class.getClassLoader());
        mBodyBattery = source.readParcelable(RealTimeBodyBattery.class.getClassLoader());
    }
}
