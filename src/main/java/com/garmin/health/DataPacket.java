package com.garmin.health;

/**
 * What {@link DataListener5} and {@link DataListener12} receive. No file gives its members.
 */
public class DataPacket {
}
