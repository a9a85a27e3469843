/*
 * Holds an immutable product number, an optional firmware version and an optional unit id.
 */
package com.garmin.health

data class ProductInfo(val productNumber: Int, val firmwareVersion: Int?, val unitId: Long?)
