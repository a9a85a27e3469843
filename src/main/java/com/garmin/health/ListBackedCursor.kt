package com.garmin.health

import android.annotation.SuppressLint
import android.database.AbstractCursor

/**
 * A secondary implementation for [Cursor] backed on a Kotlin [List].
 * This cursor works a bit different to the [MatrixCursor], the main behavior being that each element can be null.
 * @see MatrixCursor
 */
class ListBackedCursor(count: Int) : AbstractCursor() {
    // Rows are backed in a list of lists: the outer list holds the rows, each inner list the columns of a row
    var rows: List<MutableList<Any?>> =
        // every "row" is a list of 10 "columns"
        (1..count).map {
            // each "column" of the row holds a nullable value
            MutableList<Any?>(10) { null }
        }

    /**
     * Sets every value of every row back to null.
     */
    fun clearValues() {
        // Each row is always 10 columns wide, so this resets values in place and keeps the row
        // count and width; nothing is removed.
        for (i in rows.indices) {
            val row = rows[i]
            for (j in 0 until row.size) {
                row[j] = null
            }
        }
    }

    /*
     * Gets a list of column names. Here it cannot discern the schema that is being used,
     * so every name is empty.
     * */
    override fun getColumnNames(): Array<String> {
        // we check the row at the current position
        rows.getOrNull(position)
            ?.apply {
                // Names are derived from the current row only, so different rows can report
                // different column counts.
                val lastIdx = this.indexOfLast { it != null }
                // found an item
                if (lastIdx != -1) {
                    // Example: values [1, null, "a", null, ...] give lastIdx 2 and three empty
                    // names; trailing nulls add no columns.
                    val preamble =
                        ArrayList<String>().apply {
                            repeat(lastIdx + 1) { add("") }
                        }
                    // one empty name for each column up to the last non-null value
                    return preamble.toTypedArray()
                }
            } ?: return emptyArray<String>()

        // A row that holds only nulls reports no columns, although it still has 10 slots.
        return emptyArray<String>()
    }

    /**
     * Fixed at construction by the count argument, because rows is only filled in place.
     */
    override fun getCount(): Int = rows.size

    /**
     * Get the data of a column specified by [columnIndex].
     * @see [getColumnNames]
     * */
    override fun getDouble(columnIndex: Int): Double =
        rows.getOrNull(position)?.get(columnIndex)?.toString()?.toDoubleOrNull() ?: error("Accessed beyond ")

    /**
     * Like getDouble, any value is converted through its string form, so a String such as "1.5"
     * parses too; null or unparsable values throw.
     */
    override fun getFloat(columnIndex: Int): Float =
        rows.getOrNull(position)?.get(columnIndex)?.toString()?.toFloatOrNull() ?: error("Accessed beyond ")

    /**
     * Only a boxed Int is accepted; a Long or Short in the column throws instead of being
     * converted.
     */
    override fun getInt(columnIndex: Int): Int =
        rows.getOrNull(position)?.get(columnIndex).let { if (it !is Int) error("Accessed beyond ") else it }

    /**
     * Unlike getDouble and getFloat, Long, Short and String values are cast, not parsed, and a
     * value of another type throws.
     */
    override fun getLong(columnIndex: Int): Long =
        rows.getOrNull(position).let { it?.get(columnIndex) as? Long } ?: error("Accessed beyond ")

    override fun getShort(columnIndex: Int) =
        rows.getOrNull(position).let { it?.get(columnIndex) as? Short } ?: error("Accessed beyond ")

    override fun getString(columnIndex: Int) =
        rows.getOrNull(position).let { it?.get(columnIndex) as? String } ?: error("Accessed beyond ")

    /**
     * Uses getOrNull on the row as well, so an out-of-range column or position reports null
     * instead of throwing.
     */
    override fun isNull(columnIndex: Int) = rows.getOrNull(position)?.getOrNull(columnIndex) == null

    /**
     * Empty finalize performs no cleanup when the object is collected; callers must close the
     * cursor themselves.
     */
    @Suppress("EmptyFunctionBlock")
    @SuppressLint("MissingSuperCall")
    protected override fun finalize() {
        // do not do anything, user code should close the cursor
    }
}
