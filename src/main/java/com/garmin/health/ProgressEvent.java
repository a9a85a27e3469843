package com.garmin.health;

/**
 * What {@link ProgressEventListener}, {@link ProgressListener9} and {@link ProgressListener11} receive.
 * No file gives its members.
 */
public class ProgressEvent {
}
