package com.garmin.health

import com.garmin.health.customlog.LoggingResult.LoggingResultBuilder
import com.garmin.health.database.dtos.EnhancedBBIDto

/** DAO interface for enhanced BBI DTO entities. */
interface EnhancedBbiDao : DataRecordSource<EnhancedBBIDto> {
  /** Returns list of all enhanced BBI records. */
  fun getAll(): List<EnhancedBBIDto>

  /** Inserts enhanced BBI record. */
  fun insert(enhancedDBBIDto: EnhancedBBIDto)

  /** Removes all enhanced BBI records from the database. */
  fun clearAll()

  fun insertAll(enhancedBBIDtos: Collection<EnhancedBBIDto>)

  /** Returns list of enhanced BBI records in the given time range. */
  fun listInRange(macAddress: String, startTimestamp: Long, endTimestamp: Long): List<EnhancedBBIDto>

  /**
   * Null is allowed by the contract, though this delegate always returns the list from
   * listInRange.
   */
  override fun getRecords(macAddress: String, startTimestamp: Long, endTimestamp: Long): List<EnhancedBBIDto>? =
      listInRange(macAddress, startTimestamp, endTimestamp)

  override fun countRecords(macAddress: String, startTimestamp: Long, endTimestamp: Long): Int =
      countForMac(macAddress, startTimestamp, endTimestamp)

  fun countForMac(macAddress: String, startTimestamp: Long, endTimestamp: Long): Int

  fun deleteInRange(macAddress: String, startTimestamp: Long, endTimestamp: Long)

  /**
   * Fill report using enhanced BBI records in given time range.
   */
  override fun addResult(
    result: LoggingResultBuilder,
    macAddress: String,
    startTimestamp: Long,
    endTimestamp: Long
  ) {
    // If getRecords returns null, null is passed on rather than an empty list.
    result.enhancedBbiList = (
        getRecords(macAddress, startTimestamp, endTimestamp)?.map {
          // Each record is reduced to its mac address, timestamps and status before being placed
          // in the report.
          DataUploader.fillEnhancedBbi(
              it.macAddress, it.unixTimestamp, it.time, it.statusValue)
        })
  }
}
