/*
 * Holds three bonding values as Base64 text, any of which may be null, and returns each one either
 * as stored or decoded to bytes through BondingInfoEncoder.decodeBase64. The Gson keys differ from
 * the property names, so JSON uses encryptionDiversifier, rand and longTermKey. Parcelling writes
 * and reads the three strings in one fixed order.
 */
package com.garmin.device.sharing.management.dtos

import android.os.Parcel
import android.os.Parcelable
import com.garmin.health.BondingInfoEncoder
import com.google.gson.annotations.SerializedName

data class GarminBondingInfo(
        @SerializedName("encryptionDiversifier")
        private val encryptionDiversifierBase64: String?,
        @SerializedName("rand")
        private val randBase64: String?,
        @SerializedName("longTermKey")
        private val longTermKeyBase64: String?

) : Parcelable {

    fun getDecodeEncryptionDiversifier(): ByteArray? = BondingInfoEncoder.decodeBase64(encryptionDiversifierBase64)

    fun getDecodeLongTermKey(): ByteArray? = BondingInfoEncoder.decodeBase64(longTermKeyBase64)

    fun getDecodeRand(): ByteArray? = BondingInfoEncoder.decodeBase64(randBase64)

    fun getEncryptionDiversifierText(): String? = encryptionDiversifierBase64

    fun getLongTermKeyBase64Value(): String? = longTermKeyBase64

    fun getRandBase64Text(): String? = randBase64

    /**
     * True only when all three values are present; it does not check that they decode, and a
     * single null value makes it false.
     */
    fun isComplete() = (encryptionDiversifierBase64 != null && randBase64 != null && longTermKeyBase64 != null)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order is diversifier, rand, then long-term key, and it must match the order in which
        // createFromParcel reads them; writeString and readString also carry null values through
        // unchanged.
        dest.writeString(encryptionDiversifierBase64)
        dest.writeString(randBase64)
        dest.writeString(longTermKeyBase64)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GarminBondingInfo> = object : Parcelable.Creator<GarminBondingInfo> {
            override fun createFromParcel(source: Parcel): GarminBondingInfo {
                return GarminBondingInfo(
                        source.readString(),
                        source.readString(),
                        source.readString())
            }

            override fun newArray(size: Int) = arrayOfNulls<GarminBondingInfo>(size)
        }
    }
}
