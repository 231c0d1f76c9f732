/*
 * Holds one deal's full details as Gson reads them. Price and content come from voucher model
 * types. The voucher batch arrives twice, as voucherBatchId and as a stripped details object.
 */
package my.setel.client.model.deals

import com.google.gson.annotations.SerializedName
import my.setel.client.model.vouchers.DealContentDto
import my.setel.client.model.vouchers.DealPriceDto

data class DealDetailsDto(
    @SerializedName("_id") val id: String,
    @SerializedName("price") val price: DealPriceDto,
    @SerializedName("content") val content: DealContentDto,
    @SerializedName("leftCount") val leftCount: Int? = null,
    @SerializedName("voucherBatchId") val voucherBatchId: String,
    @SerializedName("voucherBatch") val voucherBatch: StrippedVoucherBatchDetailsDto,

    @SerializedName("redemptionCriteria") val redemptionCriteria: DealRedemptionCriteriaDto? = null,
    @SerializedName("redemptionCriteriaInfo") val redemptionCriteriaInfo: DealRedemptionCriteriaInfoDto? = null,
    @SerializedName("remainingRedemptionCount") val remainingRedemptionCount: Int? = null,
)
