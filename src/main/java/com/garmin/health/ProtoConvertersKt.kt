/*
 * Converts between java.util.UUID and the generated GDI protobuf UUID, and between data-type
 * strings and GDIFileAccess.DataType, and turns a device's ItemReference into a FileInfo.
 * toFileItem resolves each item's data type through resolveDataTypeString. That function reads and
 * fills a map owned by the caller, so when items are processed in sequence with the same map, a
 * later item can name a GDXML string by its key alone once an earlier item has defined it.
 * Conversion failures are logged and returned as null rather than thrown.
 */
package com.garmin.health

import com.garmin.proto.generated.GDIDataTypes
import com.garmin.proto.generated.GDIFileAccess
import org.slf4j.LoggerFactory
import java.util.LinkedHashSet
import java.util.UUID

private val logger = LoggerFactory.getLogger("FT#Protos")

internal fun UUID.toProtoUuid(): GDIDataTypes.UUID.Builder {
    return GDIDataTypes.UUID.newBuilder()
        .setLeastSignificant(this.leastSignificantBits)
        .setMostSignificant(this.mostSignificantBits)
}

internal fun String.toDataTypeBuilder(): GDIFileAccess.DataType.Builder {
    val builder = GDIFileAccess.DataType.newBuilder()
    // The literal "GDXml" selects the full-file format, and resolveDataTypeString maps
    // GDXML_FULL_FILE back to the same string.
    if (this == "GDXml") {
        builder.setFormat(GDIFileAccess.DataType.Format.GDXML_FULL_FILE)
    } else {
        builder.setFormat(GDIFileAccess.DataType.Format.GDXML_DATA_TYPE).setGdxmlString(this)
    }
    return builder
}

internal fun GDIDataTypes.UUID.toUuid(): UUID? {
    // Both halves must be present, because the getter of an unset protobuf field returns a default
    // value.
    return if (this.hasLeastSignificant() && this.hasMostSignificant()) {
        UUID(this.mostSignificant, this.leastSignificant)
    } else {
        null
    }
}

internal fun GDIFileAccess.ItemReference.toFileItem(
    gdxmlLookup: MutableMap<Int?, String?>,
    flagLookup: List<UUID>?
): FileInfo? {
    // uid, dataType and dataSize are required; the optional transactionId and urgency become null
    // when unset.
    if (this.hasUid() && this.hasDataType() && this.hasDataSize()) {
        val itemUid = this.uid.toUuid()
        if (itemUid == null) {
            logger.warn("Failed to convert item uid to UUID: " + this.uid)
            return null
        } else {
            val dataType = this.dataType.resolveDataTypeString(gdxmlLookup)
            if (dataType != null) {
                val requestedFlags: MutableSet<UUID> = LinkedHashSet()
                if (this.hasRequestedFlags()) {
                    if (flagLookup == null) {
                        logger.warn("Missing flags lookup table: " + this.requestedFlags)
                        return null
                    }

                    // Bit idx of requestedFlags selects flagLookup[idx]. With requestedFlags 5
                    // (binary 101) and a lookup of [A, B, C], the set holds A and C, in lookup
                    // order.
                    for ((idx, uuid) in flagLookup.withIndex()) {
                        val flagMask = 1 shl idx
                        if (this.requestedFlags and flagMask == flagMask) {
                            requestedFlags.add(uuid)
                        }
                    }
                } else if (flagLookup != null && !flagLookup.isEmpty()) {
                    logger.warn("Expected flags, but device did not provide any")
                    return null
                }

                return FileInfo(
                    id = itemUid,
                    dataType = dataType,
                    size = this.dataSize,
                    flags = requestedFlags,
                    creationId = if (this.hasTransactionId()) this.transactionId else null,
                    urgency = if (this.hasUrgency()) this.urgency else null
                )
            } else {
                logger.warn("Failed to create data type: " + this.dataType)
                return null
            }
        }
    } else {
        logger.warn("Item is missing fields: " + this)
        return null
    }
}

internal fun GDIFileAccess.DataType.resolveDataTypeString(
    lookup: MutableMap<Int?, String?>
): String? {
    if (!this.hasFormat()) {
        logger.error("Item data type is missing format")
        return null
    }

    return when (this.format) {
        null -> {
            logger.warn("format is null")
            null
        }
        GDIFileAccess.DataType.Format.GDXML_DATA_TYPE -> {
            if (this.hasGdxmlString()) {
                // An entry that carries both a string and a key records the pair for later items
                // that send only the key.
                if (this.hasGdxmlStringKey()) {
                    lookup.put(this.gdxmlStringKey, this.gdxmlString)
                }
                this.gdxmlString
            } else if (this.hasGdxmlStringKey()) {
                // With a key but no string, the value depends on an earlier item having stored it
                // in the same map; an unknown key gives null.
                val result = lookup[this.gdxmlStringKey]
                if (result == null) {
                    logger.warn("Missing gdxml string value for key [${this.gdxmlStringKey}]")
                }
                result
            } else {
                logger.error("Item declared GDXML format without gdxml string value")
                null
            }
        }
        GDIFileAccess.DataType.Format.GDXML_FULL_FILE -> "GDXml"
        GDIFileAccess.DataType.Format.SPECIAL_CASE -> {
            if (!this.hasSpecialCase()) {
                logger.error("Item declared special case type without detail")
                return null
            }
            return when (this.specialCase) {
                null -> null
                GDIFileAccess.DataType.SpecialCase.COUNTER_BYTE_TEST -> "CounterByteTest"
            }
        }
        GDIFileAccess.DataType.Format.SOFTWARE_UPDATE -> {
            logger.warn("Reading file with software update path is not supported")
            null
        }
        GDIFileAccess.DataType.Format.DATA_XFER -> "AD_HOC_XFER"
    }
}
