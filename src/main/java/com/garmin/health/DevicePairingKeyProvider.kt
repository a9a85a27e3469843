/*
 * Adapts the AuthRegistry singleton to DeviceRegistry2: callbacks and passkeys are passed straight
 * through, and a stored key becomes a GarminAuth.
 */
package com.garmin.health

class DevicePairingKeyProvider: DeviceRegistry2 {
    override fun register(callback: AuthRegistry.AuthCallback) {
        AuthRegistry.getInstance().addCallback(callback)
    }

    override fun unregister(callback: AuthRegistry.AuthCallback) {
        AuthRegistry.getInstance().removeCallback(callback)
    }

    override fun getDevice(connectionId: String): GarminAuth? {
        // Returns null when the device is unknown or any of ltk, ediv or rand is absent, so a
        // GarminAuth is only built with all three.
        val key = AuthRegistry.getInstance().getDevice(connectionId) ?: return null
        val ltk = key.ltk ?: return null
        val ediv = key.ediv ?: return null
        val rand = key.rand ?: return null
        return GarminAuth(ltk, ediv, rand)
    }

    override fun put(connectionId: String, passkey: String) {
        AuthRegistry.getInstance().submitPasskey(connectionId, passkey)
    }
}
