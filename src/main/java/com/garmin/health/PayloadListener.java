/*
 * Callback interface that receives each PayloadMesg passed to onPayload.
 */
package com.garmin.health;

public interface PayloadListener {
    void onPayload(PayloadMesg payloadMsg);
}
