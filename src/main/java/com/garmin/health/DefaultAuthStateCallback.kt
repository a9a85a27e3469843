/*
 * Turns the two AuthRegistry.AuthCallback events into global broadcasts. Each method packs its
 * arguments into a Bundle under fixed extra keys. It then passes the action, the Bundle, a tag
 * from ObjectTags.buildTagWithMac and the stored context to
 * GdiBroadcaster.broadcastGlobalWithPermission.
 */
package com.garmin.health

import android.content.Context
import android.os.Bundle

/**
 * The class is open and its context is protected, so a subclass can override either callback and
 * still send its own broadcasts with the same context.
 */
internal open class DefaultAuthStateCallback(protected val context: Context) : AuthRegistry.AuthCallback {
    /**
     * Broadcasts the passkey request so a receiver can prompt the user within the given timeout.
     */
    override fun onPasskeyRequired2(macAddress: String, timeout: Int) {
        val extras =
            Bundle()
                .apply {
                    // The timeout is forwarded as given; no range or unit check happens here.
                    putInt("com.garmin.android.gdi.EXTRA_PAIRING_PASSKEY_TIMEOUT", timeout)
                    putString("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", macAddress)
                }
        GdiBroadcaster.broadcastGlobalWithPermission(
            "com.garmin.android.gdi.ACTION_PAIRING_PASSKEY_REQUIRED",
            extras,
            ObjectTags.buildTagWithMac("GDI#", "DefaultAuthStateCallback", this, macAddress),
            context
        )
    }

    /**
     * Sends the pairing keys (LTK, EDIV, Rand) out in a broadcast guarded by a permission, so only
     * holders of that permission should receive key material.
     */
    override fun onDeviceAuthenticated(
        macAddress: String,
        ediv: ByteArray,
        rand: ByteArray,
        ltk: ByteArray
    ) {
        val extras =
            Bundle()
                .apply {
                    // Receivers read these extras by exactly these key strings, so a renamed key
                    // yields null or a default on their side.
                    putString("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", macAddress)
                    putByteArray("com.garmin.android.gdi.EXTRA_LONG_TERM_KEY", ltk)
                    putByteArray("com.garmin.android.gdi.EXTRA_ENCRYPTED_DIVERSIFIER", ediv)
                    putByteArray("com.garmin.android.gdi.EXTRA_RANDOM_NUMBER", rand)
                }
        GdiBroadcaster.broadcastGlobalWithPermission(
            "com.garmin.android.gdi.ACTION_DEVICE_AUTHENTICATED",
            extras,
            ObjectTags.buildTagWithMac("GDI#", "DefaultAuthStateCallback", this, macAddress),
            context
        )
    }
}
