package com.garmin.health

/**
 * The data source of a transfer changed while the transfer was in progress.
 */
class DataSourceModifiedException(message: String) : RequestException3(message)
