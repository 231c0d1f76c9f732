/*
 * Holds three optional money totals read from JSON and passes them between Android components as a
 * Parcel. writeToParcel stores each BigDecimal as a Serializable. createFromParcel reads them back
 * in the same order: balances, transferable, non-transferable.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

data class SubWalletBalancesResponse(
    @SerializedName("totalBalances")
    val totalBalances: BigDecimal? = null,
    @SerializedName("totalTransferable")
    val totalTransferable: BigDecimal? = null,
    @SerializedName("totalNonTransferable")
    val totalNonTransferable: BigDecimal? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel values are read by position, so this write order must match the reads in
        // createFromParcel.
        dest.writeSerializable(totalBalances)
        dest.writeSerializable(totalTransferable)
        dest.writeSerializable(totalNonTransferable)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SubWalletBalancesResponse> {
        /**
         * Casts each Serializable back to BigDecimal?, and a field written as null reads back as
         * null.
         */
        override fun createFromParcel(parcel: Parcel): SubWalletBalancesResponse =
            SubWalletBalancesResponse(
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?
            )

        override fun newArray(size: Int): Array<SubWalletBalancesResponse?> =
            arrayOfNulls(size)
    }
}
