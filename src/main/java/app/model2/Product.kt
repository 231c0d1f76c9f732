/*
 * Holds one product's text and price, with an optional sub-price and a flag marking the price as
 * discounted from it.
 */
package app.model2

data class Product(
    val title: String,
    val description: String,
    val variation: String? = null,
    val price: String,
    val subPrice: String? = null,
    val isDiscountedFromSubPrice: Boolean = false,
    val subItems: List<String>? = null,
)
