/*
 * Holds one redeemed rule's type and preformatted amount. It is parcelled by hand as two strings,
 * the enum name and then the amount, so it can travel in a navigation argument array.
 */
package com.alsaria.zap.topup.voucher.success

import android.os.Parcel
import android.os.Parcelable
import my.setel.client.model.payments.RuleDto.TypeEnum

data class RedeemInfoItem(val topupType: TypeEnum, val amount: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topupType.name)
        parcel.writeString(amount)
    }

    companion object CREATOR : Parcelable.Creator<RedeemInfoItem> {
        override fun createFromParcel(parcel: Parcel): RedeemInfoItem {
            return RedeemInfoItem(
                TypeEnum.valueOf(parcel.readString()!!),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<RedeemInfoItem?> {
            return arrayOfNulls(size)
        }
    }
}
