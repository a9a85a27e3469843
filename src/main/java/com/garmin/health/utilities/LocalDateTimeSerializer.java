package com.garmin.health.utilities;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.time.LocalDateTime;
import java.time.ZoneOffset;

/**
 * A GSON Serializer that turns a LocalDateTime in UTC into milliseconds from Epoch
 */
public class LocalDateTimeSerializer implements JsonSerializer<LocalDateTime> {
	@Override
	public JsonElement serialize(LocalDateTime src, Type typeOfSrc, JsonSerializationContext context) {
		// LocalDateTimes are treated as UTC
		long millis = Math.round(src.getNano() / 1e6); // Convert nanos to millis
		// Rounding can carry a whole millisecond: 999,600,000 nanos rounds to 1000, adding one
		// second's worth.
		millis += src.toEpochSecond(ZoneOffset.UTC) * 1000; // Add in seconds (converted to millis)
		return new JsonPrimitive(millis);
	}
}
