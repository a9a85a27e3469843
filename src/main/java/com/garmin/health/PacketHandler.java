/*
 * Callback contract for code that accepts a SonarMessage through handlePacket.
 */
package com.garmin.health;

public interface PacketHandler {

    void handlePacket(SonarMessage message);
}
