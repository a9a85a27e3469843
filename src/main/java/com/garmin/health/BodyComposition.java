package com.garmin.health;

/**
 Container for Body Composition information.
 **/

public class BodyComposition {
    /** Container for body fat (percentage) value. */
    public double bodyFat;

    /** Container for body water (percentage) value. */
    public double water;

    /** Container for body muscle (percentage) value. */
    public double muscle;

    /** Container for body mass index (bmi) value. */
    public double bmi;

    /** Container for body bone (percentage) value. */
    public double bone;

    /**
     * @param bodyFat body's fat percentage
     * @param water body's water percentage
     * @param muscle body's muscle percentage
     * @param bmi body's mass index
     * @param bone body's bone percentage
     */
    public BodyComposition(double bodyFat, double water, double muscle, double bmi, double bone) {
        // Values are stored exactly as passed, with no range checks, so callers must supply
        // percentages and BMI in whatever scale they expect to read back. The fields stay public
        // and mutable after construction.
        this.bodyFat = bodyFat;
        this.water = water;
        this.muscle = muscle;
        this.bmi = bmi;
        this.bone = bone;
    }

}
