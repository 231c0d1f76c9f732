package my.setel.client.model.payments

import u5.c_2

/**
 * Every field is nullable, so an absent productType key yields a null type.
 */
data class ProductType(
    @c_2("productType")
    val type: String?
)
