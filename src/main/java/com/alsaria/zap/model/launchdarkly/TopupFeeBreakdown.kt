/*
 * Fee-breakdown settings read by Gson that also pass between Android components as a Parcelable.
 * writeToParcel writes each nullable field as a presence flag, 1 or 0, followed by its value. The
 * private parcel constructor reads them back in the same order, so the two must change together.
 */
package com.alsaria.zap.model.launchdarkly

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class TopupFeeBreakdown(
    @SerializedName("isActive")
    val isActive: Boolean? = false,

    @SerializedName("topupSetelWalletFeePercent")
    val topupSetelWalletFees: TopupSetelWalletFees? = null,

    @SerializedName("payDirectlyWithCardFeePercent")
    val payDirectlyWithCardFees: PayDirectlyWithCardFees? = null

) : Parcelable {
    /**
     * Passes only when isActive is true and both fee objects are present and report isValid true;
     * a null isActive fails.
     */
    fun isValid(): Boolean =
        isActive != null &&
            isActive &&
            topupSetelWalletFees?.isValid == true &&
            payDirectlyWithCardFees?.isValid == true

    /**
     * A flag of 0 yields null without reading further; otherwise the next int becomes the Boolean,
     * with any non-zero value read as true, or the nested creator reads that object's fields.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcelableCreator<TopupSetelWalletFees>().createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcelableCreator<PayDirectlyWithCardFees>().createFromParcel(parcel) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: false writes 1 then 0, while null writes a lone 0.
        isActive?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)

        topupSetelWalletFees?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        payDirectlyWithCardFees?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TopupFeeBreakdown> {
        override fun createFromParcel(parcel: Parcel): TopupFeeBreakdown = TopupFeeBreakdown(parcel)

        override fun newArray(size: Int): Array<TopupFeeBreakdown?> = arrayOfNulls(size)
    }
}
