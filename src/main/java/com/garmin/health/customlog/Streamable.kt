/*
 * Abstract base type that only extends AbstractCursorScaler, adding no members.
 */
package com.garmin.health.customlog

import com.garmin.health.AbstractCursorScaler

abstract class Streamable : AbstractCursorScaler()
