/*
 * Carries a points-earning record: a reference, a status, the amount and points earned, the
 * current and next tier, an icon URL and the points still needed to level up. It is parcelled by
 * hand, so writeToParcel and the private Parcel constructor must keep the same order of eight
 * fields.
 */
package com.alsaria.zap.domain.entity.membership

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import my.setel.client.model.membership.MesraPointEarningStatus

data class MesraPointEarning(
    val referenceId: String,
    val status: MesraPointEarningStatus,
    val amount: BigDecimal,
    val pointsAmount: Int,
    val currentTierName: String,
    val nextTierName: String,
    val membershipIconUrl: String,
    val pointsForLevelUp: Int,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        referenceId = parcel.readString()!!,
        status = MesraPointEarningStatus.valueOf(parcel.readString()!!),
        amount = parcel.readSerializable() as BigDecimal,
        pointsAmount = parcel.readInt(),
        currentTierName = parcel.readString()!!,
        nextTierName = parcel.readString()!!,
        membershipIconUrl = parcel.readString()!!,
        pointsForLevelUp = parcel.readInt(),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(referenceId)
            writeString(status.name)
            // The BigDecimal is written through Java serialization, which keeps its scale, so 1.50
            // comes back as 1.50.
            writeSerializable(amount)
            writeInt(pointsAmount)
            writeString(currentTierName)
            writeString(nextTierName)
            writeString(membershipIconUrl)
            writeInt(pointsForLevelUp)
        }
    }

    companion object CREATOR : Parcelable.Creator<MesraPointEarning> {
        override fun createFromParcel(parcel: Parcel): MesraPointEarning = MesraPointEarning(parcel)

        override fun newArray(size: Int): Array<MesraPointEarning?> = arrayOfNulls(size)
    }
}
