/*
 * Turns a batch transfer or batch progress into a pair of its device's name and unit id; nameOf
 * and unitIdOf read the halves back.
 */
package com.garmin.health

public fun BatchProgress.toPair(): Pair<String, Long> =
    buildPair(this)

public fun BatchTransfer.toPair(): Pair<String, Long> =
    buildPair(this)

public fun Pair<String, Long>.unitIdOf(): Long = second

public fun Pair<String, Long>.nameOf(): String = first

private fun buildPair(y: BatchTransfer) = Pair(y.device.name, y.device.unitId)

private fun buildPair(v: BatchProgress) = Pair(v.device.name, v.device.unitId)
