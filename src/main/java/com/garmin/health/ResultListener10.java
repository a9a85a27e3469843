/*
 * Callback that receives a single active comment result through onResult.
 */
package com.garmin.health;

public interface ResultListener10
{
    void onResult( UiActiveComment activeComment );
}
