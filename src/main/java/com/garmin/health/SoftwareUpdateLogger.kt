/*
 * Builds one multi-line info log entry per call, describing either firmware updates or device
 * messages for a device. Each entry starts with appendHeader's title, part number and name.
 * appendItems then adds one line per item through a supplied formatter, or " No items" when the
 * list is null or empty. logDeviceMessages also collapses software-update messages into a single
 * count line when there are more than five of them.
 */
package com.garmin.health

import com.garmin.sync.omt.FirmwareUpdate
import org.slf4j.Logger

object SoftwareUpdateLogger {

    private const val SOFTWARE_UPDATE_TYPE = "SOFTWARE_UPDATE"
    fun logNothingFiltered(logger: Logger, aTitle: String, device: DeviceInfo) {
        val sb = appendHeader(aTitle, device)
        // Uses a newline, whereas appendItems puts " No items" on the same line as the header.
        sb.append("\nNothing filtered")
        logger.info(sb.toString())
    }

    fun logFirmwareUpdates(
        logger: Logger,
        list: List<FirmwareUpdate>?,
        aTitle: String,
        device: DeviceInfo
    ) {
        val sb =
            appendItems(list, aTitle, device, SoftwareUpdateLogger::appendFirmwareUpdate)
        logger.info(sb.toString())
    }

    fun <T> appendItems(
        list: List<T>?,
        aTitle: String,
        device: DeviceInfo,
        appendDetails: (T, StringBuilder) -> Unit
    ): StringBuilder {
        val sb = appendHeader(aTitle, device)
        // Null and empty lists are handled the same way.
        if (list != null && list.isNotEmpty()) {
            for (item in list) {
                appendDetails(item, sb)
            }
        } else {
            sb.append(" No items")
        }
        return sb
    }

    fun appendHeader(aTitle: String, device: DeviceInfo): StringBuilder {
        // For title Pending, part number P and name N the header is "Pending: P-N: ", and items
        // follow directly after it.
        val sb = StringBuilder(aTitle)
        sb.append(": ")
        sb.append(device.partNumber)
        sb.append("-")
        sb.append(device.name)
        sb.append(": ")
        return sb
    }

    fun appendFirmwareUpdate(message: FirmwareUpdate, sb: StringBuilder) {
        // Each update gets its own indented line with type, part number, path and size in bytes.
        sb.append("\n")
        sb.append(" ")
        sb.append(message.dataType)
        sb.append(" ")
        sb.append(message.partNumber)
        sb.append(" ")
        sb.append(message.filePath)
        sb.append(" (")
        sb.append(message.fileSize)
        sb.append(" bytes)")
    }

    fun appendDeviceMessage(message: DeviceMessage, sb: StringBuilder) {
        sb.append("\n")
        sb.append("  ")
        sb.append(message.getMessageId())
        // When an XML data type is present, it takes the place of the message type on the line.
        if (message.hasDeviceXmlDataType()) {
            sb.append(" ")
            sb.append(message.getDeviceXmlDataType())
        } else {
            sb.append(" ")
            sb.append(message.getMessageType())
        }
        if (message.hasMetaApplicationVersion()) {
            sb.append(" ")
            sb.append(message.metaDeviceDescription)
        }
        if (message.hasMetaDeviceName()) {
            sb.append(" ")
            sb.append(message.metaSerialNumber)
        }
        if (message.hasMetaFlag()) {
            sb.append(" (")
            sb.append(message.metaFileSize)
            sb.append(" bytes)")
        }
        // Any status is appended last, in square brackets.
        if (message.hasMessageStatus()) {
            sb.append(" [")
            sb.append(message.getMessageStatus())
            sb.append("]")
        }
    }

    fun logDeviceMessages(
        logger: Logger,
        list: List<DeviceMessage>?,
        aTitle: String,
        device: DeviceInfo
    ) {
        // The first pass counts messages whose type name equals SOFTWARE_UPDATE; a message with a
        // null type never matches.
        var totalSoftwareUpdates = 0
        if (list != null && list.isNotEmpty()) {
            for (message in list) {
                if (message.getMessageType()?.name == SOFTWARE_UPDATE_TYPE) {
                    totalSoftwareUpdates++
                }
            }
        }
        // More than five software updates are collapsed into a single summary line
        val hideSoftwareUpdates = totalSoftwareUpdates > 5
        // The second pass drops those messages only when hiding is on, and a null list stays null,
        // so appendItems prints " No items".
        val filteredList = list?.let { list ->
            val filteredList = mutableListOf<DeviceMessage>()
            for (message in list) {
                if (hideSoftwareUpdates && message.getMessageType()?.name == SOFTWARE_UPDATE_TYPE) {
                    continue
                }
                filteredList.add(message)
            }
            filteredList
        }
        val sb = appendItems(
            filteredList,
            aTitle,
            device,
            SoftwareUpdateLogger::appendDeviceMessage
        )
        // With 7 software updates and 2 other messages, the entry lists the 2 messages and then a
        // line ending in "SOFTWARE_UPDATE 7 files". With exactly 5, all messages are listed and no
        // summary line appears. If every message is a software update and there are more than
        // five, the entry shows " No items" followed by the summary line.
        if (hideSoftwareUpdates) {
            sb.append("\n")
            sb.append("  ***********")
            sb.append(" ")
            sb.append(SOFTWARE_UPDATE_TYPE)
            sb.append(" ")
            sb.append(totalSoftwareUpdates)
            sb.append(" files")
        }
        logger.info(sb.toString())
    }
}
