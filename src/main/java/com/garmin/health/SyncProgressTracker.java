package com.garmin.health;

import com.garmin.health.sync.SyncException;
import com.garmin.health.sync.SyncListener;
import com.garmin.health.usb.UsbError;

import java.util.HashMap;
import java.util.Map;

/**
 * Combines several weighted sync phases into a single percentage that never goes backwards, and
 * reports start, completion and failure both to the listener and to the USB transport. All public
 * methods are synchronized on the tracker.
 */
public class SyncProgressTracker {
	private static final GarminLogger LOGGER = GarminLogger.forClass(SyncProgressTracker.class);

	private final SyncListener syncListener;
	private final UsbTransport usbDeviceDelegate;
	private final long deviceId;
	private final DeviceRegistry3 deviceProvider;
	private FileSource syncAuditor = null;
	private final Map<String, Phase> phaseMap;
	private int lastProgress = 0;

	private SyncProgressTracker(
			final SyncListener syncListener,
			final UsbTransport usbDeviceDelegate,
			final long deviceId,
			final DeviceRegistry3 deviceProvider,
			final Map<String, Phase> phaseMap
	) {
		this.syncListener = syncListener;
		this.usbDeviceDelegate = usbDeviceDelegate;
		this.deviceId = deviceId;
		this.deviceProvider = deviceProvider;
		this.phaseMap = phaseMap;
	}

	public static Builder newBuilder(
			final SyncListener syncListener,
			final UsbTransport usbDeviceDelegate,
			final long deviceId,
			final DeviceRegistry3 deviceProvider
	) {
		return new Builder(syncListener, usbDeviceDelegate, deviceId, deviceProvider);
	}

	/**
	 * Allow phases to dynamically inform the total value within their phase.
	 * The total is only set if the phase does not have one yet.
	 *
	 * @param phaseIdentifier String identifier for the phase
	 * @param phaseTotalValue Integer total value within the phase
	 */
	public synchronized void setPhaseTotal(String phaseIdentifier, int phaseTotalValue) {
		final Phase phase = phaseMap.get(phaseIdentifier);

		if (phase != null) {
			// A total set at build time, or by an earlier call, is kept, so later calls only fill
			// in a total that was missing.
			phase.setTotalValueIfAbsent(phaseTotalValue);
		}
	}

	public synchronized void setSyncAuditor(FileSource syncAuditor) {
		this.syncAuditor = syncAuditor;
	}

	public synchronized void start() {
		final Device device = deviceProvider.getDeviceById(deviceId);
		// The listener is told only when the registry still knows the device, but the transport
		// call below happens either way.
		if (device != null) syncListener.onSyncStarted(device);
		usbDeviceDelegate.cancelTransfer(deviceId);
	}

	public synchronized void complete(boolean shouldCloseDevice) {
		final Device device = deviceProvider.getDeviceById(deviceId);
		if (device != null) {
			syncListener.onSyncComplete(device);
			// The audit result goes out only after onSyncComplete has been called and only when an
			// auditor is set; true marks success.
			if (this.syncAuditor != null) {
				syncListener.onSyncAuditComplete(device, true, this.syncAuditor.getFileCallable());
			}
		}
		usbDeviceDelegate.setReady(deviceId, shouldCloseDevice);
	}

	public synchronized void fail(Throwable t, UsbError reason) {
		final Device device = deviceProvider.getDeviceById(deviceId);
		if (device != null) {
			// An existing SyncException is passed on unchanged; any other throwable is wrapped so
			// that the listener always receives a SyncException.
			final SyncException exception = (t instanceof SyncException)
					? (SyncException) t
					: new SyncException("Logging Sync Failed", t);

			syncListener.onSyncFailed(device, exception);
			if (this.syncAuditor != null) {
				syncListener.onSyncAuditComplete(device, false, this.syncAuditor.getFileCallable());
			}
		}
		// The error is reported to the transport even when the device lookup returned null.
		usbDeviceDelegate.reportError(deviceId, t, reason);
	}

	public synchronized void reportProgress(String phaseIdentifier, int progressValue) {
		final Phase phase = phaseMap.get(phaseIdentifier);

		// Reports for unknown phase identifiers are dropped silently.
		if (phase != null) {
			final Integer overallProgress = phase.computeOverallPercent(progressValue);
			// Invalid values stop the report from reaching the listener, but the transport is
			// still sent a null progress inside rejectInvalidProgress.
			if (rejectInvalidProgress(overallProgress)) return;

			final Device device = deviceProvider.getDeviceById(deviceId);
			if (device != null) {
				syncListener.onSyncProgress(device, overallProgress);
			}
			usbDeviceDelegate.reportProgress(deviceId, overallProgress);
		}
	}

	/**
	 * Return a boolean denoting that the progress is an invalid value.
	 * Invalid progress values are:
	 * <ul>
	 * <li>Null</li>
	 * <li>0 or lower</li>
	 * <li>Over 100%</li>
	 * <li>Under a past progress value</li>
	 * </ul>
	 *
	 * @param progress Integer percentage representing sync progress
	 * @return true if the value is considered invalid
	 */
	private boolean rejectInvalidProgress(final Integer progress) {
		// 0 is rejected, so a first report that rounds to 0 percent never reaches the listener.
		// Equal values are accepted, so a repeated percentage is reported again.
		if (progress == null || progress <= 0 || progress > 100 || progress < lastProgress) {
			LOGGER.error("USB Sync Calculated Progress was invalid (%s), no valid progress report.", new Object[]{progress});
			usbDeviceDelegate.reportProgress(deviceId, null);
			return true;
		}

		// Raises the floor that every later report must reach; starting at 0 lets the first valid
		// value pass.
		this.lastProgress = progress;
		return false;
	}

