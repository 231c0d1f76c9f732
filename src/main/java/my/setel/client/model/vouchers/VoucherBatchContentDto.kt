/*
 * Display content of a voucher batch. Title has no default but may be null, and the remaining
 * fields are optional with null defaults.
 */
package my.setel.client.model.vouchers

import com.google.gson.annotations.SerializedName

data class VoucherBatchContentDto(
    @SerializedName(value = "title")
    val title: String?,
    @SerializedName(value = "description")
    val description: String? = null,
    @SerializedName(value = "tac")
    val termsAndConditions: List<String>? = null,
    @SerializedName(value = "howToClaim")
    val howToClaim: List<String>? = null,
    @SerializedName(value = "thumbnail")
    val thumbNail: ThumbnailDto? = null,
)
