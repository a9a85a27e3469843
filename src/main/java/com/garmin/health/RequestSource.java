package com.garmin.health;

/**
 * The source of a request that {@link TaskScheduler#start} is given. No file gives its members.
 */
public class RequestSource {
}
