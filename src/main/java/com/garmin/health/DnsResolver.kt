/*
 * Resolves host names through the system resolver. The first strategy whose filter occurs in the
 * host name then reorders the addresses, and with no match the system order is kept.
 */
package com.garmin.health

import java.net.InetAddress
import okhttp3.Dns
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * DNS resolver that applies the first strategy whose filter matches the looked up host name
 */
class DnsResolver(
    var strategies: List<DnsStrategy> = listOf(defaultStrategy)
) : Dns {

    override fun lookup(hostname: String): List<InetAddress> {
        val items = Dns.SYSTEM.lookup(hostname)
        // When several filters match, the earliest strategy in the list wins.
        return strategies.firstOrNull { hostname.contains(it.normalizedFilter) }?.let { strategy ->
            strategy.getSelectorRef(items).also {
                logger.debug("DNS lookup with '${strategy.getRawFilter}' strategy: $hostname -> ${items.joinToString(transform = HostAddressMapper)}")
            }
        } ?: items
    }

    companion object {

        val sortStrategy: (List<InetAddress>) -> List<InetAddress> = AddressSorter

        /**
         * The default strategy puts IPv4 addresses before IPv6 ones through AddressSorter, keeping
         * the order within each group.
         */
        val defaultStrategy = DnsStrategy(
            "vendor.example",
            sortStrategy
        )

        private val logger: Logger = LoggerFactory.getLogger("DnsResolver")
    }
}
