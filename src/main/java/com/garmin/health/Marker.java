/*
 * Declares no members, so implementing it only adds a type.
 */
package com.garmin.health;

public interface Marker {
}
