/*
 * Carries a GrabPay top-up request through an Android Parcel, along with its redirect URL and
 * optional reference id. writeToParcel writes topupInput, redirectUrl and referenceId in that
 * order. CREATOR reads them back in the same order, so both sides must change together.
 */
package com.alsaria.zap.payments.topup

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat

data class GrabPayTopupDetails(
    val topupInput: TopupInput.GrabPay,
    val redirectUrl: String,
    val referenceId: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GrabPayTopupDetails> =
            object : Parcelable.Creator<GrabPayTopupDetails> {
                // Throws a NullPointerException if topupInput or redirectUrl was read back as
                // null; only referenceId may come back null.
                override fun createFromParcel(parcel: Parcel): GrabPayTopupDetails =
                    GrabPayTopupDetails(
                        topupInput = ParcelCompat.readParcelable(
                            parcel,
                            TopupInput.GrabPay::class.java.classLoader,
                            TopupInput.GrabPay::class.java,
                        )!!,
                        redirectUrl = parcel.readString()!!,
                        referenceId = parcel.readString(),
                    )

                override fun newArray(size: Int): Array<GrabPayTopupDetails?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(topupInput, flags)
        dest.writeString(redirectUrl)
        dest.writeString(referenceId)
    }
}
