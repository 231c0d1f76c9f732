/*
 * Gson fills these optional timeline extras; the JSON key loyaltyInformation goes into
 * loyaltyInfo, and keys that are absent leave null.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class TimelineMetaData(
        @SerializedName("loyaltyInformation")
        val loyaltyInfo: EWalletLoyaltyInfo? = null,
        @SerializedName("isCircleTransaction")
        val isCircleTransaction: Boolean? = null
)
