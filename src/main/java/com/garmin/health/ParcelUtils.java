/*
 * Each writer has a matching reader, and the two must be called in the same order on the same
 * Parcel.
 */
package com.garmin.health;

import android.os.Parcel;

import java.util.EnumSet;
import java.util.Set;

/**
 * Writes enums and enum sets to a Parcel by constant name, so the order of constants does not
 * matter to the reader.
 */
public final class ParcelUtils {

  private ParcelUtils() {}

  public static <E extends Enum<E>> void writeEnum(Parcel dest, E value) {
    // A null enum is written as a null string, which readEnum turns back into null.
    dest.writeString(value == null ? null : value.name());
  }

  public static <E extends Enum<E>> E readEnum(Parcel in, Class<E> enumClass) {
    String name = in.readString();
    // A name the enum class does not declare makes Enum.valueOf throw IllegalArgumentException.
    return name == null ? null : Enum.valueOf(enumClass, name);
  }

  public static <E extends Enum<E>> void writeEnumSet(Parcel dest, Set<E> values) {
    // The count goes first, then the names; readEnumSet reads that count and then exactly that
    // many names into an EnumSet.
    dest.writeInt(values.size());
    for (E value : values) {
      dest.writeString(value.name());
    }
  }

  public static <E extends Enum<E>> Set<E> readEnumSet(Parcel in, Class<E> enumClass) {
    Set<E> values = EnumSet.noneOf(enumClass);
    for (int count = in.readInt(); count > 0; count--) {
      values.add(Enum.valueOf(enumClass, in.readString()));
    }
    return values;
  }
}
