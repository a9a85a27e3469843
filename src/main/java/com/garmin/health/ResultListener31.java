/*
 * Callback interface receiving a ResultMesg on each onResult call.
 */
package com.garmin.health;

public interface ResultListener31 {
    void onResult(ResultMesg resultMsg);
}
