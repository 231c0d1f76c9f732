package my.setel.client.model.vouchers

import u5.c_2

/**
 * title has no default and must be passed explicitly; every other field defaults to null.
 */
data class VoucherBatchContentDto(
    @c_2(value = "title")
    val title: String?,
    @c_2(value = "description")
    val description: String? = null,
    @c_2(value = "tac")
    val termsAndConditions: List<String>? = null,
    @c_2(value = "howToClaim")
    val howToClaim: List<String>? = null,
    @c_2(value = "thumbnail")
    val thumbNail: ThumbnailDto? = null,
)
