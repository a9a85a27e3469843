package com.garmin.health;

/**
 * An operation with a priority used for ordering.
 */
public interface PrioritizedOperation extends Comparable<PrioritizedOperation>{

    /**
     * Enumeration used to rank the priority of operations
     */
    enum Priority {
        /** first op priority value, used for asynchronous operations */
        FIRST_ASYNCHRONOUS_OP,
        /** second op priority value, used for blocking operations */
        SECOND_BLOCKING_OP,
        /** last op priority value, used for asynchronous operations */
        LAST_ASYNCHRONOUS_OP
    }

    /**
    * Returns the priority
    *
    * @return priority value of the operation
    */
    Priority getPriority();

    /**
     * Called when setup of the named device is complete
     */
    void onSetupComplete(String deviceName);

    @Override
    default int compareTo(PrioritizedOperation operation) {
        return getPriority().compareTo(operation.getPriority());
    }
}
