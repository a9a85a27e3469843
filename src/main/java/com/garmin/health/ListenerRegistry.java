/*
 * Declares one registration method taking a RecoveryTimeMessage argument.
 */
package com.garmin.health;

public interface ListenerRegistry
{
    public void register(RecoveryTimeMessage featurelistenerRecoveryTimeMessage);
}
