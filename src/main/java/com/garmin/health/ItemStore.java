package com.garmin.health;

import java.util.List;

/**
 * Store of package enablements.
 */
public interface ItemStore {

    /**
     * Get a count of how many items are in the store.
     * 
     * @return Count of items
     */
    int count();

    /**
     * Adds a single package enablement to the item store.
     *
     * @param packageEnablement The new item to set.
     */
    void add(final PackageEnablement packageEnablement);

    /**
     * Removes a package enablement from the item store.
     *
     * @param key The name of the package enablement to remove.
     */
    void removeByName(final String key);

    /**
     * Adds all items in a list to this store.
     *
     * @param list The list of items to be added
     */
    void addAll(List<PackageEnablement> list);

    /**
     * Find a packageEnablement by package name.
     * @param name The name of the package enablement to find.
     *
     * @return The packageEnablement found for the name.
     */
    PackageEnablement findByName(final String name);
}
