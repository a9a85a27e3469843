/*
 * Wraps a device predicate as a scan rule with a minimum elapsed-seconds value and an optional
 * identifier, exposed through FieldDescriptor as name, number and converter. The factory builds
 * common rules, and allOf combines several rules into one.
 */
package com.garmin.health

import com.garmin.device.discovery.DiscoveredDevice

data class ScanRule(
    val shouldAccept: (BluetoothDeviceInfo) -> Boolean, val minSecondsElapsed: Long = 0,
    val ruleIdentifier: String? = null
) : FieldDescriptor {

    /**
     * Delegates to ruleIdentifier, so name is null for rules from acceptAll.
     */
    override val name: String? by ::ruleIdentifier

    override val number: Long by ::minSecondsElapsed
    /**
     * Yields only ACCEPT or NOT_MATCH.
     */
    override val converter: (BluetoothDeviceInfo) -> MatchResult = { device ->
        if (shouldAccept(device)) MatchResult.ACCEPT else MatchResult.NOT_MATCH
    }

    override fun toString(): String =
        "BasicAcceptRule(shouldAccept=$shouldAccept, minSecondsElapsed=$minSecondsElapsed, ruleIdentifier=$ruleIdentifier)"

    companion object AcceptRuleFactory {
        fun acceptAll(minSecondsElapsed: Long = 0) =
            ScanRule({ true }, minSecondsElapsed, null)

        fun byProductNumber(
            preferredProductNumbers: Collection<String>,
            minSecondsElapsed: Long = 0
        ) =
            ScanRule(
                { info -> preferredProductNumbers.contains(info.productNumber) },
                minSecondsElapsed,
                "ProductNumber"
            )

        /**
         * A device with no unit id is rejected rather than matched.
         */
        fun byPreferredUnitIds(
            preferredUnitIds: Collection<Long>,
            minSecondsElapsed: Long = 0
        ) =
            ScanRule(
                { info -> info.unitId?.let { preferredUnitIds.contains(it) } ?: false },
                minSecondsElapsed,
                "PreferredUnitId"
            )


        /**
         * Only DiscoveredDevice instances can pass; any other BluetoothDeviceInfo is rejected.
         */
        fun pairMode(minSecondsElapsed: Long = 0) =
            ScanRule(
                { info ->
                    (info as? DiscoveredDevice)?.isPairModeRestricted() ?: false
                },
                minSecondsElapsed, "PairMode"
            )

        /**
         * Ignores the inner rules' own minSecondsElapsed, and an empty collection accepts every
         * device. A null identifier becomes an empty segment, e.g. ProductNumber plus acceptAll
         * gives "ProductNumber-".
         */
        fun allOf(rules: Collection<ScanRule>, minSecondsElapsed: Long = 0) =
            ScanRule(
                { info -> rules.all { it.shouldAccept(info) } },
                minSecondsElapsed,
                rules.joinToString("-") { it.ruleIdentifier ?: "" }
            )

        /**
         * Rejects both a null and an empty product number.
         */
        fun hasProductNumber(minSecondsElapsed: Long = 0) =
            ScanRule(
                { info ->
                    !info.productNumber.isNullOrEmpty()
                },
                minSecondsElapsed, "HasAnyProductNumber"
            )

        fun alreadyBonded(minSecondsElapsed: Long = 0) =
            ScanRule(
                { info -> info.isBonded() },
                minSecondsElapsed, "AlreadyBonded"
            )
    }
}
