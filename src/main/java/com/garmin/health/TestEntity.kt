/*
 * Data class holding two integer ids and five typed columns.
 */
package com.garmin.health

data class TestEntity(
    val id1: Int,
    val id2: Int,
    val col1: String,
    val col2: Int,
    val col3: Double,
    val col4: Boolean,
    val col5: Long
)
