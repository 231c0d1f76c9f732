/*
 * Request body that sends one non-null "promoCode" value as JSON.
 */
package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

data class PromoCodeInputDto(
    @SerializedName("promoCode")
    val promoCode: String
)
