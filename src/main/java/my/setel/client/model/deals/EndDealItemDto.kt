/*
 * Describes one deal as Gson reads it from JSON, each property filled from the key in its
 * SerializedName annotation, with price, image content and voucher batch required and the left
 * count, batch id and redemption details optional.
 */
package my.setel.client.model.deals

import com.google.gson.annotations.SerializedName
import my.setel.client.model.vouchers.DealPriceDto

data class EndDealItemDto(
    @SerializedName("_id") val id: String,
    @SerializedName("price") val price: DealPriceDto,
    @SerializedName("content") val content: MinimalDealContent,
    @SerializedName("leftCount") val leftCount: Int? = null,
    @SerializedName("voucherBatchId") val voucherBatchId: String? = null,
    @SerializedName("voucherBatch") val voucherBatch: StrippedVoucherBatchItemDto,
    @SerializedName("redemptionCriteria")
    val redemptionCriteria: DealRedemptionCriteriaDto? = null,
    @SerializedName("redemptionCriteriaInfo")
    val redemptionCriteriaInfo: DealRedemptionCriteriaInfoDto? = null,
)
