/*
 * Declares a single callback, handle, that receives a ClubInfoMessage.
 */
package com.garmin.health;

public interface ClubInfoMessageListener {
    void handle(ClubInfoMessage mesg);
}
