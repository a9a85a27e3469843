/*
 * Linearly interpolates y at x between the points (x0, y0) and (x1, y1).
 */
package com.garmin.health;

public class LinearInterpolator implements Calculator {
    @Override
    public double calculate(long x0, long x1, long x, double y0, double y1) {
        return y0 + (y1 - y0) * (x - x0) / (x1 - x0);
    }
}
