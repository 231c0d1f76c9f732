/*
 * Product entry as Gson reads it: sku and slotId at the top level, with details nested under
 * "productData".
 */
package my.setel.client.model.experience

import com.google.gson.annotations.SerializedName

data class ProductDto(
    @field:SerializedName("sku")
    val sku: String? = null,
    @field:SerializedName("productData")
    val productData: ProductDataDto? = null,
    @field:SerializedName("slotId")
    val slotId: String? = null
)
