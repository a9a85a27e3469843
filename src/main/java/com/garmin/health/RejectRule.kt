/*
 * Wraps a predicate over BluetoothDeviceInfo as a FieldDescriptor whose converter maps true to
 * MatchResult.REJECT and false to NOT_MATCH. Name and number delegate to ruleIdentifier and
 * minSecondsElapsed, so isElapsed compares against the minimum seconds.
 */
package com.garmin.health

public data class RejectRule(
    internal val shouldReject: (BluetoothDeviceInfo) -> Boolean,
    val minSecondsElapsed: Long = 0,
    val ruleIdentifier: String? = null,
) : FieldDescriptor {

    override val name: String? by ::ruleIdentifier

    override val number: Long by ::minSecondsElapsed

    public companion object Factory {
        /**
         * An empty collection rejects nothing; otherwise any device whose product number is not in
         * it is rejected.
         */
        public fun forUnsupportedProducts(
            supportedProductNumbers: Collection<String>,
        ): RejectRule =
            RejectRule(
                shouldReject = { supportedProductNumbers.isNotEmpty() && it.productNumber !in supportedProductNumbers },
                ruleIdentifier = "UnsupportedProductNumber",
            )
    }

    override val converter: (BluetoothDeviceInfo) -> MatchResult = {
        if (shouldReject(it)) {
            MatchResult.REJECT
        } else {
            MatchResult.NOT_MATCH
        }
    }

    override fun toString(): String =
        "BasicRejectRule(shouldReject=$shouldReject, minSecondsElapsed=$minSecondsElapsed, ruleIdentifier=$ruleIdentifier)"
}
