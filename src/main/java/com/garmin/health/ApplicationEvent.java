package com.garmin.health;

/**
 * What {@link ApplicationCallback} receives. No file gives its members.
 */
public class ApplicationEvent {
}
