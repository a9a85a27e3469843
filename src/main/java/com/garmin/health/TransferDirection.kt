/*
 * Transfer directions, each with a byte code; NONE and OUT_TO_DEVICE both use 0.
 */
package com.garmin.health

enum class TransferDirection(val value: Byte = 0) {
    NONE(0),
    IN_TO_HOST(Byte.MIN_VALUE),
    OUT_TO_DEVICE(0);
}
