/*
 * Holds a track's artist, album, title and duration in seconds, with getter aliases and its own
 * toString text.
 */
package com.garmin.health

data class TrackMetadata(
  val artist: String?,
  val album: String?,
  val title: String?,
  val durationInSeconds: Long
) {
  val artistName: String? get() = artist
  val albumName: String? get() = album
  val duration: Long get() = durationInSeconds
  val titleName: String? get() = title

  override fun toString(): String =
    "EntityTrackData(artist=$artist, album=$album, title=$title, durationInSeconds=$durationInSeconds)"
}
