package com.garmin.health;

/**
 * Holds an integer value.
 */
public abstract class ValueHolder
{
    /**
     * Subclasses decide how the value is stored; no range is enforced here.
     */
    public abstract void setValue(int newValue);
    
    public abstract int getValue();
}
