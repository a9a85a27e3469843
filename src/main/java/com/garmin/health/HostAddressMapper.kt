/*
 * Maps an address to its textual IP, or to an empty string when that is null.
 */
package com.garmin.health

import java.net.InetAddress

internal object HostAddressMapper: (InetAddress) -> CharSequence {
    override fun invoke(address: InetAddress): CharSequence = address.hostAddress.orEmpty()
}
