package com.garmin.health;

/**
 * Listener for a result
 */
public interface ResultListener18 {


    /**
     * Callback function that receives a result
     * @param result Result object
     */
    void onResult(FieldDefinitionListener result);
}
