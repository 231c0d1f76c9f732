/*
 * Raw recommendation body as Gson reads it; custom is typed Any, so its shape is left to whoever
 * reads it.
 */
package my.setel.client.model.experience

import com.google.gson.annotations.SerializedName

data class ProductRecommendationResponse(
    @field:SerializedName("decisionId")
    val decisionId: String? = null,
    @field:SerializedName("products")
    val products: List<ProductDto>? = null,
    @field:SerializedName("custom")
    val custom: Any? = null,
)
