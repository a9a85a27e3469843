/*
 * Decodes an integer access mask into the set of flags whose bits are set.
 */
package com.garmin.health

@Suppress("MagicNumber")
internal enum class AccessFlags(val mask: Int) {
  READ(0x80),
  WRITE(0x40),
  ERASE(0x20),
  ARCHIVE(0x10),
  APPEND(0x08),
  CRYPTO(0x04);

  companion object {
    fun flagsFromMask(mask: Int): Set<AccessFlags> {
      return entries.filter { it.mask and mask != 0 }.toSet()
    }
  }
}
