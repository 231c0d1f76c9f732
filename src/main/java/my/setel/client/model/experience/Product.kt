/*
 * Domain model for one product, flattened from ProductDto by toProduct; every field except inStock
 * may be null.
 */
package my.setel.client.model.experience

import java.math.BigDecimal

data class Product(
    val sku: String? = null,
    val slotId: String? = null,
    val name: String? = null,
    val imageUrl: String? = null,
    val url: String? = null,
    val price: BigDecimal? = null,
    val inStock: Boolean = true,
    val groupId: String? = null,
)
