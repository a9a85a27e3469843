/*
 * Turns a JSON timestamp into a UTC LocalDateTime from one of two shapes: a bare number read as
 * milliseconds since the epoch, or an object with a "timestamp" field and an optional "nanos"
 * field. Any other shape, or any failure while reading, ends in a JsonParseException.
 */
package com.garmin.health.utilities;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;

/**
 * A GSON Deserializer that takes milliseconds from Epoch and turns them into a LocalDateTime in UTC
 */
public class LocalDateTimeDeserializer implements JsonDeserializer<LocalDateTime> {
	private static final String TIMESTAMP_KEY = "timestamp";
	private static final String NANOS_KEY = "nanos";

	@Override
	public LocalDateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		// Every exception raised below, including the ones thrown on purpose, is wrapped in a
		// JsonParseException by the catch at the end.
		try {
			if (json.isJsonPrimitive()) {
				// Milliseconds since Epoch in UTC
				long epochMillis = json.getAsJsonPrimitive().getAsLong();
				// For example, 1500 becomes 1970-01-01T00:00:01.500.
				return LocalDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), ZoneOffset.UTC);
			}
			else if (json.isJsonObject()) {
				Long timestamp = null;
				Long nanos = null;
				JsonObject primitive = json.getAsJsonObject();
				if (primitive.has(TIMESTAMP_KEY)) {
					timestamp = primitive.getAsJsonPrimitive(TIMESTAMP_KEY).getAsLong();
				}
				if (primitive.has(NANOS_KEY)) {
					nanos = primitive.getAsJsonPrimitive(NANOS_KEY).getAsLong();
				}
				// The unit of "timestamp" depends on "nanos": without it the value is
				// milliseconds, with it seconds plus nanoseconds, so {timestamp: 2, nanos: 5}
				// gives 00:00:02.000000005 while {timestamp: 2} gives 00:00:00.002.
				if (timestamp != null) {
					return LocalDateTime.ofInstant(nanos == null ? Instant.ofEpochMilli(timestamp) : Instant
							.ofEpochSecond(timestamp, nanos), ZoneOffset.UTC);
				}
				else {
					throw new IllegalStateException("Timestamp not initialized in json object.");
				}
			}
			else {
				throw new IllegalArgumentException(String.format("Json Element was unrecognized as timestamp [object=%s]",
						json));
			}
		}
		catch (Exception e) {
			throw new JsonParseException(e);
		}
	}
}
