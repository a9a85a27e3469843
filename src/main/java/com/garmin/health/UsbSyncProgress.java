package com.garmin.health;

import com.garmin.health.usb.UsbError;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns per-phase USB sync progress into one overall percent that only rises, and reports it for
 * one device through the transport.
 */
public class UsbSyncProgress {
    private static final GarminLogger LOG = GarminLogger.forClass(UsbSyncProgress.class);

    private final UsbTransport delegate;
    private final long deviceId;
    private final Map<String, Phase> phases;
    /**
     * The highest percent reported so far; lower results are rejected so progress never goes back.
     */
    private int highestPercent = 0;

    /**
     * Progress consists of Phases, which each have a value and a weight toward
     * the total progress.
     */
    public enum PhaseType {
        /**
         * Cumulative phases add each reported value to the previous progress of the phase.
         */
        CUMULATIVE,
        /**
         * Updated phases report the actual progress of their values, ignoring any
         * previous progress reports.
         */
        UPDATED
    }


    /**
     * A weighted part of the total progress.
     */
    private static class Phase {
        private final PhaseType phaseType;
        /**
         * Set only by Builder.build(); until then it is 0, and computePercent returns null.
         */
        private int totalWeight;
        private int cumulativeValue = 0;
        /**
         * Sum of the weights of the phases added before this one; it is this phase's starting
         * offset.
         */
        private final int proceedingWeight;
        private final int phaseWeight;

        /**
         * The total value of the phase. Progress requires the phase to be relative
         * to an expected value.
         */
        private Integer totalPhaseValue;

        private Phase(int proceedingWeight, PhaseType phaseType, int phaseWeight, int totalPhaseValue) {
            this.proceedingWeight = proceedingWeight;
            this.phaseWeight = phaseWeight;
            this.totalPhaseValue = totalPhaseValue;
            this.phaseType = phaseType;
        }

        /**
         * Leaves totalPhaseValue null, so this phase's computePercent always returns null.
         */
        public Phase(int proceedingWeight, PhaseType phaseType, int phaseWeight) {
            this.proceedingWeight = proceedingWeight;
            this.phaseWeight = phaseWeight;
            this.phaseType = phaseType;
        }
        private void setTotalWeight(int totalWeight) {
            this.totalWeight = totalWeight;
        }

        public Integer computePercent(int progressValue) {
            Float percent;
            if (totalWeight <= 0) {
                return null;
            }
            // A null or zero total would divide by zero, so no percent is given.
            if (totalPhaseValue != null && totalPhaseValue != 0) {
                if (phaseType == PhaseType.CUMULATIVE) {
                    // In a CUMULATIVE phase the sum is kept even when a later check rejects the
                    // result.
                    cumulativeValue += progressValue;
                } else if (phaseType == PhaseType.UPDATED) {
                    cumulativeValue = progressValue;
                } else {
                    return null;
                }
                // A value past the phase total is rejected instead of being capped.
                if (cumulativeValue > totalPhaseValue) return null;
                // For example, with weights 1 and 3 (total 4) and the second phase at 50 of 200:
                // 0.25*0.75 + 0.25 = 0.4375, which gives 44.
                percent = ((float) cumulativeValue / (float)totalPhaseValue) * ((float) phaseWeight / (float) totalWeight) + ((float) proceedingWeight / (float) totalWeight);
                return Math.round(percent * 100);
            }
            return null;
        }
    }

    private UsbSyncProgress(UsbTransport usbDeviceDelegate, long deviceId, Map<String, Phase> phases) {
        delegate = usbDeviceDelegate;
        this.deviceId = deviceId;
        this.phases = phases;
    }

    public static Builder builder(UsbTransport usbDeviceDelegate, long deviceId) {
        return new Builder(usbDeviceDelegate, deviceId);
    }

    /**
     * Builder for UsbSyncProgress; the UsbSyncProgress constructor is private.
     *
     * Each added phase has a string identifier. Phases are weighted relative to the
     * phases added before them; reportProgress uses the identifier to report a value
     * to its phase. build() sets the total weight of all phases on each phase.
     */
    public static class Builder {
        private int totalWeight = 0;

        private final Map<String, Phase> phases = new HashMap<>();
        private final UsbTransport delegate;
        private final long deviceId;

        public  Builder(UsbTransport usbDeviceDelegate, long deviceId) {
            delegate = usbDeviceDelegate;
            this.deviceId = deviceId;
        }

        /**
         * The phase's offset is the running weight sum at this moment, so phases are ordered by
         * when they are added. Reusing an identifier replaces the phase, but its weight is still
         * added to the total.
         */
        public Builder addPhase(String phaseIdentifier, PhaseType phaseType, int phaseWeight, int totalPhaseValue) {
            phases.put(phaseIdentifier, new Phase(totalWeight, phaseType, phaseWeight, totalPhaseValue));
            totalWeight += phaseWeight;
            return this;
        }

        public Builder addPhase(String phaseIdentifier, PhaseType phaseType, int phaseWeight) {
            phases.put(phaseIdentifier, new Phase(totalWeight, phaseType, phaseWeight));
            totalWeight += phaseWeight;
            return this;
        }

        public UsbSyncProgress build() {
            for (Phase phase: phases.values()) {
                // Every phase gets the final total, so all phases must be added before build().
                phase.setTotalWeight(totalWeight);
            }
            return new UsbSyncProgress(delegate, deviceId, phases);
        }
    }

    public synchronized void finish() {
        // The finish is reported to the transport as cancelTransfer for this device.
        delegate.cancelTransfer(deviceId);
    }

    public synchronized void start() {
        delegate.setReady(deviceId, true);
    }

    public synchronized void fail(Throwable t, UsbError reason) { delegate.reportError(deviceId, t, reason); }

    public synchronized void reportProgress(String phaseIdentifier, int progressValue) {
        Phase phase = phases.get(phaseIdentifier);
        if (phase == null) return;
        Integer reportedPercent = phase.computePercent(progressValue);
        // true means the percent was rejected and an empty progress report was already sent.
        if (validateProgress(reportedPercent)) {
            return;
        }
        delegate.reportProgress(deviceId, reportedPercent);
    }

    /**
     * Checks a calculated progress value; returns true and reports an empty progress
     * if it is missing, out of range or lower than a previous one.
     */
    private boolean validateProgress(Integer reportedPercent) {
        // 0 is rejected as well, so the first accepted report must be at least 1; a value equal to
        // the highest one so far is accepted.
        if (reportedPercent == null || reportedPercent <= 0 || reportedPercent > 100 || reportedPercent < highestPercent) {
            LOG.error("USB Sync Calculated Progress was invalid (%s, %d), no valid progress report.", reportedPercent, highestPercent);
            delegate.reportProgress(deviceId, null);
            return true;
        }
        highestPercent = reportedPercent;
        return false;
    }
}
