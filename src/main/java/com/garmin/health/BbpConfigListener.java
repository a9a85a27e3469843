/*
 * Single-method callback interface that is handed a BbpConfig message.
 */
package com.garmin.health;

public interface BbpConfigListener {
    void onMessage(BbpConfig message);
}
