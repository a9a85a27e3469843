/*
 * Holds the four OAuth 1 token and consumer values as one value.
 */
package com.garmin.health

data class OAuth1Credential(
  val userToken: String,
  val userSecret: String,
  val consumerKey: String,
  val consumerSecret: String,
)
