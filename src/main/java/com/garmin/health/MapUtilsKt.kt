package com.garmin.health

/**
 * Converts a map with nullable values into a map by filtering out null values.
 *
 * @param K The type of keys in the map
 * @param V The type of values in the input map
 * @return A new map containing only entries with non-null values
 */
private fun <K, V> Map<K, V?>.filterNonNullValues(): Map<K, V> =
    mapNotNull { entry -> entry.value?.let { entry.key to it } }.toMap()

/**
 * Converts a map with nullable values to a map with non-nullable values by filtering out null values.
 */
public fun <K, V> Map<K, V?>.withoutNullValues(): Map<K, V> = filterNonNullValues()

/**
 * Generates a formatted string representation of a map's key-value entries.
 *
 * This function creates a multi-line string where each key-value pair is represented
 * as "key -> value" with appropriate formatting.
 *
 * @param K The type of keys in the map
 * @param V The type of values in the map
 * @param keyToString Function to convert a key to its string representation (defaults to toString())
 * @param valueToString Function to convert a value to its string representation (defaults to toString())
 * @return A formatted string representation of all map entries
 */
private inline fun <K, V> Map<K, V>.joinEntries(
    keyToString: (K) -> String = { it.toString() },
    valueToString: (V) -> String = { it.toString() },
) = this
    .map { (k, v) -> "${keyToString(k)} -> ${valueToString(v)}" }
    .joinToString(",\n\t", "[\n\t", "\n]")
