/*
 * Extension functions reading the Int and Boolean halves of a Pair<Int, Boolean>.
 */
package com.garmin.health

public fun Pair<Int, Boolean>.firstAsInt(): Int = this.first

public fun Pair<Int, Boolean>.secondAsBoolean(): Boolean = this.second

internal fun Pair<Int, Boolean>.createPair(first: Int, second: Boolean) {
    Pair(first, second)
}
