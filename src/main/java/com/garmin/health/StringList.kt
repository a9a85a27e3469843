/*
 * Wraps a string list with index-checked access: out-of-range removals are ignored and
 * out-of-range reads return null.
 */
package com.garmin.health

internal class StringList {
  private val items = arrayListOf<String>()

  fun addAll(contents: List<String>) {
    items.addAll(contents)
  }

  fun removeAt(i: Int) {
    if (i < 0 || i >= items.size) {
      return
    }
    items.removeAt(i)
  }

  fun size(): Int = items.size

  fun getItem(i: Int): String? {
    return items.getOrNull(i)
  }
}
