package my.setel.client.model.experience

import y8.c_2

/**
 * Wire shape of one recommended product; productData may be absent, leaving only sku and slotId.
 */
data class ProductDto(
    @field:c_2("sku")
    val sku: String? = null,
    @field:c_2("productData")
    val productData: ProductDataDto? = null,
    @field:c_2("slotId")
    val slotId: String? = null
)
