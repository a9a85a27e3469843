package com.garmin.health;

/**
 * What {@link ResponseHandler2} and {@link ResponseListener8} receive. No file gives its members.
 */
public class ResponseData {
}
