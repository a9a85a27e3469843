package com.garmin.health;

/**
 * The result a {@link Listener} or {@link ResultListener26} receives once a request finishes; no
 * file shows more of it.
 */
public class Response2 {
}
