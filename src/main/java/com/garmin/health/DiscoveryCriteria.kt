package com.garmin.health

import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.os.Build

/**
 * The rules, native scan filters and scan mode used when discovering devices.
 */
data class DiscoveryCriteria(val rules : List<FieldDescriptor> = listOf(ScanRule.acceptAll()),
                             private val nativeFilters: List<ScanFilter> = emptyList(),
                             val scanMode : Int = scanModeForSdk) {
    companion object {
        /**
         * Upper bound, in seconds, for every rule threshold: 15 * 2 = 30.
         */
        const val MAX_RULE_THRESHOLD = 15L * 2

        /**
         * With a 30 s maximum these are 5, 10, 15 and 20 seconds.
         */
        private const val SHORT_DELAY = MAX_RULE_THRESHOLD / 6
        private const val MEDIUM_DELAY = MAX_RULE_THRESHOLD / 3
        private const val LONG_DELAY = MAX_RULE_THRESHOLD / 2
        private const val EXTENDED_DELAY = MAX_RULE_THRESHOLD * 2 / 3

        /**
         * Newer SDK levels get a more aggressive scan mode: P and up low latency, N to O balanced,
         * older low power.
         */
        val scanModeForSdk : Int
            get() = when {
                BluetoothPermissions.getSdkVersion() >= Build.VERSION_CODES.P -> ScanSettings.SCAN_MODE_LOW_LATENCY
                BluetoothPermissions.getSdkVersion() >= Build.VERSION_CODES.N -> ScanSettings.SCAN_MODE_BALANCED
                else -> ScanSettings.SCAN_MODE_LOW_POWER
            }

        const val NO_DELAY : Long = 0

        fun create(
            excludedMacAddresses: Collection<String>,
            rules : List<FieldDescriptor> = listOf(ScanRule.acceptAll()),
            nativeFilters: List<ScanFilter> = emptyList(),
            scanMode: Int = scanModeForSdk) : DiscoveryCriteria {
            // Unlike the constructor check, this rejects an empty caller list before the
            // excluded-MAC rule is prepended.
            require(rules.isNotEmpty()) { "Must supply at least one rule" }
            val allRules = ArrayList<FieldDescriptor>()
            // The excluded-MAC rule always comes first so excludedMacs can find it.
            allRules.add(ExcludedMacRule(excludedMacAddresses))
            allRules.addAll(rules)
            return DiscoveryCriteria(allRules, nativeFilters, scanMode)
        }

        fun createWithProductNumbers(
            excludedMacAddresses: Collection<String>,
            allSupportedProductNumbers: Collection<String> = emptySet(),
            scanMode: Int = scanModeForSdk) : DiscoveryCriteria {
            val rules = ArrayList<FieldDescriptor>()
            rules.add(ExcludedMacRule(excludedMacAddresses))
            if (allSupportedProductNumbers.isNotEmpty())
            {
                // The reject rule is added only when product numbers are given; an empty
                // collection adds no rule.
                rules.add(RejectRule.forUnsupportedProducts(allSupportedProductNumbers))
            }
            rules.add(ScanRule.acceptAll())
            return DiscoveryCriteria(rules, emptyList(), scanMode)
        }

        /**
         * Creates configured DiscoveryCriteria with rules added in the following order:
         * - excluded MACs
         * - rejecting the supported product numbers (if supplied)
         * - preferred product numbers, preceded by a combined rule when fallback tiers are used (if supplied)
         * - a delayed fallback rule (if fallback tiers are used)
         * - preferred unit IDs (if supplied)
         * - a final delay rule (if requested)
         * - a timeout rule
         *
         * The timeout rule applies after 20s when preferred products or fallback tiers are used,
         * after 5s when any other tier was added, and immediately otherwise.
         *
         * @param excludedMacAddresses that should be filtered out
         * @param allSupportedProductNumbers product numbers to reject
         * @param preferredProductNumbers product numbers to prefer
         * @param useFallbackTiers whether to add the fallback tiers
         * @param preferredUnitIds unit IDs to prefer
         * @param includeFinalDelay whether to add a delayed rule after the earlier tiers
         */
        fun createFiltered(
        excludedMacAddresses: Collection<String>,
        allSupportedProductNumbers: Collection<String> = emptySet(),
        preferredProductNumbers: Collection<String> = emptySet(),
        useFallbackTiers: Boolean = false,
        preferredUnitIds: Set<Long> = emptySet(),
        includeFinalDelay: Boolean = true): DiscoveryCriteria {
            val rules = ArrayList<FieldDescriptor>()
            rules.add(ExcludedMacRule(excludedMacAddresses))
            if (allSupportedProductNumbers.isNotEmpty()) {
                rules.add(RejectRule.forUnsupportedProducts(allSupportedProductNumbers))
            }
            // Counts the tiers added so far; while it is zero the later delays collapse to
            // NO_DELAY so a first tier starts immediately.
            var counter = 0
            if (preferredProductNumbers.isNotEmpty()) {
                // With fallback tiers the preferred rule waits 5 s, and a combined delayed rule
                // ahead of it covers the time before that.
                val forPreferred = ScanRule.byProductNumber(preferredProductNumbers, if (useFallbackTiers) 5L else NO_DELAY)
                if (useFallbackTiers) {
                    rules.add(ScanRule.allOf(setOf(ScanRule.acceptAll(), forPreferred), NO_DELAY))
                    ++counter
                }
                rules.add(forPreferred)
                ++counter
            }
            val delayToSecond = if (useFallbackTiers) LONG_DELAY else NO_DELAY
            if (useFallbackTiers) {
                // The fallback tier waits 15 s only when a preferred tier precedes it; on its own
                // it starts at once.
                rules.add(ScanRule.acceptAll(if (counter == 0) NO_DELAY else delayToSecond))
                ++counter
            }
            val delayToUnit = when (counter) {
                0 -> NO_DELAY
                else -> SHORT_DELAY * 2
            }
            val delayToLast = when {
                counter == 0 -> NO_DELAY
                else -> LONG_DELAY
            }
            if (preferredUnitIds.isNotEmpty()) {
                rules.add(ScanRule.byPreferredUnitIds(preferredUnitIds, delayToUnit))
                ++counter
            }
            if (includeFinalDelay) {
                rules.add(ScanRule.acceptAll(delayToLast))
                ++counter
            }
            // Timeout is 20 s with preferred products or fallback tiers, 5 s after any other tier,
            // and 0 when only exclusion and reject rules exist.
            val delayToKill = when {
                counter == 0 -> NO_DELAY
                useFallbackTiers || preferredProductNumbers.isNotEmpty() -> EXTENDED_DELAY
                else -> SHORT_DELAY
            }
            rules.add(ScanRule.acceptAll(delayToKill))
            // The SDK-based scan mode is always used here, and no native filters are set.
            return DiscoveryCriteria(rules, emptyList(), scanModeForSdk)
        }
    }

    init {
        require(rules.isNotEmpty()) {"Must supply at least one rule"}
        // Every threshold must lie in 0..30 seconds; e.g. a 31 s rule fails here.
        rules.forEach {
            require(it.number >= 0) {"All rules must have non-negative threshold seconds"}
        }
        rules.forEach {
            require(it.number <= MAX_RULE_THRESHOLD) { "All rules must be active at $MAX_RULE_THRESHOLD seconds" }
        }
    }

    /**
     * Empty when no excluded-MAC rule is present, such as with the default rule list.
     */
    val excludedMacs: Collection<String>
        get() =
            (rules.find { it is ExcludedMacRule } as? ExcludedMacRule)?.excludedMacAddresses ?: emptyList()

    @Suppress("unused")
    fun getScanFilters() = nativeFilters

    internal fun getRuleList() = rules

    internal fun getScanModeValue() = scanMode
}
