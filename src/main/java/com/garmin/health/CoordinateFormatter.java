/*
 * Turns a latitude and longitude in decimal degrees into text: a direction string from resources,
 * a space, then the absolute value in one of three styles picked by the current CoordinateFormat.
 * format puts the latitude and longitude on separate lines. All instances share one static
 * DecimalFormat, and each call sets its pattern before formatting.
 */
package com.garmin.health;

import android.content.Context;

import com.garmin.android.framework.util.R;

import java.text.DecimalFormat;

public class CoordinateFormatter {
    private static final double ZERO = 0.0d;
    private static final char SPACE = ' ';
    public static final String DEGREE_SYMBOL = "°";
    private static final char MINUTE_SYMBOL = '\'';
    private static final char SECOND_SYMBOL = '\"';
    private static final int SEXAGESIMAL_BASE = 60;
    private static DecimalFormat decimalFormat = new DecimalFormat();
    private Context context;
    private CoordinateFormat format;

    public enum CoordinateFormat {
        DEGREES_WITH_SECONDS,
        DEGREES_WITH_MINUTES,
        DEGREES_ONLY
    }

    public CoordinateFormatter(Context context) {
        this(context, CoordinateFormat.DEGREES_ONLY);
    }

    public CoordinateFormatter(Context context, CoordinateFormat coordinateFormat) {
        if (context != null) {
            this.context = context;
            // A null format falls back to DEGREES_ONLY; a null context is rejected up front
            // because the direction strings are read from it.
            this.format = coordinateFormat != null ? coordinateFormat : CoordinateFormat.DEGREES_ONLY;
            return;
        }
        throw new NullPointerException("Context is null");
    }

    public String format(double latitude, double longitude) {
        return formatLatitude(latitude) + "\n" + formatLongitude(longitude);
    }

    public void setFormat(CoordinateFormat coordinateFormat) {
        this.format = coordinateFormat;
    }

    public String formatLatitude(double latitude) {
        StringBuilder sb = new StringBuilder();
        // Exactly 0 gets no direction string, only the space; a negative value gets the south
        // string and is made positive, so formatDegrees only sees values of 0 or more.
        if (latitude > ZERO) {
            sb.append(this.context.getString(R.string.direction_n));
        } else if (latitude < ZERO) {
            sb.append(this.context.getString(R.string.direction_s));
            latitude = Math.abs(latitude);
        }
        sb.append(SPACE);
        sb.append(formatDegrees(latitude));
        return sb.toString();
    }

    public String formatLongitude(double longitude) {
        StringBuilder sb = new StringBuilder();
        if (longitude > ZERO) {
            sb.append(this.context.getString(R.string.direction_e));
        } else if (longitude < ZERO) {
            sb.append(this.context.getString(R.string.direction_w));
            longitude = Math.abs(longitude);
        }
        sb.append(SPACE);
        sb.append(formatDegrees(longitude));
        return sb.toString();
    }

    private String formatDegrees(double degrees) {
        StringBuilder sb = new StringBuilder();
        CoordinateFormat coordinateFormat = this.format;
        if (coordinateFormat == CoordinateFormat.DEGREES_WITH_SECONDS) {
            double floor = Math.floor(degrees);
            // Example: 12.5125 gives floor 12, minutes 30.75 and seconds 45.0, printed as 12° 30'
            // 45.0".
            double minutes = (degrees - floor) * SEXAGESIMAL_BASE;
            double seconds = SEXAGESIMAL_BASE * (minutes - Math.floor(minutes));
            decimalFormat.applyPattern("0.0");
            String format = decimalFormat.format(seconds);
            sb.append((int) floor);
            sb.append("° ");
            sb.append((int) minutes);
            sb.append("' ");
            sb.append(format);
            sb.append('\"');
        } else if (coordinateFormat == CoordinateFormat.DEGREES_WITH_MINUTES) {
            double floor = Math.floor(degrees);
            decimalFormat.applyPattern("0.000");
            // Example: 12.5125 gives 0.5125 * 60 = 30.75, printed as 12° 30.750'.
            String format = decimalFormat.format((degrees - floor) * SEXAGESIMAL_BASE);
            sb.append((int) floor);
            sb.append("° ");
            sb.append(format);
            sb.append('\'');
        } else if (coordinateFormat == CoordinateFormat.DEGREES_ONLY) {
            // Five decimal places: 12.5125 prints as 12.51250°.
            decimalFormat.applyPattern("0.00000");
            sb.append(decimalFormat.format(degrees));
            sb.append("°");
        }
        return sb.toString();
    }
}
