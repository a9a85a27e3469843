/*
 * Two states only, with nothing in between for a connection in progress.
 */
package com.garmin.health;

/**
 * Connection state of a {@link Device}.
 */
public enum ConnectionState {
  CONNECTED,
  DISCONNECTED
}
