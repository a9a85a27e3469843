package com.garmin.health;

/**
 * Pairs a package name with its enabled flag. Both fields are immutable.
 */
public class PackageEnablement {

    /**
     * android package name for package
     */
    public final String packageName;
    /**
     * boolean value of enablement
     */
    public final boolean enabled;

    /**
     * simple constructor
     */
    public PackageEnablement(String packageName, boolean enabled) {
        this.packageName = packageName;
        this.enabled = enabled;
    }
}
