/*
 * One x/y/z accelerometer sample; axes are null where readings ran out.
 */
package com.garmin.health.database.dtos

class RawAccelerometerSample(
  val timestampMs: Long,

  val millisecondFraction: Double,

  val x: Float?,

  val y: Float?,

  val z: Float?,
)
