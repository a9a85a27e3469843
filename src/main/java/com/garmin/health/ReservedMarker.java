/*
 * Final class declaring no fields or methods; it holds no state.
 */
package com.garmin.health;

final public class ReservedMarker {
}
