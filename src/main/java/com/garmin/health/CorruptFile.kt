package com.garmin.health

/**
 * The device found the file's content corrupt (data specific failure source 1, code 2).
 */
class CorruptFile : DataSpecificException(1, 2)
