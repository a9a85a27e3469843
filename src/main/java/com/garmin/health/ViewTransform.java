/*
 * Mutable holder for an x and y offset and an x and y scale, with one getter and setter per value
 * and no logic tying them together.
 */
package com.garmin.health;

public class ViewTransform {
    private float offsetX = 0.0F;
    private float offsetY = 0.0F;
    /**
     * Both scales start at 0.0, not 1.0, until a setter runs.
     */
    private float scaleX = 0.0F;
    private float scaleY = 0.0F;

    public float getOffsetY() {
        return this.offsetY;
    }

    public float getOffsetX() {
        return this.offsetX;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

}
