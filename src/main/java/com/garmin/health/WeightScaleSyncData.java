package com.garmin.health;

import com.garmin.health.sync.WeightScaleData;

import java.util.List;

/**
 * The <code>WeightScaleSyncData</code> class holds a list of weight scale data records
 * and the {@link FileSource} linked to this data.
 */
public class WeightScaleSyncData implements DataProvider {
    /**
     * The source of the data, returned by getSource(); the constructor stores it without a null
     * check.
     */
    private final FileSource auditor;
    private final List<WeightScaleData> biometricData;

    /**
     * Constructor for WeightScaleSyncData.
     *
     * @param auditor the FileSource linked to the data
     * @param biometricData the list of weight scale data records
     */
    public WeightScaleSyncData(FileSource auditor, List<WeightScaleData> biometricData) {
        this.auditor = auditor;
        // Keeps the list the caller passed in, so later changes to it show through
        // getBiometricData().
        this.biometricData = biometricData;
    }

    /**
     * Retrieves the collection of weight scale data records.
     *
     * @return the list of weight scale data records
     */
    public List<WeightScaleData> getBiometricData() {
        // Returns the stored list itself, so callers can change this object's contents.
        return this.biometricData;
    }

    /**
     * Retrieves the FileSource associated with this data.
     *
     * @return the {@link FileSource} linked to this data
     */
    @Override
    public FileSource getSource() {
        return this.auditor;
    }
}
