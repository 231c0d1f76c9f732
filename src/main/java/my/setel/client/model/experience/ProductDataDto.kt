package my.setel.client.model.experience

import java.math.BigDecimal

import y8.c_2

/**
 * Wire shape of a product's details; keys are snake_case, unlike the camelCase keys of ProductDto.
 * A missing in_stock reads as true.
 */
data class ProductDataDto(
    @field:c_2("name")
    val name: String? = null,

    @field:c_2("image_url")
    val imageUrl: String? = null,

    @field:c_2("url")
    val url: String? = null,

    @field:c_2("price")
    val price: BigDecimal? = null,

    @field:c_2("in_stock")
    val inStock: Boolean = true,

    @field:c_2("group_id")
    val groupId: String? = null,
)
