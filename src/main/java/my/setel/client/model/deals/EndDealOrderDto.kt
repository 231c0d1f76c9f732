/*
 * Carries voucher, user, deal and merchant ids read from JSON; only voucherId is non-nullable, and
 * the key dealId fills the dealsId property.
 */
package my.setel.client.model.deals

import com.google.gson.annotations.SerializedName

data class EndDealOrderDto(
    @SerializedName("voucherId") val voucherId: String,
    @SerializedName("userId") val userId: String?,
    @SerializedName("dealId") val dealsId: String?,
    @SerializedName("merchantId") val merchantId: String?,
)
