/*
 * A list of products paired with the decision that produced it, plus optional extra data of type
 * T.
 */
package my.setel.client.model.experience

data class ProductRecommendation<T>(
    val decisionId: String,
    val products: List<Product> = emptyList(),
    val data: T? = null,
)
