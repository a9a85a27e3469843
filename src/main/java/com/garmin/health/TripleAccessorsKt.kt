/*
 * Named getters for Triple<String, Long, Int>: label is first, timestamp second, code third.
 */
package com.garmin.health

fun Triple<String, Long, Int>.getLabel() = first

fun Triple<String, Long, Int>.getCode() = third

fun Triple<String, Long, Int>.getTimestamp() = second
