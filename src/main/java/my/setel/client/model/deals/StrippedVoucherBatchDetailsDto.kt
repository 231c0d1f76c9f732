/*
 * Gson model of a voucher batch's details, with its id read from the JSON key _id.
 */
package my.setel.client.model.deals

import my.setel.client.model.vouchers.MerchantDto
import my.setel.client.model.vouchers.VoucherBatchContentDto
import com.google.gson.annotations.SerializedName

/**
 * Id, outlet count and content are non-nullable here, while merchantId and merchant default to
 * null in Kotlin constructor calls.
 */
data class StrippedVoucherBatchDetailsDto(
    @SerializedName("_id")
    val id: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("merchantId")
    val merchantId: String? = null,
    @SerializedName("outletCount")
    val outletCount: Int,
    @SerializedName("content")
    val content: VoucherBatchContentDto,
    @SerializedName("merchant")
    val merchant: MerchantDto? = null
)
