package com.garmin.health;

/**
 * Data mapper registered for the calendar app; its events are mapped the configurable way.
 */
public class CalendarEventHandler extends ConfigurableDataMapper {
}
