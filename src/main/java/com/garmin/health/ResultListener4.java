/*
 * Callback interface whose single method receives a FileImportMessage result.
 */
package com.garmin.health;

public interface ResultListener4 {
    void onResult(FileImportMessage fileImportMessage);
}
