/*
 * Request failure that also carries the item's access result.
 */
package com.garmin.health

import com.garmin.proto.generated.GDIFileAccess

open class ItemAccessException(val itemAccessResult: GDIFileAccess.ItemAccessResult, message: String) : RequestException3(message = message)
