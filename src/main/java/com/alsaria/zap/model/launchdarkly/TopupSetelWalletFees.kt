/*
 * Holds optional top-up fee amounts for each payment method; Gson reads it from JSON, and
 * Parcelable lets it pass between Android components.
 */
package com.alsaria.zap.model.launchdarkly

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class TopupSetelWalletFees(

    @SerializedName("creditCard")
    val creditCard: BigDecimal? = null,

    @SerializedName("debitCard")
    val debitCard: BigDecimal? = null,

    @SerializedName("autoTopup")
    val autoTopup: BigDecimal? = null,

    @SerializedName("onlineBanking")
    val onlineBanking: BigDecimal? = null,

    @SerializedName("eWallet")
    val eWallet: BigDecimal? = null
) : Parcelable {

    /**
     * Computed on each read and left out of the parcel; true when at least one fee is present, so
     * an object parsed from an empty JSON object reports false.
     */
    @IgnoredOnParcel
    val isValid: Boolean
        get() = creditCard != null ||
            debitCard != null ||
            autoTopup != null ||
            onlineBanking != null ||
            eWallet != null
}
