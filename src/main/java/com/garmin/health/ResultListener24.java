/*
 * Callback contract: implementers receive each ResultMessage through onResult.
 */
package com.garmin.health;

public interface ResultListener24 {

    void onResult(ResultMessage result);
}
