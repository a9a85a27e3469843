/*
 * Lists the host-side events, each with a fixed byte code taken from its declaration order.
 */
package com.garmin.health

/**
 * Events the host reports to the device in a system event message (5030). The code sent is the
 * entry's position, so a code read back from a payload indexes [values].
 */
enum class SystemEvent {
    SYNC_COMPLETE,
    SYNC_FAIL,
    FACTORY_RESET,
    PAIR_START,
    PAIR_COMPLETE,
    PAIR_FAIL,
    HOST_DID_ENTER_FOREGROUND,
    HOST_DID_ENTER_BACKGROUND,
    TIME_UPDATED,
    HANDSHAKE_COMPLETE,
    SETUP_WIZARD_START,
    SETUP_WIZARD_COMPLETE,
    SETUP_WIZARD_SKIPPED,
    TUTORIAL_COMPLETE,
    DEVICE_SOFTWARE_UPDATE,
    DEVICE_DISCONNECT;

    /**
     * Inserting or reordering entries shifts the code of every later entry. For example,
     * TIME_UPDATED is 8 because eight entries precede it.
     */
    val code: Byte
        get() = ordinal.toByte()
}
