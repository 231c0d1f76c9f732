package my.setel.client.model.experience

import y8.c_2

/**
 * Raw response; every field may be null, and custom stays untyped until mapped into
 * ProductRecommendation's data.
 */
data class ProductRecommendationResponse(
    @field:c_2("decisionId")
    val decisionId: String? = null,
    @field:c_2("products")
    val products: List<ProductDto>? = null,
    @field:c_2("custom")
    val custom: Any? = null,
)
