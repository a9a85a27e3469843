/*
 * Parcelable description of one notification action button: its label, icon resource and the
 * PendingIntent fired on tap.
 */
package com.garmin.android.services

import android.app.PendingIntent
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationAction(val actionText: String, val iconRes: Int, val actionIntent: PendingIntent) : Parcelable {
}
