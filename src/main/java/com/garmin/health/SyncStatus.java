package com.garmin.health;

/**
 * What {@link PacketHandler2} receives. No file gives its members.
 */
public class SyncStatus {
}
