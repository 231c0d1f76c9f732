/*
 * Holds one assistance service's id, name, description, price and image URL as read-only values.
 */
package app.assistance

import java.math.BigDecimal

data class AutoAssistanceServiceType(
    val id: String,
    val name: String,
    val description: String,
    val price: BigDecimal,
    val imageUrl: String
)
