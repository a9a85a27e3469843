/*
 * Filters Bluetooth devices found during a scan against the time-gated rules of a
 * DiscoveryCriteria, and passes each accepted device to the DataHandler given to start. Sightings
 * arrive through onDeviceFound, where the first rule that gives a verdict decides: REJECT drops
 * the sighting, any other verdict records it, and ACCEPT also hands it to the handler. A Timer
 * started by start calls checkForNewRules every 5 s, so recorded devices that no rule decided are
 * checked again when a later rule becomes active. All mutable state is guarded by one lock, and
 * start must run before sightings are processed.
 */
package com.garmin.health

import com.garmin.device.discovery.DeviceScanner
import com.garmin.device.discovery.DiscoveredDevice
import org.slf4j.LoggerFactory
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap

class CriteriaFilterer
internal constructor(private val clock: Clock = Clock.HOLDER.getDefault()) :
    DeviceScanner {

    companion object {
        private val logger = LoggerFactory.getLogger("DISC#CriteriaFilterer")
        /**
         * How recently a rule must have become active for checkForNewRules to act on it: a rule
         * qualifies when its number is greater than the elapsed seconds minus this value, so at 12
         * s only numbers above 7 count.
         */
        private const val RULE_WINDOW_SECONDS = 5
        private const val TIMER_PERIOD_MS: Long = 5000
    }

    // Guards callback, startTime, rules, acceptedAddresses and timer; synchronized is reentrant,
    // so the locked methods can call one another without deadlocking.
    private val lock = Any()
    private var callback: DataHandler? = null
    private var startTime: Long = 0
    private val rules = ArrayList<FieldDescriptor>()
    // Keyed by macAddress and holds the latest sighting of each device that was not rejected;
    // acceptedAddresses holds the addresses already passed to the callback.
    private val foundDevices = ConcurrentHashMap<String, BluetoothDeviceInfo>()
    private val acceptedAddresses = HashSet<String>()
    private var timer: Timer? = null

    private fun nowSeconds(): Long {
        // Integer division drops the fraction, so a timestamp of 12999 gives 12.
        return clock.timestamp / 1000
    }

    private val timePassedSeconds: Long
        get() = synchronized(lock) {
            val start = startTime

            // Stays 0 until start records a start time.
            if (start > 0) nowSeconds() - start else 0
        }

    fun isRunning(): Boolean {
        synchronized(lock) { return callback != null }
    }

    fun stop() {
        // isRunning becomes false, so processFoundDevice drops later sightings, while the found
        // and accepted devices stay readable until the next start clears them.
        synchronized(lock) {
            val t = timer
            if (t != null) {
                t.cancel()
            }
            callback = null
        }
    }

    override fun getDiscoveredDevices(
        twin: Boolean,
        comparator: Comparator<BluetoothDeviceInfo>
    ): List<BluetoothDeviceInfo> {
        synchronized(lock) {
            val result = ArrayList<BluetoothDeviceInfo>()
            // Iterates over a snapshot of the map values.
            for (candidate in ArrayList<BluetoothDeviceInfo>(foundDevices.values)) {
                // With twin set, only devices whose address was already accepted are returned.
                if (twin) {
                    if (acceptedAddresses.contains(candidate.macAddress)) {
                        result.add(candidate)
                    }
                } else {
                    result.add(candidate)
                }
            }
            return result.sortedWith(comparator)
        }
    }

    override fun getNextDiscoveredDevice(
        twin: Boolean, filter: ((BluetoothDeviceInfo) -> Boolean)?): BluetoothDeviceInfo? {
        synchronized(lock) {
            // Candidates come from all found devices in rssiComparator order; a device passes when
            // twin is false or its address is accepted, and when filter is null or returns true,
            // because the elvis operator binds tighter than &&.
            return getDiscoveredDevices(false, DiscoveredDevice.rssiComparator).firstOrNull { candidate ->
                (twin && !acceptedAddresses.contains(candidate.macAddress)).not()
                        && filter?.invoke(candidate) ?: true
            }
        }
    }

    internal fun processFoundDevice(candidate: BluetoothDeviceInfo, elapsed: Long) {
        synchronized(lock) {
            if (!this.isRunning()) {
                logger.trace(
                    "processFoundDevice: " + candidate.friendlyName + " " + candidate.macAddress
                            + " called before start() or after stop()"
                )
                return
            }

            // The first rule that gives a verdict decides; the result is a null rule with
            // NOT_MATCH when no rule decides.
            val newRule = findMatchingRule(candidate, elapsed)
            val result = newRule.first
            val matchResult = newRule.second

            // A rejected sighting is not stored, so an earlier entry for the same address stays as
            // it was.
            if (matchResult === MatchResult.REJECT) {
                logger.trace(
                    "processFoundDevice: " + candidate.friendlyName + " " +
                            candidate.macAddress + " ignoring based on [" +
                            (result?.name) + "] rule"
                )
                return
            }

            // Replaces any older sighting of the same address; old shows whether this address was
            // seen before.
            val old: BluetoothDeviceInfo? = foundDevices.put(candidate.macAddress, candidate)
            if (old != null && old.getBtcMacAddress() != null &&
                candidate.getBtcMacAddress() == null && candidate is DiscoveredDevice
            ) {
                // Carry the previously known BTC address over to the new sighting.
                candidate.btcMacAddress = old.getBtcMacAddress()
            }

            if (old != null) {
                // Candidate has already been accepted.
                if (acceptedAddresses.contains(candidate.macAddress)) {
                    return
                }
            } else {
                logger.debug(
                    "processFoundDevice: found " + candidate.friendlyName + " " +
                            candidate.unitId + " " + candidate.macAddress + " bonded:" +
                            candidate.isBonded() + " " + candidate.productNumber
                )
            }

            // NOT_MATCH devices stay stored without acceptance, so checkForNewRules can accept
            // them once a later rule becomes active.
            if (matchResult === MatchResult.ACCEPT) {
                acceptDevice(candidate, "processFoundDevice", result)
            }
        }
    }

    fun onDeviceFound(candidate: BluetoothDeviceInfo) {
        // Elapsed time is measured at the moment of the sighting.
        synchronized(lock) { processFoundDevice(candidate, timePassedSeconds) }
    }

    private fun findMatchingRule(
        candidate: BluetoothDeviceInfo,
        timePassedSeconds: Long
    ): Pair<FieldDescriptor?, MatchResult> {
        synchronized(lock) {
            // Rules are tried in list order, skipping any whose isElapsed is false for the given
            // time; a rule that returns NOT_MATCH lets the next rule decide.
            for (r in rules) {
                if (!r.isElapsed(timePassedSeconds)) {
                    continue
                }

                val matchResult: MatchResult = r.converter(candidate)
                if (matchResult !== MatchResult.NOT_MATCH) {
                    return Pair(r, matchResult)
                }
            }

            return Pair(null, MatchResult.NOT_MATCH)
        }
    }

    fun start(criteria: DiscoveryCriteria, callback: DataHandler) {
        synchronized(lock) {
            // Clears everything left from an earlier run before the new rules and callback are
            // installed.
            foundDevices.clear()
            acceptedAddresses.clear()
            rules.clear()
            rules.addAll(criteria.getRuleList())
            this.callback = callback
            this.startTime = nowSeconds()
            val t = timer
            t?.cancel()

            // The largest rule number becomes the timeout for the recheck timer, or 30 when there
            // are no rules.
            val rule: FieldDescriptor? = rules.maxByOrNull { it.number }

            val timeout: Long = rule?.number ?: 30

            // With a timeout of 0 or less no timer is started, so devices are checked only when
            // they are sighted.
            if (timeout > 0) {
                val t2: Timer = Timer().also { timer = it }
                t2.schedule(object : TimerTask() {
                    override fun run() {
                        synchronized(lock) {
                            val tp = timePassedSeconds
                            // Runs every 5 s, rechecking up to and including the first tick past the
                            // timeout, e.g. timeout 12 gives checks at about 5, 10 and 15 s.
                            checkForNewRules(tp)
                            if (tp > timeout) {
                                timer?.cancel()
                            }
                        }
                    }
                }, TIMER_PERIOD_MS, TIMER_PERIOD_MS)
            }
        }
    }

    internal fun checkForNewRules(timePassedSeconds: Long) {
        synchronized(lock) {
            logger.trace("checkForNewRules $timePassedSeconds")

            // Devices that were recorded but not yet accepted.
            val newCandidates = foundDevices.filter { !acceptedAddresses.contains(it.key) }
                .map { it.value }
                .toList()

            if (newCandidates.isEmpty()) {
                return
            }

            if (rules.isEmpty()) {
                logger.trace("checkForNewRules: No new rules detected, skipping check")
                return
            }

            for (r in rules) {
                // For example, at 10 s a rule numbered 6 is used if isElapsed holds (6 > 5), while
                // one numbered 5 is skipped as too old.
                if (!r.isElapsed(timePassedSeconds) || r.number <=
                    timePassedSeconds - RULE_WINDOW_SECONDS
                ) {
                    continue
                }

                // A rule became active recently: check all not yet accepted devices against the rules.
                val sortedNewCandidates = newCandidates.sortedWith(DiscoveredDevice.rssiComparator)

                // Candidates are checked in rssiComparator order, so the handler receives accepted
                // devices in that order.
                for (candidate in sortedNewCandidates) {
                    val newRule = findMatchingRule(candidate, timePassedSeconds)
                    val result = newRule.first
                    val matchResult = newRule.second
                    if (matchResult === MatchResult.ACCEPT) {
                        acceptDevice(candidate, "checkForNewRules", result)
                    }
                }

                // One recheck pass per call, even when several rules qualify.
                return
            }

            logger.trace("checkForNewRules: No new rules detected, skipping check")
        }
    }

    private fun acceptDevice(
        candidate: BluetoothDeviceInfo,
        caller: String,
        result: FieldDescriptor?
    ) {
        // The handler is captured under the lock but invoked after the lock is released.
        var dataHandler: DataHandler? = null

        synchronized(lock) {
            logger.info(
                "$caller: match ${
                    candidate.friendlyName
                } " + "${candidate.macAddress} by rule [${result?.name}]"
            )

            // Only notify the callback the first time an address is accepted.
            if (acceptedAddresses.add(candidate.macAddress)) {
                dataHandler = this.callback
            }
        }

        dataHandler?.handleData(candidate)
    }
}
