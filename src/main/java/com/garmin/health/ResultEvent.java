package com.garmin.health;

/**
 * What {@link ResultEventListener} receives. No file gives its members.
 */
public class ResultEvent {
}
