/*
 * Holds the fields of an inquiry reply as raw bytes, one flag and three text identifiers, exposed
 * as InquiryData.
 */
package com.garmin.health

data class InquiryResponse(
    val peripheralQualifier: Byte,
    val deviceType: Byte,
    val additionalLength: Byte,
    val isRMB: Boolean,
    val version: Byte,
    val responseDataFormat: Byte,
    val vendorIdentification: String,
    val productIdentification: String,
    val productRevisionLevel: String
): InquiryData
