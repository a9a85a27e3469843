/*
 * Formats distances, speeds, rounded heights, temperatures and compass directions as display
 * strings, choosing metric or statute output from the lengthUnit and temperatureUnit fields.
 * Distances and speeds get a unit label from appendUnits by a units-format code: none, brief or
 * verbose. Brief and verbose labels come from Android string resources and need a Context. Setters
 * switch units or locale on an existing instance.
 */
package com.garmin.health;

import android.content.Context;

import com.garmin.android.framework.util.R;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class UnitsFormatter {
    public enum LengthUnit {
        STATUTE,
        METRIC
    }

    public enum TemperatureUnit {
        FARENHEIT,
        CELSIUS
    }

    /**
     * Despite the FEET names, these three values are in meters and equal the literal limits that
     * formatDistanceWithMode compares its meter input against.
     */
    public static final float FEET_PER_METER = 3.28084f;
    public static final float TENTH_MILE_METERS = 160.9344f;
    public static final float MILE_METERS = 1609.344f;
    public static final float MILE_THRESHOLD_FEET = 16012.973f;
    public static final float SHORT_THRESHOLD_FEET = 47.244f;
    public static final float SHORT_THRESHOLD_TENTH_FEET = 4.7244f;

    /**
     * Units-format codes for appendUnits; UNITS_SPARE or any other value appends no label.
     */
    public static final int UNITS_NONE = 0;
    public static final int UNITS_BRIEF = 1;
    public static final int UNITS_VERBOSE = 2;
    public static final int UNITS_SPARE = 3;

    private LengthUnit lengthUnit;
    private TemperatureUnit temperatureUnit;
    private char decimalSeparator;

    /**
     * Positions in BRIEF_UNIT_NAMES, VERBOSE_UNIT_NAMES and EMPTY_SYMBOLS: 0 and 1 are speed
     * units, 2 to 5 are short and long distance units.
     */
    private static int METRIC_UNIT_INDEX = 0;
    private static int STATUTE_UNIT_INDEX = 1;
    private static int METRIC_SHORT_UNIT_INDEX = 2;
    private static int METRIC_LONG_UNIT_INDEX = 3;
    private static int IMPERIAL_SHORT_UNIT_INDEX = 4;
    private static int IMPERIAL_LONG_UNIT_INDEX = 5;

    private static String[] EMPTY_SYMBOLS = {"", "", "", "", "", ""};

    private static int[] BRIEF_UNIT_NAMES = {
            R.string.kph, R.string.mph, R.string.m,
            R.string.km, R.string.ft, R.string.mi
    };

    private static int[] VERBOSE_UNIT_NAMES = {
            R.string.kph, R.string.mph, R.string.meters,
            R.string.kilometers, R.string.feet, R.string.miles
    };

    /**
     * Defaults to the JVM default locale, statute lengths and Fahrenheit.
     */
    public UnitsFormatter() {
        this(Locale.getDefault(), UnitsFormatter.LengthUnit.STATUTE, UnitsFormatter.TemperatureUnit.FARENHEIT);
    }

    public UnitsFormatter(Locale aLocale, LengthUnit aLengthUnit, TemperatureUnit aTempUnit) {
        lengthUnit = aLengthUnit;
        temperatureUnit = aTempUnit;
        setLocale(aLocale);
    }

    public String formatDistance(Context context, int unitsFormat, float meters) {
        return formatDistanceWithMode(context, unitsFormat, meters, false);
    }

    /**
     * isKmMi forces kilometers or miles even for short distances; otherwise the size of the meter
     * input picks both the unit and the rounding step.
     */
    public String formatDistanceWithMode(Context context, int unitsFormat, float meters, boolean isKmMi) {
        StringBuilder builder = new StringBuilder();
        float metersFloat = meters;
        float scale = 1;
        int unit_type_index;
        if (lengthUnit == LengthUnit.METRIC) {
            // Written as !(x >= limit) so that a NaN input fails every test and lands in the
            // short-unit branch with scale 1.
            if (!isKmMi && !(metersFloat >= 950)) {
                if (metersFloat >= 155.0f) {
                    scale = 50;
                } else if (metersFloat >= 15.5) {
                    scale = 10;
                }
                unit_type_index = METRIC_SHORT_UNIT_INDEX;
            } else {
                // Below 9500 m, kilometers keep one decimal, e.g. 1234 m becomes 1.234 km, rounds
                // to 1.2 and prints 1.2.
                if (!(metersFloat >= 9500f)) {
                    scale = .1f;
                }
                unit_type_index = METRIC_LONG_UNIT_INDEX;
                metersFloat /= 1000f;
            }
        } else if (!isKmMi && !(metersFloat >= TENTH_MILE_METERS)) {
            // Thresholds are in meters: 155 ft and 15.5 ft
            if (metersFloat >= 47.244f) {
                // The comparison happens before conversion to feet: 100 m passes the first test,
                // becomes 328.084 ft and rounds to 300 ft with scale 100.
                scale = 100;
            } else if (metersFloat >= 4.7244f) {
                scale = 10;
            }
            unit_type_index = IMPERIAL_SHORT_UNIT_INDEX;
            metersFloat *= FEET_PER_METER;
        } else {
            // Threshold is in meters: 9.95 miles
            if (!(metersFloat >= 16012.973f)) {
                // Below the threshold one decimal is kept, e.g. 5000 m is 3.107 mi and prints 3.1.
                scale = .1f;
            }
            unit_type_index = IMPERIAL_LONG_UNIT_INDEX;
            metersFloat /= MILE_METERS;
        }

        // Round to the nearest scale increment
        metersFloat = ((int) ((metersFloat + scale / 2) / scale)) * scale;

        // Show one decimal only for tenth-scale values
        if (scale > .1f || metersFloat == 0f) {
            // Whole-number steps print as integers, e.g. metric 420 m with scale 50 gives (420 +
            // 25) / 50 = 8.9, truncated to 8, times 50 = 400. A zero result prints 0 rather than
            // 0.0.
            builder.append(String.format("%d", (int) metersFloat));
        } else {
            // Truncating to tenths removes float noise such as 1.2000000476 before formatting.
            metersFloat = ((int) (metersFloat * 10f)) / 10f;
            builder.append(String.format("%.1f", metersFloat));
        }

        // The unit index chosen above picks the label; with a null context only UNITS_NONE works.
        appendUnits(unit_type_index, unitsFormat, builder, context);

        return builder.toString();
    }

    public String formatDistanceShort(float metersFloat) {
        return formatDistanceWithMode(null, UNITS_NONE, metersFloat, false);
    }

    public String formatDistanceLong(long meters) {
        return formatDistanceShort((float) meters);
    }

    public String formatSpeed(Context context, int unitsFormat, float meterPerSecond) {
        StringBuilder builder = new StringBuilder(formatSpeedNumber(meterPerSecond));
        if (lengthUnit == LengthUnit.METRIC) {

            appendUnits(METRIC_UNIT_INDEX, unitsFormat, builder, context);
        } else {
            appendUnits(STATUTE_UNIT_INDEX, unitsFormat, builder, context);
        }

        return builder.toString();
    }

    public String formatSpeedShort(float meterPerSecond) {
        return formatSpeed(null, 0, meterPerSecond);
    }

    public final String formatRoundedMeters(float meters) {
        if (lengthUnit == LengthUnit.METRIC) {
            // Math.round on a float yields an int, and statute output is in feet, e.g. 10 m gives
            // round(32.8084) = 33.
            return Integer.toString(Math.round(meters)) + "";
        } else {
            return Integer.toString(Math.round(meters * FEET_PER_METER)) + "";
        }
    }

    public String formatTemperature(int celsiusTemp) {
        return formatTemperatureWithUnits(celsiusTemp, true);
    }

    public String formatTemperatureWithUnits(int celsiusTemp, boolean appendUnits) {
        StringBuilder builder = new StringBuilder();
        String units;

        if (temperatureUnit == TemperatureUnit.FARENHEIT) {
            // Integer arithmetic truncates toward zero: 21 °C gives 21 * 9 / 5 = 37, plus 32 = 69.
            builder.append(celsiusTemp * 9 / 5 + 32);
            builder.append("");
            units = "";
        } else if (temperatureUnit == TemperatureUnit.CELSIUS) {
            builder.append(celsiusTemp);
            builder.append("");
            units = "";
        } else {
            builder.append(celsiusTemp);
            units = "";
        }

        if (appendUnits) {
            builder.append(units);
        }
        return builder.toString();
    }

    public String getCardinalDirection(Context context, float angle) {
        // Uses eight 45-degree sectors, each centred on its direction; north wraps around 0,
        // covering 337.5 up to 360 and 0 up to 22.5.
        if (angle >= 337.5 || angle < 22.5) {
            return context.getString(R.string.direction_n);
        } else if (angle >= 22.5 && angle < 67.5) {
            return context.getString(R.string.direction_ne);
        } else if (angle >= 67.5 && angle < 112.5) {
            return context.getString(R.string.direction_e);
        } else if (angle >= 112.5 && angle < 157.5) {
            return context.getString(R.string.direction_se);
        } else if (angle >= 157.5 && angle < 202.5) {
            return context.getString(R.string.direction_s);
        } else if (angle >= 202.5 && angle < 247.5) {
            return context.getString(R.string.direction_sw);
        } else if (angle >= 247.5 && angle < 292.5) {
            return context.getString(R.string.direction_w);
        } else {
            return context.getString(R.string.direction_nw);
        }
    }

    public String getDirectionName(Context context, int anAngle) {
        int directionId;
        // Angle is a 16-bit value covering a full circle
        int angle = anAngle & 0xFFFF;

        // After masking to 16 bits, a full turn is 0x10000 units and each 0x2000-wide sector is 45
        // degrees. North spans the wrap from 0xF000 through 0x0FFF; e.g. 0x4000, a quarter turn,
        // falls in the east sector.
        if ((angle >= 0xF000 && angle < 0xFFFF) || (angle >= 0x0000 && angle < 0x1000)) {
            directionId = R.string.direction_n;
        } else if (angle >= 0x1000 && angle < 0x3000) {
            directionId = R.string.direction_ne;
        } else if (angle >= 0x3000 && angle < 0x5000) {
            directionId = R.string.direction_e;
        } else if (angle >= 0x5000 && angle < 0x7000) {
            directionId = R.string.direction_se;
        } else if (angle >= 0x7000 && angle < 0x9000) {
            directionId = R.string.direction_s;
        } else if (angle >= 0x9000 && angle < 0xb000) {
            directionId = R.string.direction_sw;
        } else if (angle >= 0xb000 && angle < 0xd000) {
            directionId = R.string.direction_w;
        } else {
            directionId = R.string.direction_nw;
        }

        String direction = null;
        if (directionId != -1) {
            direction = context.getString(directionId);
        }
        return direction;
    }

    public void setLengthUnit(LengthUnit aValue) {
        lengthUnit = aValue;
    }

    public void setTemperatureUnit(TemperatureUnit aValue) {
        temperatureUnit = aValue;
    }

    public void setLocale(Locale aValue) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(aValue);
        decimalSeparator = symbols.getDecimalSeparator();
    }

    public final String formatSpeedNumber(float meterPerSecond) {
        StringBuilder builder = new StringBuilder();
        double speed = meterPerSecond;
        // Zero, negative input and any speed that rounds below one tenth print as 0.
        if (speed <= 0.0) {
            builder.append("0");
        } else {
            // Multiplying m/s by 3.6 gives km/h, and multiplying by 2.23693629 gives mph.
            speed *= lengthUnit == LengthUnit.METRIC ? 3.6 : 2.23693629;// 3.6 is the factor to translate m/s to km/h
            // Below 9.95, one decimal is shown using decimalSeparator, e.g. metric 2 m/s is 7.2
            // km/h, rounds to 72 tenths and prints 7, the separator, then 2. At or above 9.95, 5
            // m/s gives 18 km/h, printed as 18.
            if (speed < 9.95) {
                int asInt = (int) Math.round(speed * 10.0);
                if (asInt > 0) {
                    builder.append(asInt / 10);
                    builder.append(decimalSeparator);
                    builder.append(asInt % 10);
                } else {
                    builder.append("0");
                }
            } else {
                builder.append((int) Math.round(speed));
            }
        }

        return builder.toString();
    }

    private void appendUnits(int unitsType, int unitsFormat, StringBuilder sb, Context context) {
        // Brief and verbose labels are read from string resources, so a null context is rejected
        // up front for those formats.
        if (context == null && (unitsFormat == UNITS_BRIEF || unitsFormat == UNITS_VERBOSE)) {
            throw new IllegalArgumentException("Cannot return brief or verbose units with a null context.");
        }

        switch (unitsFormat) {
            case UNITS_BRIEF:
                sb.append(context.getString(BRIEF_UNIT_NAMES[unitsType]));
                return;
            case UNITS_NONE:
                sb.append(EMPTY_SYMBOLS[unitsType]);
                break;
            case UNITS_VERBOSE:
                sb.append(" ").append(context.getString(VERBOSE_UNIT_NAMES[unitsType]));
                break;
        }
    }
}
