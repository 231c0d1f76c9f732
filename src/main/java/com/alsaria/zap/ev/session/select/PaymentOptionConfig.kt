/*
 * Holds one payment option setting (wallet type, enabled flag, localized message), filled by Gson
 * from the serialized names and passed between Android components as a Parcelable. writeToParcel
 * and CREATOR must read and write in the same order: each nullable field is a 0/1 presence int,
 * then its value only when present.
 */
package com.alsaria.zap.ev.session.select

import android.os.Parcel
import android.os.Parcelable

import com.alsaria.zap.model.launchdarkly.MultilingualText

import com.google.gson.annotations.SerializedName

data class PaymentOptionConfig(
    @SerializedName("type")
    val walletType: FamilyWalletSubPaymentMethods? = null,
    @SerializedName("enable")
    val isEnabled: Boolean? = null,
    @SerializedName("message")
    val message: MultilingualText? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (walletType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by name, so on read valueOf throws if the name matches no
            // constant.
            dest.writeString(walletType.name)
        }
        if (isEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean becomes 1 or 0, so isEnabled = true writes 1 then 1.
            dest.writeInt(if (isEnabled) 1 else 0)
        }
        if (message == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // MultilingualText writes itself, and its CREATOR must read back exactly these bytes.
            message.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentOptionConfig> = object : Parcelable.Creator<PaymentOptionConfig> {
            override fun createFromParcel(parcel: Parcel) = PaymentOptionConfig(
                walletType = if (parcel.readInt() == 0) null else FamilyWalletSubPaymentMethods.valueOf(parcel.readString()!!),
                isEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                message = if (parcel.readInt() == 0) null else MultilingualText.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<PaymentOptionConfig>(size)
        }
    }
}
