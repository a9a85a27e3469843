/*
 * Callback contract for code that accepts a Challenge through handleResponse.
 */
package com.garmin.health;

public interface ResponseHandler {

    void handleResponse(Challenge message);
}
