package com.garmin.health

/**
 * The data source of a write changed its size before or while it was sent.
 */
class DataSizeChangedException(message: String) : RequestException3(message)
