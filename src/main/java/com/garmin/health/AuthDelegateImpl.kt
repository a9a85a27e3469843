/*
 * Implements DataStore by handing each key, passkey or passkey request, keyed by connection id, to
 * the AuthRegistry singleton. Only contains works locally: it looks up the remote device on the
 * Bluetooth adapter and reads its bond state.
 */
package com.garmin.health

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Build

class AuthDelegateImpl(context: Context, private val macAddress: String) : DataStore {

    private val appContext = context.applicationContext

    override fun getBytes(connectionId: String) = AuthRegistry.getInstance().getEdiv(connectionId)

    override fun getBlob(connectionId: String) = AuthRegistry.getInstance().getRand(connectionId)

    override fun getSecret(connectionId: String) = AuthRegistry.getInstance().getLtk(connectionId)

    /**
     * The connection id is used as the Bluetooth address for getRemoteDevice, which throws
     * IllegalArgumentException when it is not a valid address.
     */
    override operator fun contains(connectionId: String) =
            BluetoothUtils.getAdapter(appContext).getRemoteDevice(connectionId).let {
                // Always true on VIVO devices; elsewhere true while the device is not bonded.
                Build.MANUFACTURER?.uppercase() == "VIVO" || it.bondState != BluetoothDevice.BOND_BONDED
            }

    override fun putTriple(connectionId: String, ltk: ByteArray, ediv: ByteArray, randomNumber: ByteArray) =
            AuthRegistry.getInstance().addAuthenticatedDevice(connectionId, ltk, ediv, randomNumber)

    override fun putBytes(connectionId: String, passkey: ByteArray) =
            AuthRegistry.getInstance().setOobPasskey(connectionId, passkey)

    override fun put(connectionId: String, value: Int, passkeyHandler: KeySetter) =
            AuthRegistry.getInstance().requestPasskey(connectionId, passkeyHandler, value)

    /**
     * Same registry request as put, but with null in place of the integer value.
     */
    override fun putObject(connectionId: String, passkeyHandler: KeySetter) =
            AuthRegistry.getInstance().requestPasskey(connectionId, passkeyHandler, null)
}
