/*
 * Carries an optional family wallet sub-payment type and pre-auth amount, both read by Gson and
 * written to a Parcel by hand.
 */
package com.alsaria.zap.ev.session.select

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class WalletPreAuthConfig(
    @SerializedName("type")
    val type: FamilyWalletSubPaymentMethods? = null,
    @SerializedName("preAuthAmount")
    val preAuthAmount: BigDecimal? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes a 0 or 1 flag before the type name so that a null type can be told apart. It then
     * writes the amount as a Serializable, which BigDecimal is.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(type.name)
            }
            writeSerializable(preAuthAmount)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletPreAuthConfig> =
            object : Parcelable.Creator<WalletPreAuthConfig> {
                // Reads the fields in the order writeToParcel wrote them: the flag, then the name
                // only if the flag is nonzero, then the amount. valueOf throws if the name matches
                // no constant.
                override fun createFromParcel(parcel: Parcel) = WalletPreAuthConfig(
                    type = if (parcel.readInt() == 0) {
                        null
                    } else {
                        FamilyWalletSubPaymentMethods.valueOf(parcel.readString()!!)
                    },
                    preAuthAmount = parcel.readSerializable() as BigDecimal?,
                )

                override fun newArray(size: Int) = arrayOfNulls<WalletPreAuthConfig>(size)
            }
    }
}
