/*
 * Holds optional fee entries for three card kinds, read through Gson and parcelable for passing
 * between Android components.
 */
package com.alsaria.zap.model.launchdarkly

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class PayDirectlyWithCardFees(
    @SerializedName("petrolCreditCard") val petrolCreditCard: CardItem? = null,
    @SerializedName("creditCard") val creditCard: CardItem? = null,
    @SerializedName("debitCard") val debitCard: CardItem? = null,
) : Parcelable {
    /**
     * True if any entry is present; for example, only debitCard set still counts as valid.
     */
    val isValid: Boolean
        get() = petrolCreditCard != null || creditCard != null || debitCard != null
}
