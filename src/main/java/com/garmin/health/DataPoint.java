/*
 * Subclasses expose a field's definition through these accessors; the lookups by name or by number
 * return ItemBase entries.
 */
package com.garmin.health;

/**
 * Base of a FIT field as a definition describes it: its number, name, units, scale and offset, and
 * its sub-fields by name or by number.
 */
public abstract class DataPoint {

    protected DataPoint() {
    }

    /**
     * Takes nothing from source at this level; a copying subclass must copy its own state.
     */
    protected DataPoint(DataPoint source) {
    }

    /**
     * The field's number.
     */
    public abstract int getIntField();

    /**
     * The field's name.
     */
    protected abstract String getStringValue();

    /**
     * The field's units.
     */
    public abstract String getStringField();

    /**
     * The field's scale.
     */
    protected abstract double getDoubleValue();

    /**
     * The field's offset.
     */
    protected abstract double getDoubleField();

    protected abstract ItemBase findFieldByName(String name);

    protected abstract ItemBase findFieldById(int id);
}
