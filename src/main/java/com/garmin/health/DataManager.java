package com.garmin.health;

/**
 * Data manager singleton; available once GarminHealth has been initialized.
 */
public class DataManager extends BaseDataDelegate {

    private static DataManager INSTANCE;
    private CustomLogReader dataDelegate = null;

    /**
     * Each construction replaces the singleton, so the most recently built instance wins.
     */
    DataManager(final CustomLogUploader delegate) {
        super(delegate);
        dataDelegate = delegate;
        INSTANCE = this;
    }

    /**
     * Return the data manager instance.
     *
     * @return the instance
     */
    public static DataManager getInstance() {
        // Throws instead of returning null, so callers are alerted to a missing initialization.
        if (INSTANCE == null) {
            throw new IllegalStateException("GarminHealth.initialize() must be called before retrieving the DataManager");
        }

        return INSTANCE;
    }

    /**
     * Sets no delegate; dataDelegate stays null for instances built this way.
     */
    protected DataManager() {
        super(null);
        INSTANCE = this;
    }

}
