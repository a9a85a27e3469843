package com.garmin.health

import com.garmin.health.customlog.LoggingResult.LoggingResultBuilder
import com.garmin.health.database.dtos.StepLog

interface StepLogStore : DataRecordSource<StepLog> {

  fun clear()

  fun insert(stepLog: StepLog)

  fun insertAll(stepLogs: Collection<StepLog>)

  /** Timestamps are in milliseconds; they are converted to seconds for [getStepLogs]. */
  override fun getRecords(
      macAddress: String,
      startTimeInclusive: Long,
      endTimeInclusive: Long
  ): List<StepLog> = getStepLogs(macAddress, startTimeInclusive / 1000, endTimeInclusive / 1000)

  /**
   * Each stored log is turned into an upload entry through DataUploader, so the step list keeps
   * the order returned by getRecords.
   */
  override fun addResult(
      result: LoggingResultBuilder,
      macAddress: String,
      startTimestampMillis: Long,
      endTimestampMillis: Long
  ) {
    result.stepList = (
        getRecords(macAddress, startTimestampMillis, endTimestampMillis)
            .map {
              DataUploader.fillStep(
                  it.macAddress,
                  it.startTimestamp,
                  it.endTimestamp,
                  it.stepCount,
                  it.totalSteps
              )
            })
  }

  /** Timestamps are in milliseconds; they are converted to seconds for [sumSteps]. */
  override fun countRecords(
      macAddress: String,
      startTimeInclusive: Long,
      endTimeInclusive: Long
  ): Int = sumSteps(macAddress, startTimeInclusive / 1000, endTimeInclusive / 1000)

  /**
   * Unlike getRecords and countRecords, no unit conversion happens here; the range is passed
   * through as given.
   */
  fun deleteRecords(
      macAddress: String,
      startTimeInclusive: Long,
      endTimeInclusive: Long
  )

  /**
   * Range is in seconds, unlike the millisecond range of getRecords; integer division truncates,
   * so 1999 ms becomes 1 s.
   */
  fun getStepLogs(
      macAddress: String,
      startSeconds: Long,
      endSeconds: Long,
  ): List<StepLog>

  /**
   * Despite its name, returns the number of rows in range, which countRecords reports as the record
   * count.
   */
  fun sumSteps(
      macAddress: String,
      startSeconds: Long,
      endSeconds: Long,
  ): Int
}
