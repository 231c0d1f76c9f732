/*
 * Gson model of a voucher batch list item that reuses the content and merchant types of the
 * details model, but with every field nullable.
 */
package my.setel.client.model.deals

import my.setel.client.model.vouchers.MerchantDto
import my.setel.client.model.vouchers.VoucherBatchContentDto
import com.google.gson.annotations.SerializedName

/**
 * Only merchant carries a default value.
 */
data class StrippedVoucherBatchItemDto(
    @SerializedName("_id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("merchantId")
    val merchantId: String?,
    @SerializedName("content")
    val content: VoucherBatchContentDto?,
    @SerializedName("merchant")
    val merchant: MerchantDto? = null
)
