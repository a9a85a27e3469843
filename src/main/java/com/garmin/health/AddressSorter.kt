package com.garmin.health

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress

/**
 * Sorts domain IP address in order of IPv4 then IPv6
 */
internal object AddressSorter: (List<InetAddress>) -> List<InetAddress> {
    override fun invoke(list: List<InetAddress>): List<InetAddress> {
        // Keeps relative order within each family; addresses of any other InetAddress subtype are
        // dropped.
        return list.filterIsInstance<Inet4Address>() + list.filterIsInstance<Inet6Address>()
    }
}
