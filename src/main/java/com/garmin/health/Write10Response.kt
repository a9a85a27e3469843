/*
 * Acknowledges a write inquiry, reporting success unless it is built with false.
 */
package com.garmin.health

data class Write10Response(
    val success: Boolean = true
) : InquiryData
