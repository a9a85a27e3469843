/*
 * Holds at most maxSize entries in access order, so reads also count as use, and hands each
 * evicted eldest entry to the remove callback.
 */
package com.garmin.health

class CallbackLruMap<K, V>(
    private val maxSize: Int,
    val remove: (MutableMap.MutableEntry<K, V>) -> Unit
) : LinkedHashMap<K, V>(maxSize, 0.75f, true) {


    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>): Boolean {
        val shouldRemove = size > maxSize
        if (shouldRemove) remove.invoke(eldest)
        return shouldRemove
    }
}
