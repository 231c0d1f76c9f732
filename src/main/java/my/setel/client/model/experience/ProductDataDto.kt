/*
 * Product details as Gson reads them from the payload, with snake_case JSON keys such as
 * "image_url" and "in_stock" bound to camelCase fields.
 */
package my.setel.client.model.experience

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

/**
 * When built in Kotlin, inStock defaults to true, so a product counts as in stock unless told
 * otherwise.
 */
data class ProductDataDto(
    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("image_url")
    val imageUrl: String? = null,

    @field:SerializedName("url")
    val url: String? = null,

    @field:SerializedName("price")
    val price: BigDecimal? = null,

    @field:SerializedName("in_stock")
    val inStock: Boolean = true,

    @field:SerializedName("group_id")
    val groupId: String? = null,
)
