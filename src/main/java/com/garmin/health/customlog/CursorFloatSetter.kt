package com.garmin.health.customlog

import com.garmin.health.ListBackedCursor

// Stores a parsed value in its sample's row, after the mac address and time columns.
internal class CursorFloatSetter(private val cursorRows: ListBackedCursor) :
  (Int, Int, Float) -> Unit {
  override fun invoke(coordIndex: Int, sampleNumber: Int, value: Float) {
    // Columns 0 to 2 hold mac address, time and fraction, so axis 0 goes to column 3.
    cursorRows.rows[sampleNumber][3 + coordIndex] = value
  }
}
