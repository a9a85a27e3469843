package com.garmin.health

/**
 * Interface to set the key used for pairing
 */
public interface KeySetter {
    /**
     * Set the [passkey] for pairing. This will be converted to a key internally
     *
     * @see PairingKeys.computeTemporaryKey
     */
    public fun setPasskey(passkey: String) {
        // The passkey is turned into a key before setKey, so implementations only ever receive raw
        // key bytes.
        setKey(PairingKeys.computeTemporaryKey(passkey))
    }

    /**
     * Set a raw [key] for pairing. This will be used directly
     */
    public fun setKey(key: ByteArray)
}