	public static class Builder {
		private final SyncListener syncListener;
		private final UsbTransport usbDeviceDelegate;
		private final long deviceId;
		private final DeviceRegistry3 deviceProvider;
		/**
		 * A HashMap keyed by identifier, so adding the same identifier twice replaces the earlier
		 * phase but its weight is still added to weightSum.
		 */
		private final Map<String, Phase> phases = new HashMap<>();
		private int weightSum = 0;
		private int unused = 0;

		public Builder(
				final SyncListener syncListener,
				final UsbTransport usbDeviceDelegate,
				final long deviceId,
				final DeviceRegistry3 deviceProvider
		) {
			this.syncListener = syncListener;
			this.usbDeviceDelegate = usbDeviceDelegate;
			this.deviceId = deviceId;
			this.deviceProvider = deviceProvider;
		}

		/**
		 * @param phaseIdentifier String key for this phase, must be unique for report lookups
		 * @param phaseType       Describes how to treat progress report
		 * @param phaseWeight     Specifies the relative weight of this phase against others
		 * @param phaseTotal      The total progress units in this phase
		 * @return Builder for daisy chaining
		 */
		public Builder addPhase(
				final String phaseIdentifier,
				final PhaseType phaseType,
				final int phaseWeight,
				final int phaseTotal
		) {
			// A phase's preceding weight is the sum of the weights added before it, so the order
			// of the calls decides where each phase sits. For weights 30 then 70, the second phase
			// starts at 30.
			phases.put(phaseIdentifier, new Phase(weightSum, phaseType, phaseWeight, phaseTotal));
			weightSum += phaseWeight;
			return this;
		}

		/**
		 * @param phaseIdentifier String key for this phase, must be unique for report lookups
		 * @param phaseType       Describes how to treat progress report
		 * @param phaseWeight     Specifies the relative weight of this phase against others
		 * @return Builder for daisy chaining
		 */
		public Builder addPhaseWithoutTotal(
				final String phaseIdentifier,
				final PhaseType phaseType,
				final int phaseWeight
		) {
			phases.put(phaseIdentifier, new Phase(weightSum, phaseType, phaseWeight));
			weightSum += phaseWeight;
			return this;
		}

		public SyncProgressTracker build() {
			// Every phase needs the final weight sum, which is only known after the last addPhase
			// call. With no phases, or a sum of 0 or less, computeOverallPercent always returns
			// null.
			for (Phase phase : phases.values()) {
				phase.setTotalWeight(weightSum);
			}

			return new SyncProgressTracker(syncListener, usbDeviceDelegate, deviceId, deviceProvider, phases);
		}
	}

	public enum PhaseType {
		/**
		 * Just pass in this phases portion of the total any time the phase progresses.
		 * This will be added to prior progress.
		 */
		CUMULATIVE,
		/**
		 * Call on this phase anytime it progresses to report a value (in terms of the phases total) to
		 * update the overall progress. Discards prior progress details for this phase.
		 */
		UPDATED
	}

	private static class Phase {
		private final PhaseType phaseType;
		private final int proceedingWeight;
		private final int phaseWeight;
		private Integer totalPhaseValue;
		private int totalWeight;
		private int phaseProgress = 0;

		private Phase(
				final int proceedingWeight,
				final PhaseType phaseType,
				final int phaseWeight,
				final int totalPhaseValue
		) {
			this.proceedingWeight = proceedingWeight;
			this.phaseWeight = phaseWeight;
			this.totalPhaseValue = totalPhaseValue;
			this.phaseType = phaseType;
		}

		public Phase(
				final int proceedingWeight,
				final PhaseType phaseType,
				final int phaseWeight
		) {
			this.proceedingWeight = proceedingWeight;
			this.phaseWeight = phaseWeight;
			this.phaseType = phaseType;
		}

		/**
		 * Only the first total sticks; a phase built with a total is never changed by this call.
		 */
		private void setTotalValueIfAbsent(final int totalPhaseValue) {
			if (this.totalPhaseValue == null) {
				this.totalPhaseValue = totalPhaseValue;
			}
		}

		private void setTotalWeight(final int totalWeight) {
			this.totalWeight = totalWeight;
		}

		public Integer computeOverallPercent(int progressValue) {

			// Returns null instead of dividing by zero when the weight sum or the phase total is
			// missing or zero.
			if (totalWeight <= 0 || totalPhaseValue == null || totalPhaseValue == 0) {
				return null;
			}

			float phasePercent;
			if (phaseType == PhaseType.CUMULATIVE) {
				// CUMULATIVE phases add every report to their running count; UPDATED phases
				// replace it. The running count is changed before the check below, so a report
				// that overshoots is still counted.
				phaseProgress += progressValue;

			} else if (phaseType == PhaseType.UPDATED) {
				phaseProgress = progressValue;
			} else {
				return null;
			}
			// Going past the phase total gives null, which the tracker treats as invalid progress.
			if (phaseProgress > totalPhaseValue) return null;

			phasePercent = (float) phaseProgress / totalPhaseValue;
			float proceedingPercent = (float) proceedingWeight / totalWeight;
			float phasePercentOfTotal = (float) phaseWeight / totalWeight;

			// Update overall progress as a percentage of total progress tracked by multi-phases
			// e.g. 50% of the way into a 50% phase means 25% done
			float overallProgress = proceedingPercent + phasePercent * phasePercentOfTotal;
			// For weights 30 and 70, 40 of 80 units in the second phase gives 0.3 + 0.5 × 0.7 =
			// 0.65, which is 65 percent.
			return Math.round(100 * overallProgress);
		}
	}
}
