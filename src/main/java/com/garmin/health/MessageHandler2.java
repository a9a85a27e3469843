/*
 * Callback contract whose single method receives one MessageData.
 */
package com.garmin.health;

public interface MessageHandler2 {
    void handle(MessageData data);
}
