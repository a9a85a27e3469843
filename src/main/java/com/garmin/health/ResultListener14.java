/*
 * Single-method callback interface that receives a FileCreatorMessage through onResult.
 */
package com.garmin.health;

public interface ResultListener14 {
    void onResult(FileCreatorMessage fileCreatorMessage);
}
