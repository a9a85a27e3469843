/*
 * Immutable settings for a background-transfer notification: title, message, icon resource,
 * channel name and an optional progress flag.
 */
package com.garmin.health

data class BackgroundTransferNotification(
  val notificationTitle: String,
  val notificationMessage: String,
  val notificationIcon: Int,
  val notificationChannelName: String,
  val notificationShowProgress: Boolean = false
)
