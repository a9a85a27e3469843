/*
 * Holds one batch of device logging data as twelve typed lists, one per kind of log, plus the
 * binder-error flag inherited from the base class. Callers fill the batch through the set methods,
 * which append to the lists; estimateSize and hasData then read the same lists. Moving the batch
 * across a process boundary writes the twelve lists and then the base flag, and the private Parcel
 * constructor reads them back in exactly that order.
 */
package com.garmin.health.customlog;

import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.health.DataHolder;
import com.garmin.health.database.dtos.ActigraphyDto;
import com.garmin.health.database.dtos.EnhancedBBIDto;
import com.garmin.health.database.dtos.HeartRateLog;
import com.garmin.health.database.dtos.HeartRateVariabilityLog;
import com.garmin.health.database.dtos.PulseOxLog;
import com.garmin.health.database.dtos.RawAccelerometerLog;
import com.garmin.health.database.dtos.RawGyroscopeLog;
import com.garmin.health.database.dtos.RespirationLog;
import com.garmin.health.database.dtos.StepLog;
import com.garmin.health.database.dtos.StressLog;
import com.garmin.health.database.dtos.WristStatusDto;
import com.garmin.health.database.dtos.ZeroCrossingLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a batch of logging data.
 */
public final class LegacyLoggingResult extends BaseLoggingResult implements Parcelable, DataHolder {
    /**
     * Each list starts empty, so a batch built with the public constructor has no null lists and
     * hasData returns false until a setter adds entries.
     */
    private List<HeartRateVariabilityLog> hrvList = new ArrayList<>();
    private List<ZeroCrossingLog> zeroCrossingList = new ArrayList<>();
    private List<HeartRateLog> heartRateList = new ArrayList<>();
    private List<StressLog> stressList = new ArrayList<>();
    private List<StepLog> stepList = new ArrayList<>();
    private List<PulseOxLog> pulseOxList = new ArrayList<>();
    private List<RespirationLog> respirationList = new ArrayList<>();
    private List<RawAccelerometerLog> rawAccelerometerList = new ArrayList<>();
    private List<RawGyroscopeLog> rawGyroscopeList = new ArrayList<>();
    private List<ActigraphyDto> actigraphyList = new ArrayList<>();
    private List<EnhancedBBIDto> enhancedBBIList = new ArrayList<>();
    private List<WristStatusDto> wristStatusList = new ArrayList<>();

    public LegacyLoggingResult() {}

    /**
     * Gives a rough size from entry counts alone, not from the contents of the entries.
     */
    public int estimateSize() {
        // Each entry costs 200, except raw accelerometer and raw gyroscope entries, which cost
        // 2000. For example, 3 heart rate entries and 1 accelerometer entry give 3*200 + 1*2000 =
        // 2600.
        return 200 * getHeartRateList().size()
                + 200 * getHrvList().size()
                + 200 * getEnhancedBBIList().size()
                + 200 * getPulseOxList().size()
                + 2000 * getRawAccelerometerList().size()
                + 200 * getRespirationList().size()
                + 200 * getStepList().size()
                + 200 * getStressList().size()
                + 200 * getZeroCrossingList().size()
                + 200 * getActigraphyList().size()
                + 2000 * getRawGyroscopeList().size()
                + 200 * getWristStatusList().size();
    }

    /**
     * Returns the batch's own list rather than a copy, so a caller that changes it also changes
     * the batch.
     */
    public List<ActigraphyDto> getActigraphyList() {
        return actigraphyList;
    }

    public List<EnhancedBBIDto> getEnhancedBBIList() {
        return enhancedBBIList;
    }

    public List<HeartRateLog> getHeartRateList() {
        return heartRateList;
    }

    public List<HeartRateVariabilityLog> getHrvList() {
        return hrvList;
    }

    public List<PulseOxLog> getPulseOxList() {
        return pulseOxList;
    }

    public List<RawAccelerometerLog> getRawAccelerometerList() {
        return rawAccelerometerList;
    }

    public List<RawGyroscopeLog> getRawGyroscopeList() {
        return rawGyroscopeList;
    }

    public List<RespirationLog> getRespirationList() {
        return respirationList;
    }

    public List<StepLog> getStepList() {
        return stepList;
    }

    public List<StressLog> getStressList() {
        return stressList;
    }

    public List<WristStatusDto> getWristStatusList() {
        return wristStatusList;
    }

    public List<ZeroCrossingLog> getZeroCrossingList() {
        return zeroCrossingList;
    }

    /**
     * Determine if this batch of {@link LegacyLoggingResult} contains any valid data.
     *
     * @return True, if any of the log lists are populated. False, otherwise.
     */
    @Override
    public boolean hasData() {
        // Uses the non-short-circuit | operator, so every list is checked even after one is found
        // non-empty. The result is true when at least one list has entries. The base hasData
        // always returns false, so only the lists decide the result.
        return !heartRateList.isEmpty()
                | !hrvList.isEmpty()
                | !pulseOxList.isEmpty()
                | !stepList.isEmpty()
                | !stressList.isEmpty()
                | !zeroCrossingList.isEmpty()
                | !respirationList.isEmpty()
                | !rawAccelerometerList.isEmpty()
                | !rawGyroscopeList.isEmpty()
                | !actigraphyList.isEmpty()
                | !enhancedBBIList.isEmpty()
                | !wristStatusList.isEmpty()
                | super.hasData();
    }

