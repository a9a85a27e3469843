package com.garmin.health

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Creates the logger used by [PreReqChecker].
 */
internal object PreReqLoggerProvider : () -> Logger {
  /**
   * The lazy delegate in PreReqChecker calls this once per checker instance.
   */
  override fun invoke(): Logger = LoggerFactory.getLogger("DISC#PreReqChecker")
}
