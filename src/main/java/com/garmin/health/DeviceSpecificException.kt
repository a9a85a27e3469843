/*
 * Item access failure carrying a device source and code, always as DATA_TYPE_ERROR, with an
 * optional message prefix.
 */
package com.garmin.health

import com.garmin.proto.generated.GDIFileAccess

class DeviceSpecificException(
        val source: Int,
        val code: Int,
        msgPrefix: String = ""
) : ItemAccessException(
        GDIFileAccess.ItemAccessResult.DATA_TYPE_ERROR,
        msgPrefix + "Data specific device exception, source=$source, code=$code")
