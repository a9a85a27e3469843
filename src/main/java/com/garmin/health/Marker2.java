/*
 * Extends Marker without adding any members, only naming a narrower type.
 */
package com.garmin.health;

public interface Marker2 extends Marker {
}
