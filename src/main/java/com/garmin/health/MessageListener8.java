/*
 * Callback interface whose only method, onMessage, receives a MessageEvent2.
 */
package com.garmin.health;

public interface MessageListener8 {
    void onMessage(MessageEvent2 event);
}
