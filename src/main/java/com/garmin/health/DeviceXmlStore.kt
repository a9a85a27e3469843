/*
 * Keeps the last byte-array and UUID pair written for each device in a concurrent map keyed by
 * device name; a device never written reads back as a pair of nulls.
 */
package com.garmin.health

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

import kotlin.Pair

internal class DeviceXmlStore : DataChannel2 {

    private val xmlByDevice = ConcurrentHashMap<String, Pair<ByteArray?, UUID?>>()

    override fun read(device: DeviceInfo): Pair<ByteArray?, UUID?> {
        return xmlByDevice[device.name] ?: (null to null)
    }

    override fun write(device: DeviceInfo, updatedXml: Pair<ByteArray?, UUID?>) {
        xmlByDevice[device.name] = updatedXml
    }

}
