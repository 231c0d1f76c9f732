/*
 * Gson model for one card in a loyalty card search result; every field, balance and registration
 * date included, is kept as the raw string from the JSON.
 */
package my.setel.client.model.loyalty

import com.google.gson.annotations.SerializedName

data class SearchLoyaltyCardInfo(

    @SerializedName("acctNo") val acctNo: String,
    @SerializedName("mediaId") val mediaId: String,
    @SerializedName("mediaType") val mediaType: String,
    @SerializedName("mediaStatus") val mediaStatus: String,
    @SerializedName("cardHolderName") val cardHolderName: String,
    @SerializedName("availablePointBalance") val availablePointBalance: String,
    @SerializedName("mediaRegistrationDate") val mediaRegistrationDate: String
)
