/*
 * A single process-wide instance shares three maps keyed by MAC address between the authentication
 * flow and the app. requestPasskey parks a KeySetter that submitPasskey or setOobPasskey later
 * removes and completes, so each request is answered at most once. An out-of-band passkey that
 * arrives early waits in its own map. addAuthenticatedDevice overwrites the stored candidate with
 * the new keys. Concurrent maps let these calls run from different threads.
 */
package com.garmin.health;

import com.garmin.android.deviceinterface.BluetoothDeviceCandidate;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps the pairing state of each device by MAC address: the bond keys (LTK, EDIV, Rand) of known
 * candidates, the passkey requests the authentication waits on, and out-of-band passkeys. Tells the
 * registered {@link AuthCallback}s when a passkey is needed and when a device has authenticated.
 */
public final class AuthRegistry
{
    private static final Logger LOGGER = LoggerFactory.getLogger("GDI#AuthRegistry");

    private static final AuthRegistry INSTANCE = new AuthRegistry();

    /**
     * Copy-on-write, so the notification loops iterate a snapshot even if a callback adds or
     * removes callbacks meanwhile; adding the same callback twice keeps one entry.
     */
    private final Set<AuthCallback> callbacks = new CopyOnWriteArraySet<>();
    private final Map<String, BluetoothDeviceCandidate> devices = new ConcurrentHashMap<>();
    /**
     * One waiting KeySetter per address; a newer request for the same address replaces the older
     * one.
     */
    private final Map<String, KeySetter> passkeyRequests = new ConcurrentHashMap<>();
    /**
     * Out-of-band passkeys that arrived before any request; the next request without a timeout
     * consumes one.
     */
    private final Map<String, byte[]> oobPasskeys = new ConcurrentHashMap<>();

    public interface AuthCallback
    {
        void onPasskeyRequired2(String macAddress, int timeout);

        void onDeviceAuthenticated(String macAddress, byte[] ediv, byte[] rand, byte[] ltk);
    }

    private AuthRegistry()
    {
    }

    public static AuthRegistry getInstance()
    {
        return INSTANCE;
    }

    public void addCallback(AuthCallback callback)
    {
        callbacks.add(callback);
    }

    public void removeCallback(AuthCallback callback)
    {
        callbacks.remove(callback);
    }

    public void putDevice(String macAddress, BluetoothDeviceCandidate candidate)
    {
        devices.put(macAddress, candidate);
    }

    public BluetoothDeviceCandidate getDevice(String macAddress)
    {
        return devices.get(macAddress);
    }

    public void removeDevice(String macAddress)
    {
        devices.remove(macAddress);
        // Pending requests and kept out-of-band passkeys go with the device, so none can be
        // applied to a later pairing at this address.
        passkeyRequests.remove(macAddress);
        oobPasskeys.remove(macAddress);
    }

    public void clear()
    {
        devices.clear();
        passkeyRequests.clear();
        oobPasskeys.clear();
    }

    public byte[] getLtk(String macAddress)
    {
        BluetoothDeviceCandidate candidate = devices.get(macAddress);
        // Null for an address with no stored candidate; getEdiv and getRand follow the same rule.
        return candidate != null ? candidate.getLtk() : null;
    }

    public byte[] getEdiv(String macAddress)
    {
        BluetoothDeviceCandidate candidate = devices.get(macAddress);
        return candidate != null ? candidate.getEdiv() : null;
    }

    public byte[] getRand(String macAddress)
    {
        BluetoothDeviceCandidate candidate = devices.get(macAddress);
        return candidate != null ? candidate.getRand() : null;
    }

    /**
     * Keeps the keys the authentication produced and hands them to the callbacks.
     */
    public void addAuthenticatedDevice(String macAddress, byte[] ltk, byte[] ediv, byte[] rand)
    {
        devices.put(macAddress, new BluetoothDeviceCandidate(macAddress, ltk, ediv, rand, true));
        for (AuthCallback callback : callbacks)
        {
            // Callbacks get the keys as ediv, rand, ltk, not in this method's ltk, ediv, rand
            // order.
            callback.onDeviceAuthenticated(macAddress, ediv, rand, ltk);
        }
    }

    /**
     * Waits for the passkey of the device. With a timeout (visible passkey mode) the callbacks are
     * asked to prompt the user; without one (out-of-band mode) an out-of-band passkey already
     * given is used at once, else the one {@link #setOobPasskey} gives later.
     */
    public void requestPasskey(String macAddress, KeySetter keySetter, Integer timeout)
    {
        if (timeout == null)
        {
            // Removed, not read, so an out-of-band passkey serves a single pairing attempt.
            byte[] oobPasskey = oobPasskeys.remove(macAddress);
            if (oobPasskey != null)
            {
                keySetter.setKey(oobPasskey);
                return;
            }
            passkeyRequests.put(macAddress, keySetter);
            return;
        }

        // Stored before the callbacks run, so a submitPasskey made from inside a callback already
        // finds the request.
        passkeyRequests.put(macAddress, keySetter);
        for (AuthCallback callback : callbacks)
        {
            callback.onPasskeyRequired2(macAddress, timeout);
        }
    }

    /**
     * The passkey the user entered, for the device's waiting request.
     */
    public void submitPasskey(String macAddress, String passkey)
    {
        // Removing the request means a second submission for the same address is only logged.
        KeySetter keySetter = passkeyRequests.remove(macAddress);
        if (keySetter == null)
        {
            LOGGER.warn("No passkey request waiting for " + macAddress);
            return;
        }
        keySetter.setPasskey(passkey);
    }

    /**
     * An out-of-band passkey for the device: given to its waiting request, else kept for the next
     * one. A null passkey drops the kept one.
     */
    public void setOobPasskey(String macAddress, byte[] passkey)
    {
        if (passkey == null)
        {
            // A null passkey leaves any waiting request in place.
            oobPasskeys.remove(macAddress);
            return;
        }
        // Any waiting request takes the key, including one made with a timeout, since requests are
        // not kept apart by mode.
        KeySetter keySetter = passkeyRequests.remove(macAddress);
        if (keySetter != null)
        {
            keySetter.setKey(passkey);
        }
        else
        {
            oobPasskeys.put(macAddress, passkey);
        }
    }
}
