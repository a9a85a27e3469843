package com.garmin.health;

import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

public class PrefixStrippingFieldNamingStrategy implements FieldNamingStrategy
{
    /**
     * Translates the field name to strip out Hungarian notation.
     *
     * @param f the field object that we are translating
     */
    @Override
    public String translateName(Field f)
    {
        // Only an "m" followed by an uppercase letter counts as a prefix. "mFooBar" becomes
        // "fooBar", while "m", "map" and "name" stay unchanged. Only the one letter after the
        // prefix is lowercased, so "mURL" becomes "uRL".
        String name = f.getName();
        if (name.startsWith("m") &&
            name.length() >= 2 && Character.isUpperCase(name.charAt(1)))
        {
            return name.substring(1, 2).toLowerCase() + name.substring(2);
        }
        else
        {
            return name;
        }
    }
}
