package com.garmin.health;

/**
 * The payload a {@link PayloadCallback} receives; no file shows more of it.
 */
public class CallbackPayload {
}
