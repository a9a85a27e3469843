/*
 * Callback contract with one method, onResult, receiving a PagesMessage.
 */
package com.garmin.health;

public interface ResultListener12 {
    void onResult(PagesMessage msg);
}
