/*
 * Reads and writes nullable values and collections to an Android Parcel in matched pairs: each
 * readX consumes exactly what its writeX produced, so callers must read values in the same order
 * they wrote them. Null boxed numbers and dates are encoded as the type's MAX_VALUE sentinel,
 * enums and UUIDs travel as strings with null passed through, and sets and lists go either through
 * Parcel list calls or as a size prefix followed by elements.
 */
package com.garmin.health;

import android.os.Parcel;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class ParcelHelper {

    public static void writeBoolean(Parcel out, boolean b) {
        out.writeString(String.valueOf(b));
    }

    public static <T extends Enum<T>> Set<T> readEnumSet(Parcel in, Class<T> clazz) {
        List<String> values = new ArrayList<>();
        in.readList(values, null);
        Set<T> result = EnumSet.noneOf(clazz);
        for (String value : values) {
            // An unknown name makes Enum.valueOf throw IllegalArgumentException.
            result.add(Enum.valueOf(clazz, value));
        }

        return result;
    }

    public static Integer readInteger(Parcel in) {
        final int value = in.readInt();
        // Integer.MAX_VALUE is the null marker written by writeInteger, so a genuine MAX_VALUE
        // also reads back as null.
        return Integer.MAX_VALUE == value ? null : value;
    }

    public static LocalDateTime readDateTime(Parcel in) {
        final long seconds = in.readLong();
        // Nanos follow only when the seconds are not the sentinel, matching writeDateTime; seconds
        // 90 with nanos 5 give 90 s and 5 ns past the epoch in UTC.
        if (Long.MAX_VALUE == seconds) {
            return null;
        } else {
            final int nanos = in.readInt();
            return LocalDateTime.ofEpochSecond(seconds, nanos, ZoneOffset.UTC);
        }
    }

    public static List<LocalDateTime> readDateTimeList(Parcel in) {
        Integer size = readInteger(in);
        if (size == null) {
            return null;
        } else if (size == 0) {
            // A zero size yields an immutable empty list, whereas readStringSet returns a mutable
            // HashSet for the same case.
            return Collections.emptyList();
        } else {
            List<LocalDateTime> result = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                // Java evaluates arguments left to right, so the long is read before the int, the
                // order writeDateTimeList used.
                result.add(LocalDateTime.ofEpochSecond(in.readLong(), in.readInt(), ZoneOffset.UTC));
            }
            return result;
        }
    }

    public static Long readLong(Parcel in) {
        final long value = in.readLong();
        return Long.MAX_VALUE == value ? null : value;
    }

    public static Short readShort(Parcel in) {
        // Shorts travel as ints; the cast truncates, and 32767 is the null marker from writeShort.
        final short value = (short) in.readInt();
        return Short.MAX_VALUE == value ? null : value;
    }

    public static Set<String> readStringSet(Parcel in) {
        Integer size = readInteger(in);

        if (size == null) {
            return null;
        } else if (size == 0) {
            return new HashSet<>();
        } else {
            // The size read above only flags null or empty; the string list carries its own
            // length.
            List<String> list = in.createStringArrayList();
            return new HashSet<>(list);
        }
    }

    public static UUID readUuid(Parcel in) {
        String string = in.readString();
        return (string == null) ? null : UUID.fromString(string);
    }

    public static boolean readBoolean(Parcel in) {
        String s = in.readString();
        // Strings from writeBoolean parse back exactly; a missing string gives false.
        return s != null && Boolean.parseBoolean(s);
    }

    public static <T extends Enum<T>> void writeEnum(Parcel out, T enum_) {
        out.writeString(enum_ == null ? null : enum_.name());
    }

    public static <T extends Enum<T>> void writeEnumSet(Parcel out, Set<T> set) {
        List<String> values;
        if (set != null) {
            values = new ArrayList<>();
            for (T e : set) {
                values.add(e.name());
            }
        } else {
            values = null;
        }

        out.writeList(values);
    }

    public static Set<Integer> readIntegerSet(Parcel in) {
        List<Integer> values = new ArrayList<>();
        in.readList(values, Integer.class.getClassLoader());

        Set<Integer> set = new HashSet<>();
        // Duplicates in the parceled list collapse into one entry of the HashSet.
        set.addAll(values);
        return set;
    }

    public static void writeStringSet(Parcel out, Set<String> set) {
        if (set == null) {
            writeInteger(out, null);
        } else if (set.isEmpty()) {
            writeInteger(out, 0);
        } else {
            writeInteger(out, set.size());
            out.writeStringList(new ArrayList<>(set));
        }
    }

    public static void writeUuid(Parcel out, UUID uuid) {
        // The uuid must be non-null, since calling toString on null throws NullPointerException.
        out.writeString(uuid.toString());
    }

    public static <T extends Enum<T>> T readEnum(Parcel in, Class<T> enum_) {

        String string = in.readString();
        return string == null ? null : Enum.valueOf(enum_, string);
    }

    public static void writeIntegerSet(Parcel out, Set<Integer> set) {
        out.writeList(set != null ? new ArrayList<>(set) : null);
    }

    public static void writeInteger(Parcel out, Integer number) {
        if (null == number) {
            out.writeInt(Integer.MAX_VALUE);
        } else {
            out.writeInt(number);
        }
    }

    public static void writeShort(Parcel out, Short number) {
        if (null == number) {
            out.writeInt(Short.MAX_VALUE);
        } else {
            out.writeInt(number);
        }
    }

    public static void writeLong(Parcel out, Long number) {
        if (null == number) {
            out.writeLong(Long.MAX_VALUE);
        } else {
            out.writeLong(number);
        }
    }

    public static void writeDateTime(Parcel out, LocalDateTime dateTime) {
        if (null == dateTime) {
            out.writeLong(Long.MAX_VALUE);
        } else {
            out.writeLong(dateTime.toEpochSecond(ZoneOffset.UTC));
            out.writeInt(dateTime.getNano());
        }
    }

    public static void writeDateTimeList(Parcel out, List<LocalDateTime> dateTimes) {
        if (dateTimes != null) {
            writeInteger(out, dateTimes.size());
            for (LocalDateTime d : dateTimes) {
                // Every element must be non-null; each is written as epoch seconds followed by
                // nanos.
                out.writeLong(d.toEpochSecond(ZoneOffset.UTC));
                out.writeInt(d.getNano());
            }
        } else {
            writeInteger(out, null);
        }
    }
}
