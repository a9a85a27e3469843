package com.garmin.health;

/**
 * Listener that receives {@link ResultData}.
 */
public interface ResultListener2
{
    /**
     * Callback when a result has been delivered.
     *
     * @param result  The delivered result.
     */
    void onResult(ResultData result);
}
