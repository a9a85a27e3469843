/*
 * Inquiry reply carrying whether the unit is ready, true by default.
 */
package com.garmin.health

data class TestUnitReadyResponse (val unitReady:Boolean = true ) : InquiryData
