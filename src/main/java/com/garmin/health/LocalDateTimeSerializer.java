/*
 * Gson serializer that writes a LocalDateTime, read as UTC, as epoch milliseconds.
 */
package com.garmin.health;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.time.LocalDateTime;
import java.time.ZoneOffset;

public class LocalDateTimeSerializer
  implements JsonSerializer<LocalDateTime>
{
  @Override
  public JsonElement serialize(LocalDateTime localDateTime, Type typeOfSrc, JsonSerializationContext context)
  {
    long epochMilli = localDateTime.toInstant(ZoneOffset.UTC).toEpochMilli();
    // Nanos truncated away by toEpochMilli: a nano value of 123_600_000 gives 123_600_000 - 123 *
    // 1_000_000 = 600_000, which reaches half a millisecond, so the result ending in 123 becomes
    // 124.
    long fraction = localDateTime.getNano() - epochMilli % 1000L * 1000000L;
    long halfMsInNs = 500000L;
    
    // round to the nearest millisecond
    long epochMilliRounded = epochMilli;
    if (fraction >= halfMsInNs) {
      epochMilliRounded += 1L;
    }
    return new JsonPrimitive(Long.valueOf(epochMilliRounded));
  }
}