    /**
     * Appends to the existing list instead of replacing it, and a null argument is ignored.
     * Calling it twice with the same two-entry list leaves four entries, with each entry present
     * twice.
     */
    public void setActigraphyList(List<ActigraphyDto> actigraphyList) {
        if (actigraphyList != null) {
            this.actigraphyList.addAll(actigraphyList);
        }
    }

    public void setEnhancedBBIList(List<EnhancedBBIDto> enhancedBBIList) {
        if (enhancedBBIList != null) {
            this.enhancedBBIList.addAll(enhancedBBIList);
        }
    }

    public void setHeartRateList(List<HeartRateLog> heartRateList) {
        if (heartRateList != null) {
            this.heartRateList.addAll(heartRateList);
        }
    }

    public void setHrvList(List<HeartRateVariabilityLog> hrvList) {
        if (hrvList != null) {
            this.hrvList.addAll(hrvList);
        }
    }

    public void setPulseOxList(List<PulseOxLog> pulseOxList) {
        if (pulseOxList != null) {
            this.pulseOxList.addAll(pulseOxList);
        }
    }

    /**
     * Appends like the other setters; the parameter name differs from the field name, so no this.
     * prefix is needed.
     */
    public void setRawAccelerometerList(List<RawAccelerometerLog> accelerometerList) {
        if (accelerometerList != null) {
            rawAccelerometerList.addAll(accelerometerList);
        }
    }

    public void setRawGyroscopeList(List<RawGyroscopeLog> gyroscopeList) {
        if (gyroscopeList != null) {
            rawGyroscopeList.addAll(gyroscopeList);
        }
    }

    public void setRespirationList(List<RespirationLog> respirationList) {
        if (respirationList != null) {
            this.respirationList.addAll(respirationList);
        }
    }

    public void setStepList(List<StepLog> stepList) {
        if (stepList != null) {
            this.stepList.addAll(stepList);
        }
    }

    public void setStressList(List<StressLog> stressList) {
        if (stressList != null) {
            this.stressList.addAll(stressList);
        }
    }

    public void setWristStatusList(List<WristStatusDto> wristStatusList) {
        if (wristStatusList!= null) {
            this.wristStatusList.addAll(wristStatusList);
        }
    }

    public void setZeroCrossingList(List<ZeroCrossingLog> zeroCrossingList) {
        if (zeroCrossingList != null) {
            this.zeroCrossingList.addAll(zeroCrossingList);
        }
    }

    // Parcels

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor. Reordering, adding
     * or removing a list on only one side would make each list be read back with the wrong
     * CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(hrvList);
        dest.writeTypedList(heartRateList);
        dest.writeTypedList(zeroCrossingList);
        dest.writeTypedList(stressList);
        dest.writeTypedList(stepList);
        dest.writeTypedList(pulseOxList);
        dest.writeTypedList(respirationList);
        dest.writeTypedList(rawAccelerometerList);
        dest.writeTypedList(rawGyroscopeList);
        dest.writeTypedList(actigraphyList);
        dest.writeTypedList(enhancedBBIList);
        dest.writeTypedList(wristStatusList);
        // The base flag is written after all twelve lists, so readBaseFromParcel must also run
        // last when reading.
        super.writeBaseToParcel(dest);
    }

    /**
     * Android uses this to rebuild a batch from a parcel through the private constructor below,
     * and to allocate arrays of batches.
     */
    public static final Creator<LegacyLoggingResult> CREATOR = new Creator<LegacyLoggingResult>() {
        @Override
        public LegacyLoggingResult createFromParcel(Parcel in) {
            return new LegacyLoggingResult(in);
        }

        @Override
        public LegacyLoggingResult[] newArray(int size) {
            return new LegacyLoggingResult[size];
        }
    };

    /**
     * Replaces each initial empty list with a new list built by the matching CREATOR, reading in
     * the same order that writeToParcel used.
     */
    private LegacyLoggingResult(Parcel in) {
        hrvList = in.createTypedArrayList(HeartRateVariabilityLog.CREATOR);
        heartRateList = in.createTypedArrayList(HeartRateLog.CREATOR);
        zeroCrossingList = in.createTypedArrayList(ZeroCrossingLog.CREATOR);
        stressList = in.createTypedArrayList(StressLog.CREATOR);
        stepList = in.createTypedArrayList(StepLog.CREATOR);
        pulseOxList = in.createTypedArrayList(PulseOxLog.CREATOR);
        respirationList = in.createTypedArrayList(RespirationLog.CREATOR);
        rawAccelerometerList = in.createTypedArrayList(RawAccelerometerLog.CREATOR);
        rawGyroscopeList = in.createTypedArrayList(RawGyroscopeLog.CREATOR);
        actigraphyList = in.createTypedArrayList(ActigraphyDto.CREATOR);
        enhancedBBIList = in.createTypedArrayList(EnhancedBBIDto.CREATOR);
        wristStatusList = in.createTypedArrayList(WristStatusDto.CREATOR);
        // Reads the binder-error flag last, matching where writeToParcel placed it.
        super.readBaseFromParcel(in);
    }
}
