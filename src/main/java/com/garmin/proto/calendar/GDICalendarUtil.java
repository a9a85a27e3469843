/*
 * Reads, writes and wraps a CalendarService carried as the calendarEventsService extension of a
 * Smart message. setService writes the extension on a builder, createSmart builds a Smart holding
 * only that service, and getService reads it back, which needs the extension registered through
 * registerExtensions when the Smart was parsed.
 */
package com.garmin.proto.calendar;

import com.garmin.proto.generated.GDICalendarExtension;
import com.garmin.proto.generated.GDICalendarProto.CalendarService;
import com.garmin.proto.generated.GDISmartProto.Smart;

import com.google.protobuf.ExtensionRegistryLite;

@SuppressWarnings("UnusedDeclaration")
public class GDICalendarUtil {

	/**
	 * This is a utility class
	 */
	private GDICalendarUtil() {
	}

	// region Application Methods
	public static CalendarService getService(Smart smart) {
		// Returns null both for a null Smart and for one without the calendar extension, so
		// callers need only one null check.
		if (smart != null && smart.hasExtension(GDICalendarExtension.calendarEventsService)) {
			return smart.getExtension(GDICalendarExtension.calendarEventsService);
		}
		return null;
	}
	// endregion Application Methods

	public static Smart createSmart(CalendarService.Builder builder) {
		return createSmart(builder.build());
	}

	@Deprecated
	public static Smart createSmart(CalendarService service) {
		Smart.Builder builder = Smart.newBuilder();
		setService(builder, service);
		return builder.build();
	}

	// region Common Methods
	public static void registerExtensions(ExtensionRegistryLite registry) {
		GDICalendarExtension.registerAllExtensions(registry);
	}
	// endregion Common Methods

	// region Device Methods
	public static void setService(Smart.Builder builder, CalendarService service) {
		builder.setExtension(GDICalendarExtension.calendarEventsService, service);
	}
	// endregion Device Methods
}
